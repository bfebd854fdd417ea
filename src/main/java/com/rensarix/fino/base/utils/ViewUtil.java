/*
 * Collects static View helpers for sizing and margins in pixels or through dpToPx, attaching and
 * detaching views, animations, soft keyboard control, shape backgrounds, compound drawables and
 * RecyclerView item animator tuning. Most background helpers funnel into setGradientBackgroundPx
 * and createGradientDrawable, which pass both stroke width and corner radius through dpToPx
 * whatever the parameter names say. dpToPx reads the application instance from BaseApplication, so
 * those paths need it to exist. Sizing helpers change the existing LayoutParams and then hand them
 * back with setLayoutParams so the change triggers a new layout.
 */
package com.rensarix.fino.base.utils;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.rensarix.fino.base.BaseApplication;

/**
 * 描述: View 公共集合
 */

public class ViewUtil {

    /**
     * 设定样式颜色
     */
    public final static String colorPrimary = "#51AFF0";
    /**
     * 设定样式颜色
     */
    public final static String colorOrange = "#FF723C";
    /**
     * 设定样式颜色
     */
    public final static String colorGray = "#CCCCCC";
    /**
     * 设定样式颜色
     */
    public final static String colorDarkGray = "#434343";

    /**
     * 设定样式颜色
     */
    public final static String colorWhite = "#FFFFFF";


