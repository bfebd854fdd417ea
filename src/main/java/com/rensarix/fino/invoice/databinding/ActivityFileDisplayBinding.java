/*
 * Binds the activity_file_display layout: a LinearLayout root holding a download ProgressBar, a
 * RelativeLayout named rlTbsView and a download TextView. inflate builds the tree and defers to
 * bind. bind resolves the three children in order and either wraps them with the root or throws
 * naming the first missing id.
 */
package com.rensarix.fino.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.fino.invoice.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ActivityFileDisplayBinding implements ViewBinding {

  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final ProgressBar progressBarDownload;

  @androidx.annotation.NonNull
  public final RelativeLayout rlTbsView;

  @androidx.annotation.NonNull
  public final TextView tvDownload;

  @androidx.annotation.NonNull
  public static ActivityFileDisplayBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // No parent and no attachment: the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ActivityFileDisplayBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Any non-null inflater passes the instanceof test, so the layout is built by
    // XMLParseInstrumentation.inflate with attach false; the parent is only handed over, never
    // attached, on this line.
    View root = (!(inflater instanceof LayoutInflater))?inflater.inflate(R.layout.activity_file_display, parent, false):XMLParseInstrumentation.inflate(inflater, R.layout.activity_file_display, parent, false);
    if (attachToParent) {
      // Only reached with attachToParent true, in which case parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ActivityFileDisplayBinding bind(@androidx.annotation.NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Each step assigns id before its lookup, so breaking out leaves id naming the view that was
    // not found; a full pass returns from inside the block.
    missingId: {
      // Order matters only for the error: if progressBar_download and tv_download were both
      // absent, only progressBar_download is named.
      id = R.id.progressBar_download;
      ProgressBar progressBarDownload = ViewBindings.findChildViewById(rootView, id);
      if (progressBarDownload == null) {
        break missingId;
      }

      id = R.id.rl_tbsView;
      RelativeLayout rlTbsView = ViewBindings.findChildViewById(rootView, id);
      if (rlTbsView == null) {
        break missingId;
      }

      id = R.id.tv_download;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root fails with
      // ClassCastException, not with the missing-view message.
      return new ActivityFileDisplayBinding((LinearLayout) rootView, progressBarDownload, rlTbsView,
          tvDownload);
    }
    // getResourceName maps the int back to its package:type/entry name, so the message shows, for
    // example, id/rl_tbsView instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private ActivityFileDisplayBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull ProgressBar progressBarDownload,
      @androidx.annotation.NonNull RelativeLayout rlTbsView,
      @androidx.annotation.NonNull TextView tvDownload) {
    this.rootView = rootView;
    this.progressBarDownload = progressBarDownload;
    this.rlTbsView = rlTbsView;
    this.tvDownload = tvDownload;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
