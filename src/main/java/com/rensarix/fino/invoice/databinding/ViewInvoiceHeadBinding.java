/*
 * Binds the view_invoice_head layout, a ConstraintLayout root, to 28 typed child references: two
 * ImageViews, nine LinearLayout or ConstraintLayout containers, sixteen TextViews and one plain
 * View. inflate always inflates without attaching, optionally adds the result to the parent, and
 * passes it to bind. bind resolves every child by id and builds the binding only when all are
 * present. No child is optional, so the first missing id aborts with an exception naming it. The
 * binding holds only final references and has no other state.
 */
package com.rensarix.fino.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
public final class ViewInvoiceHeadBinding implements ViewBinding {
  /**
   * The inflated root, cast to ConstraintLayout in bind and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * From R.id.img_icon, the first lookup in bind. Like every public field below, it is assigned
   * once in the constructor and is non-null for the binding's life.
   */
  @NonNull
  public final ImageView imgIcon;

  /**
   * From R.id.img_icon2, checked right after img_icon.
   */
  @NonNull
  public final ImageView imgIcon2;

  /**
   * From R.id.ly_card. The view at that id must be a LinearLayout, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout lyCard;

  /**
   * From R.id.ly_content_mail, a LinearLayout; ly_mail, checked later, is a separate
   * ConstraintLayout field.
   */
  @NonNull
  public final LinearLayout lyContentMail;

  /**
   * From R.id.ly_invoice_card. Each of the five ConstraintLayout fields requires that class at its
   * id.
   */
  @NonNull
  public final ConstraintLayout lyInvoiceCard;

  @NonNull
  public final ConstraintLayout lyInvoiceTitle;

  @NonNull
  public final LinearLayout lyInvoiceTools;

  @NonNull
  public final ConstraintLayout lyInvoiceToolsCard;

  @NonNull
  public final ConstraintLayout lyMail;

  @NonNull
  public final ConstraintLayout lyOtherInvoice;

  /**
   * From R.id.ly_tips, the last container looked up before the TextViews.
   */
  @NonNull
  public final LinearLayout lyTips;

  /**
   * From R.id.tv_all_invoice, the first of the sixteen TextViews, which bind looks up in
   * alphabetical order of their ids.
   */
  @NonNull
  public final TextView tvAllInvoice;

  @NonNull
  public final TextView tvBillCardTitle;

  @NonNull
  public final TextView tvBillDesc;

  @NonNull
  public final TextView tvImportTitle;

  @NonNull
  public final TextView tvInvoiceCardTitle;

  @NonNull
  public final TextView tvInvoiceCopy;

  @NonNull
  public final TextView tvInvoiceDesc;

  @NonNull
  public final TextView tvInvoiceTitle;

  @NonNull
  public final TextView tvInvoiceToolsTitle;

  @NonNull
  public final TextView tvMailAccount;

  @NonNull
  public final TextView tvMailCopy;

  @NonNull
  public final TextView tvMailTitle;

  /**
   * From R.id.tv_nodata. It is required like every other child, since this class has no nullable
   * fields.
   */
  @NonNull
  public final TextView tvNodata;

  @NonNull
  public final TextView tvOrgName;

  @NonNull
  public final TextView tvTipsClose;

  @NonNull
  public final TextView tvTipsContent;

  /**
   * From R.id.view_bg, the last lookup. Typed as a plain View, so no particular widget class is
   * required.
   */
  @NonNull
  public final View viewBg;

