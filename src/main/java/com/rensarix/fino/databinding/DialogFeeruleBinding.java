/*
 * Binds the dialog_feerule layout, a ConstraintLayout root holding a close ImageView, a
 * BaseRecyclerView and a title TextView. inflate builds the tree and calls bind, which resolves
 * img_close, recyclerview and tv_title in that order. bind stops at the first absent view with a
 * NullPointerException carrying its resource name. When all three exist they are wrapped in one
 * binding with non-null fields.
 */
package com.rensarix.fino.databinding;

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

import com.rensarix.fino.R;
import com.rensarix.fino.base.view.BaseRecyclerView;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class DialogFeeruleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final BaseRecyclerView recyclerview;

  @NonNull
  public final TextView tvTitle;

  private DialogFeeruleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgClose,
      @NonNull BaseRecyclerView recyclerview, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.recyclerview = recyclerview;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFeeruleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFeeruleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parameter type is already LayoutInflater, so for a non-null inflater the negated
    // instanceof test is false and XMLParseInstrumentation.inflate always inflates the layout.
    View root = !(inflater instanceof LayoutInflater) ? inflater.inflate(R.layout.dialog_feerule, parent, false) : XMLParseInstrumentation.inflate(inflater,R.layout.dialog_feerule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFeeruleBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so the error path after the block names the id that
    // failed. For example, if tv_title is missing, id is R.id.tv_title when the break happens.
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      BaseRecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogFeeruleBinding((ConstraintLayout) rootView, imgClose, recyclerview, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
