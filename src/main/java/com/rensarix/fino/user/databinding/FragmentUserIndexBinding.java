/*
 * Exposes the views of the fragment_user_index layout as typed final fields, so callers never look
 * them up by ID themselves. inflate builds the layout and hands the root to bind. bind can also be
 * used on an existing root. bind fetches each required view in a fixed order, and on the first one
 * it cannot find it stops and throws; only when every lookup succeeds does it call the private
 * constructor. The root is itself the refresh layout, so it serves as both rootView and
 * viewRefresh. The object keeps no state besides these references.
 */
package com.rensarix.fino.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.rensarix.fino.base.view.BNCountView;
import com.rensarix.fino.base.view.refresh.CusRefreshLayout;
import com.rensarix.fino.user.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class FragmentUserIndexBinding implements ViewBinding {
  /**
   * The same object as viewRefresh, because bind passes the cast root for both arguments; the
   * layout's outermost element must therefore be a CusRefreshLayout.
   */
  @NonNull
  private final CusRefreshLayout rootView;

  /**
   * Declared as Fresco's SimpleDraweeView, so the img_avatar element must be that class or a
   * subclass; a plain ImageView there makes the assignment in bind throw ClassCastException rather
   * than the missing-view exception.
   */
  @NonNull
  public final SimpleDraweeView imgAvatar;

  @NonNull
  public final ImageView imgBlurBg;

  /**
   * Typed as ConstraintLayout's ImageFilterView, so the same class-match rule applies to
   * img_mail_dot as to every other typed field.
   */
  @NonNull
  public final ImageFilterView imgMailDot;

  /**
   * The ConstraintLayout fields are containers inside the tree; bind requires each one, so
   * removing any of them from the layout makes bind fail even when no code reads the field.
   */
  @NonNull
  public final ConstraintLayout lyHead;

  @NonNull
  public final ConstraintLayout lyMailContent;

  @NonNull
  public final ConstraintLayout lyOrderContent;

  @NonNull
  public final ConstraintLayout lyQuota;

  @NonNull
  public final ConstraintLayout lyTaskContent;

  @NonNull
  public final TextView tvAllOrder;

  @NonNull
  public final TextView tvBankList;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvCompanyTitle;

  @NonNull
  public final TextView tvMail;

  @NonNull
  public final TextView tvMailAccount;

  @NonNull
  public final TextView tvMailTip;

  @NonNull
  public final TextView tvMeConsumer;

  @NonNull
  public final TextView tvMeSupplier;

  @NonNull
  public final TextView tvOrderAftersale;

  @NonNull
  public final TextView tvOrderComplate;

  @NonNull
  public final TextView tvOrderIng;

  /**
   * BNCountView is used for tvOrderIngCount, tvOrderPayCount, tvTaskIngCount and tvUnTaskCount,
   * while the text fields beside them are plain TextViews; changing the element type in the layout
   * without changing it here breaks bind.
   */
  @NonNull
  public final BNCountView tvOrderIngCount;

  @NonNull
  public final BNCountView tvOrderPayCount;

  @NonNull
  public final TextView tvOrderTitle;

  @NonNull
  public final TextView tvOrderTopay;

  @NonNull
  public final TextView tvQuotaAmount;

  @NonNull
  public final TextView tvQuotaNumber;

  @NonNull
  public final TextView tvQuotaTitle;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvTaskComplate;

  @NonNull
  public final TextView tvTaskIng;

  @NonNull
  public final BNCountView tvTaskIngCount;

  @NonNull
  public final TextView tvTaskTerminated;

  @NonNull
  public final TextView tvTaskTitle;

  @NonNull
  public final TextView tvTransferRecord;

  @NonNull
  public final TextView tvUnTask;

  @NonNull
  public final BNCountView tvUnTaskCount;

  @NonNull
  public final TextView tvUserName;

  /**
   * viewLine and viewShadow are typed as plain View, so any view class at those IDs is accepted;
   * only their presence is checked.
   */
  @NonNull
  public final View viewLine;

  /**
   * Not searched for: bind takes it from the root by a cast, because findChildViewById never
   * returns the root.
   */
  @NonNull
  public final CusRefreshLayout viewRefresh;

  @NonNull
  public final View viewShadow;

  /**
   * Private, so bind is the only way to build an instance and every argument has already passed
   * its null check; the body only stores references and creates no views.
   */
  private FragmentUserIndexBinding(@NonNull CusRefreshLayout rootView,
      @NonNull SimpleDraweeView imgAvatar, @NonNull ImageView imgBlurBg,
      @NonNull ImageFilterView imgMailDot, @NonNull ConstraintLayout lyHead,
      @NonNull ConstraintLayout lyMailContent, @NonNull ConstraintLayout lyOrderContent,
      @NonNull ConstraintLayout lyQuota, @NonNull ConstraintLayout lyTaskContent,
      @NonNull TextView tvAllOrder, @NonNull TextView tvBankList, @NonNull TextView tvCompanyName,
      @NonNull TextView tvCompanyTitle, @NonNull TextView tvMail, @NonNull TextView tvMailAccount,
      @NonNull TextView tvMailTip, @NonNull TextView tvMeConsumer, @NonNull TextView tvMeSupplier,
      @NonNull TextView tvOrderAftersale, @NonNull TextView tvOrderComplate,
      @NonNull TextView tvOrderIng, @NonNull BNCountView tvOrderIngCount,
      @NonNull BNCountView tvOrderPayCount, @NonNull TextView tvOrderTitle,
      @NonNull TextView tvOrderTopay, @NonNull TextView tvQuotaAmount,
      @NonNull TextView tvQuotaNumber, @NonNull TextView tvQuotaTitle, @NonNull TextView tvSetting,
      @NonNull TextView tvTaskComplate, @NonNull TextView tvTaskIng,
      @NonNull BNCountView tvTaskIngCount, @NonNull TextView tvTaskTerminated,
      @NonNull TextView tvTaskTitle, @NonNull TextView tvTransferRecord,
      @NonNull TextView tvUnTask, @NonNull BNCountView tvUnTaskCount, @NonNull TextView tvUserName,
      @NonNull View viewLine, @NonNull CusRefreshLayout viewRefresh, @NonNull View viewShadow) {
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
    this.imgBlurBg = imgBlurBg;
    this.imgMailDot = imgMailDot;
    this.lyHead = lyHead;
    this.lyMailContent = lyMailContent;
    this.lyOrderContent = lyOrderContent;
    this.lyQuota = lyQuota;
    this.lyTaskContent = lyTaskContent;
    this.tvAllOrder = tvAllOrder;
    this.tvBankList = tvBankList;
    this.tvCompanyName = tvCompanyName;
    this.tvCompanyTitle = tvCompanyTitle;
    this.tvMail = tvMail;
    this.tvMailAccount = tvMailAccount;
    this.tvMailTip = tvMailTip;
    this.tvMeConsumer = tvMeConsumer;
    this.tvMeSupplier = tvMeSupplier;
    this.tvOrderAftersale = tvOrderAftersale;
    this.tvOrderComplate = tvOrderComplate;
    this.tvOrderIng = tvOrderIng;
    this.tvOrderIngCount = tvOrderIngCount;
    this.tvOrderPayCount = tvOrderPayCount;
    this.tvOrderTitle = tvOrderTitle;
    this.tvOrderTopay = tvOrderTopay;
    this.tvQuotaAmount = tvQuotaAmount;
    this.tvQuotaNumber = tvQuotaNumber;
    this.tvQuotaTitle = tvQuotaTitle;
    this.tvSetting = tvSetting;
    this.tvTaskComplate = tvTaskComplate;
    this.tvTaskIng = tvTaskIng;
    this.tvTaskIngCount = tvTaskIngCount;
    this.tvTaskTerminated = tvTaskTerminated;
    this.tvTaskTitle = tvTaskTitle;
    this.tvTransferRecord = tvTransferRecord;
    this.tvUnTask = tvUnTask;
    this.tvUnTaskCount = tvUnTaskCount;
    this.tvUserName = tvUserName;
    this.viewLine = viewLine;
    this.viewRefresh = viewRefresh;
    this.viewShadow = viewShadow;
  }

  /**
   * Returns the narrower CusRefreshLayout type, so callers get the refresh layout without a cast;
   * it is the same object as viewRefresh.
   */
  @Override
  @NonNull
  public CusRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserIndexBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root is returned detached, and layout params from the XML
    // root are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.fragment_user_index, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.fragment_user_index, parent, false);
    }
    // Attaching is done here rather than by the inflate call, which always receives false;
    // attachToParent true therefore needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required view is missing the exception is thrown while the
    // root is already attached to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentUserIndexBinding bind(@NonNull View rootView) {
    int id;
    // missingId labels a plain block, not a loop: each break jumps past the return to the
    // exception code with the failing ID in id. The String declared afterwards reuses the name,
    // which Java allows because labels and locals are separate namespaces.
    missingId: {
      // findChildViewById searches the descendants of rootView and returns the first match.
      // Lookups run in declaration order, so when img_avatar and tv_setting are both missing only
      // img_avatar is reported, and later lookups never run.
      SimpleDraweeView imgAvatar = ViewBindings.findChildViewById(rootView, R.id.img_avatar);
      if (imgAvatar == null) {
        id = R.id.img_avatar;
        break missingId;
      }

      ImageView imgBlurBg = ViewBindings.findChildViewById(rootView, R.id.img_blur_bg);
      if (imgBlurBg == null) {
        id = R.id.img_blur_bg;
        break missingId;
      }

      ImageFilterView imgMailDot = ViewBindings.findChildViewById(rootView, R.id.img_mail_dot);
      if (imgMailDot == null) {
        id = R.id.img_mail_dot;
        break missingId;
      }

      // Each lookup starts from rootView, not from a container field, so a view moved into a
      // different container in the layout is still found, provided its ID stays unique in the
      // tree.
      ConstraintLayout lyHead = ViewBindings.findChildViewById(rootView, R.id.ly_head);
      if (lyHead == null) {
        id = R.id.ly_head;
        break missingId;
      }

      ConstraintLayout lyMailContent = ViewBindings.findChildViewById(rootView, R.id.ly_mail_content);
      if (lyMailContent == null) {
        id = R.id.ly_mail_content;
        break missingId;
      }

      ConstraintLayout lyOrderContent = ViewBindings.findChildViewById(rootView, R.id.ly_order_content);
      if (lyOrderContent == null) {
        id = R.id.ly_order_content;
        break missingId;
      }

      ConstraintLayout lyQuota = ViewBindings.findChildViewById(rootView, R.id.ly_quota);
      if (lyQuota == null) {
        id = R.id.ly_quota;
        break missingId;
      }

      ConstraintLayout lyTaskContent = ViewBindings.findChildViewById(rootView, R.id.ly_task_content);
      if (lyTaskContent == null) {
        id = R.id.ly_task_content;
        break missingId;
      }

      // With duplicate IDs, findChildViewById returns the match reached first when walking the
      // root's children in order, so another view with the same ID earlier in the tree would be
      // bound instead.
      TextView tvAllOrder = ViewBindings.findChildViewById(rootView, R.id.tv_all_order);
      if (tvAllOrder == null) {
        id = R.id.tv_all_order;
        break missingId;
      }

      TextView tvBankList = ViewBindings.findChildViewById(rootView, R.id.tv_bank_list);
      if (tvBankList == null) {
        id = R.id.tv_bank_list;
        break missingId;
      }

      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, R.id.tv_company_name);
      if (tvCompanyName == null) {
        id = R.id.tv_company_name;
        break missingId;
      }

      TextView tvCompanyTitle = ViewBindings.findChildViewById(rootView, R.id.tv_company_title);
      if (tvCompanyTitle == null) {
        id = R.id.tv_company_title;
        break missingId;
      }

      TextView tvMail = ViewBindings.findChildViewById(rootView, R.id.tv_mail);
      if (tvMail == null) {
        id = R.id.tv_mail;
        break missingId;
      }

      TextView tvMailAccount = ViewBindings.findChildViewById(rootView, R.id.tv_mail_account);
      if (tvMailAccount == null) {
        id = R.id.tv_mail_account;
        break missingId;
      }

      TextView tvMailTip = ViewBindings.findChildViewById(rootView, R.id.tv_mail_tip);
      if (tvMailTip == null) {
        id = R.id.tv_mail_tip;
        break missingId;
      }

      TextView tvMeConsumer = ViewBindings.findChildViewById(rootView, R.id.tv_me_consumer);
      if (tvMeConsumer == null) {
        id = R.id.tv_me_consumer;
        break missingId;
      }

      TextView tvMeSupplier = ViewBindings.findChildViewById(rootView, R.id.tv_me_supplier);
      if (tvMeSupplier == null) {
        id = R.id.tv_me_supplier;
        break missingId;
      }

      TextView tvOrderAftersale = ViewBindings.findChildViewById(rootView, R.id.tv_order_aftersale);
      if (tvOrderAftersale == null) {
        id = R.id.tv_order_aftersale;
        break missingId;
      }

      TextView tvOrderComplate = ViewBindings.findChildViewById(rootView, R.id.tv_order_complate);
      if (tvOrderComplate == null) {
        id = R.id.tv_order_complate;
        break missingId;
      }

      TextView tvOrderIng = ViewBindings.findChildViewById(rootView, R.id.tv_order_ing);
      if (tvOrderIng == null) {
        id = R.id.tv_order_ing;
        break missingId;
      }

      // The result is generic and is cast on assignment; a view of the wrong class at
      // tv_order_ing_count throws ClassCastException here, so it never reaches the missing-view
      // message.
      BNCountView tvOrderIngCount = ViewBindings.findChildViewById(rootView, R.id.tv_order_ing_count);
      if (tvOrderIngCount == null) {
        id = R.id.tv_order_ing_count;
        break missingId;
      }

      BNCountView tvOrderPayCount = ViewBindings.findChildViewById(rootView, R.id.tv_order_pay_count);
      if (tvOrderPayCount == null) {
        id = R.id.tv_order_pay_count;
        break missingId;
      }

      TextView tvOrderTitle = ViewBindings.findChildViewById(rootView, R.id.tv_order_title);
      if (tvOrderTitle == null) {
        id = R.id.tv_order_title;
        break missingId;
      }

      TextView tvOrderTopay = ViewBindings.findChildViewById(rootView, R.id.tv_order_topay);
      if (tvOrderTopay == null) {
        id = R.id.tv_order_topay;
        break missingId;
      }

      TextView tvQuotaAmount = ViewBindings.findChildViewById(rootView, R.id.tv_quota_amount);
      if (tvQuotaAmount == null) {
        id = R.id.tv_quota_amount;
        break missingId;
      }

      TextView tvQuotaNumber = ViewBindings.findChildViewById(rootView, R.id.tv_quota_number);
      if (tvQuotaNumber == null) {
        id = R.id.tv_quota_number;
        break missingId;
      }

      TextView tvQuotaTitle = ViewBindings.findChildViewById(rootView, R.id.tv_quota_title);
      if (tvQuotaTitle == null) {
        id = R.id.tv_quota_title;
        break missingId;
      }

      TextView tvSetting = ViewBindings.findChildViewById(rootView, R.id.tv_setting);
      if (tvSetting == null) {
        id = R.id.tv_setting;
        break missingId;
      }

      TextView tvTaskComplate = ViewBindings.findChildViewById(rootView, R.id.tv_task_complate);
      if (tvTaskComplate == null) {
        id = R.id.tv_task_complate;
        break missingId;
      }

      TextView tvTaskIng = ViewBindings.findChildViewById(rootView, R.id.tv_task_ing);
      if (tvTaskIng == null) {
        id = R.id.tv_task_ing;
        break missingId;
      }

      BNCountView tvTaskIngCount = ViewBindings.findChildViewById(rootView, R.id.tv_task_ing_count);
      if (tvTaskIngCount == null) {
        id = R.id.tv_task_ing_count;
        break missingId;
      }

      TextView tvTaskTerminated = ViewBindings.findChildViewById(rootView, R.id.tv_task_terminated);
      if (tvTaskTerminated == null) {
        id = R.id.tv_task_terminated;
        break missingId;
      }

      TextView tvTaskTitle = ViewBindings.findChildViewById(rootView, R.id.tv_task_title);
      if (tvTaskTitle == null) {
        id = R.id.tv_task_title;
        break missingId;
      }

      TextView tvTransferRecord = ViewBindings.findChildViewById(rootView, R.id.tv_transfer_record);
      if (tvTransferRecord == null) {
        id = R.id.tv_transfer_record;
        break missingId;
      }

      TextView tvUnTask = ViewBindings.findChildViewById(rootView, R.id.tv_un_task);
      if (tvUnTask == null) {
        id = R.id.tv_un_task;
        break missingId;
      }

      BNCountView tvUnTaskCount = ViewBindings.findChildViewById(rootView, R.id.tv_un_task_count);
      if (tvUnTaskCount == null) {
        id = R.id.tv_un_task_count;
        break missingId;
      }

      TextView tvUserName = ViewBindings.findChildViewById(rootView, R.id.tv_user_name);
      if (tvUserName == null) {
        id = R.id.tv_user_name;
        break missingId;
      }

      // viewLine is the last lookup before the root cast; its failure is reported like the others.
      View viewLine = ViewBindings.findChildViewById(rootView, R.id.view_line);
      if (viewLine == null) {
        id = R.id.view_line;
        break missingId;
      }

      // Taken from the root instead of looked up, since findChildViewById only searches below the
      // root. The cast throws ClassCastException when the layout root is another class, and its
      // position here does not change the order in which missing views are reported.
      CusRefreshLayout viewRefresh = (CusRefreshLayout) rootView;

      // If only view_shadow is missing, every earlier lookup has already succeeded, and this one
      // alone decides the error.
      View viewShadow = ViewBindings.findChildViewById(rootView, R.id.view_shadow);
      if (viewShadow == null) {
        id = R.id.view_shadow;
        break missingId;
      }

      // The root is cast again for the rootView argument, so getRoot() and viewRefresh return the
      // same instance.
      return new FragmentUserIndexBinding((CusRefreshLayout) rootView, imgAvatar, imgBlurBg,
          imgMailDot, lyHead, lyMailContent, lyOrderContent, lyQuota, lyTaskContent, tvAllOrder,
          tvBankList, tvCompanyName, tvCompanyTitle, tvMail, tvMailAccount, tvMailTip, tvMeConsumer,
          tvMeSupplier, tvOrderAftersale, tvOrderComplate, tvOrderIng, tvOrderIngCount,
          tvOrderPayCount, tvOrderTitle, tvOrderTopay, tvQuotaAmount, tvQuotaNumber, tvQuotaTitle,
          tvSetting, tvTaskComplate, tvTaskIng, tvTaskIngCount, tvTaskTerminated, tvTaskTitle,
          tvTransferRecord, tvUnTask, tvUnTaskCount, tvUserName, viewLine, viewRefresh, viewShadow);
    }
    // id is only assigned on a break path, so it always names a failed lookup; for a missing
    // tv_setting the message reads "Missing required view with ID: " followed by the package name
    // and ":id/tv_setting".
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null: it either returns a complete binding or throws, which matches its
    // @NonNull return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
