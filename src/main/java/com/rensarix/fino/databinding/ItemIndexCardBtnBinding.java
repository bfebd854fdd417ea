/*
 * Holds the views of the item_index_card_btn layout: an ImageView, a LinearLayout content area and
 * two TextViews for name and description, all under a ConstraintLayout root. inflate produces the
 * tree and passes it to bind. bind checks the four children in a fixed order and builds the holder
 * only when every one is present, so a holder never carries a null view.
 */
package com.rensarix.fino.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.fino.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ItemIndexCardBtnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgPic;

  @NonNull
  public final LinearLayout lyContent;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  private ItemIndexCardBtnBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgPic,
      @NonNull LinearLayout lyContent, @NonNull TextView tvDesc, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imgPic = imgPic;
    this.lyContent = lyContent;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIndexCardBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIndexCardBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The instanceof test is true for every non-null inflater, so inflation goes through
    // XMLParseInstrumentation.inflate with attachment turned off.
    View root = (!(inflater instanceof LayoutInflater))?inflater.inflate(R.layout.item_index_card_btn, parent, false):XMLParseInstrumentation.inflate(inflater, R.layout.item_index_card_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndexCardBtnBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order img_pic, ly_content, tv_desc, tv_name and stop at the first null.
    // If ly_content and tv_name were both missing, the exception would name ly_content.
    missingId: {
      id = R.id.img_pic;
      ImageView imgPic = ViewBindings.findChildViewById(rootView, id);
      if (imgPic == null) {
        break missingId;
      }

      id = R.id.ly_content;
      LinearLayout lyContent = ViewBindings.findChildViewById(rootView, id);
      if (lyContent == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemIndexCardBtnBinding((ConstraintLayout) rootView, imgPic, lyContent, tvDesc,
          tvName);
    }
    // Only reached by a break, so id holds the id of the first missing child when this resolves it
    // to a name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
