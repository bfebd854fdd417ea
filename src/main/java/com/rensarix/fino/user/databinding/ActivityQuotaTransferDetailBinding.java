/*
 * Binds the quota transfer detail layout to typed fields for its six required children under a
 * ConstraintLayout root. The inflate overloads build the view tree and hand it to bind. bind
 * resolves each child by ID and either returns a complete instance or throws a
 * NullPointerException naming the first child it cannot find. getRoot returns the root for the
 * caller to display.
 */
package com.rensarix.fino.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
public final class ActivityQuotaTransferDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout lyContent;

  @NonNull
  public final ConstraintLayout lyStatus;

  @NonNull
  public final TextView tvContinueTransfer;

  @NonNull
  public final TextView tvErrorTip;

  @NonNull
  public final TextView tvFee;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public static ActivityQuotaTransferDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates and then binds. parent must be non-null when attachToParent is true, because the
   * attach step calls parent.addView on it.
   */
  @NonNull
  public static ActivityQuotaTransferDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    int activity_quota_transfer_detail = R.layout.activity_quota_transfer_detail;
    View view;
    // A non-null inflater always passes this test, so the instrumented inflate runs. Both paths
    // inflate without attaching.
    if (!(inflater instanceof LayoutInflater)) {
      view = inflater.inflate(activity_quota_transfer_detail, parent, false);
    } else {
      view = XMLParseInstrumentation.inflate(inflater, activity_quota_transfer_detail, parent, false);
    }

    // Attachment happens before bind, so a missing child throws after the view has already been
    // added to parent.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ActivityQuotaTransferDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // id always holds the last ID tried. If ly_content, ly_status and tv_continue_transfer are
    // found but tv_error_tip is not, the break leaves id at R.id.tv_error_tip, and the message
    // names that child.
    missingId: {
      id = R.id.ly_content;
      LinearLayout lyContent = ViewBindings.findChildViewById(rootView, id);
      if (lyContent == null) {
        break missingId;
      }

      id = R.id.ly_status;
      ConstraintLayout lyStatus = ViewBindings.findChildViewById(rootView, id);
      if (lyStatus == null) {
        break missingId;
      }

      id = R.id.tv_continue_transfer;
      TextView tvContinueTransfer = ViewBindings.findChildViewById(rootView, id);
      if (tvContinueTransfer == null) {
        break missingId;
      }

      id = R.id.tv_error_tip;
      TextView tvErrorTip = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTip == null) {
        break missingId;
      }

      id = R.id.tv_fee;
      TextView tvFee = ViewBindings.findChildViewById(rootView, id);
      if (tvFee == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The root's type is checked only by this cast, so a root that is not a ConstraintLayout
      // fails here with ClassCastException.
      return new ActivityQuotaTransferDetailBinding((ConstraintLayout) rootView, lyContent,
          lyStatus, tvContinueTransfer, tvErrorTip, tvFee, tvStatus);
    }
    // getResourceName gives the full name of the ID left by the break, which the exception message
    // then carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private ActivityQuotaTransferDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout lyContent, @NonNull ConstraintLayout lyStatus,
      @NonNull TextView tvContinueTransfer, @NonNull TextView tvErrorTip, @NonNull TextView tvFee,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.lyContent = lyContent;
    this.lyStatus = lyStatus;
    this.tvContinueTransfer = tvContinueTransfer;
    this.tvErrorTip = tvErrorTip;
    this.tvFee = tvFee;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
