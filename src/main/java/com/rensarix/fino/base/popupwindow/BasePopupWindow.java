/*
 * Builds a full-screen popup menu for an Activity and dims the activity window while it is shown.
 * The constructor inflates the base layout, then initViews wires the cancel button and outside-tap
 * dismissal, sets the window options and installs the dismiss listener. Callers set an optional
 * title, append rows through addMenuItem or addToContentLayout, and then call showAtCenter, which
 * starts an AnimUtil fade of the activity window alpha from 1 down to dimAmount. On dismiss the
 * listener sets the alpha back to 1 and then calls the onDismissed hook.
 */
package com.rensarix.fino.base.popupwindow;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.rensarix.baselibrary.Logger;
import com.rensarix.fino.base.R;
import com.rensarix.fino.base.utils.AnimUtil;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.MethodInfo;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public class BasePopupWindow extends PopupWindow {
    private static final String TAG = "BasePopupWindow";
    private LinearLayout contentLayout;
    private View contentView;
    /**
     * Window alpha reached at the end of the show fade, so the activity behind stays at 70%
     * opacity.
     */
    private float dimAmount = 0.7f;
    private Activity activity;
    private AnimUtil animUtil;

    public BasePopupWindow(Activity activity) {
        // The layout must be inflated and the activity stored before initViews runs, because
        // initViews looks up children of contentView and reads activity resources.
        contentView = XMLParseInstrumentation.inflate(LayoutInflater.from(activity), R.layout.layout_base_popwindow, null);
        this.activity = activity;
        initViews();
        setContentView(contentView);
    }

    // 开始变暗动画
    private void startDimAnimation(){
        // Any exception from setting up or starting the animation is caught and dropped, so
        // showAtCenter still returns normally with the popup shown.
        try {
            animUtil.setUpdateListener(new AnimUtil.UpdateListener() {
                @Override
                public void onUpdate(float progress) {
                    // Maps progress to alpha linearly: progress 0 gives 1, progress 1 gives
                    // dimAmount, and 0.5 gives 1 - 0.3 * 0.5 = 0.85.
                    setWindowAlpha(1 - (1 - dimAmount) * progress);
                }
            });
            animUtil.startAnimation();
        }catch (Exception e){

        }
    }

    public View addMenuItem(String text, View.OnClickListener onClickListener) {
        View view = XMLParseInstrumentation.inflate(LayoutInflater.from(activity), R.layout.item_pop_normal_item, null);
        view.findViewById(R.id.ll_pop_user_normal_item).setOnClickListener(onClickListener);
        TextView tvItem = (TextView) view.findViewById(R.id.tv_item);
        tvItem.setText(text);
        tvItem.setTextColor(activity.getResources().getColorStateList(R.color.theme_color));
        // The first row added while the title is hidden loses its divider and takes the header
        // card background. The title starts GONE, so setTitle must run before the first
        // addMenuItem for this check to see it.
        if (getContentLayout().getChildCount() <= 0 && contentView.findViewById(R.id.tv_pop_up_title).getVisibility() == View.GONE) {
            view.findViewById(R.id.line).setVisibility(View.GONE);
            view.findViewById(R.id.ll_pop_user_normal_item).setBackgroundResource(R.drawable.bg_card_head_white);
        }
        addToContentLayout(view);
        return view;
    }

    public void addToContentLayout(View view) {
        getContentLayout().addView(view);
    }

    protected void setWindowAlpha(float progress) {
        // Values of zero or below are ignored, so the window is never made fully transparent.
        if (progress <= 0)return;
        Logger.i(TAG, "progress  : " + progress);
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = progress;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);

    }

    public LinearLayout getContentLayout(){
        return contentLayout;
    }

    public LinearLayout getPopLayout(){
        return (LinearLayout) contentView.findViewById(R.id.pop_layout);
    }

    public void initViews() {
        // The animation duration comes from an integer resource, and the 0f and 1f arguments are
        // the range that the update listener maps to window alpha.
        animUtil = new AnimUtil(activity.getResources().getInteger(R.integer.animation_popupwindow_default_duration), 0f, 1f);
        contentView.findViewById(R.id.tv_pop_up_title).setVisibility(View.GONE);
        contentView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, BasePopupWindow.class);
                dismiss();
                MethodInfo.onClickEventEnd();
            }
        });

        // contentLayout is set only here, so getContentLayout and addMenuItem need the constructor
        // to have finished.
        contentLayout = (LinearLayout) contentView.findViewById(R.id.ll_pop_user_normal_content);
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // A release above the top edge of pop_layout dismisses the popup. Returning true
                // consumes every touch on the root, including taps inside the panel.
                int height = contentView.findViewById(R.id.pop_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                return true;
            }
        });

        setAnimationStyle(R.style.Animation_Bottom_window);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setBackgroundDrawable(new BitmapDrawable());
        // Installs the dismiss listener that sets the activity alpha back to 1.
        applyDismissAlpha(activity, dimAmount, 1f);
    }

    /**
     * Subclass hook, called after the window alpha has already been set back.
     */
    protected void onDismissed() {

    }

    protected void applyDismissAlpha(final Activity activity, final float dimAlpha, final float dismissAlpha) {
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                lp.alpha = dismissAlpha;
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                activity.getWindow().setAttributes(lp);
                onDismissed();
            }
        });
    }

    public void setTitle(CharSequence title) {

        // A null or empty title hides the title view instead of showing blank text.
        if (title == null || title.length() <= 0) {
            contentView.findViewById(R.id.tv_pop_up_title).setVisibility(View.GONE);
        } else {
            contentView.findViewById(R.id.tv_pop_up_title).setVisibility(View.VISIBLE);
            ((TextView) contentView.findViewById(R.id.tv_pop_up_title)).setText(title);
        }

    }

    public void showAtCenter(View v) {
        showAtLocation(v, Gravity.CENTER, 0, 0);
        startDimAnimation();
    }
}
