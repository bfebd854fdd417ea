/*
 * Binds the cost-type pick layout's views to typed fields. inflate builds the view tree from
 * activity_cost_type_pick and passes the root to bind, which looks up five child views by id in a
 * fixed order and keeps them with the root. Either all five are found and a binding is returned,
 * or a NullPointerException naming the first missing id is thrown, so callers never get a partly
 * filled binding.
 */
package com.rensarix.fino.flow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.fino.base.view.BaseRecyclerView;
import com.rensarix.fino.base.view.CustomSearchView;
import com.rensarix.fino.flow.R;
import com.rensarix.fino.flow.view.CostBottomView;
import com.rensarix.fino.flow.view.CostTopView;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ActivityCostTypePickBinding implements ViewBinding {
  /**
   * Root view of the layout, returned by getRoot; it is typed as LinearLayout because bind casts
   * the inflated root to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CostBottomView cityPickLyBottomview;

  @NonNull
  public final CostTopView cityPickLyTopview;

  @NonNull
  public final LinearLayout lyContent;

  @NonNull
  public final CustomSearchView lySearch;

  @NonNull
  public final BaseRecyclerView searchRecyclerview;

  private ActivityCostTypePickBinding(@NonNull LinearLayout rootView,
      @NonNull CostBottomView cityPickLyBottomview, @NonNull CostTopView cityPickLyTopview,
      @NonNull LinearLayout lyContent, @NonNull CustomSearchView lySearch,
      @NonNull BaseRecyclerView searchRecyclerview) {
    this.rootView = rootView;
    this.cityPickLyBottomview = cityPickLyBottomview;
    this.cityPickLyTopview = cityPickLyTopview;
    this.lyContent = lyContent;
    this.lySearch = lySearch;
    this.searchRecyclerview = searchRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCostTypePickBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCostTypePickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // For any non-null inflater the instanceof test is false, so inflation goes through
    // XMLParseInstrumentation.inflate. Attaching is always passed as false here.
    View root = (!(inflater instanceof LayoutInflater) ? inflater.inflate(R.layout.activity_cost_type_pick, parent, false):XMLParseInstrumentation.inflate(inflater, R.layout.activity_cost_type_pick, parent, false));
    if (attachToParent) {
      // Attachment happens here rather than in the inflate call. With attachToParent true, a null
      // parent makes this call fail.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCostTypePickBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // A break from this block skips the constructor call and falls through to the error path. For
    // example, if ly_search is absent, id was just set to R.id.ly_search and the message names
    // that view.
    missingId: {
      id = R.id.city_pick_ly_bottomview;
      CostBottomView cityPickLyBottomview = ViewBindings.findChildViewById(rootView, id);
      if (cityPickLyBottomview == null) {
        break missingId;
      }

      id = R.id.city_pick_ly_topview;
      CostTopView cityPickLyTopview = ViewBindings.findChildViewById(rootView, id);
      if (cityPickLyTopview == null) {
        break missingId;
      }

      id = R.id.ly_content;
      LinearLayout lyContent = ViewBindings.findChildViewById(rootView, id);
      if (lyContent == null) {
        break missingId;
      }

      id = R.id.ly_search;
      CustomSearchView lySearch = ViewBindings.findChildViewById(rootView, id);
      if (lySearch == null) {
        break missingId;
      }

      id = R.id.search_recyclerview;
      BaseRecyclerView searchRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (searchRecyclerview == null) {
        break missingId;
      }

      return new ActivityCostTypePickBinding((LinearLayout) rootView, cityPickLyBottomview,
          cityPickLyTopview, lyContent, lySearch, searchRecyclerview);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
