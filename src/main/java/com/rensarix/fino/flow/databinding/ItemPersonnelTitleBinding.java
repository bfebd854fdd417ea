/*
 * Wraps the item_personnel_title layout, whose root is itself a TextView, so the holder carries
 * only that root and looks up no children.
 */
package com.rensarix.fino.flow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rensarix.fino.flow.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ItemPersonnelTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemPersonnelTitleBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonnelTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonnelTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null inflater always passes the instanceof test and takes the XMLParseInstrumentation
    // branch, inflating without attaching.
    View root = !(inflater instanceof LayoutInflater) ? inflater.inflate(R.layout.item_personnel_title, parent, false) : XMLParseInstrumentation.inflate(inflater, R.layout.item_personnel_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonnelTitleBinding bind(@NonNull View rootView) {
    // Even with the @NonNull annotation, a null view is rejected explicitly with a
    // NullPointerException whose message is just "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException when the inflated root is not a TextView.
    return new ItemPersonnelTitleBinding((TextView) rootView);
  }
}
