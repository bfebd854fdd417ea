/*
 * Binds the trip city layout: a search view above a list. inflate builds the views and calls bind,
 * which finds ly_search and then recyclerView under the root and stores them in final fields. A
 * missing view stops binding with an exception naming its id, so a returned instance always has
 * both references set.
 */
package com.rensarix.fino.consume.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
public final class ActivityTripCityBinding implements ViewBinding {
  /**
   * Private root returned through getRoot; it is the bind argument, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomSearchView lySearch;

  /**
   * Uses the recyclerView id, which the office address binding also uses; each bind searches only
   * under its own root, so the two layouts do not clash.
   */
  @NonNull
  public final BaseRecyclerView recyclerView;

  private ActivityTripCityBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomSearchView lySearch, @NonNull BaseRecyclerView recyclerView) {
    this.rootView = rootView;
    this.lySearch = lySearch;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTripCityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTripCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    int layoutId = R.layout.activity_trip_city;
    // With a non-null inflater, inflation goes through XMLParseInstrumentation.inflate, never
    // attaching to parent.
    if (!(inflater instanceof LayoutInflater)) {
      root= inflater.inflate(layoutId, parent, false);
    } else {
      root= XMLParseInstrumentation.inflate(inflater, layoutId, parent, false);
    }
    // attachToParent true requires a non-null parent; addView is called once, before binding.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTripCityBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // If ly_search is absent, the block exits at once, recyclerView is never searched, and
    // ly_search is reported.
    missingId: {
      id = R.id.ly_search;
      CustomSearchView lySearch = ViewBindings.findChildViewById(rootView, id);
      if (lySearch == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      BaseRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a ConstraintLayout.
      return new ActivityTripCityBinding((ConstraintLayout) rootView, lySearch, recyclerView);
    }
    // Turns the int id into a readable resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
