/*
 * Wraps the activity_edit_invoice layout, whose root must be a ConstraintLayout holding a
 * FrameLayout with id ly_content. inflate builds the view tree, optionally adds it to a parent,
 * then hands the root to bind. bind resolves the child and returns an instance holding both views.
 * bind can also be called directly on a tree inflated elsewhere, as long as it meets the same two
 * conditions.
 */
package com.rensarix.fino.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.fino.invoice.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ActivityEditInvoiceBinding implements ViewBinding {

  @androidx.annotation.NonNull
  private final ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final FrameLayout lyContent;

  @androidx.annotation.NonNull
  public static ActivityEditInvoiceBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // A null parent with false means the root gets no parent layout params, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ActivityEditInvoiceBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parameter type is LayoutInflater, so the instanceof test holds for any non-null
    // inflater, and the tree is built by XMLParseInstrumentation.inflate; attach is passed as
    // false so that adding to parent happens only below.
    View root = (!(inflater instanceof LayoutInflater))?inflater.inflate(R.layout.activity_edit_invoice, parent, false):XMLParseInstrumentation.inflate(inflater, R.layout.activity_edit_invoice, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent; the
      // one-argument inflate never gets here.
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ActivityEditInvoiceBinding bind(@androidx.annotation.NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.ly_content;
      FrameLayout lyContent = ViewBindings.findChildViewById(rootView, id);
      if (lyContent == null) {
        break missingId;
      }

      // The cast makes a root of any other type fail with ClassCastException instead of the
      // missing-view error.
      return new ActivityEditInvoiceBinding((ConstraintLayout) rootView, lyContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private ActivityEditInvoiceBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
      @androidx.annotation.NonNull FrameLayout lyContent) {
    this.rootView = rootView;
    this.lyContent = lyContent;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
