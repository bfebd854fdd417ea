/*
 * Holds the name and tax-id text views and a divider-like view_line of the
 * item_select_organize_children layout, all under a LinearLayout root. inflate creates the tree
 * and hands it to bind. bind checks tv_organize_name, tv_organize_tax_id and view_line in that
 * order and builds the holder only if all three exist, throwing a NullPointerException with the
 * first missing id's name otherwise.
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

import com.rensarix.fino.user.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ItemSelectOrganizeChildrenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvOrganizeName;

  @NonNull
  public final TextView tvOrganizeTaxId;

  @NonNull
  public final View viewLine;

  /**
   * Private, so a binding can only be obtained through bind with all three views present.
   */
  private ItemSelectOrganizeChildrenBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvOrganizeName, @NonNull TextView tvOrganizeTaxId, @NonNull View viewLine) {
    this.rootView = rootView;
    this.tvOrganizeName = tvOrganizeName;
    this.tvOrganizeTaxId = tvOrganizeTaxId;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectOrganizeChildrenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectOrganizeChildrenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // For any non-null inflater the instanceof check is true, so XMLParseInstrumentation.inflate
    // builds the root with attachToRoot false.
    View root = (!(inflater instanceof LayoutInflater)
            ? inflater.inflate(R.layout.item_select_organize_children, parent, false)
            : XMLParseInstrumentation.inflate(inflater, R.layout.item_select_organize_children, parent, false));
    // Attached here instead of during inflation so root stays the layout's own root; a null parent
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectOrganizeChildrenBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves id at the first view not found.
    missingId: {
      id = R.id.tv_organize_name;
      TextView tvOrganizeName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrganizeName == null) {
        break missingId;
      }

      id = R.id.tv_organize_tax_id;
      TextView tvOrganizeTaxId = ViewBindings.findChildViewById(rootView, id);
      if (tvOrganizeTaxId == null) {
        break missingId;
      }

      // viewLine is typed as plain View, so any view class carrying this id satisfies the check.
      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemSelectOrganizeChildrenBinding((LinearLayout) rootView, tvOrganizeName,
          tvOrganizeTaxId, viewLine);
    }
    // Converts the numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
