/*
 * Binds the fragment_invoice_input layout, whose root is a LinearLayout, to a holder of eight
 * required child views. The inflate overloads build the tree and delegate to bind. bind looks up
 * each child by ID, stops at the first one missing, and otherwise passes them all to the private
 * constructor. The holder is immutable once built, and getRoot returns the LinearLayout directly
 * as its declared type.
 */
package com.rensarix.fino.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.fino.base.view.CustomLayoutDateDialogView;
import com.rensarix.fino.base.view.CustomLayoutInputView;
import com.rensarix.fino.invoice.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class FragmentInvoiceInputBinding implements ViewBinding {
  /**
   * Typed LinearLayout, unlike the ConstraintLayout roots of the other bindings, and getRoot
   * narrows its return type to match.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgExample;

  @NonNull
  public final CustomLayoutInputView lyCash;

  @NonNull
  public final CustomLayoutInputView lyCheckCode;

  @NonNull
  public final CustomLayoutInputView lyInvoiceCode;

  @NonNull
  public final CustomLayoutInputView lyInvoiceNumber;

  @NonNull
  public final CustomLayoutDateDialogView lyTime;

  @NonNull
  public final TextView tvExample;

  @NonNull
  public final TextView tvVerifyInvoice;

  /**
   * Four adjacent parameters share the type CustomLayoutInputView. Their order must match the
   * constructor call in bind exactly, or fields would silently receive the wrong inputs.
   */
  private FragmentInvoiceInputBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgExample, @NonNull CustomLayoutInputView lyCash,
      @NonNull CustomLayoutInputView lyCheckCode, @NonNull CustomLayoutInputView lyInvoiceCode,
      @NonNull CustomLayoutInputView lyInvoiceNumber, @NonNull CustomLayoutDateDialogView lyTime,
      @NonNull TextView tvExample, @NonNull TextView tvVerifyInvoice) {
    this.rootView = rootView;
    this.imgExample = imgExample;
    this.lyCash = lyCash;
    this.lyCheckCode = lyCheckCode;
    this.lyInvoiceCode = lyInvoiceCode;
    this.lyInvoiceNumber = lyInvoiceNumber;
    this.lyTime = lyTime;
    this.tvExample = tvExample;
    this.tvVerifyInvoice = tvVerifyInvoice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInvoiceInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInvoiceInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // Every non-null LayoutInflater fails this negated test, so the else branch inflates. parent
    // is supplied only so the root's layout params can be generated.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.fragment_invoice_input, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.fragment_invoice_input, parent, false);;
    }
    // A true flag with a null parent throws NullPointerException here. The root is added after
    // inflating, since both inflate calls pass false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInvoiceInputBinding bind(@NonNull View rootView) {
    int id;
    // Each id assignment precedes its lookup, so the value left in id on a break is the first
    // missing one. With ly_cash and tv_example both absent, ly_cash is reported because it is
    // looked up second and tv_example seventh.
    missingId: {
      id = R.id.img_example;
      ImageView imgExample = ViewBindings.findChildViewById(rootView, id);
      if (imgExample == null) {
        break missingId;
      }

      id = R.id.ly_cash;
      CustomLayoutInputView lyCash = ViewBindings.findChildViewById(rootView, id);
      if (lyCash == null) {
        break missingId;
      }

      id = R.id.ly_checkCode;
      CustomLayoutInputView lyCheckCode = ViewBindings.findChildViewById(rootView, id);
      if (lyCheckCode == null) {
        break missingId;
      }

      id = R.id.ly_invoiceCode;
      CustomLayoutInputView lyInvoiceCode = ViewBindings.findChildViewById(rootView, id);
      if (lyInvoiceCode == null) {
        break missingId;
      }

      id = R.id.ly_invoiceNumber;
      CustomLayoutInputView lyInvoiceNumber = ViewBindings.findChildViewById(rootView, id);
      if (lyInvoiceNumber == null) {
        break missingId;
      }

      id = R.id.ly_time;
      CustomLayoutDateDialogView lyTime = ViewBindings.findChildViewById(rootView, id);
      if (lyTime == null) {
        break missingId;
      }

      id = R.id.tv_example;
      TextView tvExample = ViewBindings.findChildViewById(rootView, id);
      if (tvExample == null) {
        break missingId;
      }

      id = R.id.tv_verify_invoice;
      TextView tvVerifyInvoice = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyInvoice == null) {
        break missingId;
      }

      // The root is cast to LinearLayout. Any other root type throws ClassCastException instead of
      // the missing-ID exception.
      return new FragmentInvoiceInputBinding((LinearLayout) rootView, imgExample, lyCash,
          lyCheckCode, lyInvoiceCode, lyInvoiceNumber, lyTime, tvExample, tvVerifyInvoice);
    }
    // Reached only through a break. The resource name makes the message identify the view, for
    // example in package:id/ly_time form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
