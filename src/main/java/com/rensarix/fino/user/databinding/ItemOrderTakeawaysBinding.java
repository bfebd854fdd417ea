/*
 * Binds the item_order_takeaways layout to typed, non-null references for its sixteen child views
 * plus the ConstraintLayout root. Callers either inflate the layout, which parses it and hands the
 * root to bind, or call bind directly on a view tree that is already inflated. bind looks up every
 * child by id in a fixed order and builds an instance only when all of them are found, so a
 * constructed binding never holds a missing view. The fields are final and set once in the private
 * constructor, so a binding stays tied to the single view tree it was created from.
 */
package com.rensarix.fino.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.rensarix.fino.base.view.BaseRecyclerView;
import com.rensarix.fino.user.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ItemOrderTakeawaysBinding implements ViewBinding {
  /**
   * Root of the inflated layout; kept private and exposed only through getRoot, which the
   * ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Group hailingGroup;

  @NonNull
  public final SimpleDraweeView imgAvatar;

  @NonNull
  public final LinearLayout lyPayButton;

  @NonNull
  public final BaseRecyclerView mallRecyclerView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvEndAddress;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvShoppingNum;

  @NonNull
  public final TextView tvStartAddress;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final View viewLine;

  @NonNull
  public final ImageFilterView viewRoundEnd;

  @NonNull
  public final ImageFilterView viewRoundStart;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is non-null; the
   * parameter order must match the argument order in bind's constructor call.
   */
  private ItemOrderTakeawaysBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull Group hailingGroup, @NonNull SimpleDraweeView imgAvatar,
      @NonNull LinearLayout lyPayButton, @NonNull BaseRecyclerView mallRecyclerView,
      @NonNull TextView tvAmount, @NonNull TextView tvDesc, @NonNull TextView tvEndAddress,
      @NonNull TextView tvName, @NonNull TextView tvOrderTime, @NonNull TextView tvShoppingNum,
      @NonNull TextView tvStartAddress, @NonNull TextView tvStatus, @NonNull View viewLine,
      @NonNull ImageFilterView viewRoundEnd, @NonNull ImageFilterView viewRoundStart) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.hailingGroup = hailingGroup;
    this.imgAvatar = imgAvatar;
    this.lyPayButton = lyPayButton;
    this.mallRecyclerView = mallRecyclerView;
    this.tvAmount = tvAmount;
    this.tvDesc = tvDesc;
    this.tvEndAddress = tvEndAddress;
    this.tvName = tvName;
    this.tvOrderTime = tvOrderTime;
    this.tvShoppingNum = tvShoppingNum;
    this.tvStartAddress = tvStartAddress;
    this.tvStatus = tvStatus;
    this.viewLine = viewLine;
    this.viewRoundEnd = viewRoundEnd;
    this.viewRoundStart = viewRoundStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view bind was given, cast to ConstraintLayout, so adding it to a parent
    // shows every bound child with it.
    return rootView;
  }

  @NonNull
  public static ItemOrderTakeawaysBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container; use the
    // three-argument form when the parent's params matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderTakeawaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation goes through the monitoring agent's instrumentation
    View root;
    // For any non-null inflater this type test passes, so the instrumented branch below is the one
    // that runs.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.item_order_takeaways, parent, false);
    } else {
      // Passes parent with attach set to false, so the inflater can build layout params from
      // parent without adding the view; attaching is done explicitly below.
      root = XMLParseInstrumentation.inflate(inflater, R.layout.item_order_takeaways, parent, false);
    }
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a child view is missing the exception is thrown after the
    // root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemOrderTakeawaysBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name
    int id;
    // Each lookup sets id first, then breaks out of this labeled block on null, which skips the
    // return and falls through to the throw. The first absent view in field order is the one
    // reported. For example, if barrier is present but hailing_group is absent, id is
    // R.id.hailing_group when the break happens.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.hailing_group;
      Group hailingGroup = ViewBindings.findChildViewById(rootView, id);
      if (hailingGroup == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      SimpleDraweeView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.ly_pay_button;
      LinearLayout lyPayButton = ViewBindings.findChildViewById(rootView, id);
      if (lyPayButton == null) {
        break missingId;
      }

      id = R.id.mall_recyclerView;
      BaseRecyclerView mallRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mallRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_end_address;
      TextView tvEndAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvEndAddress == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_order_time;
      TextView tvOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tv_shopping_num;
      TextView tvShoppingNum = ViewBindings.findChildViewById(rootView, id);
      if (tvShoppingNum == null) {
        break missingId;
      }

      id = R.id.tv_start_address;
      TextView tvStartAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvStartAddress == null) {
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

      id = R.id.view_round_end;
      ImageFilterView viewRoundEnd = ViewBindings.findChildViewById(rootView, id);
      if (viewRoundEnd == null) {
        break missingId;
      }

      id = R.id.view_round_start;
      ImageFilterView viewRoundStart = ViewBindings.findChildViewById(rootView, id);
      if (viewRoundStart == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null; the cast throws
      // ClassCastException if rootView is not a ConstraintLayout.
      return new ItemOrderTakeawaysBinding((ConstraintLayout) rootView, barrier, hailingGroup,
          imgAvatar, lyPayButton, mallRecyclerView, tvAmount, tvDesc, tvEndAddress, tvName,
          tvOrderTime, tvShoppingNum, tvStartAddress, tvStatus, viewLine, viewRoundEnd,
          viewRoundStart);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the layout id rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers need no catch, and a layout that does not match the binding fails as
    // soon as bind runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
