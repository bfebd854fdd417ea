/*
 * Holds typed references to the ten child views of item_invoice_log under a ConstraintLayout root:
 * dot, line, name, time, company, description, more, verify layout, rule list and a constraint
 * Group. inflate inflates without attaching, adds the root when asked, and passes it to bind. bind
 * looks up the ids in a fixed order, stops at the first one that is absent and throws with its
 * resource name.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.rensarix.fino.invoice.R;

/**
 * Binds item_invoice_log: one entry of an invoice's log with its verify-rule block.
 */
public final class ItemInvoiceLogBinding implements ViewBinding {
  /**
   * Private and reached through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgDot;

  @NonNull
  public final LinearLayout lyVerify;

  @NonNull
  public final RecyclerView ruleRecyclerView;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * A ConstraintLayout helper; changing its visibility changes every view it references together.
   */
  @NonNull
  public final Group verifyGroup;

  @NonNull
  public final View viewLine;

  /**
   * Private, so instances come only from bind.
   */
  private ItemInvoiceLogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgDot, @NonNull LinearLayout lyVerify, @NonNull RecyclerView ruleRecyclerView, @NonNull TextView tvCompanyName, @NonNull TextView tvDesc, @NonNull TextView tvMore, @NonNull TextView tvName, @NonNull TextView tvTime, @NonNull Group verifyGroup, @NonNull View viewLine) {
    this.rootView = rootView;
    this.imgDot = imgDot;
    this.lyVerify = lyVerify;
    this.ruleRecyclerView = ruleRecyclerView;
    this.tvCompanyName = tvCompanyName;
    this.tvDesc = tvDesc;
    this.tvMore = tvMore;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.verifyGroup = verifyGroup;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInvoiceLogBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvoiceLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params.
    View root = inflater.inflate(R.layout.item_invoice_log, parent, false);
    // A null parent with attachToParent true cannot be attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvoiceLogBinding bind(@NonNull View rootView) {
    // Holds the id being checked, so after a break it names the missing view.
    int id;
    missingId: {
      // The check order decides which id is reported when several are absent.
      id = R.id.img_dot;
      ImageView imgDot = ViewBindings.findChildViewById(rootView, id);
      if (imgDot == null) {
        break missingId;
      }

      id = R.id.ly_verify;
      LinearLayout lyVerify = ViewBindings.findChildViewById(rootView, id);
      if (lyVerify == null) {
        break missingId;
      }

      id = R.id.rule_recycler_view;
      RecyclerView ruleRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (ruleRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.verify_group;
      Group verifyGroup = ViewBindings.findChildViewById(rootView, id);
      if (verifyGroup == null) {
        break missingId;
      }

      id = R.id.view_line;
      // Looked up as a plain View, so any view type under this id is accepted.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type throws ClassCastException.
      return new ItemInvoiceLogBinding((ConstraintLayout) rootView, imgDot, lyVerify, ruleRecyclerView, tvCompanyName, tvDesc, tvMore, tvName, tvTime, verifyGroup, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message gives the resource name in package:id/name form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
