// Stand-in for the APM SDK (com.rennoria.sdk) entry class: the agent is never started here, so each
// call passes straight on to the real Android/OkHttp/Gson call it wraps and trace hooks do nothing.
package com.rennoria.sdk.agent.engine.external;

import android.os.Handler;
import android.os.Message;

public final class AsynchronousInstrumentation {
    private AsynchronousInstrumentation() {
    }

    public static void threadStart(Thread thread) {
        thread.start();
    }

    public static boolean sendMessage(Handler handler, Message message) {
        return handler.sendMessage(message);
    }

    public static void handlerMessageBegin(Handler handler, Message message) {
    }

    public static void handlerMessageEnd() {
    }
}
