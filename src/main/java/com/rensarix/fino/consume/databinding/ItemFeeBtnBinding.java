/*
 * Binds a fee button item, a LinearLayout root holding an image view and a name label. inflate
 * loads R.layout.item_fee_btn and passes it to bind, which finds img_icon and then tv_name. It
 * returns a binding holding both, or throws naming the first id it could not find.
 */
package com.rensarix.fino.consume.databinding;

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
import com.rensarix.fino.consume.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ItemFeeBtnBinding implements ViewBinding {
  /**
   * Private LinearLayout root; getRoot returns it with that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView imgIcon;

  @NonNull
  public final TextView tvName;

  private ItemFeeBtnBinding(@NonNull LinearLayout rootView, @NonNull SimpleDraweeView imgIcon,
      @NonNull TextView tvName) {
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
  public static ItemFeeBtnBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeeBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    int layoutId = R.layout.item_fee_btn;
    // A non-null inflater always uses XMLParseInstrumentation.inflate; neither branch attaches.
    if (!(inflater instanceof LayoutInflater)) {
      root= inflater.inflate(layoutId, parent, false);
    } else {
      root= XMLParseInstrumentation.inflate(inflater, layoutId, parent, false);
    }
    // parent.addView throws if attachToParent is true and parent is null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeeBtnBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // A null img_icon ends the block before tv_name is searched, and img_icon is reported.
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

      // Throws ClassCastException if the root view is not a LinearLayout.
      return new ItemFeeBtnBinding((LinearLayout) rootView, imgIcon, tvName);
    }
    // Resolves the failed id to its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
