/*
 * Gives typed access to the consume-bill fragment layout, a LinearLayout root with an edit bar, a
 * selection area, a refresh layout and a BaseRecyclerView. inflate parses fragment_consume_bill
 * and passes the root to bind. bind reuses the root itself as lyContent and looks up the seven
 * other children by ID. The resulting binding holds final references only, with lyContent and
 * getRoot pointing at the same view.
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

import com.rensarix.fino.base.view.BaseRecyclerView;
import com.rensarix.fino.base.view.refresh.CusRefreshLayout;
import com.rensarix.fino.user.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class FragmentConsumeBillBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind fills it from the root, not from a lookup, so changes made
   * through either reference act on one view.
   */
  @NonNull
  public final LinearLayout lyContent;

  @NonNull
  public final LinearLayout lyEdit;

  @NonNull
  public final ConstraintLayout lySelect;

  @NonNull
  public final BaseRecyclerView recyclerView;

  @NonNull
  public final TextView tvAddBill;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvSelectAll;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final CusRefreshLayout viewRefresh;

  private FragmentConsumeBillBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lyContent, @NonNull LinearLayout lyEdit,
      @NonNull ConstraintLayout lySelect, @NonNull BaseRecyclerView recyclerView,
      @NonNull TextView tvAddBill, @NonNull TextView tvEdit, @NonNull TextView tvSelectAll,
      @NonNull TextView tvTotal, @NonNull CusRefreshLayout viewRefresh) {
    this.rootView = rootView;
    this.lyContent = lyContent;
    this.lyEdit = lyEdit;
    this.lySelect = lySelect;
    this.recyclerView = recyclerView;
    this.tvAddBill = tvAddBill;
    this.tvEdit = tvEdit;
    this.tvSelectAll = tvSelectAll;
    this.tvTotal = tvTotal;
    this.viewRefresh = viewRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConsumeBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConsumeBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when non-null, only supplies layout params because inflation never attaches; addView
    // below attaches when asked and then requires a non-null parent.
    View root = (!(inflater instanceof LayoutInflater)) ? inflater.inflate(R.layout.fragment_consume_bill, parent, false) : XMLParseInstrumentation.inflate(inflater, R.layout.fragment_consume_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConsumeBillBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its ID.
    int id;
    missingId: {
      // The root needs no lookup, so this cast is the block's first step; a root that is not a
      // LinearLayout throws ClassCastException here, before any child is searched.
      LinearLayout lyContent = (LinearLayout) rootView;

      // The first real lookup, so if several children are missing, ly_edit is the one named in the
      // error.
      id = R.id.ly_edit;
      LinearLayout lyEdit = ViewBindings.findChildViewById(rootView, id);
      if (lyEdit == null) {
        break missingId;
      }

      id = R.id.ly_select;
      ConstraintLayout lySelect = ViewBindings.findChildViewById(rootView, id);
      if (lySelect == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      BaseRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_add_bill;
      TextView tvAddBill = ViewBindings.findChildViewById(rootView, id);
      if (tvAddBill == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_select_all;
      TextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAll == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.view_refresh;
      CusRefreshLayout viewRefresh = ViewBindings.findChildViewById(rootView, id);
      if (viewRefresh == null) {
        break missingId;
      }

      // The root is passed twice, once as the root and once as lyContent, which is why both end up
      // as the same view.
      return new FragmentConsumeBillBinding((LinearLayout) rootView, lyContent, lyEdit, lySelect,
          recyclerView, tvAddBill, tvEdit, tvSelectAll, tvTotal, viewRefresh);
    }
    // id is first assigned at ly_edit, so a break always leaves it set; the message names the
    // child whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
