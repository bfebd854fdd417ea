/*
 * Covers the steps around opening a paid resource. The fee-service tip appears as a dialog before
 * the continue callback runs. FuncGetMallParams then creates a mall order on the server and opens
 * WebViewActivity on the mall url with the new order id. Scan-pay and pay-code entries each open
 * the tip under their own title. An expired rule yields one toast, with no order and no activity,
 * and a trip order opens its third-party page url. Async steps wait through BaseJobsSupport.await,
 * and server-side effects are read from server.state() tables.
 */
package com.rensarix.fino.base;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.rensarix.fino.base.func.FuncFeeServiceTip;
import com.rensarix.fino.base.func.FuncGetMallParams;
import com.rensarix.fino.base.func.FuncTripOrderH5;
import com.rensarix.fino.base.model.CheckPayInfo;
import com.rensarix.fino.base.scan.ScanSelectTypeActivity;
import com.rensarix.fino.base.webview.WebViewActivity;
import com.rensarix.fino.testsupport.StubServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicBoolean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** B13: the fee-service tip before a resource opens, then the mall order routed by its sure_type. */
@RunWith(RobolectricTestRunner.class)
public class MallOrderTest {
    @Rule public StubServerRule server = new StubServerRule();

    @Test
    public void serviceTipThenMallOrderOpensTheMall() throws Exception {
        BaseJobsSupport.login(server.baseUrl(), "zhangsan", "123456");
        AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);

        AtomicBoolean go = new AtomicBoolean();
        // Asks for the tip before resource res1 opens; the callback only records that the caller
        // was let through.
        FuncFeeServiceTip.INSTANCE.getFeeServiceTip(activity, "res1", "餐饮", true, null, () -> { go.set(true); return kotlin.Unit.INSTANCE; });
        // Requires a showing dialog that also has the tv_name view, so a dialog with another
        // layout does not end the wait.
        BaseJobsSupport.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_name) != null);
        Dialog tip = ShadowDialog.getLatestDialog();
        assertEquals("本服务收取1%服务费", ((TextView) tip.findViewById(R.id.tv_name)).getText().toString());
        // The continue callback must not have run while the tip is still on screen.
        assertFalse(go.get());

        // r1 is the rule id that anExpiredRuleCannotOrder looks up in the rules table; the six
        // nulls leave the remaining parameters unset.
        FuncGetMallParams.getUrlParam(activity, "r1", "res1", null, null, null, null, null, null);
        // The order is read back from the server's mall_orders table, so the expected url can
        // carry the id the server generated.
        BaseJobsSupport.await(() -> !server.state().table("mall_orders").isEmpty());
        String orderId = server.state().table("mall_orders").get(0).get("order_id").getAsString();
        // peek leaves the intent queued for getNextStartedActivity below; if another activity had
        // been started first, peek would keep returning it and the wait would fail.
        BaseJobsSupport.await(() -> {
            Intent i = shadowOf(activity).peekNextStartedActivity();
            return i != null && WebViewActivity.class.getName().equals(i.getComponent().getClassName());
        });
        Intent web = shadowOf(activity).getNextStartedActivity();
        // For an order id X, the expected url is the base url followed by /mall/res1?order_id=X.
        assertEquals(server.baseUrl() + "/mall/res1?order_id=" + orderId, web.getStringExtra("TAG_URL"));
    }

    @Test
    public void scanPayAndPayCodeShowTheOrganisationsFeeServiceTip() throws Exception {
        BaseJobsSupport.login(server.baseUrl(), "zhangsan", "123456");
        // An empty CheckPayInfo is enough to set up the activity; the tips shown by its entries
        // come from the server.
        ScanSelectTypeActivity scan = Robolectric.buildActivity(ScanSelectTypeActivity.class,
                new Intent().putExtra(ScanSelectTypeActivity.PARAM_CHECK_INFO, new CheckPayInfo())).setup().get();
        assertEquals("温馨提示-扫码付", tipTitle(scan.findViewById(R.id.ly_scan_pay)));
        assertEquals("温馨提示-付款码", tipTitle(scan.findViewById(R.id.ly_scan_yushanfu)));
    }

    /** Taps the entry; the fee-service tip dialog it opens carries the seed's tip. */
    private static String tipTitle(View entry) throws InterruptedException {
        // Keeps the dialog shown before the tap, so the wait can tell the new tip apart from it by
        // identity.
        Dialog before = ShadowDialog.getLatestDialog();
        entry.performClick();
        BaseJobsSupport.await(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().findViewById(R.id.tv_name) != null);
        Dialog tip = ShadowDialog.getLatestDialog();
        assertEquals("本服务收取1%服务费", ((TextView) tip.findViewById(R.id.tv_name)).getText().toString());
        // Dismissed before its title is read; the dialog's views stay readable, and the next entry
        // then has to open a dialog of its own.
        tip.dismiss();
        return ((TextView) tip.findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void anExpiredRuleCannotOrder() throws Exception {
        BaseJobsSupport.login(server.baseUrl(), "zhangsan", "123456");
        // Sets rule_status to 2 in the server's data before any request, which this test expects
        // to count as expired.
        server.state().find("rules", "rule_id", "r1").addProperty("rule_status", 2);
        AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);
        // Toast texts cannot be read, so the count is taken now and exactly one more toast is
        // awaited.
        int toasts = BaseJobsSupport.toasts();
        FuncGetMallParams.getUrlParam(activity, "r1", "res1", null, null, null, null, null, null);
        BaseJobsSupport.await(() -> BaseJobsSupport.toasts() == toasts + 1);
        assertTrue(server.state().table("mall_orders").isEmpty());
        // No activity may have been started from this activity.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void tripOrderOpensItsThirdPartyPage() throws Exception {
        BaseJobsSupport.login(server.baseUrl(), "zhangsan", "123456");
        AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);
        // T100 is the order number that the page url carries.
        FuncTripOrderH5.INSTANCE.getTripOrderH5Url(activity, "res1", "T100");
        BaseJobsSupport.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // The expected url is built from resource res1 and order T100, with page_type=1 appended.
        assertEquals(server.baseUrl() + "/third/res1/order/T100?page_type=1", shadowOf(activity).getNextStartedActivity().getStringExtra("TAG_URL"));
    }
}
