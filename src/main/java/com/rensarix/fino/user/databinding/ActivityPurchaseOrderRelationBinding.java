/*
 * Binds the three children of R.layout.activity_purchase_order_relation, a LinearLayout, a
 * FrameLayout and a TextView, to typed final fields. Callers reach bind either through one of the
 * two inflate methods or by passing in a view they already hold. bind checks each id in a fixed
 * order, returns a binding only when all three are found, and otherwise throws a
 * NullPointerException naming the first id that was missing.
 */
package com.rensarix.fino.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
public final class ActivityPurchaseOrderRelationBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout; a root of another type makes bind throw
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout lyBottom;

  @NonNull
  public final FrameLayout lyContent;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Private: only bind creates instances, after every lookup has returned non-null.
   */
  private ActivityPurchaseOrderRelationBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout lyBottom, @NonNull FrameLayout lyContent,
      @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.lyBottom = lyBottom;
    this.lyContent = lyContent;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPurchaseOrderRelationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPurchaseOrderRelationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parameter type makes the instanceof test true for any non-null inflater, so inflation
    // goes through XMLParseInstrumentation.inflate.
    View root = !(inflater instanceof LayoutInflater) ? inflater.inflate(R.layout.activity_purchase_order_relation, parent, false) : XMLParseInstrumentation.inflate(inflater, R.layout.activity_purchase_order_relation, parent, false);
    // When true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPurchaseOrderRelationBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the failure message names the missing view.
    int id;
    // Any null lookup breaks out here, so the return is skipped and id still holds the failed
    // lookup's id.
    missingId: {
      // With ly_bottom and tv_confirm both absent, only ly_bottom is reported, since it is checked
      // first.
      id = R.id.ly_bottom;
      LinearLayout lyBottom = ViewBindings.findChildViewById(rootView, id);
      if (lyBottom == null) {
        break missingId;
      }

      id = R.id.ly_content;
      // A view with this id that is not a FrameLayout throws ClassCastException on assignment
      // rather than reaching the error path.
      FrameLayout lyContent = ViewBindings.findChildViewById(rootView, id);
      if (lyContent == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Runs only when all three lookups found their views.
      return new ActivityPurchaseOrderRelationBinding((ConstraintLayout) rootView, lyBottom,
          lyContent, tvConfirm);
    }
    // Yields the full resource name of the failed id; an id unknown to these resources throws
    // Resources.NotFoundException here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
