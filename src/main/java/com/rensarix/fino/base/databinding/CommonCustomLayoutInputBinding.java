/*
 * Binds the common_custom_layout_input layout: a LinearLayout root with a ClearEditText at
 * common_tv_content, two TextViews and a plain View. inflate builds the tree and optionally
 * attaches it. bind then resolves each id, throws on the first absent one, and otherwise passes
 * the views to the private constructor.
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
import com.rensarix.fino.base.view.ClearEditText;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class CommonCustomLayoutInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ClearEditText here, whereas the view with the same id in common_custom_layout is
   * bound as a TextView. Code shared between the two bindings must not assume one type for
   * common_tv_content.
   */
  @NonNull
  public final ClearEditText commonTvContent;

  @NonNull
  public final TextView commonTvTitle;

  @NonNull
  public final TextView inputTvRequired;

  @NonNull
  public final View lineView;

  private CommonCustomLayoutInputBinding(@NonNull LinearLayout rootView,
      @NonNull ClearEditText commonTvContent, @NonNull TextView commonTvTitle,
      @NonNull TextView inputTvRequired, @NonNull View lineView) {
    this.rootView = rootView;
    this.commonTvContent = commonTvContent;
    this.commonTvTitle = commonTvTitle;
    this.inputTvRequired = inputTvRequired;
    this.lineView = lineView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonCustomLayoutInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonCustomLayoutInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    int resId = R.layout.common_custom_layout_input;
	View root;
	if (!(inflater instanceof LayoutInflater)) {
		root = inflater.inflate(resId, parent, false);
		}
	else
		root = XMLParseInstrumentation.inflate(inflater,resId,parent,false);
    // Attachment is done by hand after inflation. parent must therefore be non-null when
    // attachToParent is true, and the root remains attached if bind throws.
    if (attachToParent) {
      parent.addView(root);    }
    return bind(root);
  }

  @NonNull
  public static CommonCustomLayoutInputBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to report its resource name.
    int id;
    // Each failed lookup breaks with id still set to that view's id. For example, if only
    // line_view is missing, the three earlier lookups succeed and the message names line_view.
    missingId: {
      id = R.id.common_tv_content;
      ClearEditText commonTvContent = ViewBindings.findChildViewById(rootView, id);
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

      return new CommonCustomLayoutInputBinding((LinearLayout) rootView, commonTvContent,
          commonTvTitle, inputTvRequired, lineView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
