/*
 * Binds the search layout, whose LinearLayout root holds a ClearEditText, to typed fields. inflate
 * creates the tree and hands it to bind, which finds the text field by id and returns the holder,
 * or throws with the missing id's name.
 */
package com.rensarix.fino.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.fino.base.R;
import com.rensarix.fino.base.view.ClearEditText;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class LayoutSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditText query;

  @NonNull
  public final LinearLayout searchRoot;

  @NonNull
  public static LayoutSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // Any non-null inflater passes the instanceof test, so the instrumented inflate runs, with
    // attachToRoot false in both branches.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.layout_search, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.layout_search, parent, false);
    }
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  private LayoutSearchBinding(@NonNull LinearLayout rootView, @NonNull ClearEditText query,
      @NonNull LinearLayout searchRoot) {
    this.rootView = rootView;
    this.query = query;
    this.searchRoot = searchRoot;
  }

  @NonNull
  public static LayoutSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The query lookup runs before the root cast, so a missing query is reported by name even if
      // the root type is also wrong.
      id = R.id.query;
      ClearEditText query = (ClearEditText) ViewBindings.findChildViewById(rootView, id);
      if (query == null) {
        break missingId;
      }

      // searchRoot is the root itself, taken by cast because findChildViewById only searches below
      // rootView. rootView and searchRoot therefore refer to the same LinearLayout.
      LinearLayout searchRoot = (LinearLayout) rootView;

      return new LayoutSearchBinding((LinearLayout) rootView, query, searchRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
