/*
 * Binds the item_purchase_order layout's views to typed, non-null fields so callers reach them
 * without repeated lookups. A caller either calls inflate, which creates the layout and hands its
 * root to bind, or passes an existing root straight to bind. bind finds every required child by ID
 * and only then calls the private constructor, so a returned instance never holds a null view. If
 * a view is absent, bind instead throws a NullPointerException naming it, and getRoot returns the
 * ConstraintLayout that bind received.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.fino.user.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

/**
 * {@link ViewBinding} for {@code item_purchase_order.xml}
 */
@Instrumented
public final class ItemPurchaseOrderBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is the same view that was passed to bind, cast to
   * ConstraintLayout, so the layout's root must be that type or bind throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public view field here, this is set once by the constructor from a lookup in bind
   * that already passed its null check, and is never reassigned.
   */
  @NonNull
  public final ImageView imgSelect;

  @NonNull
  public final LinearLayout lyBottomBtn;

  @NonNull
  public final LinearLayout lyBottomContent;

  @NonNull
  public final ConstraintLayout lyContent;

  @NonNull
  public final LinearLayout lySelect;

  @NonNull
  public final LinearLayout lySelectDisable;

  @NonNull
  public final ConstraintLayout lyTopContent;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRefundAmount;

  @NonNull
  public final TextView tvRelatedTask;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLineBottom;

  @NonNull
  public final View viewLineTop;

  /**
   * Private, so instances come only from bind, which has checked each argument for null before
   * this call; the constructor just stores them.
   */
  private ItemPurchaseOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgSelect, @NonNull LinearLayout lyBottomBtn,
      @NonNull LinearLayout lyBottomContent, @NonNull ConstraintLayout lyContent,
      @NonNull LinearLayout lySelect, @NonNull LinearLayout lySelectDisable,
      @NonNull ConstraintLayout lyTopContent, @NonNull TextView tvAmount, @NonNull TextView tvDesc,
      @NonNull TextView tvName, @NonNull TextView tvRefundAmount, @NonNull TextView tvRelatedTask,
      @NonNull TextView tvStatus, @NonNull TextView tvTime, @NonNull View viewLine,
      @NonNull View viewLineBottom, @NonNull View viewLineTop) {
    this.rootView = rootView;
    this.imgSelect = imgSelect;
    this.lyBottomBtn = lyBottomBtn;
    this.lyBottomContent = lyBottomContent;
    this.lyContent = lyContent;
    this.lySelect = lySelect;
    this.lySelectDisable = lySelectDisable;
    this.lyTopContent = lyTopContent;
    this.tvAmount = tvAmount;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvRefundAmount = tvRefundAmount;
    this.tvRelatedTask = tvRelatedTask;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.viewLine = viewLine;
    this.viewLineBottom = viewLineBottom;
    this.viewLineTop = viewLineTop;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout and returns the stored field
   * itself, so every call yields the same object.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attachment, so the returned binding's root is detached and the caller
   * decides where, or whether, to add it.
   */
  @NonNull
  public static ItemPurchaseOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPurchaseOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // For any non-null inflater the instanceof test holds, so inflation goes through
    // XMLParseInstrumentation.inflate with this layout, the given parent and a fixed false, which
    // keeps the result the layout's own root rather than the parent.
    View root = !(inflater instanceof LayoutInflater) ? inflater.inflate(R.layout.item_purchase_order, parent, false) : XMLParseInstrumentation.inflate(inflater, R.layout.item_purchase_order, parent, false);
    // Attaching is done here rather than by the inflater so that root stays the layout's own view
    // for bind; when attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPurchaseOrderBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the ID that just failed,
    // skipping the remaining lookups and the constructor. If img_select is found but ly_bottom_btn
    // is not, id is R.id.ly_bottom_btn at the break, and only that ID reaches the message.
    missingId: {
      id = R.id.img_select;
      // findChildViewById searches the descendants of rootView and returns null when none carries
      // the ID; the checked assignment to ImageView throws ClassCastException if a view of another
      // type has this ID.
      ImageView imgSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgSelect == null) {
        break missingId;
      }

      id = R.id.ly_bottom_btn;
      LinearLayout lyBottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (lyBottomBtn == null) {
        break missingId;
      }

      id = R.id.ly_bottom_content;
      LinearLayout lyBottomContent = ViewBindings.findChildViewById(rootView, id);
      if (lyBottomContent == null) {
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

      id = R.id.ly_select_disable;
      LinearLayout lySelectDisable = ViewBindings.findChildViewById(rootView, id);
      if (lySelectDisable == null) {
        break missingId;
      }

      id = R.id.ly_top_content;
      ConstraintLayout lyTopContent = ViewBindings.findChildViewById(rootView, id);
      if (lyTopContent == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_refund_amount;
      TextView tvRefundAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundAmount == null) {
        break missingId;
      }

      id = R.id.tv_related_task;
      TextView tvRelatedTask = ViewBindings.findChildViewById(rootView, id);
      if (tvRelatedTask == null) {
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

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_line_bottom;
      View viewLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewLineBottom == null) {
        break missingId;
      }

      id = R.id.view_line_top;
      View viewLineTop = ViewBindings.findChildViewById(rootView, id);
      if (viewLineTop == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups have succeeded, so no field can be null.
      return new ItemPurchaseOrderBinding((ConstraintLayout) rootView, imgSelect, lyBottomBtn,
          lyBottomContent, lyContent, lySelect, lySelectDisable, lyTopContent, tvAmount, tvDesc,
          tvName, tvRefundAmount, tvRelatedTask, tvStatus, tvTime, viewLine, viewLineBottom,
          viewLineTop);
    }
    // Turns the integer left in id into its full resource name so the message is readable; a
    // missing tv_time, for example, yields a name ending in id/tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing here catches this exception, so it reaches whoever called bind or inflate and no
    // partly built binding escapes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
