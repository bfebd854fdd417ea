/*
 * Binds the common_bottom_btn layout. inflate turns the resource into a view tree, optionally adds
 * it to a parent and passes it to bind. bind finds the Layer and the confirm TextView by id and
 * builds the object only when both exist. The ConstraintLayout root and the two children are held
 * in final fields and never change afterwards.
 */
package com.rensarix.fino.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.fino.base.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class CommonBottomBtnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Layer layer;

  @NonNull
  public final TextView tvConfirm;

  private CommonBottomBtnBinding(@NonNull ConstraintLayout rootView, @NonNull Layer layer,
      @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.layer = layer;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonBottomBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonBottomBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    int resId = R.layout.common_bottom_btn;
	View root;
	if (!(inflater instanceof LayoutInflater)) {
		root = inflater.inflate(resId, parent, false);
		}
	else
		root = XMLParseInstrumentation.inflate(inflater,resId,parent,false);
    // The root is added to parent only after inflating with attachToRoot false, so it is already
    // attached when bind runs and stays attached if bind throws. attachToParent true with a null
    // parent fails at addView.
    if (attachToParent) {
      parent.addView(root);    }
    return bind(root);
  }

  @NonNull
  public static CommonBottomBtnBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to report its resource name.
    int id;
    missingId: {
      id = R.id.layer;
      Layer layer = ViewBindings.findChildViewById(rootView, id);
      if (layer == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout comes after both lookups. A tree missing the layer view
      // is therefore reported as missing layer, even if its root type is also wrong.
      return new CommonBottomBtnBinding((ConstraintLayout) rootView, layer, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