  /**
   * Private; bind calls it only after all 28 lookups succeed, passing the arguments in the same
   * order as the fields are declared.
   */
  private ViewInvoiceHeadBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgIcon,
      @NonNull ImageView imgIcon2, @NonNull LinearLayout lyCard,
      @NonNull LinearLayout lyContentMail, @NonNull ConstraintLayout lyInvoiceCard,
      @NonNull ConstraintLayout lyInvoiceTitle, @NonNull LinearLayout lyInvoiceTools,
      @NonNull ConstraintLayout lyInvoiceToolsCard, @NonNull ConstraintLayout lyMail,
      @NonNull ConstraintLayout lyOtherInvoice, @NonNull LinearLayout lyTips,
      @NonNull TextView tvAllInvoice, @NonNull TextView tvBillCardTitle,
      @NonNull TextView tvBillDesc, @NonNull TextView tvImportTitle,
      @NonNull TextView tvInvoiceCardTitle, @NonNull TextView tvInvoiceCopy,
      @NonNull TextView tvInvoiceDesc, @NonNull TextView tvInvoiceTitle,
      @NonNull TextView tvInvoiceToolsTitle, @NonNull TextView tvMailAccount,
      @NonNull TextView tvMailCopy, @NonNull TextView tvMailTitle, @NonNull TextView tvNodata,
      @NonNull TextView tvOrgName, @NonNull TextView tvTipsClose, @NonNull TextView tvTipsContent,
      @NonNull View viewBg) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.imgIcon2 = imgIcon2;
    this.lyCard = lyCard;
    this.lyContentMail = lyContentMail;
    this.lyInvoiceCard = lyInvoiceCard;
    this.lyInvoiceTitle = lyInvoiceTitle;
    this.lyInvoiceTools = lyInvoiceTools;
    this.lyInvoiceToolsCard = lyInvoiceToolsCard;
    this.lyMail = lyMail;
    this.lyOtherInvoice = lyOtherInvoice;
    this.lyTips = lyTips;
    this.tvAllInvoice = tvAllInvoice;
    this.tvBillCardTitle = tvBillCardTitle;
    this.tvBillDesc = tvBillDesc;
    this.tvImportTitle = tvImportTitle;
    this.tvInvoiceCardTitle = tvInvoiceCardTitle;
    this.tvInvoiceCopy = tvInvoiceCopy;
    this.tvInvoiceDesc = tvInvoiceDesc;
    this.tvInvoiceTitle = tvInvoiceTitle;
    this.tvInvoiceToolsTitle = tvInvoiceToolsTitle;
    this.tvMailAccount = tvMailAccount;
    this.tvMailCopy = tvMailCopy;
    this.tvMailTitle = tvMailTitle;
    this.tvNodata = tvNodata;
    this.tvOrgName = tvOrgName;
    this.tvTipsClose = tvTipsClose;
    this.tvTipsContent = tvTipsContent;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInvoiceHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInvoiceHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
