/*
 * Binds view_order_detail_content_item, whose FrameLayout root holds a RelativeLayout, three
 * TextViews and a plain View. Unlike the ConstraintLayout-rooted bindings in this package, getRoot
 * and the cast in bind use FrameLayout. inflate delegates to bind, which looks up the five ids in
 * order. bind either builds the binding or throws with the name of the first id it cannot find.
 */
package com.rensarix.fino.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.fino.user.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ViewOrderDetailContentItemBinding implements ViewBinding {
  /**
   * bind casts the incoming view to FrameLayout, so it must be given this layout's root, not a
   * child or a wrapper.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View bottomLine;

  /**
   * The three TextViews come from the txt_order_detail_content_item_desc, _key and _value ids, and
   * bind requires all three.
   */
  @NonNull
  public final TextView txtOrderDetailContentItemDesc;

  @NonNull
  public final TextView txtOrderDetailContentItemKey;

  @NonNull
  public final TextView txtOrderDetailContentItemValue;

  /**
   * viewContent is typed RelativeLayout, so the view_content element must be a RelativeLayout or a
   * subclass for bind's typed assignment to succeed.
   */
  @NonNull
  public final RelativeLayout viewContent;

  private ViewOrderDetailContentItemBinding(@NonNull FrameLayout rootView,
      @NonNull View bottomLine, @NonNull TextView txtOrderDetailContentItemDesc,
      @NonNull TextView txtOrderDetailContentItemKey,
      @NonNull TextView txtOrderDetailContentItemValue, @NonNull RelativeLayout viewContent) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.txtOrderDetailContentItemDesc = txtOrderDetailContentItemDesc;
    this.txtOrderDetailContentItemKey = txtOrderDetailContentItemKey;
    this.txtOrderDetailContentItemValue = txtOrderDetailContentItemValue;
    this.viewContent = viewContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderDetailContentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrderDetailContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Both branches pass attachToRoot false, so the returned view is the layout's FrameLayout
    // root. With true, inflation would return parent instead, and the cast in bind would apply to
    // that view.
    View root =
        !(inflater instanceof LayoutInflater)?inflater.inflate(R.layout.view_order_detail_content_item, parent, false):XMLParseInstrumentation.inflate(inflater, R.layout.view_order_detail_content_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrderDetailContentItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    // Lookup order is bottom_line, then the desc, key and value ids, then view_content. For
    // example, if both bottom_line and view_content are missing, id still equals bottom_line at
    // the break and only that name is reported.
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.txt_order_detail_content_item_desc;
      TextView txtOrderDetailContentItemDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderDetailContentItemDesc == null) {
        break missingId;
      }

      id = R.id.txt_order_detail_content_item_key;
      TextView txtOrderDetailContentItemKey = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderDetailContentItemKey == null) {
        break missingId;
      }

      id = R.id.txt_order_detail_content_item_value;
      TextView txtOrderDetailContentItemValue = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderDetailContentItemValue == null) {
        break missingId;
      }

      id = R.id.view_content;
      RelativeLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      return new ViewOrderDetailContentItemBinding((FrameLayout) rootView, bottomLine,
          txtOrderDetailContentItemDesc, txtOrderDetailContentItemKey,
          txtOrderDetailContentItemValue, viewContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
