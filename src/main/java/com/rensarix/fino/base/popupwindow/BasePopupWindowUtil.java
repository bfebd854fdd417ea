/*
 * Shows a PopupWindow that fades the host activity window while it is open. Every show override
 * (the three showAsDropDown forms and showAtLocation) starts a 360 ms animator taking the window
 * alpha from 1 to fadeAlpha, and dismiss starts a 320 ms animator back to 1. showButtonsAt and
 * showItemsAt build a vertical list of rows from ButtonTypeInfo or NameTypeItem, send row clicks
 * to an OnClickType callback and then dismiss, and place the popup above or below the anchor.
 * setBackgroundDrawable, setOutsideTouchable and setContentView cooperate: the stored background
 * is applied only while outside touches are enabled, and content views are measured on the way in.
 * The context must be an Activity because setWindowAlpha casts it.
 */
package com.rensarix.fino.base.popupwindow;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.rensarix.fino.base.R;
import com.rensarix.fino.base.model.ButtonTypeInfo;
import com.rensarix.fino.base.utils.DisplayUtil;
import com.rensarix.fino.base.utils.ViewUtil;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.MethodInfo;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

import java.util.List;

@Instrumented
public class BasePopupWindowUtil extends PopupWindow {
    private Context context;
    private Drawable background;
    /**
     * Window alpha at the end of the show animation and at the start of the dismiss animation.
     */
    private float fadeAlpha = 0.99f;

    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
        createShowAnimator().start();
    }

    public interface OnClickType<T> {
        /**
         * 当 PopupWindow 条目被选择时中回调
         *
         * @param type
         */
        void onSelected(T type);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        super.showAsDropDown(anchor, xoff, yoff);
        createShowAnimator().start();
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        super.showAsDropDown(anchor, xoff, yoff, gravity);
        createShowAnimator().start();
    }

    public BasePopupWindowUtil(Context aContext) {
        context = aContext;
        initDefaults();
    }

    /**
     * The view is made focusable so it can receive key events. Back dismisses and is consumed,
     * while Home and every other key are passed on.
     */
    private void bindKeyListener(View aView) {
        if (aView != null) {
            aView.setFocusable(true);
            aView.setFocusableInTouchMode(true);
            aView.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {

                    switch (keyCode) {
                        case KeyEvent.KEYCODE_BACK:
                            dismiss();
                            return true;
                        case KeyEvent.KEYCODE_HOME:
                            return false;
                        default:
                            break;
                    }
                    return false;
                }
            });
        }
    }

    private ValueAnimator createDismissAnimator() {
        // Animates from fadeAlpha back to 1.0 so the activity window returns to full opacity.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(fadeAlpha, 1.0f);

        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float alpha = (Float) animation.getAnimatedValue();
                setWindowAlpha(alpha);
            }
        });

        valueAnimator.setDuration(320);

        return valueAnimator;
    }

    private ValueAnimator createShowAnimator() {
        // Animates from 1.0 down to fadeAlpha, applying each frame through setWindowAlpha.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(1.0f, fadeAlpha);

        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float alpha = (Float) animation.getAnimatedValue();
                setWindowAlpha(alpha);
            }
        });

        valueAnimator.setDuration(360);

        return valueAnimator;
    }

    private void initDefaults() {
        setAnimationStyle(android.R.style.Animation_Dialog);

        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Goes through the override below, which, with no background stored yet, creates a
        // transparent ColorDrawable and applies it.
        setOutsideTouchable(true);
        setFocusable(true);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The window is dismissed first, and the animator then restores the activity alpha
        // afterwards.
        createDismissAnimator().start();
    }

    public Context getContext() {
        return context;
    }

    /**
     * 显示相应的按钮
     *
     * @param view        显示的弹出筐的位置 anchor
     * @param list        需要显示的按钮列表
     * @param onClickType 点击事件的接口回调
     */
    public void showButtonsAt(View view, List<ButtonTypeInfo> list, final OnClickType onClickType) {
        View inflate = XMLParseInstrumentation.inflate(LayoutInflater.from(context), R.layout.pop_window, null, false);
        LinearLayout root_View = inflate.findViewById(R.id.pop_window_layout);
        for (int i = 0; i < list.size(); i++) {
            final ButtonTypeInfo info = list.get(i);
            View itemView = XMLParseInstrumentation.inflate(context, R.layout.pop_window_item, null);
            TextView tv_name = itemView.findViewById(R.id.tv_name);
            int textIcon = info.getButtonType().getTextIcon();
            // An icon of 0 means no left drawable is set.
            if (textIcon != 0) {
                ViewUtil.setLeftDrawable(context, tv_name, info.getButtonType().getTextIcon());
            }
            View view_line = itemView.findViewById(R.id.view_line);
            // Only the last row hides its divider. With 3 items, rows 0 and 1 show a line and row
            // 2 does not.
            view_line.setVisibility(i == list.size() - 1 ? View.GONE : View.VISIBLE);
            String txt = info.getButtonType().getTxt();
            if (txt != null) {
                tv_name.setText(txt);
            }
            root_View.addView(itemView);
            // With a null callback the rows get no click listener, so tapping them neither reports
            // a selection nor dismisses.
            if (onClickType != null) {
                itemView.setOnClickListener(v -> {
                    onButtonClicked(info, onClickType, v);
                    dismiss();
                });
            }
        }
        // The overridden setContentView measures the view, which is why getMeasuredHeight below
        // already holds a real value before showing.
        setContentView(inflate);
        //测量宽度
        int anchorWidth = view.getMeasuredWidth();
        int popupHeight = inflate.getMeasuredHeight();
        //测量位置
        int[] paths = new int[2];
        view.getLocationOnScreen(paths); //得到界面的位置数组
        // Centres the popup on the anchor and shifts it left by 25dp. For example, an anchor at x
        // 100 with width 200, and 25dp converting to 50 px, gives 100 + 100 - 50 = 150.
        int x = paths[0] + anchorWidth / 2 - DisplayUtil.dp2px(context, 25f);
        // Puts the popup's bottom edge on the anchor's top. An anchor top of 800 and a popup
        // height of 300 give y = 500.
        int y = paths[1] - popupHeight;
        showAtLocation(view, Gravity.NO_GRAVITY, x, y);
    }

    /**
     * 用于显示有name跳转的弹窗
     *
     * @param view        显示的弹出筐的位置 anchor
     * @param list        需要显示的条目列表
     * @param onClickType 点击事件的接口回调
     */
    public void showItemsAt(int bg, View view, List<NameTypeItem> list, final OnClickType onClickType) {
        View inflate = XMLParseInstrumentation.inflate(LayoutInflater.from(context), R.layout.pop_window, null, false);
        LinearLayout root_View = inflate.findViewById(R.id.pop_window_layout);
        // A bg of 0 keeps the background defined in the layout.
        if (bg != 0) {
            root_View.setBackgroundResource(bg);
        }
        for (int i = 0; i < list.size(); i++) {
            final NameTypeItem info = list.get(i);
            View itemView = XMLParseInstrumentation.inflate(context, R.layout.pop_window_item, null);
            TextView tv_name = itemView.findViewById(R.id.tv_name);
            int textIcon = info.getIcon();
            if (textIcon != 0) {
                ViewUtil.setLeftDrawable(context, tv_name, info.getIcon());
            }
            View view_line = itemView.findViewById(R.id.view_line);
            view_line.setVisibility(i == list.size() - 1 ? View.GONE : View.VISIBLE);
            String txt = info.getText();
            if (txt != null) {
                tv_name.setText(txt);
            }
            root_View.addView(itemView);
            if (onClickType != null) {
                itemView.setOnClickListener(v -> {
                    onItemClicked(info, onClickType, v);
                    dismiss();
                });
            }
        }
        setContentView(inflate);
        //测量宽度
        int anchorWidth = view.getMeasuredWidth();
        int popupHeight = inflate.getMeasuredHeight();
        //测量位置
        int[] paths = new int[2];
        view.getLocationOnScreen(paths); //得到界面的位置数组
        int x = paths[0] + anchorWidth / 2 - DisplayUtil.dp2px(context, 25f);
        // Unlike showButtonsAt, this places the popup's top edge at the anchor's bottom, so the
        // list opens below it.
        int y = paths[1] + view.getMeasuredHeight();
        showAtLocation(view, Gravity.NO_GRAVITY, x, y);
    }

    @Override
    public void setBackgroundDrawable(Drawable background) {
        // Only stores the drawable. Re-applying the current outside-touchable flag decides whether
        // it is passed to the superclass or replaced by null.
        this.background = background;
        setOutsideTouchable(isOutsideTouchable());
    }

    @Override
    public void setContentView(View aView) {
        if (aView != null) {
            // measure(0, 0) uses an UNSPECIFIED spec, giving the content's natural size for the
            // positioning math. A null view is ignored entirely, so no key listener is bound.
            aView.measure(0, 0);
            super.setContentView(aView);
            bindKeyListener(aView);
        }
    }

    @Override
    public void setOutsideTouchable(boolean touchable) {
        super.setOutsideTouchable(touchable);
        if (touchable) {
            if (background == null) {
                background = new ColorDrawable(Color.TRANSPARENT);
            }
            super.setBackgroundDrawable(background);
        } else {
            super.setBackgroundDrawable(null);
        }
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        createShowAnimator().start();
    }

    private static void onButtonClicked(ButtonTypeInfo info, OnClickType onClickType, View view) {
        MethodInfo.onClickEventEnter(view, BasePopupWindowUtil.class);
        // The callback receives the button type object itself, and only when its type is non-null.
        if (info.getButtonType().getType() != null) {
            onClickType.onSelected(info.getButtonType());
        }
        MethodInfo.onClickEventEnd();
    }

    private static void onItemClicked(NameTypeItem info, OnClickType onClickType, View view) {
        MethodInfo.onClickEventEnter(view, BasePopupWindowUtil.class);
        if (info.getValue() != null) {
            // Items with a null value are skipped, so only rows with a value report a selection.
            onClickType.onSelected(info.value);
        }
        MethodInfo.onClickEventEnd();
    }

    private void setWindowAlpha(float progress) {
        // Alpha is written to the host Activity's window attributes; the cast fails if the context
        // is not an Activity.
        WindowManager.LayoutParams lp = ((Activity) this.getContext()).
                getWindow().getAttributes();
        lp.alpha = progress;
        ((Activity) this.getContext()).getWindow().setAttributes(lp);
    }

    /**
     * Row model for showItemsAt: text is displayed, value is passed to onSelected, and icon stays
     * 0 (no drawable) unless setIcon is called.
     */
    public static class NameTypeItem {
        String text;
        String value;
        int icon;

        public NameTypeItem(String text, String value) {
            this.text = text;
            this.value = value;
        }

        public int getIcon() {
            return icon;
        }

        public String getText() {
            return text;
        }

        public String getValue() {
            return value;
        }

        public void setIcon(int icon) {
            this.icon = icon;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
