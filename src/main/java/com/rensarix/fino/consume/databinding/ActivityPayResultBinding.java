/*
 * Binds the pay result layout, whose root is a FrameLayout, to three TextView references. inflate
 * creates the view tree and delegates to bind, and bind checks each id in field order. bind
 * returns a binding only when all three views exist; otherwise it throws with the name of the
 * first missing id.
 */
package com.rensarix.fino.consume.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.fino.consume.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ActivityPayResultBinding implements ViewBinding {
  /**
   * Returned by getRoot as a FrameLayout, so callers can add it to a window or container without
   * casting.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnReimburse;

  @NonNull
  public final TextView btnReturnIndex;

  @NonNull
  public final TextView ivPaySuccess;

  private ActivityPayResultBinding(@NonNull FrameLayout rootView, @NonNull TextView btnReimburse,
      @NonNull TextView btnReturnIndex, @NonNull TextView ivPaySuccess) {
    this.rootView = rootView;
    this.btnReimburse = btnReimburse;
    this.btnReturnIndex = btnReturnIndex;
    this.ivPaySuccess = ivPaySuccess;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the result is detached and must be added to a view
    // hierarchy by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    int layoutId = R.layout.activity_pay_result;
    // Inflation never attaches the view here; a non-null inflater always takes the
    // XMLParseInstrumentation branch.
    if (!(inflater instanceof LayoutInflater)) {
      root= inflater.inflate(layoutId, parent, false);
    } else {
      root= XMLParseInstrumentation.inflate(inflater, layoutId, parent, false);
    }
    // Attaching happens only after full inflation, so a null parent with true fails here before
    // any view is bound.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayResultBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // Lookups run btn_reimburse, then btn_return_index, then iv_pay_success; the first null stops
    // the search.
    missingId: {
      id = R.id.btn_reimburse;
      TextView btnReimburse = ViewBindings.findChildViewById(rootView, id);
      if (btnReimburse == null) {
        break missingId;
      }

      id = R.id.btn_return_index;
      TextView btnReturnIndex = ViewBindings.findChildViewById(rootView, id);
      if (btnReturnIndex == null) {
        break missingId;
      }

      id = R.id.iv_pay_success;
      TextView ivPaySuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivPaySuccess == null) {
        break missingId;
      }

      // The FrameLayout cast fails with ClassCastException if bind is given a root of another
      // type.
      return new ActivityPayResultBinding((FrameLayout) rootView, btnReimburse, btnReturnIndex,
          ivPaySuccess);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, which is
    // appended to the message thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
