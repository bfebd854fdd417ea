/*
 * Gives direct field access to the item_mail_file layout: a picture, an error tip, a file name, a
 * tvReocr text and a status text. Both inflate overloads end in bind, which is the only place
 * lookups happen, so a view bound from an existing tree passes the same checks. bind checks the
 * five IDs in a fixed order and stops at the first absent one. As a result, a layout missing
 * several views reports only the earliest of them.
 */
package com.rensarix.fino.invoice.databinding;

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

import com.rensarix.fino.invoice.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ItemMailFileBinding implements ViewBinding {
  /**
   * Root of the layout, handed out by getRoot; the five child fields are only valid alongside this
   * root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgPic;

  @NonNull
  public final TextView tvErrorTip;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvReocr;

  @NonNull
  public final TextView tvStatus;

  private ItemMailFileBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgPic,
      @NonNull TextView tvErrorTip, @NonNull TextView tvFileName, @NonNull TextView tvReocr,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.imgPic = imgPic;
    this.tvErrorTip = tvErrorTip;
    this.tvFileName = tvFileName;
    this.tvReocr = tvReocr;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMailFileBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the XML
    // root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMailFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, leaving that to the flag check below; a non-null inflater
    // always passes the instanceof test and uses XMLParseInstrumentation.inflate.
    View root = (inflater instanceof LayoutInflater) ? XMLParseInstrumentation.inflate(inflater, R.layout.item_mail_file, parent, false) : inflater.inflate(R.layout.item_mail_file, parent, false);
    if (attachToParent) {
      // Runs before bind, so the returned binding already describes a view in the hierarchy; a
      // true flag requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMailFileBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.img_pic;
      // findChildViewById searches below rootView and returns null when nothing matches; a null
      // here ends the lookups with id still holding img_pic.
      ImageView imgPic = ViewBindings.findChildViewById(rootView, id);
      if (imgPic == null) {
        break missingId;
      }

      id = R.id.tv_error_tip;
      TextView tvErrorTip = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTip == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tv_reocr;
      TextView tvReocr = ViewBindings.findChildViewById(rootView, id);
      if (tvReocr == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view; the cast requires a ConstraintLayout
      // root.
      return new ItemMailFileBinding((ConstraintLayout) rootView, imgPic, tvErrorTip, tvFileName,
          tvReocr, tvStatus);
    }
    // For example, if tv_status alone is missing, the first four lookups succeed and the message
    // names that ID as package:id/tv_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
