/*
 * Binds item_user_quota: inflate builds the tree from that layout, and bind resolves nine required
 * children: two ImageViews, five TextViews and two plain Views. It then wraps them with the
 * ConstraintLayout root. Lookups run in the declared order from img_more_right to
 * view_placeholder. The first one that returns null ends binding with a NullPointerException
 * naming that id, and the ids after it are not checked.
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

@Instrumented
public final class ItemUserQuotaBinding implements ViewBinding {
  /**
   * Typed by the cast in bind, so a root of another type throws ClassCastException before the
   * holder is built.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgMoreRight;

  @NonNull
  public final ImageView imgQuotaStatus;

  @NonNull
  public final TextView tvExpireDate;

  @NonNull
  public final TextView tvQuotaTransfer;

  @NonNull
  public final TextView txtQuotaAmount;

  @NonNull
  public final TextView txtQuotaName;

  @NonNull
  public final TextView txtQuotaReleaseMode;

  /**
   * viewLine and viewPlaceholder are bound only as View, so any view class carrying those ids
   * satisfies their lookups.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewPlaceholder;

  /**
   * Private, so instances come only from bind, which passes views it has already found to be
   * non-null.
   */
  private ItemUserQuotaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgMoreRight, @NonNull ImageView imgQuotaStatus,
      @NonNull TextView tvExpireDate, @NonNull TextView tvQuotaTransfer,
      @NonNull TextView txtQuotaAmount, @NonNull TextView txtQuotaName,
      @NonNull TextView txtQuotaReleaseMode, @NonNull View viewLine,
      @NonNull View viewPlaceholder) {
    this.rootView = rootView;
    this.imgMoreRight = imgMoreRight;
    this.imgQuotaStatus = imgQuotaStatus;
    this.tvExpireDate = tvExpireDate;
    this.tvQuotaTransfer = tvQuotaTransfer;
    this.txtQuotaAmount = txtQuotaAmount;
    this.txtQuotaName = txtQuotaName;
    this.txtQuotaReleaseMode = txtQuotaReleaseMode;
    this.viewLine = viewLine;
    this.viewPlaceholder = viewPlaceholder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserQuotaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does no attaching, so the caller adds getRoot() to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserQuotaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
      int layoutId = R.layout.item_user_quota;
      // The inflater parameter is typed LayoutInflater, so this negated instanceof is false for
      // every non-null inflater and the XMLParseInstrumentation branch runs.
      if (!(inflater instanceof LayoutInflater)) {
          root = inflater.inflate(layoutId, parent, false);
      } else {
          root = XMLParseInstrumentation.inflate(inflater, layoutId, parent, false);
      }
      // Both inflate calls pass false, so attaching happens only here. If attachToParent is true
      // and parent is null, addView throws.
      if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserQuotaBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Each view found is kept in a local that is used only at the end. A failure late in the
    // chain, for example at view_placeholder, still discards the eight views already found.
    missingId: {
      id = R.id.img_more_right;
      ImageView imgMoreRight = ViewBindings.findChildViewById(rootView, id);
      if (imgMoreRight == null) {
        break missingId;
      }

      id = R.id.img_quota_status;
      ImageView imgQuotaStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgQuotaStatus == null) {
        break missingId;
      }

      id = R.id.tv_expire_date;
      TextView tvExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireDate == null) {
        break missingId;
      }

      id = R.id.tv_quota_transfer;
      TextView tvQuotaTransfer = ViewBindings.findChildViewById(rootView, id);
      if (tvQuotaTransfer == null) {
        break missingId;
      }

      id = R.id.txt_quota_amount;
      TextView txtQuotaAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtQuotaAmount == null) {
        break missingId;
      }

      id = R.id.txt_quota_name;
      TextView txtQuotaName = ViewBindings.findChildViewById(rootView, id);
      if (txtQuotaName == null) {
        break missingId;
      }

      id = R.id.txt_quota_release_mode;
      TextView txtQuotaReleaseMode = ViewBindings.findChildViewById(rootView, id);
      if (txtQuotaReleaseMode == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_placeholder;
      View viewPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (viewPlaceholder == null) {
        break missingId;
      }

      return new ItemUserQuotaBinding((ConstraintLayout) rootView, imgMoreRight, imgQuotaStatus,
          tvExpireDate, tvQuotaTransfer, txtQuotaAmount, txtQuotaName, txtQuotaReleaseMode,
          viewLine, viewPlaceholder);
    }
    // id is left at the failed lookup, for example txt_quota_amount when only that view is absent,
    // so the message carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
