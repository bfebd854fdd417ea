/*
 * Binds the item_consumer_btn layout, a LinearLayout root holding one tv_name TextView. inflate
 * turns the layout into a view tree, optionally adds it to a parent, and passes the root to bind.
 * bind finds tv_name and builds the binding, or throws naming the ID when it is absent.
 */
package com.rensarix.fino.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.fino.user.R;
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConsumerBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflater is declared a LayoutInflater, so for any non-null inflater the instrumented inflate
    // runs; it never attaches.
    View root = !(inflater instanceof LayoutInflater)
        ? inflater.inflate(R.layout.item_consumer_btn, parent, false)
        : XMLParseInstrumentation.inflate(inflater, R.layout.item_consumer_btn, parent, false);
    // parent must be non-null here whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConsumerBtnBinding bind(@NonNull View rootView) {

    // With a single child, a failure here always names tv_name. The LinearLayout cast below
    // assumes the layout's root is a LinearLayout.
    int id;
    missingId: {
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemConsumerBtnBinding((LinearLayout) rootView, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
