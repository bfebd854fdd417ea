/*
 * Gives typed, final references to the seventeen child views of the fragment_invoice_list layout
 * plus its FrameLayout root, so callers need no lookups of their own. Both inflate overloads build
 * the view tree from R.layout.fragment_invoice_list and pass its root to bind. bind looks up each
 * child id in a fixed order and calls the private constructor only once every lookup has returned
 * a view. The first id not found ends the lookup and is reported in a NullPointerException that
 * carries its resource name. Every field is set once in the constructor, so a binding stays tied
 * to the one view tree it was built from.
 */
package com.rensarix.fino.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import com.rensarix.fino.invoice.R;
import com.rensarix.fino.invoice.view.CustomBottomGroupView;
import com.rensarix.fino.invoice.view.InvoiceDownMenu;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class FragmentInvoiceListBinding implements ViewBinding {
  /**
   * Root of the layout. It is private and reached only through getRoot, which narrows the
   * ViewBinding return type to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout lyBottomBtn;

  @NonNull
  public final CustomBottomGroupView lyBottomGroup;

  @NonNull
  public final LinearLayout lyContent;

  @NonNull
  public final ConstraintLayout lySelect;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final BaseRecyclerView recyclerView;

  @NonNull
  public final BaseRecyclerView tagRecyclerView;

  /**
   * Typed as ImageView even though its name starts with tv. bind assigns the view found for
   * R.id.tv_add to an ImageView, so the layout must declare that id on an ImageView or a subclass.
   */
  @NonNull
  public final ImageView tvAdd;

  @NonNull
  public final TextView tvLabelManage;

  @NonNull
  public final TextView tvRelatedTips;

  @NonNull
  public final TextView tvSelectAll;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final InvoiceDownMenu viewDropdownMenu;

  /**
   * Held as a plain View, so any view type declared under R.id.view_line_bottom will bind.
   */
  @NonNull
  public final View viewLineBottom;

  @NonNull
  public final RelativeLayout viewLoading;

  @NonNull
  public final CusRefreshLayout viewRefresh;

  @NonNull
  public final CustomSearchView viewSearch;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so none of the arguments can
   * be null here.
   */
  private FragmentInvoiceListBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout lyBottomBtn,
      @NonNull CustomBottomGroupView lyBottomGroup, @NonNull LinearLayout lyContent,
      @NonNull ConstraintLayout lySelect, @NonNull ProgressBar progressLoading,
      @NonNull BaseRecyclerView recyclerView, @NonNull BaseRecyclerView tagRecyclerView,
      @NonNull ImageView tvAdd, @NonNull TextView tvLabelManage, @NonNull TextView tvRelatedTips,
      @NonNull TextView tvSelectAll, @NonNull TextView tvTotal,
      @NonNull InvoiceDownMenu viewDropdownMenu, @NonNull View viewLineBottom,
      @NonNull RelativeLayout viewLoading, @NonNull CusRefreshLayout viewRefresh,
      @NonNull CustomSearchView viewSearch) {
    this.rootView = rootView;
    this.lyBottomBtn = lyBottomBtn;
    this.lyBottomGroup = lyBottomGroup;
    this.lyContent = lyContent;
    this.lySelect = lySelect;
    this.progressLoading = progressLoading;
    this.recyclerView = recyclerView;
    this.tagRecyclerView = tagRecyclerView;
    this.tvAdd = tvAdd;
    this.tvLabelManage = tvLabelManage;
    this.tvRelatedTips = tvRelatedTips;
    this.tvSelectAll = tvSelectAll;
    this.tvTotal = tvTotal;
    this.viewDropdownMenu = viewDropdownMenu;
    this.viewLineBottom = viewLineBottom;
    this.viewLoading = viewLoading;
    this.viewRefresh = viewRefresh;
    this.viewSearch = viewSearch;
  }

  /**
   * Returns the same FrameLayout instance that bind received, not a copy.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInvoiceListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the new tree is attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInvoiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parameter is already declared as LayoutInflater, so instanceof is true for any non-null
    // inflater and the XMLParseInstrumentation.inflate branch is the one taken. attachToRoot is
    // always false here, which leaves the attach decision to the lines below.
    View root = ((!(inflater instanceof LayoutInflater)) ? inflater.inflate(R.layout.fragment_invoice_list, parent, false) : XMLParseInstrumentation.inflate(inflater, R.layout.fragment_invoice_list, parent, false));
    // Attaching is done by hand, so attachToParent true needs a non-null parent. With a null
    // parent, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach. If a required view is missing, the exception is thrown while the
    // root is already inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentInvoiceListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // The order of these checks decides which id is reported. If tv_total and view_search were
      // both missing, the block would exit at tv_total and view_search would never be looked up.
      id = R.id.ly_bottom_btn;
      LinearLayout lyBottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (lyBottomBtn == null) {
        break missingId;
      }

      id = R.id.ly_bottom_group;
      CustomBottomGroupView lyBottomGroup = ViewBindings.findChildViewById(rootView, id);
      if (lyBottomGroup == null) {
        break missingId;
      }

      id = R.id.ly_content;
      LinearLayout lyContent = ViewBindings.findChildViewById(rootView, id);
      if (lyContent == null) {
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

      id = R.id.tag_recyclerView;
      BaseRecyclerView tagRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tagRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_add;
      // The result is assigned to an ImageView, so a tv_add declared on another view type fails at
      // this assignment with a ClassCastException rather than breaking out.
      ImageView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_label_manage;
      TextView tvLabelManage = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelManage == null) {
        break missingId;
      }

      id = R.id.tv_related_tips;
      TextView tvRelatedTips = ViewBindings.findChildViewById(rootView, id);
      if (tvRelatedTips == null) {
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

      id = R.id.view_dropdown_menu;
      InvoiceDownMenu viewDropdownMenu = ViewBindings.findChildViewById(rootView, id);
      if (viewDropdownMenu == null) {
        break missingId;
      }

      id = R.id.view_line_bottom;
      View viewLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewLineBottom == null) {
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

      // The cast requires the layout's root to be a FrameLayout. Any other root type throws
      // ClassCastException here, but only after all seventeen lookups have passed.
      return new FragmentInvoiceListBinding((FrameLayout) rootView, lyBottomBtn, lyBottomGroup,
          lyContent, lySelect, progressLoading, recyclerView, tagRecyclerView, tvAdd, tvLabelManage,
          tvRelatedTips, tvSelectAll, tvTotal, viewDropdownMenu, viewLineBottom, viewLoading,
          viewRefresh, viewSearch);
    }
    // Reached only through a break, with id holding the failed lookup. getResourceName returns the
    // package:type/entry form, so a missing ly_bottom_group gives a message ending in
    // :id/ly_bottom_group.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
