/*
 * Wraps the inflated delegate_date_view layout, whose root is a LinearLayout, and keeps typed
 * references to its date dialog view and its divider line. Both inflate overloads end in bind,
 * which looks up each required child once and either returns a binding with every view set or
 * throws a NullPointerException naming the first id it could not find.
 */
package com.rensarix.fino.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.fino.base.view.CustomLayoutDateDialogView;
import com.rensarix.fino.invoice.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class DelegateDateViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomLayoutDateDialogView lyDate;

  @NonNull
  public final View viewLine;

  /**
   * Private, so bind is the only place an instance is made, and bind checks every argument for
   * null first.
   */
  private DelegateDateViewBinding(@NonNull LinearLayout rootView,
      @NonNull CustomLayoutDateDialogView lyDate, @NonNull View viewLine) {
    this.rootView = rootView;
    this.lyDate = lyDate;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateDateViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attach false, the root comes back detached and gets no layout params
    // from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateDateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.delegate_date_view, parent, false);
    }else{
      root = XMLParseInstrumentation.inflate(inflater, R.layout.delegate_date_view, parent, false);
    }
    // The root is added here instead of through inflate because inflating with attach true would
    // return the parent rather than the layout root. If attachToParent is true, parent must not be
    // null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateDateViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ly_date;
      CustomLayoutDateDialogView lyDate = ViewBindings.findChildViewById(rootView, id);
      if (lyDate == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only after both lookups succeed. The cast throws ClassCastException if the layout
      // root is not a LinearLayout.
      return new DelegateDateViewBinding((LinearLayout) rootView, lyDate, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
