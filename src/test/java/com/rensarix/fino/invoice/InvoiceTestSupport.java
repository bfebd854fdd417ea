package com.rensarix.fino.invoice;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.orhanobut.hawk.Hawk;
import com.rensarix.fino.base.model.UserInfo;
import com.rensarix.fino.base.user.UserManagerUtils;

import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.function.BooleanSupplier;

/** Shared set-up of the invoice tests: a signed-in user of the stand-in, and waiting on the main looper. */
final class InvoiceTestSupport {
    private InvoiceTestSupport() {}

    /** Signs zhangsan (u1, organisation o2) in at the stand-in as the login screen does and stores the session. */
    static void login(String baseUrl) throws Exception {
        String userName = "zhangsan", password = "123456";
        Hawk.init(RuntimeEnvironment.getApplication()).build();
        com.blankj.utilcode.utils.Utils.init(RuntimeEnvironment.getApplication());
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
        info.setUser_id("u1");
        info.setCurr_logged_org("o2");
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
