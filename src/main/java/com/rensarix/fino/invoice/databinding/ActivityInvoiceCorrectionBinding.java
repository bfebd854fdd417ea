/*
 * Wraps the activity_invoice_correction layout: a ConstraintLayout root holding one FrameLayout
 * with id ly_content. inflate builds the tree, optionally adds it to a parent, and then calls
 * bind. bind finds that child or throws naming its id.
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
public final class ActivityInvoiceCorrectionBinding implements ViewBinding {

  @androidx.annotation.NonNull
  private final ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final FrameLayout lyContent;

  @androidx.annotation.NonNull
  public static ActivityInvoiceCorrectionBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    // With a null parent and false, the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ActivityInvoiceCorrectionBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // For a non-null inflater the instanceof test is always true, so inflation runs through
    // XMLParseInstrumentation.inflate with attach false; attaching, if asked for, follows.
    View root = (!(inflater instanceof LayoutInflater))?inflater.inflate(R.layout.activity_invoice_correction, parent, false):XMLParseInstrumentation.inflate(inflater, R.layout.activity_invoice_correction, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ActivityInvoiceCorrectionBinding bind(@androidx.annotation.NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      // This is the only required child, so a missing ly_content is the one case in which the
      // exception below is thrown.
      id = R.id.ly_content;
      FrameLayout lyContent = ViewBindings.findChildViewById(rootView, id);
      if (lyContent == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new ActivityInvoiceCorrectionBinding((ConstraintLayout) rootView, lyContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name in the message, such as one ending in id/ly_content, identifies which
    // layout id was absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private ActivityInvoiceCorrectionBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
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
