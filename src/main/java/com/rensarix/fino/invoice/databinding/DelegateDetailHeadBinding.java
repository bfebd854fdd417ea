/*
 * Binds delegate_detail_head, a ConstraintLayout root holding two image views (one a Fresco
 * SimpleDraweeView), a RelativeLayout content container and a description TextView. inflate
 * creates the root and passes it to bind. bind resolves the four ids in order and throws on the
 * first one missing, so a returned binding never holds a null view.
 */
package com.rensarix.fino.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.rensarix.fino.invoice.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class DelegateDetailHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgFapiao;

  /**
   * Fresco's SimpleDraweeView is only stored here; the binding does not load any image into it.
   */
  @NonNull
  public final SimpleDraweeView imgPic;

  @NonNull
  public final RelativeLayout lyContent;

  @NonNull
  public final TextView tvDesc;

  /**
   * Called only from bind, after each argument has been checked for null, which is what backs the
   * NonNull fields.
   */
  private DelegateDetailHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgFapiao, @NonNull SimpleDraweeView imgPic,
      @NonNull RelativeLayout lyContent, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.imgFapiao = imgFapiao;
    this.imgPic = imgPic;
    this.lyContent = lyContent;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateDetailHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateDetailHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.delegate_detail_head, parent, false);
    }else{
      // Attach is passed as false in either branch. Whether the view joins parent is decided only
      // by the attachToParent check below, which needs a non-null parent.
      root = XMLParseInstrumentation.inflate(inflater, R.layout.delegate_detail_head, parent, false);
    }
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateDetailHeadBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.img_fapiao;
      ImageView imgFapiao = ViewBindings.findChildViewById(rootView, id);
      if (imgFapiao == null) {
        break missingId;
      }

      id = R.id.img_pic;
      SimpleDraweeView imgPic = ViewBindings.findChildViewById(rootView, id);
      if (imgPic == null) {
        break missingId;
      }

      // ly_content is a RelativeLayout here but a ConstraintLayout in the foot layout. Each bind
      // looks the id up under its own root, so the two types never meet.
      id = R.id.ly_content;
      RelativeLayout lyContent = ViewBindings.findChildViewById(rootView, id);
      if (lyContent == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      return new DelegateDetailHeadBinding((ConstraintLayout) rootView, imgFapiao, imgPic,
          lyContent, tvDesc);
    }
    // If img_pic is missing, id still holds R.id.img_pic, so the message names img_pic and not
    // tv_desc or any other id that would have been checked after it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
