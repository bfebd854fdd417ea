/*
 * Gives typed access to the view_page_help layout, whose RelativeLayout root holds a loading area
 * (viewLoading, progressLoading) and an error area (viewError with its image, texts and reload
 * text). inflate builds the tree and hands the root to bind. bind looks up nine required children
 * in a fixed order and returns a binding only if all of them exist; otherwise it throws, naming
 * the first one missing. The binding only keeps references, and what the views show is left to the
 * caller.
 */
package com.rensarix.fino.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
public final class ViewPageHelpBinding implements ViewBinding {
  /**
   * Root passed to bind and cast to RelativeLayout; a root of any other type fails there with
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivErrImg;

  @NonNull
  public final LinearLayout llErroInfo;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final TextView tvErr;

  @NonNull
  public final TextView tvErrDes;

  @NonNull
  public final TextView tvErrTitle;

  @NonNull
  public final TextView tvReload;

  /**
   * viewError and viewLoading are RelativeLayouts found below the root by bind, so they are
   * distinct from rootView.
   */
  @NonNull
  public final RelativeLayout viewError;

  @NonNull
  public final RelativeLayout viewLoading;

  /**
   * Private, so instances only come from bind once every view is found.
   */
  private ViewPageHelpBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivErrImg,
      @NonNull LinearLayout llErroInfo, @NonNull ProgressBar progressLoading,
      @NonNull TextView tvErr, @NonNull TextView tvErrDes, @NonNull TextView tvErrTitle,
      @NonNull TextView tvReload, @NonNull RelativeLayout viewError,
      @NonNull RelativeLayout viewLoading) {
    this.rootView = rootView;
    this.ivErrImg = ivErrImg;
    this.llErroInfo = llErroInfo;
    this.progressLoading = progressLoading;
    this.tvErr = tvErr;
    this.tvErrDes = tvErrDes;
    this.tvErrTitle = tvErrTitle;
    this.tvReload = tvReload;
    this.viewError = viewError;
    this.viewLoading = viewLoading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPageHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPageHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // Non-null inflaters always pass the instanceof test, so XMLParseInstrumentation.inflate is
    // used. Both branches pass attachToRoot as false and leave attaching to addView, which throws
    // NullPointerException if attachToParent is true and parent is null.
    if (!(inflater instanceof LayoutInflater)){
      root = inflater.inflate(R.layout.view_page_help, parent, false);
    }else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.view_page_help, parent, false);
    }
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPageHelpBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the exception after the block reports exactly
    // which view was missing.
    int id;
    // Each lookup breaks out on null. For instance, if iv_err_img and ll_erro_info exist but
    // progress_loading does not, id is R.id.progress_loading at the break, and the six later ids
    // are never searched.
    missingId: {
      id = R.id.iv_err_img;
      ImageView ivErrImg = ViewBindings.findChildViewById(rootView, id);
      if (ivErrImg == null) {
        break missingId;
      }

      id = R.id.ll_erro_info;
      LinearLayout llErroInfo = ViewBindings.findChildViewById(rootView, id);
      if (llErroInfo == null) {
        break missingId;
      }

      id = R.id.progress_loading;
      ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.tv_err;
      TextView tvErr = ViewBindings.findChildViewById(rootView, id);
      if (tvErr == null) {
        break missingId;
      }

      id = R.id.tv_err_des;
      TextView tvErrDes = ViewBindings.findChildViewById(rootView, id);
      if (tvErrDes == null) {
        break missingId;
      }

      id = R.id.tv_err_title;
      TextView tvErrTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvErrTitle == null) {
        break missingId;
      }

      id = R.id.tv_reload;
      TextView tvReload = ViewBindings.findChildViewById(rootView, id);
      if (tvReload == null) {
        break missingId;
      }

      id = R.id.view_error;
      RelativeLayout viewError = ViewBindings.findChildViewById(rootView, id);
      if (viewError == null) {
        break missingId;
      }

      id = R.id.view_loading;
      RelativeLayout viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }

      return new ViewPageHelpBinding((RelativeLayout) rootView, ivErrImg, llErroInfo,
          progressLoading, tvErr, tvErrDes, tvErrTitle, tvReload, viewError, viewLoading);
    }
    // Reached only through a break; getResourceName turns the id into its package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
