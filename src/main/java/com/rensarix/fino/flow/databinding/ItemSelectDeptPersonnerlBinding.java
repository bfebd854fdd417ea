/*
 * Binds the item_select_dept_personnerl layout to its ConstraintLayout root plus a
 * SimpleDraweeView and two TextViews. The inflate overloads create the view and hand it to bind.
 * bind checks img_icon, tv_delete and tv_name in that order and throws on the first one absent, so
 * a returned holder always has all three fields set.
 */
package com.rensarix.fino.flow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.rensarix.fino.flow.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ItemSelectDeptPersonnerlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView imgIcon;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvName;

  private ItemSelectDeptPersonnerlBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView imgIcon, @NonNull TextView tvDelete, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.tvDelete = tvDelete;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectDeptPersonnerlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectDeptPersonnerlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; a non-null parent only supplies layout params. A non-null
    // inflater always takes the XMLParseInstrumentation branch.
    View root = !(inflater instanceof LayoutInflater) ? inflater.inflate(R.layout.item_select_dept_personnerl, parent, false) : XMLParseInstrumentation.inflate(inflater, R.layout.item_select_dept_personnerl, parent, false);
    // Attaching through addView after inflation requires a non-null parent whenever attachToParent
    // is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectDeptPersonnerlBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves id on the view that was missing. With img_icon found and tv_delete
    // absent, control leaves the block with id equal to R.id.tv_delete, and tv_name is never
    // searched.
    missingId: {
      id = R.id.img_icon;
      SimpleDraweeView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only after every child lookup succeeded. The root cast throws ClassCastException
      // for a root that is not a ConstraintLayout.
      return new ItemSelectDeptPersonnerlBinding((ConstraintLayout) rootView, imgIcon, tvDelete,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
