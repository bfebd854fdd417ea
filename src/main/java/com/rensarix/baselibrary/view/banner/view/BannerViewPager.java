/*
 * Wraps ViewPager so that touch swiping can be switched off at runtime, while page changes made in
 * code still go through the normal ViewPager path.
 */
package com.rensarix.baselibrary.view.banner.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class BannerViewPager extends ViewPager {

    //设置默认可滑动
    private boolean scrollable = true;


    public BannerViewPager(Context context) {
        super(context);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When scrollable is false the && short-circuits, so ViewPager never sees the event:
        // swipes are neither intercepted from child views nor consumed.
        return scrollable && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scrollable && super.onTouchEvent(ev);
    }

    /**
     * 设置是否可触碰滑动
     */
    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

}
