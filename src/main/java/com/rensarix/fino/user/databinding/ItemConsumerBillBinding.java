/*
 * Binds the item_consumer_bill layout, a ConstraintLayout root, to typed references for its
 * eighteen child views. These are nested containers, a barrier, a selection image, a divider and
 * several text views. inflate produces the tree from the layout and hands its root to bind. bind
 * resolves the children one by one and builds the binding only when every one is found. All
 * references are final and public, so callers work on the fields directly, and getRoot returns the
 * same root each time.
 */
package com.rensarix.fino.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.fino.user.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ItemConsumerBillBinding implements ViewBinding {
  /**
   * Exposed only through getRoot and typed as ConstraintLayout to match the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barrier is a ConstraintLayout helper view. It is looked up like the others, so the layout must
   * contain a view with the barrier ID.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView imgSelect;

  @NonNull
  public final ConstraintLayout lyBottom;

  @NonNull
  public final LinearLayout lyBtn;

  @NonNull
  public final ConstraintLayout lyContent;

  @NonNull
  public final LinearLayout lySelect;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCompanyAmount;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReimburseAmount;

  @NonNull
  public final TextView tvRetreatAmount;

  @NonNull
  public final TextView tvRetreatFlag;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUnAmount;

  @NonNull
  public final View viewLine;

  /**
   * Receives references that bind has already checked non-null. Many parameters share the TextView
   * type, so the argument order at the call in bind must match this parameter order; a swap would
   * compile and bind the wrong views.
   */
  private ItemConsumerBillBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull ImageView imgSelect, @NonNull ConstraintLayout lyBottom,
      @NonNull LinearLayout lyBtn, @NonNull ConstraintLayout lyContent,
      @NonNull LinearLayout lySelect, @NonNull TextView tvAmount, @NonNull TextView tvCompanyAmount,
      @NonNull TextView tvDesc, @NonNull TextView tvLabel, @NonNull TextView tvName,
      @NonNull TextView tvReimburseAmount, @NonNull TextView tvRetreatAmount,
      @NonNull TextView tvRetreatFlag, @NonNull TextView tvStatus, @NonNull TextView tvTime,
      @NonNull TextView tvUnAmount, @NonNull View viewLine) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.imgSelect = imgSelect;
    this.lyBottom = lyBottom;
    this.lyBtn = lyBtn;
    this.lyContent = lyContent;
    this.lySelect = lySelect;
    this.tvAmount = tvAmount;
    this.tvCompanyAmount = tvCompanyAmount;
    this.tvDesc = tvDesc;
    this.tvLabel = tvLabel;
    this.tvName = tvName;
    this.tvReimburseAmount = tvReimburseAmount;
    this.tvRetreatAmount = tvRetreatAmount;
    this.tvRetreatFlag = tvRetreatFlag;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvUnAmount = tvUnAmount;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConsumerBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConsumerBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // For any non-null inflater the instanceof test holds, so the instrumented inflate runs.
    // Nothing is attached here; parent only supplies layout parameters.
    View root = !(inflater instanceof LayoutInflater)
        ? inflater.inflate(R.layout.item_consumer_bill, parent, false)
        : XMLParseInstrumentation.inflate(inflater, R.layout.item_consumer_bill, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConsumerBillBinding bind(@NonNull View rootView) {

    // Each lookup first stores its ID in id, and a null result breaks out of missingId so the
    // exception names that ID. findChildViewById is generic and returns the type of the variable
    // it is assigned to. A found view of a different class therefore fails with ClassCastException
    // rather than the missing-ID message.
    int id;
    missingId: {
      // Lookups run in declaration order, from barrier to view_line. If img_select and tv_time are
      // both absent, only img_select is reported, because the block is left at the first null.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.img_select;
      ImageView imgSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgSelect == null) {
        break missingId;
      }

      id = R.id.ly_bottom;
      ConstraintLayout lyBottom = ViewBindings.findChildViewById(rootView, id);
      if (lyBottom == null) {
        break missingId;
      }

      id = R.id.ly_btn;
      LinearLayout lyBtn = ViewBindings.findChildViewById(rootView, id);
      if (lyBtn == null) {
        break missingId;
      }

      id = R.id.ly_content;
      ConstraintLayout lyContent = ViewBindings.findChildViewById(rootView, id);
      if (lyContent == null) {
        break missingId;
      }

      id = R.id.ly_select;
      LinearLayout lySelect = ViewBindings.findChildViewById(rootView, id);
      if (lySelect == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_company_amount;
      TextView tvCompanyAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyAmount == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_reimburse_amount;
      TextView tvReimburseAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvReimburseAmount == null) {
        break missingId;
      }

      id = R.id.tv_retreat_amount;
      TextView tvRetreatAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvRetreatAmount == null) {
        break missingId;
      }

      id = R.id.tv_retreat_flag;
      TextView tvRetreatFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvRetreatFlag == null) {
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

      id = R.id.tv_un_amount;
      TextView tvUnAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnAmount == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // All eighteen children were found. The cast still requires the layout's root to be a
      // ConstraintLayout.
      return new ItemConsumerBillBinding((ConstraintLayout) rootView, barrier, imgSelect, lyBottom,
          lyBtn, lyContent, lySelect, tvAmount, tvCompanyAmount, tvDesc, tvLabel, tvName,
          tvReimburseAmount, tvRetreatAmount, tvRetreatFlag, tvStatus, tvTime, tvUnAmount, viewLine);
    }
    // Only reached by a break, with id still holding the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
