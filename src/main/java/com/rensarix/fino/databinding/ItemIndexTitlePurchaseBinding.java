/*
 * Creates the binding for the item_index_title_purchase layout. inflate builds the tree without
 * attaching it, adds it to parent only when asked and hands the root to bind, which checks four
 * children in order and stores them with the root. lyMore needs no ID because it is the root view
 * cast to ConstraintLayout, so it and getRoot() share one object. A missing child stops binding
 * with a NullPointerException that carries that child's resource name.
 */
package com.rensarix.fino.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.fino.R;
import com.rensarix.fino.base.view.BNCountView;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ItemIndexTitlePurchaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the root layout itself, not to a separate child.
   */
  @NonNull
  public final ConstraintLayout lyMore;

  @NonNull
  public final BNCountView tvCountView;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageFilterView viewLine;

  private ItemIndexTitlePurchaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout lyMore, @NonNull BNCountView tvCountView,
      @NonNull TextView tvMore, @NonNull TextView tvTitle, @NonNull ImageFilterView viewLine) {
    this.rootView = rootView;
    this.lyMore = lyMore;
    this.tvCountView = tvCountView;
    this.tvMore = tvMore;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIndexTitlePurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIndexTitlePurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // Given a non-null inflater the negated test is false, so the else branch with
    // XMLParseInstrumentation.inflate runs.
    if (!(inflater instanceof LayoutInflater)) {
        root = inflater.inflate(R.layout.item_index_title_purchase, parent, false);
    } else {
        root = XMLParseInstrumentation.inflate(inflater, R.layout.item_index_title_purchase, parent, false);
    }
    // Attaching happens only here; with attachToParent true, a null parent makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndexTitlePurchaseBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // Four lookups run in the order tv_count_view, tv_more, tv_title, view_line, and id is
    // overwritten before each one. So when the block is left by break, id holds the first absent
    // ID: for example, tv_title when the first two were found.
    missingId: {
      ConstraintLayout lyMore = (ConstraintLayout) rootView;

      id = R.id.tv_count_view;
      BNCountView tvCountView = ViewBindings.findChildViewById(rootView, id);
      if (tvCountView == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      ImageFilterView viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new ItemIndexTitlePurchaseBinding((ConstraintLayout) rootView, lyMore, tvCountView,
          tvMore, tvTitle, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
