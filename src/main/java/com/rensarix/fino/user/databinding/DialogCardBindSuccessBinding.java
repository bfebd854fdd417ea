/*
 * Holds typed references to the LinearLayout root of dialog_card_bind_success and its six child
 * views. Both inflate overloads create the layout and pass its root to bind. bind looks up each
 * child by id in a fixed order and throws on the first one missing, so a binding is only returned
 * with every view present.
 */
package com.rensarix.fino.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.fino.user.R;

/** Binding for layout dialog_card_bind_success. */
public final class DialogCardBindSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCardName;

  @NonNull
  public final TextView tvCardNumber;

  @NonNull
  public final TextView tvTipsCardName;

  @NonNull
  public final TextView tvTipsNumer;

  private DialogCardBindSuccessBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgClose, @NonNull TextView tvCancel, @NonNull TextView tvCardName, @NonNull TextView tvCardNumber, @NonNull TextView tvTipsCardName, @NonNull TextView tvTipsNumer) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.tvCancel = tvCancel;
    this.tvCardName = tvCardName;
    this.tvCardNumber = tvCardNumber;
    this.tvTipsCardName = tvTipsCardName;
    this.tvTipsNumer = tvTipsNumer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so layout params in the root XML element are not resolved against
   * any container.
   */
  @NonNull
  public static DialogCardBindSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCardBindSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches to the parent here. This way bind always receives the layout's own
    // root and not the parent, which attaching at inflate time would return.
    View view = inflater.inflate(R.layout.dialog_card_bind_success, parent, false);
    // Passing true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static DialogCardBindSuccessBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the view that was not
    // found, so the exception below names that exact view.
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }
      id = R.id.tv_card_name;
      TextView tvCardName = ViewBindings.findChildViewById(rootView, id);
      if (tvCardName == null) {
        break missingId;
      }
      id = R.id.tv_card_number;
      TextView tvCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNumber == null) {
        break missingId;
      }
      id = R.id.tv_tips_card_name;
      TextView tvTipsCardName = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsCardName == null) {
        break missingId;
      }
      id = R.id.tv_tips_numer;
      TextView tvTipsNumer = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsNumer == null) {
        break missingId;
      }
      // The root is cast to LinearLayout; a root of any other type makes this throw
      // ClassCastException.
      return new DialogCardBindSuccessBinding((LinearLayout) rootView, imgClose, tvCancel, tvCardName, tvCardNumber, tvTipsCardName, tvTipsNumer);
    }
    // getResourceName turns the int id into a readable "package:id/name" string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
