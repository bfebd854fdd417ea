package com.rensarix.fino.flow;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.rensarix.fino.base.model.JSEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import stubserver.State;

/** Flow tests' helpers: taps, bill status at the stand-in, JS results. */
final class FlowTestSupport {
    private FlowTestSupport() {}

    /** Taps a view and lets the next frame lay the screen out again (list rows rebind after a change). */
    static void tap(android.view.View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
    }

    static String billStatus(State st, String id) {
        return st.find("bills", "id", id).get("status").getAsString();
    }

    /** Collects the JSEvents the pickers post for the web page. */
    public static final class JsEvents {
        final List<JSEvent> events = new ArrayList<>();

        JsEvents() { EventBus.getDefault().register(this); }

        @Subscribe
        public void onEvent(JSEvent e) { events.add(e); }

        void close() { EventBus.getDefault().unregister(this); }
    }
}
