/*
 * Holds at most one SeatTimer behind a lazily created instance, so callers start, stop, query and
 * rewire a single countdown.
 */
package com.rensarix.baselibrary.utils;

/**
 * 计时器
 */
public class TimerUtils {
    private static final String TAG = "TimerUtils";
    private static TimerUtils INSTANCE;

    public static TimerUtils getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new TimerUtils();
        }
        return INSTANCE;
    }

    private SeatTimer timer;


    /**
     * 开始计时，如果已经开始计时则将不在执行
     * @param millisInFuture
     * @param countDownInterval
     * @param listener
     */
    public void start(long millisInFuture, long countDownInterval, SeatTimer.OnCountDownTimer listener) {
        // A call is ignored while a timer is held, even one that has finished, since only stop
        // clears the field. Starting a new countdown therefore needs stop first.
        try {
            if (timer == null) {
                timer = new SeatTimer(millisInFuture, countDownInterval, listener);
                timer.start();
            }
        } catch (Exception e) {

        }
    }


    /**
     * 停止计时并且销毁计时器
     *
     */
    public void stop() {
        try {
            if (timer != null) {
                // Detaching the listener before cancel keeps any later callback from the old timer
                // away from the caller.
                timer.setListener(null);
                timer.cancel();
            }
            timer = null;
        } catch (Exception e) {

        }
    }

    /**
     * 返回是否结束
     *
     * @return boolean
     */
    public boolean isFinished() {
        // When there is no timer, including after stop, the countdown counts as not finished.
        if (timer != null) {
            return timer.isFinished();
        }
        return false;
    }


    /**
     * 设置计时监听事件
     *
     * @param listener
     */
    public void setListener(SeatTimer.OnCountDownTimer listener) {
        try {
            // Without a running timer the listener is dropped, not kept for a later start.
            if (timer != null){
                timer.setListener(listener);
            }
        } catch (Exception e) {

        }
    }

}
