/*
 * Adds, edits or deletes one invoice label, in a mode chosen by whether a LabelBean came in the
 * intent. Save sends a fresh bean to the add or edit URL through AddLabelViewModel. In edit mode
 * the toolbar's right text opens a confirm dialog that calls deleteLabel. A success from either
 * request sets RESULT_OK with PARAM_TYPE and PARAM_LABEL_INFO, which LabelManageListActivity's
 * launcher applies to its list, then finishes. A loading dialog is shown before each request and
 * dismissed in that request's observer callbacks.
 */
package com.rensarix.fino.invoice.ui.label.add;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;

import com.rensarix.fino.base.dialog.DialogUtils;
import com.rensarix.fino.base.mv.IStateObserver;
import com.rensarix.fino.base.mv.MvBaseActivity;
import com.rensarix.fino.invoice.R;
import com.rensarix.fino.invoice.databinding.ActivityAddLabelBinding;
import com.rensarix.fino.invoice.model.LabelBean;
import com.rensarix.fino.invoice.ui.index.InvoiceIndexEvent;
import com.rensarix.fino.invoice.ui.label.LabelManageListActivity;

import org.greenrobot.eventbus.EventBus;

public class AddLabelActivity extends MvBaseActivity<ActivityAddLabelBinding, AddLabelViewModel> {
    /**
     * Key for the incoming label only; the result intent uses LabelManageListActivity's keys.
     */
    private final static String PARAM_LABEL_INFO = "LABEL_INFO";

    /**
     * With a null launcher the screen starts without a result, so no list is updated when it
     * closes.
     */
    public static void toActivity(Context pContext, LabelBean labelBean, ActivityResultLauncher launcher) {
        Intent intent = new Intent(pContext, AddLabelActivity.class);
        intent.putExtra(PARAM_LABEL_INFO, labelBean);
        if (launcher != null) {
            launcher.launch(intent);
        } else {
            pContext.startActivity(intent);
        }
    }

    private LabelBean mLabelBean;

    @Override
    protected void initView() {
        // Null here means add mode; this field drives every later add-or-edit choice.
        mLabelBean = (LabelBean) getIntent().getSerializableExtra(PARAM_LABEL_INFO);
        getToolbar().setTitleVisible(false);
        // The toolbar listener is set only in edit mode, so the delete handler below runs only
        // when mLabelBean is non-null.
        if (mLabelBean != null) {
            mBinding.tvTitle.setText("编辑标签");
            mBinding.tvDesc.setText("原标签名“" + mLabelBean.getName() + "”，请输入新标签名 (6个字以内)");
            mBinding.etLabel.setText(mLabelBean.getName());
            mBinding.tvSave.setText("保存");
            getToolbar().setMainTitleRightText("删除");
            getToolbar().setMainTitleRightDrawable(R.mipmap.icon_tag_delete);
            getToolbar().setListener(this);
        }
        mBinding.tvSave.setOnClickListener(v -> {
            String name = mBinding.etLabel.getText().toString();
            // TextUtils.isEmpty checks only for an empty string, so a name of spaces passes.
            if (TextUtils.isEmpty(name)) {
                showToast("请输入标签");
                return;
            }
            // The request body carries the name and, when editing, the id; num is not sent.
            LabelBean labelBean = new LabelBean();
            labelBean.setName(name);
            String url;
            if (mLabelBean != null) {
                url = "/invoice/api/app/tag/edit";
                labelBean.setId(mLabelBean.getId());
                labelBean.setName(name);
            } else {
                url = "/invoice/api/app/tag/add";
            }
            // Dismissed in either saveResult callback.
            getBasePageHelper().showLoadingDialog();
            mViewModel.saveLabel(labelBean, url);
        });
        mViewModel.saveResult.observeState(this, new IStateObserver<LabelBean>() {
            @Override
            public void onError(String pErrorType, String pErrorCode, String pMessage) {
                getBasePageHelper().dismissLoadingDialog();
                showToast(pMessage);
            }

            @Override
            public void onSuccess(LabelBean labelBean, String pErrorType, String pMessage) {
                getBasePageHelper().dismissLoadingDialog();
                showToast(mLabelBean != null ? "修改成功" : "添加成功");
                Intent intent = new Intent();
                // The bean returned by the server is what the list inserts on add, or takes the
                // name from on edit.
                intent.putExtra(LabelManageListActivity.PARAM_TYPE, mLabelBean != null ? LabelManageListActivity.TYPE_EDIT : LabelManageListActivity.TYPE_ADD);
                intent.putExtra(LabelManageListActivity.PARAM_LABEL_INFO, labelBean);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        mViewModel.deleteResult.observeState(this, new IStateObserver<Object>() {
            @Override
            public void onError(String pErrorType, String pErrorCode, String pMessage) {
                getBasePageHelper().dismissLoadingDialog();
                showToast(pMessage);
            }

            @Override
            public void onSuccess(Object data, String pErrorType, String pMessage) {
                getBasePageHelper().dismissLoadingDialog();
                showToast("删除成功");
                // The confirm button does not close the dialog itself, so it stays open until
                // delete succeeds.
                if (mDialog != null) mDialog.dismiss();
                // Only deletion broadcasts InvoiceIndexEvent; saving does not.
                EventBus.getDefault().post(new InvoiceIndexEvent());
                Intent intent = new Intent();
                intent.putExtra(LabelManageListActivity.PARAM_TYPE, LabelManageListActivity.TYPE_DELETE);
                // Returns the original label, since the list only needs its id to find the row to
                // remove.
                intent.putExtra(LabelManageListActivity.PARAM_LABEL_INFO, mLabelBean);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    /**
     * Kept so the delete success callback can close the confirm dialog.
     */
    private Dialog mDialog;

    @Override
    public void onRightTextClickListener(View view) {
        super.onRightTextClickListener(view);
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.custom_del_tag_dialog, null);
        TextView tvNumTip = contentView.findViewById(R.id.tv_num_tip);
        // The count tip is set visible only when num is above zero; otherwise it keeps its layout
        // visibility.
        if (mLabelBean.getNum() > 0) {
            tvNumTip.setVisibility(View.VISIBLE);
            tvNumTip.setText("已有" + mLabelBean.getNum() + "张发票打上此标签");
        }
        mDialog = DialogUtils.createDialog(mContext, "确认提示", null, 0, contentView,
                "取消", (dialog, which) -> {
                    dialog.dismiss();
                }, "确认删除", (dialog, which) -> {
                    // The dialog is left open here; deleteResult's success closes it and its error
                    // only shows a toast.
                    getBasePageHelper().showLoadingDialog();
                    mViewModel.deleteLabel(mLabelBean.getId());
                }, true, false);
        mDialog.show();
    }
}
