/*
 * Turns the view_user_info_item layout into a typed holder of its views. inflate builds the view
 * tree and always hands it to bind, which looks up the name text, value text and divider view by
 * id and wraps them together with the root. The root RelativeLayout is kept twice: as the private
 * rootView that getRoot returns, and as the public viewUserInfoItem field.
 */
package com.rensarix.fino.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
public final class ViewUserInfoItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView txtUserInfoItemName;

  @NonNull
  public final TextView txtUserInfoItemValue;

  @NonNull
  public final View viewLine;

  @NonNull
  public final RelativeLayout viewUserInfoItem;

  private ViewUserInfoItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView txtUserInfoItemName, @NonNull TextView txtUserInfoItemValue,
      @NonNull View viewLine, @NonNull RelativeLayout viewUserInfoItem) {
    this.rootView = rootView;
    this.txtUserInfoItemName = txtUserInfoItemName;
    this.txtUserInfoItemValue = txtUserInfoItemValue;
    this.viewLine = viewLine;
    this.viewUserInfoItem = viewUserInfoItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUserInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated unattached, so the parent only supplies layout params. The view
   * is added afterwards when attachToParent is true, which then needs a non-null parent or addView
   * throws NullPointerException.
   */
  @NonNull
  public static ViewUserInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // A non-null inflater is always a LayoutInflater, so every such call goes through
    // XMLParseInstrumentation.inflate.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.view_user_info_item, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.view_user_info_item, parent, false);
    }
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast: the first child id that is not found ends the labeled block. Because id still
   * holds that id, the exception message names exactly the missing view.
   */
  @NonNull
  public static ViewUserInfoItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.txt_user_info_item_name;
      TextView txtUserInfoItemName = ViewBindings.findChildViewById(rootView, id);
      if (txtUserInfoItemName == null) {
        break missingId;
      }

      id = R.id.txt_user_info_item_value;
      TextView txtUserInfoItemValue = ViewBindings.findChildViewById(rootView, id);
      if (txtUserInfoItemValue == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout; any other root type makes this cast throw
      // ClassCastException.
      RelativeLayout viewUserInfoItem = (RelativeLayout) rootView;

      return new ViewUserInfoItemBinding((RelativeLayout) rootView, txtUserInfoItemName,
          txtUserInfoItemValue, viewLine, viewUserInfoItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
