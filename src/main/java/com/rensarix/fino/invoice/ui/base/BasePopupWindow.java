/*
 * Popup window that dims its host activity while shown and builds a vertical menu of tappable rows
 * placed just above an anchor view. Each show override starts an animator that lowers the activity
 * window's alpha from 1 to dimAlpha, and dismiss runs the reverse animator back to 1, both through
 * setWindowAlpha. The two menu builders inflate one row per entry, hide the divider on the last
 * row, and make each row call the listener and then dismiss. setContentView measures the content
 * first so its height can be used for placement, and setOutsideTouchable keeps a background in
 * place whenever outside touches are on.
 */
package com.rensarix.fino.invoice.ui.base;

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
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.rensarix.fino.base.utils.DisplayUtil;
import com.rensarix.fino.base.utils.ViewUtil;
import com.rensarix.fino.invoice.R;
import com.rensarix.fino.invoice.model.ButtonType;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

import java.util.List;

@Instrumented
public class BasePopupWindow extends PopupWindow {
    /**
     * Drawable kept aside so it can be applied or removed whenever outside touchability changes;
     * it stays null until one is set or outside touches are enabled.
     */
    private Drawable background;
    /**
     * Window alpha while the popup is showing; the show animator goes from 1 to this value and the
     * dismiss animator goes back to 1.
     */
    private float dimAlpha = 0.99f;
    private Context context;

    public BasePopupWindow(Context context) {
        this.context = context;
        initDefaults();
    }

