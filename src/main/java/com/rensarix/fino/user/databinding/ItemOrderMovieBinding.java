/*
 * Wraps the item_order_movie layout in a binding with typed references to twelve required child
 * views. The inflate overloads inflate the layout, attach the root to a parent if asked, and
 * delegate to bind. bind resolves each child by id in a fixed order and builds the binding only if
 * all of them are present. Otherwise it throws a NullPointerException whose message carries the
 * resource name of the first absent id.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.rensarix.fino.user.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ItemOrderMovieBinding implements ViewBinding {
  /**
   * Layout root exposed through getRoot; it comes from the view given to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * These public views, the two image views included, are each guaranteed non-null once the
   * binding exists, since bind refuses to construct it with any lookup failing.
   */
  @NonNull
  public final SimpleDraweeView imgAvatar;

  @NonNull
  public final SimpleDraweeView imgCover;

  @NonNull
  public final LinearLayout lyPayButton;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvMoviesName;

  @NonNull
  public final TextView tvMoviesTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTheater;

  @NonNull
  public final View viewLine;

  /**
   * Private, so instances come only from bind after its twelve lookups all succeed.
   */
  private ItemOrderMovieBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView imgAvatar, @NonNull SimpleDraweeView imgCover,
      @NonNull LinearLayout lyPayButton, @NonNull TextView tvAmount,
      @NonNull TextView tvMoviesName, @NonNull TextView tvMoviesTime, @NonNull TextView tvName,
      @NonNull TextView tvNumber, @NonNull TextView tvOrderTime, @NonNull TextView tvStatus,
      @NonNull TextView tvTheater, @NonNull View viewLine) {
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
    this.imgCover = imgCover;
    this.lyPayButton = lyPayButton;
    this.tvAmount = tvAmount;
    this.tvMoviesName = tvMoviesName;
    this.tvMoviesTime = tvMoviesTime;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvOrderTime = tvOrderTime;
    this.tvStatus = tvStatus;
    this.tvTheater = tvTheater;
    this.viewLine = viewLine;
  }

  /**
   * The same root is returned on every call, whether or not it was attached during inflate.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with a null parent and no attaching; the root stays
   * detached until the caller places it.
   */
  @NonNull
  public static ItemOrderMovieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Callers that pass attachToParent true must also pass a parent, because addView is invoked on
   * it without a null check.
   */
  @NonNull
  public static ItemOrderMovieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.item_order_movie, parent, false);
    } else {
      // The attach flag passed here is always false; whether to attach is decided only by
      // attachToParent in the step below.
      root = XMLParseInstrumentation.inflate(inflater, R.layout.item_order_movie, parent, false);
    }
    // Attaching happens before bind, so when a required id is absent the exception is thrown with
    // the root already inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderMovieBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // Each failed lookup breaks to the code after this block with id holding the failing id. For
    // example, if img_avatar and img_cover are found but ly_pay_button is not, id is
    // R.id.ly_pay_button and the nine later lookups are skipped.
    missingId: {
      id = R.id.img_avatar;
      SimpleDraweeView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.img_cover;
      SimpleDraweeView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.ly_pay_button;
      LinearLayout lyPayButton = ViewBindings.findChildViewById(rootView, id);
      if (lyPayButton == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_movies_name;
      TextView tvMoviesName = ViewBindings.findChildViewById(rootView, id);
      if (tvMoviesName == null) {
        break missingId;
      }

      id = R.id.tv_movies_time;
      TextView tvMoviesTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMoviesTime == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_order_time;
      TextView tvOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_theater;
      TextView tvTheater = ViewBindings.findChildViewById(rootView, id);
      if (tvTheater == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Only reached with all twelve views found; the cast requires the bound root itself to be a
      // ConstraintLayout.
      return new ItemOrderMovieBinding((ConstraintLayout) rootView, imgAvatar, imgCover,
          lyPayButton, tvAmount, tvMoviesName, tvMoviesTime, tvName, tvNumber, tvOrderTime,
          tvStatus, tvTheater, viewLine);
    }
    // Resolves the failing id to a name like package:id/entry so the error points at the layout
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception names only the first missing id in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
