/*
 * Binds the tab_wait_bill layout, whose ConstraintLayout root is exposed twice, as the private
 * root and as lyContent, alongside a BNCountView and a TextView. Inflation goes through either
 * inflate overload and ends in bind. bind looks up tv_tab_red_count and then tv_tab_title, and
 * throws on the first one missing.
 */
package com.rensarix.fino.flow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.fino.base.view.BNCountView;
import com.rensarix.fino.flow.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class TabWaitBillBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout lyContent;

  @NonNull
  public final BNCountView tvTabRedCount;

  @NonNull
  public final TextView tvTabTitle;

  private TabWaitBillBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout lyContent, @NonNull BNCountView tvTabRedCount,
      @NonNull TextView tvTabTitle) {
    this.rootView = rootView;
    this.lyContent = lyContent;
    this.tvTabRedCount = tvTabRedCount;
    this.tvTabTitle = tvTabTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabWaitBillBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root gets no layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabWaitBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null inflater always takes the XMLParseInstrumentation branch. attachToRoot stays
    // false, and any attaching is done just below.
    View root = !(inflater instanceof LayoutInflater) ? inflater.inflate(R.layout.tab_wait_bill, parent, false) : XMLParseInstrumentation.inflate(inflater, R.layout.tab_wait_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabWaitBillBinding bind(@NonNull View rootView) {
    // The root view doubles as the content layout.
    ConstraintLayout lyContent = (ConstraintLayout) rootView;
    // The cast to ConstraintLayout above runs before any lookup, so a root of another type fails
    // with ClassCastException before a missing child could be reported.
    int id;
    // If tv_tab_red_count is absent, id is still R.id.tv_tab_red_count at the break and
    // tv_tab_title is never looked up.
    missingId: {
      id = R.id.tv_tab_red_count;
      BNCountView tvTabRedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTabRedCount == null) {
        break missingId;
      }

      id = R.id.tv_tab_title;
      TextView tvTabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTabTitle == null) {
        break missingId;
      }

      // rootView and lyContent receive the same object, so getRoot() and lyContent refer to one
      // view.
      return new TabWaitBillBinding((ConstraintLayout) rootView, lyContent, tvTabRedCount,
          tvTabTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
