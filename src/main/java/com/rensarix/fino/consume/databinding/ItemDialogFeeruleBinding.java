/*
 * Binds one fee rule item row in a dialog: an image view, a content container and name and amount
 * text views under a ConstraintLayout. inflate builds the row from R.layout.item_dialog_feerule
 * and calls bind, which finds the four children by id in field order. bind returns only when every
 * child is found. The first missing id aborts binding with an exception carrying its resource
 * name, so no instance ever holds a null view.
 */
package com.rensarix.fino.consume.databinding;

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

import com.facebook.drawee.view.SimpleDraweeView;
import com.rensarix.fino.consume.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ItemDialogFeeruleBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; the four public views are descendants found under it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * SimpleDraweeView is looked up like any other view; bind does not check its type beyond the
   * generic assignment.
   */
  @NonNull
  public final SimpleDraweeView imgIcon;

  @NonNull
  public final LinearLayout lyContent;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvName;

  private ItemDialogFeeruleBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView imgIcon, @NonNull LinearLayout lyContent,
      @NonNull TextView tvAmount, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.lyContent = lyContent;
    this.tvAmount = tvAmount;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogFeeruleBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate with a null parent and false; a parent-less row gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogFeeruleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    int layoutId = R.layout.item_dialog_feerule;
    // Non-null inflaters always go through XMLParseInstrumentation.inflate here, with attachToRoot
    // false.
    if (!(inflater instanceof LayoutInflater)) {
      root= inflater.inflate(layoutId, parent, false);
    } else {
      root= XMLParseInstrumentation.inflate(inflater, layoutId, parent, false);
    }
    // Passing a parent with false lets the inflater use it during inflation without adding the
    // row; true adds it right after.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogFeeruleBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // Searches img_icon, ly_content, tv_amount, tv_name in turn. If tv_amount is missing, tv_name
    // is never searched and tv_amount is named in the error.
    missingId: {
      id = R.id.img_icon;
      SimpleDraweeView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.ly_content;
      LinearLayout lyContent = ViewBindings.findChildViewById(rootView, id);
      if (lyContent == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; another root type throws ClassCastException.
      return new ItemDialogFeeruleBinding((ConstraintLayout) rootView, imgIcon, lyContent,
          tvAmount, tvName);
    }
    // id still holds the value set just before the failed lookup, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
