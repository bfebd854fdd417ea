/*
 * Binds the item_index_bill_def layout to a typed holder whose only child reference is the
 * tv_nodata TextView under a ConstraintLayout root. Both inflate overloads end in bind, which can
 * also take a view inflated elsewhere; the child is looked up once and then kept as a final field.
 */
package com.rensarix.fino.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.fino.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ItemIndexBillDefBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvNodata;

  private ItemIndexBillDefBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvNodata) {
    this.rootView = rootView;
    this.tvNodata = tvNodata;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIndexBillDefBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIndexBillDefBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // For any non-null inflater the instanceof test is true, so inflation goes through
    // XMLParseInstrumentation.inflate, with attachment turned off here.
    View root = (!(inflater instanceof LayoutInflater))?inflater.inflate(R.layout.item_index_bill_def, parent, false):XMLParseInstrumentation.inflate(inflater, R.layout.item_index_bill_def, parent, false);
    // A true attachToParent needs a non-null parent, since the root is added with addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndexBillDefBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_nodata;
      TextView tvNodata = ViewBindings.findChildViewById(rootView, id);
      if (tvNodata == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; any other view type makes this cast throw
      // ClassCastException.
      return new ItemIndexBillDefBinding((ConstraintLayout) rootView, tvNodata);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
