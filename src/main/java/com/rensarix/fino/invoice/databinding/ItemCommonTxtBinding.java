/*
 * Binds the item_common_txt layout: the inflate overloads build the view tree, bind looks up its
 * one required child, and the private constructor stores the root and that child. Control always
 * runs inflate, then bind, then the constructor, and a missing child ends in an exception rather
 * than a binding holding a null field.
 */
package com.rensarix.fino.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.fino.invoice.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ItemCommonTxtBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public static ItemCommonTxtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonTxtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // For any non-null inflater this test is false, so the else branch runs and inflates through
    // XMLParseInstrumentation; both branches pass false so inflation itself never attaches to
    // parent.
    if (!(inflater instanceof LayoutInflater)) {
root = inflater.inflate(R.layout.item_common_txt, parent, false);
} else {
root = XMLParseInstrumentation.inflate(inflater, R.layout.item_common_txt, parent, false);
}
    // attachToParent true requires a non-null parent, otherwise addView throws a
    // NullPointerException.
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

  private ItemCommonTxtBinding(@NonNull LinearLayout rootView, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemCommonTxtBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches below rootView; a null result records the id and breaks out of
      // the labelled block to the throw.
      TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tv_name);
      if (tvName == null) {
        id = R.id.tv_name;
        break missingId;
      }

      return new ItemCommonTxtBinding((LinearLayout) rootView, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
