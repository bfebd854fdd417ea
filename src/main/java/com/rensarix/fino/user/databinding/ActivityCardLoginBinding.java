/*
 * Binds the activity_card_login layout to seven typed view fields: two EditText inputs, an
 * ImageView and four TextViews. Either inflate overload inflates the layout and forwards the root
 * to bind. bind resolves each id in a fixed order and builds the instance through the private
 * constructor only when all of them are present. The root must be a ConstraintLayout, and the
 * first absent id is reported in a NullPointerException.
 */
package com.rensarix.fino.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

@Instrumented
public final class ActivityCardLoginBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;


  /**
   * etCardNum and etStaffNum are EditText fields, so callers can read and set their text directly;
   * the views under et_card_num and et_staff_num must be EditText, or bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final EditText etCardNum;


  @NonNull
  public final EditText etStaffNum;


  @NonNull
  public final ImageView ivBg;


  @NonNull
  public final TextView tvConfirm;


  @NonNull
  public final TextView tvScan;


  @NonNull
  public final TextView tvTips;


  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that an instance exists only after bind has found every view; the argument order
   * matches the order of the fields.
   */
  private ActivityCardLoginBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etCardNum,
      @NonNull EditText etStaffNum, @NonNull ImageView ivBg, @NonNull TextView tvConfirm,
      @NonNull TextView tvScan, @NonNull TextView tvTips, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etCardNum = etCardNum;
    this.etStaffNum = etStaffNum;
    this.ivBg = ivBg;
    this.tvConfirm = tvConfirm;
    this.tvScan = tvScan;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }


  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }


  @NonNull
  public static ActivityCardLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, which leaves placing getRoot() to the caller.
    return inflate(inflater, null, false);
  }


  @NonNull
  public static ActivityCardLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it is only consulted for layout params here; the root is never
    // attached during inflation because false is passed in both branches.
    View root = !(inflater instanceof LayoutInflater)?inflater.inflate(R.layout.activity_card_login, parent, false
        ):XMLParseInstrumentation.inflate(inflater, R.layout.activity_card_login, parent, false

        )

        ;
    if (attachToParent) {
      // The view is added after inflation and before bind, so the returned binding's root is
      // already inside parent.
      parent.addView(root);
    }
    return bind(root);
  }


  @NonNull
  public static ActivityCardLoginBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // The lookup order decides which id is reported: if both et_staff_num and tv_tips are
      // absent, the block exits at et_staff_num and only that name appears in the exception.
      id = R.id.et_card_num;
      EditText etCardNum = ViewBindings.findChildViewById(rootView, id);
      if (etCardNum == null) {
        break missingId;
      }

      id = R.id.et_staff_num;
      EditText etStaffNum = ViewBindings.findChildViewById(rootView, id);
      if (etStaffNum == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_scan;
      TextView tvScan = ViewBindings.findChildViewById(rootView, id);
      if (tvScan == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityCardLoginBinding((ConstraintLayout) rootView, etCardNum, etStaffNum, ivBg,
          tvConfirm, tvScan, tvTips, tvTitle);
    }
    // getResourceName turns the stored integer id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
