/*
 * Shows one mail message and its attachments, found by the id passed in the launching intent.
 * loadData shows the page loading state and asks MailDetailViewModel for the message.
 * mailDetailState hands the message to updateView, which fills the header, the attachment list and
 * the import status, and keeps the message in mMailInfo for the "more" button. Tapping an
 * attachment's re-OCR view sends a retry request behind a loading dialog. When retryState reports
 * success, a MailEvent is posted on the default EventBus and the message is loaded again, so the
 * statuses refresh.
 */
package com.rensarix.fino.invoice.ui.mail.detail;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.utils.TimeUtils;
import com.rensarix.baselibrary.utils.ListUtils;
import com.rensarix.fino.base.mv.IStateObserver;
import com.rensarix.fino.base.mv.MvBaseActivity;
import com.rensarix.fino.base.utils.DoubleClickUtils;
import com.rensarix.fino.base.utils.PriceUtils;
import com.rensarix.fino.invoice.recy_callback.RecyclerSpacingItemDecoration;
import com.rensarix.fino.base.utils.ViewUtil;
import com.rensarix.fino.invoice.R;
import com.rensarix.fino.invoice.databinding.ActivityMailDetailBinding;
import com.rensarix.fino.invoice.model.MailBean;
import com.rensarix.fino.invoice.ui.mail.list.MailEvent;
import com.rennoria.sdk.agent.engine.external.MethodInfo;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能描述:邮件详情
 */
public class MailDetailActivity extends MvBaseActivity<ActivityMailDetailBinding, MailDetailViewModel> {
    /**
     * Intent extra key shared by toActivity and initView.
     */
    private static final String PARAM_MAIL_ID = "MAIL_ID";
    /**
     * Read once from the intent. Every detail load and every retry request uses this id.
     */
    private String mMailId;
    private MailFileAdapter mAdapter;
    /**
     * Null until the first successful load. The "more" button checks it before doing anything.
     */
    private MailBean mMailInfo;

    @Override
    protected void initView() {
        setToolbarTitle("邮件详情");
        mMailId = getIntent().getStringExtra(PARAM_MAIL_ID);

        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Only the last spacing argument is non-zero, which puts a 12 gap on one side of each
        // attachment row.
        mBinding.recyclerView.addItemDecoration(new RecyclerSpacingItemDecoration(0, 0, 0, 12));
        // Created empty. Rows arrive through setList once the detail has loaded.
        mAdapter = new MailFileAdapter(null);
        mBinding.recyclerView.setAdapter(mAdapter);
        // Registering tv_reocr as a child click view routes its taps to the listener below, not to
        // the row click that opens the file.
        mAdapter.addChildClickViewIds(R.id.tv_reocr);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The tapped position is not read, and the request is keyed by mMailId. A loading
            // dialog is used instead of the page loading state, so the loaded content stays
            // visible.
            getBasePageHelper().showLoadingDialog();
            mViewModel.retryFile(mMailId);
        });

        loadData();
        mViewModel.mailDetailState.observeState(this,new IStateObserver<MailBean>() {
            @Override
            public void onError(String code, String state, String msg) {
                getBasePageHelper().dismissLoading();
                getBasePageHelper().showError(msg);
            }

            @Override
            public void onSuccess(MailBean mailBean, String msg, String state) {
                getBasePageHelper().dismissLoading();
                updateView(mailBean);
            }
        });

        getBasePageHelper().setOnRetryListener(v -> {
            MethodInfo.onClickEventEnter(v, MailDetailActivity.class);
            getBasePageHelper().hideError();
            loadData();
            MethodInfo.onClickEventEnd();
        });

        // Opens the web detail view only after the message has loaded with a non-empty id.
        // isRapidClick(1000) filters out repeated taps.
        mBinding.tvMore.setOnClickListener(v -> {
            MethodInfo.onClickEventEnter(v, MailDetailActivity.class);
            if (mMailInfo != null) {
                if (!TextUtils.isEmpty(mMailInfo.getId())&&!DoubleClickUtils.Companion.isRapidClick(1000)) {
                    MailDetailWebActivity.toActivity(mContext, mMailInfo.getId(), null, "邮件详情");
                }
            }
            MethodInfo.onClickEventEnd();
        });

        mViewModel.retryState.observeState(this,new IStateObserver<Object>() {
            @Override
            public void onError(String code, String state, String msg) {
                getBasePageHelper().dismissLoadingDialog();
                showToast(msg);
            }

            @Override
            public void onSuccess(Object r, String msg, String state) {
                getBasePageHelper().dismissLoadingDialog();
                // The event is posted before the reload, so any MailEvent subscriber can refresh
                // its own data as well.
                EventBus.getDefault().post(new MailEvent());
                loadData();
            }
        });
    }

    @Override
    protected void loadData() {
        getBasePageHelper().showLoading();
        mViewModel.loadMailDetail(mMailId);
    }

    private void updateView(MailBean info) {
        mMailInfo = info;
        mBinding.tvTitle.setText(mMailInfo.getTitle());
        mBinding.tvFrom.setText(mMailInfo.getSender());
        mBinding.tvMailAccount.setText(mMailInfo.getSenderEmail());
        // sendAt is a millisecond timestamp held as a string. It is parsed to a long and formatted
        // by TimeUtils. When it is empty, the time view keeps whatever text it had.
        if (!TextUtils.isEmpty(mMailInfo.getSendAt())) {
            mBinding.tvTime.setText(TimeUtils.millis2String(Long.parseLong(mMailInfo.getSendAt())));
        }
        // An empty or null list leaves the attachment count text and the adapter's rows unchanged.
        if (ListUtils.isNotEmpty(mMailInfo.getFileList())) {
            mBinding.tvFileNum.setText(mMailInfo.getFileList().size() + "个附件");
            mAdapter.setList(mMailInfo.getFileList());
        }
        // Statuses are compared to the enum names. FAILED shows a warning icon and color. SUCCESS
        // and PARTIALLY both show the invoice count and the tax-inclusive total, which is parsed
        // with Double.parseDouble and then formatted by PriceUtils. Any other status leaves
        // tvStatus as the layout or an earlier load left it.
        if (MailBean.MailImportType.FAILED.name().equals(info.getEnterStatus())) {
            mBinding.tvStatus.setVisibility(View.VISIBLE);
            ViewUtil.setLeftDrawable(mContext, mBinding.tvStatus, R.mipmap.icon_tip);
            mBinding.tvStatus.setTextColor(getResources().getColor(R.color.color_warning));
            mBinding.tvStatus.setText("导入失败");
        } else if (MailBean.MailImportType.SUCCESS.name().equals(info.getEnterStatus()) ||
                MailBean.MailImportType.PARTIALLY.name().equals(info.getEnterStatus())) {
            mBinding.tvStatus.setVisibility(View.VISIBLE);
            ViewUtil.setLeftDrawable(mContext, mBinding.tvStatus, R.mipmap.icon_success);
            mBinding.tvStatus.setTextColor(getResources().getColor(R.color.txt_color_main));
            mBinding.tvStatus.setText("成功进入票夹:"+ info.getInvoiceCount()+"张 "+ "总价税合计:"+ PriceUtils.formatPrice(Double.parseDouble(info.getAmountTotal())));
        }
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers start this screen from a non-Activity context.
     */
    public static void toActivity(Context context, String mailId) {
        Intent intent = new Intent(context, MailDetailActivity.class);
        intent.putExtra(PARAM_MAIL_ID, mailId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
