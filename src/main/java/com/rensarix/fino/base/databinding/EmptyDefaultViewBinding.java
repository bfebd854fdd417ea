/*
 * Inflates empty_default_view and binds its root ConstraintLayout with two TextViews looked up by
 * id. The inflate overloads inflate the layout detached, attach it when asked, and hand the root
 * to bind. bind returns a binding only when both views are present, and otherwise throws a
 * NullPointerException naming the missing one.
 */
package com.rensarix.fino.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.fino.base.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class EmptyDefaultViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvNodata;

  @NonNull
  public final TextView tvNodataDesc;

  /**
   * Private; bind supplies both views only after each lookup returned non-null.
   */
  private EmptyDefaultViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvNodata,
      @NonNull TextView tvNodataDesc) {
    this.rootView = rootView;
    this.tvNodata = tvNodata;
    this.tvNodataDesc = tvNodataDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyDefaultViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyDefaultViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // Only a null inflater fails this instanceof test, so normal calls inflate through
    // XMLParseInstrumentation.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.empty_default_view, parent, false);
    } else {
      // attachToRoot false keeps the returned view the layout root rather than parent.
      root = XMLParseInstrumentation.inflate(inflater, R.layout.empty_default_view, parent, false);
    }
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyDefaultViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // If both views are absent, tv_nodata is reported because it is checked first.
      id = R.id.tv_nodata;
      TextView tvNodata = ViewBindings.findChildViewById(rootView, id);
      if (tvNodata == null) {
        break missingId;
      }

      id = R.id.tv_nodata_desc;
      TextView tvNodataDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvNodataDesc == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout for this cast.
      return new EmptyDefaultViewBinding((ConstraintLayout) rootView, tvNodata, tvNodataDesc);
    }
    // id holds the lookup that failed; its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
