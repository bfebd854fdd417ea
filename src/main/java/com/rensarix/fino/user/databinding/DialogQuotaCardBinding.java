/*
 * Gives typed access to the quota-card dialog layout: inflate parses dialog_quota_card and passes
 * the root to bind. bind looks up four required children, the card-number field, background image
 * and two text views, and builds the binding from them. The binding keeps only these references
 * and the root, all of them final.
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
public final class DialogQuotaCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etCardNum;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TextView tvScan;

  @NonNull
  public final TextView tvTip;

  /**
   * Private; every argument has already been null-checked by bind.
   */
  private DialogQuotaCardBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etCardNum,
      @NonNull ImageView ivBg, @NonNull TextView tvScan, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.etCardNum = etCardNum;
    this.ivBg = ivBg;
    this.tvScan = tvScan;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQuotaCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQuotaCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only provides layout params because inflation never attaches; addView
    // below does the attaching, and a true flag needs a non-null parent.
    View root = (!(inflater instanceof LayoutInflater)) ? inflater.inflate(R.layout.dialog_quota_card, parent, false) : XMLParseInstrumentation.inflate(inflater, R.layout.dialog_quota_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQuotaCardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its ID.
    int id;
    missingId: {
      // Checked first, so when several children are missing, et_card_num is the ID named in the
      // error.
      id = R.id.et_card_num;
      EditText etCardNum = ViewBindings.findChildViewById(rootView, id);
      if (etCardNum == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.tv_scan;
      TextView tvScan = ViewBindings.findChildViewById(rootView, id);
      if (tvScan == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // All four children exist here; the root is cast, not searched, and must be a
      // ConstraintLayout.
      return new DialogQuotaCardBinding((ConstraintLayout) rootView, etCardNum, ivBg, tvScan,
          tvTip);
    }
    // id still holds the lookup that broke out of the block, so the message names exactly that
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
