/*
 * Wraps a ValueAnimator of floats with settings that persist between runs: duration, interpolator,
 * a start/end range or a list of values, and two optional listeners. Callers set these first, then
 * call startAnimation to run from startValue to endValue, or startAnimationWithValues to run
 * through the values array. Each start builds a new animator that forwards each frame's value to
 * the update listener and the finished run to the end listener. The listener fields are read when
 * the callbacks fire, so a listener set after start still takes effect.
 */
package com.rensarix.fino.base.utils;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

public class AnimUtil {

    private float startValue, endValue;
    private ValueAnimator animator;
    private long duration;
    private Interpolator interpolator;
    private EndListener endListener;
    private UpdateListener updateListener;
    /**
     * Keyframes used only by startAnimationWithValues; this stays null until setValuesWithDuration
     * is called.
     */
    private float[] values;

    /**
     * Defaults to 300 ms, from 0 to 0.5, with a linear interpolator.
     */
    public AnimUtil(){
        duration = 300;
        startValue = 0f;
        endValue  = 0.5f;
        interpolator = new LinearInterpolator();
    }

    public AnimUtil(long duration,float startValue,float endValue){
        this.duration = duration;
        this.startValue = startValue;
        this.endValue  = endValue;
        interpolator = new LinearInterpolator();
    }

    public void setEndListener(EndListener listener){
        endListener = listener;
    }

    public void setUpdateListener(UpdateListener listener){
        updateListener = listener;
    }

    public float getEndValue() {
        return endValue;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    /**
     * Sets the keyframes for startAnimationWithValues. startValue and endValue are left as they
     * were, so getEndValue does not reflect these values.
     */
    public void setValuesWithDuration(long duration,float... values){
        this.values = values;
        this.duration = duration;
    }

    public void setRangeAndDuration(float startValue,float endValue,long duration){
        this.startValue = startValue;
        this.endValue = endValue;
        this.duration = duration;
    }

    public void startAnimation(){
        // An earlier animator that is still running is detached from its listeners and
        // cancelled before the reference is dropped.
        if(animator!=null){
            // Listeners are removed before cancel because cancelling a ValueAnimator also reports
            // the end. Without this, the end listener would fire for the run being replaced.
            animator.removeAllUpdateListeners();
            animator.removeAllListeners();
            animator.cancel();
            animator = null;
        }
        // The animator is built from the current fields, so a setter called after this affects
        // only the next start.
        animator = ValueAnimator.ofFloat(startValue,endValue);
        animator.setDuration(duration);
        animator.setInterpolator(interpolator);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

                // With no update listener, frames are simply skipped.
                if(updateListener==null){
                    return;
                }
                // An ofFloat animator yields a boxed Float, which this cast unboxes.
                float animatedValue = (float)animation.getAnimatedValue();
                updateListener.onUpdate(animatedValue);
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(final Animator animation) {

            }

            @Override
            public void onAnimationEnd(final Animator animation) {
                // The end listener receives the animator that finished; with none set, the end is
                // ignored.
                if(endListener==null){
                    return;
                }
                endListener.onEnd(animation);
            }

            @Override
            public void onAnimationCancel(final Animator animation) {

            }

            @Override
            public void onAnimationRepeat(final Animator animation) {

            }
        });
        animator.start();
    }

    public void startAnimationWithValues(){
        if(animator!=null){
            animator = null;
        }
        // The values must be set first through setValuesWithDuration. The animator passes through
        // each value in order, so 0, 1, 0 rises and then falls back within one duration.
        animator = ValueAnimator.ofFloat(values);
        animator.setDuration(duration);
        animator.setInterpolator(interpolator);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

                if(updateListener==null){
                    return;
                }
                float animatedValue = (float)animation.getAnimatedValue();
                updateListener.onUpdate(animatedValue);
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(final Animator animation) {

            }

            @Override
            public void onAnimationEnd(final Animator animation) {
                if(endListener==null){
                    return;
                }
                endListener.onEnd(animation);
            }

            @Override
            public void onAnimationCancel(final Animator animation) {

            }

            @Override
            public void onAnimationRepeat(final Animator animation) {

            }
        });
        animator.start();
    }

    /**
     * Called when a run completes, with the animator that ran.
     */
    public interface EndListener{
        void onEnd(Animator animation);
    }

    /**
     * Receives the animated float for each frame.
     */
    public interface UpdateListener{
        void onUpdate(float value);
    }

}
