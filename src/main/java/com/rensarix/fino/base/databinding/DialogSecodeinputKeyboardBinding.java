/*
 * Binds the dialog_secodeinput_keyboard layout, a FrameLayout root that holds a FrameLayout
 * (btnDelete) and a TextView (tvNum). inflate inflates without attaching, calls addView on parent
 * only when asked, and then calls bind. bind resolves btn_delete and tv_num and throws
 * NullPointerException if either is missing.
 */
package com.rensarix.fino.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.fino.base.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class DialogSecodeinputKeyboardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as FrameLayout, so Button-specific methods are not available through this field.
   */
  @NonNull
  public final FrameLayout btnDelete;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public static DialogSecodeinputKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and not attached; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSecodeinputKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    int __res_id = R.layout.dialog_secodeinput_keyboard;
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(__res_id, parent, false);
    } else {
      root = com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation.inflate((LayoutInflater) inflater, __res_id, parent, false);
    }
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  private DialogSecodeinputKeyboardBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout btnDelete, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.tvNum = tvNum;
  }

  @NonNull
  public static DialogSecodeinputKeyboardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // btn_delete is looked up before tv_num, so when both are missing only btn_delete is named.
      id = R.id.btn_delete;
      FrameLayout btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // Cast of the root to FrameLayout; any other root type throws ClassCastException once both
      // children are found.
      return new DialogSecodeinputKeyboardBinding((FrameLayout) rootView, btnDelete, tvNum);
    }
    // getResourceName turns the failing int ID into its readable resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
