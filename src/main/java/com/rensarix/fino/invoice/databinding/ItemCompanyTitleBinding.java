/*
 * Binds item_company_title, a ConstraintLayout holding one ImageView and three TextViews, into a
 * holder whose public final fields give direct access to them. inflate builds the tree, optionally
 * attaches it, then hands the root to bind. bind resolves the four children in a fixed order and
 * builds the instance only when every one is present.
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
public final class ItemCompanyTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgCopy;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvFlag;

  @NonNull
  public static ItemCompanyTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompanyTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // Any non-null inflater fails this negated check, so inflation goes through
    // XMLParseInstrumentation.inflate with attachment off.
    if (!(inflater instanceof LayoutInflater)) {
root = inflater.inflate(R.layout.item_company_title, parent, false);
} else {
root = XMLParseInstrumentation.inflate(inflater, R.layout.item_company_title, parent, false);
}
    // Attaching here rather than in the inflate call keeps root as the layout's own root; a
    // LayoutInflater told to attach returns the parent instead, which bind would then search and
    // cast.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private ItemCompanyTitleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgCopy,
      @NonNull TextView tvCode, @NonNull TextView tvCompanyName, @NonNull TextView tvFlag) {
    this.rootView = rootView;
    this.imgCopy = imgCopy;
    this.tvCode = tvCode;
    this.tvCompanyName = tvCompanyName;
    this.tvFlag = tvFlag;
  }

  @NonNull
  public static ItemCompanyTitleBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run img_copy, tv_code, tv_company_name, tv_flag and the first missing one wins, so
    // with both tv_code and tv_flag absent the message names only tv_code.
    missingId: {
      ImageView imgCopy = ViewBindings.findChildViewById(rootView, R.id.img_copy);
      if (imgCopy == null) {
        id = R.id.img_copy;
        break missingId;
      }

      TextView tvCode = ViewBindings.findChildViewById(rootView, R.id.tv_code);
      if (tvCode == null) {
        id = R.id.tv_code;
        break missingId;
      }

      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, R.id.tv_company_name);
      if (tvCompanyName == null) {
        id = R.id.tv_company_name;
        break missingId;
      }

      TextView tvFlag = ViewBindings.findChildViewById(rootView, R.id.tv_flag);
      if (tvFlag == null) {
        id = R.id.tv_flag;
        break missingId;
      }

      // The cast throws ClassCastException if bind is handed a view that is not a
      // ConstraintLayout, even when all four children were found.
      return new ItemCompanyTitleBinding((ConstraintLayout) rootView, imgCopy, tvCode,
          tvCompanyName, tvFlag);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
