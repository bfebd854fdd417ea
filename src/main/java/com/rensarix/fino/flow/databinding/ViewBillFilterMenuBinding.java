/*
 * Wraps the inflated bill filter menu layout so callers reach its root LinearLayout and six child
 * views through final fields. The inflate overloads inflate the layout and pass its root to bind,
 * which can also be called on a view inflated elsewhere. bind finds each required child by ID and
 * either builds the binding or throws, naming the first ID it could not find. As a result, every
 * public field is non-null once an instance exists.
 */
package com.rensarix.fino.flow.databinding;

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

import com.rensarix.fino.flow.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ViewBillFilterMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout lyBottomContainer;

  @NonNull
  public final FrameLayout lyPopupMenuViews;

  @NonNull
  public final ConstraintLayout lyTopViewMenu;

  @NonNull
  public final TextView tvBillType;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final View viewMask;

  private ViewBillFilterMenuBinding(@NonNull final LinearLayout rootView,
                                    @NonNull final FrameLayout lyBottomContainer,
                                    @NonNull final FrameLayout lyPopupMenuViews,
                                    @NonNull final ConstraintLayout lyTopViewMenu,
                                    @NonNull final TextView tvBillType,
                                    @NonNull final TextView tvStatus, @NonNull final View viewMask) {
    this.rootView = rootView;
    this.lyBottomContainer = lyBottomContainer;
    this.lyPopupMenuViews = lyPopupMenuViews;
    this.lyTopViewMenu = lyTopViewMenu;
    this.tvBillType = tvBillType;
    this.tvStatus = tvStatus;
    this.viewMask = viewMask;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBillFilterMenuBinding inflate(@NonNull final LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add the returned root to a
    // view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBillFilterMenuBinding inflate(@NonNull final LayoutInflater inflater,
                                                  @Nullable final ViewGroup parent,
                                                  final boolean attachToParent) {
    View root;
    // The parameter is already typed LayoutInflater, so any non-null inflater fails this negated
    // test and is inflated through XMLParseInstrumentation.inflate.
    if (! (  inflater  instanceof LayoutInflater  )) {
        root = inflater.inflate(R.layout.view_bill_filter_menu, parent, false);
    } else {
        root = XMLParseInstrumentation.inflate(inflater, R.layout.view_bill_filter_menu, parent, false);
    }
    // The inflate call always passes false, so it returns the layout's own root for bind, and
    // attaching happens here instead; parent must be non-null when attachToParent is true, or
    // addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBillFilterMenuBinding bind(@NonNull final View root) {
    int id;
    // id holds the last ID tried, so breaking out of this block leaves it on the first view not
    // found; the checks run in field order, and that order decides which ID is reported when
    // several are missing.
    missingId: {
      id = R.id.ly_bottom_container;
      FrameLayout lyBottomContainer = ViewBindings.findChildViewById(root, id);
      if (lyBottomContainer == null) {
        break missingId;
      }

      id = R.id.ly_popupMenuViews;
      FrameLayout lyPopupMenuViews = ViewBindings.findChildViewById(root, id);
      if (lyPopupMenuViews == null) {
        break missingId;
      }

      id = R.id.ly_top_view_menu;
      ConstraintLayout lyTopViewMenu = ViewBindings.findChildViewById(root, id);
      if (lyTopViewMenu == null) {
        break missingId;
      }

      id = R.id.tv_bill_type;
      TextView tvBillType = ViewBindings.findChildViewById(root, id);
      if (tvBillType == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(root, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.view_mask;
      View viewMask = ViewBindings.findChildViewById(root, id);
      if (viewMask == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; any other root throws
      // ClassCastException rather than the missing-view error.
      return new ViewBillFilterMenuBinding((LinearLayout) root, lyBottomContainer, lyPopupMenuViews,
          lyTopViewMenu, tvBillType, tvStatus, viewMask);
    }
    // getResourceName turns the numeric ID into its resource name, so a missing tv_status is
    // reported by that name rather than by an integer.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
