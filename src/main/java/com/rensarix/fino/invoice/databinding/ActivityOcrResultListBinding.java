/*
 * Binds the activity_ocr_result_list layout, whose root is a FrameLayout, to typed fields for a
 * CheckBox, three LinearLayouts, a RecyclerView and three TextViews. Inflation feeds the root into
 * bind, which resolves each child by ID in order. A binding object exists only when all eight
 * views were found, so its fields need no null checks.
 */
package com.rensarix.fino.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.fino.invoice.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ActivityOcrResultListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox checkAllSelect;

  @NonNull
  public final LinearLayout lyBottom;

  @NonNull
  public final LinearLayout lyBottom2;

  @NonNull
  public final LinearLayout lyLoadingView;

  /**
   * No adapter or layout manager is set here; the binding only exposes the view as found.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvNumTotal;

  @NonNull
  public final TextView tvSave;

  /**
   * Private so that instances come only from bind, which makes sure each argument is non-null.
   */
  private ActivityOcrResultListBinding(@NonNull FrameLayout rootView,
      @NonNull CheckBox checkAllSelect, @NonNull LinearLayout lyBottom,
      @NonNull LinearLayout lyBottom2, @NonNull LinearLayout lyLoadingView,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvCancel, @NonNull TextView tvNumTotal,
      @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.checkAllSelect = checkAllSelect;
    this.lyBottom = lyBottom;
    this.lyBottom2 = lyBottom2;
    this.lyLoadingView = lyLoadingView;
    this.recyclerView = recyclerView;
    this.tvCancel = tvCancel;
    this.tvNumTotal = tvNumTotal;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOcrResultListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOcrResultListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to inflation. The tree is built detached and, if
    // requested, added to parent afterwards, which throws NullPointerException when parent is
    // null.
    View root = !(inflater instanceof LayoutInflater) ? inflater.inflate(R.layout.activity_ocr_result_list, parent, false) : XMLParseInstrumentation.inflate(inflater, R.layout.activity_ocr_result_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOcrResultListBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as an early exit: each failed lookup stores its ID and breaks out,
    // skipping the constructor and falling through to the throw.
    missingId: {
      CheckBox checkAllSelect = ViewBindings.findChildViewById(rootView, R.id.check_all_select);
      if (checkAllSelect == null) {
        id = R.id.check_all_select;
        break missingId;
      }
      LinearLayout lyBottom = ViewBindings.findChildViewById(rootView, R.id.ly_bottom);
      if (lyBottom == null) {
        id = R.id.ly_bottom;
        break missingId;
      }
      LinearLayout lyBottom2 = ViewBindings.findChildViewById(rootView, R.id.ly_bottom2);
      if (lyBottom2 == null) {
        id = R.id.ly_bottom2;
        break missingId;
      }
      LinearLayout lyLoadingView = ViewBindings.findChildViewById(rootView, R.id.ly_loading_view);
      if (lyLoadingView == null) {
        id = R.id.ly_loading_view;
        break missingId;
      }
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
      if (recyclerView == null) {
        id = R.id.recyclerView;
        break missingId;
      }
      TextView tvCancel = ViewBindings.findChildViewById(rootView, R.id.tv_cancel);
      if (tvCancel == null) {
        id = R.id.tv_cancel;
        break missingId;
      }
      TextView tvNumTotal = ViewBindings.findChildViewById(rootView, R.id.tv_num_total);
      if (tvNumTotal == null) {
        id = R.id.tv_num_total;
        break missingId;
      }
      TextView tvSave = ViewBindings.findChildViewById(rootView, R.id.tv_save);
      if (tvSave == null) {
        id = R.id.tv_save;
        break missingId;
      }
      // Casting to FrameLayout requires the inflated root to be that type; the eight children are
      // passed in the same order as the constructor parameters.
      return new ActivityOcrResultListBinding((FrameLayout) rootView, checkAllSelect, lyBottom,
          lyBottom2, lyLoadingView, recyclerView, tvCancel, tvNumTotal, tvSave);
    }
    // With one missing view, say tv_save, id ends as R.id.tv_save and the message names that
    // resource. Views checked earlier were found; later ones were never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
