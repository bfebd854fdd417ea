/*
 * Binds the about screen's layout to typed view references. inflate loads activity_about and
 * passes the resulting tree to bind. bind looks up ten required child views by id and either
 * builds an instance holding all of them or throws, naming the first id it could not find. The
 * instance keeps the root RelativeLayout private and exposes the children as public final fields,
 * so callers inflate once and then work through those fields. bind can also be called on its own
 * for a tree that is already inflated.
 */
package com.rensarix.fino.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.fino.user.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ActivityAboutBinding implements ViewBinding {
  /**
   * Returned by getRoot. Its type is fixed by the cast in bind, so the layout's top element has to
   * be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnCheckUpdate;

  @NonNull
  public final ImageView ivAppLogo;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvCompanyInfo;

  @NonNull
  public final TextView tvIcpNo;

  @NonNull
  public final TextView tvVersionName;

  @NonNull
  public final TextView txtCustomServiceTele;

  @NonNull
  public final TextView txtOfficialWebsite;

  @NonNull
  public final LinearLayout viewCustomServiceTele;

  @NonNull
  public final LinearLayout viewOfficialWebsite;

  /**
   * Private, so instances come only from bind, which passes each view only after checking it is
   * non-null.
   */
  private ActivityAboutBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnCheckUpdate,
      @NonNull ImageView ivAppLogo, @NonNull TextView tvAppName, @NonNull TextView tvCompanyInfo,
      @NonNull TextView tvIcpNo, @NonNull TextView tvVersionName,
      @NonNull TextView txtCustomServiceTele, @NonNull TextView txtOfficialWebsite,
      @NonNull LinearLayout viewCustomServiceTele, @NonNull LinearLayout viewOfficialWebsite) {
    this.rootView = rootView;
    this.btnCheckUpdate = btnCheckUpdate;
    this.ivAppLogo = ivAppLogo;
    this.tvAppName = tvAppName;
    this.tvCompanyInfo = tvCompanyInfo;
    this.tvIcpNo = tvIcpNo;
    this.tvVersionName = tvVersionName;
    this.txtCustomServiceTele = txtCustomServiceTele;
    this.txtOfficialWebsite = txtOfficialWebsite;
    this.viewCustomServiceTele = viewCustomServiceTele;
    this.viewOfficialWebsite = viewOfficialWebsite;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and nothing is
   * attached.
   */
  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // The inflater is always told not to attach, and attaching happens below. This way the value
    // handed to bind is the layout's own root, not the parent.
    int resource = R.layout.activity_about;
     // For any non-null inflater this instanceof test holds, so the instrumented inflate call is
     // the path taken.
     if(!(inflater instanceof LayoutInflater)){
            root = inflater.inflate(resource, parent, false);
        }else{
            root = XMLParseInstrumentation.inflate(inflater, resource, parent, false);
        }
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are checked in declaration order and the method stops at the first missing one. For
   * example, if iv_app_logo and tv_app_name are both absent, only iv_app_logo is named in the
   * message.
   */
  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each break leaves this block with id still set to the id that failed, which the lines after
    // the block turn into the message.
    missingId: {
      id = R.id.btn_check_update;
      // findChildViewById searches only the root's descendants, never the root itself. It yields
      // null when rootView is not a ViewGroup, so that case fails on this first check.
      TextView btnCheckUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckUpdate == null) {
        break missingId;
      }

      id = R.id.iv_app_logo;
      ImageView ivAppLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivAppLogo == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_company_info;
      TextView tvCompanyInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyInfo == null) {
        break missingId;
      }

      id = R.id.tv_icpNo;
      TextView tvIcpNo = ViewBindings.findChildViewById(rootView, id);
      if (tvIcpNo == null) {
        break missingId;
      }

      id = R.id.tv_version_name;
      TextView tvVersionName = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionName == null) {
        break missingId;
      }

      id = R.id.txt_custom_service_tele;
      TextView txtCustomServiceTele = ViewBindings.findChildViewById(rootView, id);
      if (txtCustomServiceTele == null) {
        break missingId;
      }

      id = R.id.txt_official_website;
      TextView txtOfficialWebsite = ViewBindings.findChildViewById(rootView, id);
      if (txtOfficialWebsite == null) {
        break missingId;
      }

      id = R.id.view_custom_service_tele;
      LinearLayout viewCustomServiceTele = ViewBindings.findChildViewById(rootView, id);
      if (viewCustomServiceTele == null) {
        break missingId;
      }

      id = R.id.view_official_website;
      LinearLayout viewOfficialWebsite = ViewBindings.findChildViewById(rootView, id);
      if (viewOfficialWebsite == null) {
        break missingId;
      }

      // This line is reached only when all ten lookups succeed. The cast throws ClassCastException
      // if the root is not a RelativeLayout.
      return new ActivityAboutBinding((RelativeLayout) rootView, btnCheckUpdate, ivAppLogo,
          tvAppName, tvCompanyInfo, tvIcpNo, tvVersionName, txtCustomServiceTele, txtOfficialWebsite,
          viewCustomServiceTele, viewOfficialWebsite);
    }
    // getResourceName gives the package-qualified name of the missing id, so the message points at
    // the exact layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
