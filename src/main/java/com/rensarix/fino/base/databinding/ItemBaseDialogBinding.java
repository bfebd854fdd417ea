/*
 * Inflates the item_base_dialog layout and holds typed references to its ConstraintLayout root and
 * four child views found by id. Both inflate overloads lead into bind, which does every view
 * lookup. A binding therefore either has all its fields set or is never built. The object keeps no
 * other state: callers reach the views through the public final fields and the root through
 * getRoot.
 */
package com.rensarix.fino.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.fino.base.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ItemBaseDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout lyContent;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  private ItemBaseDialogBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout lyContent,
      @NonNull TextView tvCancel, @NonNull TextView tvTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.lyContent = lyContent;
    this.tvCancel = tvCancel;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBaseDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root comes back detached and is not added to any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBaseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = null;
    // Any non-null inflater passes this test, so inflation goes through
    // XMLParseInstrumentation.inflate. Attaching is always false here and is done below instead.
    if((inflater instanceof LayoutInflater)){
      root = XMLParseInstrumentation.inflate((LayoutInflater)inflater, R.layout.item_base_dialog, parent, false);
    }else{
      root = inflater.inflate(R.layout.item_base_dialog, parent, false);
    }
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      (parent).addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBaseDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ly_content;
      LinearLayout lyContent = ViewBindings.findChildViewById(rootView, id);
      if (lyContent == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a ConstraintLayout.
      return new ItemBaseDialogBinding((ConstraintLayout) rootView, lyContent, tvCancel, tvTitle,
          viewLine);
    }
    // id still holds the lookup that failed. For example, if tv_cancel is absent, lyContent was
    // already found, id equals R.id.tv_cancel, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
