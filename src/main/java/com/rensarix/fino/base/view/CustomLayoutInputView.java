/*
 * A form row that inflates the input layout into itself and fills the title, content, hint and
 * required marker from the CustomView attributes. Reads and writes go straight to the content
 * EditText. getText and getTextContent return its text trimmed, or empty when there is none.
 */
package com.rensarix.fino.base.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.rensarix.fino.base.R;
import com.rensarix.fino.base.databinding.CommonCustomLayoutInputBinding;
import com.rensarix.fino.base.utils.ViewUtil;

/**
 * Form row with a title and an input (common_custom_layout_input); reads the same CustomView
 * attributes as BaseCustomLayout. getTextContent is what was typed.
 */
public class CustomLayoutInputView extends LinearLayout {

    private final CommonCustomLayoutInputBinding binding;

    public CustomLayoutInputView(Context context) {
        this(context, null);
    }

    public CustomLayoutInputView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        binding = CommonCustomLayoutInputBinding.inflate(LayoutInflater.from(context), this, true);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomView);
        binding.commonTvTitle.setText(a.getString(R.styleable.CustomView_title_text));
        binding.commonTvContent.setText(a.getString(R.styleable.CustomView_content_text));
        binding.commonTvContent.setHint(a.getString(R.styleable.CustomView_content_hint));
        boolean required = a.getBoolean(R.styleable.CustomView_required, false);
        // The TypedArray is recycled once every attribute is read, which is why required is held
        // in a local first.
        a.recycle();
        // INVISIBLE here keeps the marker's space, while setRequiredVisible(false) uses GONE,
        // which frees it. The two ways of hiding therefore lay out the title differently.
        binding.inputTvRequired.setVisibility(required ? VISIBLE : INVISIBLE);
    }

    public EditText getContentEditText() {
        return binding.commonTvContent;
    }

    public String getText() {
        return getTextContent();
    }

    public void setText(String text) {
        binding.commonTvContent.setText(text);
    }

    public String getTextContent() {
        return binding.commonTvContent.getText() == null ? "" : binding.commonTvContent.getText().toString().trim();
    }

    /** Makes the input read-only. */
    public void disableInput() {
        // Clearing both focus flags as well as enabled keeps the field from taking focus by key or
        // by touch.
        binding.commonTvContent.setEnabled(false);
        binding.commonTvContent.setFocusable(false);
        binding.commonTvContent.setFocusableInTouchMode(false);
    }

    /** color is a colour resource id. */
    public void setLeftTextColor(int color) {
        // The argument goes through getColor as a resource id. An ARGB value passed here does not
        // resolve and throws Resources.NotFoundException.
        binding.commonTvTitle.setTextColor(getResources().getColor(color));
    }

    /** color is a colour resource id. */
    public void setRightTextColor(int color) {
        // Same as the title colour: a colour resource id, not an ARGB value.
        binding.commonTvContent.setTextColor(getResources().getColor(color));
    }

    public void setRightIconVisible(boolean visible) {
        ViewUtil.setCompoundDrawableResources(getContext(), binding.commonTvContent, 0, 0,
                visible ? R.mipmap.icon_more_right : 0, 0);
    }

    public void setRequiredVisible(boolean visible) {
        binding.inputTvRequired.setVisibility(visible ? VISIBLE : GONE);
    }
}
