/*
 * Repeats a check on an Android Handler. createLoop posts a Runnable after delay milliseconds, and
 * each run asks loop.shouldContinue() and, when that is true, posts a fresh Runnable for another
 * delay. The current Runnable is kept in LoopHandler.task so that cancelTask can remove the
 * pending one.
 */
package com.rensarix.fino.invoice.util;

import android.os.Handler;

public class MyUtil {

    public static void startLoop(final LoopHandler handler, final int delay, final Loop loop) {
        handler.task = new Runnable() {
            @Override
            public void run() {
                // A null loop runs once and stops.
                if (loop != null && loop.shouldContinue()) {
                    startLoop(handler, delay, loop);
                }
            }
        };
        handler.postDelayed(handler.task, delay);
    }

    public static LoopHandler createLoop(int delay, Loop loop) {
        LoopHandler loopHandler = new LoopHandler();
        startLoop(loopHandler, delay, loop);

        return loopHandler;
    }

    public static class LoopHandler extends Handler {
        public Runnable task;

        public void cancelTask() {
            if (task != null) {
                this.removeCallbacks(task);
                task = null;
            }
        }
    }

    public interface Loop {
        public boolean shouldContinue();
    }

}
