/*
 * Wraps the item_image_viewpager layout, whose root is itself a PhotoDraweeView, so the binding
 * holds no child views; inflate builds the tree, and bind only checks the root and casts it.
 */
package com.rensarix.fino.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rensarix.fino.invoice.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

import me.relex.photodraweeview.PhotoDraweeView;

@Instrumented
public final class ItemImageViewpagerBinding implements ViewBinding {
  @NonNull
  private final PhotoDraweeView rootView;

  private ItemImageViewpagerBinding(@NonNull PhotoDraweeView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public PhotoDraweeView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.item_image_viewpager, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.item_image_viewpager, parent, false);
    }
    // With attachToParent true the parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageViewpagerBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView"; a non-null root of another class fails
    // at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemImageViewpagerBinding((PhotoDraweeView) rootView);
  }
}
