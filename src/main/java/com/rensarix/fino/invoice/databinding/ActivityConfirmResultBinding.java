/*
 * Gives typed access to the views of the confirm-result layout: a bottom LinearLayout, a
 * BaseRecyclerView from the base module and two TextViews under a ConstraintLayout root. inflate
 * creates the view tree, attaches it only when asked, and passes the root to bind. bind resolves
 * the four children in a fixed order. It returns a binding only if all four exist, and otherwise
 * it throws with the name of the first missing id.
 */
package com.rensarix.fino.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.fino.base.view.BaseRecyclerView;
import com.rensarix.fino.invoice.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ActivityConfirmResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout lyBottom;

  @NonNull
  public final BaseRecyclerView recyclerView;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTips;

  private ActivityConfirmResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout lyBottom, @NonNull BaseRecyclerView recyclerView,
      @NonNull TextView tvConfirm, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.lyBottom = lyBottom;
    this.recyclerView = recyclerView;
    this.tvConfirm = tvConfirm;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfirmResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the root has no container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfirmResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // When the inflater is non-null, this test fails and the instrumentation helper inflates the
    // layout. Passing false for attachToRoot defers attaching to the step below.
    if (!(inflater instanceof LayoutInflater)) {
                  root = inflater.inflate(R.layout.activity_confirm_result, parent, false);
              } else {
                  root = XMLParseInstrumentation.inflate(inflater, R.layout.activity_confirm_result, parent, false);
              }
    // This requires a non-null parent; the root is attached before bind validates the children.
    if (attachToParent) {
                      parent.addView(root);
                  }
    return bind(root);
  }

  @NonNull
  public static ActivityConfirmResultBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    missingId: {
      id = R.id.ly_bottom;
      LinearLayout lyBottom = ViewBindings.findChildViewById(rootView, id);
      if (lyBottom == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The view with id recyclerView must be a BaseRecyclerView or a subclass, because the lookup
      // result is cast to that type when it is assigned.
      BaseRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, and each of the four children is already known
      // to be non-null at this point.
      return new ActivityConfirmResultBinding((ConstraintLayout) rootView, lyBottom, recyclerView,
          tvConfirm, tvTips);
    }
    // For example, if tv_confirm is absent, id still equals that view's id, so tv_tips is never
    // looked up and the message names tv_confirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
