/*
 * Each onTick stores the remaining milliseconds, and updateDisplay splits them into days, hours,
 * minutes, seconds and milliseconds. It then picks a formatter by style and sends the string to
 * the listener; onFinish is forwarded too. Factory methods start from a number of seconds or from
 * an epoch-second target measured against server time. The style and listener can be changed at
 * any time and take effect on the next tick.
 */
package com.rensarix.fino.base.utils;

import android.os.CountDownTimer;

import com.rensarix.baselibrary.Logger;
import com.rensarix.baselibrary.utils.DateUtils;

/**
 * CountDownTimer that turns the remaining milliseconds into a string in one of the STYLE_* formats
 * and passes it to onTick on every tick.
 */
public class CustomCountDownTimer extends CountDownTimer {
    /**
     * Declared long so that accurateDays * MILLIS_PER_DAY in updateDisplay uses long arithmetic.
     */
    public static final long MILLIS_PER_DAY = 60 * 60 * 24 * 1000L;
    public static final int MILLIS_PER_HOUR = 60 * 60 * 1000;
    public static final int MILLIS_PER_MINUTE = 60 * 1000;
    public static final int MILLIS_PER_SECOND = 1000;
    public static final int MILLIS_PER_TENTH_SECOND = 100;
    /**
     * Style codes 1 to 9 are matched in updateDisplay's switch; any other value falls back to the
     * raw millisecond count.
     */
    public static final int STYLE_HOURS_COLON = 7;
    public static final int STYLE_DHMS_CHINESE = 2;
    public static final int STYLE_DHMS_COLON = 1;
    public static final int STYLE_DHM_CHINESE = 3;
    public static final int STYLE_DAYS_COLON = 6;
    public static final int STYLE_HOURS_CHINESE = 4;
    public static final int STYLE_FULL_HUNDREDTHS = 5;
    public static final int STYLE_SECONDS = 8;
    public static final int STYLE_MILLIS = 9;
    public static final String TAG = "CustomCountDownTimer";
    /**
     * Last value passed to onTick, 0 until the first tick.
     */
    private long millisLeft;
    private OnCountDownTimer listener;
    private int style = STYLE_DHMS_COLON;

    public CustomCountDownTimer(long millisInFuture, long countDownInterval, OnCountDownTimer listener) {
        super(millisInFuture, countDownInterval);
        this.listener = listener;
    }


    /**
     * @return 两位数
     */
    private String addZeroTwoDigit(int digit) {
        // Pads to at least two digits: 7 gives "07", 123 stays "123".
        StringBuilder time = new StringBuilder();
        if (digit >= 10) {
            time.append(digit + "");
        } else {
            time.append(0 + "" + digit);
        }
        return time.toString();
    }

    /**
     * 时:分:秒
     */
    private String format(int days, int hour, int minute, int second) {
        // Folds days into hours. 1 day 2h 3m 4s gives "26:03:04"; 2h 3m 4s gives "02:03:04"; under
        // an hour only minutes and seconds show, e.g. "05:09".
        StringBuilder format = new StringBuilder();
        if (days > 0) {
            format.append(addZeroTwoDigit(hour + days * 24));
            format.append(":");
            format.append(addZeroTwoDigit(minute));
            format.append(":");
            format.append(addZeroTwoDigit(second));
        } else if (hour > 0) {
            format.append(addZeroTwoDigit(hour));
            format.append(":");
            format.append(addZeroTwoDigit(minute));
            format.append(":");
            format.append(addZeroTwoDigit(second));
        } else {
            format.append(addZeroTwoDigit(minute));
            format.append(":");
            format.append(addZeroTwoDigit(second));
        }
        return format.toString();
    }

    /**
     * 天时分秒
     */
    private String formatHourMinuteSecond(int days, int hour, int minute, int second) {
        // 1 day 2h 3m 4s gives "1天02时03分04秒". Without days the hour is unpadded, as in "2时03分04秒".
        // Under an hour it shows "03分04秒".
        StringBuilder format = new StringBuilder();
        if (days > 0) {
            format.append(days + "天");
            format.append(addZeroTwoDigit(hour));
            format.append("时");
            format.append(addZeroTwoDigit(minute));
            format.append("分");
            format.append(addZeroTwoDigit(second));
            format.append("秒");
        } else if (hour > 0) {
            format.append(hour + "时");
            format.append(addZeroTwoDigit(minute));
            format.append("分");
            format.append(addZeroTwoDigit(second));
            format.append("秒");
        } else {
            format.append(addZeroTwoDigit(minute));
            format.append("分");
            format.append(addZeroTwoDigit(second));
            format.append("秒");
        }
        return format.toString();
    }

