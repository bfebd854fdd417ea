/*
 * Opens the order list, order detail and bill-order screens through ScreenTestBase.open, each
 * started by its Companion launcher from the signed-in activity from, and polls for text the
 * server's orders produce. Some tests first edit order rows in server.state() so the list receives
 * order types and empty item lists. The after-sale test finds the embedded WebFragment, waits for
 * its WebView to load a URL under the server's after-sale path, and fetches that URL to check the
 * returned page.
 */
package com.rensarix.fino.user;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.rensarix.fino.base.webview.WebFragment;
import com.rensarix.fino.testsupport.AppTestSupport;
import com.rensarix.fino.base.model.OrderKey;
import com.rensarix.fino.flow.entity.SelectDataInfo;
import com.rensarix.fino.user.activity.OrderDetailActivity;
import com.rensarix.fino.user.activity.OrderListActivity;
import com.rensarix.fino.user.activity.OrderRelateBillActivity;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** U7 orders and order detail, U8 orders picked for an expense bill. */
public class OrdersTest extends ScreenTestBase {
    @Test
    public void orderListShowsTheUsersOrders() throws Exception {
        Activity a = open(OrderListActivity.class,
                () -> OrderListActivity.Companion.toActivity(from, OrderListActivity.ShowType.TYPE_ORDER_ALL));
        waitForText(a, "外卖");
        waitForText(a, "用车");
    }

    @Test
    public void travelOrdersWithoutSegmentsListWithTheirButtons() throws Exception {
        // Orders p1 and p2 are retyped to 6 and 8 and given empty items arrays, which is the case
        // of a travel order with nothing to list under it.
        JsonObject hotel = server.state().find("orders", "pay_order_id", "p1"), train = server.state().find("orders", "pay_order_id", "p2");
        hotel.addProperty("order_type", 6);
        hotel.add("hotel_info", JsonParser.parseString("{\"items\":[]}"));
        train.addProperty("order_type", 8);
        train.add("train_info", JsonParser.parseString("{\"items\":[]}"));
        Activity a = open(OrderListActivity.class,
                () -> OrderListActivity.Companion.toActivity(from, OrderListActivity.ShowType.TYPE_ORDER_ALL));
        waitForText(a, "用车"); // the train row binds without an index error
        waitForText(a, "去支付"); // the hotel order keeps its pay button
    }

    @Test
    public void orderDetailShowsTheOrder() throws Exception {
        OrderKey key = new OrderKey("od1", 1, "p1");
        // The detail page is expected to show the pay order id p1 carried in this key.
        Activity a = open(OrderDetailActivity.class, () -> OrderDetailActivity.Companion.start(from, key));
        waitForText(a, "餐补额度");
        waitForText(a, "p1");
        ViewGroup rows = a.findViewById(R.id.view_order_content); // 订单编号 above 额度名称, not beside it
        // Checking that getBottom() > 0 rules out an unlaid-out view, where every edge is 0 and
        // the second comparison would pass on its own.
        assertTrue(rows.getChildAt(0).getBottom() > 0 && rows.getChildAt(1).getTop() >= rows.getChildAt(0).getBottom());
    }

    @Test
    public void ordersForABillListThePaidOrders() throws Exception {
        SelectDataInfo<com.rensarix.fino.base.model.OrderBillInfo> info = new SelectDataInfo<>();
        // Only the real user id is set, and the screen loads the paid orders for u1 from that.
        info.setRealUserId("u1");
        Activity a = open(OrderRelateBillActivity.class, () -> OrderRelateBillActivity.Companion.toActivity(from, info));
        waitForText(a, "示例出行");
    }

    @Test
    public void afterSaleTabOpensTheRefundsPage() throws Exception {
        FragmentActivity a = (FragmentActivity) open(OrderListActivity.class,
                () -> OrderListActivity.Companion.toActivity(from, OrderListActivity.ShowType.TYPE_ORDER_AFTER_SALE));
        WebFragment web = null;
        // Keeps the last WebFragment among the fragments attached to the activity.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (f instanceof WebFragment) web = (WebFragment) f;
        android.webkit.WebView view = web.getWebView();
        String prefix = server.baseUrl() + "/h5/after-sale/";
        // String.valueOf turns a null URL into text, so startsWith can be polled before anything
        // has loaded.
        AppTestSupport.waitFor(() -> String.valueOf(shadowOf(view).getLastLoadedUrl()).startsWith(prefix));
        // Opens a real connection to the URL the WebView was given, so the assertion covers what
        // the server returns there and not only the address.
        try (InputStream in = new URL(shadowOf(view).getLastLoadedUrl()).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("示例面馆 退款 ￥20.00"));
        }
    }
}
