/*
 * Binds the views of the activity_logout_account layout to typed final fields, so callers reach
 * them without repeated lookups. Callers either start at an inflate overload, which builds the
 * view tree and passes its root to bind, or call bind directly on a tree inflated elsewhere. bind
 * looks up fifteen views by resource ID in a fixed order. It either returns an instance holding
 * all of them or throws at the first one it cannot find. Every field is set once in the private
 * constructor, so an instance never holds a partial set of views.
 */
package com.rensarix.fino.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.fino.user.R;
import com.rensarix.fino.user.view.ValidityCodeView;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ActivityLogoutAccountBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the root to ConstraintLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText edPhone;

  @NonNull
  public final ConstraintLayout lyFirst;

  @NonNull
  public final ConstraintLayout lyNext;

  @NonNull
  public final TextView tvCodeConfirm;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvNextTips;

  @NonNull
  public final TextView tvPhoneTitle;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTips2;

  @NonNull
  public final TextView tvVerifyTitle;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final ValidityCodeView viewValidityCode;

  private ActivityLogoutAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText edPhone, @NonNull ConstraintLayout lyFirst,
      @NonNull ConstraintLayout lyNext, @NonNull TextView tvCodeConfirm, @NonNull TextView tvConfirm,
      @NonNull TextView tvNextTips, @NonNull TextView tvPhoneTitle, @NonNull TextView tvProtocol,
      @NonNull TextView tvSelect, @NonNull TextView tvTips, @NonNull TextView tvTips2,
      @NonNull TextView tvVerifyTitle, @NonNull View viewLine, @NonNull View viewLine2,
      @NonNull ValidityCodeView viewValidityCode) {
    this.rootView = rootView;
    this.edPhone = edPhone;
    this.lyFirst = lyFirst;
    this.lyNext = lyNext;
    this.tvCodeConfirm = tvCodeConfirm;
    this.tvConfirm = tvConfirm;
    this.tvNextTips = tvNextTips;
    this.tvPhoneTitle = tvPhoneTitle;
    this.tvProtocol = tvProtocol;
    this.tvSelect = tvSelect;
    this.tvTips = tvTips;
    this.tvTips2 = tvTips2;
    this.tvVerifyTitle = tvVerifyTitle;
    this.viewLine = viewLine;
    this.viewLine2 = viewLine2;
    this.viewValidityCode = viewValidityCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogoutAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the returned root has no parent, and the caller must
    // place it, for example by passing getRoot() to setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogoutAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false, so the View returned is the layout's
    // own root rather than the parent; a non-null parent still supplies its layout params.
    View root;
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.activity_logout_account, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.activity_logout_account, parent, false);
    }
    // Passing attachToParent true with a null parent fails here. The root is added only after
    // inflation, so bind always receives the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogoutAccountBinding bind(@NonNull View rootView) {
    // Holds the ID of the view currently being looked up. When a lookup fails, it still holds that
    // ID, which lets the code after the block name the missing view.
    int id;
    // Any lookup that returns null breaks out of this block to the throw below. Only when all
    // fifteen lookups succeed does control reach the return, so the first missing view in this
    // order is the one reported.
    missingId: {
      id = R.id.ed_phone;
      AppCompatEditText edPhone = ViewBindings.findChildViewById(rootView, id);
      if (edPhone == null) {
        break missingId;
      }

      id = R.id.ly_first;
      ConstraintLayout lyFirst = ViewBindings.findChildViewById(rootView, id);
      if (lyFirst == null) {
        break missingId;
      }

      id = R.id.ly_next;
      ConstraintLayout lyNext = ViewBindings.findChildViewById(rootView, id);
      if (lyNext == null) {
        break missingId;
      }

      id = R.id.tv_code_confirm;
      TextView tvCodeConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeConfirm == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_next_tips;
      TextView tvNextTips = ViewBindings.findChildViewById(rootView, id);
      if (tvNextTips == null) {
        break missingId;
      }

      id = R.id.tv_phone_title;
      TextView tvPhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneTitle == null) {
        break missingId;
      }

      id = R.id.tv_protocol;
      TextView tvProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_tips2;
      TextView tvTips2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTips2 == null) {
        break missingId;
      }

      id = R.id.tv_verify_title;
      TextView tvVerifyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyTitle == null) {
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

      id = R.id.view_validity_code;
      ValidityCodeView viewValidityCode = ViewBindings.findChildViewById(rootView, id);
      if (viewValidityCode == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new ActivityLogoutAccountBinding((ConstraintLayout) rootView, edPhone, lyFirst,
          lyNext, tvCodeConfirm, tvConfirm, tvNextTips, tvPhoneTitle, tvProtocol, tvSelect, tvTips,
          tvTips2, tvVerifyTitle, viewLine, viewLine2, viewValidityCode);
    }
    // getResourceName gives the full name in the form package:id/ed_phone, so a missing tv_tips2
    // is reported with its name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
