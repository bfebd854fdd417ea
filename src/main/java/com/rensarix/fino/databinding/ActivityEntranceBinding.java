/*
 * Holds typed references to the views of the activity_entrance layout: a ConstraintLayout root, an
 * image, a LinearLayout and six TextViews. inflate builds the view tree and hands it to bind. bind
 * looks up each required child by id in a fixed order and fails with the id's resource name at the
 * first one absent. Only a complete set reaches the private constructor.
 */
package com.rensarix.fino.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.fino.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ActivityEntranceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgIcon;

  @NonNull
  public final LinearLayout lyTxserver;

  @NonNull
  public final TextView txserver;

  @NonNull
  public final TextView txserver0;

  @NonNull
  public final TextView txserver1;

  @NonNull
  public final TextView txserver2;

  @NonNull
  public final TextView txserver3;

  @NonNull
  public final TextView versionTime;

  private ActivityEntranceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgIcon, @NonNull LinearLayout lyTxserver,
      @NonNull TextView txserver, @NonNull TextView txserver0, @NonNull TextView txserver1,
      @NonNull TextView txserver2, @NonNull TextView txserver3, @NonNull TextView versionTime) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.lyTxserver = lyTxserver;
    this.txserver = txserver;
    this.txserver0 = txserver0;
    this.txserver1 = txserver1;
    this.txserver2 = txserver2;
    this.txserver3 = txserver3;
    this.versionTime = versionTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEntranceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is not attached to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because inflater is declared as LayoutInflater, the negated instanceof test is false for any
    // non-null inflater, so inflation always goes through XMLParseInstrumentation.inflate. Attach
    // is passed as false here and done below instead.
    View root = !(inflater instanceof LayoutInflater) ? inflater.inflate(R.layout.activity_entrance, parent, false) : XMLParseInstrumentation.inflate(inflater,R.layout.activity_entrance, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEntranceBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the error path, and id always holds the
    // last id tried, so the message names exactly the view that was missing. For example, if
    // txserver1 is absent, the lookups for img_icon through txserver0 succeed, the break leaves id
    // at R.id.txserver1, and that resource name goes into the exception.
    missingId: {
      id = R.id.img_icon;
      AppCompatImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.ly_txserver;
      LinearLayout lyTxserver = ViewBindings.findChildViewById(rootView, id);
      if (lyTxserver == null) {
        break missingId;
      }

      id = R.id.txserver;
      TextView txserver = ViewBindings.findChildViewById(rootView, id);
      if (txserver == null) {
        break missingId;
      }

      id = R.id.txserver0;
      TextView txserver0 = ViewBindings.findChildViewById(rootView, id);
      if (txserver0 == null) {
        break missingId;
      }

      id = R.id.txserver1;
      TextView txserver1 = ViewBindings.findChildViewById(rootView, id);
      if (txserver1 == null) {
        break missingId;
      }

      id = R.id.txserver2;
      TextView txserver2 = ViewBindings.findChildViewById(rootView, id);
      if (txserver2 == null) {
        break missingId;
      }

      id = R.id.txserver3;
      TextView txserver3 = ViewBindings.findChildViewById(rootView, id);
      if (txserver3 == null) {
        break missingId;
      }

      id = R.id.version_time;
      TextView versionTime = ViewBindings.findChildViewById(rootView, id);
      if (versionTime == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another type throws ClassCastException
      // even when every child was found.
      return new ActivityEntranceBinding((ConstraintLayout) rootView, imgIcon, lyTxserver,
          txserver, txserver0, txserver1, txserver2, txserver3, versionTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
