/*
 * Binds the base popup window layout, a RelativeLayout root containing a title, a cancel button
 * and two LinearLayout containers, to final typed fields. inflate produces the view tree and
 * delegates to bind. bind resolves each child by id in declaration order and constructs the holder
 * only if all four exist; otherwise it throws naming the first absent one.
 */
package com.rensarix.fino.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
public final class LayoutBasePopwindowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final LinearLayout llPopUserNormalContent;

  @NonNull
  public final LinearLayout popLayout;

  @NonNull
  public final TextView tvPopUpTitle;

  @NonNull
  public static LayoutBasePopwindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBasePopwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // For any non-null inflater this test is false, so the instrumented inflate runs. In both
    // cases a given parent only supplies layout params, because attachToRoot is false.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.layout_base_popwindow, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.layout_base_popwindow, parent, false);
    }
    // Attaching after inflation means the view passed to bind is the popup root rather than
    // parent. parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  private LayoutBasePopwindowBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnCancel,
      @NonNull LinearLayout llPopUserNormalContent, @NonNull LinearLayout popLayout,
      @NonNull TextView tvPopUpTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.llPopUserNormalContent = llPopUserNormalContent;
    this.popLayout = popLayout;
    this.tvPopUpTitle = tvPopUpTitle;
  }

  @NonNull
  public static LayoutBasePopwindowBinding bind(@NonNull View rootView) {
    int id;
    // findChildViewById calls findViewById on each child of rootView, so nested views such as
    // pop_layout are found at any depth. A view carrying rootView's own id would not match.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.ll_pop_user_normal_content;
      LinearLayout llPopUserNormalContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llPopUserNormalContent == null) {
        break missingId;
      }

      id = R.id.pop_layout;
      LinearLayout popLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (popLayout == null) {
        break missingId;
      }

      id = R.id.tv_pop_up_title;
      TextView tvPopUpTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPopUpTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout. A different root type throws
      // ClassCastException here, after all four lookups have succeeded.
      return new LayoutBasePopwindowBinding((RelativeLayout) rootView, btnCancel,
          llPopUserNormalContent, popLayout, tvPopUpTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
