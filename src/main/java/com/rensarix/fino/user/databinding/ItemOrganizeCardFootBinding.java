/*
 * Binds the item_organize_card_foot layout, whose only required child is view_card_bottom, under a
 * ConstraintLayout root. inflate parses the layout and hands the root to bind, and bind fails fast
 * if that child is absent.
 */
package com.rensarix.fino.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.fino.user.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ItemOrganizeCardFootBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View viewCardBottom;

  private ItemOrganizeCardFootBinding(@NonNull ConstraintLayout rootView,
      @NonNull View viewCardBottom) {
    this.rootView = rootView;
    this.viewCardBottom = viewCardBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrganizeCardFootBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrganizeCardFootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation goes through the monitoring agent's instrumentation
    View root;
    // Any non-null inflater passes this test, so the instrumented inflate is used.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.item_organize_card_foot, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.item_organize_card_foot, parent, false);
    }
    if (attachToParent) {
      // Attaching needs a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrganizeCardFootBinding bind(@NonNull View rootView) {
    // With a single required child, a direct null check is enough; the exception message carries
    // the resource name of this id.
    int id = R.id.view_card_bottom;
    View viewCardBottom = ViewBindings.findChildViewById(rootView, id);
    if (viewCardBottom == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // Casts the root to ConstraintLayout, which throws ClassCastException if the view passed in is
    // any other type.
    return new ItemOrganizeCardFootBinding((ConstraintLayout) rootView, viewCardBottom);
  }
}
