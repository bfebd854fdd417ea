/*
 * Binds the item_index_card_foot layout, which exposes no child views, so the holder carries only
 * its ConstraintLayout root. inflate creates the tree, optionally adds it to the parent and passes
 * it to bind, which needs no id lookups.
 */
package com.rensarix.fino.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rensarix.fino.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ItemIndexCardFootBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemIndexCardFootBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIndexCardFootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIndexCardFootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = (!(inflater instanceof LayoutInflater))?inflater.inflate(R.layout.item_index_card_foot, parent, false):XMLParseInstrumentation.inflate(inflater, R.layout.item_index_card_foot, parent, false);
    // A true attachToParent needs a non-null parent, since the root is added with addView after
    // inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndexCardFootBinding bind(@NonNull View rootView) {
    // With no children to look up, this null check is the only validation. A non-null root that is
    // not a ConstraintLayout fails at the cast below with ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemIndexCardFootBinding((ConstraintLayout) rootView);
  }
}
