/*
 * Holds typed references to the twelve child views of the item_bank_account layout, whose root is
 * a ConstraintLayout, so callers can fill one bank-account row without repeated id lookups. Both
 * inflate overloads load the layout and pass the new root to bind. bind can also be called on a
 * view that is already inflated. It looks up each required child once and builds the holder
 * through the private constructor. If any child is absent, bind throws with that child's resource
 * name, so a constructed binding has no null fields.
 */
package com.rensarix.fino.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.rensarix.fino.user.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ItemBankAccountBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as ConstraintLayout, because bind casts the view it is
   * given to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView imgAvatar;

  @NonNull
  public final ImageView imgSelect;

  @NonNull
  public final LinearLayout lySelect;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvBranches;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvDefault;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvEditAccount;

  @NonNull
  public final TextView tvName;

  /**
   * A ConstraintLayout Group helper: changing its visibility changes the visibility of every view
   * it references in the layout, not only itself.
   */
  @NonNull
  public final Group viewBtnGroup;

  @NonNull
  public final View viewLine;

  private ItemBankAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView imgAvatar, @NonNull ImageView imgSelect,
      @NonNull LinearLayout lySelect, @NonNull TextView tvAccount, @NonNull TextView tvBranches,
      @NonNull TextView tvCopy, @NonNull TextView tvDefault, @NonNull TextView tvDel,
      @NonNull TextView tvEditAccount, @NonNull TextView tvName, @NonNull Group viewBtnGroup,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
    this.imgSelect = imgSelect;
    this.lySelect = lySelect;
    this.tvAccount = tvAccount;
    this.tvBranches = tvBranches;
    this.tvCopy = tvCopy;
    this.tvDefault = tvDefault;
    this.tvDel = tvDel;
    this.tvEditAccount = tvEditAccount;
    this.tvName = tvName;
    this.viewBtnGroup = viewBtnGroup;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBankAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBankAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The argument is declared as LayoutInflater, so the instanceof test holds for any non-null
    // inflater, and inflation goes through XMLParseInstrumentation.inflate. The attach flag is
    // always false here. The parent only supplies layout params, and attaching happens in the next
    // step.
    View root = !(inflater instanceof LayoutInflater) ? inflater.inflate(R.layout.item_bank_account, parent, false) : XMLParseInstrumentation.inflate(inflater, R.layout.item_bank_account, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a view is missing, the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemBankAccountBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in a fixed order, and id keeps the last one tried. For example, if img_avatar
    // and img_select are found but ly_select is not, id is R.id.ly_select at the throw, and the
    // later children are never looked up.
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

      id = R.id.ly_select;
      LinearLayout lySelect = ViewBindings.findChildViewById(rootView, id);
      if (lySelect == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_branches;
      TextView tvBranches = ViewBindings.findChildViewById(rootView, id);
      if (tvBranches == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_default;
      TextView tvDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvDefault == null) {
        break missingId;
      }

      id = R.id.tv_del;
      TextView tvDel = ViewBindings.findChildViewById(rootView, id);
      if (tvDel == null) {
        break missingId;
      }

      id = R.id.tv_edit_account;
      TextView tvEditAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvEditAccount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_btn_group;
      Group viewBtnGroup = ViewBindings.findChildViewById(rootView, id);
      if (viewBtnGroup == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all twelve lookups return views. The cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new ItemBankAccountBinding((ConstraintLayout) rootView, imgAvatar, imgSelect, lySelect,
          tvAccount, tvBranches, tvCopy, tvDefault, tvDel, tvEditAccount, tvName, viewBtnGroup,
          viewLine);
    }
    // getResourceName turns the numeric id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
