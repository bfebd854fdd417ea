/*
 * Inflates dialog_select_file_view and binds its root LinearLayout with five TextView children
 * found by id, giving callers typed final fields. Both inflate overloads delegate to bind, which
 * checks the ids in field order. On the first id not found, bind throws a NullPointerException
 * carrying that resource's name, so no partly filled binding is ever returned.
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
   * Private, so instances come only from bind after all five lookups returned non-null views.
   */
  private DialogSelectFileViewBinding(@NonNull LinearLayout rootView, @NonNull TextView dsfvPaizhao,
      @NonNull TextView dsfvQuxiao, @NonNull TextView dsfvWenjian, @NonNull TextView dsfvXiangche,
      @NonNull TextView tvTitle) {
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
    // Equivalent to inflate(inflater, null, false): nothing is attached and no parent shapes the
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectFileViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // For any non-null inflater this check is false, so the layout is inflated through
    // XMLParseInstrumentation.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.dialog_select_file_view, parent, false);
    } else {
      // attachToRoot stays false so that bind receives the layout's root and not parent; attaching
      // is done by hand just below.
      root = XMLParseInstrumentation.inflate(inflater, R.layout.dialog_select_file_view, parent, false);
    }
    if (attachToParent) {
      // With attachToParent true and a null parent this throws NullPointerException before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectFileViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups run in field order, so if dsfv_wenjian and tv_title are both absent, the exception
      // names dsfv_wenjian because its break comes first.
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

      // Succeeds only when the layout's root is a LinearLayout.
      return new DialogSelectFileViewBinding((LinearLayout) rootView, dsfvPaizhao, dsfvQuxiao,
          dsfvWenjian, dsfvXiangche, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
