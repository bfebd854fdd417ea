// Stand-in for the APM SDK (com.rennoria.sdk) entry class: the agent is never started here, so each
// call passes straight on to the real Android/OkHttp/Gson call it wraps and trace hooks do nothing.
package com.rennoria.sdk.agent.engine.external;

import android.view.View;

public final class MethodInfo {
    private MethodInfo() {
    }

    public static void onClickEventEnter(View view, Object owner) {
    }

    public static void onClickEventEnd() {
    }
}
