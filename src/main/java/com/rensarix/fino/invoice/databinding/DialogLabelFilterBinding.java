/*
 * Binds R.layout.dialog_label_filter, a ConstraintLayout root holding a RelativeLayout, a
 * BaseRecyclerView and three TextViews, to final fields. The inflate overloads build the tree and
 * always finish in bind. bind checks the five ids in turn and constructs the binding only when
 * each one is present.
 */
package com.rensarix.fino.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
public final class DialogLabelFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout lyContent;

  @NonNull
  public final BaseRecyclerView recyclerView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTitle;

  private DialogLabelFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout lyContent, @NonNull BaseRecyclerView recyclerView,
      @NonNull TextView tvCancel, @NonNull TextView tvOk, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.lyContent = lyContent;
    this.recyclerView = recyclerView;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLabelFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the full overload with a null parent and no attaching; the caller owns placing
    // getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLabelFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // For any non-null inflater the instanceof test holds, so the negated check is false and
    // parsing goes through XMLParseInstrumentation.inflate.
    if (!(inflater instanceof LayoutInflater) ) {
      root = inflater.inflate(R.layout.dialog_label_filter, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.dialog_label_filter, parent, false);
    }
    // When true, parent must be non-null. The add happens before bind, so a failed lookup leaves
    // the view already in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLabelFilterBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported.
    int id;
    // Lookups run in the order ly_content, recyclerView, tv_cancel, tv_ok, tv_title. If both tv_ok
    // and tv_title are missing, the break occurs at tv_ok and only that id is named.
    missingId: {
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

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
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

      // The cast of rootView runs last, after every child is found; a non-ConstraintLayout root
      // throws ClassCastException here.
      return new DialogLabelFilterBinding((ConstraintLayout) rootView, lyContent, recyclerView,
          tvCancel, tvOk, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
