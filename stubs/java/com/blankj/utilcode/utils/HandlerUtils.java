// Stand-in for AndroidUtilCode 1.x (com.blankj.utilcode.utils), which Maven Central does not serve:
// a main-thread Handler that passes each message to a weakly held listener.
package com.blankj.utilcode.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public final class HandlerUtils {

    private HandlerUtils() {
    }

    public interface OnReceiveMessageListener {
        void handlerMessage(Message msg);
    }

    /** Handler on the main looper; messages go to the listener while it is still reachable. */
    public static class HandlerHolder extends Handler {
        private final WeakReference<OnReceiveMessageListener> listener;

        public HandlerHolder(OnReceiveMessageListener listener) {
            super(Looper.getMainLooper());
            this.listener = new WeakReference<>(listener);
        }

        @Override
        public void handleMessage(Message msg) {
            OnReceiveMessageListener l = listener.get();
            if (l != null) {
                l.handlerMessage(msg);
            }
        }
    }
}
