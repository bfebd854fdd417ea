/*
 * Inflates the activity_mail_guid layout, whose root is a NestedScrollView, and keeps only that
 * root. No child views are looked up, so bind has no missing-id path. It only rejects a null root
 * and casts it.
 */
package com.rensarix.fino.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.rensarix.fino.invoice.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ActivityMailGuidBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  private ActivityMailGuidBinding(@NonNull NestedScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMailGuidBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMailGuidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. When attachToParent is true, the branch below adds the
    // root to parent, which must then be non-null.
    View root = (inflater instanceof LayoutInflater ? XMLParseInstrumentation.inflate(inflater, R.layout.activity_mail_guid, parent, false) : inflater.inflate(R.layout.activity_mail_guid, parent, false));
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMailGuidBinding bind(@NonNull View rootView) {
    // The parameter is annotated NonNull but is still checked, so a null root fails here with a
    // NullPointerException named rootView instead of failing later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a NestedScrollView.
    return new ActivityMailGuidBinding((NestedScrollView) rootView);
  }
}
