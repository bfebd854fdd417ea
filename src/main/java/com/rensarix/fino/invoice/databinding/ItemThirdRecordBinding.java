/*
 * Binds the views of the item_third_record layout, whose root is a ConstraintLayout. The inflate
 * overloads build the tree from the layout resource and forward the root to bind. bind resolves
 * thirteen child views by id, including a constraint Barrier and nested layout containers, and
 * stores them in an instance whose fields never change. If any one of them is absent, bind throws
 * instead of returning a partly filled binding, so every public field is non-null once
 * construction succeeds.
 */
package com.rensarix.fino.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.rensarix.fino.invoice.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ItemThirdRecordBinding implements ViewBinding {
  /**
   * Root returned by getRoot. The cast in bind requires the layout's root element to be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierTime;

  @NonNull
  public final SimpleDraweeView imgIcon;

  @NonNull
  public final ConstraintLayout lyContent;

  @NonNull
  public final LinearLayout lyInvoiceContent;

  @NonNull
  public final LinearLayout lyMoreInvoice;

  @NonNull
  public final ConstraintLayout lyThirdImportContent;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvForwardMail;

  @NonNull
  public final TextView tvMoreInvoice;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private, so every instance comes from bind, which has already checked that
   * each child view is non-null.
   */
  private ItemThirdRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierTime, @NonNull SimpleDraweeView imgIcon,
      @NonNull ConstraintLayout lyContent, @NonNull LinearLayout lyInvoiceContent,
      @NonNull LinearLayout lyMoreInvoice, @NonNull ConstraintLayout lyThirdImportContent,
      @NonNull TextView tvAccount, @NonNull TextView tvCreateTime, @NonNull TextView tvDesc,
      @NonNull TextView tvForwardMail, @NonNull TextView tvMoreInvoice, @NonNull TextView tvStatus,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.barrierTime = barrierTime;
    this.imgIcon = imgIcon;
    this.lyContent = lyContent;
    this.lyInvoiceContent = lyInvoiceContent;
    this.lyMoreInvoice = lyMoreInvoice;
    this.lyThirdImportContent = lyThirdImportContent;
    this.tvAccount = tvAccount;
    this.tvCreateTime = tvCreateTime;
    this.tvDesc = tvDesc;
    this.tvForwardMail = tvForwardMail;
    this.tvMoreInvoice = tvMoreInvoice;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThirdRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no parent layout params and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThirdRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // Inflation goes through the monitoring agent's instrumentation.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.item_third_record, parent, false);
    } else {
      // Always inflates with attach set to false. Passing the parent still gives the root layout
      // params for that parent, and attaching, when requested, is done below by addView.
      root = XMLParseInstrumentation.inflate(inflater, R.layout.item_third_record, parent, false);
    }
    if (attachToParent) {
      // Calling with attachToParent true and a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThirdRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The Barrier is looked up like any other child view, so a layout without barrier_time fails
      // binding even though the Barrier draws nothing.
      id = R.id.barrier_time;
      // Each failed lookup leaves the block right away, so later ids are never checked. If
      // img_icon and tv_title are both absent, only img_icon appears in the message.
      Barrier barrierTime = ViewBindings.findChildViewById(rootView, id);
      if (barrierTime == null) {
        break missingId;
      }

      id = R.id.img_icon;
      SimpleDraweeView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.ly_content;
      ConstraintLayout lyContent = ViewBindings.findChildViewById(rootView, id);
      if (lyContent == null) {
        break missingId;
      }

      id = R.id.ly_invoice_content;
      LinearLayout lyInvoiceContent = ViewBindings.findChildViewById(rootView, id);
      if (lyInvoiceContent == null) {
        break missingId;
      }

      id = R.id.ly_more_invoice;
      LinearLayout lyMoreInvoice = ViewBindings.findChildViewById(rootView, id);
      if (lyMoreInvoice == null) {
        break missingId;
      }

      id = R.id.ly_third_import_content;
      ConstraintLayout lyThirdImportContent = ViewBindings.findChildViewById(rootView, id);
      if (lyThirdImportContent == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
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

      id = R.id.tv_more_invoice;
      TextView tvMoreInvoice = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreInvoice == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The cast to ConstraintLayout applies to
      // the view passed into bind, not to any of the children.
      return new ItemThirdRecordBinding((ConstraintLayout) rootView, barrierTime, imgIcon,
          lyContent, lyInvoiceContent, lyMoreInvoice, lyThirdImportContent, tvAccount, tvCreateTime,
          tvDesc, tvForwardMail, tvMoreInvoice, tvStatus, tvTitle);
    }
    // getResourceName converts the numeric id of the first missing view into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
