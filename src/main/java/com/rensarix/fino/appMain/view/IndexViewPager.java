/*
 * A ViewPager whose swipe paging can be switched off at runtime. While pagingEnabled is false,
 * both touch hooks return false without calling the ViewPager versions, so a swipe neither steals
 * touches from child views nor moves the page. setPagingEnabled flips that flag, and it starts out
 * true. The nested Scroller subclass runs every scroll it starts for its own fixed duration,
 * whatever duration the caller asks for.
 */
package com.rensarix.fino.appMain.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

public class IndexViewPager extends ViewPager {
	private boolean pagingEnabled = true;

	public IndexViewPager(Context context) {
		super(context);
	}

	public IndexViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	private void replaceScroller() {
		try {
			// ViewPager's internal scroller field, replaced to get a fixed scroll duration
			Field mScroller = androidx.viewpager.widget.ViewPager.class.getDeclaredField("mScroller");
			mScroller.setAccessible(true);
			mScroller.set(this, new FixedSpeedScroller(getContext(), new LinearInterpolator()));
		} catch (NoSuchFieldException e) {
		} catch (IllegalArgumentException e) {
		} catch (IllegalAccessException e) {
		}
	}

	class FixedSpeedScroller extends android.widget.Scroller {
		/**
		 * Duration in milliseconds used by both startScroll overloads. The five-argument overload
		 * drops its own duration argument in favour of this value, so a requested 250 still runs
		 * for 500.
		 */
		private int duration = 500;

		public FixedSpeedScroller(Context context) {
			super(context);
		}

		public FixedSpeedScroller(Context context, Interpolator interpolator) {
			super(context, interpolator);
		}

		public FixedSpeedScroller(Context context, Interpolator interpolator, boolean flywheel) {
			super(context, interpolator, flywheel);
		}

		@Override
		public void startScroll(int startX, int startY, int dx, int dy, int duration) {
			super.startScroll(startX, startY, dx, dy, this.duration);
		}

		@Override
		public void startScroll(int startX, int startY, int dx, int dy) {
			super.startScroll(startX, startY, dx, dy, this.duration);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		// Returning false here leaves the gesture with the child views instead of taking it as a
		// page swipe.
		if (this.pagingEnabled) {
			return super.onInterceptTouchEvent(event);
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// When paging is off, the pager also ignores touches it would otherwise handle itself, so
		// it cannot be dragged.
		if (this.pagingEnabled) {
			return super.onTouchEvent(event);
		}
		return false;
	}

	/**
	 * 是否可以滑动
	 */
	public void setPagingEnabled(boolean enabled) {
		this.pagingEnabled = enabled;
	}
}
