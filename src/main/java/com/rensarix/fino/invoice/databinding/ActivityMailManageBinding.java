/*
 * Inflates the activity_mail_manage layout and binds twelve views under its ConstraintLayout root:
 * an ImageView, a nested ConstraintLayout, seven TextViews and three plain Views. Both inflate
 * overloads end in bind, which resolves each id in a fixed order. bind either constructs a binding
 * with every field set or throws a NullPointerException carrying the first missing id's resource
 * name. The root view is cast to ConstraintLayout, so the layout's top view must be of that type.
 */
package com.rensarix.fino.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.fino.invoice.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ActivityMailManageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ConstraintLayout lyVipMail;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvInvoiceCount;

  @NonNull
  public final TextView tvInvoiceTitle;

  @NonNull
  public final TextView tvMailAccount;

  @NonNull
  public final TextView tvMailCount;

  @NonNull
  public final TextView tvMailTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLineSp;

  private ActivityMailManageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgIcon, @NonNull ConstraintLayout lyVipMail, @NonNull TextView tvCopy,
      @NonNull TextView tvInvoiceCount, @NonNull TextView tvInvoiceTitle,
      @NonNull TextView tvMailAccount, @NonNull TextView tvMailCount,
      @NonNull TextView tvMailTitle, @NonNull TextView tvName, @NonNull View viewLine,
      @NonNull View viewLine2, @NonNull View viewLineSp) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.lyVipMail = lyVipMail;
    this.tvCopy = tvCopy;
    this.tvInvoiceCount = tvInvoiceCount;
    this.tvInvoiceTitle = tvInvoiceTitle;
    this.tvMailAccount = tvMailAccount;
    this.tvMailCount = tvMailCount;
    this.tvMailTitle = tvMailTitle;
    this.tvName = tvName;
    this.viewLine = viewLine;
    this.viewLine2 = viewLine2;
    this.viewLineSp = viewLineSp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMailManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, returning an unattached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMailManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached in every case, and the attach step below is the only one.
    // With attachToParent true it calls parent.addView, so parent must be non-null.
    View root = (inflater instanceof LayoutInflater ? XMLParseInstrumentation.inflate(inflater, R.layout.activity_mail_manage, parent, false) : inflater.inflate(R.layout.activity_mail_manage, parent, false));
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMailManageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Twelve lookups run in constructor order. For example, if img_icon and ly_vip_mail are found
    // but tv_copy is not, id is R.id.tv_copy and the nine later views are skipped.
    missingId: {
      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      // The lookup is typed as ConstraintLayout, so the view under ly_vip_mail must be one.
      id = R.id.ly_vip_mail;
      ConstraintLayout lyVipMail = ViewBindings.findChildViewById(rootView, id);
      if (lyVipMail == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_invoice_count;
      TextView tvInvoiceCount = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceCount == null) {
        break missingId;
      }

      id = R.id.tv_invoice_title;
      TextView tvInvoiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceTitle == null) {
        break missingId;
      }

      id = R.id.tv_mail_account;
      TextView tvMailAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvMailAccount == null) {
        break missingId;
      }

      id = R.id.tv_mail_count;
      TextView tvMailCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMailCount == null) {
        break missingId;
      }

      id = R.id.tv_mail_title;
      TextView tvMailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMailTitle == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_line2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      // view_line_sp is the last check. Reaching the return below means all twelve views resolved.
      id = R.id.view_line_sp;
      View viewLineSp = ViewBindings.findChildViewById(rootView, id);
      if (viewLineSp == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityMailManageBinding((ConstraintLayout) rootView, imgIcon, lyVipMail, tvCopy,
          tvInvoiceCount, tvInvoiceTitle, tvMailAccount, tvMailCount, tvMailTitle, tvName, viewLine,
          viewLine2, viewLineSp);
    }
    // getResourceName converts the failing numeric id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
