/*
 * Provides typed access to the base dialog layout: a ConstraintLayout root with title and content
 * text, a FrameLayout slot for a custom view, and a bottom bar holding left and right buttons.
 * inflate creates the tree and passes it to bind. bind looks up all six children in a fixed order
 * and builds the holder only when every one is found. The fields are final and set once in the
 * private constructor, so a binding refers to a single inflated tree.
 */
package com.rensarix.fino.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
public final class LayoutBaseDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnLeft;

  @NonNull
  public final TextView btnRight;

  @NonNull
  public final FrameLayout llContentCustomview;

  @NonNull
  public final ConstraintLayout lyBottom;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public static LayoutBaseDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBaseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // Both branches inflate without attaching, and any non-null inflater takes the instrumented
    // branch.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.layout_base_dialog, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.layout_base_dialog, parent, false);
    }
    // Attachment is done here with addView after inflation, so attachToParent true requires a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private LayoutBaseDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnLeft,
      @NonNull TextView btnRight, @NonNull FrameLayout llContentCustomview,
      @NonNull ConstraintLayout lyBottom, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.llContentCustomview = llContentCustomview;
    this.lyBottom = lyBottom;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static LayoutBaseDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, and a null result breaks out of the block, so
    // the exception reports only the first missing view. For example, if btn_right is absent, id
    // still equals R.id.btn_right at the break, even when tv_title is also absent.
    missingId: {
      id = R.id.btn_left;
      TextView btnLeft = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btn_right;
      TextView btnRight = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.ll_content_customview;
      FrameLayout llContentCustomview = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (llContentCustomview == null) {
        break missingId;
      }

      id = R.id.ly_bottom;
      ConstraintLayout lyBottom = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (lyBottom == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutBaseDialogBinding((ConstraintLayout) rootView, btnLeft, btnRight,
          llContentCustomview, lyBottom, tvContent, tvTitle);
    }
    // getResourceName turns the int id into its package:type/entry name for the message. It throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
