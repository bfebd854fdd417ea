/*
 * Binds delegate_expand_view: a LinearLayout root with a nested LinearLayout, title and content
 * TextViews, and a divider view. Both inflate overloads end in bind, so the same check runs
 * however the view is created. bind looks up the four ids in order and builds the binding only
 * when all of them are found.
 */
package com.rensarix.fino.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.fino.invoice.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class DelegateExpandViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lyContent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so any view class can carry view_line in the layout without breaking
   * bind.
   */
  @NonNull
  public final View viewLine;

  private DelegateExpandViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lyContent, @NonNull TextView tvContent, @NonNull TextView tvTitle,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.lyContent = lyContent;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateExpandViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for callers with no container: the root is returned detached and gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateExpandViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.delegate_expand_view, parent, false);
    }else{
      root = XMLParseInstrumentation.inflate(inflater, R.layout.delegate_expand_view, parent, false);
    }
    // The root is attached after inflating so that bind receives the layout's own root. With
    // attachToParent true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateExpandViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ly_content;
      LinearLayout lyContent = ViewBindings.findChildViewById(rootView, id);
      if (lyContent == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // tv_title and tv_content are both TextViews, so swapping these ids in the layout would
      // still bind without error, with each field holding the other view.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new DelegateExpandViewBinding((LinearLayout) rootView, lyContent, tvContent, tvTitle,
          viewLine);
    }
    // For a missing tv_content, id still holds R.id.tv_content here, and the message ends in
    // id/tv_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
