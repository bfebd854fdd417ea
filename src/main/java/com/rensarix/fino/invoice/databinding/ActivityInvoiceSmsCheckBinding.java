/*
 * Inflates the activity_invoice_sms_check layout and holds its eight child views as final fields,
 * so callers can use them without their own lookups. Both inflate overloads pass the new root to
 * bind, and bind is the only place views are resolved. It either returns a fully populated
 * instance or throws, so every public field is non-null once an instance exists. The root view
 * must be a ConstraintLayout because bind casts it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.fino.invoice.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ActivityInvoiceSmsCheckBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final LinearLayout lyLoadingView;

  @NonNull
  public final ConstraintLayout lyTop;

  @NonNull
  public final TextView tvClean;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvInputSum;

  @NonNull
  public final TextView tvTitle;

  private ActivityInvoiceSmsCheckBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etInput, @NonNull LinearLayout lyLoadingView,
      @NonNull ConstraintLayout lyTop, @NonNull TextView tvClean, @NonNull TextView tvConfirm,
      @NonNull TextView tvCopy, @NonNull TextView tvInputSum, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.lyLoadingView = lyLoadingView;
    this.lyTop = lyTop;
    this.tvClean = tvClean;
    this.tvConfirm = tvConfirm;
    this.tvCopy = tvCopy;
    this.tvInputSum = tvInputSum;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvoiceSmsCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given a container to base its
    // layout params on.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvoiceSmsCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, which leaves the decision to the step below.
    // Any non-null inflater passes the instanceof test, so this call goes through
    // XMLParseInstrumentation.inflate.
    View root = (inflater instanceof LayoutInflater ? XMLParseInstrumentation.inflate(inflater, R.layout.activity_invoice_sms_check, parent, false) : inflater.inflate(R.layout.activity_invoice_sms_check, parent, false));
    // Attaching happens only here, so parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvoiceSmsCheckBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup sets id before it searches, so after a break id names the view that failed. For
    // example, if et_input is found but ly_loading_view is not, id holds R.id.ly_loading_view and
    // the six later views are never searched.
    missingId: {
      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.ly_loading_view;
      LinearLayout lyLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (lyLoadingView == null) {
        break missingId;
      }

      id = R.id.ly_top;
      ConstraintLayout lyTop = ViewBindings.findChildViewById(rootView, id);
      if (lyTop == null) {
        break missingId;
      }

      id = R.id.tv_clean;
      TextView tvClean = ViewBindings.findChildViewById(rootView, id);
      if (tvClean == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_input_sum;
      TextView tvInputSum = ViewBindings.findChildViewById(rootView, id);
      if (tvInputSum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityInvoiceSmsCheckBinding((ConstraintLayout) rootView, etInput, lyLoadingView,
          lyTop, tvClean, tvConfirm, tvCopy, tvInputSum, tvTitle);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception message
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
