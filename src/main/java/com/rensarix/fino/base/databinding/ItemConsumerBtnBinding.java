/*
 * Inflates the item_consumer_btn layout and binds its single TextView beneath a LinearLayout root.
 * With only one lookup, bind checks the result directly instead of using a labeled block. It fails
 * the same way as the other bindings, with a NullPointerException naming the missing id.
 */
package com.rensarix.fino.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
public final class ItemConsumerBtnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  private ItemConsumerBtnBinding(@NonNull LinearLayout rootView, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConsumerBtnBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; a caller that wants it in a container must add it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConsumerBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = null;
    // Non-null inflaters take this branch, and the view is never attached during inflation.
    if((inflater instanceof LayoutInflater)){
      root = XMLParseInstrumentation.inflate((LayoutInflater)inflater, R.layout.item_consumer_btn, parent, false);
    }else{
      root = inflater.inflate(R.layout.item_consumer_btn, parent, false);
    }
    // A true flag requires a non-null parent.
    if (attachToParent) {
      (parent).addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConsumerBtnBinding bind(@NonNull View rootView) {
    // tv_name is searched among the root's children and their descendants, not on the root view
    // itself.
    int id = R.id.tv_name;
    TextView tvName = ViewBindings.findChildViewById(rootView, id);
    if (tvName == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if rootView is not a LinearLayout.
    return new ItemConsumerBtnBinding((LinearLayout) rootView, tvName);
  }
}
