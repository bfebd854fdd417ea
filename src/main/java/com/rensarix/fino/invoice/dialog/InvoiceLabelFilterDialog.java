/*
 * Shows invoice labels as a wrapping set of toggleable tags and hands the chosen ones to an
 * OnDialogClickListener. initView fills the list from the Hawk cache, or with a lone "-1" entry,
 * and marks the ids given through setSelectedIds. It then asks the server for a fresh list, which
 * replaces the contents of the shared labels list, is cached again and re-marked. labels is the
 * same list object the LabelAdapter renders, and selectedLabels is what OK reports, so every path
 * that changes selection updates both the bean flags and that map.
 */
package com.rensarix.fino.invoice.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.rensarix.baselibrary.utils.ListUtils;
import com.rensarix.fino.base.dialog.BaseDialogFragment;
import com.rensarix.fino.base.http.OnRequestListener;
import com.rensarix.fino.base.http.RequestUtils;
import com.rensarix.fino.base.http.ResponEntity;
import com.rensarix.fino.base.model.CommonPageData;
import com.rensarix.fino.invoice.R;
import com.rensarix.fino.invoice.databinding.DialogLabelFilterBinding;
import com.rensarix.fino.invoice.dialog.adapter.LabelAdapter;
import com.rensarix.fino.invoice.listener.OnDialogClickListener;
import com.rensarix.fino.invoice.model.LabelBean;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.MethodInfo;
import com.orhanobut.hawk.Hawk;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Instrumented
public class InvoiceLabelFilterDialog extends BaseDialogFragment<DialogLabelFilterBinding> implements View.OnClickListener {

    /**
     * Hawk key for the last successful server list, so the next dialog shows it at once, before
     * the request returns.
     */
    private static final String LABEL_LIST_KEY = "LABEL_LIST";
    private static final String ARG_REAL_USER_ID = "realUserId";

    /**
     * Read from the arguments in onCreate; when empty, the request is sent without a user filter.
     */
    private String realUserId;

    private OnDialogClickListener clickListener;
    private LabelAdapter adapter;

    /**
     * Passed by reference to LabelAdapter, so it is only cleared and refilled, never reassigned; a
     * new list object would leave the adapter showing the old one.
     */
    private List<LabelBean> labels = new ArrayList<>();
    /**
     * Ids chosen earlier; each restoreSelection call rebuilds the selection from these, and cancel
     * does not change them.
     */
    private List<String> selectedIds = new ArrayList<>();
    /**
     * Chosen labels keyed by id, so a label appears in the result at most once; its values are the
     * list OK delivers.
     */
    private Map<String, LabelBean> selectedLabels = new HashMap<>();

    /**
     * The framework uses this when it recreates the dialog, and then relies on the arguments saved
     * by the other constructor.
     */
    public InvoiceLabelFilterDialog() {
    }

    /**
     * realUserId goes into the arguments bundle rather than only a field, so it survives
     * recreation and is read back in onCreate.
     */
    public InvoiceLabelFilterDialog(String realUserId) {
        Bundle args = new Bundle();
        args.putString(ARG_REAL_USER_ID, realUserId);
        setArguments(args);
    }

    /*
     * =======================================
     * 数据/回调
     * =======================================
     */
    public void setSelectedIds(List<String> selectedIds) {
        // Must be called before the views are built for the choices to show on first display; the
        // list is kept by reference.
        this.selectedIds = selectedIds;
    }

    public void setOnDialogClickListener(OnDialogClickListener clickListener) {
        this.clickListener = clickListener;
    }


