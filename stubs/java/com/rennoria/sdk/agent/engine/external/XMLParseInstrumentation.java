// Stand-in for the APM SDK (com.rennoria.sdk) entry class: the agent is never started here, so each
// call passes straight on to the real Android/OkHttp/Gson call it wraps and trace hooks do nothing.
package com.rennoria.sdk.agent.engine.external;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class XMLParseInstrumentation {
    private XMLParseInstrumentation() {
    }

    public static View inflate(LayoutInflater inflater, int resource, ViewGroup root, boolean attachToRoot) {
        return inflater.inflate(resource, root, attachToRoot);
    }

    public static View inflate(LayoutInflater inflater, int resource, ViewGroup root) {
        return inflater.inflate(resource, root);
    }

    public static View inflate(Context context, int resource, ViewGroup root) {
        return View.inflate(context, resource, root);
    }

    public static SharedPreferences getSharedPreferences(Context context, String name, int mode) {
        return context.getSharedPreferences(name, mode);
    }
}
