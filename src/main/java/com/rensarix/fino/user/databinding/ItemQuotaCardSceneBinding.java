/*
 * Binds the item_quota_card_scene layout, a LinearLayout root holding a SimpleDraweeView and a
 * TextView, to non-null fields. inflate creates the layout and forwards its root to bind, and bind
 * can also be called on an existing root. bind checks both views and throws a NullPointerException
 * naming the first one it cannot find.
 */
package com.rensarix.fino.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.rensarix.fino.user.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

/**
 * {@link ViewBinding} for {@code item_quota_card_scene.xml}
 */
@Instrumented
public final class ItemQuotaCardSceneBinding implements ViewBinding {
  /**
   * Unlike the other item bindings, this root is a LinearLayout, so bind casts the view it is
   * given to LinearLayout, and getRoot returns that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView imgIcon;

  @NonNull
  public final TextView tvName;

  private ItemQuotaCardSceneBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView imgIcon, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuotaCardSceneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuotaCardSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null inflater, inflation always goes through XMLParseInstrumentation.inflate;
    // attachToRoot is false so root is the LinearLayout itself, and attachment, when requested,
    // needs a non-null parent.
    View root = !(inflater instanceof LayoutInflater) ? inflater.inflate(R.layout.item_quota_card_scene, parent, false) : XMLParseInstrumentation.inflate(inflater, R.layout.item_quota_card_scene, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuotaCardSceneBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // img_icon is looked up first, so if both views are missing, only img_icon is named; id keeps
    // the failing ID when the break leaves the block.
    missingId: {
      id = R.id.img_icon;
      SimpleDraweeView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Built only when both lookups succeeded; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ItemQuotaCardSceneBinding((LinearLayout) rootView, imgIcon, tvName);
    }
    // Maps the failed integer ID to its resource name so the thrown message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
