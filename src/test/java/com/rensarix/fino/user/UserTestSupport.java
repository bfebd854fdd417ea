package com.rensarix.fino.user;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.reflect.TypeToken;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.orhanobut.hawk.Hawk;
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

/** Shared set-up for the user part's tests: app storage, a signed-in user, bounded waits. */
final class UserTestSupport {
    private UserTestSupport() {}

    /** Storage and image loader as the application starts them, with nobody signed in. */
    static void freshApp() {
        Hawk.init(RuntimeEnvironment.getApplication()).build();
        if (!Fresco.hasBeenInitialized()) Fresco.initialize(RuntimeEnvironment.getApplication(), null, null, false);
        UserManagerUtils.getInstance().logout();
        Hawk.deleteAll();
    }

    /** Signs in at the stand-in as the app's password login does and saves the user as LoginActivity does. */
    static void signIn(String baseUrl, String userName, String password) throws Exception {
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

    /** The first view under root whose text is exactly text, or null. */
    static View findText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View hit = findText(((ViewGroup) root).getChildAt(i), text);
                if (hit != null) return hit;
            }
        }
        return null;
    }

    /** Runs the main looper until the condition holds, for at most 30 s (network calls run on their own threads). */
    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean() || System.currentTimeMillis() > end) return;
            Thread.sleep(20);
        }
    }

    /** True when a shown TextView under root holds the text. */
    static boolean showsText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return false;
        if (root instanceof TextView && String.valueOf(((TextView) root).getText()).contains(text)) return true;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++)
                if (showsText(((ViewGroup) root).getChildAt(i), text)) return true;
        return false;
    }
}
