/*
 * Binds the item_unreimburesd_alert layout to its ConstraintLayout root, an ImageView and three
 * TextViews. Both inflate overloads inflate without attaching, optionally add the root to the
 * parent, and then call bind, which can also be given an existing view. bind looks up img_icon,
 * tv_action, tv_desc and tv_title in that order and builds the holder only when all four exist.
 * Otherwise it throws, naming the first one that is missing.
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

import com.rensarix.fino.flow.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ItemUnreimburesdAlertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  private ItemUnreimburesdAlertBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgIcon, @NonNull TextView tvAction, @NonNull TextView tvDesc,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.tvAction = tvAction;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnreimburesdAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so no layout params are derived for the root and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnreimburesdAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Any non-null inflater passes the instanceof test, which selects the XMLParseInstrumentation
    // branch.
    View root = !(inflater instanceof LayoutInflater) ? inflater.inflate(R.layout.item_unreimburesd_alert, parent, false) : XMLParseInstrumentation.inflate(inflater, R.layout.item_unreimburesd_alert, parent, false);
    // A true attachToParent needs a non-null parent, since the root is added here with addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnreimburesdAlertBinding bind(@NonNull View rootView) {
    int id;
    // With img_icon and tv_action present but tv_desc absent, id ends as R.id.tv_desc and tv_title
    // is skipped.
    missingId: {
      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemUnreimburesdAlertBinding((ConstraintLayout) rootView, imgIcon, tvAction,
          tvDesc, tvTitle);
    }
    // Only reached through a break, so id is always the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
