/*
 * Binds the views of the invoice detail layout to typed final fields so callers can reach them
 * without repeated lookups. inflate builds the layout and passes its root to bind, and bind can
 * also be called on a root inflated elsewhere. bind finds each of the seventeen child views by id
 * in field order and runs the private constructor only after all are found, so no instance ever
 * holds a null field. Once built, a binding never changes, and every field refers to a view inside
 * the tree that getRoot returns.
 */
package com.rensarix.fino.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.rensarix.fino.base.view.BaseRecyclerView;
import com.rensarix.fino.invoice.R;
import com.rensarix.fino.invoice.view.CustomBottomGroupView;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ActivityInvoiceDetailBinding implements ViewBinding {
  /**
   * bind casts the passed view to ConstraintLayout, so the layout's top element must be one or
   * bind throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierTip;

  @NonNull
  public final SimpleDraweeView imgPic;

  @NonNull
  public final ImageView imgSwitchLeft;

  @NonNull
  public final ImageView imgSwitchRight;

  @NonNull
  public final NestedScrollView lyContent;

  @NonNull
  public final FrameLayout lyFootView;

  @NonNull
  public final ConstraintLayout lyInvoice;

  @NonNull
  public final ConstraintLayout lyTopError;

  @NonNull
  public final BaseRecyclerView recyclerView;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvExpand;

  @NonNull
  public final TextView tvInvoiceTitle;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvShareTip;

  @NonNull
  public final TextView tvVerifyStatus;

  @NonNull
  public final CustomBottomGroupView viewBottomGroup;

  @NonNull
  public final View viewLine;

  /**
   * Private, so bind is the only way to create an instance, and bind calls it only after every
   * lookup has succeeded.
   */
  private ActivityInvoiceDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierTip, @NonNull SimpleDraweeView imgPic,
      @NonNull ImageView imgSwitchLeft, @NonNull ImageView imgSwitchRight,
      @NonNull NestedScrollView lyContent, @NonNull FrameLayout lyFootView,
      @NonNull ConstraintLayout lyInvoice, @NonNull ConstraintLayout lyTopError,
      @NonNull BaseRecyclerView recyclerView, @NonNull TextView tvError, @NonNull TextView tvExpand,
      @NonNull TextView tvInvoiceTitle, @NonNull TextView tvMore, @NonNull TextView tvShareTip,
      @NonNull TextView tvVerifyStatus, @NonNull CustomBottomGroupView viewBottomGroup,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.barrierTip = barrierTip;
    this.imgPic = imgPic;
    this.imgSwitchLeft = imgSwitchLeft;
    this.imgSwitchRight = imgSwitchRight;
    this.lyContent = lyContent;
    this.lyFootView = lyFootView;
    this.lyInvoice = lyInvoice;
    this.lyTopError = lyTopError;
    this.recyclerView = recyclerView;
    this.tvError = tvError;
    this.tvExpand = tvExpand;
    this.tvInvoiceTitle = tvInvoiceTitle;
    this.tvMore = tvMore;
    this.tvShareTip = tvShareTip;
    this.tvVerifyStatus = tvVerifyStatus;
    this.viewBottomGroup = viewBottomGroup;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false): with no parent, the root's layout_* attributes
   * are not resolved against any container and nothing is attached.
   */
  @NonNull
  public static ActivityInvoiceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since the root is then added to it with
   * addView.
   */
  @NonNull
  public static ActivityInvoiceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    int resid = R.layout.activity_invoice_detail;
    View root;
    // For any non-null inflater this condition is false, so inflation goes through
    // XMLParseInstrumentation.inflate.
    if (!(inflater instanceof LayoutInflater)) {
        root = inflater.inflate(resid, parent, false);
    } else {
        // Attaching is never requested from the inflater; parent only lends its layout parameters,
        // so the returned view is the layout's own root rather than parent, which is what bind
        // needs.
        root = XMLParseInstrumentation.inflate(inflater, resid, parent, false);
    }    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and id always holds the id being searched, so on a null result the
   * code after the labeled block resolves exactly that id. Example: barrier_tip and img_pic are
   * found but img_switch_left is absent, so the block exits with id equal to R.id.img_switch_left,
   * the message names it, and later ids are never searched.
   */
  @NonNull
  public static ActivityInvoiceDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view so that its id can be reported.
    int id;
    missingId: {
      id = R.id.barrier_tip;
      // findChildViewById searches the descendants of rootView, not rootView itself. Each cast
      // throws ClassCastException when the view under that id has another class, which bypasses
      // the missing-view message.
      Barrier barrierTip = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrierTip == null) {
        break missingId;
      }

      id = R.id.img_pic;
      SimpleDraweeView imgPic = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (imgPic == null) {
        break missingId;
      }

      id = R.id.img_switch_left;
      ImageView imgSwitchLeft = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgSwitchLeft == null) {
        break missingId;
      }

      id = R.id.img_switch_right;
      ImageView imgSwitchRight = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgSwitchRight == null) {
        break missingId;
      }

      id = R.id.ly_content;
      NestedScrollView lyContent = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (lyContent == null) {
        break missingId;
      }

      id = R.id.ly_foot_view;
      FrameLayout lyFootView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (lyFootView == null) {
        break missingId;
      }

      id = R.id.ly_invoice;
      ConstraintLayout lyInvoice = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (lyInvoice == null) {
        break missingId;
      }

      id = R.id.ly_top_error;
      ConstraintLayout lyTopError = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (lyTopError == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      BaseRecyclerView recyclerView = (BaseRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_expand;
      TextView tvExpand = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvExpand == null) {
        break missingId;
      }

      id = R.id.tv_invoice_title;
      TextView tvInvoiceTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceTitle == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_share_tip;
      TextView tvShareTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShareTip == null) {
        break missingId;
      }

      id = R.id.tv_verify_status;
      TextView tvVerifyStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyStatus == null) {
        break missingId;
      }

      id = R.id.view_bottom_group;
      CustomBottomGroupView viewBottomGroup = (CustomBottomGroupView) ViewBindings.findChildViewById(rootView, id);
      if (viewBottomGroup == null) {
        break missingId;
      }

      id = R.id.view_line;
      // Kept as a plain View, so any view class under view_line is accepted without a cast.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root cast happens only here, after all seventeen lookups have succeeded; a root that
      // is not a ConstraintLayout but has all its children present fails at this point with
      // ClassCastException.
      return new ActivityInvoiceDetailBinding((ConstraintLayout) rootView, barrierTip, imgPic,
          imgSwitchLeft, imgSwitchRight, lyContent, lyFootView, lyInvoice, lyTopError, recyclerView,
          tvError, tvExpand, tvInvoiceTitle, tvMore, tvShareTip, tvVerifyStatus, viewBottomGroup,
          viewLine);
    }
    // getResourceName returns the id's full package:type/entry name, which becomes the end of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
