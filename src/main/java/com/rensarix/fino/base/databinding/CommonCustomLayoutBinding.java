/*
 * Binds the common_custom_layout layout, holding its LinearLayout root and five children: three
 * TextViews, a plain View and a nested LinearLayout. Views come either from inflate, which can add
 * the root to a parent, or from bind on an existing tree. bind checks each id in turn and builds
 * the object only if all are present. Otherwise it throws, naming the first missing id.
 */
package com.rensarix.fino.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.fino.base.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class CommonCustomLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commonTvContent;

  @NonNull
  public final TextView commonTvTitle;

  @NonNull
  public final TextView inputTvRequired;

  @NonNull
  public final View lineView;

  /**
   * lyContent is a LinearLayout found by its own id under the root. It is separate from rootView,
   * which is private and reachable only through getRoot.
   */
  @NonNull
  public final LinearLayout lyContent;

  private CommonCustomLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView commonTvContent, @NonNull TextView commonTvTitle,
      @NonNull TextView inputTvRequired, @NonNull View lineView, @NonNull LinearLayout lyContent) {
    this.rootView = rootView;
    this.commonTvContent = commonTvContent;
    this.commonTvTitle = commonTvTitle;
    this.inputTvRequired = inputTvRequired;
    this.lineView = lineView;
    this.lyContent = lyContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonCustomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonCustomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    int resId = R.layout.common_custom_layout;
	View root;
	if (!(inflater instanceof LayoutInflater)) {
		root = inflater.inflate(resId, parent, false);
		}
	else
		root = XMLParseInstrumentation.inflate(inflater,resId,parent,false);
    // With attachToParent true, parent must be non-null. The root is added to it before bind, so
    // it stays in parent even if bind later throws.
    if (attachToParent) {
      parent.addView(root);    }
    return bind(root);
  }

  @NonNull
  public static CommonCustomLayoutBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to report its resource name.
    int id;
    // Lookup order is content, title, required, line, container. If input_tv_required and
    // ly_content are both missing, id still holds input_tv_required when the break exits, so that
    // name is reported.
    missingId: {
      id = R.id.common_tv_content;
      TextView commonTvContent = ViewBindings.findChildViewById(rootView, id);
      if (commonTvContent == null) {
        break missingId;
      }

      id = R.id.common_tv_title;
      TextView commonTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTvTitle == null) {
        break missingId;
      }

      id = R.id.input_tv_required;
      TextView inputTvRequired = ViewBindings.findChildViewById(rootView, id);
      if (inputTvRequired == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.ly_content;
      LinearLayout lyContent = ViewBindings.findChildViewById(rootView, id);
      if (lyContent == null) {
        break missingId;
      }

      // The cast to LinearLayout is the last step. A tree whose root is some other ViewGroup
      // passes every lookup and then fails here with ClassCastException.
      return new CommonCustomLayoutBinding((LinearLayout) rootView, commonTvContent, commonTvTitle,
          inputTvRequired, lineView, lyContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
