package com.rensarix.fino.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rensarix.baselibrary.base.BaseActivity;
import com.rensarix.fino.testsupport.AppTestSupport;

import org.junit.Before;
import org.robolectric.Robolectric;

/** Base of the user part's screen tests: signed in, with a screen to start the tested screens from. */
public abstract class ScreenTestBase extends SignedInTestBase {
    protected Activity from;

    @Before
    public void openHost() {
        from = Robolectric.buildActivity(BaseActivity.class).setup().get();
    }

    /** Opens the screen the app's launcher started from another screen. */
    protected <T extends Activity> T open(Class<T> type, Runnable launcher) {
        launcher.run();
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(type, started).setup().get();
    }

    protected static View root(Activity a) { return a.getWindow().getDecorView(); }

    protected static void waitForText(Activity a, String text) throws InterruptedException {
        AppTestSupport.waitUntil(() -> showsText(root(a), text));
        assertTrue("shows " + text, showsText(root(a), text));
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
