/*
 * Binds the view_fee_rule_txt layout, a LinearLayout root with one required text view; inflate
 * creates the tree and bind checks for tv_name before building the holder.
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
public final class ViewFeeRuleTxtBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  private ViewFeeRuleTxtBinding(@NonNull LinearLayout rootView, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root the holder was built from, the same view passed to bind.
    return rootView;
  }

  @NonNull
  public static ViewFeeRuleTxtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFeeRuleTxtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added to parent only when attachToParent is true, then
    // passed to bind.
    View root = (inflater instanceof LayoutInflater)
    ? XMLParseInstrumentation.inflate(inflater,
    R.layout.view_fee_rule_txt, parent, false)
    : inflater.inflate(R.layout.view_fee_rule_txt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFeeRuleTxtBinding bind(@NonNull View rootView) {
    // A single lookup, so a missing view throws at once with the package-qualified resource name
    // of tv_name.
    int id = R.id.tv_name;
    TextView tvName = ViewBindings.findChildViewById(rootView, id);
    if (tvName == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Construction happens only after the null check, so tvName is never null in a returned
    // holder.
    return new ViewFeeRuleTxtBinding((LinearLayout) rootView, tvName);
  }
}
