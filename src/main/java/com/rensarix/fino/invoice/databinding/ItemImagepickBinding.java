/*
 * Wraps the item_imagepick layout, a LinearLayout holding one ImagePickerRecyclerView. inflate
 * creates the tree, and bind looks up the recycler and returns a binding that exposes it as
 * imagepickRecycler, with the root available through getRoot.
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
public final class ItemImagepickBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImagePickerRecyclerView imagepickRecycler;

  private ItemImagepickBinding(@NonNull LinearLayout rootView,
      @NonNull ImagePickerRecyclerView imagepickRecycler) {
    this.rootView = rootView;
    this.imagepickRecycler = imagepickRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImagepickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImagepickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.item_imagepick, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.item_imagepick, parent, false);
    }
    // parent may be null only when attachToParent is false; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImagepickBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only required child; if it is absent, id keeps this value and the error path
      // below names it in the NullPointerException message.
      id = R.id.imagepick_recycler;
      ImagePickerRecyclerView imagepickRecycler = ViewBindings.findChildViewById(rootView, id);
      if (imagepickRecycler == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout.
      return new ItemImagepickBinding((LinearLayout) rootView, imagepickRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
