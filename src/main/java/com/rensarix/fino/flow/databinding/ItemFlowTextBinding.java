/*
 * Binds the item_flow_text layout, whose root is a LinearLayout. inflate creates the tree and bind
 * wraps it. Only the name text is looked up by ID. lyContent is the root itself, so it and getRoot
 * return the same object.
 */
package com.rensarix.fino.flow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.fino.flow.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ItemFlowTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by ID: bind assigns the root itself to this field.
   */
  @NonNull
  public final LinearLayout lyContent;

  @NonNull
  public final TextView tvName;

  private ItemFlowTextBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lyContent,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.lyContent = lyContent;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFlowTextBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and false, so the root is not placed in any container here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlowTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null inflater always goes through XMLParseInstrumentation.inflate, with an attach flag
    // of false.
    View root = !(inflater instanceof LayoutInflater) ? inflater.inflate(R.layout.item_flow_text, parent, false) : XMLParseInstrumentation.inflate(inflater, R.layout.item_flow_text, parent, false);
    // attachToParent true with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlowTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before tv_name is searched.
      LinearLayout lyContent = (LinearLayout) rootView;

      // tv_name is the only ID assigned, so any thrown message names it.
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemFlowTextBinding((LinearLayout) rootView, lyContent, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
