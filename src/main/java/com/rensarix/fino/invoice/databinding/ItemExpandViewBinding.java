/*
 * Binds item_expand_view, whose root LinearLayout doubles as the lyContent field, plus two
 * TextViews found beneath it. inflate builds and optionally attaches the tree, and bind resolves
 * tv_name and then tv_title. The constructor stores the root twice, once as rootView and once as
 * lyContent.
 */
package com.rensarix.fino.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.fino.invoice.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ItemExpandViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lyContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public static ItemExpandViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExpandViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // Any non-null inflater fails this negated check, so the XMLParseInstrumentation branch does
    // the inflating.
    if (!(inflater instanceof LayoutInflater)) {
root = inflater.inflate(R.layout.item_expand_view, parent, false);
} else {
root = XMLParseInstrumentation.inflate(inflater, R.layout.item_expand_view, parent, false);
}
    // A true attachToParent requires a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private ItemExpandViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lyContent,
      @NonNull TextView tvName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.lyContent = lyContent;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemExpandViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // lyContent is never looked up: it is the root itself cast to LinearLayout, so it cannot be
      // missing, and getRoot() and lyContent return the same object; a root of another type throws
      // ClassCastException here.
      LinearLayout lyContent = (LinearLayout) rootView;

      TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tv_name);
      if (tvName == null) {
        id = R.id.tv_name;
        break missingId;
      }

      // tv_title is checked only after tv_name is found, so with both absent the exception names
      // tv_name.
      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        id = R.id.tv_title;
        break missingId;
      }

      return new ItemExpandViewBinding((LinearLayout) rootView, lyContent, tvName, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
