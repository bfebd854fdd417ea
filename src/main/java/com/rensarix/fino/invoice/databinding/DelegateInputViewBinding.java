/*
 * Binds delegate_input_view: a LinearLayout root holding a ClearEditText, a content LinearLayout,
 * two TextViews and a divider view. Views are always created by inflate and then bind. bind throws
 * a NullPointerException naming the first of its five ids it cannot find, so any binding it
 * returns holds all five views.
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

import com.rensarix.fino.base.view.ClearEditText;
import com.rensarix.fino.invoice.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class DelegateInputViewBinding implements ViewBinding {
  /**
   * Exposed only as the return value of getRoot. It is typed LinearLayout because bind casts the
   * root view to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditText etContent;

  @NonNull
  public final LinearLayout lyContent;

  @NonNull
  public final TextView tvRequired;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  /**
   * Private so that instances come only from bind, which has already rejected any null argument.
   */
  private DelegateInputViewBinding(@NonNull LinearLayout rootView,
      @NonNull ClearEditText etContent, @NonNull LinearLayout lyContent,
      @NonNull TextView tvRequired, @NonNull TextView tvTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.lyContent = lyContent;
    this.tvRequired = tvRequired;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateInputViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attach false, the root comes back detached and without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateInputViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.delegate_input_view, parent, false);
    }else{
      // Attach is false in both branches, so the returned view is the layout root and not the
      // parent.
      root = XMLParseInstrumentation.inflate(inflater, R.layout.delegate_input_view, parent, false);
    }
    // Passing attachToParent true with a null parent throws a NullPointerException from addView.
    // The root is added only after inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateInputViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.et_content;
      // The generic lookup casts to ClearEditText at this assignment. A view of another class
      // under et_content throws ClassCastException here instead of being reported as a missing id.
      ClearEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.ly_content;
      LinearLayout lyContent = ViewBindings.findChildViewById(rootView, id);
      if (lyContent == null) {
        break missingId;
      }

      id = R.id.tv_required;
      TextView tvRequired = ViewBindings.findChildViewById(rootView, id);
      if (tvRequired == null) {
        break missingId;
      }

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

      return new DelegateInputViewBinding((LinearLayout) rootView, etContent, lyContent,
          tvRequired, tvTitle, viewLine);
    }
    // Lookups run from et_content to view_line. If both tv_title and view_line were missing, id
    // would hold R.id.tv_title, so the message would end in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
