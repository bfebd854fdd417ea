/*
 * Inflates the item_pop_normal_item layout and binds a plain View, a nested LinearLayout and a
 * TextView beneath its LinearLayout root. Instances are created only through bind. bind resolves
 * the three ids in order and throws a NullPointerException naming the first one that is absent.
 */
package com.rensarix.fino.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.fino.base.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ItemPopNormalItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a plain View, so any widget class under the line id satisfies the lookup.
   */
  @NonNull
  public final View line;

  /**
   * Found as a descendant of the root. The root LinearLayout itself cannot match this id, because
   * the search covers only its children and their subtrees.
   */
  @NonNull
  public final LinearLayout llPopUserNormalItem;

  @NonNull
  public final TextView tvItem;

  private ItemPopNormalItemBinding(@NonNull LinearLayout rootView, @NonNull View line,
      @NonNull LinearLayout llPopUserNormalItem, @NonNull TextView tvItem) {
    this.rootView = rootView;
    this.line = line;
    this.llPopUserNormalItem = llPopUserNormalItem;
    this.tvItem = tvItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopNormalItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopNormalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = null;
    if((inflater instanceof LayoutInflater)){
      // Non-null inflaters take this branch; the parent is passed in but the view is not attached
      // here.
      root = XMLParseInstrumentation.inflate((LayoutInflater)inflater, R.layout.item_pop_normal_item, parent, false);
    }else{
      root = inflater.inflate(R.layout.item_pop_normal_item, parent, false);
    }
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      (parent).addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopNormalItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The order is line, ll_pop_user_normal_item, tv_item; the first id not found ends the
      // search.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_pop_user_normal_item;
      LinearLayout llPopUserNormalItem = ViewBindings.findChildViewById(rootView, id);
      if (llPopUserNormalItem == null) {
        break missingId;
      }

      id = R.id.tv_item;
      TextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      // Reached only when all three views exist. The cast throws ClassCastException if rootView is
      // not a LinearLayout.
      return new ItemPopNormalItemBinding((LinearLayout) rootView, line, llPopUserNormalItem,
          tvItem);
    }
    // id keeps the value of the lookup that failed. For example, a missing tv_item leaves it at
    // R.id.tv_item.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
