/*
 * Binds a toolbar layout whose root LinearLayout contains a bottom line, a right-hand area with an
 * icon, text and red-dot view, a title and a back text. inflate builds the tree, optionally
 * attaches it to a parent, and then calls bind. bind resolves each child by id in a fixed order;
 * the first id not found stops the lookup and is reported in a NullPointerException. layoutToolbar
 * is not looked up: it is the root cast to LinearLayout, so it and getRoot() are the same view.
 */
package com.rensarix.fino.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.fino.base.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ViewToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View ivBottomLine;

  @NonNull
  public final LinearLayout layoutToolbar;

  @NonNull
  public final FrameLayout lyRight;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final ImageFilterView tvRedDot;

  @NonNull
  public final TextView tvToolbarBack;

  @NonNull
  public static ViewToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the caller must place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    int resource = R.layout.view_toolbar;
      View root;
      if (!(inflater instanceof LayoutInflater)) {
          root = inflater.inflate(resource, parent, false);
      } else {
          // attachToRoot false makes inflate return the toolbar's root, which bind needs;
          // attaching is done separately below.
          root = XMLParseInstrumentation.inflate(inflater, resource, parent, false);
      }
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private ViewToolbarBinding(@NonNull LinearLayout rootView, @NonNull View ivBottomLine,
      @NonNull LinearLayout layoutToolbar, @NonNull FrameLayout lyRight,
      @NonNull ImageView rightIcon, @NonNull TextView rightText, @NonNull TextView toolbarTitle,
      @NonNull ImageFilterView tvRedDot, @NonNull TextView tvToolbarBack) {
    this.rootView = rootView;
    this.ivBottomLine = ivBottomLine;
    this.layoutToolbar = layoutToolbar;
    this.lyRight = lyRight;
    this.rightIcon = rightIcon;
    this.rightText = rightText;
    this.toolbarTitle = toolbarTitle;
    this.tvRedDot = tvRedDot;
    this.tvToolbarBack = tvToolbarBack;
  }

  @NonNull
  public static ViewToolbarBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves id set to
    // the first missing view.
    missingId:
    {
      id = R.id.iv_bottom_line;
      View ivBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomLine == null) {
        break missingId;
      }

      // The root view fills the layoutToolbar role; it is cast here and again at construction.
      LinearLayout layoutToolbar = (LinearLayout) rootView;

      id = R.id.ly_right;
      FrameLayout lyRight = ViewBindings.findChildViewById(rootView, id);
      if (lyRight == null) {
        break missingId;
      }

      id = R.id.right_icon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.right_text;
      TextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_red_dot;
      // findChildViewById returns whatever view carries the id, cast to the assigned type, so a
      // different widget class under this id fails with a ClassCastException.
      ImageFilterView tvRedDot = ViewBindings.findChildViewById(rootView, id);
      if (tvRedDot == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_back;
      TextView tvToolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarBack == null) {
        break missingId;
      }

      return new ViewToolbarBinding((LinearLayout) rootView, ivBottomLine, layoutToolbar, lyRight,
          rightIcon, rightText, toolbarTitle, tvRedDot, tvToolbarBack);
    }
    // Reached only through a break; the message ends with the resource name of the first missing
    // view, for example id/ly_right if only that one is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
