/*
 * Binds the dialog_action_loading layout, whose LinearLayout root holds an ImageView and a
 * TextView, and gives callers typed access to both. Each inflate overload ends in bind, which
 * requires both children to exist under the root. A binding is created only after every lookup
 * succeeds, so its public fields are never null.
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
public final class DialogActionLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivActionLoading;

  @NonNull
  public final TextView tvLoadTips;

  @NonNull
  public static DialogActionLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree; add getRoot() to a container to display it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogActionLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    int __res_id = R.layout.dialog_action_loading;
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(__res_id, parent, false);
    } else {
      root = com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation.inflate((LayoutInflater) inflater, __res_id, parent, false);
    }
    if (attachToParent) {
      // Only valid with a non-null parent; inflation itself never attaches, so this is the single
      // point where the root joins parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private DialogActionLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivActionLoading, @NonNull TextView tvLoadTips) {
    this.rootView = rootView;
    this.ivActionLoading = ivActionLoading;
    this.tvLoadTips = tvLoadTips;
  }

  @NonNull
  public static DialogActionLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run iv_action_loading first, then tv_load_tips; the first null ends the search,
      // and later IDs are not checked.
      id = R.id.iv_action_loading;
      ImageView ivActionLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivActionLoading == null) {
        break missingId;
      }

      id = R.id.tv_load_tips;
      TextView tvLoadTips = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadTips == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here; a different root type throws ClassCastException
      // rather than the missing-view exception.
      return new DialogActionLoadingBinding((LinearLayout) rootView, ivActionLoading, tvLoadTips);
    }
    // id is the ID whose lookup returned null; its resource name becomes the message of the
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
