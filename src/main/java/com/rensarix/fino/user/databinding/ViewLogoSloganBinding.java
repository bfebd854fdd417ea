/*
 * Binds the view_logo_slogan layout, whose LinearLayout root is the only view exposed, and looks
 * up no child ids. inflate creates the view and passes it to bind, which only checks for null and
 * casts.
 */
package com.rensarix.fino.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rensarix.fino.user.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ViewLogoSloganBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewLogoSloganBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLogoSloganBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLogoSloganBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater parameter is typed LayoutInflater, so the instanceof test holds for every
    // non-null inflater and inflation goes through XMLParseInstrumentation.inflate. Both branches
    // pass false, leaving any attaching to the addView below.
    View root =
        !(inflater instanceof LayoutInflater)?inflater.inflate(R.layout.view_logo_slogan, parent, false):XMLParseInstrumentation.inflate(inflater, R.layout.view_logo_slogan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLogoSloganBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewLogoSloganBinding((LinearLayout) rootView);
  }
}
