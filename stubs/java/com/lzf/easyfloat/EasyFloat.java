// Stand-in for EasyFloat (com.lzf.easyfloat), which Maven Central does not serve: a draggable float
// view added over the activity's content at a given position, shown and hidden by its tag.
package com.lzf.easyfloat;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lzf.easyfloat.enums.ShowPattern;
import com.lzf.easyfloat.enums.SidePattern;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public final class EasyFloat {

    private static final String DEFAULT_TAG = "default";
    private static final Map<String, WeakReference<View>> FLOATS = new HashMap<>();

    private EasyFloat() {
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    /** Makes the float with this tag visible again. */
    public static void show(String tag) {
        View view = find(tag);
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    /** Hides the float with this tag (it stays in place). */
    public static void hide(String tag) {
        View view = find(tag);
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    private static View find(String tag) {
        WeakReference<View> ref = FLOATS.get(tag == null ? DEFAULT_TAG : tag);
        View view = ref != null ? ref.get() : null;
        return view != null && view.getParent() != null ? view : null;
    }

    public static final class Builder {
        private final Context context;
        private View layout;
        /**
         * This stub stores the show pattern but never reads it, so every float is added inside the
         * activity's content view, while in EasyFloat the show pattern decides where the float
         * window lives.
         */
        private ShowPattern showPattern = ShowPattern.CURRENT_ACTIVITY;
        private SidePattern sidePattern = SidePattern.DEFAULT;
        private String tag = DEFAULT_TAG;
        private int x;
        private int y;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setLayout(View layout) {
            this.layout = layout;
            return this;
        }

        public Builder setShowPattern(ShowPattern showPattern) {
            this.showPattern = showPattern;
            return this;
        }

        public Builder setSidePattern(SidePattern sidePattern) {
            this.sidePattern = sidePattern;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag == null ? DEFAULT_TAG : tag;
            return this;
        }

        /** Top-left corner of the float within the activity's content, in pixels. */
        public Builder setLocation(int x, int y) {
            this.x = x;
            this.y = y;
            return this;
        }

        /** Adds the float over the activity's content; a float with the same tag is replaced. */
        public void show() {
            Context c = context;
            while (c instanceof ContextWrapper && !(c instanceof Activity)) {
                c = ((ContextWrapper) c).getBaseContext();
            }
            if (!(c instanceof Activity) || layout == null) {
                return;
            }
            ViewGroup content = ((Activity) c).findViewById(android.R.id.content);
            if (content == null) {
                return;
            }
            View old = find(tag);
            if (old != null) {
                ((ViewGroup) old.getParent()).removeView(old);
            }
            if (layout.getParent() instanceof ViewGroup) {
                ((ViewGroup) layout.getParent()).removeView(layout);
            }
            FloatContainer container = new FloatContainer(c, sidePattern);
            container.addView(layout);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            container.setX(x);
            container.setY(y);
            content.addView(container, params);
            FLOATS.put(tag, new WeakReference<View>(container));
        }
    }

    /** Holds the float's layout; a drag moves it, taps still reach the layout's views. */
    private static final class FloatContainer extends FrameLayout {
        private final SidePattern sidePattern;
        private final int touchSlop;
        private float downX;
        private float downY;
        private float startX;
        private float startY;
        private boolean dragging;

        FloatContainer(Context context, SidePattern sidePattern) {
            super(context);
            this.sidePattern = sidePattern;
            touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getRawX();
                    downY = event.getRawY();
                    startX = getX();
                    startY = getY();
                    dragging = false;
                    return false;
                case MotionEvent.ACTION_MOVE:
                    dragging = Math.abs(event.getRawX() - downX) > touchSlop || Math.abs(event.getRawY() - downY) > touchSlop;
                    return dragging;
                default:
                    return false;
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getRawX();
                    downY = event.getRawY();
                    startX = getX();
                    startY = getY();
                    return true;
                case MotionEvent.ACTION_MOVE:
                    setX(startX + event.getRawX() - downX);
                    setY(startY + event.getRawY() - downY);
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    View parent = (View) getParent();
                    if (parent != null) {
                        float maxX = parent.getWidth() - getWidth();
                        float maxY = parent.getHeight() - getHeight();
                        setX(sidePattern == SidePattern.RESULT_RIGHT ? maxX : Math.max(0, Math.min(maxX, getX())));
                        setY(Math.max(0, Math.min(maxY, getY())));
                    }
                    return true;
                default:
                    return true;
            }
        }
    }
}
