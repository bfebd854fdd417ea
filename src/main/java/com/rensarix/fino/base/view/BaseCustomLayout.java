/*
 * Reusable row that inflates a shared binding into itself and styles it from the CustomView
 * attributes. The binding holds a title, content text, required marker and divider line. Both
 * constructors go through initAttributes, which reads each attribute once, recycles the TypedArray
 * and pushes the values into the views. After that, the public methods read or change those bound
 * views, or hold the date title and dialog listener for callers. getTextContent returns the
 * content view's tag, not its visible text, so callers must store the value there.
 */
package com.rensarix.fino.base.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.rensarix.fino.base.R;
import com.rensarix.fino.base.databinding.CommonCustomLayoutBinding;
import com.rensarix.fino.base.utils.ViewUtil;

/**
 * com.rensarix.fino.base.view
 * 公共控件（标题+内容+编辑）
 */
public class BaseCustomLayout extends LinearLayout {

    public Context context;
    /**
     * Created in initAttributes during construction; all view getters and setters read through it.
     */
    protected CommonCustomLayoutBinding binding;

    /**
     * Held in pixels; the defaults are converted from sp before being stored.
     */
    private int titleFontSize;
    protected String titleText;
    private int titleColor;
    private int contentFontSize;
    private String contentText;
    private String contentHint;
    private int contentColor;
    private String dateTitle;//日期控件标题
    /**
     * Read only at construction to set the marker's first visibility; setRequiredVisible changes
     * the view but not this field.
     */
    private boolean required;//是否必填
    /**
     * Stored for callers or subclasses; nothing in this class invokes it.
     */
    public OnDialogLinstener dialogListener;

    public BaseCustomLayout(Context context) {
        super(context);
        this.context = context;
        initAttributes(context, null);
    }

    public BaseCustomLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initAttributes(context, attrs);
    }

    /**
     * Both constructors call this; the one-argument constructor passes null attrs, so every
     * attribute takes its default.
     */
    private void initAttributes(Context context, @Nullable AttributeSet attrs) {
        // Passing true adds the inflated row as this layout's child, so the binding fields exist
        // before the attributes are applied below.
        binding = CommonCustomLayoutBinding.inflate(LayoutInflater.from(context), this, true);
        // With null attrs, as from the one-argument constructor, every lookup falls back to its
        // default.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomView);
        // The 14sp default becomes pixels with the display's font scaling, and the cast truncates:
        // a scaled density of 2.75 gives 38.5, stored as 38.
        titleFontSize = (int) a.getDimension(R.styleable.CustomView_title_font, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
        titleText = a.getString(R.styleable.CustomView_title_text);
        titleColor = a.getColor(R.styleable.CustomView_title_color, getResources().getColor(R.color.txt_color_main));

        contentFontSize = (int) a.getDimension(R.styleable.CustomView_content_font, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
        contentText = a.getString(R.styleable.CustomView_content_text);
        contentHint = a.getString(R.styleable.CustomView_content_hint);
        contentColor = a.getColor(R.styleable.CustomView_content_color, getResources().getColor(R.color.txt_color_main));
        required = a.getBoolean(R.styleable.CustomView_required, false);
        // Only stored for getDateTitle; no view shows it.
        dateTitle = a.getString(R.styleable.CustomView_date_title);

        // Recycled after the last read; the array must not be read after this.
        a.recycle();

        binding.commonTvTitle.setText(titleText);
        // Set as raw pixels because the fields already hold pixel values; using SP here would
        // scale them twice.
        binding.commonTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleFontSize);
        binding.commonTvTitle.setTextColor(titleColor);
        binding.commonTvContent.setText(contentText);
        binding.commonTvContent.setHint(contentHint);
        binding.commonTvContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, contentFontSize);
        binding.commonTvContent.setTextColor(contentColor);
        // Starts hidden but still takes up space; setRequiredVisible(false) uses GONE instead,
        // which removes the space.
        binding.inputTvRequired.setVisibility(INVISIBLE);
        if (required) {
            binding.inputTvRequired.setVisibility(VISIBLE);
        }
    }

    public void alignContentRight() {
        binding.commonTvContent.setGravity(Gravity.RIGHT);
    }

    /**
     * 控制右箭头
     */
    public void setRightIconVisible(boolean isShow) {
        // Clears all four compound drawable slots, or fills only the third slot with the arrow.
        if (!isShow) {
            ViewUtil.setCompoundDrawableResources(getContext(), binding.commonTvContent, 0, 0, 0, 0);
        } else {
            ViewUtil.setCompoundDrawableResources(getContext(), binding.commonTvContent, 0, 0, R.mipmap.icon_more_right, 0);
        }
    }

    public void setRequiredVisible(boolean requiredVisible) {
        binding.inputTvRequired.setVisibility(requiredVisible ? VISIBLE : GONE);
    }

    public void setLineVisible(boolean lineVisible) {
        binding.lineView.setVisibility(lineVisible ? VISIBLE : GONE);
    }

    /**
     * Returns the content container from the binding, not the content text view; getRightTextView
     * returns that.
     */
    public View getCotentView() {
        return binding.lyContent;
    }

    public String getDateTitle() {
        return dateTitle;
    }

    public TextView getRequiredTextView() {
        return binding.inputTvRequired;
    }

    public TextView getRightTextView() {
        return binding.commonTvContent;
    }

    /**
     * Reads the tag, not the displayed text, so it returns null until a caller sets a tag, even
     * while text is shown; setText leaves the tag unchanged.
     */
    public String getTextContent() {
        if (binding.commonTvContent.getTag() != null) {
            return binding.commonTvContent.getTag().toString();
        }
        return null;
    }

    public TextView getTitleTextView() {
        return binding.commonTvTitle;
    }

    public void setDateTitle(String dateTitle) {
        this.dateTitle = dateTitle;
    }

    /**
     * Takes a color resource id, not a color value, and resolves it through the resources;
     * setRightTextColor works the same way.
     */
    public void setLeftTextColor(int color) {
        binding.commonTvTitle.setTextColor(getResources().getColor(color));
    }

    public void setOnDialogLinstener(OnDialogLinstener dialogListener) {
        this.dialogListener = dialogListener;
    }

    public void setRightTextColor(int color) {
        binding.commonTvContent.setTextColor(getResources().getColor(color));
    }

    public void setText(String text) {
        binding.commonTvContent.setText(text);
    }

    /**
     * Single-method callback whose implementers receive one string result.
     */
    public interface OnDialogLinstener {
        void onResult(String value);
    }

}