// Attaching is always passed as false, so bind gets the layout root rather than the parent. The
// addView call below does any attaching.
if (!(inflater instanceof android.view.LayoutInflater)) {
    root = inflater.inflate(R.layout.view_invoice_head, parent, false);
} else {
    root = XMLParseInstrumentation.inflate(inflater, R.layout.view_invoice_head, parent, false);
};
    // parent may be null only when attachToParent is false; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInvoiceHeadBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in alphabetical order of the id names, from img_icon to view_bg. That order
    // decides which id is reported when several are missing.
    missingId: {
      id = R.id.img_icon;
      // findChildViewById searches the descendants of rootView. Its result is cast to the declared
      // type, so a view with this id but another class throws ClassCastException rather than the
      // missing-id error.
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.img_icon2;
      ImageView imgIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon2 == null) {
        break missingId;
      }

      id = R.id.ly_card;
      LinearLayout lyCard = ViewBindings.findChildViewById(rootView, id);
      if (lyCard == null) {
        break missingId;
      }

      id = R.id.ly_content_mail;
      LinearLayout lyContentMail = ViewBindings.findChildViewById(rootView, id);
      if (lyContentMail == null) {
        break missingId;
      }

      id = R.id.ly_invoice_card;
      ConstraintLayout lyInvoiceCard = ViewBindings.findChildViewById(rootView, id);
      if (lyInvoiceCard == null) {
        break missingId;
      }

      id = R.id.ly_invoice_title;
      ConstraintLayout lyInvoiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (lyInvoiceTitle == null) {
        break missingId;
      }

      id = R.id.ly_invoice_tools;
      LinearLayout lyInvoiceTools = ViewBindings.findChildViewById(rootView, id);
      if (lyInvoiceTools == null) {
        break missingId;
      }

      id = R.id.ly_invoice_tools_card;
      ConstraintLayout lyInvoiceToolsCard = ViewBindings.findChildViewById(rootView, id);
      if (lyInvoiceToolsCard == null) {
        break missingId;
      }

      id = R.id.ly_mail;
      ConstraintLayout lyMail = ViewBindings.findChildViewById(rootView, id);
      if (lyMail == null) {
        break missingId;
      }

      id = R.id.ly_other_invoice;
      ConstraintLayout lyOtherInvoice = ViewBindings.findChildViewById(rootView, id);
      if (lyOtherInvoice == null) {
        break missingId;
      }

      id = R.id.ly_tips;
      LinearLayout lyTips = ViewBindings.findChildViewById(rootView, id);
      if (lyTips == null) {
        break missingId;
      }

      id = R.id.tv_all_invoice;
      TextView tvAllInvoice = ViewBindings.findChildViewById(rootView, id);
      if (tvAllInvoice == null) {
        break missingId;
      }

      id = R.id.tv_bill_card_title;
      TextView tvBillCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBillCardTitle == null) {
        break missingId;
      }

      id = R.id.tv_bill_desc;
      TextView tvBillDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvBillDesc == null) {
        break missingId;
      }

      id = R.id.tv_import_title;
      TextView tvImportTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvImportTitle == null) {
        break missingId;
      }

      id = R.id.tv_invoice_card_title;
      TextView tvInvoiceCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceCardTitle == null) {
        break missingId;
      }

      id = R.id.tv_invoice_copy;
      TextView tvInvoiceCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceCopy == null) {
        break missingId;
      }

      id = R.id.tv_invoice_desc;
      TextView tvInvoiceDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceDesc == null) {
        break missingId;
      }

      id = R.id.tv_invoice_title;
      TextView tvInvoiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceTitle == null) {
        break missingId;
      }

      id = R.id.tv_invoice_tools_title;
      TextView tvInvoiceToolsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceToolsTitle == null) {
        break missingId;
      }

      id = R.id.tv_mail_account;
      TextView tvMailAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvMailAccount == null) {
        break missingId;
      }

      id = R.id.tv_mail_copy;
      TextView tvMailCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvMailCopy == null) {
        break missingId;
      }

      id = R.id.tv_mail_title;
      TextView tvMailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMailTitle == null) {
        break missingId;
      }

      id = R.id.tv_nodata;
      TextView tvNodata = ViewBindings.findChildViewById(rootView, id);
      if (tvNodata == null) {
        break missingId;
      }

      id = R.id.tv_org_name;
      TextView tvOrgName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrgName == null) {
        break missingId;
      }

      id = R.id.tv_tips_close;
      TextView tvTipsClose = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsClose == null) {
        break missingId;
      }

      id = R.id.tv_tips_content;
      TextView tvTipsContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsContent == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new ViewInvoiceHeadBinding((ConstraintLayout) rootView, imgIcon, imgIcon2, lyCard,
          lyContentMail, lyInvoiceCard, lyInvoiceTitle, lyInvoiceTools, lyInvoiceToolsCard, lyMail,
          lyOtherInvoice, lyTips, tvAllInvoice, tvBillCardTitle, tvBillDesc, tvImportTitle,
          tvInvoiceCardTitle, tvInvoiceCopy, tvInvoiceDesc, tvInvoiceTitle, tvInvoiceToolsTitle,
          tvMailAccount, tvMailCopy, tvMailTitle, tvNodata, tvOrgName, tvTipsClose, tvTipsContent,
          viewBg);
    }
    // Reached only through a break. If ly_mail and tv_nodata are both absent, the lookups stop at
    // ly_mail, the ninth, and the message names it in package:id/entry form; later ids are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
