package com.rensarix.fino.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;


import com.rensarix.baselibrary.base.BaseActivity;
import com.rensarix.fino.base.BaseApplication;
import com.rensarix.fino.base.model.IndexRefEvent;
import com.rensarix.fino.testsupport.StubServerRule;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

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
        a.findViewById(R.id.tv_rule_tab).performClick();
        waitForText(a, "单笔限额");

        // A refresh redraws the rule rows instead of adding them again.
        server.state().find("cards", "id", "c1").addProperty("billName", "示例福利卡二");
        EventBus.getDefault().post(new IndexRefEvent());
        waitForText(a, "示例福利卡二");
        assertEquals(1, count(root(a), "单笔限额"));
    }

    private static int count(View v, String text) {
        int n = v instanceof TextView && String.valueOf(((TextView) v).getText()).contains(text) ? 1 : 0;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) n += count(((ViewGroup) v).getChildAt(i), text);
        return n;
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
