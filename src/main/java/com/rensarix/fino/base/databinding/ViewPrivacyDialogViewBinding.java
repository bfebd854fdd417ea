/*
 * Gives typed access to the view_privacy_dialog_view layout: a LinearLayout root with a content
 * text and three numbered texts. inflate builds the tree and passes its root to bind. bind looks
 * the four texts up in order and returns the binding, or throws naming the first one not found.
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
public final class ViewPrivacyDialogViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTxt1;

  @NonNull
  public final TextView tvTxt2;

  @NonNull
  public final TextView tvTxt3;

  /**
   * Private, so instances only come from bind after all four texts are found.
   */
  private ViewPrivacyDialogViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvContent, @NonNull TextView tvTxt1, @NonNull TextView tvTxt2,
      @NonNull TextView tvTxt3) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvTxt1 = tvTxt1;
    this.tvTxt2 = tvTxt2;
    this.tvTxt3 = tvTxt3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPrivacyDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPrivacyDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // Any non-null inflater passes the instanceof test, so XMLParseInstrumentation.inflate does
    // the work, always with attachToRoot false.
    if (!(inflater instanceof LayoutInflater)){
      root = inflater.inflate(R.layout.view_privacy_dialog_view, parent, false);
    }else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.view_privacy_dialog_view, parent, false);
    }
    // Attaching is done here instead of during inflation, so a true attachToParent with a null
    // parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPrivacyDialogViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null. For example, with tv_content and tv_txt1 present but tv_txt2
    // absent, id is R.id.tv_txt2 at the break and tv_txt3 is not searched.
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_txt1;
      TextView tvTxt1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTxt1 == null) {
        break missingId;
      }

      id = R.id.tv_txt2;
      TextView tvTxt2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTxt2 == null) {
        break missingId;
      }

      id = R.id.tv_txt3;
      TextView tvTxt3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTxt3 == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException for any other root type.
      return new ViewPrivacyDialogViewBinding((LinearLayout) rootView, tvContent, tvTxt1, tvTxt2,
          tvTxt3);
    }
    // Reached only by a break, with id naming the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
