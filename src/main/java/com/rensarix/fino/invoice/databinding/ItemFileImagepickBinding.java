/*
 * Binds item_file_imagepick, a LinearLayout wrapping a single ImagePickerRecyclerView, into a
 * holder exposing that view. inflate builds the tree and optionally adds it to a parent before
 * passing the root to bind. bind throws if imgpick_recycler is absent.
 */
package com.rensarix.fino.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.fino.invoice.R;
import com.rensarix.fino.invoice.view.ImagePickerRecyclerView;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ItemFileImagepickBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImagePickerRecyclerView imgpickRecycler;

  @NonNull
  public static ItemFileImagepickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFileImagepickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // For a non-null inflater the else branch runs, inflating through XMLParseInstrumentation
    // without attaching.
    if (!(inflater instanceof LayoutInflater)) {
root = inflater.inflate(R.layout.item_file_imagepick, parent, false);
} else {
root = XMLParseInstrumentation.inflate(inflater, R.layout.item_file_imagepick, parent, false);
}
    // addView here needs a non-null parent whenever attachToParent is true.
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

  private ItemFileImagepickBinding(@NonNull LinearLayout rootView,
      @NonNull ImagePickerRecyclerView imgpickRecycler) {
    this.rootView = rootView;
    this.imgpickRecycler = imgpickRecycler;
  }

  @NonNull
  public static ItemFileImagepickBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The generic result is assigned straight to ImagePickerRecyclerView, so a view of another
      // class under this id throws ClassCastException at this assignment instead of the
      // missing-view exception.
      ImagePickerRecyclerView imgpickRecycler = ViewBindings.findChildViewById(rootView, R.id.imgpick_recycler);
      if (imgpickRecycler == null) {
        id = R.id.imgpick_recycler;
        break missingId;
      }

      // Casting the root throws ClassCastException if bind receives something other than a
      // LinearLayout.
      return new ItemFileImagepickBinding((LinearLayout) rootView, imgpickRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
