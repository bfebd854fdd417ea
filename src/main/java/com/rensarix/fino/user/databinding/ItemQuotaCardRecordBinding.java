/*
 * Binds the item_quota_card_record layout's five text views to non-null fields under a
 * ConstraintLayout root. inflate creates the layout and passes its root to bind, and a caller
 * holding a root can call bind directly. bind looks each view up in order and calls the private
 * constructor only when all five are present. Otherwise it throws a NullPointerException naming
 * the first absent ID.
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

/**
 * {@link ViewBinding} for {@code item_quota_card_record.xml}
 */
@Instrumented
public final class ItemQuotaCardRecordBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout and returned unchanged by getRoot; a root of
   * another type makes bind throw ClassCastException.
   */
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
   * Private, so bind is the only path to an instance and every field is known to be non-null when
   * assigned.
   */
  private ItemQuotaCardRecordBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvDesc,
      @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull TextView tvTotalAmount,
      @NonNull TextView tvTransferAmount) {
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

  @NonNull
  public static ItemQuotaCardRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuotaCardRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // For a non-null inflater this always takes the XMLParseInstrumentation.inflate branch, with
    // attachToRoot false so that the returned view is the layout's root; if attachToParent is
    // true, the next lines add it to parent, which must then be non-null.
    View root = !(inflater instanceof LayoutInflater) ? inflater.inflate(R.layout.item_quota_card_record, parent, false) : XMLParseInstrumentation.inflate(inflater, R.layout.item_quota_card_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuotaCardRecordBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The break leaves id holding the ID of the view whose lookup just failed. If tv_desc and
    // tv_time are found but tv_title is not, id is R.id.tv_title and the last two lookups are
    // skipped.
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

      // Reached only after all five lookups returned non-null views.
      return new ItemQuotaCardRecordBinding((ConstraintLayout) rootView, tvDesc, tvTime, tvTitle,
          tvTotalAmount, tvTransferAmount);
    }
    // getResourceName turns the leftover integer ID into a readable name for the exception, for
    // example one ending in id/tv_total_amount when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
