/*
 * Binds the city_list layout: inflate produces a detached tree and optionally attaches it, then
 * bind finds the one required list under a LinearLayout root and returns an immutable holder, or
 * throws a NullPointerException naming the list's id when it is missing.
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
import com.rensarix.fino.flow.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

/**
 * The root here is a LinearLayout, so getRoot returns that type, and the holder has a single child
 * field.
 */
@Instrumented
public final class CityListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseRecyclerView cityRecyclerview;

  private CityListBinding(@NonNull LinearLayout rootView,
      @NonNull BaseRecyclerView cityRecyclerview) {
    this.rootView = rootView;
    this.cityRecyclerview = cityRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CityListBinding inflate(@NonNull LayoutInflater inflater) {
    // No container is passed and nothing is attached, so the caller places the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CityListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root;
    // attachToRoot is always false, and parent serves only for layout params. Any non-null
    // inflater takes the XMLParseInstrumentation branch.
    root = ((inflater instanceof LayoutInflater) ? XMLParseInstrumentation.inflate((LayoutInflater)inflater, com.rensarix.fino.flow.R.layout.city_list, parent, false) : inflater.inflate(com.rensarix.fino.flow.R.layout.city_list, parent, false));

    if (attachToParent) {
      // A true attachToParent with a null parent throws at this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CityListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.city_recyclerview;
      // Searched among rootView's descendants only, and a view with this id that is not a
      // BaseRecyclerView throws ClassCastException on assignment.
      BaseRecyclerView cityRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (cityRecyclerview == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, and any other type throws
      // ClassCastException.
      return new CityListBinding((LinearLayout) rootView, cityRecyclerview);
    }
    // With one lookup, the only id that can reach this line is R.id.city_recyclerview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
