/*
 * Inflates the item_consumer_bill layout and binds seventeen views beneath its ConstraintLayout
 * root: a Barrier, two ImageViews, two nested ConstraintLayouts, two LinearLayouts, nine TextViews
 * and a plain View. inflate creates the view tree, optionally adds it to a parent, then hands it
 * to bind. bind looks up the views one after another and builds the binding only after every
 * lookup succeeds. If a layout change removes or renames any of these ids, bind throws at runtime
 * instead of returning a partly filled object. The fields are public and final, so callers set
 * view content directly, but the set of bound views never changes after construction.
 */
package com.rensarix.fino.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.fino.base.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ItemConsumerBillBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper that positions other views rather than drawing content.
   * It is held here so code can reach it like the other views.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView imgBillStatus;

  @NonNull
  public final ImageView imgSelect;

  /**
   * lyBottom and lyContent are nested ConstraintLayouts. The lookups in bind search every
   * descendant of the root's children, so views inside these containers are found as well.
   */
  @NonNull
  public final ConstraintLayout lyBottom;

  @NonNull
  public final LinearLayout lyBtn;

  @NonNull
  public final ConstraintLayout lyContent;

  @NonNull
  public final LinearLayout lySelect;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCompanyAmount;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRetreatAmount;

  @NonNull
  public final TextView tvRetreatFlag;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View viewLine;

  /**
   * Receives views that bind has already resolved; bind is the only caller, so no field can be
   * null.
   */
  private ItemConsumerBillBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull ImageView imgBillStatus, @NonNull ImageView imgSelect,
      @NonNull ConstraintLayout lyBottom, @NonNull LinearLayout lyBtn,
      @NonNull ConstraintLayout lyContent, @NonNull LinearLayout lySelect,
      @NonNull TextView tvAmount, @NonNull TextView tvCompanyAmount, @NonNull TextView tvDesc,
      @NonNull TextView tvLabel, @NonNull TextView tvName, @NonNull TextView tvRetreatAmount,
      @NonNull TextView tvRetreatFlag, @NonNull TextView tvStatus, @NonNull TextView tvTime,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.imgBillStatus = imgBillStatus;
    this.imgSelect = imgSelect;
    this.lyBottom = lyBottom;
    this.lyBtn = lyBtn;
    this.lyContent = lyContent;
    this.lySelect = lySelect;
    this.tvAmount = tvAmount;
    this.tvCompanyAmount = tvCompanyAmount;
    this.tvDesc = tvDesc;
    this.tvLabel = tvLabel;
    this.tvName = tvName;
    this.tvRetreatAmount = tvRetreatAmount;
    this.tvRetreatFlag = tvRetreatFlag;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConsumerBillBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; a caller that needs it in a container must add it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConsumerBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = null;
    // Any non-null inflater takes this branch. The parent is passed in, but the view is not
    // attached during inflation.
    if((inflater instanceof LayoutInflater)){
      root = XMLParseInstrumentation.inflate((LayoutInflater)inflater, R.layout.item_consumer_bill, parent, false);
    }else{
      root = inflater.inflate(R.layout.item_consumer_bill, parent, false);
    }
    // The root is appended as the parent's last child; a true flag with a null parent throws
    // NullPointerException.
    if (attachToParent) {
      (parent).addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConsumerBillBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Ids are checked in the listed order, barrier first and view_line last. The first missing
      // id stops the search, so a layout missing both img_select and tv_time reports only
      // img_select.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.img_bill_status;
      ImageView imgBillStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgBillStatus == null) {
        break missingId;
      }

      id = R.id.img_select;
      ImageView imgSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgSelect == null) {
        break missingId;
      }

      id = R.id.ly_bottom;
      ConstraintLayout lyBottom = ViewBindings.findChildViewById(rootView, id);
      if (lyBottom == null) {
        break missingId;
      }

      id = R.id.ly_btn;
      LinearLayout lyBtn = ViewBindings.findChildViewById(rootView, id);
      if (lyBtn == null) {
        break missingId;
      }

      id = R.id.ly_content;
      // Each typed local relies on the generic return of findChildViewById. If the view under an
      // id is of another class, the assignment throws ClassCastException rather than the
      // missing-view error.
      ConstraintLayout lyContent = ViewBindings.findChildViewById(rootView, id);
      if (lyContent == null) {
        break missingId;
      }

      id = R.id.ly_select;
      LinearLayout lySelect = ViewBindings.findChildViewById(rootView, id);
      if (lySelect == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_company_amount;
      TextView tvCompanyAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyAmount == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_retreat_amount;
      TextView tvRetreatAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvRetreatAmount == null) {
        break missingId;
      }

      id = R.id.tv_retreat_flag;
      TextView tvRetreatFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvRetreatFlag == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new ItemConsumerBillBinding((ConstraintLayout) rootView, barrier, imgBillStatus,
          imgSelect, lyBottom, lyBtn, lyContent, lySelect, tvAmount, tvCompanyAmount, tvDesc,
          tvLabel, tvName, tvRetreatAmount, tvRetreatFlag, tvStatus, tvTime, viewLine);
    }
    // getResourceName turns the failing integer id into its full resource name for the message.
    // For example, a missing tv_status leaves id at R.id.tv_status, because the later assignments
    // are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
