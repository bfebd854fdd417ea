/*
 * Gives typed access to the six child views of the view_quota_scene layout under a FrameLayout
 * root: a Fresco SimpleDraweeView, an ImageView, a LinearLayout container and three TextViews.
 * inflate yields the root without attaching it, attaches it manually if asked, and calls bind.
 * bind resolves all six ids in declaration order and builds the binding only if none is missing.
 */
package com.rensarix.fino.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
public final class ViewQuotaSceneBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgExpired;

  @NonNull
  public final SimpleDraweeView imgSceneLogo;

  /**
   * The container is bound only as a LinearLayout; its own children are not bound by this class
   * and must be reached through it.
   */
  @NonNull
  public final LinearLayout lyContent;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvSceneName;

  @NonNull
  public static ViewQuotaSceneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewQuotaSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Any non-null inflater satisfies the instanceof check, so the XMLParseInstrumentation.inflate
    // branch is the one taken.
    View root = !(inflater instanceof LayoutInflater) ? inflater.inflate(R.layout.view_quota_scene, parent, false) :
            XMLParseInstrumentation.inflate(inflater, R.layout.view_quota_scene, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewQuotaSceneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The six lookups run in sequence. If, say, ly_content and tv_more are both absent, the first
    // two succeed, the third breaks out with id set to ly_content, and tv_more is never checked.
    missingId: {
      id = R.id.img_expired;
      ImageView imgExpired = ViewBindings.findChildViewById(rootView, id);
      if (imgExpired == null) {
        break missingId;
      }

      id = R.id.img_scene_logo;
      SimpleDraweeView imgSceneLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgSceneLogo == null) {
        break missingId;
      }

      id = R.id.ly_content;
      LinearLayout lyContent = ViewBindings.findChildViewById(rootView, id);
      if (lyContent == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_scene_name;
      TextView tvSceneName = ViewBindings.findChildViewById(rootView, id);
      if (tvSceneName == null) {
        break missingId;
      }

      // All six references come from the same root, and the cast requires that root to be a
      // FrameLayout.
      return new ViewQuotaSceneBinding((FrameLayout) rootView, imgExpired, imgSceneLogo, lyContent,
          tvDesc, tvMore, tvSceneName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private ViewQuotaSceneBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgExpired,
      @NonNull SimpleDraweeView imgSceneLogo, @NonNull LinearLayout lyContent,
      @NonNull TextView tvDesc, @NonNull TextView tvMore, @NonNull TextView tvSceneName) {
    this.rootView = rootView;
    this.imgExpired = imgExpired;
    this.imgSceneLogo = imgSceneLogo;
    this.lyContent = lyContent;
    this.tvDesc = tvDesc;
    this.tvMore = tvMore;
    this.tvSceneName = tvSceneName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
