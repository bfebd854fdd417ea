/*
 * Binds the item_store_list layout to typed references: inflate builds the view tree and hands its
 * root to bind. bind looks up a RecyclerView, a title TextView and a line View by id and stores
 * them with the root in final fields. Lookups run in a fixed order, and the first id that resolves
 * to null stops construction with a NullPointerException naming that id.
 */
package com.rensarix.fino.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.fino.user.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ItemStoreListBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot. bind casts the root to ConstraintLayout, so
   * a root of any other type throws ClassCastException there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  private ItemStoreListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
      int layoutId = R.layout.item_store_list;
      // The parameter is already typed LayoutInflater, so any non-null inflater fails this negated
      // test and inflation goes through XMLParseInstrumentation.inflate.
      if (!(inflater instanceof LayoutInflater)) {
          root = inflater.inflate(layoutId, parent, false);
      } else {
          root = XMLParseInstrumentation.inflate(inflater, layoutId, parent, false);
      }
      // Neither inflate call attaches the view, so adding it to the parent happens only here. If
      // attachToParent is true, parent must be non-null, or addView throws.
      if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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

      return new ItemStoreListBinding((ConstraintLayout) rootView, recyclerView, tvTitle, viewLine);
    }
    // Reached only through a break, with id still holding the lookup that failed. For example, a
    // missing tv_title gives a message ending in that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
