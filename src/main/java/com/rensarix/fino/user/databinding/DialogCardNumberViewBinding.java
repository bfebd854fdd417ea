/*
 * Binds the LinearLayout root of dialog_card_number_view to five children: two button texts, a
 * close image, the lyGuide container and the card number text. inflate creates the layout and
 * passes the root to bind. bind resolves the children in a fixed order and throws on the first one
 * absent, naming it by resource name.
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

/** Binding for layout dialog_card_number_view. */
public final class DialogCardNumberViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnLeft;

  @NonNull
  public final TextView btnRight;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout lyGuide;

  @NonNull
  public final TextView tvCardNum;

  private DialogCardNumberViewBinding(@NonNull LinearLayout rootView, @NonNull TextView btnLeft, @NonNull TextView btnRight, @NonNull ImageView imgClose, @NonNull LinearLayout lyGuide, @NonNull TextView tvCardNum) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.imgClose = imgClose;
    this.lyGuide = lyGuide;
    this.tvCardNum = tvCardNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCardNumberViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The parentless form leaves the root's XML layout params unresolved, since there is no
    // container to apply them against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCardNumberViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation, so bind always receives the inflated root and
    // not the parent.
    View view = inflater.inflate(R.layout.dialog_card_number_view, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static DialogCardNumberViewBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup exits this block with id set to that view's id; the lookups after it never
    // run.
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
      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }
      id = R.id.ly_guide;
      // lyGuide is typed as LinearLayout, so a view of another class with this id fails with
      // ClassCastException.
      LinearLayout lyGuide = ViewBindings.findChildViewById(rootView, id);
      if (lyGuide == null) {
        break missingId;
      }
      id = R.id.tv_card_num;
      TextView tvCardNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNum == null) {
        break missingId;
      }
      // Reached only when all five children were found; a root of another type than LinearLayout
      // fails the cast.
      return new DialogCardNumberViewBinding((LinearLayout) rootView, btnLeft, btnRight, imgClose, lyGuide, tvCardNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
