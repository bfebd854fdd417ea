/*
 * Binds the item_purchase_task layout's views, including a ProgressBarView, to typed, non-null
 * fields. A caller reaches bind either through inflate, which creates the layout, or with a root
 * it already holds. bind checks all twenty-one required children in a fixed order and builds the
 * binding only when every one was found. Otherwise it throws a NullPointerException that names the
 * first missing ID. The root itself must be a ConstraintLayout, which getRoot then returns
 * unchanged.
 */
package com.rensarix.fino.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.fino.base.view.ProgressBarView;
import com.rensarix.fino.user.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

/**
 * {@link ViewBinding} for {@code item_purchase_task.xml}
 */
@Instrumented
public final class ItemPurchaseTaskBinding implements ViewBinding {
  /**
   * Holds the exact view given to bind, cast to ConstraintLayout; it is private so callers obtain
   * it through getRoot, which keeps the return type narrowed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout lyBottom;

  @NonNull
  public final ConstraintLayout lyTaskContent;

  @NonNull
  public final LinearLayout lyTaskInfo;

  /**
   * Declared as the app's ProgressBarView, so bind's lookup casts whatever view has the
   * progressBar ID to that class and throws ClassCastException if the layout uses another view
   * type there.
   */
  @NonNull
  public final ProgressBarView progressBar;

  @NonNull
  public final TextView tvAmountTitle;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCountTitle;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvProgressTitle;

  @NonNull
  public final TextView tvRelatedPurchaseCount;

  @NonNull
  public final TextView tvRelatedPurchaseOrdersBtn;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTaskAmount;

  @NonNull
  public final TextView tvTaskCode;

  @NonNull
  public final TextView tvTaskReturnReason;

  @NonNull
  public final TextView tvTaskStatus;

  @NonNull
  public final TextView tvTaskTime;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLineAmount;

  @NonNull
  public final View viewLineBottom;

  @NonNull
  public final View viewLineCount;

