/*
 * Lists the user's invoice labels and applies add, edit and delete results from AddLabelActivity
 * without reloading. The list is fetched once through LabelManageViewModel and appended into
 * mListLabel, the same list the adapter shows. Tapping a row opens AddLabelActivity in edit mode,
 * and the add button opens it in add mode, both through resultLauncher. The returned intent
 * carries PARAM_TYPE and PARAM_LABEL_INFO, and the launcher callback patches mListLabel to match
 * before refreshing the adapter.
 */
package com.rensarix.fino.invoice.ui.label;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rensarix.baselibrary.utils.ListUtils;
import com.rensarix.fino.base.model.CommonPageData;
import com.rensarix.fino.base.mv.IStateObserver;
import com.rensarix.fino.base.mv.MvBaseActivity;
import com.rensarix.fino.base.utils.DoubleClickUtils;
import com.rensarix.fino.base.utils.EmptyViewUtils;
import com.rensarix.fino.invoice.R;
import com.rensarix.fino.invoice.databinding.ActivityLabelListBinding;
import com.rensarix.fino.invoice.model.LabelBean;
import com.rensarix.fino.invoice.ui.label.add.AddLabelActivity;

import java.util.ArrayList;
import java.util.List;

public class LabelManageListActivity extends MvBaseActivity<ActivityLabelListBinding, LabelManageViewModel> {
    /**
     * These type values and the two PARAM keys are what AddLabelActivity writes into its result
     * intent, so both sides must keep the same strings.
     */
    public final static String TYPE_ADD = "ADD";
    public final static String TYPE_EDIT = "EDIT";
    public final static String TYPE_DELETE = "DELETE";
    public final static String PARAM_TYPE = "TYPE";
    public final static String PARAM_LABEL_INFO = "LABEL_INFO";

    /**
     * Plain start with no result expected; this screen launches its own children through
     * resultLauncher.
     */
    public static void toActivity(Context pContext) {
        Intent intent = new Intent(pContext, LabelManageListActivity.class);
        pContext.startActivity(intent);
    }

    private MyAdapter mAdapter;
    /**
     * Backing list handed to MyAdapter; every change to it must be followed by
     * notifyDataSetChanged.
     */
    private List<LabelBean> mListLabel = new ArrayList<>();
    private ActivityResultLauncher resultLauncher;

    @Override
    protected void initView() {
        setToolbarTitle("发票标签");
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The loading state is cleared in both observer callbacks below.
        getBasePageHelper().showLoading();
        mViewModel.loadLabelList();
        mAdapter = new MyAdapter(mListLabel);
        mBinding.recyclerView.setAdapter(mAdapter);
        mAdapter.setEmptyView(new EmptyViewUtils().getRoot());
        mViewModel.labelListResult.observeState(this, new IStateObserver<CommonPageData<LabelBean>>() {
            @Override
            public void onError(String pErrorType, String pErrorCode, String pMessage) {
                getBasePageHelper().dismissLoading();
                showToast(pMessage);
            }

            @Override
            public void onSuccess(CommonPageData<LabelBean> pLabelBeanCommonPageData, String pErrorType, String pMessage) {
                getBasePageHelper().dismissLoading();
                // Null data or an empty item list adds nothing, leaving the adapter's empty view
                // showing.
                if (pLabelBeanCommonPageData == null || ListUtils.isEmpty(pLabelBeanCommonPageData.getItems())) {
                    return;
                }
                // Appends rather than replaces, so whatever the list already holds is kept.
                mListLabel.addAll(pLabelBeanCommonPageData.getItems());
                mAdapter.notifyDataSetChanged();
            }
        });
        // Apply the add, edit or delete result returned by AddLabelActivity to the list
        resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // Any result other than RESULT_OK, such as leaving with back, changes nothing.
            if (RESULT_OK == result.getResultCode()) {
                Intent intent = result.getData();
                if (intent == null) {
                    return;
                }
                String type = intent.getStringExtra(PARAM_TYPE);
                LabelBean labelBean = (LabelBean) intent.getSerializableExtra(PARAM_LABEL_INFO);
                if (labelBean != null) {
                    // Edit and delete look the label up by id; only the first match is touched.
                    if (!TYPE_ADD.equals(type)) {
                        for (LabelBean item : mListLabel) {
                            if (!item.getId().equals(labelBean.getId())) {
                                continue;
                            }
                            if (TYPE_EDIT.equals(type)) {
                                // Only the name is copied, so the row keeps its existing count.
                                item.setName(labelBean.getName());
                            } else if (TYPE_DELETE.equals(type)) {
                                // Removing inside the for-each is followed straight away by break,
                                // so iteration never resumes on the changed list.
                                mListLabel.remove(item);
                            }
                            break;
                        }
                    } else {
                        // New labels go to the top of the list.
                        mListLabel.add(0, labelBean);
                    }

                    mAdapter.notifyDataSetChanged();
                }
            }
        });
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Drops taps that DoubleClickUtils judges rapid with 1000 passed, so the editor does
            // not open twice.
            if (DoubleClickUtils.Companion.isRapidClick(1000)) {
                return;
            }
            LabelBean labelBean = (LabelBean) adapter.getItem(position);
            AddLabelActivity.toActivity(mContext, labelBean, resultLauncher);
        });

        mBinding.tvAdd.setOnClickListener(v -> {
            // Passing null puts AddLabelActivity in add mode.
            AddLabelActivity.toActivity(mContext, null, resultLauncher);
        });
    }

    private class MyAdapter extends BaseQuickAdapter<LabelBean, BaseViewHolder> {

        public MyAdapter(@Nullable List<LabelBean> data) {
            super(R.layout.item_label_list, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder pHelper, LabelBean pItem) {
            // The count text appears only when num is above zero, e.g. 3 shows "3张" and 0 shows
            // nothing; the divider is hidden on the last row, e.g. position 2 of 3 items.
            pHelper.setText(R.id.tv_name, pItem.getName())
                    .setText(R.id.tv_number, pItem.getNum()>0 ? pItem.getNum()+"张" : "")
                    .setGone(R.id.view_line, getData().size()-1 == pHelper.getLayoutPosition());
        }
    }
}
