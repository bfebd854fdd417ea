/*
 * Binds the view_company_alipay_tips layout, a ConstraintLayout root with an image view and a text
 * view. inflate parses the resource and passes its root to bind. bind looks up img_alipay_tips and
 * then tv_tips, and builds the binding only when both are found; otherwise it throws
 * NullPointerException naming the first missing id.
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
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ViewCompanyAlipayTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgAlipayTips;

  @NonNull
  public final TextView tvTips;

  /**
   * Private, so every instance comes from bind with all three references already non-null.
   */
  private ViewCompanyAlipayTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgAlipayTips, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.imgAlipayTips = imgAlipayTips;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCompanyAlipayTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCompanyAlipayTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    
    // Inflation goes through the monitoring SDK's instrumentation.
      if (!(inflater instanceof LayoutInflater)) {
          root = inflater.inflate(R.layout.view_company_alipay_tips, parent, false);
      } else {
          root = XMLParseInstrumentation.inflate(inflater, R.layout.view_company_alipay_tips, parent, false);
      }
      
      // A null parent combined with attachToParent true throws NullPointerException from addView.
      if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCompanyAlipayTipsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // The order matters only for the message: if both ids are absent, img_alipay_tips is the one
    // reported.
    missingId: {
      id = R.id.img_alipay_tips;
      ImageView imgAlipayTips = ViewBindings.findChildViewById(rootView, id);
      if (imgAlipayTips == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // A root of any class other than ConstraintLayout throws ClassCastException here.
      return new ViewCompanyAlipayTipsBinding((ConstraintLayout) rootView, imgAlipayTips, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