    /**
     * 天时分
     */
    private String formatHourMinute(int days, int hour, int minute) {
        // Seconds are dropped, so 59 seconds left still shows "00分".
        StringBuilder format = new StringBuilder();
        if (days > 0) {
            format.append(days + "天");
            format.append(addZeroTwoDigit(hour));
            format.append("时");
            format.append(addZeroTwoDigit(minute));
            format.append("分");
        } else if (hour > 0) {
            format.append(hour + "时");
            format.append(addZeroTwoDigit(minute));
            format.append("分");
        } else {
            format.append(addZeroTwoDigit(minute));
            format.append("分");
        }
        return format.toString();
    }

    /**
     * 天小时
     */
    private String formatHour(int days, int hour) {
        // Minutes are ignored, so anything under an hour shows "0小时".
        StringBuilder format = new StringBuilder();
        if (days > 0) {
            format.append(days + "天");
            format.append(addZeroTwoDigit(hour));
            format.append("小时");
        } else {
            format.append(hour);
            format.append("小时");
        }
        return format.toString();
    }

    /**
     * @return 总小时:分:秒.十分之一秒
     */
    private String formatHundredths(int days, int hour, int minute, int second, int milliseconds) {
        // milliseconds is 0-999, so /100 gives one tenths digit. 1 day 1h 2m 3s 456ms gives
        // "25:02:03.4".
        StringBuilder format = new StringBuilder();
        int hourTemp = days * 24 + hour;
        format.append(hourTemp > 0 ? addZeroTwoDigit(hourTemp) : "00");
        format.append(":");
        format.append(minute > 0 ? addZeroTwoDigit(minute) : "00");
        format.append(":");
        format.append(second > 0 ? addZeroTwoDigit(second) : "00");
        format.append(".");
        format.append(milliseconds > 0 ? milliseconds / 100 : "0");
        return format.toString();
    }

    /**
     * @return 天 时:分:秒
     */
    private String formatHour_Minute_Second(int days, int hour, int minute, int second) {
        // Days stay separate rather than folded into hours: 1 day 2h 3m 4s gives "1天02:03:04";
        // under a day the prefix is empty.
        StringBuilder format = new StringBuilder();
        format.append(days > 0 ? days + "天" : "");
        format.append(hour > 0 ? addZeroTwoDigit(hour) : "00");
        format.append(":");
        format.append(minute > 0 ? addZeroTwoDigit(minute) : "00");
        format.append(":");
        format.append(second > 0 ? addZeroTwoDigit(second) : "00");
        return format.toString();
    }

    /**
     * @return 总小时:分:秒
     */
    private String formatTotalHourMinuteSecond(int days, int hour, int minute, int second) {
        // Always three fields with days folded into hours: 5m 9s gives "00:05:09".
        StringBuilder format = new StringBuilder();
        int hourTemp = days * 24 + hour;
        format.append(hourTemp > 0 ? addZeroTwoDigit(hourTemp) : "00");
        format.append(":");
        format.append(minute > 0 ? addZeroTwoDigit(minute) : "00");
        format.append(":");
        format.append(second > 0 ? addZeroTwoDigit(second) : "00");
        return format.toString();
    }


    /**
     * Ticks once per second.
     */
    public static CustomCountDownTimer ofSeconds(int seconds, OnCountDownTimer listener) {
        return new CustomCountDownTimer(seconds * 1000, MILLIS_PER_SECOND, listener);
    }

    /**
     * to is in epoch seconds. The remaining time is (to minus server seconds) * 1000, and the
     * formatted date is only logged. A past target gives a non-positive duration, and
     * CountDownTimer then calls onFinish as soon as it is started.
     */
    public static CustomCountDownTimer ofTimestampInterval(long to, long interval, OnCountDownTimer listener) {
        String time = DateUtils.formatMillis(to * 1000, "yyyy-MM-dd HH:mm:ss");
        long millis = (to - DateUtils.getInstance().getServerSeconds()) * 1000;
        Logger.i(TAG, "millisInFuture = " + millis + ", time = " + time);
        return new CustomCountDownTimer(millis, interval, listener);
    }

    public static CustomCountDownTimer ofTimestamp(long to, OnCountDownTimer listener) {
        return ofTimestampInterval(to, MILLIS_PER_SECOND, listener);
    }

