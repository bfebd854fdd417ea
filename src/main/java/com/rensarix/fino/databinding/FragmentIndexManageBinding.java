/*
 * Binds the fragment_index_manage layout, whose only required child is a FrameLayout with id
 * ly_content inside a ConstraintLayout root. Inflation feeds bind, which returns the binding or
 * throws if ly_content is missing.
 */
package com.rensarix.fino.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.fino.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class FragmentIndexManageBinding implements ViewBinding {
  /**
   * The same object passed to bind; getRoot returns it for the caller to attach.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout lyContent;

  private FragmentIndexManageBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout lyContent) {
    this.rootView = rootView;
    this.lyContent = lyContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIndexManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIndexManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // For any non-null inflater this test is false, so the view comes from
    // XMLParseInstrumentation.inflate.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.fragment_index_manage, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.fragment_index_manage, parent, false);
    }
    // attachToParent true needs a non-null parent; inflating with false first keeps root as the
    // layout's own top view for bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIndexManageBinding bind(@NonNull View rootView) {
    int id;
    // With a single required child, the exception below can only name ly_content.
    missingId: {
      id = R.id.ly_content;
      FrameLayout lyContent = ViewBindings.findChildViewById(rootView, id);
      if (lyContent == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentIndexManageBinding((ConstraintLayout) rootView, lyContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
