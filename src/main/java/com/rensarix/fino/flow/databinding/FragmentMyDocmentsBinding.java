/*
 * Gives typed access to the views of the my-documents fragment layout, whose root is a
 * LinearLayout. Callers get a binding from inflate, which builds the layout and delegates to bind,
 * or call bind directly on an existing tree. bind checks twelve child ids in order, then passes
 * the root, lyContent and the twelve found views to the private constructor. lyContent is never
 * searched for; it is the root itself, so it always equals getRoot(). All fields are final. A
 * missing child throws a NullPointerException naming it, so no partly filled binding is ever
 * returned.
 */
package com.rensarix.fino.flow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.fino.base.view.BaseRecyclerView;
import com.rensarix.fino.base.view.CustomSearchView;
import com.rensarix.fino.base.view.refresh.CusRefreshLayout;
import com.rensarix.fino.flow.R;
import com.rensarix.fino.flow.view.BillDownMenu;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class FragmentMyDocmentsBinding implements ViewBinding {
  /**
   * Same object as lyContent, held as LinearLayout so getRoot can return it without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lyContent;

  @NonNull
  public final LinearLayout lyMenuContent;

  @NonNull
  public final ConstraintLayout lySelect;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final BaseRecyclerView recyclerView;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvAllSelect;

  @NonNull
  public final TextView tvRefuses;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final BillDownMenu viewDownMenu;

  @NonNull
  public final RelativeLayout viewLoading;

  @NonNull
  public final CusRefreshLayout viewRefresh;

  @NonNull
  public final CustomSearchView viewSearch;

  private FragmentMyDocmentsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lyContent, @NonNull LinearLayout lyMenuContent,
      @NonNull ConstraintLayout lySelect, @NonNull ProgressBar progressLoading,
      @NonNull BaseRecyclerView recyclerView, @NonNull TextView tvAgree,
      @NonNull TextView tvAllSelect, @NonNull TextView tvRefuses, @NonNull TextView tvTotal,
      @NonNull BillDownMenu viewDownMenu, @NonNull RelativeLayout viewLoading,
      @NonNull CusRefreshLayout viewRefresh, @NonNull CustomSearchView viewSearch) {
    this.rootView = rootView;
    this.lyContent = lyContent;
    this.lyMenuContent = lyMenuContent;
    this.lySelect = lySelect;
    this.progressLoading = progressLoading;
    this.recyclerView = recyclerView;
    this.tvAgree = tvAgree;
    this.tvAllSelect = tvAllSelect;
    this.tvRefuses = tvRefuses;
    this.tvTotal = tvTotal;
    this.viewDownMenu = viewDownMenu;
    this.viewLoading = viewLoading;
    this.viewRefresh = viewRefresh;
    this.viewSearch = viewSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyDocmentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise the addView call below throws
   * a NullPointerException.
   */
  @NonNull
  public static FragmentMyDocmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    int layoutId = R.layout.fragment_my_docments;
    View root;
    // Inflation goes through the monitoring SDK's hook
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(layoutId, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, layoutId, parent, false);
    }
    if (attachToParent) {
      parent.addView(root);
    }
    // Every path to a binding ends in bind, so the required-view checks apply to inflated and
    // externally built trees alike.
    return bind(root);
  }

  /**
   * Casting the root to LinearLayout is the first step, so a root of another type throws
   * ClassCastException before any missing child could be reported.
   */
  @NonNull
  public static FragmentMyDocmentsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing
    int id;
    missingId: {
      // No break occurs before id is first set below, so id is always assigned when the error path
      // reads it.
      LinearLayout lyContent = (LinearLayout) rootView;

      id = R.id.ly_menu_content;
      LinearLayout lyMenuContent = ViewBindings.findChildViewById(rootView, id);
      if (lyMenuContent == null) {
        break missingId;
      }

      id = R.id.ly_select;
      ConstraintLayout lySelect = ViewBindings.findChildViewById(rootView, id);
      if (lySelect == null) {
        break missingId;
      }

      id = R.id.progress_loading;
      ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      BaseRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_all_select;
      TextView tvAllSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvAllSelect == null) {
        break missingId;
      }

      id = R.id.tv_refuses;
      TextView tvRefuses = ViewBindings.findChildViewById(rootView, id);
      if (tvRefuses == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.view_down_menu;
      BillDownMenu viewDownMenu = ViewBindings.findChildViewById(rootView, id);
      if (viewDownMenu == null) {
        break missingId;
      }

      id = R.id.view_loading;
      RelativeLayout viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }

      id = R.id.view_refresh;
      CusRefreshLayout viewRefresh = ViewBindings.findChildViewById(rootView, id);
      if (viewRefresh == null) {
        break missingId;
      }

      id = R.id.view_search;
      CustomSearchView viewSearch = ViewBindings.findChildViewById(rootView, id);
      if (viewSearch == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed. lyContent and the first constructor
      // argument are the same root view.
      return new FragmentMyDocmentsBinding((LinearLayout) rootView, lyContent, lyMenuContent,
          lySelect, progressLoading, recyclerView, tvAgree, tvAllSelect, tvRefuses, tvTotal,
          viewDownMenu, viewLoading, viewRefresh, viewSearch);
    }
    // If, say, the first four lookups succeed and tv_agree is missing, id still holds tv_agree's
    // id, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
