/*
 * Shows one level of cost-type tree nodes in a vertical list and reports taps to a single
 * listener. The adapter wraps the same items list this view owns, so setItems refills that list in
 * place and then refreshes through setCurrentId. A tap on a row reports the node with isNomore
 * false, so the caller may descend into its children; a tap on a child view inside the row reports
 * it with true, so the node is chosen as is.
 */
package com.rensarix.fino.flow.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.rensarix.fino.flow.adapter.CostTypeAdapter;
import com.rensarix.fino.flow.databinding.CityListBinding;
import com.rensarix.fino.flow.entity.CostTypeTreeBean;
import com.rennoria.sdk.agent.engine.external.Instrumented;

import java.util.ArrayList;
import java.util.List;

@Instrumented
public class CostBottomView extends LinearLayout {
    private CityListBinding binding;
    /**
     * The adapter holds this list by reference, so it is cleared and refilled rather than
     * reassigned to keep the adapter on the current level.
     */
    private List<CostTypeTreeBean> items = new ArrayList<>();
    private CostTypeAdapter adapter;
    private OnCitySelectLinstener citySelectListener;

    public CostBottomView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public interface OnCitySelectLinstener {
        void onCitySelected(CostTypeTreeBean bean, boolean isNomore);
    }

    public CostBottomView(Context context) {
        super(context);
        initView();
    }

    public void initView() {
        binding = CityListBinding.inflate(LayoutInflater.from(getContext()), this, true);

        binding.cityRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));

        adapter = new CostTypeAdapter(items);
        binding.cityRecyclerview.setAdapter(adapter);

        // 进入下一级
        adapter.setOnItemClickListener((adapter, view, position) -> {
            CostTypeTreeBean item = (CostTypeTreeBean) adapter.getItem(position);
            // Taps made before a listener is set are dropped.
            if (citySelectListener != null) {
                citySelectListener.onCitySelected(item, false);
            }

        });

        // 直接选中当前项
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            CostTypeTreeBean item = (CostTypeTreeBean) adapter.getItem(position);
            if (citySelectListener != null) {
                citySelectListener.onCitySelected(item, true);
            }

        });
    }

    /**
     * The id is handed to the adapter as the selected entry; the controller passes null when it
     * first shows the root level.
     */
    public void setItems(List<CostTypeTreeBean> datas, String id) {
        items.clear();
        items.addAll(datas);
        setCurrentId(id);
    }

    public void setCurrentId(String id) {
        if (adapter != null) {
            adapter.setSelectedId(id);
            // A full refresh is needed because setItems changes the whole list without notifying
            // the adapter itself.
            adapter.notifyDataSetChanged();
        }

    }

    public void setOnCitySelectLinstener(OnCitySelectLinstener listener) {
        this.citySelectListener = listener;
    }

}
