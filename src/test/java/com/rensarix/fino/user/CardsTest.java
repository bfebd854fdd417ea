package com.rensarix.fino.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;


import com.rensarix.baselibrary.base.BaseActivity;
import com.rensarix.fino.base.BaseApplication;
import com.rensarix.fino.testsupport.StubServerRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import android.widget.EditText;

import com.rensarix.fino.user.activity.CardIssuingActivity;
import com.rensarix.fino.user.activity.QuotaCardInfoActivity;
import com.rensarix.fino.user.activity.SupplementCardInfoActivity;

/** U16 UnionPay quota cards, U17 card issuing (identity supplement). */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class CardsTest {
    @Rule public StubServerRule server = new StubServerRule();

    private Activity from;

    @Before
    public void signIn() throws Exception {
        UserTestSupport.freshApp();
        UserTestSupport.signIn(server.baseUrl(), "zhangsan", "123456");
        from = Robolectric.buildActivity(BaseActivity.class).setup().get();
    }

    /** Opens the screen the app's launcher started from another screen. */
    private <T extends Activity> T open(Class<T> type, Runnable launcher) {
        launcher.run();
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(type, started).setup().get();
    }

    private static View root(Activity a) { return a.getWindow().getDecorView(); }

    private static void waitForText(Activity a, String text) throws InterruptedException {
        UserTestSupport.waitUntil(() -> UserTestSupport.showsText(root(a), text));
        assertTrue("shows " + text, UserTestSupport.showsText(root(a), text));
    }

    @Test
    public void cardDetailShowsTheCardAndItsRules() throws Exception {
        Activity a = open(QuotaCardInfoActivity.class, () -> QuotaCardInfoActivity.Companion.start(from, "c1"));
        waitForText(a, "示例福利卡");
        waitForText(a, "单笔限额");
    }

    @Test
    public void identitySupplementSendsTheCardBackToIssuing() throws Exception {
        SupplementCardInfoActivity a = open(SupplementCardInfoActivity.class, () -> SupplementCardInfoActivity.Companion.start(from, "c1"));
        waitForText(a, "示例福利卡");
        ((EditText) a.findViewById(R.id.edt_name)).setText("张三");
        ((EditText) a.findViewById(R.id.edt_cert_id)).setText("11010519491231002X");
        a.findViewById(R.id.btn_submit).performClick();
        UserTestSupport.waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);

        assertEquals(CardIssuingActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, server.state().find("cards", "id", "c1").get("issueStatus").getAsInt());
    }
}
