/*
 * Binds the view_cashier_pay_detail layout, a ConstraintLayout root with a ConstraintLayout head
 * and a LinearLayout for items, to typed fields. inflate builds the tree and defers to bind; bind
 * finds both containers by ID and throws naming the first missing one, so a returned binding never
 * holds null fields.
 */
package com.rensarix.fino.consume.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.fino.consume.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ViewCashierPayDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout viewDetailHead;

  /**
   * Held as a LinearLayout, so callers can add child views to it directly through ViewGroup
   * methods.
   */
  @NonNull
  public final LinearLayout viewDetailItem;

  /**
   * Passes a null parent and false, so the root is returned unattached.
   */
  @NonNull
  public static ViewCashierPayDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCashierPayDetailBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
    final int view = R.layout.view_cashier_pay_detail;
    View root = null;
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(view, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, view, parent, false);
    }

    // parent must be non-null when attachToParent is true; attaching happens only here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private ViewCashierPayDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout viewDetailHead, @NonNull LinearLayout viewDetailItem) {
    this.rootView = rootView;
    this.viewDetailHead = viewDetailHead;
    this.viewDetailItem = viewDetailItem;
  }

  @NonNull
  public static ViewCashierPayDetailBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error code below with id
    // still naming that lookup.
    missingId: {
      id = R.id.view_detail_head;
      ConstraintLayout viewDetailHead = ViewBindings.findChildViewById(rootView, id);
      if (viewDetailHead == null) {
        break missingId;
      }

      id = R.id.view_detail_item;
      LinearLayout viewDetailItem = ViewBindings.findChildViewById(rootView, id);
      if (viewDetailItem == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout, as the field and getRoot declare.
      return new ViewCashierPayDetailBinding((ConstraintLayout) rootView, viewDetailHead,
          viewDetailItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