    /**
     * Example: 90,061,500 ms is 1 day, 1h, 1m, 1s and 500 ms; STYLE_DHMS_COLON shows "25:01:01".
     */
    private void updateDisplay() {
        String string;
        int accurateDays = 0;
        int accurateHours = 0;
        int accurateMinutes;
        int accurateSeconds;
        int milliseconds;

        // Below one day, days stay 0; below one hour, hours also stay 0. Each unit is taken from
        // what the larger units leave.
        if (millisLeft >= MILLIS_PER_DAY) {
            accurateDays = (int) (millisLeft / MILLIS_PER_DAY);
            accurateHours = (int) ((millisLeft - accurateDays * MILLIS_PER_DAY) / MILLIS_PER_HOUR);
            accurateMinutes =
                    (int) ((millisLeft - accurateDays * MILLIS_PER_DAY - accurateHours * MILLIS_PER_HOUR) / MILLIS_PER_MINUTE);
            accurateSeconds =
                    (int) ((millisLeft - accurateDays * MILLIS_PER_DAY - accurateHours * MILLIS_PER_HOUR - accurateMinutes
                            * MILLIS_PER_MINUTE) / MILLIS_PER_SECOND);
            milliseconds =
                    (int) (millisLeft - accurateDays * MILLIS_PER_DAY - accurateHours * MILLIS_PER_HOUR - accurateMinutes
                            * MILLIS_PER_MINUTE - accurateSeconds * MILLIS_PER_SECOND);
        } else if (millisLeft >= MILLIS_PER_HOUR) {
            accurateHours = (int) (millisLeft / MILLIS_PER_HOUR);
            accurateMinutes = (int) ((millisLeft - accurateHours * MILLIS_PER_HOUR) / MILLIS_PER_MINUTE);
            accurateSeconds =
                    (int) ((millisLeft - accurateHours * MILLIS_PER_HOUR - accurateMinutes * MILLIS_PER_MINUTE) / MILLIS_PER_SECOND);
            milliseconds =
                    (int) (millisLeft - accurateHours * MILLIS_PER_HOUR - accurateMinutes * MILLIS_PER_MINUTE - accurateSeconds
                            * MILLIS_PER_SECOND);
        } else {
            accurateMinutes = (int) (millisLeft / MILLIS_PER_MINUTE);
            accurateSeconds = (int) ((millisLeft - accurateMinutes * MILLIS_PER_MINUTE) / MILLIS_PER_SECOND);
            milliseconds = (int) (millisLeft - accurateMinutes * MILLIS_PER_MINUTE - accurateSeconds * MILLIS_PER_SECOND);
        }
        switch (style) {
            case STYLE_DHMS_COLON:
                string = format(accurateDays, accurateHours, accurateMinutes, accurateSeconds);
                break;
            case STYLE_DHMS_CHINESE:
                string = formatHourMinuteSecond(accurateDays, accurateHours, accurateMinutes, accurateSeconds);
                break;
            case STYLE_DHM_CHINESE:// 天时分
                string = formatHourMinute(accurateDays, accurateHours, accurateMinutes);
                break;
            case STYLE_HOURS_CHINESE:// 时
                string = formatHour(accurateDays, accurateHours);
                break;
            case STYLE_FULL_HUNDREDTHS:// 十分之一秒
                string = formatHundredths(accurateDays, accurateHours, accurateMinutes, accurateSeconds, milliseconds);
                break;
            case STYLE_DAYS_COLON:// 天 时:分:秒
                string = formatHour_Minute_Second(accurateDays, accurateHours, accurateMinutes, accurateSeconds);
                break;
            case STYLE_HOURS_COLON: // 时分秒
                string = formatTotalHourMinuteSecond(accurateDays, accurateHours, accurateMinutes, accurateSeconds);
                break;
            case STYLE_SECONDS: // 剩余秒数
                // Truncates: 1,999 ms shows "1".
                string = millisLeft > 0 ? (int) (millisLeft / 1000) + "" : "0";
                break;
            case STYLE_MILLIS:
                string = millisLeft + "";
                break;
            default:
                string = millisLeft + "";
                break;
        }
        if (listener != null) {
            listener.onTick(string);
        }
    }

    /**
     * The timer keeps running; only its output is dropped until nothing else is set.
     */
    public void clearListener() {
        listener = null;
    }

    /**
     * Returns this for chaining; the new style is used from the next tick.
     */
    public CustomCountDownTimer setStyle(int style) {
        this.style = style;
        return this;
    }

    @Override
    public void onFinish() {
        if (listener != null) {
            listener.onFinish();
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        this.millisLeft = millisUntilFinished;
        updateDisplay();
    }

    public interface OnCountDownTimer {

        public void onTick(String format);

        public void onFinish();
    }
}
