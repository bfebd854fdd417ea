/*
 * Binds the seven child views of the invoice input layout to typed fields on a LinearLayout root.
 * inflate builds the layout and passes its root to bind, which looks up each view by id in field
 * order. bind either returns a filled, immutable binding or throws naming the first absent id.
 */
package com.rensarix.fino.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.rensarix.fino.base.view.AlphaView;
import com.rensarix.fino.invoice.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ActivityInvoiceInputBinding implements ViewBinding {
  /**
   * bind casts the given view to LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lyTakePic;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvTabBg;

  @NonNull
  public final AlphaView viewManualCheck;

  @NonNull
  public final AlphaView viewManualInput;

  @NonNull
  public final ViewPager2 viewpage;

  private ActivityInvoiceInputBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lyTakePic, @NonNull RelativeLayout rlTop, @NonNull TextView tvBack,
      @NonNull TextView tvTabBg, @NonNull AlphaView viewManualCheck,
      @NonNull AlphaView viewManualInput, @NonNull ViewPager2 viewpage) {
    this.rootView = rootView;
    this.lyTakePic = lyTakePic;
    this.rlTop = rlTop;
    this.tvBack = tvBack;
    this.tvTabBg = tvTabBg;
    this.viewManualCheck = viewManualCheck;
    this.viewManualInput = viewManualInput;
    this.viewpage = viewpage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvoiceInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches, so root stays the layout's top view; it is added to parent only when
   * attachToParent is true, which then requires a non-null parent, and is bound afterwards.
   */
  @NonNull
  public static ActivityInvoiceInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    int resid = R.layout.activity_invoice_input;
    View root;
    if (!(inflater instanceof LayoutInflater)) {
        root = inflater.inflate(resid, parent, false);
    } else {
        root = XMLParseInstrumentation.inflate(inflater, resid, parent, false);
    }    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if ly_take_pic, rl_top and tv_back are found but tv_tab_bg is not, the block exits
   * with id equal to R.id.tv_tab_bg, the exception names tv_tab_bg, and the remaining ids are
   * never searched.
   */
  @NonNull
  public static ActivityInvoiceInputBinding bind(@NonNull View rootView) {
    // Stops at the first missing view so that its id can be reported.
    int id;
    missingId: {
      id = R.id.ly_take_pic;
      LinearLayout lyTakePic = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lyTakePic == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_tab_bg;
      TextView tvTabBg = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTabBg == null) {
        break missingId;
      }

      id = R.id.view_manual_check;
      // AlphaView fields are cast like the others, so a view of another class under
      // view_manual_check or view_manual_input throws ClassCastException, not the missing-view
      // error.
      AlphaView viewManualCheck = (AlphaView) ViewBindings.findChildViewById(rootView, id);
      if (viewManualCheck == null) {
        break missingId;
      }

      id = R.id.view_manual_input;
      AlphaView viewManualInput = (AlphaView) ViewBindings.findChildViewById(rootView, id);
      if (viewManualInput == null) {
        break missingId;
      }

      id = R.id.viewpage;
      ViewPager2 viewpage = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewpage == null) {
        break missingId;
      }

      // Only reached once all seven views were found; the root cast comes last.
      return new ActivityInvoiceInputBinding((LinearLayout) rootView, lyTakePic, rlTop, tvBack,
          tvTabBg, viewManualCheck, viewManualInput, viewpage);
    }
    // The id left in id belongs to the failed lookup and is resolved to its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
