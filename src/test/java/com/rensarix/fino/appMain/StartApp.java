package com.rensarix.fino.appMain;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.rensarix.fino.testsupport.StubServerRule;
import com.rensarix.fino.user.activity.LoginActivity;
import com.rensarix.fino.user.view.PwdInputView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The program's start, as the README runs it: {@code mvn -q test -Dtest=StartApp}.
 * Starts the backend stand-in, then the app from its launcher with the Application the manifest
 * names, and goes through it as a new user would: privacy consent, password login as a user the
 * stand-in holds, the main screen with its tabs. Prints each screen's visible texts and saves the
 * main screen as target/start-main.png. Its name is outside surefire's test patterns, so only
 * {@code -Dtest=StartApp} runs it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class StartApp {
    @Rule public StubServerRule server = new StubServerRule();

    @Test
    public void start() throws Exception {
        System.out.println("stand-in server: " + server.baseUrl());

        // Launcher: the splash asks for consent after its first layout.
        Activity entrance = Robolectric.buildActivity(EntranceActivity.class).setup().get();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog consent = ShadowDialog.getLatestDialog();
        print("隐私政策", consent.getWindow().getDecorView());
        click(consent.getWindow().getDecorView(), "同意并使用");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        // Splash hands over to the main shell, which asks the router for a login first.
        Intent toMain = shadowOf(entrance).getNextStartedActivity();
        Activity main = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();
        idle();
        org.robolectric.shadows.ShadowActivity.IntentForResult toLogin =
                shadowOf(main).getNextStartedActivityForResult();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin.intent).setup().get();
        print("登录", login.getWindow().getDecorView());
        ((EditText) login.findViewById(com.rensarix.fino.user.R.id.edit_phone_num)).setText("13800000001");
        ((PwdInputView) login.findViewById(com.rensarix.fino.user.R.id.view_pwd)).getPwdEdit().setText("123456");
        ((CheckBox) login.findViewById(com.rensarix.fino.user.R.id.ck_privacy)).setChecked(true);
        login.findViewById(com.rensarix.fino.user.R.id.btn_login).performClick();
        waitFor(login::isFinishing);
        shadowOf(main).receiveResult(toLogin.intent, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());

        // Main screen: the tab bar from the server's menu and the home of the user's ui_type.
        View root = main.getWindow().getDecorView();
        androidx.fragment.app.FragmentManager fragments = ((MainActivity) main).getSupportFragmentManager();
        waitFor(() -> fragments.findFragmentById(com.rensarix.fino.R.id.menu) != null
                && main.findViewById(com.rensarix.fino.R.id.content) != null);
        // Tabs and the home page fill in from several requests: let them settle.
        long settle = System.currentTimeMillis() + 3_000;
        while (System.currentTimeMillis() < settle) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
        }
        print("主界面", root);
        save(root, new File("target/start-main.png"));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Network answers arrive on real threads: idles the main looper until the condition holds, 15 s at most. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15_000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(50);
        }
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) out.add(text.toString().trim());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }

    private static void print(String screen, View root) {
        System.out.println("== " + screen + " ==");
        for (String text : texts(root)) System.out.println("  " + text.replace('\n', ' '));
    }

    private static void click(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            view.performClick();
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) click(group.getChildAt(i), text);
        }
    }

    private static void save(View root, File file) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("main screen saved: " + file.getAbsolutePath());
    }
}
