/*
 * Binds item_user_quota_card: inflate builds the tree from that layout, and bind resolves sixteen
 * required children by id. These are one ImageView, two LinearLayouts, two nested
 * ConstraintLayouts, nine TextViews and two plain Views, stored with the root in final fields. The
 * lookups run in a fixed order from img_invalid to view_line, and the first null ends binding with
 * a NullPointerException naming that id. A root that is not a ConstraintLayout fails the cast at
 * construction.
 */
package com.rensarix.fino.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.fino.user.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ItemUserQuotaCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgInvalid;

  @NonNull
  public final LinearLayout lyBind;

  @NonNull
  public final LinearLayout lyBottomContent;

  /**
   * Both nested containers are bound as ConstraintLayout. If the layout puts either id on another
   * view type, the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout lyContent;

  @NonNull
  public final ConstraintLayout lyGuide;

  @NonNull
  public final TextView tvBindAction;

  @NonNull
  public final TextView tvBindTips;

  @NonNull
  public final TextView tvCardExpiry;

  @NonNull
  public final TextView tvCardName;

  @NonNull
  public final TextView tvCardNumber;

  @NonNull
  public final TextView tvCardQuota;

  @NonNull
  public final TextView tvCardStatus;

  @NonNull
  public final TextView tvIssueStatus;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final View viewInactive;

  @NonNull
  public final View viewLine;

  /**
   * Private and called only from bind once all sixteen lookups have succeeded; the arguments
   * follow the same order as the fields.
   */
  private ItemUserQuotaCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgInvalid, @NonNull LinearLayout lyBind,
      @NonNull LinearLayout lyBottomContent, @NonNull ConstraintLayout lyContent,
      @NonNull ConstraintLayout lyGuide, @NonNull TextView tvBindAction,
      @NonNull TextView tvBindTips, @NonNull TextView tvCardExpiry, @NonNull TextView tvCardName,
      @NonNull TextView tvCardNumber, @NonNull TextView tvCardQuota, @NonNull TextView tvCardStatus,
      @NonNull TextView tvIssueStatus, @NonNull TextView tvTip, @NonNull View viewInactive,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.imgInvalid = imgInvalid;
    this.lyBind = lyBind;
    this.lyBottomContent = lyBottomContent;
    this.lyContent = lyContent;
    this.lyGuide = lyGuide;
    this.tvBindAction = tvBindAction;
    this.tvBindTips = tvBindTips;
    this.tvCardExpiry = tvCardExpiry;
    this.tvCardName = tvCardName;
    this.tvCardNumber = tvCardNumber;
    this.tvCardQuota = tvCardQuota;
    this.tvCardStatus = tvCardStatus;
    this.tvIssueStatus = tvIssueStatus;
    this.tvTip = tvTip;
    this.viewInactive = viewInactive;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserQuotaCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does no attaching, so the caller adds getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserQuotaCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
      int layoutId = R.layout.item_user_quota_card;
      // The parameter is typed LayoutInflater, so any non-null inflater fails this negated check
      // and the XMLParseInstrumentation call does the inflating.
      if (!(inflater instanceof LayoutInflater)) {
          root = inflater.inflate(layoutId, parent, false);
      } else {
          root = XMLParseInstrumentation.inflate(inflater, layoutId, parent, false);
      }
      // Both inflate paths pass false for attaching, so this addView is the only attach. It needs
      // a non-null parent whenever attachToParent is true.
      if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserQuotaCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Sixteen lookups follow in a fixed order, so when one fails the rest never run. For example,
    // a missing tv_card_quota fails the eleventh lookup, and the five lookups after it are
    // skipped.
    missingId: {
      id = R.id.img_invalid;
      ImageView imgInvalid = ViewBindings.findChildViewById(rootView, id);
      if (imgInvalid == null) {
        break missingId;
      }

      id = R.id.ly_bind;
      // findChildViewById is generic, so assigning to a typed local casts the view it finds. An
      // ly_bind id on a view that is not a LinearLayout throws ClassCastException and does not
      // take the null path.
      LinearLayout lyBind = ViewBindings.findChildViewById(rootView, id);
      if (lyBind == null) {
        break missingId;
      }

      id = R.id.ly_bottom_content;
      LinearLayout lyBottomContent = ViewBindings.findChildViewById(rootView, id);
      if (lyBottomContent == null) {
        break missingId;
      }

      id = R.id.ly_content;
      ConstraintLayout lyContent = ViewBindings.findChildViewById(rootView, id);
      if (lyContent == null) {
        break missingId;
      }

      id = R.id.ly_guide;
      ConstraintLayout lyGuide = ViewBindings.findChildViewById(rootView, id);
      if (lyGuide == null) {
        break missingId;
      }

      id = R.id.tv_bind_action;
      TextView tvBindAction = ViewBindings.findChildViewById(rootView, id);
      if (tvBindAction == null) {
        break missingId;
      }

      id = R.id.tv_bind_tips;
      TextView tvBindTips = ViewBindings.findChildViewById(rootView, id);
      if (tvBindTips == null) {
        break missingId;
      }

      id = R.id.tv_card_expiry;
      TextView tvCardExpiry = ViewBindings.findChildViewById(rootView, id);
      if (tvCardExpiry == null) {
        break missingId;
      }

      id = R.id.tv_card_name;
      TextView tvCardName = ViewBindings.findChildViewById(rootView, id);
      if (tvCardName == null) {
        break missingId;
      }

      id = R.id.tv_card_number;
      TextView tvCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNumber == null) {
        break missingId;
      }

      id = R.id.tv_card_quota;
      TextView tvCardQuota = ViewBindings.findChildViewById(rootView, id);
      if (tvCardQuota == null) {
        break missingId;
      }

      id = R.id.tv_card_status;
      TextView tvCardStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCardStatus == null) {
        break missingId;
      }

      id = R.id.tv_issue_status;
      TextView tvIssueStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvIssueStatus == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // viewInactive and viewLine are looked up only as View, so any view class with those ids
      // satisfies them.
      id = R.id.view_inactive;
      View viewInactive = ViewBindings.findChildViewById(rootView, id);
      if (viewInactive == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only after every lookup returned non-null, and the root is cast only here, after
      // all children were found.
      return new ItemUserQuotaCardBinding((ConstraintLayout) rootView, imgInvalid, lyBind,
          lyBottomContent, lyContent, lyGuide, tvBindAction, tvBindTips, tvCardExpiry, tvCardName,
          tvCardNumber, tvCardQuota, tvCardStatus, tvIssueStatus, tvTip, viewInactive, viewLine);
    }
    // getResourceName maps the failed id to its full resource name, of the form package:id/entry,
    // which is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
