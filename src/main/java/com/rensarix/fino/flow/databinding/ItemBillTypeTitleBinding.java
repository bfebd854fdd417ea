/*
 * Binds the views of the item_bill_type_title layout. inflate builds the view tree from that
 * layout and passes its root to bind. bind looks up four required children by ID and stores them,
 * with the root, in one holder whose fields are all final. A caller that already has the inflated
 * tree can call bind directly. The constructor is private and only bind calls it, so every binding
 * comes from bind.
 */
package com.rensarix.fino.flow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.fino.base.view.BaseRecyclerView;
import com.rensarix.fino.flow.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ItemBillTypeTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BaseRecyclerView recyclerView;

  @NonNull
  public final ImageView tvDown;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  private ItemBillTypeTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull BaseRecyclerView recyclerView, @NonNull ImageView tvDown, @NonNull TextView tvTitle,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvDown = tvDown;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBillTypeTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the new root is never added to a container here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBillTypeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because the parameter is already declared a LayoutInflater, the instanceof test is true for
    // any non-null inflater, so the XMLParseInstrumentation.inflate branch runs. The attach flag
    // passed there is always false.
    View root = !(inflater instanceof LayoutInflater) ? inflater.inflate(R.layout.item_bill_type_title, parent, false) : XMLParseInstrumentation.inflate(inflater, R.layout.item_bill_type_title, parent, false);
    // If attachToParent is true, parent must not be null; a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBillTypeTitleBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it holds the first ID that was not found. For
    // example, if tv_title is missing, the thrown message names tv_title and view_line is never
    // searched.
    missingId: {
      id = R.id.recyclerView;
      BaseRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_down;
      ImageView tvDown = ViewBindings.findChildViewById(rootView, id);
      if (tvDown == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemBillTypeTitleBinding((ConstraintLayout) rootView, recyclerView, tvDown,
          tvTitle, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
