/*
 * Binds the activity_my_documents layout to typed view references. Either inflate overload builds
 * the tree, optionally adds it to a parent and hands the root to bind. bind looks up four required
 * children by id and wraps them, with the root, in an immutable holder. Callers then use the
 * public fields and getRoot, and a layout lacking any of the ids makes bind throw before a holder
 * exists.
 */
package com.rensarix.fino.flow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.rensarix.fino.flow.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

/**
 * Instances come only from bind through the private constructor, so every field is set exactly
 * once and is non-null afterwards.
 */
@Instrumented
public final class ActivityMyDocumentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout lyBottom;

  @NonNull
  public final TabLayout tableLayout;

  @NonNull
  public final TextView tvConfirmed;

  @NonNull
  public final ViewPager2 viewpage;

  private ActivityMyDocumentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout lyBottom, @NonNull TabLayout tableLayout,
      @NonNull TextView tvConfirmed, @NonNull ViewPager2 viewpage) {
    this.rootView = rootView;
    this.lyBottom = lyBottom;
    this.tableLayout = tableLayout;
    this.tvConfirmed = tvConfirmed;
    this.viewpage = viewpage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyDocumentsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated without a container, so it gets no layout params
    // from one and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyDocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // Inflation always passes attachToRoot false, and parent only supplies layout params. The
    // instanceof test holds for any non-null inflater, so the XMLParseInstrumentation path is the
    // one taken.
    root = ((inflater instanceof LayoutInflater) ? XMLParseInstrumentation.inflate((LayoutInflater)inflater, com.rensarix.fino.flow.R.layout.activity_my_documents, parent, false) : inflater.inflate(com.rensarix.fino.flow.R.layout.activity_my_documents, parent, false));

    if (attachToParent) {
      // Precondition: when attachToParent is true, parent must be non-null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyDocumentsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ly_bottom;
      // findChildViewById searches the subtrees of rootView's children, not rootView itself. The
      // lookups stop at the first miss: if ly_bottom is found but table_layout is not, id still
      // holds R.id.table_layout at the break, and that id is the one reported.
      ConstraintLayout lyBottom = ViewBindings.findChildViewById(rootView, id);
      if (lyBottom == null) {
        break missingId;
      }

      id = R.id.table_layout;
      TabLayout tableLayout = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout == null) {
        break missingId;
      }

      id = R.id.tv_confirmed;
      TextView tvConfirmed = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmed == null) {
        break missingId;
      }

      id = R.id.viewpage;
      ViewPager2 viewpage = ViewBindings.findChildViewById(rootView, id);
      if (viewpage == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, and any other root type throws
      // ClassCastException here.
      return new ActivityMyDocumentsBinding((ConstraintLayout) rootView, lyBottom, tableLayout,
          tvConfirmed, viewpage);
    }
    // getResourceName turns the numeric id into its full resource name, which the
    // NullPointerException message carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
