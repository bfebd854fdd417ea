/*
 * Binds the item_air_head layout, whose root is a LinearLayout, to three children: iv_delete as an
 * ImageView, tv_index_title as a TextView and view_line as a plain View. inflate builds the tree
 * from R.layout.item_air_head and passes it to bind. bind resolves the ids in that order and
 * constructs the binding only when all three are present. Otherwise it throws a
 * NullPointerException naming the first absent id.
 */
package com.rensarix.fino.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.fino.invoice.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ItemAirHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView tvIndexTitle;

  /**
   * Held as a plain View, so view_line may be declared as any view type in the layout.
   */
  @NonNull
  public final View viewLine;

  /**
   * Private. bind is its only caller and runs it only after all three lookups succeed.
   */
  private ItemAirHeadBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDelete,
      @NonNull TextView tvIndexTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.tvIndexTitle = tvIndexTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAirHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAirHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because the parameter is a LayoutInflater, instanceof is true for any non-null inflater, and
    // the XMLParseInstrumentation.inflate branch runs with attachToRoot false.
    View root = ((!(inflater instanceof LayoutInflater)) ? inflater.inflate(R.layout.item_air_head, parent, false) : XMLParseInstrumentation.inflate(inflater, R.layout.item_air_head, parent, false));
    // With attachToParent true, parent must be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAirHeadBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // Lookups run in declaration order. If only view_line were missing, iv_delete and
      // tv_index_title would be found first, and the exception would name view_line.
      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tv_index_title;
      TextView tvIndexTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIndexTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemAirHeadBinding((LinearLayout) rootView, ivDelete, tvIndexTitle, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
