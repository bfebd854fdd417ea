/*
 * A form row built on BaseCustomLayout. Its content text shows a date, and its tag holds the same
 * date as an epoch-milliseconds string. setText fills both from either form. The picker opened by
 * tapping the row writes the chosen date back through setText, then notifies the time listener and
 * then the dialog listener with getDate. The picker's column count follows datePattern.
 */
package com.rensarix.fino.base.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.rensarix.fino.base.utils.DatePickerUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Form row whose content is a date picked from a bottom date picker. The text shows the date in
 * datePattern; getDate gives it as epoch milliseconds (a string, empty while unset).
 */
public class CustomLayoutDateDialogView extends BaseCustomLayout {

    private String datePattern = "yyyy-MM-dd";
    private DatePickerUtils.OnSelectListener timeSelectListener;

    public CustomLayoutDateDialogView(Context context) {
        super(context);
    }

    public CustomLayoutDateDialogView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Only this constructor wires the tap. A row made with the one-argument constructor needs
        // init, enableDatePicker or initDatePicker called.
        init();
    }

    /** Opens the picker when the row is tapped. */
    public void init() {
        if (binding != null) {
            binding.lyContent.setOnClickListener(this::showPicker);
        }
    }

    public void enableDatePicker() {
        init();
    }

    public void initDatePicker() {
        init();
    }

    public String getDatePattern() {
        return datePattern;
    }

    public void setDatePattern(String datePattern) {
        this.datePattern = datePattern;
    }

    public void setOnTimeSelectListener(DatePickerUtils.OnSelectListener listener) {
        this.timeSelectListener = listener;
    }

    public void setShowLine(boolean show) {
        setLineVisible(show);
    }

    public void setRequired(boolean required) {
        setRequiredVisible(required);
    }

    public String getDate() {
        Object tag = binding.commonTvContent.getTag();
        return tag == null ? "" : tag.toString();
    }

    public String getText() {
        return binding.commonTvContent.getText().toString();
    }

    /**
     * Takes epoch milliseconds or a date in datePattern; empty clears the row.
     */
    @Override
    public void setText(String text) {
        // Empty or null clears both text and tag, so getDate then returns an empty string.
        if (TextUtils.isEmpty(text)) {
            binding.commonTvContent.setText("");
            binding.commonTvContent.setTag(null);
            return;
        }
        SimpleDateFormat format = new SimpleDateFormat(datePattern, Locale.CHINA);
        // Nine or more digits, such as "1700000000000", are read as epoch milliseconds and shown
        // in datePattern, with the digits kept as the tag. An eight-digit yyyyMMdd date stays
        // below the threshold and takes the parse path.
        if (text.matches("\\d{9,}")) {
            binding.commonTvContent.setText(format.format(new Date(Long.parseLong(text))));
            binding.commonTvContent.setTag(text);
            return;
        }
        // Other text is shown as given. If it does not parse with datePattern, the tag is null and
        // getDate returns empty.
        binding.commonTvContent.setText(text);
        try {
            binding.commonTvContent.setTag(String.valueOf(format.parse(text).getTime()));
        } catch (ParseException e) {
            binding.commonTvContent.setTag(null);
        }
    }

    /**
     * Takes the column count from the finest field in the pattern, checking seconds first.
     * "yyyy-MM-dd HH:mm" has "m" but no "s", giving 5; "yyyy-MM-dd" gives 3; "yyyy-MM" gives 2.
     */
    private int columns() {
        if (datePattern.contains("s")) return 6;
        if (datePattern.contains("m")) return 5;
        if (datePattern.contains("d")) return 3;
        if (datePattern.contains("M")) return 2;
        return 1;
    }

    private void showPicker(View view) {
        String title = getDateTitle();
        DatePickerUtils.getBuilder(getContext(), columns())
                .setTitleText(TextUtils.isEmpty(title) ? "选择" + getTitleTextView().getText() : title)
                .build((date, v) -> {
                    // Going through setText keeps the text and tag in step before either listener
                    // reads getDate.
                    setText(String.valueOf(date.getTime()));
                    if (timeSelectListener != null) {
                        timeSelectListener.onTimeSelected(date, v);
                    }
                    if (dialogListener != null) {
                        dialogListener.onResult(getDate());
                    }
                })
                .show(view);
    }
}
