/*
 * Binds the item_common_btn layout, whose root is a LinearLayout, to an img_icon SimpleDraweeView
 * and a tv_name TextView. inflate builds the tree from R.layout.item_common_btn and hands the root
 * to bind. bind looks up img_icon and then tv_name, and constructs the binding only when both are
 * found. Otherwise it throws a NullPointerException with the first missing id's resource name.
 */
package com.rensarix.fino.invoice.databinding;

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
import com.rensarix.fino.invoice.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ItemCommonBtnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView imgIcon;

  @NonNull
  public final TextView tvName;

  /**
   * Private. bind calls it only after both lookups succeed, so neither field is ever null.
   */
  private ItemCommonBtnBinding(@NonNull LinearLayout rootView, @NonNull SimpleDraweeView imgIcon,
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
  public static ItemCommonBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Since the parameter is a LayoutInflater, the instanceof check is true for any non-null
    // inflater, and XMLParseInstrumentation.inflate runs with attachToRoot false.
    View root = ((!(inflater instanceof LayoutInflater)) ? inflater.inflate(R.layout.item_common_btn, parent, false) : XMLParseInstrumentation.inflate(inflater, R.layout.item_common_btn, parent, false));
    // addView is called on parent directly, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonBtnBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // img_icon is checked first. If it is missing, tv_name is never looked up, and the exception
      // names img_icon.
      id = R.id.img_icon;
      SimpleDraweeView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      // R.id.tv_name is also bound by ItemAutoCompleteMailBinding. The search stays under this
      // rootView, so the two layouts do not mix.
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemCommonBtnBinding((LinearLayout) rootView, imgIcon, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
