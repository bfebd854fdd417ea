/*
 * Binds the item_index_feerule layout, whose ConstraintLayout root holds a description row, an
 * order-more row with its TextView, a BaseRecyclerView, and claim, rule and title TextViews.
 * inflate creates the tree, attaches it when asked and hands it to bind. bind resolves seven
 * children by id in a fixed order and throws on the first one missing. The root is exposed twice,
 * through getRoot() and as lyContent, so both refer to the same object.
 */
package com.rensarix.fino.databinding;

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

import com.rensarix.fino.R;
import com.rensarix.fino.base.view.BaseRecyclerView;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ItemIndexFeeruleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same instance as rootView, since bind passes the cast root for both constructor arguments.
   */
  @NonNull
  public final ConstraintLayout lyContent;

  @NonNull
  public final LinearLayout lyDesc;

  @NonNull
  public final LinearLayout lyOrderMore;

  @NonNull
  public final BaseRecyclerView recyclerView;

  @NonNull
  public final TextView tvClaim;

  @NonNull
  public final TextView tvOrderMore;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvTitle;

  private ItemIndexFeeruleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout lyContent, @NonNull LinearLayout lyDesc,
      @NonNull LinearLayout lyOrderMore, @NonNull BaseRecyclerView recyclerView,
      @NonNull TextView tvClaim, @NonNull TextView tvOrderMore, @NonNull TextView tvRule,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.lyContent = lyContent;
    this.lyDesc = lyDesc;
    this.lyOrderMore = lyOrderMore;
    this.recyclerView = recyclerView;
    this.tvClaim = tvClaim;
    this.tvOrderMore = tvOrderMore;
    this.tvRule = tvRule;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIndexFeeruleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIndexFeeruleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // For a non-null inflater the instanceof test is always true, so inflation goes through
    // XMLParseInstrumentation.inflate, never attaching during inflation.
    View root = (!(inflater instanceof LayoutInflater))?inflater.inflate(R.layout.item_index_feerule, parent, false):XMLParseInstrumentation.inflate(inflater, R.layout.item_index_feerule, parent, false);
    // The parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndexFeeruleBinding bind(@NonNull View rootView) {
    int id;
    // The cast to ConstraintLayout happens before any lookup, so a root of another type throws
    // ClassCastException before any id is checked.
    missingId: {
      // The root layout itself serves as lyContent.
      ConstraintLayout lyContent = (ConstraintLayout) rootView;

      // Checks run in the order ly_desc, ly_order_more, recyclerView, tv_claim, tv_order_more,
      // tv_rule, tv_title. With tv_claim and tv_title both missing, the error names tv_claim.
      id = R.id.ly_desc;
      LinearLayout lyDesc = ViewBindings.findChildViewById(rootView, id);
      if (lyDesc == null) {
        break missingId;
      }

      id = R.id.ly_order_more;
      LinearLayout lyOrderMore = ViewBindings.findChildViewById(rootView, id);
      if (lyOrderMore == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      BaseRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_claim;
      TextView tvClaim = ViewBindings.findChildViewById(rootView, id);
      if (tvClaim == null) {
        break missingId;
      }

      id = R.id.tv_order_more;
      TextView tvOrderMore = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderMore == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      TextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemIndexFeeruleBinding((ConstraintLayout) rootView, lyContent, lyDesc, lyOrderMore,
          recyclerView, tvClaim, tvOrderMore, tvRule, tvTitle);
    }
    // Only a break reaches here, and id still holds the first missing child's id, which
    // getResourceName turns into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
