package com.rensarix.fino.user;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.orhanobut.hawk.Hawk;
import com.rensarix.fino.base.user.UserManagerUtils;
import com.rensarix.fino.testsupport.AppTestSupport;
import com.rensarix.fino.testsupport.StubServerRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Base of the user part's tests that start with zhangsan signed in at the stand-in. */
@RunWith(RobolectricTestRunner.class)
public abstract class SignedInTestBase {
    @Rule public StubServerRule server = new StubServerRule();

    @Before
    public void signIn() throws Exception {
        freshApp();
        AppTestSupport.login(server.baseUrl(), "zhangsan", "123456");
    }

    /** The app started as the application starts it, with nobody signed in. */
    static void freshApp() {
        UserManagerUtils.getInstance().logout();
        Hawk.deleteAll();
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
}
