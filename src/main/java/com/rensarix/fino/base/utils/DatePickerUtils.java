/*
 * Wraps a TimePickerBuilder. The constructor configures it through Init, with the initial date two
 * days back and the latest selectable date now. Calls run in order: optional builder setters, then
 * build or buildView to create mTimeView as a bottom dialog, then show. A chosen date is passed on
 * to the OnSelectListener set at that point. Builder setters only affect views built afterwards;
 * setCurrentdDate also updates an existing view.
 */
package com.rensarix.fino.base.utils;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.rensarix.baselibrary.NoProguard;
import com.rensarix.fino.base.R;

import java.util.Calendar;
import java.util.Date;

public class DatePickerUtils implements NoProguard {

    private static final String TAG = "DatePickerUtils";
    private TimePickerView mTimeView;
    private TimePickerBuilder mTimeBuilder;
    private OnSelectListener listener;
    private Calendar currentdDate;
    /**
     * 最大显示6项目 例：年，月，日，时，分，秒
     */
    private int MAXITEM = 3;
    private Context mContext;
    private String mDatePattern;

    public DatePickerUtils(Context mContext, int showItem) {
        super();
        currentdDate = Calendar.getInstance();
        this.mContext = mContext;
        MAXITEM = showItem;
        Init();
    }

    /**
     * mDatePattern is still null when the constructor runs this, so getType enables the first
     * MAXITEM columns. Any exception is swallowed and leaves the builder partly set up.
     */
    private void Init() {
        try {
            // 时间选择器
            Calendar startDate = Calendar.getInstance();
            startDate.add(Calendar.DATE, -2);

            // The selection callback reads listener at selection time, so a listener set after
            // Init still receives dates.
            mTimeBuilder = new TimePickerBuilder(mContext, new OnTimeSelectListener() {

                @Override
                public void onTimeSelect(Date date, View v) {
                    if (listener != null) {
                        listener.onTimeSelected(date, v);
                    }
                }
            });

            Calendar calendar = Calendar.getInstance();

            boolean[] type = getType(mDatePattern, MAXITEM);
            mTimeBuilder.setType(type)// 类型
                    .setLabel("年", "月", "", "", "", "")
                    .setDividerColor(mContext.getResources().getColor(R.color.bg_color_line))
                    .setContentTextSize(18)
                    .setDate(startDate)
                    .setRangDate(null, calendar)
                    .setLineSpacingMultiplier(2.0f).setBgColor(mContext.getResources().getColor(R.color.white))
                    .isDialog(true)
                    .setCancelColor(mContext.getResources().getColor(R.color.txt_color_desc))
                    .setSubCalSize(14)
                    .setTitleSize(16)
                    .setSubmitColor(mContext.getResources().getColor(R.color.theme_color))
                    .setTitleText(mContext.getString(R.string.txt_default_time_picker_title))// 标题文字
                    .setTitleBgColor(mContext.getResources().getColor(R.color.white));
        } catch (Exception e) {
        }
    }

    public static DatePickerUtils getBuilder(Context mContext, int showItem) {

        return new DatePickerUtils(mContext, showItem);
    }

    /**
     * Column order is year, month, day, hour, minute, second. The patterns listed pick fixed
     * columns; any other non-empty pattern enables none. An empty pattern enables the first max
     * columns, so max 2 gives year and month. A max above 6 overruns the array and throws.
     */
    public static boolean[] getType(String type, int max) {
        boolean[] yearType = {false, false, false, false, false, false};
        if (!TextUtils.isEmpty(type)) {
            if ("yyyy-MM-dd".equals(type) || "yyyy/MM/dd".equals(type)) {
                yearType = new boolean[]{true, true, true, false, false, false};
            } else if ("HH:mm:ss".equals(type)) {
                yearType = new boolean[]{false, false, false, true, true, true};
            } else if ("HH:mm".equals(type)) {
                yearType = new boolean[]{false, false, false, true, true, false};
            }
        } else {
            for (int i = 0; i < max; i++) {
                yearType[i] = true;
            }
        }
        return yearType;
    }

    /**
     * Anchors the picker full-width at the bottom with a slide animation; it does nothing when the
     * view has no dialog.
     */
    private void initDialog() {
        // 获取dailog
        Dialog mDialog = mTimeView.getDialog();
        if (mDialog != null) {
            // 修改mTimeView的底部位置
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            mTimeView.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim);// 修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);// 改成Bottom,底部显示

            }

        }
    }

    /**
     * Only changes the builder, so it must be called before build or buildView to show.
     */
    public DatePickerUtils setTitleText(String title) {
        if (mTimeBuilder != null) {
            mTimeBuilder.setTitleText(title);
        }

        return this;
    }

    /**
     * Handed to the builder, and also to mTimeView when buildView has already run.
     */
    public DatePickerUtils setCurrentdDate(Calendar currentdDate) {
        this.currentdDate = currentdDate;
        if (mTimeBuilder != null) {
            mTimeBuilder.setDate(currentdDate);
        }
        if (mTimeView != null) {
            mTimeView.setDate(currentdDate);
        }
        return this;
    }

    /**
     * The listener is stored before the view is built; exceptions during the build are swallowed.
     */
    public DatePickerUtils build(OnSelectListener listener) {
        try {
            setOnSelectListener(listener);
            buildView();
        } catch (Exception e) {

        }
        return this;
    }

    /**
     * Each call builds a new view from the builder's current settings.
     */
    public DatePickerUtils buildView() {
        try {
            mTimeView = mTimeBuilder.build();
            initDialog();
        } catch (Exception e) {

        }
        return this;
    }

    public TimePickerBuilder getmTimeBuilder() {
        return mTimeBuilder;
    }

    public DatePickerUtils setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Only changes the builder, so it must be called before the view is built.
     */
    public DatePickerUtils setRangDate(Calendar startDate, Calendar endDate) {
        if (mTimeBuilder != null) {
            mTimeBuilder.setRangDate(startDate, endDate);
        }
        return this;
    }

    /**
     * The view argument is ignored. build or buildView must have succeeded first, or mTimeView is
     * null.
     */
    public void show(View view) {
        mTimeView.show(null);
    }

    public interface OnSelectListener {
        void onTimeSelected(Date date, View v);
    }

}
