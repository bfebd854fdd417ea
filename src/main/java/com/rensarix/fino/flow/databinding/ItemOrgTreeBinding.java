/*
 * Binds the item_org_tree layout to a ConstraintLayout root and six children: an avatar
 * SimpleDraweeView, a selection ImageView, three TextViews and a plain View. Both inflate
 * overloads funnel into bind, which is also the entry point for a view inflated elsewhere. bind
 * resolves the children one at a time in a fixed order and returns a holder only after all six are
 * found. The first absent child aborts the lookup with an exception naming its resource.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.rensarix.fino.flow.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ItemOrgTreeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView imgAvatar;

  @NonNull
  public final ImageView imgSelect;

  @NonNull
  public final TextView tvDepartment;

  @NonNull
  public final TextView tvGroup;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View viewLine;

  private ItemOrgTreeBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView imgAvatar, @NonNull ImageView imgSelect,
      @NonNull TextView tvDepartment, @NonNull TextView tvGroup, @NonNull TextView tvName,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
    this.imgSelect = imgSelect;
    this.tvDepartment = tvDepartment;
    this.tvGroup = tvGroup;
    this.tvName = tvName;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrgTreeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root's own layout_ attributes are not turned
    // into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrgTreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null inflater always passes the instanceof test and selects the
    // XMLParseInstrumentation branch. attachToRoot is false here, while a non-null parent still
    // lends its layout params to the root.
    View root = !(inflater instanceof LayoutInflater) ? inflater.inflate(R.layout.item_org_tree, parent, false) : XMLParseInstrumentation.inflate(inflater, R.layout.item_org_tree, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrgTreeBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is img_avatar, img_select, tv_department, tv_group, tv_name, view_line. If
    // img_avatar and img_select resolve but tv_department does not, id holds R.id.tv_department
    // when the block is left, and the later three are never searched.
    missingId: {
      id = R.id.img_avatar;
      SimpleDraweeView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.img_select;
      ImageView imgSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgSelect == null) {
        break missingId;
      }

      id = R.id.tv_department;
      TextView tvDepartment = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartment == null) {
        break missingId;
      }

      id = R.id.tv_group;
      TextView tvGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvGroup == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new ItemOrgTreeBinding((ConstraintLayout) rootView, imgAvatar, imgSelect,
          tvDepartment, tvGroup, tvName, viewLine);
    }
    // getResourceName turns the numeric id back into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
