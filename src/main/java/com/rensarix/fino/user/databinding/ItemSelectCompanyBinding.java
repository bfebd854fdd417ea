/*
 * Gives typed access to the item_select_company layout, whose LinearLayout root contains a
 * ConstraintLayout, a second LinearLayout and three text views. inflate builds the tree and passes
 * it to bind. bind resolves each of the five children by id and throws a NullPointerException
 * naming the first one it cannot find. Because the two container views are exposed next to the
 * text views, callers can change those containers as well as the texts.
 */
package com.rensarix.fino.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.fino.user.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ItemSelectCompanyBinding implements ViewBinding {
  /**
   * Typed LinearLayout, so getRoot returns the root without the caller needing a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout lyContent;

  @NonNull
  public final LinearLayout lyContentBg;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvSelect;

  /**
   * Reached only from bind once all five children have been found.
   */
  private ItemSelectCompanyBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout lyContent, @NonNull LinearLayout lyContentBg,
      @NonNull TextView tvCode, @NonNull TextView tvCompanyName, @NonNull TextView tvSelect) {
    this.rootView = rootView;
    this.lyContent = lyContent;
    this.lyContentBg = lyContentBg;
    this.tvCode = tvCode;
    this.tvCompanyName = tvCompanyName;
    this.tvSelect = tvSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // For any non-null inflater the instanceof check holds, so XMLParseInstrumentation.inflate
    // creates the root, detached from parent.
    View root = (!(inflater instanceof LayoutInflater)
            ? inflater.inflate(R.layout.item_select_company, parent, false)
            : XMLParseInstrumentation.inflate(inflater, R.layout.item_select_company, parent, false));
    // Manual attachment keeps root as the returned view; a null parent with attachToParent true
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectCompanyBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup lets the code after the block report exactly which view was
    // missing, checked in the order ly_content, ly_content_bg, tv_code, tv_company_name,
    // tv_select.
    missingId: {
      id = R.id.ly_content;
      // findChildViewById is generic, so the type comes from this assignment; a view with this id
      // that is not a ConstraintLayout fails with ClassCastException here rather than yielding
      // null.
      ConstraintLayout lyContent = ViewBindings.findChildViewById(rootView, id);
      if (lyContent == null) {
        break missingId;
      }

      id = R.id.ly_content_bg;
      LinearLayout lyContentBg = ViewBindings.findChildViewById(rootView, id);
      if (lyContentBg == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new ItemSelectCompanyBinding((LinearLayout) rootView, lyContent, lyContentBg, tvCode,
          tvCompanyName, tvSelect);
    }
    // Builds the message from the first missing id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
