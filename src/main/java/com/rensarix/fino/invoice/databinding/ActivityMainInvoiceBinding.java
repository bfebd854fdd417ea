/*
 * Binds the activity_main_invoice layout: a ConstraintLayout root holding six buttons and one
 * EditText, each kept in a public final field. The two inflate overloads create the view tree and
 * hand its root to bind. bind looks up the seven children in a fixed order and constructs the
 * binding only when all are found, and it can also be called on a root inflated elsewhere.
 */
package com.rensarix.fino.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.fino.invoice.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ActivityMainInvoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btAlipay;

  @NonNull
  public final Button btCamera;

  @NonNull
  public final Button btInvoicelist;

  @NonNull
  public final Button btScan;

  @NonNull
  public final Button btTest;

  @NonNull
  public final Button btWx;

  @NonNull
  public final EditText edContent;

  private ActivityMainInvoiceBinding(@NonNull ConstraintLayout rootView, @NonNull Button btAlipay,
      @NonNull Button btCamera, @NonNull Button btInvoicelist, @NonNull Button btScan,
      @NonNull Button btTest, @NonNull Button btWx, @NonNull EditText edContent) {
    this.rootView = rootView;
    this.btAlipay = btAlipay;
    this.btCamera = btCamera;
    this.btInvoicelist = btInvoicelist;
    this.btScan = btScan;
    this.btTest = btTest;
    this.btWx = btWx;
    this.edContent = edContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so when attachToParent is true the root is
    // added to parent in a separate step, which needs a non-null parent.
    View root = !(inflater instanceof LayoutInflater) ? inflater.inflate(R.layout.activity_main_invoice, parent, false) : XMLParseInstrumentation.inflate(inflater, R.layout.activity_main_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainInvoiceBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and stop at the first null. When several views are missing,
    // only the first one is named in the exception, e.g. bt_alipay ahead of ed_content.
    missingId: {
      Button btAlipay = ViewBindings.findChildViewById(rootView, R.id.bt_alipay);
      if (btAlipay == null) {
        id = R.id.bt_alipay;
        break missingId;
      }
      Button btCamera = ViewBindings.findChildViewById(rootView, R.id.bt_camera);
      if (btCamera == null) {
        id = R.id.bt_camera;
        break missingId;
      }
      Button btInvoicelist = ViewBindings.findChildViewById(rootView, R.id.bt_invoicelist);
      if (btInvoicelist == null) {
        id = R.id.bt_invoicelist;
        break missingId;
      }
      Button btScan = ViewBindings.findChildViewById(rootView, R.id.bt_scan);
      if (btScan == null) {
        id = R.id.bt_scan;
        break missingId;
      }
      Button btTest = ViewBindings.findChildViewById(rootView, R.id.bt_test);
      if (btTest == null) {
        id = R.id.bt_test;
        break missingId;
      }
      Button btWx = ViewBindings.findChildViewById(rootView, R.id.bt_wx);
      if (btWx == null) {
        id = R.id.bt_wx;
        break missingId;
      }
      EditText edContent = ViewBindings.findChildViewById(rootView, R.id.ed_content);
      if (edContent == null) {
        id = R.id.ed_content;
        break missingId;
      }
      // The cast assumes the layout root is a ConstraintLayout; any other root type makes it throw
      // ClassCastException after all lookups have succeeded.
      return new ActivityMainInvoiceBinding((ConstraintLayout) rootView, btAlipay, btCamera,
          btInvoicelist, btScan, btTest, btWx, edContent);
    }
    // Reached only through a break, with id holding the missing view's ID; getResourceName turns
    // it into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
