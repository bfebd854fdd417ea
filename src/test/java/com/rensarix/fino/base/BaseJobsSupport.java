package com.rensarix.fino.base;

import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.rensarix.fino.base.model.UserInfo;
import com.rensarix.fino.base.user.UserManagerUtils;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shared set-up of the base jobs' tests: a logged-in user, waits, toasts. */
final class BaseJobsSupport {
    private BaseJobsSupport() {
    }

    /** Logs in at the stand-in as the login screen would and keeps the user as the app does. */
    static UserInfo login(String baseUrl, String user, String password) throws Exception {
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        StringBuilder hex = new StringBuilder();
        for (byte b : md5.digest(password.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", b));
        JsonObject body = new JsonObject();
        body.addProperty("user_name", user);
        body.addProperty("password", hex.toString());
        JsonObject data = JsonParser.parseString(post(baseUrl + "/auth-center/api/v1/users:login", body.toString()))
                .getAsJsonObject().getAsJsonObject("data");
        UserInfo info = new Gson().fromJson(data.get("user"), UserInfo.class);
        info.setToken(data.get("token").getAsString());
        UserManagerUtils.getInstance().saveUserInfo(info);
        return info;
    }

    static String post(String url, String json) throws Exception {
        return post(url, json, null);
    }

    static String post(String url, String json, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        if (token != null) c.setRequestProperty("X-Session-Token", token);
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        return read(c);
    }

    static String read(HttpURLConnection c) throws Exception {
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Runs the main looper until the condition holds (network work runs on real threads), at most 30 s. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("condition not met within 30 s", condition.getAsBoolean());
    }

    /** Toasts shown so far (ToastUtils drops its custom view after show, so their text can't be read here). */
    static int toasts() {
        return org.robolectric.shadows.ShadowToast.shownToastCount();
    }
}
