/*
 * Binds the item_purchase_status_txt layout, whose ConstraintLayout root must contain three
 * TextViews: tvTaskCount, tvTaskFlag and tvTaskTitle. The inflate overloads produce the root and
 * pass it to bind. bind checks the three ids in turn and either builds the binding or throws,
 * naming the first id it could not find.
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
public final class ItemPurchaseStatusTxtBinding implements ViewBinding {
  /**
   * The layout's root view, returned as is by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTaskCount;

  @NonNull
  public final TextView tvTaskFlag;

  @NonNull
  public final TextView tvTaskTitle;

  private ItemPurchaseStatusTxtBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvTaskCount, @NonNull TextView tvTaskFlag, @NonNull TextView tvTaskTitle) {
    this.rootView = rootView;
    this.tvTaskCount = tvTaskCount;
    this.tvTaskFlag = tvTaskFlag;
    this.tvTaskTitle = tvTaskTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPurchaseStatusTxtBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no layout params from a container are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPurchaseStatusTxtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    if(!(inflater instanceof LayoutInflater)){
      root = inflater.inflate(R.layout.item_purchase_status_txt, parent, false);
    }else {
      // Every non-null inflater goes through XMLParseInstrumentation.inflate here, always with
      // attachToRoot false.
      root = XMLParseInstrumentation.inflate(inflater,R.layout.item_purchase_status_txt, parent, false);
    }

    // Adds the root only when asked; a null parent with attachToParent true makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPurchaseStatusTxtBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in the order count, flag, title. If both count and title are missing, the
      // message names tv_task_count.
      id = R.id.tv_task_count;
      TextView tvTaskCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskCount == null) {
        break missingId;
      }

      id = R.id.tv_task_flag;
      TextView tvTaskFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskFlag == null) {
        break missingId;
      }

      id = R.id.tv_task_title;
      TextView tvTaskTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws if the root is another view type.
      return new ItemPurchaseStatusTxtBinding((ConstraintLayout) rootView, tvTaskCount, tvTaskFlag,
          tvTaskTitle);
    }
    // getResourceName turns the stored int id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
