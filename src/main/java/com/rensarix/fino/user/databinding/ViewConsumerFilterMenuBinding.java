/*
 * Binds the view_consumer_filter_menu layout: a LinearLayout root holding two FrameLayout
 * containers, a ConstraintLayout, five text views and a plain View, each looked up by id. inflate
 * produces the tree and routes it to bind, which checks the nine children one after another and
 * throws on the first absent one, naming it by resource name. Only a complete lookup reaches the
 * private constructor, so callers can use every public field without null checks. The fields hold
 * the views found in the tree, so changes made through them show in the inflated layout.
 */
package com.rensarix.fino.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.fino.user.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ViewConsumerFilterMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout lyBottomContainer;

  @NonNull
  public final FrameLayout lyPopupMenuViews;

  @NonNull
  public final ConstraintLayout lyTopViewMenu;

  @NonNull
  public final TextView tvOtherFilter;

  @NonNull
  public final TextView tvRelationInvoice;

  @NonNull
  public final TextView tvScene;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final View viewMask;

  /**
   * Argument order must match the call in bind; several parameters share a type, so swapping two
   * TextViews or two FrameLayouts would compile and bind the wrong views.
   */
  private ViewConsumerFilterMenuBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout lyBottomContainer, @NonNull FrameLayout lyPopupMenuViews,
      @NonNull ConstraintLayout lyTopViewMenu, @NonNull TextView tvOtherFilter,
      @NonNull TextView tvRelationInvoice, @NonNull TextView tvScene, @NonNull TextView tvSource,
      @NonNull TextView tvStatus, @NonNull View viewMask) {
    this.rootView = rootView;
    this.lyBottomContainer = lyBottomContainer;
    this.lyPopupMenuViews = lyPopupMenuViews;
    this.lyTopViewMenu = lyTopViewMenu;
    this.tvOtherFilter = tvOtherFilter;
    this.tvRelationInvoice = tvRelationInvoice;
    this.tvScene = tvScene;
    this.tvSource = tvSource;
    this.tvStatus = tvStatus;
    this.viewMask = viewMask;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewConsumerFilterMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached view with no parent, which callers add to a container themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewConsumerFilterMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = (inflater instanceof LayoutInflater)
    ? XMLParseInstrumentation.inflate(inflater,
    R.layout.view_consumer_filter_menu, parent, false)
    : inflater.inflate(R.layout.view_consumer_filter_menu, parent, false);
    // Attaching is done after inflation rather than by the inflater, and the result is then bound
    // the same way in both cases.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewConsumerFilterMenuBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Checks run top to bottom and stop at the first null, e.g. if both tv_scene and view_mask
      // are missing only tv_scene appears in the message.
      id = R.id.ly_bottom_container;
      FrameLayout lyBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (lyBottomContainer == null) {
        break missingId;
      }

      id = R.id.ly_popupMenuViews;
      FrameLayout lyPopupMenuViews = ViewBindings.findChildViewById(rootView, id);
      if (lyPopupMenuViews == null) {
        break missingId;
      }

      id = R.id.ly_top_view_menu;
      // Looked up as a ConstraintLayout; the lookup's generic return type means a child of another
      // class with this id fails with ClassCastException rather than returning null.
      ConstraintLayout lyTopViewMenu = ViewBindings.findChildViewById(rootView, id);
      if (lyTopViewMenu == null) {
        break missingId;
      }

      id = R.id.tv_other_filter;
      TextView tvOtherFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherFilter == null) {
        break missingId;
      }

      id = R.id.tv_relation_invoice;
      TextView tvRelationInvoice = ViewBindings.findChildViewById(rootView, id);
      if (tvRelationInvoice == null) {
        break missingId;
      }

      id = R.id.tv_scene;
      TextView tvScene = ViewBindings.findChildViewById(rootView, id);
      if (tvScene == null) {
        break missingId;
      }

      id = R.id.tv_source;
      TextView tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.view_mask;
      View viewMask = ViewBindings.findChildViewById(rootView, id);
      if (viewMask == null) {
        break missingId;
      }

      return new ViewConsumerFilterMenuBinding((LinearLayout) rootView, lyBottomContainer,
          lyPopupMenuViews, lyTopViewMenu, tvOtherFilter, tvRelationInvoice, tvScene, tvSource,
          tvStatus, viewMask);
    }
    // Reached only via break, when id holds the last id assigned, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
