/*
 * Binds the view_cashier_pay_detail_item layout, a LinearLayout root holding a name text view and
 * a value text view, to typed fields. inflate builds the tree and passes its root to bind, which
 * finds both text views by ID and throws NullPointerException naming the first missing one.
 */
package com.rensarix.fino.consume.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.fino.consume.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ViewCashierPayDetailItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtItemName;

  @NonNull
  public final TextView txtItemValue;

  /**
   * Returns a detached root; the caller adds it to a container itself, for example with addView.
   */
  @NonNull
  public static ViewCashierPayDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCashierPayDetailItemBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
    final int view = R.layout.view_cashier_pay_detail_item;
    View root = null;
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(view, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, view, parent, false);
    }

    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private ViewCashierPayDetailItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtItemName, @NonNull TextView txtItemValue) {
    this.rootView = rootView;
    this.txtItemName = txtItemName;
    this.txtItemValue = txtItemValue;
  }

  @NonNull
  public static ViewCashierPayDetailItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Name is checked before value, so when both are missing the message names txt_item_name.
      id = R.id.txt_item_name;
      TextView txtItemName = ViewBindings.findChildViewById(rootView, id);
      if (txtItemName == null) {
        break missingId;
      }

      id = R.id.txt_item_value;
      TextView txtItemValue = ViewBindings.findChildViewById(rootView, id);
      if (txtItemValue == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new ViewCashierPayDetailItemBinding((LinearLayout) rootView, txtItemName,
          txtItemValue);
    }
    // The message uses the resource name, not the integer ID, so the missing view is readable in
    // the crash.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
