/*
 * Binds the dialog_consumer_filter layout, which holds amount inputs, three date pickers, three
 * lists and confirm and cancel controls, to typed fields. The inflate overloads create the tree
 * from the layout resource and hand its root to bind. bind resolves twenty-four children by id, in
 * the same order as the constructor parameters, and stops at the first one it cannot find by
 * throwing a NullPointerException that names it. Only the view references are held here: no
 * listeners, adapters, text or input checks are set up, so the dialog code that owns an instance
 * wires all behaviour.
 */
package com.rensarix.fino.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.fino.base.view.BaseRecyclerView;
import com.rensarix.fino.base.view.CustomLayoutDateDialogView;
import com.rensarix.fino.user.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class DialogConsumerFilterBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot; this is the view bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Barrier is a ConstraintLayout helper rather than visible content, but bind still requires
   * a view with this id and fails if the layout drops it.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * The min and max amount inputs are only referenced here; nothing in this class reads, parses or
   * compares their text.
   */
  @NonNull
  public final EditText etAmountMax;

  @NonNull
  public final EditText etAmountMin;

  @NonNull
  public final ImageView imgClose;

  /**
   * The three date fields must be of the class CustomLayoutDateDialogView. The typed local in bind
   * casts on assignment, so a plain view with the same id fails with ClassCastException.
   */
  @NonNull
  public final CustomLayoutDateDialogView lyEndDate;

  @NonNull
  public final CustomLayoutDateDialogView lyMonthDate;

  @NonNull
  public final CustomLayoutDateDialogView lyStartDate;

  /**
   * The three lists are stored without an adapter or layout manager, and none is set in this
   * class.
   */
  @NonNull
  public final BaseRecyclerView rvBillStatus;

  @NonNull
  public final BaseRecyclerView rvInvoiceStatus;

  @NonNull
  public final BaseRecyclerView rvScene;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvAmountTitle;

  @NonNull
  public final TextView tvBillStatusTitle;

  @NonNull
  public final TextView tvCancel;

  /**
   * tv_confirm is also bound by the date dialog's binding. Each bind searches only under its own
   * rootView, so reusing an id name across the two layouts does not mix their views.
   */
  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvCustomDate;

  @NonNull
  public final TextView tvDateMonth;

  @NonNull
  public final TextView tvDateTitle;

  @NonNull
  public final TextView tvInvoiceStatusTitle;

  @NonNull
  public final TextView tvSceneTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewAmountLine;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLineTime;

  /**
   * Private, so instances exist only through bind, after every argument has passed its null check;
   * the argument order matches the lookup order in bind.
   */
  private DialogConsumerFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull EditText etAmountMax, @NonNull EditText etAmountMin,
      @NonNull ImageView imgClose, @NonNull CustomLayoutDateDialogView lyEndDate,
      @NonNull CustomLayoutDateDialogView lyMonthDate,
      @NonNull CustomLayoutDateDialogView lyStartDate, @NonNull BaseRecyclerView rvBillStatus,
      @NonNull BaseRecyclerView rvInvoiceStatus, @NonNull BaseRecyclerView rvScene,
      @NonNull NestedScrollView scrollView, @NonNull TextView tvAmountTitle,
      @NonNull TextView tvBillStatusTitle, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvCustomDate, @NonNull TextView tvDateMonth, @NonNull TextView tvDateTitle,
      @NonNull TextView tvInvoiceStatusTitle, @NonNull TextView tvSceneTitle,
      @NonNull TextView tvTitle, @NonNull View viewAmountLine, @NonNull View viewLine,
      @NonNull View viewLineTime) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.etAmountMax = etAmountMax;
    this.etAmountMin = etAmountMin;
    this.imgClose = imgClose;
    this.lyEndDate = lyEndDate;
    this.lyMonthDate = lyMonthDate;
    this.lyStartDate = lyStartDate;
    this.rvBillStatus = rvBillStatus;
    this.rvInvoiceStatus = rvInvoiceStatus;
    this.rvScene = rvScene;
    this.scrollView = scrollView;
    this.tvAmountTitle = tvAmountTitle;
    this.tvBillStatusTitle = tvBillStatusTitle;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvCustomDate = tvCustomDate;
    this.tvDateMonth = tvDateMonth;
    this.tvDateTitle = tvDateTitle;
    this.tvInvoiceStatusTitle = tvInvoiceStatusTitle;
    this.tvSceneTitle = tvSceneTitle;
    this.tvTitle = tvTitle;
    this.viewAmountLine = viewAmountLine;
    this.viewLine = viewLine;
    this.viewLineTime = viewLineTime;
  }

  /**
   * Returns the root given to bind, from which every field below it was found.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attach, so the layout's root layout_ attributes are left unresolved
   * until the caller places the view.
   */
  @NonNull
  public static DialogConsumerFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConsumerFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View view;
    // Both paths pass attach false, so the call returns the new root; with true, LayoutInflater
    // would return parent, and bind would then search parent instead of the dialog tree. The
    // second path inflates through XMLParseInstrumentation.
    if (!(inflater instanceof LayoutInflater)) {
      view = inflater.inflate(R.layout.dialog_consumer_filter, parent, false);
    } else {
      view = XMLParseInstrumentation.inflate(inflater, R.layout.dialog_consumer_filter, parent, false);
    }
    // When attachToParent is true, parent must not be null, or addView throws NullPointerException
    // here.
    if (attachToParent) {
      parent.addView(view);
    }
    // A failure in bind happens after addView, so the partly bound view stays attached to parent
    // when the exception propagates.
    return bind(view);
  }

  @NonNull
  public static DialogConsumerFilterBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Each step assigns id before searching, so a break leaves the failing id behind. For example,
    // if barrier, et_amount_max and et_amount_min resolve but img_close does not, the break
    // happens with id equal to R.id.img_close, and the message names img_close.
    missingId: {
      id = R.id.barrier;
      // Assigning to a typed local checks the class of the found view, so a wrong type at this id
      // surfaces as ClassCastException, not as a missing view.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.et_amount_max;
      EditText etAmountMax = ViewBindings.findChildViewById(rootView, id);
      if (etAmountMax == null) {
        break missingId;
      }

      id = R.id.et_amount_min;
      EditText etAmountMin = ViewBindings.findChildViewById(rootView, id);
      if (etAmountMin == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.ly_end_date;
      CustomLayoutDateDialogView lyEndDate = ViewBindings.findChildViewById(rootView, id);
      if (lyEndDate == null) {
        break missingId;
      }

      id = R.id.ly_month_date;
      CustomLayoutDateDialogView lyMonthDate = ViewBindings.findChildViewById(rootView, id);
      if (lyMonthDate == null) {
        break missingId;
      }

      id = R.id.ly_start_date;
      CustomLayoutDateDialogView lyStartDate = ViewBindings.findChildViewById(rootView, id);
      if (lyStartDate == null) {
        break missingId;
      }

      id = R.id.rv_bill_status;
      BaseRecyclerView rvBillStatus = ViewBindings.findChildViewById(rootView, id);
      if (rvBillStatus == null) {
        break missingId;
      }

      id = R.id.rv_invoice_status;
      BaseRecyclerView rvInvoiceStatus = ViewBindings.findChildViewById(rootView, id);
      if (rvInvoiceStatus == null) {
        break missingId;
      }

      id = R.id.rv_scene;
      BaseRecyclerView rvScene = ViewBindings.findChildViewById(rootView, id);
      if (rvScene == null) {
        break missingId;
      }

      // This id is written scrollView, not in the snake_case used by the other ids; the lookup and
      // the message use it exactly as declared.
      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_amount_title;
      TextView tvAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountTitle == null) {
        break missingId;
      }

      id = R.id.tv_bill_status_title;
      TextView tvBillStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBillStatusTitle == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_custom_date;
      TextView tvCustomDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomDate == null) {
        break missingId;
      }

      id = R.id.tv_date_month;
      TextView tvDateMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvDateMonth == null) {
        break missingId;
      }

      id = R.id.tv_date_title;
      TextView tvDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTitle == null) {
        break missingId;
      }

      id = R.id.tv_invoice_status_title;
      TextView tvInvoiceStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceStatusTitle == null) {
        break missingId;
      }

      id = R.id.tv_scene_title;
      TextView tvSceneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSceneTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_amount_line;
      View viewAmountLine = ViewBindings.findChildViewById(rootView, id);
      if (viewAmountLine == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_line_time;
      View viewLineTime = ViewBindings.findChildViewById(rootView, id);
      if (viewLineTime == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups returned non-null; casting the root throws
      // ClassCastException if it is not a ConstraintLayout.
      return new DialogConsumerFilterBinding((ConstraintLayout) rootView, barrier, etAmountMax,
          etAmountMin, imgClose, lyEndDate, lyMonthDate, lyStartDate, rvBillStatus, rvInvoiceStatus,
          rvScene, scrollView, tvAmountTitle, tvBillStatusTitle, tvCancel, tvConfirm, tvCustomDate,
          tvDateMonth, tvDateTitle, tvInvoiceStatusTitle, tvSceneTitle, tvTitle, viewAmountLine,
          viewLine, viewLineTime);
    }
    // Converts the id left by the break into its resource name; getResourceName throws
    // Resources.NotFoundException instead if the id cannot be named.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a missing view as a NullPointerException carrying the resource name, not as a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