    /**
     * 设定 View 高度 px
     *
     * @param v
     * @param px
     */
    public static void setViewHeight(View v, int px) {
        // Without LayoutParams, a fresh set is created with MATCH_PARENT width; otherwise only the
        // height changes and the width is kept.
        ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, px);
        } else {
            layoutParams.height = px;
        }
        // Reassigning the params is what requests a relayout; changing their fields alone does
        // not.
        v.setLayoutParams(layoutParams);
    }

    /**
     * 设定 View 宽度 px
     *
     * @param v
     * @param px
     */
    public static void setViewWidth(View v, int px) {
        ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
        // Needs existing LayoutParams, for example from inflation or addView; unlike setViewHeight
        // it creates none.
        layoutParams.width = px;
        v.setLayoutParams(layoutParams);
    }


    /**
     * 组装View，自动处理父View
     *
     * @param parent
     * @param child
     */
    public static void attachView(ViewGroup parent, View child) {
        if (child == null || parent == null)
            return;
        // A child already in this parent is left where it is. One in another parent is detached
        // first, since addView rejects a view that still has a parent.
        ViewParent dstParent = child.getParent();
        if (dstParent != null) {
            if (dstParent != parent) {
                ViewUtil.removeFromParent(child);
                parent.addView(child);
            }
        } else {
            // New children go to the end of the parent's child list.
            parent.addView(child);
        }
    }

    /**
     * 移除v，自动处理父View
     *
     * @param v
     */
    public static void removeFromParent(View v) {
        if (v == null) {
            return;
        }
        // Assumes the parent is a ViewGroup, as it is for any view added through addView.
        ViewGroup parent = (ViewGroup) v.getParent();
        if (parent == null) {
            return;
        }
        parent.removeView(v);
    }


    /**
     * 设定 可见或者隐藏
     *
     * @param view
     * @param isVisible
     */
    public static void setVisible(View view, boolean isVisible) {
        // Hiding uses GONE rather than INVISIBLE, so the view also gives up its layout space. The
        // visibility checks skip calls that would change nothing.
        if (isVisible) {
            if (view.getVisibility() != View.VISIBLE) {
                view.setVisibility(View.VISIBLE);
            }
        } else {
            if (view.getVisibility() != View.GONE) {
                view.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 设置视图控件之间的外间距
     *
     * @param view
     * @param left
     * @param top
     * @param right
     * @param bottom
     */
    public static void setMargins(View view, int left, int top, int right, int bottom) {
        // Requires MarginLayoutParams, or the cast throws. A negative value leaves that margin as
        // it was: setMargins(v, 10, -1, 10, -1) sets left and right to 10 and keeps top and
        // bottom.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        if (left >= 0) {
            layoutParams.leftMargin = left;
        }
        if (right >= 0) {
            layoutParams.rightMargin = right;
        }
        if (top >= 0) {
            layoutParams.topMargin = top;
        }
        if (bottom >= 0) {
            layoutParams.bottomMargin = bottom;
        }
        view.setLayoutParams(layoutParams);
    }


    /**
     * 设定 View 宽和高度 px
     *
     * @param v
     * @param width_px
     * @param height_px
     */
    public static void setViewSize(View v, int width_px, int height_px) {
        // Negative sizes are skipped, so MATCH_PARENT (-1) and WRAP_CONTENT (-2) cannot be set
        // here. Pass -1 to change only the other dimension.
        ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
        if (width_px >= 0) {
            layoutParams.width = width_px;
        }
        if (height_px >= 0) {
            layoutParams.height = height_px;
        }
        v.setLayoutParams(layoutParams);
    }

    /**
     * 动画显示View
     *
     * @param view  被动画的view
     * @param isUp  上移
     * @param start 动画结束回调
     */
    public static void startSlideAnimation(View view, boolean isUp, final AniEnd start) {
        // Offsets are fractions of the view's own size on the y axis. With isUp the view slides in
        // from one full height below to its place; otherwise it slides down from its place by one
        // height.
        Animation ani = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
                0f,
                Animation.RELATIVE_TO_SELF,
                0f, Animation.RELATIVE_TO_SELF,
                isUp ? 1f : 0f,
                Animation.RELATIVE_TO_SELF,
                isUp ? 0f : 1f);
        ani.setDuration(500);
        // fillAfter keeps the final frame drawn, but the view's layout position and touch area
        // stay where they were.
        ani.setFillAfter(true);
        view.startAnimation(ani);
        // onEnd runs once the 500 ms animation finishes; without a callback no listener is set.
        if (start != null) {
            ani.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    start.onEnd();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
    }

    /**
     * 高度动画
     *
     * @param view
     * @param start
     * @param end
     */
    public static void animateHeight(final View view, final int start, final int end) {
        // Negative bounds are rejected, which also excludes MATCH_PARENT and WRAP_CONTENT. A null
        // view returns silently.
        if (view == null || start < 0 || end < 0) {
            return;
        }
        // Runs with ValueAnimator's default duration. For 0 to 200, each frame writes an
        // intermediate height such as 100 and reassigns the params to relayout.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(start, end);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.height = (int) animation.getAnimatedValue();
                view.setLayoutParams(layoutParams);
            }
        });
        valueAnimator.start();
    }

    /**
     * Callback for startSlideAnimation, invoked when the slide finishes.
     */
    public interface AniEnd {
        void onEnd();
    }


    /**
     * 键盘显示和隐藏
     *
     * @param view  输入框
     * @param isOpen 是否需要打开
     */
    public static void setKeyboardVisible(View view, boolean isOpen) {
        // Opening focuses the view first so the input method attaches to it, then asks to show the
        // keyboard both directly and by a forced toggle.
        if (isOpen) {
            //主动获取焦点
            view.requestFocus();
            InputMethodManager mInputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            //强制显示键盘
            mInputMethodManager.showSoftInput(view, 0);
            mInputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        } else {
            // Closing hides the keyboard through the view's application window token.
            InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            //强制显示键盘（点击其他控件才隐藏输入法）
            inputMethodManager.showSoftInput(view, 0);
            //强制隐藏键盘
            inputMethodManager.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
        }
    }

    /**
     * 禁止自动获取焦点
     *
     * @param view
     * @param isFocusable 是否能获取焦点
     */
    public static void setEditTextFocusable(EditText view, boolean isFocusable) {
        // All four flags move together. false blocks focus by key or touch, taps and long presses,
        // so no cursor or selection menu appears; true restores them.
        view.setFocusable(isFocusable);
        view.setFocusableInTouchMode(isFocusable);
        view.setClickable(isFocusable);
        view.setLongClickable(isFocusable);
    }

    /**
     * 向左水平动画
     *
     * @param view  被动画的view
     * @param isLeft  左移动
     */
    public static void animateHorizontalSlide(View view, boolean isLeft) {
        // With isLeft the view slides left from one width to the right into place; otherwise it
        // slides right from its place by one width.
        Animation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF,
                isLeft ? 1f : 0f,
                Animation.RELATIVE_TO_SELF,
                isLeft ? 0f : 1f,
                Animation.RELATIVE_TO_SELF,
                0f,
                Animation.RELATIVE_TO_SELF,
                0f);
        // Runs 400 ms and keeps the final frame drawn through fillAfter, as in
        // startSlideAnimation.
        animation.setDuration(400);
        animation.setFillAfter(true);
        view.startAnimation(animation);
    }

    /**
     * 返回输入框文本内容，空时显示Toast
     *
     * @param editText     输入框
     * @param emptyToastMsg 提示
     */
    public static String getNonEmptyText(TextView editText, String emptyToastMsg) {
        // A null view returns null without a toast. Text is trimmed before the check, so "  "
        // counts as empty and "  ab " returns "ab"; callers must handle the null result.
        if (editText == null) {
            return null;
        }
        String text = editText.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            ToastUtils.showShort(emptyToastMsg);
            return null;
        }
        return text;
    }

    /**
     * 文本整体设置为 #333A49 颜色
     *
     * @param text
     * @param type 未使用
     */
    public static CharSequence getColoredText(String text, int type) {
        // Null or empty text returns null; otherwise one span covers the whole string.
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#333A49")), 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return spannableString;
    }

    /**
     * 背景图圆角
     *
     * @param view
     * @param borderSize
     * @param borderColor
     * @param fillColor
     */
    public static void setCircleBackground(View view, int borderSize, String borderColor, String fillColor) {
        // 1000 goes through dpToPx as a corner radius. GradientDrawable caps corners at half the
        // shorter side, so this rounds the short ends completely.
        setGradientBackgroundPx(view, borderSize, 1000, borderColor, fillColor);

    }

    /**
     * 以 View 宽度为圆角半径设置背景
     */
    public static void setCircleBackground(View view) {
        // The radius is the width from LayoutParams, not the measured width, and it also passes
        // through dpToPx. Stroke and fill stay transparent.
        int radius = getViewWidth(view);
        setGradientBackgroundPx(view, 0, radius, null, null);
    }

    /**
     * 设置圆角填充背景（填充色不为空）
     *
     * @param fillColor
     */
    public static void setRoundFillBackground(View view, String fillColor) {
        // Fill only: stroke width 0 with the large radius gives a fully rounded filled shape.
        setGradientBackgroundPx(view, 0, 1000, null, fillColor);
    }

    /**
     * 设置圆角边框背景（边框颜色不为空）
     *
     * @param strokeWidth 边框宽度
     * @param strokeColor 边框颜色
     */
    public static void setRoundStrokeBackground(View view, int strokeWidth, String strokeColor) {
        // Stroke only: the fill color stays 0, which is fully transparent.
        setGradientBackgroundPx(view, strokeWidth, 1000, strokeColor, null);
    }

    /**
     * 设置圆角边框背景（边框宽度 dp）
     *
     * @param dp_strokeWidth 边框宽度
     * @param strokeColor    边框颜色
     */
    public static void setRoundStrokeBackgroundDp(View view, int dp_strokeWidth, String strokeColor) {
        // Passes the width on unchanged; the dpToPx conversion happens later in
        // createGradientDrawable.
        setRoundStrokeBackground(view, dp_strokeWidth, strokeColor);
    }

    /**
     * 设置圆角填充背景
     */
    public static void setCornerBackground(View view, int px_radius) {
        // Both colors stay 0 (transparent), so the drawable shapes corners but paints no color.
        setGradientBackgroundPx(view, 0, px_radius, null, null);
    }

    /**
     * 设置背景（填充色不为空）
     *
     * @param parseColor
     */
    public static void setFillBackground(View view, int px_cornerRadius, String parseColor) {
        // The radius passes through dpToPx like every size sent to createGradientDrawable; the
        // call is the same as setFillBackgroundDp.
        setGradientBackgroundPx(view, 0, px_cornerRadius, null, parseColor);
    }

    /**
     * 设置背景（边框颜色不为空）
     *
     * @param px_strokeWidth   边框宽度
     * @param px_cornerRadius  倒角半径
     * @param strokeBackground 边框背景
     */
    public static void setStrokeBackgroundDpAlt(View view, int px_strokeWidth, int px_cornerRadius, String strokeBackground) {
        // Both sizes are taken as dp, the same as setStrokeBackgroundDp, despite the px names:
        // createGradientDrawable scales them.
        setGradientBackgroundPx(view, px_strokeWidth, px_cornerRadius, strokeBackground, null);
    }

    /**
     * 设置背景（边框颜色不为空）
     *
     * @param dp_strokeWidth   边框宽度
     * @param dp_cornerRadius  倒角半径
     * @param strokeBackground 边框背景
     */
    public static void setStrokeBackgroundDp(View view, int dp_strokeWidth, int dp_cornerRadius, String strokeBackground) {
        // Same path as setStrokeBackgroundDpAlt: transparent fill with a stroked outline.
        setGradientBackgroundPx(view, dp_strokeWidth, dp_cornerRadius, strokeBackground, null);
    }

    /**
     * 设置背景（填充色不为空）
     *
     * @param dp_cornerRadius
     * @param parseColor
     */
    public static void setFillBackgroundDp(View view, int dp_cornerRadius, String parseColor) {
        setGradientBackgroundPx(view, 0, dp_cornerRadius, null, parseColor);
    }

    /**
     * 移除动画效果
     *
     * @param simpleItemAnimator
     */
    public static void disableItemAnimator(RecyclerView simpleItemAnimator) {
        if (simpleItemAnimator == null) {
            return;
        }
        // A null animator turns off add, remove, move and change animations altogether.
        // setItemAnimatorDefault then has nothing to tune until an animator is set again.
        simpleItemAnimator.setItemAnimator(null);
    }


    /**
     * 设置默认动画效果
     *
     * @param recyclerView
     */
    public static void setItemAnimatorDefault(RecyclerView recyclerView) {
        if (recyclerView == null) {
            return;
        }
        // Assumes the installed animator is a SimpleItemAnimator, such as RecyclerView's default;
        // another kind would fail the cast below.
        RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
        if (itemAnimator == null) {
            return;
        }
        // Durations in ms: 120 for adds and removes, 250 for changes and moves.
        itemAnimator.setAddDuration(120);
        itemAnimator.setChangeDuration(250);
        itemAnimator.setMoveDuration(250);
        itemAnimator.setRemoveDuration(120);
        ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(true);
    }


    /**
     * 设置快速动画效果
     *
     * @param recyclerView
     */
    public static void setItemAnimatorInstant(RecyclerView recyclerView) {
        if (recyclerView == null) {
            return;
        }
        RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
        if (itemAnimator == null) {
            return;
        }
        // All durations drop to 0 and change animations are turned off, so notifyItemChanged
        // rebinds the item in place without a crossfade.
        itemAnimator.setAddDuration(0);
        itemAnimator.setChangeDuration(0);
        itemAnimator.setMoveDuration(0);
        itemAnimator.setRemoveDuration(0);
        ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
    }

    /**
     * 设定图片
     *
     * @param mImageView
     * @param mContext
     * @param res_id
     */
    public static void setImageResource(ImageView mImageView, Context mContext, int res_id) {
        // Loads through the context's Resources; an unknown id throws Resources.NotFoundException.
        mImageView.setImageDrawable(mContext.getResources().getDrawable(res_id));
    }

    /**
     * 设置圆角背景
     */
    public static void setRightRoundedBackground(View view, int borderSize, float radius,
                                                 String borderColor, String fillColor) {
        // Corner radii come in (x, y) pairs for top-left, top-right, bottom-right and bottom-left.
        // Here top-left is (0, radius), which with zero x stays square, so only the right corners
        // round. radius is used as pixels directly, while borderSize still passes through dpToPx.
        GradientDrawable gradientDrawable = createGradientDrawable(borderSize, 0, borderColor, fillColor);
        // setCornerRadii takes over from the single radius of 0 given to createGradientDrawable.
        gradientDrawable.setCornerRadii(new float[]{0, radius, radius, radius, radius, radius, 0, 0});
        view.setBackground(gradientDrawable);
    }

    /**
     * 设置圆角背景
     */
    public static void setLeftRoundedBackground(View view, int borderSize, float radius,
                                                String borderColor, String fillColor) {
        GradientDrawable gradientDrawable = createGradientDrawable(borderSize, 0, borderColor, fillColor);
        // Rounds top-left and bottom-left; the right corners are square.
        gradientDrawable.setCornerRadii(new float[]{radius, radius, 0, 0, 0, 0, radius, radius});
        view.setBackground(gradientDrawable);
    }

    /**
     * 设置圆角背景
     */
    public static void setCornerRadiiBackground(View view, int borderSize, float[] radii,
                                                String borderColor, String fillColor) {
        GradientDrawable gradientDrawable = createGradientDrawable(borderSize, 0, borderColor, fillColor);
        // radii needs eight pixel values in the order described for setRightRoundedBackground.
        gradientDrawable.setCornerRadii(radii);
        view.setBackground(gradientDrawable);
    }

    /**
     * 设置渐变背
     */
    public static void setGradientBackground(View view, int px_borderSize, int px_radius,
                                             String borderColor, String[] colors) {
        // Unlike the helpers built on createGradientDrawable, sizes here are raw pixels and a bad
        // color string throws IllegalArgumentException. A null borderColor leaves the stroke color
        // 0, which is transparent.
        int borderColorValue = 0;
        if (borderColor != null) {
            borderColorValue = Color.parseColor(borderColor);
        }
        // colors must be non-null. With LEFT_RIGHT the first entry sits at the left edge, so
        // {#FFFFFF, #000000} fades from white to black left to right.
        int[] colorsValue = new int[colors.length];
        for (int i = 0; i < colors.length; i++) {
            colorsValue[i] = Color.parseColor(colors[i]);
        }
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColors(colorsValue);
        gradientDrawable.setCornerRadius(px_radius);
        gradientDrawable.setStroke(px_borderSize, borderColorValue);
        gradientDrawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
        view.setBackground(gradientDrawable);
    }

    /**
     * 设置背景（边框颜色不为空）
     *
     * @param px_strokeWidth   边框宽度
     * @param px_cornerRadius  倒角半径
     * @param strokeBackground 边框背景
     */
    public static void setGradientBackgroundPx(View view, int px_strokeWidth, int px_cornerRadius, String strokeBackground, String fillBackground) {
        // Despite the px names, both sizes pass through dpToPx in createGradientDrawable. A null
        // view is ignored after the drawable is built.
        GradientDrawable drawable = createGradientDrawable(px_strokeWidth, px_cornerRadius, strokeBackground, fillBackground);
        if (view != null) {
            view.setBackground(drawable);
        }
    }

    /**
     * 创建背景
     *
     * @param px_strokeWidth
     * @param px_cornerRadius
     * @param strokeBackground
     * @param fillBackground   不填即透明
     */
    public static GradientDrawable createGradientDrawable(int px_strokeWidth, int px_cornerRadius, String strokeBackground, String fillBackground) {
        // 创建默认背景
        int mStrokeBackgroundValue = 0;
        int mFillBackgroundValue = 0;
        // Empty or unparsable color strings leave the value 0, fully transparent, instead of
        // throwing. So fill #FF0000 with stroke null gives a red shape with an invisible stroke.
        if (!TextUtils.isEmpty(strokeBackground)) {
            try {
                mStrokeBackgroundValue = Color.parseColor(strokeBackground);
            } catch (IllegalArgumentException e) {
            }
        }
        if (!TextUtils.isEmpty(fillBackground)) {
            try {
                mFillBackgroundValue = Color.parseColor(fillBackground);
            } catch (IllegalArgumentException e) {
            }
        }

        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(mFillBackgroundValue);
        // dpToPx returns an int, so both sizes are whole pixel counts after conversion.
        drawable.setCornerRadius(dpToPx(px_cornerRadius));
        drawable.setStroke(dpToPx(px_strokeWidth), mStrokeBackgroundValue);
        return drawable;
    }

    /**
     * 取view在window中的矩形大小
     *
     * @param view 要取得的view
     * @return
     */
    public static Rect getWindowRect(View view) {
        // A null view gives an empty rectangle at the origin. Coordinates are relative to the
        // view's window; before layout the width and height are 0, so the rectangle has no size.
        if (view == null) {
            return new Rect(0, 0, 0, 0);
        }
        int[] location = new int[2];
        view.getLocationInWindow(location);
        return new Rect(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
    }

    /**
     * 取view在屏幕中的矩形大小
     *
     * @param view
     * @return
     */
    public static Rect getScreenRect(View view) {
        if (view == null) {
            return new Rect(0, 0, 0, 0);
        }
        int[] location = new int[2];
        // Same as getWindowRect but in screen coordinates, which differ when the window does not
        // start at the screen's top-left corner.
        view.getLocationOnScreen(location);
        return new Rect(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
    }


    /**
     * 取得view的宽度.注意：宽度为FILLP_RARENT或者WRAP_CONTENT时取不到有效值
     *
     * @param view
     * @return
     */
    public static int getViewWidth(View view) {
        // Returns the LayoutParams value, not the measured width: MATCH_PARENT reads as -1 and
        // WRAP_CONTENT as -2.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        return layoutParams.width;
    }

    /**
     * 取得view的高度.注意：高度为FILLP_RARENT或者WRAP_CONTENT时取不到有效值
     *
     * @param view
     * @return
     */
    public static int getViewHeight(View view) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Same rule for height: -1 or -2 for MATCH_PARENT or WRAP_CONTENT.
        return layoutParams.height;
    }

    /**
     * 取得dp的数值
     *
     * @param dp
     * @return
     */
    public static int dpToPx(float dp) {
        // Delegates with the application instance from BaseApplication as context, so it depends
        // on that instance being set. The int result is what the Dp helpers here store.
        return DisplayUtil.dip2px(BaseApplication.getInstance(), dp);
    }

    /**
     * 设定 TextView 的四周图片
     *
     * @param textView
     * @param drawableResId_left
     * @param drawableResId_top
     * @param drawableResId_right
     * @param drawableResId_bottom
     */
    public static void setCompoundDrawableResources(Context context, TextView textView, int drawableResId_left, int drawableResId_top, int drawableResId_right, int drawableResId_bottom) {

        // A 0 id yields null, leaving that side empty. setCompoundDrawables draws each drawable
        // within its own bounds, which loadDrawable sets.
        Drawable d_left = loadDrawable(context, drawableResId_left);
        Drawable d_top = loadDrawable(context, drawableResId_top);
        Drawable d_right = loadDrawable(context, drawableResId_right);
        Drawable d_bottom = loadDrawable(context, drawableResId_bottom);

        textView.setCompoundDrawables(d_left, d_top, d_right, d_bottom);
    }


    /**
     * 加载 图片
     *
     * @param drawableResId
     */
    public static Drawable loadDrawable(Context context, int drawableResId) {
        if (drawableResId == 0) {
            return null;
        }
        // Bounds are set to the minimum size because setCompoundDrawables, unlike
        // setCompoundDrawablesWithIntrinsicBounds, uses bounds as given; a drawable with empty
        // bounds would not show.
        Drawable leftDrawable = ResourcesCompat.getDrawable(context.getResources(), drawableResId, null);
        if (leftDrawable != null) {
            leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
        }
        return leftDrawable;
    }

    /**
     * 设定背景图
     *
     * @param view
     * @param drawableResId
     */
    public static void setBackgroundResource(Context context, View view, int drawableResId) {
        // The id must resolve; a 0 or unknown id throws before the background is set.
        Drawable mBgDrawable = ResourcesCompat.getDrawable(context.getResources(), drawableResId, null);
        mBgDrawable.setBounds(0, 0, mBgDrawable.getMinimumWidth(), mBgDrawable.getMinimumHeight());
        view.setBackground(mBgDrawable);
    }

    /**
     * 设定 左侧图标，资源为0时移除
     *
     * @param context
     * @param txtView
     * @param drawableResId
     */
    public static void setLeftDrawableOrClear(TextView txtView, Context context, int drawableResId) {
        // 0 clears the left icon instead of loading one. setCompoundDrawables replaces all four
        // sides, so any top, right or bottom icon is removed too.
        if (drawableResId != 0) {
            Drawable drawable = ResourcesCompat.getDrawable(context.getResources(), drawableResId, null);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            txtView.setCompoundDrawables(drawable, null, null, null);
        } else {
            ViewUtil.clearLeftDrawable(txtView);
        }
    }

    /**
     * 设定 左侧的图标
     *
     * @param context
     * @param txtView
     * @param drawableResId
     */
    public static void setLeftDrawable(Context context, TextView txtView, int drawableResId) {
        // Replaces all four compound drawables: top, right and bottom become null.
        Drawable mDrawable = ResourcesCompat.getDrawable(context.getResources(), drawableResId, null);
        mDrawable.setBounds(0, 0, mDrawable.getMinimumWidth(), mDrawable.getMinimumHeight());
        txtView.setCompoundDrawables(mDrawable, null, null, null);
    }

    /**
     * 设定 右侧的图标
     *
     * @param context
     * @param txtView
     * @param drawableResId
     */
    public static void setRightDrawable(Context context, TextView txtView, int drawableResId) {
        // As with setLeftDrawable, the other three sides are cleared.
        Drawable mDrawable = ResourcesCompat.getDrawable(context.getResources(), drawableResId, null);
        mDrawable.setBounds(0, 0, mDrawable.getMinimumWidth(), mDrawable.getMinimumHeight());
        txtView.setCompoundDrawables(null, null, mDrawable, null);
    }

    /**
     * 设定 上侧的图标
     *
     * @param context
     * @param txtView
     * @param drawableResId
     */
    public static void setTopDrawable(Context context, TextView txtView, int drawableResId) {
        Drawable mDrawable = ResourcesCompat.getDrawable(context.getResources(), drawableResId, null);
        mDrawable.setBounds(0, 0, mDrawable.getMinimumWidth(), mDrawable.getMinimumHeight());
        txtView.setCompoundDrawables(null, mDrawable, null, null);
    }

    /**
     * 移除左侧的图标
     *
     * @param txtView
     */
    public static void clearLeftDrawable(TextView txtView) {
        // An empty BitmapDrawable with zero bounds takes the left slot, so no icon or space shows
        // there. The other three sides become null.
        Drawable mDrawable = new BitmapDrawable();
        mDrawable.setBounds(0, 0, 0, 0);
        txtView.setCompoundDrawables(mDrawable, null, null, null);
    }

    /**
     * 移除右侧的图标
     *
     * @param txtView
     */
    public static void clearRightDrawable(TextView txtView) {
        // Same as clearLeftDrawable, for the right side.
        Drawable mDrawable = new BitmapDrawable();
        mDrawable.setBounds(0, 0, 0, 0);
        txtView.setCompoundDrawables(null, null, mDrawable, null);
    }
    /**
     * 移除四周图标
     *
     * @param txtView
     */
    public static void clearDrawables(TextView txtView) {
        // One zero-size drawable instance fills all four slots.
        Drawable mDrawable = new BitmapDrawable();
        mDrawable.setBounds(0, 0, 0, 0);
        txtView.setCompoundDrawables(mDrawable, mDrawable, mDrawable, mDrawable);
    }

    /**
     * 设置 View 的内边距 dp
     *
     * @param view
     * @param px_image_left
     * @param px_image_top
     * @param px_image_right
     * @param px_image_bottom
     */
    public static void setPaddingDp(View view, int px_image_left, int px_image_top, int px_image_right, int px_image_bottom) {
        // Despite the px names, every value is converted through dpToPx, 0 included, before
        // setPadding.
        px_image_left = dpToPx(px_image_left);
        px_image_top = dpToPx(px_image_top);
        px_image_right = dpToPx(px_image_right);
        px_image_bottom = dpToPx(px_image_bottom);
        view.setPadding(px_image_left, px_image_top, px_image_right, px_image_bottom);
    }

    /**
     * 设置视图控件之间的外间距
     *
     * @param view
     * @param px_left
     * @param px_top
     * @param px_right
     * @param px_bottom
     */
    public static void setMarginsDp(View view, int px_left, int px_top, int px_right, int px_bottom) {
        // Values are converted before setMargins, which then skips any result below zero.
        // setMarginsDpValues does the same with dp-named parameters.
        px_left = dpToPx(px_left);
        px_top = dpToPx(px_top);
        px_right = dpToPx(px_right);
        px_bottom = dpToPx(px_bottom);
        setMargins(view, px_left, px_top, px_right, px_bottom);
    }

    /**
     * 设置视图控件之间的外间距
     *
     * @param view
     * @param dp_left
     * @param dp_top
     * @param dp_right
     * @param dp_bottom
     */
    public static void setMarginsDpValues(View view, int dp_left, int dp_top, int dp_right, int dp_bottom) {
        int px_left = dpToPx(dp_left);
        int px_top = dpToPx(dp_top);
        int px_right = dpToPx(dp_right);
        int px_bottom = dpToPx(dp_bottom);
        setMargins(view, px_left, px_top, px_right, px_bottom);
    }

    /**
     * 设置宽度
     *
     * @param view
     * @param dp_width
     * @param dp_height
     */
    public static void setViewSizeDp(View view, int dp_width, int dp_height) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // The sign is checked before conversion, so -1 leaves that dimension unchanged, and
        // MATCH_PARENT or WRAP_CONTENT cannot be requested.
        if (dp_width >= 0) {
            dp_width = dpToPx(dp_width);
            layoutParams.width = (int) dp_width;
        }
        if (dp_height >= 0) {
            dp_height = dpToPx(dp_height);
            layoutParams.height = (int) dp_height;
        }
        view.setLayoutParams(layoutParams);
    }

    /**
     * 设定 View 高度 dp
     *
     * @param view
     * @param mHeight
     */
    public static void setViewHeightDpInt(View view, int mHeight) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // No sign check here: every value, negatives included, is converted and applied.
        mHeight = dpToPx(mHeight);
        layoutParams.height = (int) mHeight;
        view.setLayoutParams(layoutParams);
    }




    /**
     * 设定 View 高度 dp
     *
     * @param view
     * @param mHeight
     */
    public static void setViewHeightDp(View view, float mHeight) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Takes float dp, so values like 0.5 are accepted; the converted height is an int from
        // dpToPx.
        mHeight = dpToPx(mHeight);
        layoutParams.height = (int) mHeight;
        view.setLayoutParams(layoutParams);
    }



}
