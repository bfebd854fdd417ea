/*
 * Helpers that find an UltraViewPager in a given view and attach an adapter to it. When there is
 * more than one page, they also turn on auto-scroll, infinite looping and a bottom-right
 * indicator. The indicator icons come from two bitmaps, rendered once from the same circle
 * drawable in its focused and unfocused states. Both bitmaps are cached in static fields and
 * reused by every later pager.
 */
package com.rensarix.fino.base.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.StateListDrawable;
import android.view.Gravity;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.rensarix.baselibrary.utils.ScreenUtils;
import com.rensarix.fino.base.R;
import com.rensarix.fino.base.utils.BitmapUtils;
import com.rensarix.fino.base.view.ultraviewpager.UltraViewPager;

public class UltraViewUtils {

    /**
     * Process-wide caches, null until first requested; later calls reuse these bitmaps whatever
     * context they pass.
     */
    private static Bitmap focusedBitmap, unfocusedBitmap;

    public static UltraViewPager initPager(Context context, View view, PagerAdapter adapter) {
        UltraViewPager  pager = view.findViewById(R.id.ultra_view_pager);
        pager.getViewPager().setPageMargin(0);
        pager.setAdapter(adapter);

        // A single page gets no auto-scroll, looping or indicator.
        if (adapter.getCount() > 1) {
            pager.setAutoScroll(3000);
            pager.setInfiniteLoop(true);
            pager.initIndicator();
            // These icons are the cached bitmaps, built on first use by getFocusedIndicatorBitmap
            // and getUnfocusedIndicatorBitmap.
            pager.getIndicator().setFocusIcon(getFocusedIndicatorBitmap(context)).setNormalIcon(getUnfocusedIndicatorBitmap(context));
            pager.getIndicator().setGravity(Gravity.BOTTOM | Gravity.RIGHT);
            // Insets the indicator 15dp from the right and bottom edges, converted to pixels for
            // the current density.
            pager.getIndicator().setMargin(0, 0, (int) ScreenUtils.dp2px(context, 15), (int) ScreenUtils.dp2px(context, 15));
            pager.getIndicator().build();
            // Every callback is empty, so page changes trigger no extra work here.
            pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
        return pager;
    }

    public static Bitmap getFocusedIndicatorBitmap(Context context) {
        if (focusedBitmap == null) {
            StateListDrawable mDrawable = new StateListDrawable();
            // Registers the drawable for the focused state and selects that state, so getCurrent
            // returns it for conversion.
            mDrawable.addState(new int[]{android.R.attr.state_focused}, context.getDrawable(R.drawable.bg_indicator_circle));
            mDrawable.setState(new int[]{android.R.attr.state_focused});
            focusedBitmap = BitmapUtils.drawableToBitmap(mDrawable.getCurrent());
        }
        return focusedBitmap;
    }

    public static Bitmap getUnfocusedIndicatorBitmap(Context context) {
        if (unfocusedBitmap == null) {
            StateListDrawable mDrawable = new StateListDrawable();
            // A negated state attribute matches when that state is absent, so the same drawable is
            // selected for the unfocused case.
            mDrawable.addState(new int[]{-android.R.attr.state_focused}, context.getDrawable(R.drawable.bg_indicator_circle));
            mDrawable.setState(new int[]{-android.R.attr.state_focused});
            unfocusedBitmap = BitmapUtils.drawableToBitmap(mDrawable.getCurrent());
        }
        return unfocusedBitmap;
    }



}
