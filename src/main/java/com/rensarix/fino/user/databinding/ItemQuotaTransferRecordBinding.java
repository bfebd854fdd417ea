/*
 * Wraps the item_quota_transfer_record layout as a holder of five text views under a
 * ConstraintLayout root. inflate creates the view tree detached, optionally adds it to a parent,
 * and then delegates to bind. bind is the only path to the private constructor, and it checks the
 * ids tv_desc, tv_time, tv_title, tv_total_amount and tv_transfer_amount in that order. A missing
 * id stops the check at once and surfaces as a NullPointerException carrying that id's resource
 * name.
 */
package com.rensarix.fino.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.fino.user.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ItemQuotaTransferRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final TextView tvTransferAmount;

  /**
   * Only bind calls this, after it has checked each argument for null.
   */
  private ItemQuotaTransferRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvDesc, @NonNull TextView tvTime, @NonNull TextView tvTitle,
      @NonNull TextView tvTotalAmount, @NonNull TextView tvTransferAmount) {
    this.rootView = rootView;
    this.tvDesc = tvDesc;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvTotalAmount = tvTotalAmount;
    this.tvTransferAmount = tvTransferAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Suits callers that add getRoot() to a container themselves; the root then has no layout params
   * derived from a parent.
   */
  @NonNull
  public static ItemQuotaTransferRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuotaTransferRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Since inflater is declared as LayoutInflater, the instanceof check succeeds for any non-null
    // value, so the root comes from XMLParseInstrumentation.inflate.
    View root = (!(inflater instanceof LayoutInflater)
            ? inflater.inflate(R.layout.item_quota_transfer_record, parent, false)
            : XMLParseInstrumentation.inflate(inflater, R.layout.item_quota_transfer_record, parent, false));
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuotaTransferRecordBinding bind(@NonNull View rootView) {
    int id;
    // For example, if tv_desc and tv_time exist but tv_title does not, the break happens with id
    // equal to R.id.tv_title, and the two later ids are never looked up.
    missingId: {
      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_amount;
      TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = R.id.tv_transfer_amount;
      TextView tvTransferAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferAmount == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException.
      return new ItemQuotaTransferRecordBinding((ConstraintLayout) rootView, tvDesc, tvTime,
          tvTitle, tvTotalAmount, tvTransferAmount);
    }
    // Converts the failing id into its resource name so the exception message identifies the view
    // in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
