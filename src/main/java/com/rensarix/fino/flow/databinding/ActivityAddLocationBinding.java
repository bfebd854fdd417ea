/*
 * Binds the views of the add-location layout to typed fields. inflate builds the view tree and
 * hands it to bind, which looks up the list, the map view and the search view by id and wraps them
 * with the root. The fields are set only in the private constructor, so a binding always holds
 * every required view or is never created.
 */
package com.rensarix.fino.flow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.TextureMapView;
import com.rensarix.fino.base.view.CustomSearchView;
import com.rensarix.fino.flow.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ActivityAddLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextureMapView textureMapView;

  @NonNull
  public final CustomSearchView viewsearch;

  private ActivityAddLocationBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerview, @NonNull TextureMapView textureMapView,
      @NonNull CustomSearchView viewsearch) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
    this.textureMapView = textureMapView;
    this.viewsearch = viewsearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is declared as LayoutInflater, so for any non-null inflater the test is false
    // and inflation goes through XMLParseInstrumentation.inflate. The parent only supplies layout
    // params here, and attaching is left to the step below.
    View root = (!(inflater instanceof LayoutInflater) ? inflater.inflate(R.layout.activity_add_location, parent, false):XMLParseInstrumentation.inflate(inflater, R.layout.activity_add_location, parent, false));
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddLocationBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each lookup runs in order, and the first null result breaks out of this block with id still
    // naming that view. For example, a missing map view leaves id at R.id.textureMapView, and the
    // exception names it.
    missingId: {
      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.textureMapView;
      TextureMapView textureMapView = ViewBindings.findChildViewById(rootView, id);
      if (textureMapView == null) {
        break missingId;
      }

      id = R.id.viewsearch;
      CustomSearchView viewsearch = ViewBindings.findChildViewById(rootView, id);
      if (viewsearch == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout.
      return new ActivityAddLocationBinding((LinearLayout) rootView, recyclerview, textureMapView,
          viewsearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
