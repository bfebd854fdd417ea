/*
 * Inflates dialog_version_update and binds its root ConstraintLayout with seven children: six
 * TextViews and one ImageView. inflate always produces a detached root, attaches it to parent only
 * on request, and passes it to bind. bind fetches the children by id in a fixed order; the first
 * one missing makes it throw a NullPointerException with that id's resource name, otherwise it
 * calls the private constructor with every view.
 */
package com.rensarix.fino.base.databinding;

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

import com.rensarix.fino.base.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class DialogVersionUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a TextView, so the view with id dia_update_iv_close must be a TextView or
   * subclass, or bind throws ClassCastException at its lookup.
   */
  @NonNull
  public final TextView diaUpdateIvClose;

  @NonNull
  public final TextView diaUpdateTvMsg;

  @NonNull
  public final TextView diaUpdateTvNumber;

  @NonNull
  public final TextView diaUpdateTvOk;

  @NonNull
  public final TextView diaUpdateTvTitle;

  /**
   * The only child read as an ImageView; a view of another type under id mImgIcon fails bind with
   * ClassCastException.
   */
  @NonNull
  public final ImageView mImgIcon;

  @NonNull
  public final TextView updateTvHint;

  /**
   * Only bind calls this, after each of the seven lookups returned a view, which is what keeps the
   * non-null fields true.
   */
  private DialogVersionUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView diaUpdateIvClose, @NonNull TextView diaUpdateTvMsg,
      @NonNull TextView diaUpdateTvNumber, @NonNull TextView diaUpdateTvOk,
      @NonNull TextView diaUpdateTvTitle, @NonNull ImageView mImgIcon,
      @NonNull TextView updateTvHint) {
    this.rootView = rootView;
    this.diaUpdateIvClose = diaUpdateIvClose;
    this.diaUpdateTvMsg = diaUpdateTvMsg;
    this.diaUpdateTvNumber = diaUpdateTvNumber;
    this.diaUpdateTvOk = diaUpdateTvOk;
    this.diaUpdateTvTitle = diaUpdateTvTitle;
    this.mImgIcon = mImgIcon;
    this.updateTvHint = updateTvHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVersionUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVersionUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // A non-null inflater always passes instanceof LayoutInflater, so this branch runs only for
    // null and the other branch handles real inflaters.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.dialog_version_update, parent, false);
    } else {
      // Inflated with attachToRoot false so the returned view is the layout root; attaching to
      // parent is done separately.
      root = XMLParseInstrumentation.inflate(inflater, R.layout.dialog_version_update, parent, false);
    }
    if (attachToParent) {
      // NullPointerException here if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVersionUpdateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Checked first, so when several ids are absent the message names dia_update_iv_close if it
      // is among them.
      id = R.id.dia_update_iv_close;
      TextView diaUpdateIvClose = ViewBindings.findChildViewById(rootView, id);
      if (diaUpdateIvClose == null) {
        break missingId;
      }

      id = R.id.dia_update_tv_msg;
      TextView diaUpdateTvMsg = ViewBindings.findChildViewById(rootView, id);
      if (diaUpdateTvMsg == null) {
        break missingId;
      }

      id = R.id.dia_update_tv_number;
      TextView diaUpdateTvNumber = ViewBindings.findChildViewById(rootView, id);
      if (diaUpdateTvNumber == null) {
        break missingId;
      }

      id = R.id.dia_update_tv_ok;
      TextView diaUpdateTvOk = ViewBindings.findChildViewById(rootView, id);
      if (diaUpdateTvOk == null) {
        break missingId;
      }

      id = R.id.dia_update_tv_title;
      TextView diaUpdateTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (diaUpdateTvTitle == null) {
        break missingId;
      }

      id = R.id.mImgIcon;
      ImageView mImgIcon = ViewBindings.findChildViewById(rootView, id);
      if (mImgIcon == null) {
        break missingId;
      }

      id = R.id.update_tv_hint;
      TextView updateTvHint = ViewBindings.findChildViewById(rootView, id);
      if (updateTvHint == null) {
        break missingId;
      }

      // Casting to ConstraintLayout requires the layout root to be one; otherwise
      // ClassCastException replaces the missing-view exception.
      return new DialogVersionUpdateBinding((ConstraintLayout) rootView, diaUpdateIvClose,
          diaUpdateTvMsg, diaUpdateTvNumber, diaUpdateTvOk, diaUpdateTvTitle, mImgIcon,
          updateTvHint);
    }
    // id names the view that broke out of the block; getResourceName turns it into a readable
    // package:type/entry string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
