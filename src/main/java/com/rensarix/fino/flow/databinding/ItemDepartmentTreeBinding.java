/*
 * Binds the item_department_tree layout. inflate produces the view tree, and bind gathers the
 * group text view, the name text view and a line view from it by ID, holding them with the
 * ConstraintLayout root. The three lookups run in a fixed order. The first one that finds nothing
 * ends binding with an exception naming that ID.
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
public final class ItemDepartmentTreeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvGroup;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View viewLine;

  private ItemDepartmentTreeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvGroup,
      @NonNull TextView tvName, @NonNull View viewLine) {
    this.rootView = rootView;
    this.tvGroup = tvGroup;
    this.tvName = tvName;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDepartmentTreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDepartmentTreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is handed to the inflater only with an attach flag of false; when attaching is asked
    // for, it is done separately below.
    View root = !(inflater instanceof LayoutInflater) ? inflater.inflate(R.layout.item_department_tree, parent, false) : XMLParseInstrumentation.inflate(inflater, R.layout.item_department_tree, parent, false);
    // A null parent with attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDepartmentTreeBinding bind(@NonNull View rootView) {
    int id;
    // On success the code returns from inside this labeled block, so the code after it runs only
    // after a break for a missing view.
    missingId: {
      id = R.id.tv_group;
      TextView tvGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvGroup == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // If view_line is the only missing view, the two text views were found but are discarded,
      // and the message names view_line.
      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new ItemDepartmentTreeBinding((ConstraintLayout) rootView, tvGroup, tvName, viewLine);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
