package com.rensarix.fino.consume;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.blankj.utilcode.utils.Utils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.orhanobut.hawk.Hawk;
import com.rensarix.fino.base.BaseApplication;
import com.rensarix.fino.base.model.UserInfo;
import com.rensarix.fino.base.user.UserManagerUtils;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.function.BooleanSupplier;

/** Shared set-up of the consume tests: a signed-in user of the stand-in, and waiting. */
final class ConsumeTestSupport {
    private ConsumeTestSupport() {}

    /** The application as FinoApplication starts it (Hawk, utilcode); appMain is not in this build. */
    public static class App extends BaseApplication {
        @Override
        public void onCreate() {
            super.onCreate();
            Hawk.init(this).build();
            Utils.init(this);
            Fresco.initialize(this);
        }
    }

    /** Signs in at the stand-in as a user would and stores the session as the login screen does. */
    static void login(String baseUrl, String userName, String password) throws Exception {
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
        UserInfo info = new Gson().fromJson(data.get("user"), UserInfo.class);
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
}
