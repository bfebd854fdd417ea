/*
 * Wraps the item_index_business_cost layout in a holder exposing its SimpleDraweeView image and
 * name TextView beneath a LinearLayout root. inflate builds the view tree and hands it to bind,
 * and bind can also take a root inflated elsewhere. In both paths the child views are found once
 * and then kept as final fields, so later reads do no lookups.
 */
package com.rensarix.fino.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.rensarix.fino.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ItemIndexBusinessCostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView imgPic;

  @NonNull
  public final TextView tvName;

  private ItemIndexBusinessCostBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView imgPic, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imgPic = imgPic;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIndexBusinessCostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIndexBusinessCostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null inflater always satisfies the instanceof test, so this takes the
    // XMLParseInstrumentation.inflate branch. Attachment is left to the check below rather than
    // done during inflation.
    View root = (!(inflater instanceof LayoutInflater))?inflater.inflate(R.layout.item_index_business_cost, parent, false):XMLParseInstrumentation.inflate(inflater, R.layout.item_index_business_cost, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndexBusinessCostBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_pic;
      SimpleDraweeView imgPic = ViewBindings.findChildViewById(rootView, id);
      if (imgPic == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded. The root is cast to LinearLayout, so a root of
      // another type throws ClassCastException here.
      return new ItemIndexBusinessCostBinding((LinearLayout) rootView, imgPic, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
