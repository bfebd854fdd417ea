/*
 * Binds the activity_change_phone layout, whose LinearLayout root holds a ViewFlipper and two
 * included copies of the layout bound by ViewChangePhoneBinding. The inflate overloads feed the
 * inflated root to bind. bind resolves the flipper, then wraps each included view in its own
 * nested binding before calling the private constructor. An absent id ends bind with a
 * NullPointerException that names it.
 */
package com.rensarix.fino.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.fino.user.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ActivityChangePhoneBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;


  @NonNull
  public final ViewFlipper vflpHelp;


  /**
   * This field and viewOldPhone are both ViewChangePhoneBinding instances over separate included
   * views, so the same child fields exist twice, reached through each binding's own fields.
   */
  @NonNull
  public final ViewChangePhoneBinding viewNewPhone;


  @NonNull
  public final ViewChangePhoneBinding viewOldPhone;

  private ActivityChangePhoneBinding(@NonNull LinearLayout rootView,
      @NonNull ViewFlipper vflpHelp, @NonNull ViewChangePhoneBinding viewNewPhone,
      @NonNull ViewChangePhoneBinding viewOldPhone) {
    this.rootView = rootView;
    this.vflpHelp = vflpHelp;
    this.viewNewPhone = viewNewPhone;
    this.viewOldPhone = viewOldPhone;
  }


  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }


  @NonNull
  public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }


  @NonNull
  public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null inflater goes to XMLParseInstrumentation.inflate; parent only lends layout
    // params, since attaching is always false at this point.
    View root = !(inflater instanceof LayoutInflater)?inflater.inflate(R.layout.activity_change_phone, parent, false
        ):XMLParseInstrumentation.inflate(inflater, R.layout.activity_change_phone, parent, false

        )

        ;
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }


  @NonNull
  public static ActivityChangePhoneBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.vflp_help;
      ViewFlipper vflpHelp = ViewBindings.findChildViewById(rootView, id);
      if (vflpHelp == null) {
        break missingId;
      }

      id = R.id.view_new_phone;
      View viewNewPhone = ViewBindings.findChildViewById(rootView, id);
      if (viewNewPhone == null) {
        break missingId;
      }
      // The included view is wrapped only after its null check, so this bind call always receives
      // a view. Anything it throws leaves this method directly instead of going through the
      // missingId exit.
      ViewChangePhoneBinding binding_viewNewPhone = ViewChangePhoneBinding.bind(viewNewPhone);

      id = R.id.view_old_phone;
      View viewOldPhone = ViewBindings.findChildViewById(rootView, id);
      if (viewOldPhone == null) {
        break missingId;
      }
      ViewChangePhoneBinding binding_viewOldPhone = ViewChangePhoneBinding.bind(viewOldPhone);

      // The cast requires the root of activity_change_phone to be a LinearLayout; a different root
      // type throws a ClassCastException here.
      return new ActivityChangePhoneBinding((LinearLayout) rootView, vflpHelp,
          binding_viewNewPhone, binding_viewOldPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
