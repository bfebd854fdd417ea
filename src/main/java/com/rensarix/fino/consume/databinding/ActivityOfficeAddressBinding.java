/*
 * Wraps the office address screen layout in a typed holder. inflate loads
 * R.layout.activity_office_address and passes the root to bind, which finds the top bar, list, two
 * text views and search view by id. bind either returns an instance with every field filled or
 * throws naming the first id it could not find. The constructor is private, so bind is the only
 * way to create an instance, and each view reference stays fixed for the life of the binding.
 */
package com.rensarix.fino.consume.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.fino.base.view.BaseRecyclerView;
import com.rensarix.fino.base.view.CustomSearchView;
import com.rensarix.fino.consume.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ActivityOfficeAddressBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same view handed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout lyTopView;

  @NonNull
  public final BaseRecyclerView recyclerView;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final CustomSearchView viewSearch;

  private ActivityOfficeAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout lyTopView, @NonNull BaseRecyclerView recyclerView,
      @NonNull TextView tvLocation, @NonNull TextView tvTips,
      @NonNull CustomSearchView viewSearch) {
    this.rootView = rootView;
    this.lyTopView = lyTopView;
    this.recyclerView = recyclerView;
    this.tvLocation = tvLocation;
    this.tvTips = tvTips;
    this.viewSearch = viewSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOfficeAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment, so the root view gets no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOfficeAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    int layoutId = R.layout.activity_office_address;
    // A non-null inflater always passes this instanceof test, so normal calls inflate through
    // XMLParseInstrumentation.inflate; both paths pass false, leaving attachment to the step
    // below.
    if (!(inflater instanceof LayoutInflater)) {
      root= inflater.inflate(layoutId, parent, false);
    } else {
      root= XMLParseInstrumentation.inflate(inflater, layoutId, parent, false);
    }
    // When attachToParent is true, parent must be non-null or addView throws; the view is added to
    // the parent before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOfficeAddressBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still holding the id that failed. For
    // example, if tv_location is absent, tv_tips and view_search are never searched and the error
    // names tv_location.
    missingId: {
      id = R.id.ly_top_view;
      ConstraintLayout lyTopView = ViewBindings.findChildViewById(rootView, id);
      if (lyTopView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      BaseRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.view_search;
      CustomSearchView viewSearch = ViewBindings.findChildViewById(rootView, id);
      if (viewSearch == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new ActivityOfficeAddressBinding((ConstraintLayout) rootView, lyTopView, recyclerView,
          tvLocation, tvTips, viewSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
