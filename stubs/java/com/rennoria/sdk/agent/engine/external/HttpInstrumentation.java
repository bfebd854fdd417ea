// Stand-in for the APM SDK (com.rennoria.sdk) entry class: the agent is never started here, so each
// call passes straight on to the real Android/OkHttp/Gson call it wraps and trace hooks do nothing.
package com.rennoria.sdk.agent.engine.external;

import java.net.URLConnection;

public final class HttpInstrumentation {
    private HttpInstrumentation() {
    }

    public static URLConnection openConnection(URLConnection connection) {
        return connection;
    }
}
