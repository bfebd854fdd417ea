/*
 * Pager adapter for banner images that recycles page holders through vlayout's
 * RecyclablePagerAdapter, which is given the delegate adapter and a shared view pool. Each page
 * loads the banner's attachment image into a SimpleDraweeView sized to the resolved height. That
 * height is 220 dp unless setHeight gives a positive value. Clicks are reported by position, and
 * setBanners must be called before the pager asks for its count.
 */
package com.rensarix.fino.base.adapters;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.RecyclablePagerAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.facebook.drawee.view.SimpleDraweeView;
import com.rensarix.baselibrary.utils.ScreenUtils;
import com.rensarix.fino.base.R;
import com.rensarix.fino.base.image_support.utils.ImageLoader;
import com.rensarix.fino.base.model.CommonBanner;
import com.rennoria.sdk.agent.engine.external.MethodInfo;

import java.util.List;

public class BannerRecyclerPagerAdapter extends RecyclablePagerAdapter<BaseDelegateAdapter.BaseDelegateViewHolder> {
    public static final String TAG = "BannerPagerAdapter";
    private List<CommonBanner> banners;
    private OnItemClickListener itemClickListener;
    private int defaultHeight = 0;

    public BannerRecyclerPagerAdapter(Context context, BaseDelegateAdapter adapter, RecyclerView.RecycledViewPool viewPool) {
        super(adapter, viewPool);
        this.context = context;

        // Both fields start at 220 dp in pixels, for example 660 px at density 3. defaultHeight
        // stays fixed, while setHeight can replace height.
        this.height = this.defaultHeight = (int) ScreenUtils.dp2px(context, 220);
    }

    private Context context;

    protected int resolveHeight() {
        // Zero or a negative height falls back to the default, so setHeight(0) restores 220 dp.
        return height <= 0 ? defaultHeight : height;
    }

    public int getTotalHeight() {
        // Page height plus the top and bottom margins; with the default null margin, it equals
        // resolveHeight.
        int height = resolveHeight();
        Rect margin = getItemMargin();
        if (margin != null) {
            height += margin.top + margin.bottom;
        }
        return height;
    }

    public Object getItem(int position) {
        // Returns null when no banners are set; otherwise position must be a valid index into
        // banners.
        return banners == null ? null : banners.get(position);
    }

    public Rect getItemMargin() {
        // Hook for subclasses; null means no margins are applied.
        return null;
    }

    @Override
    public void onBindViewHolder(BaseDelegateAdapter.BaseDelegateViewHolder holder, final int position) {
        // Nothing is bound until banners are set.
        if (banners == null) {
            return;
        }
        holder.itemView.setLayoutParams(new VirtualLayoutManager.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        SimpleDraweeView imageView = holder.itemView.findViewById(R.id.iv_banner);
        int height = resolveHeight();
        LinearLayout.LayoutParams layoutParams = null;
        if (height > 0) {
            layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        }
        Rect margin = getItemMargin();
        if (margin != null) {
            layoutParams.setMargins(margin.left, margin.top, margin.right, margin.bottom);
        }
        imageView.setLayoutParams(layoutParams);
        // The page image comes from the banner's attachment value.
        ImageLoader.displayImage(banners.get(position).getAttachment(), imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, BannerRecyclerPagerAdapter.class);
                // position is captured at bind time, so the listener receives the index into
                // banners of the page that was bound.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
                MethodInfo.onClickEventEnd();
            }
        });
    }

    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * Field initialisers run before the constructor body, so the constructor's 220 dp value
     * replaces this 0.
     */
    private int height = 0;

    @Override
    public int getItemViewType(int position) {
        // Every page reports type 9, the same value as BannerDelegateAdapter.VIEW_TYPE_CONTENT,
        // which is the type that adapter inflates from the banner content layout.
        return VIEW_TYPE_BANNER;
    }


    private static final int VIEW_TYPE_BANNER = 9;

    @Override
    public int getCount() {
        // Requires setBanners to have been called first.
        return banners.size();
    }

    public void setBanners(List<CommonBanner> banners) {
        this.banners = banners;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
