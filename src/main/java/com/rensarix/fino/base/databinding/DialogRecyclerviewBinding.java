/*
 * Binds the dialog_recyclerview layout, a ConstraintLayout root with an ImageView, a
 * BaseRecyclerView and a TextView. bind looks these three up by ID. lyContent is taken from the
 * root itself rather than from a lookup, so lyContent and getRoot() refer to one object. inflate
 * inflates the layout, optionally attaches it to parent, and then binds.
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
import com.rensarix.fino.base.view.BaseRecyclerView;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class DialogRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgClose;

  /**
   * Same instance as rootView; bind passes the one root view for both.
   */
  @NonNull
  public final ConstraintLayout lyContent;

  @NonNull
  public final BaseRecyclerView recyclerView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public static DialogRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    int __res_id = R.layout.dialog_recyclerview;
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(__res_id, parent, false);
    } else {
      root = com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation.inflate((LayoutInflater) inflater, __res_id, parent, false);
    }
    if (attachToParent) {
      // parent must be non-null here; inflation was done without attaching, so this addView is the
      // only attach.
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private DialogRecyclerviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgClose, @NonNull ConstraintLayout lyContent,
      @NonNull BaseRecyclerView recyclerView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.lyContent = lyContent;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogRecyclerviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // img_close is checked before the root is cast, so a missing img_close is reported as
      // NullPointerException even when the root type is also wrong.
      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      // The root doubles as lyContent; this cast throws ClassCastException when the root is not a
      // ConstraintLayout, before recyclerView and tv_title are checked.
      ConstraintLayout lyContent = (ConstraintLayout) rootView;

      id = R.id.recyclerView;
      BaseRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when img_close, recyclerView and tv_title were all found.
      return new DialogRecyclerviewBinding((ConstraintLayout) rootView, imgClose, lyContent,
          recyclerView, tvTitle);
    }
    // id still holds the last ID assigned, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
