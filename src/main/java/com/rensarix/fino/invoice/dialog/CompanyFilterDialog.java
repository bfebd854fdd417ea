/*
 * Shows a wrapping, single-choice list of buyer companies and reports the tapped entry to a
 * listener before closing. The list is first filled from a Hawk-cached copy so it appears at once,
 * then replaced by the result of a request for up to 1000 buyers, which is cached again for the
 * next opening. selectedId, set from outside, is applied by markSelection only when that request
 * succeeds or fails, so it must be set before then.
 */
package com.rensarix.fino.invoice.dialog;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.rensarix.baselibrary.utils.ListUtils;
import com.rensarix.fino.base.databinding.DialogRecyclerviewBinding;
import com.rensarix.fino.base.dialog.BaseDialogFragment;
import com.rensarix.fino.base.http.OnRequestListener;
import com.rensarix.fino.base.http.RequestUtils;
import com.rensarix.fino.base.http.ResponEntity;
import com.rensarix.fino.base.model.CommonPageData;
import com.rensarix.fino.base.model.ValueBean;
import com.rensarix.fino.invoice.dialog.adapter.SelectStateAdapter;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.MethodInfo;
import com.orhanobut.hawk.Hawk;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Instrumented
public class CompanyFilterDialog extends BaseDialogFragment<DialogRecyclerviewBinding> {
    /**
     * Hawk storage key shared across openings of this dialog; the cached list is read in initView
     * and overwritten on each successful load.
     */
    private final String COMPANY_LIST_KEY = "COMPANY_LIST";
    private List<ValueBean> companies = new ArrayList<>();
    private Map<String, ValueBean> companyMap = new HashMap<>();
    private SelectStateAdapter adapter;
    private OnStateSelectClickListener listener;
    private String selectedId;

    @Override
    protected void initView() {
        binding.tvTitle.setText("购买方");
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(getContext());
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        binding.recyclerView.setLayoutManager(layoutManager);

        adapter = new SelectStateAdapter(companies);
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> onItemClick(baseQuickAdapter, view, position));
        List<ValueBean> cacheList = Hawk.get(COMPANY_LIST_KEY);
        // Cached entries keep the selection flags they were stored with until markSelection runs
        // after the request finishes.
        if (!ListUtils.isEmpty(cacheList)) {
            companies.addAll(cacheList);
            adapter.notifyDataSetChanged();
        }
        loadCompanies();
    }

    private void loadCompanies() {
        RequestUtils.getInstance().execute(new OnRequestListener<CommonPageData<ValueBean>>() {
            @Override
            protected Flowable createFlowable() {
                Map<String, Object> params = new HashMap<>();
                // A single page of 1000 rows is requested, so buyers beyond that are not loaded.
                params.put("page_num", "1");
                params.put("page_size", "1000");
                return RequestUtils.getInstance().get("/invoice/api/app/invoice/buyerPage", params, this);
            }

            @Override
            protected void onSuccess(ResponEntity<CommonPageData<ValueBean>> data) {
                // A null context means the dialog is no longer attached, so the response is
                // dropped without touching any views.
                if (getContext() == null) {
                    return;
                }
                if (data.IsSuccess()) {
                    companies.clear();
                    // The list is cleared even when the payload is null, leaving it empty;
                    // otherwise a pre-selected leading entry with an empty id is placed before the
                    // server items.
                    if (data.getData() != null) {
                        ValueBean bean = new ValueBean("", "全部");
                        bean.setSelect(true);
                        companies.add(bean);
                        companies.addAll(data.getData().getItems());
                    }
                    Hawk.put(COMPANY_LIST_KEY, companies);
                    markSelection();
                    adapter.notifyDataSetChanged();
                } else {
                    showToast(data.getMsg());
                }
            }

            @Override
            protected void onError(Throwable e) {
                if (getContext() == null) {
                    return;
                }
                // On failure, the cached entries, if any, still get the current selectedId
                // applied.
                markSelection();
                adapter.notifyDataSetChanged();
                showToast("购买方加载失败");
            }
        });
    }

    /**
     * Only raises flags, and lowers only those on empty-id entries. Example: selectedId "12"
     * deselects the leading empty-id entry and selects the entry whose id is "12"; a null
     * selectedId changes nothing, leaving the leading entry selected.
     */
    private void markSelection() {
        if (ListUtils.isEmpty(companies)) {
            return;
        }
        for (ValueBean bean : companies) {
            if (!TextUtils.isEmpty(selectedId) && TextUtils.isEmpty(bean.getId())) {
                bean.setSelect(false);
            }
            if (bean.getId() != null && bean.getId().equals(selectedId)) {
                bean.setSelect(true);
            }
        }
    }

    /**
     * The item is passed to the listener, and the dialog closes whether or not a listener is set.
     */
    private void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        MethodInfo.onClickEventEnter(view, CompanyFilterDialog.class);
        ValueBean item = (ValueBean) baseQuickAdapter.getItem(position);
        if (listener != null) {
            listener.onSelect(item);
        }
        dismiss();
        MethodInfo.onClickEventEnd();
    }

    public void setOnStateSelectClickListener(OnStateSelectClickListener listener) {
        this.listener = listener;
    }

    /**
     * Takes effect only at the next markSelection call, which runs when the buyer request
     * finishes.
     */
    public void setSelectedId(String selectedId) {
        this.selectedId = selectedId;
    }

    public interface OnStateSelectClickListener {
        void onSelect(ValueBean bean);
    }
}
