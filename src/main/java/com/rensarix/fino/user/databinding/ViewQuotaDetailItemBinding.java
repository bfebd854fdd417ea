/*
 * Gives typed access to a name/value row from the view_quota_detail_item layout: two TextViews and
 * a bottom line view under a FrameLayout root. inflate produces the root detached, optionally adds
 * it to a parent, and passes it to bind. bind resolves the three ids in order and throws a
 * NullPointerException naming the first one that is absent.
 */
package com.rensarix.fino.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.fino.user.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ViewQuotaDetailItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as plain View, so the bottom_line lookup accepts a view of any class.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final TextView txtQuotaDetailItemName;

  @NonNull
  public final TextView txtQuotaDetailItemValue;

  @NonNull
  public static ViewQuotaDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent is used, so the root is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewQuotaDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = !(inflater instanceof LayoutInflater) ? inflater.inflate(R.layout.view_quota_detail_item, parent, false) :
            XMLParseInstrumentation.inflate(inflater, R.layout.view_quota_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewQuotaDetailItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookup order decides the reported id: with both bottom_line and
      // txt_quota_detail_item_value missing, only bottom_line appears in the exception.
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.txt_quota_detail_item_name;
      TextView txtQuotaDetailItemName = ViewBindings.findChildViewById(rootView, id);
      if (txtQuotaDetailItemName == null) {
        break missingId;
      }

      id = R.id.txt_quota_detail_item_value;
      TextView txtQuotaDetailItemValue = ViewBindings.findChildViewById(rootView, id);
      if (txtQuotaDetailItemValue == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast even after every child was found.
      return new ViewQuotaDetailItemBinding((FrameLayout) rootView, bottomLine,
          txtQuotaDetailItemName, txtQuotaDetailItemValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private ViewQuotaDetailItemBinding(@NonNull FrameLayout rootView, @NonNull View bottomLine,
      @NonNull TextView txtQuotaDetailItemName, @NonNull TextView txtQuotaDetailItemValue) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.txtQuotaDetailItemName = txtQuotaDetailItemName;
    this.txtQuotaDetailItemValue = txtQuotaDetailItemValue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
