/*
 * Gives typed access to the twenty required children of R.layout.dialog_invoice_status. inflate
 * parses the layout, optionally adds it to a parent, and passes the root to bind. bind resolves
 * every child by id in a fixed sequence and then builds the instance through the private
 * constructor. Besides text views and plain views, the bound set holds two EditText fields, a
 * BaseRecyclerView, two CustomLayoutDateDialogView children and a NestedScrollView. If any lookup
 * fails, bind throws and no binding is created.
 */
package com.rensarix.fino.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.fino.base.view.BaseRecyclerView;
import com.rensarix.fino.base.view.CustomLayoutDateDialogView;
import com.rensarix.fino.invoice.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class DialogInvoiceStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etAmountMax;

  @NonNull
  public final EditText etAmountMin;

  @NonNull
  public final BaseRecyclerView labelRecyclerView;

  /**
   * findChildViewById is generic, so the cast to this project view class happens at the assignment
   * in bind. A view with this id but of another class throws ClassCastException there, not a
   * missing-view error.
   */
  @NonNull
  public final CustomLayoutDateDialogView lyEndDate;

  @NonNull
  public final CustomLayoutDateDialogView lyStartDate;

  @NonNull
  public final LinearLayout lyStatusContent;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvAmountTitle;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCreateDate;

  @NonNull
  public final TextView tvDateTitle;

  @NonNull
  public final TextView tvInputDate;

  @NonNull
  public final TextView tvLabelTitle;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvSortCreateDate;

  @NonNull
  public final TextView tvSortInputDate;

  @NonNull
  public final TextView tvSortTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewAmountLine;

  @NonNull
  public final View viewLine;

  private DialogInvoiceStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etAmountMax, @NonNull EditText etAmountMin,
      @NonNull BaseRecyclerView labelRecyclerView,
      @NonNull CustomLayoutDateDialogView lyEndDate,
      @NonNull CustomLayoutDateDialogView lyStartDate, @NonNull LinearLayout lyStatusContent,
      @NonNull NestedScrollView scrollView, @NonNull TextView tvAmountTitle,
      @NonNull TextView tvCancel, @NonNull TextView tvCreateDate, @NonNull TextView tvDateTitle,
      @NonNull TextView tvInputDate, @NonNull TextView tvLabelTitle, @NonNull TextView tvOk,
      @NonNull TextView tvSortCreateDate, @NonNull TextView tvSortInputDate,
      @NonNull TextView tvSortTitle, @NonNull TextView tvTitle, @NonNull View viewAmountLine,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.etAmountMax = etAmountMax;
    this.etAmountMin = etAmountMin;
    this.labelRecyclerView = labelRecyclerView;
    this.lyEndDate = lyEndDate;
    this.lyStartDate = lyStartDate;
    this.lyStatusContent = lyStatusContent;
    this.scrollView = scrollView;
    this.tvAmountTitle = tvAmountTitle;
    this.tvCancel = tvCancel;
    this.tvCreateDate = tvCreateDate;
    this.tvDateTitle = tvDateTitle;
    this.tvInputDate = tvInputDate;
    this.tvLabelTitle = tvLabelTitle;
    this.tvOk = tvOk;
    this.tvSortCreateDate = tvSortCreateDate;
    this.tvSortInputDate = tvSortInputDate;
    this.tvSortTitle = tvSortTitle;
    this.tvTitle = tvTitle;
    this.viewAmountLine = viewAmountLine;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInvoiceStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root has no parent until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInvoiceStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // Because inflater is declared as LayoutInflater, this condition is false for every non-null
    // inflater, and the XMLParseInstrumentation.inflate branch does the parsing.
    if (!(inflater instanceof LayoutInflater) ) {
      root = inflater.inflate(R.layout.dialog_invoice_status, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.dialog_invoice_status, parent, false);
    }
    // Attaching is a separate addView call after inflation. A true flag with a null parent throws
    // before bind is reached, and a successful add happens before the children are checked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInvoiceStatusBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported.
    int id;
    // The labeled block replaces twenty nested ifs. Any null result breaks out with id left at the
    // failing lookup, and only a full pass reaches the return inside the block.
    missingId: {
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

      // The id keeps the layout's own spelling, label_recyclerView, while the field is
      // labelRecyclerView. Renaming the id in the layout leaves this R.id reference unresolved.
      id = R.id.label_recyclerView;
      BaseRecyclerView labelRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (labelRecyclerView == null) {
        break missingId;
      }

      id = R.id.ly_end_date;
      CustomLayoutDateDialogView lyEndDate = ViewBindings.findChildViewById(rootView, id);
      if (lyEndDate == null) {
        break missingId;
      }

      id = R.id.ly_start_date;
      CustomLayoutDateDialogView lyStartDate = ViewBindings.findChildViewById(rootView, id);
      if (lyStartDate == null) {
        break missingId;
      }

      id = R.id.ly_status_content;
      LinearLayout lyStatusContent = ViewBindings.findChildViewById(rootView, id);
      if (lyStatusContent == null) {
        break missingId;
      }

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

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_create_date;
      TextView tvCreateDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateDate == null) {
        break missingId;
      }

      id = R.id.tv_date_title;
      TextView tvDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTitle == null) {
        break missingId;
      }

      id = R.id.tv_input_date;
      TextView tvInputDate = ViewBindings.findChildViewById(rootView, id);
      if (tvInputDate == null) {
        break missingId;
      }

      id = R.id.tv_label_title;
      TextView tvLabelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelTitle == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_sort_create_date;
      TextView tvSortCreateDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSortCreateDate == null) {
        break missingId;
      }

      id = R.id.tv_sort_input_date;
      TextView tvSortInputDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSortInputDate == null) {
        break missingId;
      }

      id = R.id.tv_sort_title;
      TextView tvSortTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSortTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // If both view_amount_line and view_line are absent, the break happens here with id equal to
      // R.id.view_amount_line, so only that name reaches the message.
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

      // The root cast comes after all twenty children are found, so a missing child is reported
      // before a wrong root type would be.
      return new DialogInvoiceStatusBinding((ConstraintLayout) rootView, etAmountMax, etAmountMin,
          labelRecyclerView, lyEndDate, lyStartDate, lyStatusContent, scrollView, tvAmountTitle,
          tvCancel, tvCreateDate, tvDateTitle, tvInputDate, tvLabelTitle, tvOk, tvSortCreateDate,
          tvSortInputDate, tvSortTitle, tvTitle, viewAmountLine, viewLine);
    }
    // The int id is turned back into its resource name for the message. The failure is signalled
    // as a NullPointerException, so callers catching other exception types will not see it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
