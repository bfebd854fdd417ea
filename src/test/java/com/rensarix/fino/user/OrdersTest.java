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
import com.rensarix.fino.base.model.OrderKey;
import com.rensarix.fino.flow.entity.SelectDataInfo;
import com.rensarix.fino.user.activity.OrderDetailActivity;
import com.rensarix.fino.user.activity.OrderListActivity;
import com.rensarix.fino.user.activity.OrderRelateBillActivity;

/** U7 orders and order detail, U8 orders picked for an expense bill. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class OrdersTest {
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
    public void orderListShowsTheUsersOrders() throws Exception {
        Activity a = open(OrderListActivity.class,
                () -> OrderListActivity.Companion.toActivity(from, OrderListActivity.ShowType.TYPE_ORDER_ALL));
        waitForText(a, "外卖");
        waitForText(a, "用车");
    }

    @Test
    public void orderDetailShowsTheOrder() throws Exception {
        OrderKey key = new OrderKey("od1", 1, "p1");
        Activity a = open(OrderDetailActivity.class, () -> OrderDetailActivity.Companion.start(from, key));
        waitForText(a, "餐补额度");
        waitForText(a, "p1");
    }

    @Test
    public void ordersForABillListThePaidOrders() throws Exception {
        SelectDataInfo<com.rensarix.fino.base.model.OrderBillInfo> info = new SelectDataInfo<>();
        info.setRealUserId("u1");
        Activity a = open(OrderRelateBillActivity.class, () -> OrderRelateBillActivity.Companion.toActivity(from, info));
        waitForText(a, "示例出行");
    }
}
