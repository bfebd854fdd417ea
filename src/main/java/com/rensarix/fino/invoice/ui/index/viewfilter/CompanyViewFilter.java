/*
 * Shows a wrapping row of selectable company chips, first from a local Hawk cache and then from
 * the buyer list fetched from the server. The items list is shared by the adapter, the cache and
 * the selection logic, so each change to it is followed by an adapter refresh. A tap only reports
 * the entry to the listener; the highlight moves when setSelectedId stores an id and re-marks the
 * list.
 */
package com.rensarix.fino.invoice.ui.index.viewfilter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.rensarix.baselibrary.utils.ListUtils;
import com.rensarix.fino.base.databinding.ViewRecyclerviewBinding;
import com.rensarix.fino.base.http.OnRequestListener;
import com.rensarix.fino.base.http.RequestUtils;
import com.rensarix.fino.base.http.ResponEntity;
import com.rensarix.fino.base.model.CommonPageData;
import com.rensarix.fino.base.model.ValueBean;
import com.rensarix.fino.base.utils.ToastUtils;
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
public class CompanyViewFilter {
    private Context context;

    private ViewRecyclerviewBinding binding;
    private SelectStateAdapter adapter;
    private List<ValueBean> items = new ArrayList<>();
    private OnStateSelectClickListener listener;
    private String filterId;

    /**
     * Hawk key under which the fetched company list is saved and read back on the next
     * construction.
     */
    private final String storageKey = "COMPANY_LIST"; // 使用常量

    public CompanyViewFilter(Context context) {
        this.context = context;
        initViews();
    }

    /**
     * Runs from the constructor, so the view and adapter exist before loadBuyers starts the
     * request; the adapter gets the same items list that the cache and the response later fill in
     * place.
     */
    protected void initViews() {
        binding = ViewRecyclerviewBinding.inflate(LayoutInflater.from(context));
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(context);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        binding.recyclerView.setLayoutManager(flexboxLayoutManager);
        adapter = new SelectStateAdapter(items);
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onItemClick);

        // 加载本地缓存数据
        List<ValueBean> companyList = Hawk.get(storageKey);
        // Cached entries keep the select flags they were saved with until a response or
        // setSelectedId re-marks them.
        if (!ListUtils.isEmpty(companyList)) {
            items.addAll(companyList);
            adapter.notifyDataSetChanged();
        }
        loadBuyers();
    }

    private void loadBuyers() {
        RequestUtils.getInstance().execute(new OnRequestListener<CommonPageData<ValueBean>>() {
            @Override
            protected Flowable createFlowable() {
                Map<String, Object> param = new HashMap<>();
                param.put("page_num", "1");
                // Asks for a single page of up to 1000 buyers, so buyers past that count are not
                // listed.
                param.put("page_size", "1000");
                return RequestUtils.getInstance().get("/invoice/api/app/invoice/buyerPage", param, this);
            }

            @Override
            protected void onSuccess(ResponEntity<CommonPageData<ValueBean>> respDto) {
                if (respDto.IsSuccess()) {
                    // The list is cleared only on a successful response; a failed or errored
                    // request leaves the cached entries on screen.
                    items.clear();
                    if (respDto.getData() != null) {
                        // 默认第一个全部，id 置空查询全部的
                        ValueBean bean = new ValueBean("", "全部");
                        bean.setSelect(true);
                        items.add(bean);
                        items.addAll(respDto.getData().getItems());
                    }

                    // Set the ID to the tax code
                    items.forEach(item -> item.setId(item.getTaxCode()));

                    // Save the list to local storage
                    Hawk.put(storageKey, items);
                    applySelection();
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showLong(respDto.getMsg());
                }
            }

            @Override
            protected void onError(Throwable throwable) {
            }
        });
    }

    /**
     * Re-marks every entry from scratch: with a filter id set, only entries whose id equals it are
     * selected; with none, every entry whose id is null or empty is. An id that matches no entry
     * leaves nothing highlighted.
     */
    private void applySelection() {
        if (ListUtils.isEmpty(items)) return;

        for (ValueBean item : items) {
            item.setSelect(false);
            if (!TextUtils.isEmpty(filterId)) {
                if (item.getId() != null && item.getId().equals(filterId)) {
                    item.setSelect(true);
                }
            } else {
                if (TextUtils.isEmpty(item.getId())) {
                    item.setSelect(true);
                }
            }
        }
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    /**
     * Does not change the highlight itself; it moves only when the listener passes the entry's id
     * back to setSelectedId.
     */
    private void onItemClick(BaseQuickAdapter adapter, View v, int position) {
        MethodInfo.onClickEventEnter(v, CompanyViewFilter.class);
        ValueBean bean = (ValueBean) adapter.getItem(position);
        if (listener != null) listener.onStateSelected(bean);
        MethodInfo.onClickEventEnd();
    }

    public View getView() {
        return binding.getRoot();
    }

    public interface OnStateSelectClickListener {
        void onStateSelected(ValueBean bean);
    }

    public void setOnStateSelectClickListener(OnStateSelectClickListener listener) {
        this.listener = listener;
    }

    /**
     * May be called before the request finishes; applySelection runs again on success, so the
     * stored id still applies to the fresh list.
     */
    public void setSelectedId(String id) {
        this.filterId = id;
        // 选中状态
        applySelection();
    }
}
