package com.rensarix.fino.base.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.rensarix.fino.base.databinding.ViewToolbarBinding;

/**
 * The screens' title bar (view_toolbar): back button on the left, title, a right text (which may
 * carry an icon), a right icon, a red dot and a bottom line. Clicks go to the listener; without
 * one the back button finishes the activity unless that was switched off.
 */
public class CustomToolbar extends FrameLayout {

    public interface OnToolbarClickListener {
        void onLeftIconClickListener(View v);

        void onMainTitleClickListener(View v);

        void onRightIconClickListener(View v);

        void onRightTextClickListener(View v);
    }

    private final ViewToolbarBinding binding;
    private OnToolbarClickListener listener;
    private boolean backFinishEnabled = true;

    public CustomToolbar(Context context) {
        this(context, null);
    }

    public CustomToolbar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        binding = ViewToolbarBinding.inflate(LayoutInflater.from(context), this, true);
        binding.tvRedDot.setVisibility(GONE);
        binding.rightText.setVisibility(GONE);
        binding.tvToolbarBack.setOnClickListener(this::onLeftClick);
        binding.toolbarTitle.setOnClickListener(v -> {
            if (listener != null) listener.onMainTitleClickListener(v);
        });
        binding.rightIcon.setOnClickListener(v -> {
            if (listener != null) listener.onRightIconClickListener(v);
        });
        binding.rightText.setOnClickListener(v -> {
            if (listener != null) listener.onRightTextClickListener(v);
        });
    }

    private void onLeftClick(View v) {
        if (listener != null) {
            listener.onLeftIconClickListener(v);
        } else if (backFinishEnabled && getContext() instanceof Activity) {
            ((Activity) getContext()).finish();
        }
    }

    public void setListener(OnToolbarClickListener listener) {
        this.listener = listener;
    }

    /** Replaces the back button's own handling. */
    public void setLeftBackClickListener(View.OnClickListener clickListener) {
        binding.tvToolbarBack.setOnClickListener(clickListener);
    }

    /** The left view's word, where a screen gives it another use than back (the homes' scanner). */
    public void setLeftText(String text) {
        binding.tvToolbarBack.setText(text);
    }

    public void setMainTitle(String title) {
        binding.toolbarTitle.setText(title);
    }

    public TextView getMainTitle() {
        return binding.toolbarTitle;
    }

    public TextView getRightText() {
        return binding.rightText;
    }

    public void setBgColor(int color) {
        binding.layoutToolbar.setBackgroundColor(color);
    }

    public void setMainTitleColor(int color) {
        binding.toolbarTitle.setTextColor(color);
    }

    public void setMainTitleRightColor(int color) {
        binding.rightText.setTextColor(color);
    }

    public void setMainTitleLeftDrawable(@DrawableRes int res) {
        binding.tvToolbarBack.setCompoundDrawablesWithIntrinsicBounds(res, 0, 0, 0);
    }

    /** Shows the right text with the icon before its text. */
    public void setMainTitleRightDrawable(@DrawableRes int res) {
        binding.rightText.setCompoundDrawablesWithIntrinsicBounds(res, 0, 0, 0);
        binding.rightText.setVisibility(VISIBLE);
    }

    public void setMainTitleRightText(String text) {
        binding.rightText.setText(text);
        binding.rightText.setVisibility(VISIBLE);
    }

    /** Shows or hides the unread red dot. */
    public void setMainRedDotCountText(boolean show) {
        binding.tvRedDot.setVisibility(show ? VISIBLE : GONE);
    }

    public void setLineVisible(boolean visible) {
        binding.ivBottomLine.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setBackVisible(boolean visible) {
        binding.tvToolbarBack.setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    /** Whether the back button finishes the activity when no listener is set. */
    public void setBackEnabled(boolean enabled) {
        backFinishEnabled = enabled;
    }

    public void setBackFinishEnabled(boolean enabled) {
        backFinishEnabled = enabled;
    }

    /** The top-right scan icon. */
    public void showScanIcon(boolean visible) {
        binding.rightIcon.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setRightVisible(boolean visible) {
        binding.lyRight.setVisibility(visible ? VISIBLE : GONE);
        binding.rightText.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setRightTextVisible(boolean visible) {
        binding.rightText.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setTitleVisible(boolean visible) {
        binding.toolbarTitle.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setVisible(boolean visible) {
        setVisibility(visible ? VISIBLE : GONE);
    }
}
