// Stand-in for Android-PickerView (com.bigkoo.pickerview), which Maven Central does not serve:
// collects the time picker's settings and builds the TimePickerView.
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

public class TimePickerBuilder {

    private final PickerOptions options;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        options = new PickerOptions(context);
        options.timeSelectListener = listener;
    }

    /** Which wheels show: year, month, day, hours, minutes, seconds. */
    public TimePickerBuilder setType(boolean[] type) {
        options.type = type;
        return this;
    }

    public TimePickerBuilder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
        options.labels = new String[]{year, month, day, hours, mins, seconds};
        return this;
    }

    public TimePickerBuilder setDividerColor(int dividerColor) {
        options.dividerColor = dividerColor;
        return this;
    }

    public TimePickerBuilder setContentTextSize(int textSizeContent) {
        options.contentTextSize = textSizeContent;
        return this;
    }

    /** The date the wheels show first. */
    public TimePickerBuilder setDate(Calendar date) {
        options.date = date;
        return this;
    }

    /** The earliest and latest dates the wheels offer; null keeps that end open. */
    public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        options.startDate = startDate;
        options.endDate = endDate;
        return this;
    }

    public TimePickerBuilder setLineSpacingMultiplier(float lineSpacingMultiplier) {
        options.lineSpacingMultiplier = lineSpacingMultiplier;
        return this;
    }

    public TimePickerBuilder setBgColor(int bgColorWheel) {
        options.bgColor = bgColorWheel;
        return this;
    }

    /** Shown in a dialog at the bottom of the screen instead of inside the decor view. */
    public TimePickerBuilder isDialog(boolean isDialog) {
        options.isDialog = isDialog;
        return this;
    }

    public TimePickerBuilder setCancelColor(int textColorCancel) {
        options.cancelColor = textColorCancel;
        return this;
    }

    public TimePickerBuilder setSubCalSize(int textSizeSubmitCancel) {
        options.subCalSize = textSizeSubmitCancel;
        return this;
    }

    public TimePickerBuilder setTitleSize(int textSizeTitle) {
        options.titleSize = textSizeTitle;
        return this;
    }

    public TimePickerBuilder setSubmitColor(int textColorConfirm) {
        options.submitColor = textColorConfirm;
        return this;
    }

    public TimePickerBuilder setTitleText(String textContentTitle) {
        options.titleText = textContentTitle;
        return this;
    }

    public TimePickerBuilder setTitleBgColor(int bgColorTitle) {
        options.titleBgColor = bgColorTitle;
        return this;
    }

    /** Whether a tap outside the wheels closes the picker. */
    public TimePickerBuilder setOutSideCancelable(boolean cancelable) {
        options.outSideCancelable = cancelable;
        return this;
    }

    /**
     * Uses this layout instead of the built-in one; its WheelViews are found by the ids year,
     * month, day, hour, min and second.
     */
    public TimePickerBuilder setLayoutRes(int res, CustomListener customListener) {
        options.layoutRes = res;
        options.customListener = customListener;
        return this;
    }

    public TimePickerBuilder setTimeSelectChangeListener(OnTimeSelectChangeListener listener) {
        options.timeSelectChangeListener = listener;
        return this;
    }

    /** The view group the picker is added to when it is not a dialog. */
    public TimePickerBuilder setDecorView(ViewGroup decorView) {
        options.decorView = decorView;
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(options);
    }
}
