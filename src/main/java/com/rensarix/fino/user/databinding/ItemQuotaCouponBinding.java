/*
 * Holds references to the flag image and the five text views of the item_quota_coupon layout, so
 * callers can fill a coupon row without looking each view up again. Either inflate overload
 * creates the layout and hands the new root to bind. bind resolves every child by id and builds
 * the immutable holder, and it can also be called on its own for a view inflated elsewhere. If any
 * child cannot be found, bind throws a NullPointerException naming that id, so a layout change
 * that drops or renames one of these ids fails at bind time rather than on later use.
 */
package com.rensarix.fino.user.databinding;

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

import com.rensarix.fino.user.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

/**
 * All fields are final and set once in the private constructor, so an instance only exists after
 * bind has found every view.
 */
@Instrumented
public final class ItemQuotaCouponBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgFlag;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvClaim;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  /**
   * Private so that bind is the only way to get an instance, which guarantees that none of the
   * fields is null.
   */
  private ItemQuotaCouponBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgFlag,
      @NonNull TextView tvAmount, @NonNull TextView tvClaim, @NonNull TextView tvDate,
      @NonNull TextView tvName, @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.imgFlag = imgFlag;
    this.tvAmount = tvAmount;
    this.tvClaim = tvClaim;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root stays detached and gets no layout params derived from a parent.
   */
  @NonNull
  public static ItemQuotaCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuotaCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parameter is typed LayoutInflater, so the instanceof test is true for any non-null
    // inflater and XMLParseInstrumentation.inflate supplies the root. Both branches pass
    // attachToRoot false, so the returned view is the layout's own root rather than the parent.
    View root = (!(inflater instanceof LayoutInflater)
            ? inflater.inflate(R.layout.item_quota_coupon, parent, false)
            : XMLParseInstrumentation.inflate(inflater, R.layout.item_quota_coupon, parent, false));
    // Attaching by hand keeps root as the layout's root. attachToParent true needs a non-null
    // parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuotaCouponBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in id, so breaking out of this labeled block leaves id
    // holding the first child that was missing. The checks run in field order and stop at the
    // first failure.
    missingId: {
      id = R.id.img_flag;
      ImageView imgFlag = ViewBindings.findChildViewById(rootView, id);
      if (imgFlag == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_claim;
      TextView tvClaim = ViewBindings.findChildViewById(rootView, id);
      if (tvClaim == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the supplied root is not a ConstraintLayout.
      return new ItemQuotaCouponBinding((ConstraintLayout) rootView, imgFlag, tvAmount, tvClaim,
          tvDate, tvName, tvNumber);
    }
    // getResourceName turns the numeric id into its package:type/name form, so an absent tv_claim
    // is reported by name rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
