/*
 * Binds the item_quota_detail_list layout, a ConstraintLayout root with four text views, to a
 * holder class with one final field per view. Either inflate overload ends in bind, which looks up
 * the four children by id in a fixed order and constructs the holder only when all of them are
 * present. The holder keeps no other state, so one can be created per row and dropped together
 * with its view.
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
 * Instances only come from bind, so every public field is non-null once a binding exists.
 */
@Instrumented
public final class ItemQuotaDetailListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txtAvailableAmount;

  @NonNull
  public final TextView txtDetailName;

  @NonNull
  public final TextView txtOperateAmount;

  @NonNull
  public final TextView txtOperateTime;

  private ItemQuotaDetailListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView txtAvailableAmount, @NonNull TextView txtDetailName,
      @NonNull TextView txtOperateAmount, @NonNull TextView txtOperateTime) {
    this.rootView = rootView;
    this.txtAvailableAmount = txtAvailableAmount;
    this.txtDetailName = txtDetailName;
    this.txtOperateAmount = txtOperateAmount;
    this.txtOperateTime = txtOperateTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent and attachToParent false, the row is neither attached nor given layout
   * params from a parent.
   */
  @NonNull
  public static ItemQuotaDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuotaDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The instanceof test is true for any non-null inflater, so the
    // XMLParseInstrumentation.inflate branch produces the root, always detached at this point.
    View root = (!(inflater instanceof LayoutInflater)
            ? inflater.inflate(R.layout.item_quota_detail_list, parent, false)
            : XMLParseInstrumentation.inflate(inflater, R.layout.item_quota_detail_list, parent, false));
    // Needs a non-null parent when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuotaDetailListBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it names the first absent view, and
    // the later views are not looked up.
    missingId: {
      id = R.id.txt_available_amount;
      TextView txtAvailableAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAvailableAmount == null) {
        break missingId;
      }

      id = R.id.txt_detail_name;
      TextView txtDetailName = ViewBindings.findChildViewById(rootView, id);
      if (txtDetailName == null) {
        break missingId;
      }

      id = R.id.txt_operate_amount;
      TextView txtOperateAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtOperateAmount == null) {
        break missingId;
      }

      id = R.id.txt_operate_time;
      TextView txtOperateTime = ViewBindings.findChildViewById(rootView, id);
      if (txtOperateTime == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a ConstraintLayout.
      return new ItemQuotaDetailListBinding((ConstraintLayout) rootView, txtAvailableAmount,
          txtDetailName, txtOperateAmount, txtOperateTime);
    }
    // For example, if only txt_operate_time is absent, the message ends with that id's resource
    // name in package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
