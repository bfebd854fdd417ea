/*
 * Binds item_tablerow_view, whose root is itself the only bound view. bind does no child lookup,
 * only a null check and a cast to TableRow, so rootView and itvTablerow refer to the same object.
 */
package com.rensarix.fino.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rensarix.fino.user.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ItemTablerowViewBinding implements ViewBinding {
  @NonNull
  private final TableRow rootView;

  @NonNull
  public final TableRow itvTablerow;

  /**
   * Both arguments come from the same cast in bind, so the two fields hold one view.
   */
  private ItemTablerowViewBinding(@NonNull TableRow rootView, @NonNull TableRow itvTablerow) {
    this.rootView = rootView;
    this.itvTablerow = itvTablerow;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTablerowViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTablerowViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
      int layoutId = R.layout.item_tablerow_view;
      // This test is false for any non-null inflater, because the parameter's type is already
      // LayoutInflater, which leaves the instrumented inflate call.
      if (!(inflater instanceof LayoutInflater)) {
          root = inflater.inflate(layoutId, parent, false);
      } else {
          root = XMLParseInstrumentation.inflate(inflater, layoutId, parent, false);
      }
      if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTablerowViewBinding bind(@NonNull View rootView) {
    // A null root is rejected up front with the message rootView. A root that is not a TableRow
    // throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TableRow itvTablerow = (TableRow) rootView;

    return new ItemTablerowViewBinding((TableRow) rootView, itvTablerow);
  }
}
