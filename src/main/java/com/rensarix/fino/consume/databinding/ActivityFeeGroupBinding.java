/*
 * Holds typed references to the six required child views of the activity_fee_group layout, so
 * callers can reach them without repeated lookups. Either inflate overload builds the view tree
 * and passes it to bind. bind finds each id in a fixed order and builds the binding only when all
 * six are present. The first missing id stops the lookups and is reported by its resource name in
 * a NullPointerException, so a constructed binding never holds a null view.
 */
package com.rensarix.fino.consume.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.rensarix.fino.base.view.BaseRecyclerView;
import com.rensarix.fino.base.view.CustomToolbar;
import com.rensarix.fino.consume.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ActivityFeeGroupBinding implements ViewBinding {
  /**
   * The layout's top-level view, which getRoot returns. bind casts the view passed in to
   * ConstraintLayout, so a layout with a different root class fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView imgPic;

  @NonNull
  public final BaseRecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private ActivityFeeGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView imgPic, @NonNull BaseRecyclerView recyclerView,
      @NonNull NestedScrollView scrollView, @NonNull CustomToolbar toolbar,
      @NonNull TextView tvDesc, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imgPic = imgPic;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeeGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the returned root is detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeeGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Any non-null inflater passes the instanceof check, so inflation goes through
    // XMLParseInstrumentation.inflate. Attachment is always false at this point and is handled
    // below.
    View root = (View)(!(inflater instanceof LayoutInflater) ? inflater.inflate(R.layout.activity_fee_group, parent, false) : XMLParseInstrumentation.inflate((LayoutInflater) inflater, R.layout.activity_fee_group, parent, false));
    // Attaching happens by hand after inflation, so parent must be non-null whenever
    // attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookup runs after any attach, so a missing child throws even though the root was already
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityFeeGroupBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error can name the missing one.
    int id;
    missingId: {
      // Lookups run in declaration order, so if both img_pic and tv_name were absent, only img_pic
      // would be named in the error.
      id = R.id.img_pic;
      SimpleDraweeView imgPic = ViewBindings.findChildViewById(rootView, id);
      if (imgPic == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      BaseRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all six lookups returned a view.
      return new ActivityFeeGroupBinding((ConstraintLayout) rootView, imgPic, recyclerView,
          scrollView, toolbar, tvDesc, tvName);
    }
    // Reached only through a break, with id still set to the view that failed. For example, a
    // missing R.id.tv_desc puts that id's full resource name into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
