/*
 * Inflates the item_invoice_copy layout and binds two TextViews beneath its ConstraintLayout root.
 * The two inflate overloads share one path that ends in bind. bind either returns a complete
 * binding or throws with the missing view's resource name.
 */
package com.rensarix.fino.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.fino.base.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ItemInvoiceCopyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * tvMailAccount and tvMailAccountCopy are separate views with their own ids, and bind requires
   * both.
   */
  @NonNull
  public final TextView tvMailAccount;

  @NonNull
  public final TextView tvMailAccountCopy;

  private ItemInvoiceCopyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvMailAccount, @NonNull TextView tvMailAccountCopy) {
    this.rootView = rootView;
    this.tvMailAccount = tvMailAccount;
    this.tvMailAccountCopy = tvMailAccountCopy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInvoiceCopyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvoiceCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = null;
    if((inflater instanceof LayoutInflater)){
      // Any non-null inflater takes this branch; the view is not attached during inflation.
      root = XMLParseInstrumentation.inflate((LayoutInflater)inflater, R.layout.item_invoice_copy, parent, false);
    }else{
      root = inflater.inflate(R.layout.item_invoice_copy, parent, false);
    }
    // A true flag needs a non-null parent, otherwise addView throws NullPointerException.
    if (attachToParent) {
      (parent).addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvoiceCopyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // tv_mail_account is checked before tv_mail_account_copy, so when both are missing the first
      // one is named.
      id = R.id.tv_mail_account;
      TextView tvMailAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvMailAccount == null) {
        break missingId;
      }

      id = R.id.tv_mail_account_copy;
      TextView tvMailAccountCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvMailAccountCopy == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new ItemInvoiceCopyBinding((ConstraintLayout) rootView, tvMailAccount,
          tvMailAccountCopy);
    }
    // For example, if only tv_mail_account_copy is missing, id still equals
    // R.id.tv_mail_account_copy and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