    /**
     * The back key dismisses the popup. The view is made focusable in touch mode so it can receive
     * key events, and other keys return false so they pass through.
     */
    private void setupKeyListener(View contentView) {
        if (contentView != null) {
            contentView.setFocusable(true);
            contentView.setFocusableInTouchMode(true);
            contentView.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_BACK:
                            dismiss();
                            return true;
                    }
                    return false;
                }
            });
        }
    }

    /**
     * Animates the window alpha from dimAlpha back to fully opaque over 320 ms and hands each
     * frame to setWindowAlpha.
     */
    private ValueAnimator createDismissAnimator() {
        ValueAnimator animator = ValueAnimator.ofFloat(dimAlpha, 1f);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float alpha = (float) animation.getAnimatedValue();
                setWindowAlpha(alpha);
            }
        });
        animator.setDuration(320);
        return animator;
    }

    /**
     * Uses the Animation_Dialog style and a content-sized window, and is focusable with outside
     * touches on, so a tap outside or the back key can close it. The setOutsideTouchable call here
     * also installs the transparent default background.
     */
    private void initDefaults() {
        setAnimationStyle(android.R.style.Animation_Dialog);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setFocusable(true);
    }

    /**
     * Calls the listener with the whole ButtonType, and only when its type is non-null.
     */
    private static void onButtonClicked(ButtonType type, OnClickType listener, View v) {
        if (type.getType() != null) {
            listener.onClick(type);
        }
    }

    /**
     * Passes the item's value string to the listener rather than the item itself, and only when
     * that value is non-null.
     */
    private static void onItemClicked(NameTypeItem item, OnClickType listener, View v) {
        if (item.getValue() != null) {
            listener.onClick(item.value);
        }
    }

    /**
     * Writes the alpha into the host window's attributes. getContext() must return an Activity, or
     * the cast throws ClassCastException.
     */
    private void setWindowAlpha(float alpha) {
        Window window = ((Activity) getContext()).getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = alpha;
        window.setAttributes(params);
    }

    /**
     * Animates the window alpha from 1 down to dimAlpha over 360 ms.
     */
    private ValueAnimator createShowAnimator() {
        ValueAnimator animator = ValueAnimator.ofFloat(1f, dimAlpha);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float alpha = (float) animation.getAnimatedValue();
                setWindowAlpha(alpha);
            }
        });
        animator.setDuration(360);
        return animator;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        ValueAnimator animator = createDismissAnimator();
        animator.start();
    }

    public Context getContext() {
        return context;
    }

    /**
     * Builds one pop_window_item row per ButtonType inside pop_window's linear layout and shows
     * the menu above relate. A row whose text icon is 0 gets no icon, and a row with null text
     * keeps the layout's text. With a null listener the rows get no click handler. An empty list
     * still shows the empty container.
     */
    public void showButtonMenu(View relate, List<ButtonType> buttons, OnClickType listener) {
        LayoutInflater mInflater = LayoutInflater.from(context);
        View view = mInflater.inflate(R.layout.pop_window, null, false);
        final LinearLayout mLayout = view.findViewById(R.id.pop_window_layout);
        for (int i = 0; i < buttons.size(); i++) {
            ButtonType button = buttons.get(i);
            View buttonView = XMLParseInstrumentation.inflate(context, R.layout.pop_window_item, null);
            TextView textView = buttonView.findViewById(R.id.tv_name);
            if (button.getTextIcon() != 0) {
                ViewUtil.setTextIcon(context, textView, button.getTextIcon());
            }
            View viewLine = buttonView.findViewById(R.id.view_line);
            // The divider shows under every row except the last: with three buttons, rows 0 and 1
            // show it and row 2 hides it.
            viewLine.setVisibility(i == buttons.size() - 1 ? View.GONE : View.VISIBLE);
            if (button.getTxt() != null) {
                textView.setText(button.getTxt());
            }
            mLayout.addView(buttonView);
            if (listener != null) {
                // A click reports the button and then dismisses the popup, which also starts the
                // fade back to full opacity.
                buttonView.setOnClickListener(v -> {
                    onButtonClicked(button, listener, v);
                    dismiss();
                });
            }
        }

        setContentView(view);

        // The measured height is available here because setContentView already ran measure(0, 0)
        // on the content. relate must already be laid out for its measured width to be meaningful.
        int width = relate.getMeasuredWidth();

        int cHeight = view.getMeasuredHeight();

        int[] location = new int[2];
        relate.getLocationOnScreen(location);
        // With NO_GRAVITY, x and y are the screen position of the popup's top-left corner. x is
        // relate's horizontal center minus 25 dp, and y puts the popup's bottom edge on relate's
        // top edge. For relate at (100, 800), 200 px wide, at density 2 and with a popup 300 px
        // tall: x = 100 + 100 - 50 = 150 and y = 800 - 300 = 500.
        showAtLocation(relate, Gravity.NO_GRAVITY,
                location[0] + width / 2 - DisplayUtil.dp2px(context, 25.0f),
                location[1] - cHeight);
    }

    /**
     * Same layout, dividers and placement as showButtonMenu, but for NameTypeItem entries; a click
     * delivers the item's value string instead of the item.
     */
    public void showItemMenu(View relate, List<NameTypeItem> buttons, OnClickType listener) {
        LayoutInflater mInflater = LayoutInflater.from(context);
        View view = mInflater.inflate(R.layout.pop_window, null, false);
        final LinearLayout mLayout = view.findViewById(R.id.pop_window_layout);
        for (int i = 0; i < buttons.size(); i++) {
            NameTypeItem button = buttons.get(i);
            View buttonView = XMLParseInstrumentation.inflate(context, R.layout.pop_window_item, null);
            TextView textView = buttonView.findViewById(R.id.tv_name);
            if (button.getIcon() != 0) {
                ViewUtil.setTextIcon(context, textView, button.icon);
            }
            View viewLine = buttonView.findViewById(R.id.view_line);
            viewLine.setVisibility(i == buttons.size() - 1 ? View.GONE : View.VISIBLE);
            if (button.getTitle() != null) {
                textView.setText(button.getTitle());
            }
            mLayout.addView(buttonView);
            if (listener != null) {
                buttonView.setOnClickListener(v -> {
                    onItemClicked(button, listener, v);
                    dismiss();
                });
            }
        }

        setContentView(view);

        int width = relate.getMeasuredWidth();

        int cHeight = view.getMeasuredHeight();

        int[] location = new int[2];
        relate.getLocationOnScreen(location);
        showAtLocation(relate, Gravity.NO_GRAVITY,
                location[0] + width / 2 - DisplayUtil.dp2px(context, 25.0f),
                location[1] - cHeight);
    }

    @Override
    public void setBackgroundDrawable(Drawable background) {
        this.background = background;
        setOutsideTouchable(isOutsideTouchable());
    }

    @Override
    public void setContentView(View contentView) {
        if (contentView != null) {
            contentView.measure(0, 0);
            super.setContentView(contentView);
            setupKeyListener(contentView);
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
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
        ValueAnimator animator = createShowAnimator();
        animator.start();
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // Every show variant positions the popup first and then starts the dim animation.
        super.showAtLocation(parent, gravity, x, y);
        ValueAnimator animator = createShowAnimator();
        animator.start();
    }

    @Override
    public void showAsDropDown(View anchor, int xOffSet, int yOffSet) {
        super.showAsDropDown(anchor, xOffSet, yOffSet);
        ValueAnimator animator = createShowAnimator();
        animator.start();
    }

    @Override
    public void showAsDropDown(View anchor, int xOffSet, int yOffSet, int gravity) {
        super.showAsDropDown(anchor, xOffSet, yOffSet, gravity);
        ValueAnimator animator = createShowAnimator();
        animator.start();
    }

    /**
     * Menu entry for showItemMenu: title is the row text, an icon of 0 means no icon, and value is
     * what the click listener receives.
     */
    public static class NameTypeItem {
        String title;
        String value;
        int icon;

        public int getIcon() {
            return icon;
        }

        public String getTitle() {
            return title;
        }

        public String getValue() {
            return value;
        }

        public void setIcon(int icon) {
            this.icon = icon;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * Click callback for the menus: showButtonMenu passes a ButtonType and showItemMenu passes a
     * String, so T depends on which builder is used.
     */
    public interface OnClickType<T> {
        void onClick(T type);
    }
}
