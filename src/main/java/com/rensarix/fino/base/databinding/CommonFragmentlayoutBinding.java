/*
 * Binds the common_fragmentlayout layout: a LinearLayout root holding one FrameLayout found by id
 * fragment_container. With only one lookup, bind checks the result directly instead of using a
 * labeled block, and throws with the resource name when it is absent.
 */
package com.rensarix.fino.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.fino.base.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class CommonFragmentlayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  private CommonFragmentlayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonFragmentlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonFragmentlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    int resId = R.layout.common_fragmentlayout;
	View root;
	if (!(inflater instanceof LayoutInflater)) {
		root = inflater.inflate(resId, parent, false);
		}
	else
		root = XMLParseInstrumentation.inflate(inflater,resId,parent,false);
    // parent must be non-null when attachToParent is true. The root is added before bind, so it
    // stays attached if the lookup fails.
    if (attachToParent) {
      parent.addView(root);    }
    return bind(root);
  }

  @NonNull
  public static CommonFragmentlayoutBinding bind(@NonNull View rootView) {
    int id = R.id.fragment_container;
    FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
    if (fragmentContainer == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast to LinearLayout runs after the lookup, so a missing container is reported before a
    // wrong root type.
    return new CommonFragmentlayoutBinding((LinearLayout) rootView, fragmentContainer);
  }
}
