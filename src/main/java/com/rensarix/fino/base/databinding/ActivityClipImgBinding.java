/*
 * Binds the activity_clip_img layout, whose root is a RelativeLayout: inflate builds the tree, and
 * bind collects an included help layout plus four required views, throwing a NullPointerException
 * that names the first ID not found. The included part is wrapped in its own ViewPageHelpBinding
 * rather than exposed as a raw view.
 */
package com.rensarix.fino.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.fino.base.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ActivityClipImgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Binding for the view with ID include, built by ViewPageHelpBinding.bind on that view.
   */
  @NonNull
  public final ViewPageHelpBinding include;

  @NonNull
  public final ImageView photoEditImage;

  @NonNull
  public final View photoEditSquare;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  private ActivityClipImgBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewPageHelpBinding include, @NonNull ImageView photoEditImage,
      @NonNull View photoEditSquare, @NonNull TextView tvCancel, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.include = include;
    this.photoEditImage = photoEditImage;
    this.photoEditSquare = photoEditSquare;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClipImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClipImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.activity_clip_img, parent, false);
    } else {
      // Any non-null LayoutInflater passes the instanceof test, so this instrumented branch is the
      // one taken.
      root = XMLParseInstrumentation.inflate(inflater, R.layout.activity_clip_img, parent, false);
    }
    // Attaching after inflation keeps root as the layout's own top view for bind; passing true
    // without a parent would fail on parent.addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClipImgBinding bind(@NonNull View rootView) {
    // Any missing required view leaves the block with its ID for the error message.
    int id;
    missingId: {
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any failure inside ViewPageHelpBinding.bind surfaces
      // before photo_edit_Image is checked.
      ViewPageHelpBinding binding_include = ViewPageHelpBinding.bind(include);

      id = R.id.photo_edit_Image;
      ImageView photoEditImage = ViewBindings.findChildViewById(rootView, id);
      if (photoEditImage == null) {
        break missingId;
      }

      id = R.id.photo_edit_square;
      View photoEditSquare = ViewBindings.findChildViewById(rootView, id);
      if (photoEditSquare == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // The cast to RelativeLayout throws ClassCastException if the layout root changes type.
      return new ActivityClipImgBinding((RelativeLayout) rootView, binding_include, photoEditImage,
          photoEditSquare, tvCancel, tvOk);
    }
    // id still holds the failing lookup's ID, for example R.id.tv_ok when only tv_ok is absent,
    // and getResourceName renders it as a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
