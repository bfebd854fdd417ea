/*
 * Binds item_tablerow_label_txt, whose only required child is a TextView label. inflate builds the
 * tree, and bind looks up tv_label. bind returns a holder with the ConstraintLayout root and that
 * TextView, or throws a NullPointerException with the id's resource name when the label is absent.
 */
package com.rensarix.fino.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.fino.user.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ItemTablerowLabelTxtBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvLabel;

  private ItemTablerowLabelTxtBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTablerowLabelTxtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTablerowLabelTxtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
      int layoutId = R.layout.item_tablerow_label_txt;
      // Any non-null LayoutInflater fails this negated instanceof test, so the
      // XMLParseInstrumentation branch does the inflating.
      if (!(inflater instanceof LayoutInflater)) {
          root = inflater.inflate(layoutId, parent, false);
      } else {
          root = XMLParseInstrumentation.inflate(inflater, layoutId, parent, false);
      }
      // Attaching happens here and not in the inflate call, which always passes false. If
      // attachToParent is true and parent is null, addView throws.
      if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTablerowLabelTxtBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other type throws
      // ClassCastException here, after the label was already found.
      return new ItemTablerowLabelTxtBinding((ConstraintLayout) rootView, tvLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
