/*
 * Binds the item_flow_common_text layout, whose root is a ConstraintLayout holding a name text and
 * a line view. inflate creates the view tree and passes its root to bind. bind finds both children
 * by ID and wraps them with the root. bind throws NullPointerException naming the first missing
 * ID, so a returned binding always holds both views.
 */
package com.rensarix.fino.flow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.fino.flow.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ItemFlowCommonTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View viewLine;

  private ItemFlowCommonTextBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvName,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFlowCommonTextBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root is left for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlowCommonTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null inflater this always takes the XMLParseInstrumentation branch. Attaching is
    // never done by the inflater because false is passed.
    View root = !(inflater instanceof LayoutInflater) ? inflater.inflate(R.layout.item_flow_common_text, parent, false) : XMLParseInstrumentation.inflate(inflater, R.layout.item_flow_common_text, parent, false);
    // Requires a non-null parent when attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlowCommonTextBinding bind(@NonNull View rootView) {
    int id;
    // tv_name is searched before view_line, so if both are missing the error names tv_name.
    missingId: {
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemFlowCommonTextBinding((ConstraintLayout) rootView, tvName, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
