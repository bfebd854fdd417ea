/*
 * Binds the item_bill_label layout, where the LinearLayout root itself also serves as lyContent
 * and tv_name is the only child that is looked up.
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
public final class ItemBillLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as the root returned by getRoot, not a separate child, so changes made
   * through either reference affect one view.
   */
  @NonNull
  public final LinearLayout lyContent;

  @NonNull
  public final TextView tvName;

  private ItemBillLabelBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lyContent,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.lyContent = lyContent;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBillLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBillLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = !(inflater instanceof LayoutInflater) ? inflater.inflate(R.layout.item_bill_label, parent, false) : XMLParseInstrumentation.inflate(inflater, R.layout.item_bill_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBillLabelBinding bind(@NonNull View rootView) {
    // The cast comes before the tv_name lookup. A root that is not a LinearLayout throws
    // ClassCastException even when tv_name exists.
    LinearLayout lyContent = (LinearLayout) rootView;

    // With only one required child there is no labeled block. A failed lookup throws at once,
    // naming tv_name.
    int id = R.id.tv_name;
    TextView tvName = ViewBindings.findChildViewById(rootView, id);
    if (tvName == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemBillLabelBinding((LinearLayout) rootView, lyContent, tvName);
  }
}
