/*
 * Binds the item_bill_statistical layout, whose root is a LinearLayout, to three required child
 * views. inflate builds the tree, attaches it to the parent on request, and passes the root to
 * bind. bind checks the ids in a fixed order and throws on the first one it cannot find.
 */
package com.rensarix.fino.flow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.fino.flow.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ItemBillStatisticalBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so bind casts the root and throws a ClassCastException for any other
   * root type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvStatus;

  /**
   * Kept as a plain View; the binding only needs it to exist, not any subclass behaviour.
   */
  @NonNull
  public final View viewLine;

  private ItemBillStatisticalBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAmount,
      @NonNull TextView tvStatus, @NonNull View viewLine) {
    this.rootView = rootView;
    this.tvAmount = tvAmount;
    this.tvStatus = tvStatus;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBillStatisticalBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes produce no LayoutParams, so callers set
    // them when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBillStatisticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // Inflation goes through the monitoring SDK's parser.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.item_bill_statistical, parent, false);
    } else {
      // Attach is false so the result is the item view itself. When attachToParent is true, a null
      // parent fails at addView below.
      root = XMLParseInstrumentation.inflate(inflater, R.layout.item_bill_statistical, parent, false);
    }
    // Added after inflation so root still refers to the item view passed to bind.
    if (attachToParent) {
      parent.addView(root);
    }

    return bind(root);
  }

  @NonNull
  public static ItemBillStatisticalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookups run in the order tv_amount, tv_status, view_line. If both tv_status and
      // view_line are missing, the message names tv_status.
      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // All three lookups succeeded; the cast to LinearLayout applies here.
      return new ItemBillStatisticalBinding((LinearLayout) rootView, tvAmount, tvStatus, viewLine);
    }
    // Only reached through a break, with id holding the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
