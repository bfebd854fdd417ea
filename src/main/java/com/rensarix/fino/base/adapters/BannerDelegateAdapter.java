/*
 * vlayout section adapter that shows one banner carousel. It inflates a banner layout that holds
 * an UltraViewPager and plugs in the PagerAdapter given through setPagerAdapter. With more than
 * one page, it turns on auto-scroll, infinite looping and a bottom-right dot indicator. The dot
 * bitmaps are drawn once in the constructor and reused on every bind. Subclasses can adjust the
 * indicator through customizeIndicator before it is built, and setBannerHeight overrides the pager
 * height.
 */
package com.rensarix.fino.base.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.StateListDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.rensarix.baselibrary.Logger;
import com.rensarix.baselibrary.utils.ScreenUtils;
import com.rensarix.fino.base.R;
import com.rensarix.fino.base.utils.BitmapUtils;
import com.rensarix.fino.base.view.ultraviewpager.IUltraIndicatorBuilder;
import com.rensarix.fino.base.view.ultraviewpager.UltraViewPager;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public class BannerDelegateAdapter extends BaseDelegateAdapter<BaseDelegateAdapter.BaseDelegateViewHolder> {
    public static final String TAG = "BannerDelegateAdapter";
    /**
     * View type of the banner content layout. It matches the type BannerRecyclerPagerAdapter
     * reports for its pages; getItemViewType here never returns it.
     */
    public static final int VIEW_TYPE_CONTENT = 9;
    /**
     * Fixed at 8 for every instance; only the banner row uses it.
     */
    private final int bannerViewType;
    private PagerAdapter pagerAdapter;

    /**
     * 0 keeps the layout's own pager height; only positive values replace it.
     */
    private int bannerHeight = 0;

    private Bitmap selectedIndicator;
    private Bitmap normalIndicator;

    public BannerDelegateAdapter(Context context, LayoutHelper layoutHelper) {
        this(context, layoutHelper, new VirtualLayoutManager.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public BannerDelegateAdapter(Context context, LayoutHelper layoutHelper, VirtualLayoutManager.LayoutParams layoutParams) {
        super(context, layoutHelper);
        this.bannerViewType = 8;

        // The indicator bitmaps are built here so each bind reuses them instead of redrawing.
        createIndicators();
    }

    private void createIndicators() {
        // Each StateListDrawable has one entry, focused or not focused. setState selects that
        // entry, so getCurrent returns the drawable that is then turned into a bitmap.
        StateListDrawable selected = new StateListDrawable();
        selected.addState(new int[]{android.R.attr.state_focused},
                context.getDrawable(R.drawable.bg_indicator_circle));  // 选中状态 显示的图片
        selected.setState(new int[]{android.R.attr.state_focused});

        StateListDrawable unSelected = new StateListDrawable();
        unSelected.addState(new int[]{-android.R.attr.state_focused},
                context.getDrawable(R.drawable.bg_indicator_circle));
        unSelected.setState(new int[]{-android.R.attr.state_focused});

        //设置指示点
        selectedIndicator = BitmapUtils.drawableToBitmap(selected.getCurrent());
        normalIndicator = BitmapUtils.drawableToBitmap(unSelected.getCurrent());
    }

    @Override
    public int getItemViewType(int position) {
        return bannerViewType;
    }

    @Override
    public void onBindViewHolder(BaseDelegateViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Only the banner row is configured; any other view type gets nothing beyond the base
        // bind.
        if (holder.getItemViewType() == bannerViewType) {
            holder.itemView.findViewById(R.id.layout_banner_with_indicator).setLayoutParams(new VirtualLayoutManager.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            UltraViewPager vp = holder.itemView.findViewById(R.id.ultra_view_pager);
            // A custom height replaces the pager's params with RelativeLayout params, so its
            // parent in the banner layout must be a RelativeLayout.
            if (bannerHeight > 0) {
                vp.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, bannerHeight));
            }
            vp.getViewPager().setPageMargin(0);
            // setPagerAdapter must have been called before this bind, because the page count is
            // read right after.
            vp.setAdapter(pagerAdapter);

            // A single page gets no indicator and no scrolling. With two or more pages, the pager
            // advances every 3000 ms and wraps from the last page to the first.
            if (pagerAdapter.getCount() > 1) {
                vp.setAutoScroll(3000);
                vp.setInfiniteLoop(true);
                //初始化完成之后的相关配置
                vp.initIndicator();

                // Order matters here. initIndicator creates the builder; icons, gravity, margins
                // and subclass changes are applied to it; build runs last so it sees all of them.
                vp.getIndicator().setFocusIcon(selectedIndicator).setNormalIcon(normalIndicator);

                // Dots sit in the bottom-right corner, inset 20 dp from the right and 24 dp from
                // the bottom, which is 60 px and 72 px at density 3.
                vp.getIndicator().setGravity(Gravity.BOTTOM | Gravity.RIGHT);
                //设置指示器与PageView相差多少距离
                vp.getIndicator().setMargin(0, 0, (int) ScreenUtils.dp2px(context, 20), (int) ScreenUtils.dp2px(context, 24));
                customizeIndicator(vp.getIndicator());
                vp.getIndicator().build();
                vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageScrollStateChanged(int position) {

                    }

                    @Override
                    public void onPageSelected(int state) {

                    }
                });
            }
        }
    }

    @Override
    protected void onBindViewHolderWithOffset(BaseDelegateViewHolder holder, int position, int offsetTotal) {

    }

    @Override
    public BaseDelegateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        Logger.i(TAG, "BannerRecyclerViewAdapter viewType " + viewType);
        BaseDelegateViewHolder holder;
        if (viewType == bannerViewType) {
            int res_id = R.layout.layout_banner_with_indicator;
            View view;
            LayoutInflater layoutInflater = LayoutInflater.from(context);
            if (layoutInflater instanceof LayoutInflater) {
                view = XMLParseInstrumentation.inflate(layoutInflater, res_id, parent, false);
            } else {
                view = layoutInflater.inflate(res_id, parent, false);
            }
            holder = new BaseDelegateViewHolder(view);
        } else if (viewType == VIEW_TYPE_CONTENT) {
            int res_id = R.layout.layout_banner_content;
            LayoutInflater layoutInflater = LayoutInflater.from(context);
            View view;
            if (layoutInflater instanceof LayoutInflater) {
                view = XMLParseInstrumentation.inflate(layoutInflater, res_id, parent, false);
            } else {
                view = layoutInflater.inflate(res_id, parent, false);
            }
            holder = new BaseDelegateViewHolder(view);
        } else {
            holder = super.onCreateViewHolder(parent, viewType);
        }
        return holder;
    }

    /**
     * Hook for subclasses to change the indicator before build; the caller ignores the return
     * value.
     */
    protected IUltraIndicatorBuilder customizeIndicator(IUltraIndicatorBuilder builder) {
        return builder;
    }

    @Override
    public void onViewRecycled(BaseDelegateViewHolder holder) {
        super.onViewRecycled(holder);
    }

    /**
     * Height in pixels. It takes effect on the next bind, and only when greater than zero.
     */
    public void setBannerHeight(int bannerHeight) {
        this.bannerHeight = bannerHeight;
    }

    /**
     * Its page count decides at bind time whether scrolling and the indicator are enabled.
     */
    public void setPagerAdapter(PagerAdapter pagerAdapter) {
        this.pagerAdapter = pagerAdapter;
    }

}
