/*
 * Inflates gp_down_notification and binds its root LinearLayout with an ImageView, a ProgressBar
 * and a TextView found by id. inflate produces the root detached, optionally adds it to parent,
 * then calls bind. bind checks the three ids in order and throws a NullPointerException naming the
 * first one it cannot find; only when all are present does it build the binding.
 */
package com.rensarix.fino.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.fino.base.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class GpDownNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view with id IconIV must be an ImageView or subclass; any other type fails bind with
   * ClassCastException.
   */
  @NonNull
  public final ImageView IconIV;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressTv;

  /**
   * Only bind calls this, after all three views were found.
   */
  private GpDownNotificationBinding(@NonNull LinearLayout rootView, @NonNull ImageView IconIV,
      @NonNull ProgressBar progressBar, @NonNull TextView progressTv) {
    this.rootView = rootView;
    this.IconIV = IconIV;
    this.progressBar = progressBar;
    this.progressTv = progressTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GpDownNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GpDownNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // For any non-null inflater this test is false, so inflation normally goes through
    // XMLParseInstrumentation.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.gp_down_notification, parent, false);
    } else {
      // False keeps the layout root as the returned view; parent only contributes layout
      // parameters.
      root = XMLParseInstrumentation.inflate(inflater, R.layout.gp_down_notification, parent, false);
    }
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GpDownNotificationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // First in order, so it is the id reported when rootView is not a ViewGroup or when IconIV
      // is among several absent views.
      id = R.id.IconIV;
      ImageView IconIV = ViewBindings.findChildViewById(rootView, id);
      if (IconIV == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressTv;
      TextView progressTv = ViewBindings.findChildViewById(rootView, id);
      if (progressTv == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws ClassCastException.
      return new GpDownNotificationBinding((LinearLayout) rootView, IconIV, progressBar,
          progressTv);
    }
    // id holds the failed lookup, and its resource name becomes part of the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
