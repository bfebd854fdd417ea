/*
 * Binds the LinearLayout root of dialog_card_number_verify to its two buttons, its tips text and a
 * ValidityCodeView. inflate creates the layout and hands the root to bind. bind looks the four
 * children up in order and fails on the first one that is absent.
 */
package com.rensarix.fino.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.fino.user.R;
import com.rensarix.fino.user.view.ValidityCodeView;

/** Binding for layout dialog_card_number_verify. */
public final class DialogCardNumberVerifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnLeft;

  @NonNull
  public final TextView btnRight;

  @NonNull
  public final TextView tvIphoneTips;

  @NonNull
  public final ValidityCodeView viewValidityCode;

  private DialogCardNumberVerifyBinding(@NonNull LinearLayout rootView, @NonNull TextView btnLeft, @NonNull TextView btnRight, @NonNull TextView tvIphoneTips, @NonNull ValidityCodeView viewValidityCode) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.tvIphoneTips = tvIphoneTips;
    this.viewValidityCode = viewValidityCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCardNumberVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not applied against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCardNumberVerifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating, so bind gets the inflated root rather than the
    // parent.
    View view = inflater.inflate(R.layout.dialog_card_number_verify, parent, false);
    // True needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static DialogCardNumberVerifyBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out keeps the last id tried, which is the id of the missing view.
    missingId: {
      id = R.id.btn_left;
      TextView btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }
      id = R.id.btn_right;
      TextView btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }
      id = R.id.tv_iphone_tips;
      TextView tvIphoneTips = ViewBindings.findChildViewById(rootView, id);
      if (tvIphoneTips == null) {
        break missingId;
      }
      id = R.id.view_validity_code;
      // The generic lookup returns whatever view has this id, so a view of another class here
      // fails with ClassCastException instead of this null check.
      ValidityCodeView viewValidityCode = ViewBindings.findChildViewById(rootView, id);
      if (viewValidityCode == null) {
        break missingId;
      }
      // A root that is not a LinearLayout fails this cast.
      return new DialogCardNumberVerifyBinding((LinearLayout) rootView, btnLeft, btnRight, tvIphoneTips, viewValidityCode);
    }
    // The message names the missing view by its resource name rather than by its raw int id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