  /**
   * Private: only bind calls it, and only after every argument has passed its null check, so the
   * constructor assigns the fields without checking them again.
   */
  private ItemPurchaseTaskBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout lyBottom,
      @NonNull ConstraintLayout lyTaskContent, @NonNull LinearLayout lyTaskInfo,
      @NonNull ProgressBarView progressBar, @NonNull TextView tvAmountTitle,
      @NonNull TextView tvCount, @NonNull TextView tvCountTitle, @NonNull TextView tvProgress,
      @NonNull TextView tvProgressTitle, @NonNull TextView tvRelatedPurchaseCount,
      @NonNull TextView tvRelatedPurchaseOrdersBtn, @NonNull TextView tvStatus,
      @NonNull TextView tvTaskAmount, @NonNull TextView tvTaskCode,
      @NonNull TextView tvTaskReturnReason, @NonNull TextView tvTaskStatus,
      @NonNull TextView tvTaskTime, @NonNull View viewLine, @NonNull View viewLineAmount,
      @NonNull View viewLineBottom, @NonNull View viewLineCount) {
    this.rootView = rootView;
    this.lyBottom = lyBottom;
    this.lyTaskContent = lyTaskContent;
    this.lyTaskInfo = lyTaskInfo;
    this.progressBar = progressBar;
    this.tvAmountTitle = tvAmountTitle;
    this.tvCount = tvCount;
    this.tvCountTitle = tvCountTitle;
    this.tvProgress = tvProgress;
    this.tvProgressTitle = tvProgressTitle;
    this.tvRelatedPurchaseCount = tvRelatedPurchaseCount;
    this.tvRelatedPurchaseOrdersBtn = tvRelatedPurchaseOrdersBtn;
    this.tvStatus = tvStatus;
    this.tvTaskAmount = tvTaskAmount;
    this.tvTaskCode = tvTaskCode;
    this.tvTaskReturnReason = tvTaskReturnReason;
    this.tvTaskStatus = tvTaskStatus;
    this.tvTaskTime = tvTaskTime;
    this.viewLine = viewLine;
    this.viewLineAmount = viewLineAmount;
    this.viewLineBottom = viewLineBottom;
    this.viewLineCount = viewLineCount;
  }

  /**
   * Returns the stored root field directly; repeated calls give the same ConstraintLayout, which
   * is the one the binding's child views live under.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): with no parent, nothing is attached, and the
   * caller places the returned root itself.
   */
  @NonNull
  public static ItemPurchaseTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPurchaseTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When inflater is non-null the instanceof test is always true, so this layout is inflated
    // through XMLParseInstrumentation.inflate; attachToRoot is fixed at false so the result is the
    // layout's own root, which bind needs.
    View root = !(inflater instanceof LayoutInflater) ? inflater.inflate(R.layout.item_purchase_task, parent, false) : XMLParseInstrumentation.inflate(inflater, R.layout.item_purchase_task, parent, false);
    // Adding the view after inflation keeps root pointing at the layout's own view; a true
    // attachToParent with a null parent fails here with NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPurchaseTaskBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Labeled block: id is assigned before each lookup, so when a lookup returns null the break
    // leaves id naming that view. If the first two views are found and ly_task_info is missing,
    // the message names ly_task_info and the eighteen later lookups never run.
    missingId: {
      id = R.id.ly_bottom;
      // findChildViewById looks only among rootView's descendants, so the root's own ID is never
      // matched, and a root that holds no children fails here on the first ID.
      LinearLayout lyBottom = ViewBindings.findChildViewById(rootView, id);
      if (lyBottom == null) {
        break missingId;
      }

      id = R.id.ly_task_content;
      ConstraintLayout lyTaskContent = ViewBindings.findChildViewById(rootView, id);
      if (lyTaskContent == null) {
        break missingId;
      }

      id = R.id.ly_task_info;
      LinearLayout lyTaskInfo = ViewBindings.findChildViewById(rootView, id);
      if (lyTaskInfo == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBarView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_amount_title;
      TextView tvAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountTitle == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_count_title;
      TextView tvCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCountTitle == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_progress_title;
      TextView tvProgressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressTitle == null) {
        break missingId;
      }

      id = R.id.tv_related_purchase_count;
      TextView tvRelatedPurchaseCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRelatedPurchaseCount == null) {
        break missingId;
      }

      id = R.id.tv_related_purchase_orders_btn;
      TextView tvRelatedPurchaseOrdersBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvRelatedPurchaseOrdersBtn == null) {
        break missingId;
      }

      // tv_status, view_line and view_line_bottom also appear in the purchase-order binding; R.id
      // gives them one shared constant, but each lookup only searches this root's subtree, so the
      // two layouts never match each other's views.
      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_task_amount;
      TextView tvTaskAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskAmount == null) {
        break missingId;
      }

      id = R.id.tv_task_code;
      TextView tvTaskCode = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskCode == null) {
        break missingId;
      }

      id = R.id.tv_task_return_reason;
      TextView tvTaskReturnReason = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskReturnReason == null) {
        break missingId;
      }

      id = R.id.tv_task_status;
      TextView tvTaskStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskStatus == null) {
        break missingId;
      }

      id = R.id.tv_task_time;
      TextView tvTaskTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTime == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_line_amount;
      View viewLineAmount = ViewBindings.findChildViewById(rootView, id);
      if (viewLineAmount == null) {
        break missingId;
      }

      id = R.id.view_line_bottom;
      View viewLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewLineBottom == null) {
        break missingId;
      }

      id = R.id.view_line_count;
      View viewLineCount = ViewBindings.findChildViewById(rootView, id);
      if (viewLineCount == null) {
        break missingId;
      }

      // Runs only when all twenty-one lookups succeeded; the cast requires rootView itself, not a
      // child, to be a ConstraintLayout.
      return new ItemPurchaseTaskBinding((ConstraintLayout) rootView, lyBottom, lyTaskContent,
          lyTaskInfo, progressBar, tvAmountTitle, tvCount, tvCountTitle, tvProgress,
          tvProgressTitle, tvRelatedPurchaseCount, tvRelatedPurchaseOrdersBtn, tvStatus,
          tvTaskAmount, tvTaskCode, tvTaskReturnReason, tvTaskStatus, tvTaskTime, viewLine,
          viewLineAmount, viewLineBottom, viewLineCount);
    }
    // Converts the integer ID left by the failed lookup into its resource name; a missing
    // tv_task_code, for example, gives a name ending in id/tv_task_code.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as an uncaught NullPointerException, so inflate and bind never return
    // a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
