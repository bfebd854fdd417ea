/*
 * Binds the item_select_organize layout, a LinearLayout root holding two text views. bind looks up
 * only those two text views. The third field, viewOrganizeHead, is the root view itself, so it and
 * getRoot() always refer to the same object. A missing text view produces a NullPointerException
 * naming its id, and a root that is not a LinearLayout fails with ClassCastException.
 */
package com.rensarix.fino.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.fino.user.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ItemSelectOrganizeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvOrgnizName;

  @NonNull
  public final TextView tvOrgnizType;

  /**
   * Same object as rootView, assigned in bind without a lookup.
   */
  @NonNull
  public final LinearLayout viewOrganizeHead;

  private ItemSelectOrganizeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvOrgnizName, @NonNull TextView tvOrgnizType,
      @NonNull LinearLayout viewOrganizeHead) {
    this.rootView = rootView;
    this.tvOrgnizName = tvOrgnizName;
    this.tvOrgnizType = tvOrgnizType;
    this.viewOrganizeHead = viewOrganizeHead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the returned root is detached and has no layout params from a parent.
   */
  @NonNull
  public static ItemSelectOrganizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectOrganizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The instanceof test passes for any non-null inflater, so XMLParseInstrumentation.inflate
    // supplies the detached root.
    View root = (!(inflater instanceof LayoutInflater)
            ? inflater.inflate(R.layout.item_select_organize, parent, false)
            : XMLParseInstrumentation.inflate(inflater, R.layout.item_select_organize, parent, false));
    // attachToParent true requires a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectOrganizeBinding bind(@NonNull View rootView) {
    int id;
    // Only the two text views can trigger the break, and id then holds whichever of them was
    // checked last.
    missingId: {
      id = R.id.tv_orgniz_name;
      TextView tvOrgnizName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrgnizName == null) {
        break missingId;
      }

      id = R.id.tv_orgniz_type;
      TextView tvOrgnizType = ViewBindings.findChildViewById(rootView, id);
      if (tvOrgnizType == null) {
        break missingId;
      }

      // The root itself fills this field, so there is no lookup for it and no missing-id case.
      LinearLayout viewOrganizeHead = (LinearLayout) rootView;

      return new ItemSelectOrganizeBinding((LinearLayout) rootView, tvOrgnizName, tvOrgnizType,
          viewOrganizeHead);
    }
    // Reports the missing text view by its resource name rather than its integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
