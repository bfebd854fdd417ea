/*
 * Binds the dialog_secodeinput layout, a FrameLayout root holding a LinearLayout, a RecyclerView,
 * two TextViews (tvError and tvPromt) and a SecCodeInputView. inflate inflates the layout,
 * attaches it when asked, and passes the root to bind. bind resolves the five children in
 * declaration order. It throws NullPointerException naming the first missing ID; otherwise every
 * public field is non-null.
 */
package com.rensarix.fino.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.fino.base.R;
import com.rensarix.fino.base.view.SecCodeInputView;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class DialogSecodeinputBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llSeccodeContent;

  /**
   * A plain AndroidX RecyclerView, not BaseRecyclerView, so only the standard RecyclerView API is
   * available through this field.
   */
  @NonNull
  public final RecyclerView rcvKeyBoard;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvPromt;

  @NonNull
  public final SecCodeInputView txtPaycode;

  @NonNull
  public static DialogSecodeinputBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached result with no parent; the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSecodeinputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    int __res_id = R.layout.dialog_secodeinput;
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(__res_id, parent, false);
    } else {
      root = com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation.inflate((LayoutInflater) inflater, __res_id, parent, false);
    }
    if (attachToParent) {
      // Only the attach step uses parent; a null parent with attachToParent true throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  private DialogSecodeinputBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llSeccodeContent, @NonNull RecyclerView rcvKeyBoard,
      @NonNull TextView tvError, @NonNull TextView tvPromt, @NonNull SecCodeInputView txtPaycode) {
    this.rootView = rootView;
    this.llSeccodeContent = llSeccodeContent;
    this.rcvKeyBoard = rcvKeyBoard;
    this.tvError = tvError;
    this.tvPromt = tvPromt;
    this.txtPaycode = txtPaycode;
  }

  @NonNull
  public static DialogSecodeinputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Five lookups in order ll_seccode_content, rcv_key_board, tv_error, tv_promt, txt_paycode;
      // each runs only if all earlier ones returned a view.
      id = R.id.ll_seccode_content;
      LinearLayout llSeccodeContent = ViewBindings.findChildViewById(rootView, id);
      if (llSeccodeContent == null) {
        break missingId;
      }

      id = R.id.rcv_key_board;
      RecyclerView rcvKeyBoard = ViewBindings.findChildViewById(rootView, id);
      if (rcvKeyBoard == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_promt;
      TextView tvPromt = ViewBindings.findChildViewById(rootView, id);
      if (tvPromt == null) {
        break missingId;
      }

      id = R.id.txt_paycode;
      SecCodeInputView txtPaycode = ViewBindings.findChildViewById(rootView, id);
      if (txtPaycode == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all five children are found; a different root
      // type throws ClassCastException.
      return new DialogSecodeinputBinding((FrameLayout) rootView, llSeccodeContent, rcvKeyBoard,
          tvError, tvPromt, txtPaycode);
    }
    // Example: if tv_error and txt_paycode are both absent, id is R.id.tv_error when the block
    // exits, so only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
