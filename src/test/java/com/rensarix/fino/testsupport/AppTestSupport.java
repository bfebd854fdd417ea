package com.rensarix.fino.testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.reflect.TypeToken;
import com.rensarix.baselibrary.base.encryption.Md5;
import com.rensarix.baselibrary.utils.JsonConversion;
import com.rensarix.fino.base.http.ResponEntity;
import com.rensarix.fino.base.user.UserManagerUtils;
import com.rensarix.fino.user.entity.LoginResult;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

/** Shared set-up of the parts' tests: a signed-in user of the stand-in, bounded waits. */
public final class AppTestSupport {
    private AppTestSupport() {}

    /** Signs in at the stand-in as the password login does and saves the user as LoginActivity does. */
    public static void login(String baseUrl, String userName, String password) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(baseUrl + "/auth-center/api/v1/users:login").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(("{\"user_name\":\"" + userName + "\",\"password\":\"" + Md5.getVal_UTF8(password)
                    + "\",\"switch_default_org\":true}").getBytes(StandardCharsets.UTF_8));
        }
        String body;
        try (InputStream in = c.getInputStream()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        ResponEntity<LoginResult> resp = JsonConversion.fromJsonType(body, new TypeToken<ResponEntity<LoginResult>>() {}.getType());
        UserManagerUtils.getInstance().saveUserInfo(resp.getData().getUser());
    }

    /**
     * Runs the main looper until the condition holds, for at most 30 s (network calls run on their own
     * threads); tells whether it held.
     */
    public static boolean waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return true;
            if (System.currentTimeMillis() > end) return false;
            Thread.sleep(20);
        }
    }

    /** As waitUntil, failing when the condition does not hold within the 30 s. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        if (!waitUntil(condition)) throw new AssertionError("timed out");
    }
}
