/*
 * Binds the common_image_text_top layout: a LinearLayout root with a SimpleDraweeView icon, a
 * BNCountView count and a TextView name. inflate builds the tree, optionally adds it to a parent
 * and passes it to bind. bind resolves the three ids in that order and creates the object only
 * when all are found.
 */
package com.rensarix.fino.base.databinding;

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
import com.rensarix.fino.base.R;
import com.rensarix.fino.base.view.BNCountView;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class CommonImageTextTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView imageIcon;

  @NonNull
  public final BNCountView tvCount;

  @NonNull
  public final TextView tvName;

  private CommonImageTextTopBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView imageIcon, @NonNull BNCountView tvCount, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imageIcon = imageIcon;
    this.tvCount = tvCount;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonImageTextTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonImageTextTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    int resId = R.layout.common_image_text_top;
	View root;
	if (!(inflater instanceof LayoutInflater)) {
		root = inflater.inflate(resId, parent, false);
		}
	else
		root = XMLParseInstrumentation.inflate(inflater,resId,parent,false);
    // When attachToParent is true, parent must be non-null. The root is added before bind runs, so
    // it stays in parent if bind throws.
    if (attachToParent) {
      parent.addView(root);    }
    return bind(root);
  }

  @NonNull
  public static CommonImageTextTopBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to report its resource name.
    int id;
    missingId: {
      id = R.id.image_icon;
      SimpleDraweeView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.tv_count;
      // findChildViewById is generic, so the result is cast to BNCountView by this assignment. A
      // view of another class at tv_count fails with ClassCastException rather than the
      // missing-view message.
      BNCountView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new CommonImageTextTopBinding((LinearLayout) rootView, imageIcon, tvCount, tvName);
    }
    // Reached only through a break. For example, with image_icon present but tv_count absent, id
    // holds tv_count and the message names it; tv_name is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
