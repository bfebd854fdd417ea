/*
 * Binds the dialog_fee_control_tips layout, a ConstraintLayout root with a LinearLayout and three
 * TextViews (tvClose, tvContent, tvTitle). inflate inflates the layout, optionally attaches it,
 * and then passes the root to bind. bind resolves the four children in a fixed order and builds
 * the binding only when all four are present. getRoot exposes the root so the caller can place it
 * in a container.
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
public final class DialogFeeControlTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout lyContent;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public static DialogFeeControlTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached tree; the caller decides where getRoot() goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFeeControlTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    int __res_id = R.layout.dialog_fee_control_tips;
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(__res_id, parent, false);
    } else {
      root = com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation.inflate((LayoutInflater) inflater, __res_id, parent, false);
    }
    if (attachToParent) {
      // Attach step kept separate from inflation; it requires a non-null parent whenever
      // attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private DialogFeeControlTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout lyContent, @NonNull TextView tvClose, @NonNull TextView tvContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.lyContent = lyContent;
    this.tvClose = tvClose;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogFeeControlTipsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checks run ly_content, tv_close, tv_content, then tv_title; e.g. with both tv_close and
      // tv_title missing, only tv_close is reported because the block exits at the first null.
      id = R.id.ly_content;
      LinearLayout lyContent = ViewBindings.findChildViewById(rootView, id);
      if (lyContent == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Cast of the root to ConstraintLayout; a root of another type throws ClassCastException
      // after all four lookups succeed.
      return new DialogFeeControlTipsBinding((ConstraintLayout) rootView, lyContent, tvClose,
          tvContent, tvTitle);
    }
    // The message carries the full resource name of the ID that was missing, not its int value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
