/*
 * Binds the quota transfer screen's layout to typed fields so callers can reach its views without
 * repeated lookups. A caller either uses one of the inflate overloads, which build the view tree
 * and pass it to bind, or calls bind directly on a tree it already has. bind resolves every listed
 * child by resource ID and builds an instance only once all of them are found. Otherwise it throws
 * before any object exists. Each instance then holds fixed references to the root and its
 * children, and getRoot hands the root back for the caller to place on screen.
 */
package com.rensarix.fino.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.fino.base.view.BaseRecyclerView;
import com.rensarix.fino.base.view.ClearEditText;
import com.rensarix.fino.user.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

/**
 * Holds one final reference per required child, all set together in the private constructor, so a
 * constructed instance never has a null field.
 */
@Instrumented
public final class ActivityQuotaTransferBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout because bind casts the root to that class. Callers
   * reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ClearEditText edAmount;

  @NonNull
  public final ClearEditText edDesc;

  @NonNull
  public final LinearLayout lyBottom;

  @NonNull
  public final ConstraintLayout lyDesc;

  @NonNull
  public final ConstraintLayout lyTransferAmount;

  @NonNull
  public final ConstraintLayout lyUser;

  @NonNull
  public final BaseRecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvAllTransfer;

  @NonNull
  public final TextView tvAmountSymbol;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContactsMore;

  @NonNull
  public final TextView tvContactsTitle;

  @NonNull
  public final TextView tvDescTitle;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPhoneTitle;

  @NonNull
  public final TextView tvSelectPersonnel;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTransferTitle;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserNameTitle;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLineV;

  /**
   * Shorthand for inflating with no parent and no attachment. With a null parent the inflated root
   * gets no layout params from a parent, so the caller must supply them when adding it.
   */
  @NonNull
  public static ActivityQuotaTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and then binds it. parent may be null only when attachToParent is false,
   * since attaching calls parent.addView directly.
   */
  @NonNull
  public static ActivityQuotaTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    int activity_quota_transfer = R.layout.activity_quota_transfer;
    View view;
    // Any non-null inflater passes this instanceof test, so inflation goes through
    // XMLParseInstrumentation.inflate. Both branches pass false for attachment, so the view is
    // never added during inflation itself.
    if (!(inflater instanceof LayoutInflater)) {
      view = inflater.inflate(activity_quota_transfer, parent, false);
    } else {
      view = XMLParseInstrumentation.inflate(inflater, activity_quota_transfer, parent, false);
    }

    // Attaching happens here rather than inside the inflater. If attachToParent is true and parent
    // is null, this line throws NullPointerException.
    if (attachToParent) {
      parent.addView(view);
    }
    // bind runs after any attachment, so a missing child throws while the view is already inside
    // parent.
    return bind(view);
  }

  /**
   * Requires rootView to be a ConstraintLayout that holds all 25 listed children. Otherwise it
   * throws ClassCastException or NullPointerException and returns nothing.
   */
  @NonNull
  public static ActivityQuotaTransferBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // id is reassigned before each lookup, so when a break leaves this block it still holds the ID
    // that failed. For example, if ed_amount and ed_desc are found but ly_bottom is not, the break
    // happens with id equal to R.id.ly_bottom.
    missingId: {
      id = R.id.ed_amount;
      // findChildViewById is generic, so its result needs no explicit cast. A child with this ID
      // whose class is not ClearEditText fails with ClassCastException at this assignment.
      ClearEditText edAmount = ViewBindings.findChildViewById(rootView, id);
      if (edAmount == null) {
        break missingId;
      }

      id = R.id.ed_desc;
      ClearEditText edDesc = ViewBindings.findChildViewById(rootView, id);
      if (edDesc == null) {
        break missingId;
      }

      id = R.id.ly_bottom;
      LinearLayout lyBottom = ViewBindings.findChildViewById(rootView, id);
      if (lyBottom == null) {
        break missingId;
      }

      id = R.id.ly_desc;
      ConstraintLayout lyDesc = ViewBindings.findChildViewById(rootView, id);
      if (lyDesc == null) {
        break missingId;
      }

      id = R.id.ly_transfer_amount;
      ConstraintLayout lyTransferAmount = ViewBindings.findChildViewById(rootView, id);
      if (lyTransferAmount == null) {
        break missingId;
      }

      id = R.id.ly_user;
      ConstraintLayout lyUser = ViewBindings.findChildViewById(rootView, id);
      if (lyUser == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      BaseRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_all_transfer;
      TextView tvAllTransfer = ViewBindings.findChildViewById(rootView, id);
      if (tvAllTransfer == null) {
        break missingId;
      }

      id = R.id.tv_amount_symbol;
      TextView tvAmountSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountSymbol == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_contacts_more;
      TextView tvContactsMore = ViewBindings.findChildViewById(rootView, id);
      if (tvContactsMore == null) {
        break missingId;
      }

      id = R.id.tv_contacts_title;
      TextView tvContactsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContactsTitle == null) {
        break missingId;
      }

      id = R.id.tv_desc_title;
      TextView tvDescTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDescTitle == null) {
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

      id = R.id.tv_select_personnel;
      TextView tvSelectPersonnel = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectPersonnel == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_transfer_title;
      TextView tvTransferTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_user_name_title;
      TextView tvUserNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNameTitle == null) {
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

      id = R.id.view_line_v;
      View viewLineV = ViewBindings.findChildViewById(rootView, id);
      if (viewLineV == null) {
        break missingId;
      }

      // Reached only when all 25 lookups succeed. The root's own type is checked only by this
      // cast, which throws ClassCastException for any root that is not a ConstraintLayout.
      return new ActivityQuotaTransferBinding((ConstraintLayout) rootView, edAmount, edDesc,
          lyBottom, lyDesc, lyTransferAmount, lyUser, recyclerView, scrollView, tvAllTransfer,
          tvAmountSymbol, tvBalance, tvConfirm, tvContactsMore, tvContactsTitle, tvDescTitle,
          tvPhone, tvPhoneTitle, tvSelectPersonnel, tvTip, tvTransferTitle, tvUserName,
          tvUserNameTitle, viewLine, viewLine2, viewLineV);
    }
    // Turns the failing ID into its full resource name for the message. In the ly_bottom case
    // above, the name ends in id/ly_bottom.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Private so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityQuotaTransferBinding(@NonNull ConstraintLayout rootView,
      @NonNull ClearEditText edAmount, @NonNull ClearEditText edDesc, @NonNull LinearLayout lyBottom,
      @NonNull ConstraintLayout lyDesc, @NonNull ConstraintLayout lyTransferAmount,
      @NonNull ConstraintLayout lyUser, @NonNull BaseRecyclerView recyclerView,
      @NonNull NestedScrollView scrollView, @NonNull TextView tvAllTransfer,
      @NonNull TextView tvAmountSymbol, @NonNull TextView tvBalance, @NonNull TextView tvConfirm,
      @NonNull TextView tvContactsMore, @NonNull TextView tvContactsTitle,
      @NonNull TextView tvDescTitle, @NonNull TextView tvPhone, @NonNull TextView tvPhoneTitle,
      @NonNull TextView tvSelectPersonnel, @NonNull TextView tvTip,
      @NonNull TextView tvTransferTitle, @NonNull TextView tvUserName,
      @NonNull TextView tvUserNameTitle, @NonNull View viewLine, @NonNull View viewLine2,
      @NonNull View viewLineV) {
    this.rootView = rootView;
    this.edAmount = edAmount;
    this.edDesc = edDesc;
    this.lyBottom = lyBottom;
    this.lyDesc = lyDesc;
    this.lyTransferAmount = lyTransferAmount;
    this.lyUser = lyUser;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.tvAllTransfer = tvAllTransfer;
    this.tvAmountSymbol = tvAmountSymbol;
    this.tvBalance = tvBalance;
    this.tvConfirm = tvConfirm;
    this.tvContactsMore = tvContactsMore;
    this.tvContactsTitle = tvContactsTitle;
    this.tvDescTitle = tvDescTitle;
    this.tvPhone = tvPhone;
    this.tvPhoneTitle = tvPhoneTitle;
    this.tvSelectPersonnel = tvSelectPersonnel;
    this.tvTip = tvTip;
    this.tvTransferTitle = tvTransferTitle;
    this.tvUserName = tvUserName;
    this.tvUserNameTitle = tvUserNameTitle;
    this.viewLine = viewLine;
    this.viewLine2 = viewLine2;
    this.viewLineV = viewLineV;
  }

  /**
   * Returns the same root that bind received, typed as ConstraintLayout through the covariant
   * return.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