    /**
     * =======================================
     * onCreate
     * =======================================
     */
    /*=====框架回调=====*/

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        realUserId = getArguments() != null ? getArguments().getString(ARG_REAL_USER_ID) : null;
        // The click listener can't be restored, so a recreated dialog closes rather than drop the
        // choice on OK.
        if (savedInstanceState != null && clickListener == null) {
            dismiss();
        }
    }

    @Override
    protected void initView() {
        // A flex row with wrapping lays the labels out like tags, as many per line as fit.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(getContext());
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        binding.recyclerView.setLayoutManager(layoutManager);

        // A cached list gives an immediate display; without one, only the fixed "-1" entry is
        // shown until the request returns.
        List<LabelBean> labelList = Hawk.get(LABEL_LIST_KEY);
        if(!ListUtils.isEmpty(labelList)){
            labels.addAll(labelList);
        }
        else{
            LabelBean labelBean = new LabelBean();
            labelBean.setId("-1");
            labelBean.setName("未标记发票");
            labels.add(labelBean);
        }

        // restoreSelection below calls adapter.notifyDataSetChanged, so the adapter has to exist
        // before it runs.
        adapter = new LabelAdapter(labels);
        binding.recyclerView.setAdapter(adapter);
        // The earlier choices are marked in the cached list at once, so they still show, and OK
        // still reports them, while the request is slow or after it fails.
        restoreSelection();

        adapter.setItemClickListener((view, item, position) -> onLabelClick(view, item, position));

        loadLabels();
        binding.tvOk.setOnClickListener(this);
        binding.tvCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        MethodInfo.onClickEventEnter(v, InvoiceLabelFilterDialog.class);
        // Cancel only unmarks everything; it leaves the dialog open and does not call the
        // listener.
        if (v.getId() == binding.tvCancel.getId()) {
            clearSelection();
        } else if (v.getId() == binding.tvOk.getId()) {
            // The map's values become the result in HashMap order, not the order shown on screen.
            List<LabelBean> list = new ArrayList<>();
            for (LabelBean bean : selectedLabels.values()) {
                list.add(bean);
            }
            if (clickListener != null) {
                // Code 0 is the only one this dialog sends; an empty list means nothing was
                // chosen.
                clickListener.onDialogClick(0, list);
            }
            dismiss();
        }
        MethodInfo.onClickEventEnd();
    }

    /**
     * =======================================
     * 业务处理
     * =======================================
     */
    /**
     * 网络请求
     */
    private void loadLabels() {
        RequestUtils.getInstance().execute(new OnRequestListener<CommonPageData<LabelBean>>() {
            @Override
            protected void onError(Throwable e) {
                showToast(getString(R.string.network_error));
            }

            @Override
            protected Flowable createFlowable() {
                Map<String, Object> params = new HashMap<>();
                // Without a realUserId, the parameter is left out entirely rather than sent empty.
                if (!TextUtils.isEmpty(realUserId)) {
                    params.put("realUserId", realUserId);
                }
                return RequestUtils.getInstance().get("/invoice/api/app/tag/select", params,this);
            }

            @Override
            protected void onSuccess(ResponEntity<CommonPageData<LabelBean>> data) {
                // On success the list is rebuilt with the "-1" entry first, followed by the server
                // items; when there is no data, only that entry remains.
                if (data.IsSuccess()) {
                    labels.clear();
                    LabelBean labelBean = new LabelBean();
                    labelBean.setId("-1");
                    labelBean.setName("未标记发票");
                    labels.add(labelBean);
                    if(data.getData() != null){
                        labels.addAll(data.getData().getItems());
                    }
                    // Caches the whole rebuilt list, "-1" entry included, for the next opening.
                    Hawk.put(LABEL_LIST_KEY,labels);
                    // The new beans replace the old ones, so earlier marks are gone and
                    // selectedIds has to be applied again to the fresh objects.
                    restoreSelection();
                    adapter.notifyDataSetChanged();
                } else {
                    showToast(data.getMsg());
                }
            }

        });
    }


    /**
     * 恢复选中状态
     */
    private void restoreSelection() {
        // Starts from an empty map so it never keeps beans from a list that was just replaced.
        selectedLabels.clear();
        if (ListUtils.isEmpty(selectedIds)) {
            return;
        }
        if (ListUtils.isEmpty(labels)) {
            return;
        }

        // Compares every label with every id. For labels [-1, 5, 7] and ids [7, -1], both 7 and -1
        // end up marked and in the map, while 5 keeps whatever flag it had.
        for (LabelBean tag : labels) {
            for (String id : selectedIds) {
                if (tag.getId().equals(id)) {
                    selectedLabels.put(tag.getId(), tag);
                    tag.setSelect(true);
                }
            }
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * =======================================
     * UI操作/事件/回调
     * =======================================
     */
    /*===监听事件/回调====*/
    private void onLabelClick(View v, LabelBean labelBean, int position) {
        MethodInfo.onClickEventEnter(v, InvoiceLabelFilterDialog.class);
        // The item is null only for LabelAdapter's add row, which this dialog does not turn on, so
        // such clicks are ignored.
        if (labelBean != null) {
            // The bean's flag and the map entry change together so the display and what OK reports
            // agree; only this row is redrawn.
            labelBean.setSelect(!labelBean.isSelect());
            if (labelBean.isSelect()) {
                selectedLabels.put(labelBean.getId(), labelBean);
            } else {
                selectedLabels.remove(labelBean.getId());
            }

            adapter.notifyItemChanged(position);
        }
        MethodInfo.onClickEventEnd();
    }

    /**
     * 清除选中状态
     */
    private void clearSelection() {
        // Only the current marks are dropped. selectedIds stays, so a request that finishes
        // afterwards marks those ids again.
        this.selectedLabels.clear();
        if (!ListUtils.isEmpty(labels)) {
            for (LabelBean tag : labels) {
                tag.setSelect(false);
            }
        }
        adapter.notifyDataSetChanged();
    }


}
