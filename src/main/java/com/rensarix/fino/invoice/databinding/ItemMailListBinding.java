/*
 * Maps the item_mail_list layout's ten views into final fields. These are a dot image, an icon
 * drawee, two nested ConstraintLayout containers, and six text views for content, description,
 * forward mail, mail account, status and time. inflate creates the tree and forwards its root to
 * bind. bind checks every ID in a fixed order, and the first view that cannot be found aborts the
 * binding with its resource name.
 */
package com.rensarix.fino.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.rensarix.fino.invoice.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ItemMailListBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; it is a distinct view from the lyContent and
   * lyThirdImportContent containers inside it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView imgDot;

  @NonNull
  public final SimpleDraweeView imgIcon;

  /**
   * A container inside the root; the text views are found by searching the whole subtree, so they
   * resolve whether or not they sit inside this container.
   */
  @NonNull
  public final ConstraintLayout lyContent;

  /**
   * Second inner container, looked up by its own ID like the leaf views; a layout lacking it fails
   * binding even if all texts exist.
   */
  @NonNull
  public final ConstraintLayout lyThirdImportContent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvForwardMail;

  @NonNull
  public final TextView tvMailAccount;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  private ItemMailListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView imgDot, @NonNull SimpleDraweeView imgIcon,
      @NonNull ConstraintLayout lyContent, @NonNull ConstraintLayout lyThirdImportContent,
      @NonNull TextView tvContent, @NonNull TextView tvDesc, @NonNull TextView tvForwardMail,
      @NonNull TextView tvMailAccount, @NonNull TextView tvStatus, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.imgDot = imgDot;
    this.imgIcon = imgIcon;
    this.lyContent = lyContent;
    this.lyThirdImportContent = lyThirdImportContent;
    this.tvContent = tvContent;
    this.tvDesc = tvDesc;
    this.tvForwardMail = tvForwardMail;
    this.tvMailAccount = tvMailAccount;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMailListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params come from a container and nothing is attached; the
    // root's XML size attributes are therefore not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; any non-null inflater satisfies the instanceof test, so
    // XMLParseInstrumentation.inflate does the work.
    View root = (inflater instanceof LayoutInflater) ? XMLParseInstrumentation.inflate(inflater, R.layout.item_mail_list, parent, false) : inflater.inflate(R.layout.item_mail_list, parent, false);
    if (attachToParent) {
      // Manual attach only when requested; with attachToParent true and parent null this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMailListBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.img_dot;
      // The result type is inferred from the variable, so a view under img_dot that is not an
      // ImageFilterView fails with ClassCastException, not a null.
      ImageFilterView imgDot = ViewBindings.findChildViewById(rootView, id);
      if (imgDot == null) {
        break missingId;
      }

      id = R.id.img_icon;
      // Same rule for the icon: the view under img_icon must be a SimpleDraweeView.
      SimpleDraweeView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.ly_content;
      // Containers are checked before the texts, so a layout missing both ly_content and tv_time
      // reports ly_content.
      ConstraintLayout lyContent = ViewBindings.findChildViewById(rootView, id);
      if (lyContent == null) {
        break missingId;
      }

      id = R.id.ly_third_import_content;
      ConstraintLayout lyThirdImportContent = ViewBindings.findChildViewById(rootView, id);
      if (lyThirdImportContent == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_forward_mail;
      TextView tvForwardMail = ViewBindings.findChildViewById(rootView, id);
      if (tvForwardMail == null) {
        break missingId;
      }

      id = R.id.tv_mail_account;
      TextView tvMailAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvMailAccount == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the root itself must be a ConstraintLayout or
      // the cast throws.
      return new ItemMailListBinding((ConstraintLayout) rootView, imgDot, imgIcon, lyContent,
          lyThirdImportContent, tvContent, tvDesc, tvForwardMail, tvMailAccount, tvStatus, tvTime);
    }
    // The message uses the failed ID's resource name, e.g. package:id/tv_forward_mail when that
    // text is the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
