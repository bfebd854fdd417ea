/*
 * Binds the item_opinion layout. inflate creates the tree and bind finds a close image and a
 * content text by ID. lySwipe is not looked up: it is the root itself, so lySwipe and getRoot
 * return the same ConstraintLayout. A missing child ends binding with a NullPointerException
 * naming the first ID not found.
 */
package com.rensarix.fino.flow.databinding;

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

import com.rensarix.fino.flow.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ItemOpinionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgClose;

  /**
   * The same object as the root, assigned in bind rather than found by ID.
   */
  @NonNull
  public final ConstraintLayout lySwipe;

  @NonNull
  public final TextView tvContent;

  private ItemOpinionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgClose,
      @NonNull ConstraintLayout lySwipe, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.lySwipe = lySwipe;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOpinionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and false, so the root is not added anywhere here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOpinionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null inflater always takes the XMLParseInstrumentation branch, and the attach flag it
    // gets is false.
    View root = !(inflater instanceof LayoutInflater) ? inflater.inflate(R.layout.item_opinion, parent, false) : XMLParseInstrumentation.inflate(inflater, R.layout.item_opinion, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOpinionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      // The cast runs only after img_close is found. A root that is not a ConstraintLayout
      // therefore throws ClassCastException here, unless img_close is missing and the break comes
      // first.
      ConstraintLayout lySwipe = (ConstraintLayout) rootView;

      // If tv_content is missing, id holds R.id.tv_content and the message names it, although
      // img_close was found.
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new ItemOpinionBinding((ConstraintLayout) rootView, imgClose, lySwipe, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
