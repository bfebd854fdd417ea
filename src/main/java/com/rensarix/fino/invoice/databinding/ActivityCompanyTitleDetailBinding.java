/*
 * Gives typed access to the views of the company-title detail layout: one image, thirteen text
 * views and seven divider views under a ConstraintLayout root. inflate builds the view tree,
 * optionally adds it to a parent, and then calls bind. bind resolves all twenty-one children by id
 * in a fixed order. It constructs the binding only when every lookup succeeds; otherwise it throws
 * a NullPointerException naming the first id not found. Callers get each child through a public
 * final field and the root through getRoot.
 */
package com.rensarix.fino.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.fino.invoice.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ActivityCompanyTitleDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as AppCompatImageView, so the view with id img_code must be of that class or a
   * subclass; the generic lookup result is cast to this type when it is assigned in bind.
   */
  @NonNull
  public final AppCompatImageView imgCode;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressTitle;

  @NonNull
  public final TextView tvBankAccount;

  @NonNull
  public final TextView tvBankAccountTitle;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvBankNameTitle;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvCompanyTitle;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPhoneTitle;

  @NonNull
  public final TextView tvTaxCode;

  @NonNull
  public final TextView tvTaxCodeTitle;

  /**
   * The divider fields are typed as plain View, so any view class carrying these ids satisfies the
   * lookup without a cast failure.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine3;

  @NonNull
  public final View viewLine4;

  @NonNull
  public final View viewLine5;

  @NonNull
  public final View viewLine6;

  @NonNull
  public final View viewTopLine;

  /**
   * Only bind calls this private constructor. Its arguments are positional and most are TextViews,
   * so swapping two in the call would still compile but bind the fields to the wrong views; the
   * argument order must match the parameter order exactly.
   */
  private ActivityCompanyTitleDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgCode, @NonNull TextView tvAddress,
      @NonNull TextView tvAddressTitle, @NonNull TextView tvBankAccount,
      @NonNull TextView tvBankAccountTitle, @NonNull TextView tvBankName,
      @NonNull TextView tvBankNameTitle, @NonNull TextView tvCompanyName,
      @NonNull TextView tvCompanyTitle, @NonNull TextView tvCopy, @NonNull TextView tvPhone,
      @NonNull TextView tvPhoneTitle, @NonNull TextView tvTaxCode,
      @NonNull TextView tvTaxCodeTitle, @NonNull View viewLine, @NonNull View viewLine2,
      @NonNull View viewLine3, @NonNull View viewLine4, @NonNull View viewLine5,
      @NonNull View viewLine6, @NonNull View viewTopLine) {
    this.rootView = rootView;
    this.imgCode = imgCode;
    this.tvAddress = tvAddress;
    this.tvAddressTitle = tvAddressTitle;
    this.tvBankAccount = tvBankAccount;
    this.tvBankAccountTitle = tvBankAccountTitle;
    this.tvBankName = tvBankName;
    this.tvBankNameTitle = tvBankNameTitle;
    this.tvCompanyName = tvCompanyName;
    this.tvCompanyTitle = tvCompanyTitle;
    this.tvCopy = tvCopy;
    this.tvPhone = tvPhone;
    this.tvPhoneTitle = tvPhoneTitle;
    this.tvTaxCode = tvTaxCode;
    this.tvTaxCodeTitle = tvTaxCodeTitle;
    this.viewLine = viewLine;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
    this.viewLine4 = viewLine4;
    this.viewLine5 = viewLine5;
    this.viewLine6 = viewLine6;
    this.viewTopLine = viewTopLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompanyTitleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompanyTitleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // For a non-null inflater this condition is false, so the instrumentation helper performs the
    // inflation. attachToRoot is always false, and attaching is handled by the next step.
    if (!(inflater instanceof LayoutInflater)) {
                  root = inflater.inflate(R.layout.activity_company_title_detail, parent, false);
              } else {
                  root = XMLParseInstrumentation.inflate(inflater, R.layout.activity_company_title_detail, parent, false);
              }
    // With attachToParent true, parent must be non-null. The root is added before bind checks the
    // children, so a missing child still leaves the root attached.
    if (attachToParent) {
                      parent.addView(root);
                  }
    return bind(root);
  }

  @NonNull
  public static ActivityCompanyTitleDetailBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    // The lookups run in the order written, from img_code to view_top_line; the first null stops
    // the block, so later ids are never searched.
    missingId: {
      id = R.id.img_code;
      AppCompatImageView imgCode = ViewBindings.findChildViewById(rootView, id);
      if (imgCode == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_address_title;
      TextView tvAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressTitle == null) {
        break missingId;
      }

      id = R.id.tv_bank_account;
      TextView tvBankAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvBankAccount == null) {
        break missingId;
      }

      id = R.id.tv_bank_account_title;
      TextView tvBankAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBankAccountTitle == null) {
        break missingId;
      }

      id = R.id.tv_bank_name;
      TextView tvBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvBankName == null) {
        break missingId;
      }

      id = R.id.tv_bank_name_title;
      TextView tvBankNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBankNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_company_title;
      TextView tvCompanyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyTitle == null) {
        break missingId;
      }

      // tv_copy is checked like the labelled text fields; all thirteen text views are required,
      // even the ones that only hold captions.
      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_phone_title;
      TextView tvPhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneTitle == null) {
        break missingId;
      }

      id = R.id.tv_tax_code;
      TextView tvTaxCode = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxCode == null) {
        break missingId;
      }

      id = R.id.tv_tax_code_title;
      TextView tvTaxCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxCodeTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_line2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.view_line3;
      View viewLine3 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine3 == null) {
        break missingId;
      }

      id = R.id.view_line4;
      View viewLine4 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine4 == null) {
        break missingId;
      }

      id = R.id.view_line5;
      View viewLine5 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine5 == null) {
        break missingId;
      }

      id = R.id.view_line6;
      View viewLine6 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine6 == null) {
        break missingId;
      }

      // view_top_line is the last check, so reaching the return below means all twenty-one lookups
      // returned a view.
      id = R.id.view_top_line;
      View viewTopLine = ViewBindings.findChildViewById(rootView, id);
      if (viewTopLine == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException, even though
      // every child was found.
      return new ActivityCompanyTitleDetailBinding((ConstraintLayout) rootView, imgCode, tvAddress,
          tvAddressTitle, tvBankAccount, tvBankAccountTitle, tvBankName, tvBankNameTitle,
          tvCompanyName, tvCompanyTitle, tvCopy, tvPhone, tvPhoneTitle, tvTaxCode, tvTaxCodeTitle,
          viewLine, viewLine2, viewLine3, viewLine4, viewLine5, viewLine6, viewTopLine);
    }
    // id keeps the value of the failed lookup. For example, if view_line4 is missing, the message
    // names view_line4 and views 5, 6 and the top line are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
