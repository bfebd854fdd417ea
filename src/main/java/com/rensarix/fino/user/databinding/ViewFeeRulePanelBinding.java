/*
 * Binds the view_fee_rule_panel layout: its LinearLayout root, a title text view, an inner
 * LinearLayout and a plain View. inflate builds the tree and passes its root to bind, which finds
 * the three children by id in order and calls the private constructor only after all are present;
 * the first missing one is reported by resource name in a NullPointerException.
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
public final class ViewFeeRulePanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtPanelTitle;

  @NonNull
  public final LinearLayout viewDetailItem;

  @NonNull
  public final View viewLine;

  /**
   * Parameters follow the field order and are stored as given; bind is the only caller.
   */
  private ViewFeeRulePanelBinding(@NonNull LinearLayout rootView, @NonNull TextView txtPanelTitle,
      @NonNull LinearLayout viewDetailItem, @NonNull View viewLine) {
    this.rootView = rootView;
    this.txtPanelTitle = txtPanelTitle;
    this.viewDetailItem = viewDetailItem;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFeeRulePanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with no parent and no attach, leaving the caller to place getRoot in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFeeRulePanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = (inflater instanceof LayoutInflater)
    ? XMLParseInstrumentation.inflate(inflater,
    R.layout.view_fee_rule_panel, parent, false)
    : inflater.inflate(R.layout.view_fee_rule_panel, parent, false);
    // With attach true, parent must not be null; the root is added here because the inflater was
    // told not to attach it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFeeRulePanelBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.txt_panel_title;
      TextView txtPanelTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtPanelTitle == null) {
        break missingId;
      }

      id = R.id.view_detail_item;
      LinearLayout viewDetailItem = ViewBindings.findChildViewById(rootView, id);
      if (viewDetailItem == null) {
        break missingId;
      }

      // Accepts any View subclass, so only the id must match.
      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new ViewFeeRulePanelBinding((LinearLayout) rootView, txtPanelTitle, viewDetailItem,
          viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
