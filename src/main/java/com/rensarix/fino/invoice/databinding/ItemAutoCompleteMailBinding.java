/*
 * Binds the item_auto_complete_mail layout, whose root is a ConstraintLayout, to its single
 * tv_name TextView. inflate builds the tree and passes it to bind, which either returns a binding
 * holding that TextView or throws a NullPointerException naming the missing id.
 */
package com.rensarix.fino.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.fino.invoice.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ItemAutoCompleteMailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvName;

  /**
   * Only bind calls this, and only after tv_name has been found.
   */
  private ItemAutoCompleteMailBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAutoCompleteMailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAutoCompleteMailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // instanceof holds for every non-null inflater, so XMLParseInstrumentation.inflate is used,
    // with attachToRoot false.
    View root = ((!(inflater instanceof LayoutInflater)) ? inflater.inflate(R.layout.item_auto_complete_mail, parent, false) : XMLParseInstrumentation.inflate(inflater, R.layout.item_auto_complete_mail, parent, false));
    // A null parent with attachToParent true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAutoCompleteMailBinding bind(@NonNull View rootView) {
    // With only one id to resolve, bind uses a direct check instead of a labeled block. A missing
    // tv_name is reported as a resource name ending in :id/tv_name.
    int id = R.id.tv_name;
    TextView tvName = ViewBindings.findChildViewById(rootView, id);
    if (tvName == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the layout's root is not a ConstraintLayout.
    return new ItemAutoCompleteMailBinding((ConstraintLayout) rootView, tvName);
  }
}
