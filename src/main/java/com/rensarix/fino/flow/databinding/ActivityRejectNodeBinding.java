/*
 * Binds the activity_reject_node layout: inflate creates the detached tree and may attach it, then
 * bind finds the single required list and returns an immutable holder, or throws a
 * NullPointerException naming the list's id if the layout lacks it.
 */
package com.rensarix.fino.flow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.fino.base.view.BaseRecyclerView;
import com.rensarix.fino.flow.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

/**
 * Holds only the ConstraintLayout root and the one list, and the private constructor leaves bind
 * as the sole factory.
 */
@Instrumented
public final class ActivityRejectNodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BaseRecyclerView recyclerView;

  private ActivityRejectNodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull BaseRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRejectNodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no container and no attaching, so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRejectNodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // The inflater never attaches the tree itself because attachToRoot is false. A non-null
    // inflater always passes the instanceof check and goes through XMLParseInstrumentation.
    root = ((inflater instanceof LayoutInflater) ? XMLParseInstrumentation.inflate((LayoutInflater)inflater, com.rensarix.fino.flow.R.layout.activity_reject_node, parent, false) : inflater.inflate(com.rensarix.fino.flow.R.layout.activity_reject_node, parent, false));

    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this line throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRejectNodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.recyclerView;
      // Found only among rootView's descendants, so the root's own id cannot satisfy this lookup.
      BaseRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout, and any other type throws
      // ClassCastException.
      return new ActivityRejectNodeBinding((ConstraintLayout) rootView, recyclerView);
    }
    // With a single lookup, id here is always R.id.recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
