/*
 * Turns the view_consume_empty layout into a typed holder: inflate builds the view tree and hands
 * its root to bind, which looks up the container and the three text views by id and stores them in
 * final fields. Callers either inflate a new tree or bind a root they already have, and both paths
 * end in the private constructor, so a holder exists only when every child was found. getRoot
 * returns the ConstraintLayout so the caller can place it on screen.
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
public final class ViewConsumeEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout lyMoreConsume;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvNodata;

  @NonNull
  public final TextView tvNotDataMore;

  /**
   * Reachable only through bind, which has already checked each argument for null.
   */
  private ViewConsumeEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout lyMoreConsume, @NonNull TextView tvDesc, @NonNull TextView tvNodata,
      @NonNull TextView tvNotDataMore) {
    this.rootView = rootView;
    this.lyMoreConsume = lyMoreConsume;
    this.tvDesc = tvDesc;
    this.tvNodata = tvNodata;
    this.tvNotDataMore = tvNotDataMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewConsumeEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the view comes back detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewConsumeEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = (inflater instanceof LayoutInflater)
    ? XMLParseInstrumentation.inflate(inflater,
    R.layout.view_consume_empty, parent, false)
    : inflater.inflate(R.layout.view_consume_empty, parent, false);
    // The inflater was told not to attach, so attaching happens here, once; parent must be
    // non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewConsumeEmptyBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.ly_more_consume;
      LinearLayout lyMoreConsume = ViewBindings.findChildViewById(rootView, id);
      if (lyMoreConsume == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_nodata;
      TextView tvNodata = ViewBindings.findChildViewById(rootView, id);
      if (tvNodata == null) {
        break missingId;
      }

      id = R.id.tv_not_data_more;
      TextView tvNotDataMore = ViewBindings.findChildViewById(rootView, id);
      if (tvNotDataMore == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ViewConsumeEmptyBinding((ConstraintLayout) rootView, lyMoreConsume, tvDesc,
          tvNodata, tvNotDataMore);
    }
    // Turns the numeric id of the first missing child into its package:type/name string so the
    // error names it, e.g. a failure at the first check reports ly_more_consume.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
