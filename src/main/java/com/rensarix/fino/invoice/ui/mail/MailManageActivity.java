/*
 * Shows the user's mail-receiving account. initView wires the clicks and the retry handler, reads
 * the current user, and calls loadData, which shows the page loading state and asks
 * MailManageViewModel for the accounts tied to the user's phone. The result comes back through
 * mailAccountState, and on success only the first item of the page is shown; updateView stores it
 * in mMailInfo. Both click actions read mMailInfo, so until a load succeeds with at least one
 * item, tapping the mail row or the copy button does nothing.
 */
package com.rensarix.fino.invoice.ui.mail;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;

import com.blankj.utilcode.utils.ClipboardUtils;
import com.rensarix.baselibrary.utils.ListUtils;
import com.rensarix.fino.base.model.CommonPageData;
import com.rensarix.fino.base.model.UserInfo;
import com.rensarix.fino.base.mv.IStateObserver;
import com.rensarix.fino.base.mv.MvBaseActivity;
import com.rensarix.fino.base.user.UserManagerUtils;
import com.rensarix.fino.invoice.R;
import com.rensarix.fino.invoice.databinding.ActivityMailManageBinding;
import com.rensarix.fino.invoice.model.MailboxDataBean;
import com.rensarix.fino.invoice.ui.mail.list.MailListActivity;
import com.rennoria.sdk.agent.engine.external.MethodInfo;

/**
 * 功能描述:邮箱详情页
 */
public class MailManageActivity  extends MvBaseActivity<ActivityMailManageBinding, MailManageViewModel> {
    /**
     * Read once in initView. Its phone is the only key sent when loading accounts, including on
     * every retry.
     */
    private UserInfo mUserInfo;
    /**
     * The account currently on screen. It stays null until the first successful load that returns
     * a non-empty item list.
     */
    private MailboxDataBean mMailInfo;

    @Override
    public void initView() {
        setToolbarTitle("邮箱收票");
        mBinding.lyVipMail.setOnClickListener(this::onClick);
        mBinding.tvCopy.setOnClickListener(this::onClick);

        mUserInfo = UserManagerUtils.getInstance().getUserInfo();
        loadData();
        mViewModel.mailAccountState.observeState(this,new IStateObserver<CommonPageData<MailboxDataBean>>() {
            @Override
            public void onError(String code, String state, String msg) {
                getBasePageHelper().dismissLoading();
                getBasePageHelper().showError(msg);
            }

            @Override
            public void onSuccess(CommonPageData<MailboxDataBean> data, String msg, String state) {
                getBasePageHelper().dismissLoading();
                // A success with a null page or an empty item list only clears the loading state
                // and leaves the earlier contents in place.
                if (data != null && ListUtils.isNotEmpty(data.getItems())) {
                    updateView(data.getItems().get(0));
                }
            }
        });
        // Retry hides the error view and repeats the same phone-keyed load. The MethodInfo enter
        // and end calls bracket the click handling.
        getBasePageHelper().setOnRetryListener(v -> {
            MethodInfo.onClickEventEnter(v, MailManageActivity.class);
            getBasePageHelper().hideError();
            loadData();
            MethodInfo.onClickEventEnd();
        });
    }

    @Override
    protected void loadData() {
        getBasePageHelper().showLoading();
        mViewModel.loadMailAccounts(mUserInfo.getPhone());
    }

    /**
     * One listener serves both clickable views, which it tells apart by view id.
     */
    private void onClick(View v) {
        if (v.getId() == mBinding.lyVipMail.getId()) {
            if (mMailInfo != null) {
                MailListActivity.start(mContext, mMailInfo.getId());
            }
        } else if (v.getId() == mBinding.tvCopy.getId()) {
            if (mMailInfo != null) {
                ClipboardUtils.copyText(mMailInfo.getAddress());
                showToast("已复制至剪切板");
            }
        }
    }

    private void updateView(MailboxDataBean mailInfo) {
        mMailInfo = mailInfo;
        mBinding.tvName.setText(mMailInfo.getName());
        mBinding.tvMailAccount.setText(mMailInfo.getAddress());
        // The counts are formatted into string resources and then parsed as HTML.
        // mail_invoice_count takes getCount() first and getFailedCount() second, so the resource's
        // format arguments must keep that order.
        mBinding.tvMailCount.setText(Html.fromHtml(getString(R.string.mail_count, mMailInfo.getMailCount())));
        mBinding.tvInvoiceCount.setText(Html.fromHtml(getString(R.string.mail_invoice_count, mMailInfo.getCount(), mMailInfo.getFailedCount())));
    }

    /**
     * No new-task flag is added, so the caller must pass a context that can start activities
     * directly.
     */
    public static void toActivity(Context context) {
        context.startActivity(new Intent(context, MailManageActivity.class));
    }
}
