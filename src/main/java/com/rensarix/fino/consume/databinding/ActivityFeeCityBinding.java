/*
 * Gives typed access to the views of the activity_fee_city layout: three BaseRecyclerViews for the
 * city group, city list and city search, the view_city LinearLayout, and a CustomSearchView.
 * inflate builds the view tree and passes its root to bind. bind checks the five IDs in the order
 * rv_city_group, rv_city_list, rv_city_search, view_city, view_search, and stops at the first
 * missing one with an exception that names it; otherwise it returns a binding whose root is a
 * LinearLayout.
 */
package com.rensarix.fino.consume.databinding;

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
import com.rensarix.fino.consume.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ActivityFeeCityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three recycler views are separate fields and separate views, each found by its own ID.
   */
  @NonNull
  public final BaseRecyclerView rvCityGroup;

  @NonNull
  public final BaseRecyclerView rvCityList;

  @NonNull
  public final BaseRecyclerView rvCitySearch;

  /**
   * A LinearLayout with its own ID inside the root LinearLayout; it is distinct from rootView.
   */
  @NonNull
  public final LinearLayout viewCity;

  @NonNull
  public final CustomSearchView viewSearch;

  @NonNull
  public static ActivityFeeCityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeeCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; attaching happens only through the addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = XMLParseInstrumentation.inflate(inflater, R.layout.activity_fee_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeeCityBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null breaks out of this block, leaving id set to the ID that
    // failed.
    missingId: {
      id = R.id.rv_city_group;
      BaseRecyclerView rvCityGroup = ViewBindings.findChildViewById(rootView, id);
      if (rvCityGroup == null) {
        break missingId;
      }

      id = R.id.rv_city_list;
      BaseRecyclerView rvCityList = ViewBindings.findChildViewById(rootView, id);
      if (rvCityList == null) {
        break missingId;
      }

      id = R.id.rv_city_search;
      BaseRecyclerView rvCitySearch = ViewBindings.findChildViewById(rootView, id);
      if (rvCitySearch == null) {
        break missingId;
      }

      id = R.id.view_city;
      LinearLayout viewCity = ViewBindings.findChildViewById(rootView, id);
      if (viewCity == null) {
        break missingId;
      }

      id = R.id.view_search;
      CustomSearchView viewSearch = ViewBindings.findChildViewById(rootView, id);
      if (viewSearch == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast requires the layout's top element to
      // be a LinearLayout.
      return new ActivityFeeCityBinding((LinearLayout) rootView, rvCityGroup, rvCityList,
          rvCitySearch, viewCity, viewSearch);
    }
    // For example, if the three recycler views are found but view_city is not, id is
    // R.id.view_city and the exception message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Private, so bind is the only way to build one, and it passes only references it has checked
   * for null.
   */
  private ActivityFeeCityBinding(@NonNull LinearLayout rootView,
      @NonNull BaseRecyclerView rvCityGroup, @NonNull BaseRecyclerView rvCityList,
      @NonNull BaseRecyclerView rvCitySearch, @NonNull LinearLayout viewCity,
      @NonNull CustomSearchView viewSearch) {
    this.rootView = rootView;
    this.rvCityGroup = rvCityGroup;
    this.rvCityList = rvCityList;
    this.rvCitySearch = rvCitySearch;
    this.viewCity = viewCity;
    this.viewSearch = viewSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root with its concrete LinearLayout type.
    return rootView;
  }
}
