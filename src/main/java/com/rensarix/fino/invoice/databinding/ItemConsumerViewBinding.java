/*
 * Binds item_consumer_view, a ConstraintLayout row with one ImageView and ten TextViews, to a
 * holder whose fields are set once by the private constructor. inflate creates the tree,
 * optionally adds it to a parent, and passes the root to bind. bind checks each of the eleven
 * children and either builds the holder or throws, naming the first absent id. Callers reach the
 * root through getRoot and the children through the public fields.
 */
package com.rensarix.fino.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.fino.invoice.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ItemConsumerViewBinding implements ViewBinding {
  /**
   * Holds the same object bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgDel;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCompanyAmount;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReimburseAmount;

  @NonNull
  public final TextView tvRetreatAmount;

  @NonNull
  public final TextView tvRetreatFlag;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUnAmount;

  @NonNull
  public static ItemConsumerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConsumerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // With a non-null inflater this branch is skipped and the else branch inflates through
    // XMLParseInstrumentation, never attaching.
    if (!(inflater instanceof LayoutInflater)) {
root = inflater.inflate(R.layout.item_consumer_view, parent, false);
} else {
root = XMLParseInstrumentation.inflate(inflater, R.layout.item_consumer_view, parent, false);
}
    // A null parent with attachToParent true fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The ConstraintLayout return type narrows ViewBinding's View, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Only bind calls this, after every lookup has succeeded, so none of the eleven fields is ever
   * null.
   */
  private ItemConsumerViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgDel,
      @NonNull TextView tvAmount, @NonNull TextView tvCompanyAmount, @NonNull TextView tvDesc,
      @NonNull TextView tvLabel, @NonNull TextView tvName, @NonNull TextView tvReimburseAmount,
      @NonNull TextView tvRetreatAmount, @NonNull TextView tvRetreatFlag, @NonNull TextView tvTime,
      @NonNull TextView tvUnAmount) {
    this.rootView = rootView;
    this.imgDel = imgDel;
    this.tvAmount = tvAmount;
    this.tvCompanyAmount = tvCompanyAmount;
    this.tvDesc = tvDesc;
    this.tvLabel = tvLabel;
    this.tvName = tvName;
    this.tvReimburseAmount = tvReimburseAmount;
    this.tvRetreatAmount = tvRetreatAmount;
    this.tvRetreatFlag = tvRetreatFlag;
    this.tvTime = tvTime;
    this.tvUnAmount = tvUnAmount;
  }

  @NonNull
  public static ItemConsumerViewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup stores its id and breaks out of missingId, skipping the rest; success
    // returns from inside the block, so the lines after it run only on failure.
    missingId: {
      ImageView imgDel = ViewBindings.findChildViewById(rootView, R.id.img_del);
      if (imgDel == null) {
        id = R.id.img_del;
        break missingId;
      }

      TextView tvAmount = ViewBindings.findChildViewById(rootView, R.id.tv_amount);
      if (tvAmount == null) {
        id = R.id.tv_amount;
        break missingId;
      }

      TextView tvCompanyAmount = ViewBindings.findChildViewById(rootView, R.id.tv_company_amount);
      if (tvCompanyAmount == null) {
        id = R.id.tv_company_amount;
        break missingId;
      }

      TextView tvDesc = ViewBindings.findChildViewById(rootView, R.id.tv_desc);
      if (tvDesc == null) {
        id = R.id.tv_desc;
        break missingId;
      }

      TextView tvLabel = ViewBindings.findChildViewById(rootView, R.id.tv_label);
      if (tvLabel == null) {
        id = R.id.tv_label;
        break missingId;
      }

      TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tv_name);
      if (tvName == null) {
        id = R.id.tv_name;
        break missingId;
      }

      // If tv_reimburse_amount is absent, the six views already found are dropped and the
      // exception names tv_reimburse_amount.
      TextView tvReimburseAmount = ViewBindings.findChildViewById(rootView, R.id.tv_reimburse_amount);
      if (tvReimburseAmount == null) {
        id = R.id.tv_reimburse_amount;
        break missingId;
      }

      TextView tvRetreatAmount = ViewBindings.findChildViewById(rootView, R.id.tv_retreat_amount);
      if (tvRetreatAmount == null) {
        id = R.id.tv_retreat_amount;
        break missingId;
      }

      TextView tvRetreatFlag = ViewBindings.findChildViewById(rootView, R.id.tv_retreat_flag);
      if (tvRetreatFlag == null) {
        id = R.id.tv_retreat_flag;
        break missingId;
      }

      TextView tvTime = ViewBindings.findChildViewById(rootView, R.id.tv_time);
      if (tvTime == null) {
        id = R.id.tv_time;
        break missingId;
      }

      // A new required view needs a lookup here, a field, a constructor parameter and an argument
      // in the matching position of the constructor call below.
      TextView tvUnAmount = ViewBindings.findChildViewById(rootView, R.id.tv_un_amount);
      if (tvUnAmount == null) {
        id = R.id.tv_un_amount;
        break missingId;
      }

      return new ItemConsumerViewBinding((ConstraintLayout) rootView, imgDel, tvAmount,
          tvCompanyAmount, tvDesc, tvLabel, tvName, tvReimburseAmount, tvRetreatAmount,
          tvRetreatFlag, tvTime, tvUnAmount);
    }
    // The message carries the resource's full name, of the form package:id/tv_time when tv_time is
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
