/*
 * Binds item_filter_tag, whose ConstraintLayout root is also exposed as lyContent, together with
 * one TextView beneath it. inflate builds and optionally attaches the tree, then bind resolves
 * tv_name and builds the holder. bind throws with the id's name if tv_name is absent.
 */
package com.rensarix.fino.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.fino.invoice.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ItemFilterTagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout lyContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public static ItemFilterTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // For a non-null inflater this negated check fails, so the XMLParseInstrumentation branch
    // inflates without attaching.
    if (!(inflater instanceof LayoutInflater)) {
root = inflater.inflate(R.layout.item_filter_tag, parent, false);
} else {
root = XMLParseInstrumentation.inflate(inflater, R.layout.item_filter_tag, parent, false);
}
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private ItemFilterTagBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout lyContent, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.lyContent = lyContent;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemFilterTagBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // lyContent is the root cast to ConstraintLayout, not a looked-up child, so it cannot be
      // missing, but a root of another type throws ClassCastException here.
      ConstraintLayout lyContent = (ConstraintLayout) rootView;

      TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tv_name);
      if (tvName == null) {
        id = R.id.tv_name;
        break missingId;
      }

      // Both rootView and lyContent receive the same object, so changes made through one show
      // through the other.
      return new ItemFilterTagBinding((ConstraintLayout) rootView, lyContent, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
