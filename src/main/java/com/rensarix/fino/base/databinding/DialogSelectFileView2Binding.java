/*
 * Inflates the dialog_select_file_view2 layout and wraps its root LinearLayout with typed, final
 * references to eleven child views: three ConstraintLayouts and eight TextViews. Both inflate
 * overloads end in bind, which looks up each child by id in a fixed order. If a child is absent,
 * bind throws a NullPointerException naming the first absent id. The constructor is private, so a
 * binding exists only after every lookup has succeeded, which is what lets every field be marked
 * non-null.
 */
package com.rensarix.fino.base.databinding;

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

import com.rensarix.fino.base.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class DialogSelectFileView2Binding implements ViewBinding {
  /**
   * Kept private and handed out only by getRoot, with the LinearLayout type that bind cast it to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dsfvQuxiao;

  @NonNull
  public final ConstraintLayout lyAlbumPicture;

  @NonNull
  public final ConstraintLayout lyCameraPicture;

  @NonNull
  public final ConstraintLayout lyInvoiceVoucher;

  @NonNull
  public final TextView tvCameraDesc;

  @NonNull
  public final TextView tvCameraTitle;

  @NonNull
  public final TextView tvInvoiceDesc;

  @NonNull
  public final TextView tvInvoiceTitle;

  @NonNull
  public final TextView tvPictureDesc;

  @NonNull
  public final TextView tvPictureTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the views that bind found, unchanged and unchecked; bind is its only caller and
   * supplies non-null views only.
   */
  private DialogSelectFileView2Binding(@NonNull LinearLayout rootView, @NonNull TextView dsfvQuxiao,
      @NonNull ConstraintLayout lyAlbumPicture, @NonNull ConstraintLayout lyCameraPicture,
      @NonNull ConstraintLayout lyInvoiceVoucher, @NonNull TextView tvCameraDesc,
      @NonNull TextView tvCameraTitle, @NonNull TextView tvInvoiceDesc,
      @NonNull TextView tvInvoiceTitle, @NonNull TextView tvPictureDesc,
      @NonNull TextView tvPictureTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.dsfvQuxiao = dsfvQuxiao;
    this.lyAlbumPicture = lyAlbumPicture;
    this.lyCameraPicture = lyCameraPicture;
    this.lyInvoiceVoucher = lyInvoiceVoucher;
    this.tvCameraDesc = tvCameraDesc;
    this.tvCameraTitle = tvCameraTitle;
    this.tvInvoiceDesc = tvInvoiceDesc;
    this.tvInvoiceTitle = tvInvoiceTitle;
    this.tvPictureDesc = tvPictureDesc;
    this.tvPictureTitle = tvPictureTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectFileView2Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root is inflated detached and gets no layout
    // parameters from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectFileView2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // A non-null inflater always satisfies instanceof LayoutInflater, so this test is false for it
    // and inflation goes through XMLParseInstrumentation.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.dialog_select_file_view2, parent, false);
    } else {
      // False is passed even when attachToParent is true, so parent only supplies layout
      // parameters and the returned view is the layout's own root rather than parent.
      root = XMLParseInstrumentation.inflate(inflater, R.layout.dialog_select_file_view2, parent, false);
    }
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after attaching, so a missing child throws only after the root has already been added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static DialogSelectFileView2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.dsfv_quxiao;
      // ViewBindings.findChildViewById searches the children of rootView, not rootView itself, and
      // returns null when rootView is not a ViewGroup; in that case this first lookup already
      // breaks out with dsfv_quxiao.
      TextView dsfvQuxiao = ViewBindings.findChildViewById(rootView, id);
      if (dsfvQuxiao == null) {
        break missingId;
      }

      id = R.id.ly_album_picture;
      ConstraintLayout lyAlbumPicture = ViewBindings.findChildViewById(rootView, id);
      if (lyAlbumPicture == null) {
        break missingId;
      }

      // Order decides the report: with both ly_camera_picture and tv_title absent, id stops at
      // ly_camera_picture and only that name reaches the message.
      id = R.id.ly_camera_picture;
      ConstraintLayout lyCameraPicture = ViewBindings.findChildViewById(rootView, id);
      if (lyCameraPicture == null) {
        break missingId;
      }

      id = R.id.ly_invoice_voucher;
      ConstraintLayout lyInvoiceVoucher = ViewBindings.findChildViewById(rootView, id);
      if (lyInvoiceVoucher == null) {
        break missingId;
      }

      id = R.id.tv_camera_desc;
      TextView tvCameraDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraDesc == null) {
        break missingId;
      }

      id = R.id.tv_camera_title;
      TextView tvCameraTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraTitle == null) {
        break missingId;
      }

      id = R.id.tv_invoice_desc;
      TextView tvInvoiceDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceDesc == null) {
        break missingId;
      }

      id = R.id.tv_invoice_title;
      TextView tvInvoiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceTitle == null) {
        break missingId;
      }

      id = R.id.tv_picture_desc;
      TextView tvPictureDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPictureDesc == null) {
        break missingId;
      }

      id = R.id.tv_picture_title;
      TextView tvPictureTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPictureTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws ClassCastException instead of
      // the missing-view error.
      return new DialogSelectFileView2Binding((LinearLayout) rootView, dsfvQuxiao, lyAlbumPicture,
          lyCameraPicture, lyInvoiceVoucher, tvCameraDesc, tvCameraTitle, tvInvoiceDesc,
          tvInvoiceTitle, tvPictureDesc, tvPictureTitle, tvTitle);
    }
    // Reached only through a break, so id is the resource that was not found; getResourceName
    // gives its package:type/entry form, such as one ending in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
