/*
 * A countdown timer that turns the time left into a two-digit minutes and seconds pair and hands
 * it to an OnCountDownTimer listener on every tick and once more at the end. onTick records the
 * remaining milliseconds in a static field, and updateTimeText formats that value into one reused
 * array. onFinish marks the timer finished before its final callbacks.
 */
package com.rensarix.baselibrary.utils;

import android.os.CountDownTimer;

public class SeatTimer extends CountDownTimer {
    public static final int ONE_SECOND_MS = 1000;
    public static final int TEN_MINUTES_MS = 600000;
    public static final int FIFTEEN_MINUTES_MS = 900000;
    public static final int ONE_DAY_MS = 86400000;
    boolean finished = false;
    private String[] timeText;
    private OnCountDownTimer listener;

    public SeatTimer(long millisInFuture, long countDownInterval, OnCountDownTimer listener) {
        super(millisInFuture, countDownInterval);
        this.listener = listener;
    }

    /**
     * This field is static, so every SeatTimer shares it and it holds the value from whichever
     * instance ticked or finished last.
     */
    private static long remainingMillis;

    /**
     * 获取剩余时间
     *
     * @return 毫秒
     */
    public static long getRemainingMillis() {
        return remainingMillis;
    }

    public boolean isFinished() {
        return finished;
    }

    public void setListener(OnCountDownTimer listener) {
        this.listener = listener;
    }

    public void updateTimeText() {
        try {
            if (timeText == null) {
                timeText = new String[2];
            }
            String seconds;
            String minute;
            // Minutes are not capped at 59. For example, 754000 ms gives 12 minutes and 34
            // seconds, shown as "12","34", and 3700000 ms gives "61","40".
            long minuteVal = remainingMillis / (ONE_SECOND_MS * 60);
            long secondVal = (remainingMillis - minuteVal * (ONE_SECOND_MS * 60)) / ONE_SECOND_MS;
            // Single digits get a leading zero, so 65000 ms shows as "01","05".
            if (secondVal < 10) {
                seconds = "0" + secondVal;
            } else {
                seconds = secondVal + "";
            }
            if (minuteVal < 10) {
                minute = "0" + minuteVal;
            } else {
                minute = minuteVal + "";
            }
            timeText[0] = minute;
            timeText[1] = seconds;
        } catch (Exception e) {
            // When formatting fails, the listener is not called for this tick.
            e.printStackTrace();
            return;
        }
        if (listener != null) {
            listener.onTick(timeText);
        }
    }

    /**
     * The listener first gets onTick with "00","00", then onFinish with "0","0" in the same
     * array object, so an array kept from the tick is overwritten.
     */
    @Override
    public void onFinish() {
        remainingMillis = 0;
        finished = true;
        updateTimeText();
        if (timeText == null){
            timeText = new String[2];
        }
        timeText[0] = "0";
        timeText[1] = "0";
        if (listener != null) {
            listener.onFinish(timeText);
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        remainingMillis = millisUntilFinished;
        updateTimeText();
    }

    public interface OnCountDownTimer {
        void onTick(String[] arr);

        void onFinish(String[] arr);
    }

}
