/*
 * Wraps the item_index_title_shop layout in a typed binding. inflate always inflates detached,
 * optionally adds the result to parent and then calls bind. bind casts the root for both rootView
 * and lyMore, then requires four children, tv_count_view, tv_more, tv_title and view_line, in that
 * order. The first one not found ends binding with a NullPointerException naming it, so a returned
 * binding always has all six fields set.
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
public final class ItemIndexTitleShopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set from the root cast in bind, so it is the same ConstraintLayout that getRoot() returns.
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

  private ItemIndexTitleShopBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemIndexTitleShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIndexTitleShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // Any non-null inflater passes instanceof LayoutInflater, which sends inflation to
    // XMLParseInstrumentation.inflate.
    if (!(inflater instanceof LayoutInflater)) {
        root = inflater.inflate(R.layout.item_index_title_shop, parent, false);
    } else {
        root = XMLParseInstrumentation.inflate(inflater, R.layout.item_index_title_shop, parent, false);
    }
    // parent may be null only while attachToParent is false; otherwise addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndexTitleShopBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    missingId: {
      // A root that is not a ConstraintLayout throws ClassCastException here, before any child is
      // searched.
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
      // A view with this ID that is not an ImageFilterView fails the assignment above with
      // ClassCastException and never reaches this null check.
      if (viewLine == null) {
        break missingId;
      }

      return new ItemIndexTitleShopBinding((ConstraintLayout) rootView, lyMore, tvCountView, tvMore,
          tvTitle, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
