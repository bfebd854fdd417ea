/*
 * Gives typed access to the views of the add-label layout. inflate expands the layout, optionally
 * attaches it to a parent, and passes the root to bind. bind looks up each required child by id in
 * a fixed order and builds the object only when all five are found. Every public field is
 * therefore non-null, and a layout lacking any child fails with a NullPointerException instead of
 * producing a partial binding.
 */
package com.rensarix.fino.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
public final class ActivityAddLabelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etLabel;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  private ActivityAddLabelBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etLabel, @NonNull TextView tvDesc, @NonNull TextView tvSave,
      @NonNull TextView tvTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.etLabel = etLabel;
    this.tvDesc = tvDesc;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root is not given layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // For any non-null inflater the instanceof test holds, so the instrumentation helper does the
    // inflation; attachToRoot is always passed as false, and attaching is done separately below.
    if (!(inflater instanceof LayoutInflater)) {
                  root = inflater.inflate(R.layout.activity_add_label, parent, false);
              } else {
                  root = XMLParseInstrumentation.inflate(inflater, R.layout.activity_add_label, parent, false);
              }
    // A non-null parent is required when attachToParent is true. The root is added before bind
    // runs, so if bind then throws, the view stays attached.
    if (attachToParent) {
                      parent.addView(root);
                  }
    return bind(root);
  }

  @NonNull
  public static ActivityAddLabelBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    missingId: {
      id = R.id.et_label;
      AppCompatEditText etLabel = ViewBindings.findChildViewById(rootView, id);
      if (etLabel == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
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

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all five lookups have succeeded.
      return new ActivityAddLabelBinding((ConstraintLayout) rootView, etLabel, tvDesc, tvSave,
          tvTitle, viewLine);
    }
    // id still holds the last id tried. For example, if tv_save is absent, the message names
    // tv_save and tv_title and view_line are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
