/*
 * Binds the R.layout.dialog_invoice_label view tree to typed final fields. inflate builds the
 * tree, can add it to a parent, and always ends by handing the root to bind. bind resolves nine
 * required children by id and passes them, with the ConstraintLayout root, to the private
 * constructor. A binding exists only if every lookup succeeds, so callers never see a partly
 * filled instance.
 */
package com.rensarix.fino.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.fino.base.view.BaseRecyclerView;
import com.rensarix.fino.invoice.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class DialogInvoiceLabelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final RelativeLayout lyContent;

  @NonNull
  public final BaseRecyclerView recyclerView;

  @NonNull
  public final TextView tvAddLabel;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCustomTagTitle;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  private DialogInvoiceLabelBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgClose,
      @NonNull RelativeLayout lyContent, @NonNull BaseRecyclerView recyclerView,
      @NonNull TextView tvAddLabel, @NonNull TextView tvCancel, @NonNull TextView tvCustomTagTitle,
      @NonNull TextView tvOk, @NonNull TextView tvTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.lyContent = lyContent;
    this.recyclerView = recyclerView;
    this.tvAddLabel = tvAddLabel;
    this.tvCancel = tvCancel;
    this.tvCustomTagTitle = tvCustomTagTitle;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInvoiceLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and a false flag give a detached tree; the caller must place getRoot into a
    // window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInvoiceLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // The parameter is typed LayoutInflater, so for any non-null inflater this test is false and
    // inflation goes through XMLParseInstrumentation.inflate.
    if (!(inflater instanceof LayoutInflater) ) {
      root = inflater.inflate(R.layout.dialog_invoice_label, parent, false);
    } else {
      // The attach argument stays false even when attachToParent is true. The parent only goes
      // along to inflation, and attaching is done by addView below.
      root = XMLParseInstrumentation.inflate(inflater, R.layout.dialog_invoice_label, parent, false);
    }
    // Passing true requires a non-null parent, since addView is called on it directly. The root is
    // added before bind runs, so a missing child still throws after the view is already attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInvoiceLabelBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported.
    int id;
    // Each failed lookup breaks straight to the error path with id still holding the id that was
    // not found. The return inside the block is reached only when all nine lookups succeed.
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.ly_content;
      RelativeLayout lyContent = ViewBindings.findChildViewById(rootView, id);
      if (lyContent == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      BaseRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_add_label;
      TextView tvAddLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAddLabel == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_custom_tag_title;
      TextView tvCustomTagTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomTagTitle == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new DialogInvoiceLabelBinding((ConstraintLayout) rootView, imgClose, lyContent,
          recyclerView, tvAddLabel, tvCancel, tvCustomTagTitle, tvOk, tvTitle, viewLine);
    }
    // getResourceName turns the int id back into its package:type/entry name, so a missing
    // img_close is reported as a name ending in id/img_close rather than as a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
