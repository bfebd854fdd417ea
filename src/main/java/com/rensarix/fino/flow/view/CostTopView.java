/*
 * Renders the selected path as a horizontal row of tabs, one per entry, and reports which tab the
 * user taps. Tabs are inflated on demand and cached in tabViews by position, so a shorter path
 * hides extra tabs rather than removing them. currentIndex marks the highlighted tab; the
 * controller reads and sets it, and a tap sets it before calling the listener. Each render scrolls
 * the row to its right end so the newest level stays in view.
 */
package com.rensarix.fino.flow.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.rensarix.fino.flow.R;
import com.rensarix.fino.flow.databinding.CityTopViewBinding;
import com.rensarix.fino.flow.entity.CostTypeTreeBean;
import com.rennoria.sdk.agent.engine.external.Instrumented;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Instrumented
public class CostTopView extends LinearLayout {
    private CityTopViewBinding binding;
    private List<CostTypeTreeBean> citySelect;
    /**
     * Also set through setCurrentIndex; a change only shows after renderTabs or updateTabs runs.
     */
    public int currentIndex;
    private OnCityTabLinstener tabListener;
    /**
     * Keyed by position from 0 with no gaps, which updateTabs relies on when it loops up to the
     * map's size.
     */
    private Map<Integer, TabView> tabViews = new HashMap<>();

    public CostTopView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initBinding();
    }

    public CostTopView(Context context) {
        super(context);
        initBinding();
    }

    public interface OnCityTabLinstener {
        void onCityTabSelected(String id, int index);
    }

    private void initBinding() {
        binding = CityTopViewBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    /**
     * Holds the views of one inflated tab item so they are looked up only once.
     */
    private class TabView {
        private View rootView;
        private TextView titleView;
        private View lineView;

        public TabView() {
        }
    }



    private void scrollToEnd() {
        binding.horizontalScroll.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
    }
    /**
     * Resets every cached tab, hidden ones included, to the main text color with no underline,
     * then marks only the tab at currentIndex.
     */
    private void updateTabs() {
        for (int i = 0; i < tabViews.size(); i++) {
            TabView tabView = tabViews.get(i);
            tabView.lineView.setVisibility(View.GONE);
            tabView.titleView.setTextColor(getResources().getColor(R.color.txt_color_main));
            if (i == currentIndex) {
                tabView.titleView.setTextColor(getResources().getColor(R.color.theme_color));
                tabView.lineView.setVisibility(View.VISIBLE);
            }
        }
    }

    public void renderTabs() {
        if (citySelect == null) {
            return;
        }
        for (int i = 0; i < citySelect.size(); i++) {
            // A tab for a position is built once; later renders reuse it and just rebind its text
            // and click handler.
            if (tabViews.get(i) == null) {
                View itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_city_top_view, null);
                TextView title = itemView.findViewById(R.id.text_title);
                View line = itemView.findViewById(R.id.text_viewline);
                TabView tab = new TabView();
                tab.rootView = itemView;
                tab.titleView = title;
                tab.lineView = line;

                tabViews.put(i, tab);
                // 添加到布局
                binding.topViewLyContent.addView(itemView);
            }
            TabView tab = tabViews.get(i);
            CostTypeTreeBean bean = citySelect.get(i);
            // Shown again in case an earlier, shorter path hid it.
            tab.titleView.setVisibility(View.VISIBLE);
            tab.titleView.setText(bean.getFee().getName());
            // The position is stored as the view id so the click handler reads it back from the
            // view.
            tab.titleView.setId(i);
            // 点击事件
            tab.titleView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (tabListener != null) {
                        // Until a tab listener is set, taps do nothing, not even move the
                        // highlight.
                        currentIndex = tab.titleView.getId();
                        tabListener.onCityTabSelected(bean.getFee().getId(), currentIndex);
                        updateTabs();
                    }
                }
            });
        }
        // 如果旧 Tab 被减少，隐藏多余的
        for (int j = citySelect.size(); j < tabViews.size(); j++) {
            TabView extra = tabViews.get(j);
            extra.titleView.setVisibility(View.GONE);
            extra.lineView.setVisibility(View.GONE);
        }
        updateTabs();

        // 滚动到最右
        new Handler().postDelayed(this::scrollToEnd, 100);
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    /**
     * Keeps the caller's list by reference and renders at once.
     */
    public void setCitySelect(List<CostTypeTreeBean> beans) {
        citySelect = beans;
        renderTabs();
    }

    public void setCurrentIndex(int currentIndex) {
        // Only stores the value; nothing redraws until the next render or tap.
        this.currentIndex = currentIndex;
    }


    public void setOnCityTabLinstener(OnCityTabLinstener listener) {
        this.tabListener = listener;
    }
}
