/*
 * Binds the view_cashier_pay_combination_info layout, a LinearLayout root holding a
 * ThirdPayTypeSelectView and a text view, to typed fields. inflate builds the tree and passes the
 * root to bind, which resolves both children by ID and throws if either is absent. The root type
 * here is LinearLayout, so getRoot and the constructor both use that type.
 */
package com.rensarix.fino.consume.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.fino.consume.R;
import com.rensarix.fino.consume.view.ThirdPayTypeSelectView;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ViewCashierPayCombinationInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * findChildViewById is generic, so the cast to this custom view type happens at assignment in
   * bind; a view with the ly_third_pay ID of another class fails there with ClassCastException.
   */
  @NonNull
  public final ThirdPayTypeSelectView lyThirdPay;

  @NonNull
  public final TextView txtCombinationNeedPay;

  @NonNull
  public static ViewCashierPayCombinationInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCashierPayCombinationInfoBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
    final int view = R.layout.view_cashier_pay_combination_info;
    View root = null;
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(view, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, view, parent, false);
    }

    if (attachToParent) {
      // Only this step attaches the root; calling with attachToParent true and a null parent fails
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private ViewCashierPayCombinationInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ThirdPayTypeSelectView lyThirdPay, @NonNull TextView txtCombinationNeedPay) {
    this.rootView = rootView;
    this.lyThirdPay = lyThirdPay;
    this.txtCombinationNeedPay = txtCombinationNeedPay;
  }

  @NonNull
  public static ViewCashierPayCombinationInfoBinding bind(@NonNull View rootView) {
    // Set before each lookup so the throw below reports whichever ID was being checked when the
    // lookup failed.
    int id;
    missingId: {
      id = R.id.ly_third_pay;
      ThirdPayTypeSelectView lyThirdPay = ViewBindings.findChildViewById(rootView, id);
      if (lyThirdPay == null) {
        break missingId;
      }

      id = R.id.txt_combination_need_pay;
      TextView txtCombinationNeedPay = ViewBindings.findChildViewById(rootView, id);
      if (txtCombinationNeedPay == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout.
      return new ViewCashierPayCombinationInfoBinding((LinearLayout) rootView, lyThirdPay,
          txtCombinationNeedPay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
