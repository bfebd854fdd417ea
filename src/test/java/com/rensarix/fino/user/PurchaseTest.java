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
import com.rensarix.fino.user.activity.PurchaseTaskActivity;
import com.rensarix.fino.user.fragment.PurchaseOrderManageFragment;

/** U18 purchase tasks, U19 purchase-orders tab. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class PurchaseTest {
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
    public void purchaseTasksListTheOpenTasks() throws Exception {
        Activity a = open(PurchaseTaskActivity.class, () -> PurchaseTaskActivity.Companion.start(from, 0));
        waitForText(a, "CG2025010001");
    }

    @Test
    public void purchaseOrdersTabListsTheOrders() throws Exception {
        BaseActivity host = (BaseActivity) from;
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, PurchaseOrderManageFragment.Companion.createInstance()).commitNow();
        waitForText(host, "示例办公用品店");
    }
}
