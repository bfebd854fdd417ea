/*
 * Wraps the item_image_picker layout so callers reach its content frame, its close, frame and
 * retry icons, its image and mask drawee views and two text views through typed fields. inflate
 * builds the view tree and passes it to bind. bind resolves every required child by id and then
 * either constructs the binding or throws. bind also works on a tree inflated elsewhere. Fields
 * are final, so a binding always points at the views found when it was built.
 */
package com.rensarix.fino.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.rensarix.fino.invoice.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ItemImagePickerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout itemLyContent;

  @NonNull
  public final ImageView itemPickerClose;

  @NonNull
  public final ImageView itemPickerFrame;

  @NonNull
  public final SimpleDraweeView itemPickerImg;

  @NonNull
  public final SimpleDraweeView itemPickerMask;

  @NonNull
  public final ImageView itemPickerRetry;

  @NonNull
  public final TextView itemTvFileSuffix;

  @NonNull
  public final TextView itemTvName;

  private ItemImagePickerBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout itemLyContent,
      @NonNull ImageView itemPickerClose, @NonNull ImageView itemPickerFrame,
      @NonNull SimpleDraweeView itemPickerImg, @NonNull SimpleDraweeView itemPickerMask,
      @NonNull ImageView itemPickerRetry, @NonNull TextView itemTvFileSuffix,
      @NonNull TextView itemTvName) {
    this.rootView = rootView;
    this.itemLyContent = itemLyContent;
    this.itemPickerClose = itemPickerClose;
    this.itemPickerFrame = itemPickerFrame;
    this.itemPickerImg = itemPickerImg;
    this.itemPickerMask = itemPickerMask;
    this.itemPickerRetry = itemPickerRetry;
    this.itemTvFileSuffix = itemTvFileSuffix;
    this.itemTvName = itemTvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImagePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImagePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // A non-null inflater always passes this instanceof test, so the layout goes through
    // XMLParseInstrumentation.inflate; both calls pass attach as false.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.item_image_picker, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.item_image_picker, parent, false);
    }
    // Attaching here keeps a single attach step for both flags; parent must be non-null when
    // attachToParent is true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImagePickerBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path while id still
    // holds the id that was not found; lookups run in order, so only the first missing view is
    // reported.
    missingId: {
      id = R.id.item_ly_content;
      FrameLayout itemLyContent = ViewBindings.findChildViewById(rootView, id);
      if (itemLyContent == null) {
        break missingId;
      }

      id = R.id.item_picker_close;
      ImageView itemPickerClose = ViewBindings.findChildViewById(rootView, id);
      if (itemPickerClose == null) {
        break missingId;
      }

      id = R.id.item_picker_frame;
      ImageView itemPickerFrame = ViewBindings.findChildViewById(rootView, id);
      if (itemPickerFrame == null) {
        break missingId;
      }

      id = R.id.item_picker_img;
      SimpleDraweeView itemPickerImg = ViewBindings.findChildViewById(rootView, id);
      if (itemPickerImg == null) {
        break missingId;
      }

      id = R.id.item_picker_mask;
      SimpleDraweeView itemPickerMask = ViewBindings.findChildViewById(rootView, id);
      if (itemPickerMask == null) {
        break missingId;
      }

      id = R.id.item_picker_retry;
      ImageView itemPickerRetry = ViewBindings.findChildViewById(rootView, id);
      if (itemPickerRetry == null) {
        break missingId;
      }

      id = R.id.item_tv_file_suffix;
      TextView itemTvFileSuffix = ViewBindings.findChildViewById(rootView, id);
      if (itemTvFileSuffix == null) {
        break missingId;
      }

      id = R.id.item_tv_name;
      TextView itemTvName = ViewBindings.findChildViewById(rootView, id);
      if (itemTvName == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast throws ClassCastException if
      // rootView is not a FrameLayout.
      return new ItemImagePickerBinding((FrameLayout) rootView, itemLyContent, itemPickerClose,
          itemPickerFrame, itemPickerImg, itemPickerMask, itemPickerRetry, itemTvFileSuffix,
          itemTvName);
    }
    // Example: if item_picker_frame is absent, id still equals R.id.item_picker_frame, so the
    // message ends with that resource's full name, and the mask, retry and text lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
