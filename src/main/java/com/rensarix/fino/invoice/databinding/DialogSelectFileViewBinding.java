/*
 * Binds the dialog_select_file_view layout, whose root is a LinearLayout, to five TextView
 * references. inflate creates the view tree and passes its root to bind. bind looks up each child
 * in a fixed order and builds the immutable binding only when all five are present; otherwise it
 * throws naming the first missing ID.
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
public final class DialogSelectFileViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dsfvPaizhao;

  @NonNull
  public final TextView dsfvQuxiao;

  @NonNull
  public final TextView dsfvWenjian;

  @NonNull
  public final TextView dsfvXiangche;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, after every reference has been checked non-null.
   */
  private DialogSelectFileViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dsfvPaizhao, @NonNull TextView dsfvQuxiao, @NonNull TextView dsfvWenjian,
      @NonNull TextView dsfvXiangche, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.dsfvPaizhao = dsfvPaizhao;
    this.dsfvQuxiao = dsfvQuxiao;
    this.dsfvWenjian = dsfvWenjian;
    this.dsfvXiangche = dsfvXiangche;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectFileViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectFileViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // For any non-null inflater the instanceof test holds, so the instrumented inflate runs,
    // always without attaching.
    View root = !(inflater instanceof LayoutInflater)
        ? inflater.inflate(R.layout.dialog_select_file_view, parent, false)
        : XMLParseInstrumentation.inflate(inflater, R.layout.dialog_select_file_view, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectFileViewBinding bind(@NonNull View rootView) {

    // id is reassigned before each lookup, so the exception below names the missing child. Lookups
    // run dsfv_paizhao, dsfv_quxiao, dsfv_wenjian, dsfv_xiangche, tv_title, so if both dsfv_quxiao
    // and tv_title are absent, only dsfv_quxiao is reported.
    int id;
    missingId: {
      id = R.id.dsfv_paizhao;
      TextView dsfvPaizhao = ViewBindings.findChildViewById(rootView, id);
      if (dsfvPaizhao == null) {
        break missingId;
      }

      id = R.id.dsfv_quxiao;
      TextView dsfvQuxiao = ViewBindings.findChildViewById(rootView, id);
      if (dsfvQuxiao == null) {
        break missingId;
      }

      id = R.id.dsfv_wenjian;
      TextView dsfvWenjian = ViewBindings.findChildViewById(rootView, id);
      if (dsfvWenjian == null) {
        break missingId;
      }

      id = R.id.dsfv_xiangche;
      TextView dsfvXiangche = ViewBindings.findChildViewById(rootView, id);
      if (dsfvXiangche == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogSelectFileViewBinding((LinearLayout) rootView, dsfvPaizhao, dsfvQuxiao,
          dsfvWenjian, dsfvXiangche, tvTitle);
    }
    // Only reached by a break out of missingId. getResourceName turns the integer ID back into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
