/*
 * Binds the item_index_title layout: inflate produces a detached view tree, attaches it on request
 * and passes it to bind, which resolves four required children in a fixed order and keeps them
 * with the root. lyMore is not looked up by ID; bind takes it from the root itself, so lyMore and
 * getRoot() return the same ConstraintLayout. An absent child ends binding with a
 * NullPointerException that names its resource.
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
public final class ItemIndexTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Always the same object as rootView, set by casting the root in bind.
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

  private ItemIndexTitleBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemIndexTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIndexTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // True only for a null inflater, so any real inflater takes the
    // XMLParseInstrumentation.inflate path.
    if (!(inflater instanceof LayoutInflater)) {
        root = inflater.inflate(R.layout.item_index_title, parent, false);
    } else {
        root = XMLParseInstrumentation.inflate(inflater, R.layout.item_index_title, parent, false);
    }
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndexTitleBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // The lookups run tv_count_view, tv_more, tv_title, view_line, and id is updated before each
    // one; if both tv_more and view_line were absent, the break happens at tv_more and only that
    // name is reported.
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException, not with the missing-view error.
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

      return new ItemIndexTitleBinding((ConstraintLayout) rootView, lyMore, tvCountView, tvMore,
          tvTitle, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
