/*
 * Binds the LinearLayout root of dialog_consume_relate to a close image and the lyContent
 * container. inflate creates the layout and passes the root to bind, which finds both children by
 * id and throws, naming the absent one, when either is missing.
 */
package com.rensarix.fino.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.fino.user.R;

/** Binding for layout dialog_consume_relate. */
public final class DialogConsumeRelateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout lyContent;

  private DialogConsumeRelateBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgClose, @NonNull LinearLayout lyContent) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.lyContent = lyContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConsumeRelateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConsumeRelateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand afterwards keeps the returned root as the layout itself rather than the
    // parent.
    View view = inflater.inflate(R.layout.dialog_consume_relate, parent, false);
    // Requires a non-null parent when true, because addView is called on it.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static DialogConsumeRelateBinding bind(@NonNull View rootView) {
    int id;
    // The id of the lookup that failed survives the break and goes into the exception message.
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }
      id = R.id.ly_content;
      LinearLayout lyContent = ViewBindings.findChildViewById(rootView, id);
      if (lyContent == null) {
        break missingId;
      }
      // Casting fails when the root is not a LinearLayout.
      return new DialogConsumeRelateBinding((LinearLayout) rootView, imgClose, lyContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
