/*
 * Binds item_store_scene_view: inflate creates the tree from that layout and passes its root to
 * bind. bind resolves a SimpleDraweeView logo and two TextViews by id and stores them with the
 * root in final fields. The three lookups run logo, description, then name, and the first one that
 * returns null stops binding with a NullPointerException naming that id.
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

@Instrumented
public final class ItemStoreSceneViewBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's top element must be one, or a
   * ClassCastException follows.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * findChildViewById is generic, so the assignment in bind casts the view it finds. If the id
   * sits on a view that is not a SimpleDraweeView, bind throws ClassCastException instead of
   * reporting a missing id.
   */
  @NonNull
  public final SimpleDraweeView imgSceneLogo;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvSceneName;

  private ItemStoreSceneViewBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView imgSceneLogo, @NonNull TextView tvDesc,
      @NonNull TextView tvSceneName) {
    this.rootView = rootView;
    this.imgSceneLogo = imgSceneLogo;
    this.tvDesc = tvDesc;
    this.tvSceneName = tvSceneName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreSceneViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does no attaching, so the caller places getRoot() in a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreSceneViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
      int layoutId = R.layout.item_store_scene_view;
      // This test is false for any non-null inflater, because its static type is already
      // LayoutInflater, so the instrumented inflate branch runs.
      if (!(inflater instanceof LayoutInflater)) {
          root = inflater.inflate(layoutId, parent, false);
      } else {
          root = XMLParseInstrumentation.inflate(inflater, layoutId, parent, false);
      }
      // If attachToParent is true and parent is null, addView throws NullPointerException.
      if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreSceneViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.img_scene_logo;
      SimpleDraweeView imgSceneLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgSceneLogo == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_scene_name;
      TextView tvSceneName = ViewBindings.findChildViewById(rootView, id);
      if (tvSceneName == null) {
        break missingId;
      }

      // Reached only when all three lookups found their views, so every field of the holder is
      // non-null.
      return new ItemStoreSceneViewBinding((LinearLayout) rootView, imgSceneLogo, tvDesc,
          tvSceneName);
    }
    // id still holds the lookup that failed, for example tv_desc when the description view is
    // absent. getResourceName turns it into the readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
