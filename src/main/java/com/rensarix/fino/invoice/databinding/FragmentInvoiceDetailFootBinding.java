/*
 * Builds a typed holder for the fragment_invoice_detail_foot layout, the largest of these bindings
 * with fourteen required children under a ConstraintLayout root. inflate creates the view tree and
 * hands it to bind. bind finds each child by ID in a fixed sequence and constructs the holder only
 * if all fourteen are present, otherwise throwing with the first missing view's resource name. The
 * resulting object holds no state beyond these view references, which stay fixed after
 * construction.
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

import com.rensarix.fino.invoice.R;
import com.rensarix.fino.invoice.ui.detail.InvoiceFilePickerView;
import com.rensarix.fino.invoice.view.TagViewGroup;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class FragmentInvoiceDetailFootBinding implements ViewBinding {
  /**
   * Private so the root is read only through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final InvoiceFilePickerView fileImagePickerView;

  @NonNull
  public final LinearLayout lyContent;

  @NonNull
  public final ConstraintLayout lyReimbursement;

  @NonNull
  public final LinearLayout lyTag;

  /**
   * A Barrier is a ConstraintLayout helper that is itself a View in the tree. findChildViewById
   * therefore finds it like any other child, and it is just as required: a layout without
   * tag_barrier makes bind throw.
   */
  @NonNull
  public final Barrier tagBarrier;

  @NonNull
  public final TextView tvBillState;

  @NonNull
  public final TextView tvBillStateTitle;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvCompanyTitle;

  @NonNull
  public final TextView tvFileTitle;

  @NonNull
  public final TextView tvLabelTitle;

  @NonNull
  public final TextView tvMoreTag;

  @NonNull
  public final TextView tvReimbursementTitle;

  @NonNull
  public final TagViewGroup viewTag;

  /**
   * Fifteen views come in here. The argument order must match the call at the end of bind, because
   * many neighbouring parameters share the TextView type and a swap would still compile while
   * binding the wrong views.
   */
  private FragmentInvoiceDetailFootBinding(@NonNull ConstraintLayout rootView,
      @NonNull InvoiceFilePickerView fileImagePickerView, @NonNull LinearLayout lyContent,
      @NonNull ConstraintLayout lyReimbursement, @NonNull LinearLayout lyTag,
      @NonNull Barrier tagBarrier, @NonNull TextView tvBillState,
      @NonNull TextView tvBillStateTitle, @NonNull TextView tvCompanyName,
      @NonNull TextView tvCompanyTitle, @NonNull TextView tvFileTitle,
      @NonNull TextView tvLabelTitle, @NonNull TextView tvMoreTag,
      @NonNull TextView tvReimbursementTitle, @NonNull TagViewGroup viewTag) {
    this.rootView = rootView;
    this.fileImagePickerView = fileImagePickerView;
    this.lyContent = lyContent;
    this.lyReimbursement = lyReimbursement;
    this.lyTag = lyTag;
    this.tagBarrier = tagBarrier;
    this.tvBillState = tvBillState;
    this.tvBillStateTitle = tvBillStateTitle;
    this.tvCompanyName = tvCompanyName;
    this.tvCompanyTitle = tvCompanyTitle;
    this.tvFileTitle = tvFileTitle;
    this.tvLabelTitle = tvLabelTitle;
    this.tvMoreTag = tvMoreTag;
    this.tvReimbursementTitle = tvReimbursementTitle;
    this.viewTag = viewTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInvoiceDetailFootBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate. The root is not added to any parent, and its layout params
    // are not generated from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInvoiceDetailFootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // inflater's declared type is LayoutInflater, so any non-null value skips this branch and is
    // inflated through XMLParseInstrumentation.inflate. Both calls pass attachToRoot false.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.fragment_invoice_detail_foot, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.fragment_invoice_detail_foot, parent, false);;
    }
    // Adding the root after inflating avoids double attachment. A null parent combined with
    // attachToParent true throws NullPointerException at this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInvoiceDetailFootBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labelled block is the single failure path. id always holds the ID of
    // the lookup that just failed. For example, if tv_company_name and view_tag are both missing,
    // tv_company_name is reported, because it is checked eighth and view_tag fourteenth.
    missingId: {
      id = R.id.file_imagePickerView;
      InvoiceFilePickerView fileImagePickerView = ViewBindings.findChildViewById(rootView, id);
      if (fileImagePickerView == null) {
        break missingId;
      }

      id = R.id.ly_content;
      LinearLayout lyContent = ViewBindings.findChildViewById(rootView, id);
      if (lyContent == null) {
        break missingId;
      }

      id = R.id.ly_reimbursement;
      ConstraintLayout lyReimbursement = ViewBindings.findChildViewById(rootView, id);
      if (lyReimbursement == null) {
        break missingId;
      }

      id = R.id.ly_tag;
      LinearLayout lyTag = ViewBindings.findChildViewById(rootView, id);
      if (lyTag == null) {
        break missingId;
      }

      id = R.id.tag_barrier;
      Barrier tagBarrier = ViewBindings.findChildViewById(rootView, id);
      if (tagBarrier == null) {
        break missingId;
      }

      id = R.id.tv_bill_state;
      TextView tvBillState = ViewBindings.findChildViewById(rootView, id);
      if (tvBillState == null) {
        break missingId;
      }

      id = R.id.tv_bill_state_title;
      TextView tvBillStateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBillStateTitle == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_company_title;
      TextView tvCompanyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyTitle == null) {
        break missingId;
      }

      id = R.id.tv_file_title;
      TextView tvFileTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFileTitle == null) {
        break missingId;
      }

      id = R.id.tv_label_title;
      TextView tvLabelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelTitle == null) {
        break missingId;
      }

      id = R.id.tv_more_tag;
      TextView tvMoreTag = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreTag == null) {
        break missingId;
      }

      id = R.id.tv_reimbursement_title;
      TextView tvReimbursementTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReimbursementTitle == null) {
        break missingId;
      }

      id = R.id.view_tag;
      TagViewGroup viewTag = ViewBindings.findChildViewById(rootView, id);
      if (viewTag == null) {
        break missingId;
      }

      // Reached only after all fourteen checks pass. The cast throws ClassCastException if the
      // inflated root is not a ConstraintLayout.
      return new FragmentInvoiceDetailFootBinding((ConstraintLayout) rootView, fileImagePickerView,
          lyContent, lyReimbursement, lyTag, tagBarrier, tvBillState, tvBillStateTitle,
          tvCompanyName, tvCompanyTitle, tvFileTitle, tvLabelTitle, tvMoreTag,
          tvReimbursementTitle, viewTag);
    }
    // getResourceName converts the failing integer id into its package:id/entry name, so the
    // exception names the view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
