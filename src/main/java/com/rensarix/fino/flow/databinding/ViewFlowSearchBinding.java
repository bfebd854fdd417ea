/*
 * Binds the flow search layout, whose root LinearLayout holds a ClearEditText with ID query.
 * inflate builds the view tree, and bind checks that the query view exists, throwing with its
 * resource name if it does not, then returns a binding over it.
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

import com.rensarix.fino.base.view.ClearEditText;
import com.rensarix.fino.flow.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ViewFlowSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditText query;

  @NonNull
  public final LinearLayout searchRoot;

  private ViewFlowSearchBinding(@NonNull final LinearLayout rootView,
                                @NonNull final ClearEditText query,
                                @NonNull final LinearLayout searchRoot) {
    this.rootView = rootView;
    this.query = query;
    this.searchRoot = searchRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFlowSearchBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFlowSearchBinding inflate(@NonNull final LayoutInflater inflater,
                                              @Nullable final ViewGroup parent,
                                              final boolean attachToParent) {
    View root;
    // Since inflater is declared as LayoutInflater, any non-null inflater fails this negated test
    // and is inflated through XMLParseInstrumentation.inflate.
    if (! (  inflater  instanceof LayoutInflater  )) {
        root = inflater.inflate(R.layout.view_flow_search, parent, false);
    } else {
        root = XMLParseInstrumentation.inflate(inflater, R.layout.view_flow_search, parent, false);
    }
    // parent must be non-null whenever attachToParent is true; the inflate call always passes
    // false, so root is the layout's own view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFlowSearchBinding bind(@NonNull final View root) {
    int id;
    missingId: {
      id = R.id.query;
      ClearEditText query = ViewBindings.findChildViewById(root, id);
      if (query == null) {
        break missingId;
      }

      // searchRoot is the layout root itself, not a looked-up child, so it needs no ID check; the
      // cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout searchRoot = (LinearLayout) root;

      // The same view is passed as both rootView and searchRoot, so getRoot() and the searchRoot
      // field return one object.
      return new ViewFlowSearchBinding(searchRoot, query, searchRoot);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
