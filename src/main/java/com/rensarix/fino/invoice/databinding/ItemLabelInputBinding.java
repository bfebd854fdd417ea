/*
 * Binds the layout R.layout.item_label_input, a ConstraintLayout root holding one
 * AppCompatEditText. inflate creates the tree and attaches it only on request. bind then requires
 * et_content to be present and exposes it as a final field for callers to read from or write to.
 */
package com.rensarix.fino.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.fino.invoice.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ItemLabelInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etContent;

  private ItemLabelInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etContent) {
    this.rootView = rootView;
    this.etContent = etContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLabelInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLabelInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    (root) = ((!(inflater instanceof LayoutInflater))?inflater.inflate(R.layout.item_label_input, parent, false):XMLParseInstrumentation.inflate(inflater, R.layout.item_label_input, parent, false));
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLabelInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only lookup, so any missing-view exception from this bind names et_content.
      id = R.id.et_content;
      // The cast needs the view under et_content to be an AppCompatEditText, not just any
      // EditText, or a ClassCastException is thrown.
      AppCompatEditText etContent = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      // The root cast fails if the layout's root is not a ConstraintLayout.
      return new ItemLabelInputBinding((ConstraintLayout) rootView, etContent);
    }
    // Reached only when et_content was not found; the resource name of that id completes the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
