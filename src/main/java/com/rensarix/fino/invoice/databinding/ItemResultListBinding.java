/*
 * Binds the views of the item_result_list layout so callers get typed fields instead of calling
 * findViewById themselves. The inflate overloads build the view tree from the layout resource and
 * pass its root to bind. bind looks up eleven child views by id and wraps them, with the root, in
 * an instance whose fields never change. bind can also be called alone on a root that was inflated
 * elsewhere, and getRoot returns that root as a LinearLayout.
 */
package com.rensarix.fino.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
public final class ItemResultListBinding implements ViewBinding {
  /**
   * Root of the bound layout. bind casts the incoming view to LinearLayout, so a layout whose root
   * is another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgIconState;

  @NonNull
  public final SimpleDraweeView imgOcrPhoto;

  @NonNull
  public final ImageView imgSelect;

  @NonNull
  public final RelativeLayout lyContent;

  @NonNull
  public final LinearLayout lyLoading;

  @NonNull
  public final LinearLayout lySelect;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTime;

  /**
   * The constructor is private, so every instance comes from bind, which has already checked that
   * each child view is non-null.
   */
  private ItemResultListBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgIconState,
      @NonNull SimpleDraweeView imgOcrPhoto, @NonNull ImageView imgSelect,
      @NonNull RelativeLayout lyContent, @NonNull LinearLayout lyLoading,
      @NonNull LinearLayout lySelect, @NonNull TextView tvAmount, @NonNull TextView tvError,
      @NonNull TextView tvName, @NonNull TextView tvTag, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.imgIconState = imgIconState;
    this.imgOcrPhoto = imgOcrPhoto;
    this.imgSelect = imgSelect;
    this.lyContent = lyContent;
    this.lyLoading = lyLoading;
    this.lySelect = lySelect;
    this.tvAmount = tvAmount;
    this.tvError = tvError;
    this.tvName = tvName;
    this.tvTag = tvTag;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResultListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no parent layout params and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResultListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // Inflation goes through the monitoring agent's instrumentation.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.item_result_list, parent, false);
    } else {
      // Always inflates with attach set to false, even when the caller asked to attach. The parent
      // is still passed so the root receives layout params suited to it, and the attaching happens
      // below through addView.
      root = XMLParseInstrumentation.inflate(inflater, R.layout.item_result_list, parent, false);
    }
    if (attachToParent) {
      // The caller must pass a non-null parent whenever attachToParent is true, because this call
      // dereferences it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResultListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The lookups run in a fixed order, so only the first absent id is ever reported. For
      // example, if both tv_name and tv_tag are missing from the layout, the message names
      // tv_name.
      id = R.id.img_icon_state;
      ImageView imgIconState = ViewBindings.findChildViewById(rootView, id);
      if (imgIconState == null) {
        break missingId;
      }

      id = R.id.img_ocr_photo;
      SimpleDraweeView imgOcrPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgOcrPhoto == null) {
        break missingId;
      }

      id = R.id.img_select;
      ImageView imgSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgSelect == null) {
        break missingId;
      }

      id = R.id.ly_content;
      RelativeLayout lyContent = ViewBindings.findChildViewById(rootView, id);
      if (lyContent == null) {
        break missingId;
      }

      id = R.id.ly_loading;
      LinearLayout lyLoading = ViewBindings.findChildViewById(rootView, id);
      if (lyLoading == null) {
        break missingId;
      }

      id = R.id.ly_select;
      LinearLayout lySelect = ViewBindings.findChildViewById(rootView, id);
      if (lySelect == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only after all eleven lookups returned non-null. The cast requires the view passed
      // to bind to be a LinearLayout.
      return new ItemResultListBinding((LinearLayout) rootView, imgIconState, imgOcrPhoto,
          imgSelect, lyContent, lyLoading, lySelect, tvAmount, tvError, tvName, tvTag, tvTime);
    }
    // id still holds the value assigned just before the failing lookup, and getResourceName turns
    // that number into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
