package com.rensarix.fino.flow;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.orhanobut.hawk.Hawk;
import com.rensarix.fino.base.model.JSEvent;
import com.rensarix.fino.base.model.UserInfo;
import com.rensarix.fino.base.user.UserManagerUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.State;

/** Shared set-up of the flow tests: a signed-in user of the stand-in, waiting, JS results. */
final class FlowTestSupport {
    private FlowTestSupport() {}

    /** Signs in at the stand-in as a user would and stores the session as the login screen does. */
    static void login(String baseUrl, String userName, String password) throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        Hawk.init(RuntimeEnvironment.getApplication()).build();
        if (!com.facebook.drawee.backends.pipeline.Fresco.hasBeenInitialized()) com.facebook.drawee.backends.pipeline.Fresco.initialize(RuntimeEnvironment.getApplication());
        StringBuilder md5 = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(password.getBytes(StandardCharsets.UTF_8))) md5.append(String.format("%02x", b));
        HttpURLConnection c = (HttpURLConnection) new URL(baseUrl + "/auth-center/api/v1/users:login").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream o = c.getOutputStream()) {
            o.write(("{\"user_name\":\"" + userName + "\",\"password\":\"" + md5 + "\"}").getBytes(StandardCharsets.UTF_8));
        }
        JsonObject data = JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8))
                .getAsJsonObject().getAsJsonObject("data");
        UserInfo info = new UserInfo();
        info.setToken(data.get("token").getAsString());
        UserManagerUtils.getInstance().saveUserInfo(info);
    }

    /** Runs the main looper until the condition holds (at most 30 s). */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        if (!condition.getAsBoolean()) throw new AssertionError("timed out");
    }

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
