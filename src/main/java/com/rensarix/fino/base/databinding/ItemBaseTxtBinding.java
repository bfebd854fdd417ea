/*
 * Inflates the item_base_txt layout and exposes its LinearLayout root plus an ImageView and a
 * TextView looked up by id. Each inflate path ends in bind, which either returns a binding with
 * both views present or throws with the name of the missing id.
 */
package com.rensarix.fino.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.fino.base.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ItemBaseTxtBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvName;

  private ItemBaseTxtBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBaseTxtBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is returned without being attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBaseTxtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = null;
    // The parent goes to the inflate call but attach is false; when the caller asks for attaching,
    // it happens afterwards through addView.
    if((inflater instanceof LayoutInflater)){
      root = XMLParseInstrumentation.inflate((LayoutInflater)inflater, R.layout.item_base_txt, parent, false);
    }else{
      root = inflater.inflate(R.layout.item_base_txt, parent, false);
    }
    // Needs a non-null parent when true, otherwise addView throws NullPointerException.
    if (attachToParent) {
      (parent).addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBaseTxtBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run iv_icon first, then tv_name, so when both are missing the error names iv_icon.
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new ItemBaseTxtBinding((LinearLayout) rootView, ivIcon, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
