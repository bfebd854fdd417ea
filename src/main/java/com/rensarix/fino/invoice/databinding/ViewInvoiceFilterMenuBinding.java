/*
 * Binds the view_invoice_filter_menu layout, a LinearLayout root, to eight typed child references:
 * three containers, four TextViews and one plain View. inflate always inflates without attaching,
 * optionally adds the result to the parent, and then hands it to bind. bind looks up each child by
 * id in a fixed order and builds the binding only when all eight are found. The first absent child
 * stops the lookups and is reported by resource name. Instances hold no other state, and every
 * field is final.
 */
package com.rensarix.fino.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
public final class ViewInvoiceFilterMenuBinding implements ViewBinding {
  /**
   * The inflated root, cast to LinearLayout in bind and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout lyBottomContainer;

  @NonNull
  public final FrameLayout lyPopupMenuViews;

  @NonNull
  public final ConstraintLayout lyTopViewMenu;

  @NonNull
  public final TextView tvApplyState;

  @NonNull
  public final TextView tvCompanyFilter;

  @NonNull
  public final TextView tvLableFilter;

  @NonNull
  public final TextView tvOtherFilter;

  /**
   * Held as a plain View, so any widget class carrying view_mask is accepted without a cast
   * failure.
   */
  @NonNull
  public final View viewMask;

  /**
   * Private and called only from bind after all eight lookups succeed, so every final field is
   * non-null for the binding's life.
   */
  private ViewInvoiceFilterMenuBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout lyBottomContainer, @NonNull FrameLayout lyPopupMenuViews,
      @NonNull ConstraintLayout lyTopViewMenu, @NonNull TextView tvApplyState,
      @NonNull TextView tvCompanyFilter, @NonNull TextView tvLableFilter,
      @NonNull TextView tvOtherFilter, @NonNull View viewMask) {
    this.rootView = rootView;
    this.lyBottomContainer = lyBottomContainer;
    this.lyPopupMenuViews = lyPopupMenuViews;
    this.lyTopViewMenu = lyTopViewMenu;
    this.tvApplyState = tvApplyState;
    this.tvCompanyFilter = tvCompanyFilter;
    this.tvLableFilter = tvLableFilter;
    this.tvOtherFilter = tvOtherFilter;
    this.viewMask = viewMask;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInvoiceFilterMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInvoiceFilterMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
// Attaching is always passed as false, so bind gets the layout root rather than the parent. The
// addView call below does any attaching.
if (!(inflater instanceof android.view.LayoutInflater)) {
    root = inflater.inflate(R.layout.view_invoice_filter_menu, parent, false);
} else {
    root = XMLParseInstrumentation.inflate(inflater, R.layout.view_invoice_filter_menu, parent, false);
};
    // parent may be null only when attachToParent is false; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInvoiceFilterMenuBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.ly_bottom_container;
      // findChildViewById searches the descendants of rootView. Its result is cast to the declared
      // type, so a view with this id but another class throws ClassCastException instead of
      // reaching the missing-id error.
      FrameLayout lyBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (lyBottomContainer == null) {
        break missingId;
      }

      id = R.id.ly_popupMenuViews;
      FrameLayout lyPopupMenuViews = ViewBindings.findChildViewById(rootView, id);
      if (lyPopupMenuViews == null) {
        break missingId;
      }

      id = R.id.ly_top_view_menu;
      ConstraintLayout lyTopViewMenu = ViewBindings.findChildViewById(rootView, id);
      if (lyTopViewMenu == null) {
        break missingId;
      }

      id = R.id.tv_apply_state;
      TextView tvApplyState = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyState == null) {
        break missingId;
      }

      id = R.id.tv_company_filter;
      TextView tvCompanyFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyFilter == null) {
        break missingId;
      }

      id = R.id.tv_lable_filter;
      TextView tvLableFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvLableFilter == null) {
        break missingId;
      }

      id = R.id.tv_other_filter;
      TextView tvOtherFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherFilter == null) {
        break missingId;
      }

      id = R.id.view_mask;
      View viewMask = ViewBindings.findChildViewById(rootView, id);
      if (viewMask == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new ViewInvoiceFilterMenuBinding((LinearLayout) rootView, lyBottomContainer,
          lyPopupMenuViews, lyTopViewMenu, tvApplyState, tvCompanyFilter, tvLableFilter,
          tvOtherFilter, viewMask);
    }
    // Reached only through a break, so id holds the first missing child in lookup order. If
    // tv_apply_state and view_mask are both absent, the message names tv_apply_state and view_mask
    // is never looked up. getResourceName returns the full package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
