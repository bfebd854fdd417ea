/*
 * Holds typed references to an ImageView, a LinearLayout, a TabLayout, a CustomToolbar and a
 * ViewPager2 from the documents fragment layout, plus the root. inflate builds the layout and
 * calls bind, which looks up five children by id and wraps them in a binding whose fields never
 * change. One field, lyContent, is not looked up; it is the root itself, so it and getRoot return
 * the same object. A missing child stops binding with a NullPointerException naming its resource.
 */
package com.rensarix.fino.flow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.rensarix.fino.base.view.CustomToolbar;
import com.rensarix.fino.flow.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class FragmentDocumentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final ConstraintLayout lyContent;

  @NonNull
  public final LinearLayout lyTop;

  @NonNull
  public final TabLayout tableLayout;

  @NonNull
  public final CustomToolbar viewToolbar;

  @NonNull
  public final ViewPager2 viewpage;

  private FragmentDocumentsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgAdd,
      @NonNull ConstraintLayout lyContent, @NonNull LinearLayout lyTop,
      @NonNull TabLayout tableLayout, @NonNull CustomToolbar viewToolbar,
      @NonNull ViewPager2 viewpage) {
    this.rootView = rootView;
    this.imgAdd = imgAdd;
    this.lyContent = lyContent;
    this.lyTop = lyTop;
    this.tableLayout = tableLayout;
    this.viewToolbar = viewToolbar;
    this.viewpage = viewpage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDocumentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since the view is added with a direct
   * addView call after inflation.
   */
  @NonNull
  public static FragmentDocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    int layoutId = R.layout.fragment_documents;
    View root;
    // Inflation goes through the monitoring SDK's hook
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(layoutId, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, layoutId, parent, false);
    }
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a bind failure leaves the inflated root already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentDocumentsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing
    int id;
    missingId: {
      id = R.id.img_add;
      ImageView imgAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgAdd == null) {
        break missingId;
      }

      // No lookup is made here because this field is the root view. The cast throws
      // ClassCastException if the inflated root is not a ConstraintLayout, before the remaining
      // children are checked.
      ConstraintLayout lyContent = (ConstraintLayout) rootView;

      id = R.id.ly_top;
      LinearLayout lyTop = ViewBindings.findChildViewById(rootView, id);
      if (lyTop == null) {
        break missingId;
      }

      id = R.id.table_layout;
      TabLayout tableLayout = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout == null) {
        break missingId;
      }

      id = R.id.view_toolbar;
      CustomToolbar viewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbar == null) {
        break missingId;
      }

      id = R.id.viewpage;
      ViewPager2 viewpage = ViewBindings.findChildViewById(rootView, id);
      if (viewpage == null) {
        break missingId;
      }

      return new FragmentDocumentsBinding((ConstraintLayout) rootView, imgAdd, lyContent, lyTop,
          tableLayout, viewToolbar, viewpage);
    }
    // id holds whichever of the five ids failed. For example, it names table_layout when the
    // TabLayout is absent and the first two lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
