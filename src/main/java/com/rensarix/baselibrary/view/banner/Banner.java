/*
 * Auto-scrolling pager of items. update copies the items and sets a fresh adapter, and a handler
 * on the main thread reposts one task every delayTime ms to step to the next page. When an image
 * loader is set, it creates each page view and displays the page's item in it; without one, pages
 * are blank views. A tap reports the page's position to the listener, and auto-play stops when the
 * view leaves the window.
 */
package com.rensarix.baselibrary.view.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.rensarix.baselibrary.view.banner.loader.ImageLoaderInterface;
import com.rensarix.baselibrary.view.banner.view.BannerViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Auto-scrolling image banner on a BannerViewPager: the image loader makes and fills each page,
 * pages advance every delay ms (wrapping to the first), a tap reports the item's position.
 */
public class Banner extends FrameLayout {

    public interface OnBannerListener {
        void OnBannerClick(int position);
    }

    private final BannerViewPager viewPager;
    private final List<Object> images = new ArrayList<>();
    /**
     * Runs the task on the main thread, where the pager may be changed.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ImageLoaderInterface imageLoader;
    private OnBannerListener listener;
    /**
     * Milliseconds between steps; a new value applies from the next time the task is posted.
     */
    private int delayTime = 2000;

    private final Runnable task = new Runnable() {
        @Override
        public void run() {
            // With zero or one item the task neither moves nor reposts, so auto-play stays stopped
            // until startAutoPlay runs again.
            if (images.size() > 1) {
                // Wraps to the first page: with 3 items, page 2 steps to (2 + 1) % 3 = 0.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % images.size());
                handler.postDelayed(this, delayTime);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new BannerViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Banner setImageLoader(ImageLoaderInterface imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
        return this;
    }

    /** Shows these items from the first one and (re)starts auto-play. */
    public void update(List<?> imageUrls) {
        images.clear();
        if (imageUrls != null) {
            images.addAll(imageUrls);
        }
        // A new adapter rather than a data notice, so every page is rebuilt from the new list.
        viewPager.setAdapter(new BannerPagerAdapter());
        viewPager.setCurrentItem(0);
        startAutoPlay();
    }

    public void startAutoPlay() {
        // Removing first keeps at most one task pending, so repeated starts don't speed up the
        // scrolling.
        handler.removeCallbacks(task);
        handler.postDelayed(task, delayTime);
    }

    public void stopAutoPlay() {
        handler.removeCallbacks(task);
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops the pending task so nothing steps the pager once it is off the window; reattaching
        // does not restart it.
        stopAutoPlay();
        super.onDetachedFromWindow();
    }

    private class BannerPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            View view = imageLoader == null ? new View(getContext()) : imageLoader.createImageView(getContext());
            if (imageLoader != null) {
                imageLoader.displayImage(getContext(), images.get(position), view);
            }
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The position is captured when the page is built, and the list only
                        // changes in update, which rebuilds every page, so it matches the item
                        // shown.
                        listener.OnBannerClick(position);
                    }
                }
            });
            container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
