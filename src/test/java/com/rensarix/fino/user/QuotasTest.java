/*
 * Covers the quota screens: the quota list and quota detail with its tabs, balance history, use
 * detail, the home-page switch, transfers, the store list, usage rules and coupons. Each test
 * opens its screen with open from the signed-in activity and polls for text. Changes go through
 * server.state() in two ways. Rows are edited before a screen opens to shape what it loads, or
 * polled afterwards until the server records a switch, a transfer or a claim. Screens started by a
 * click are built from the captured intent, and dialogs are reached through ShadowDialog.
 */
package com.rensarix.fino.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import com.google.gson.JsonObject;
import com.rensarix.fino.base.model.UserBean;
import com.rensarix.fino.testsupport.AppTestSupport;
import com.rensarix.fino.user.activity.OrderDetailActivity;
import com.rensarix.fino.user.activity.QuotaDetailActivity;
import com.rensarix.fino.user.activity.QuotaTransferActivity;
import com.rensarix.fino.user.activity.QuotaTransferDetailActivity;
import com.rensarix.fino.user.activity.StoreListActivity;
import com.rensarix.fino.user.activity.StoreListAdapter;
import com.rensarix.fino.user.activity.FeeRuleActivity;
import com.rensarix.fino.user.activity.QuotaCouponActivity;
import com.rensarix.fino.user.activity.QuotaDetailListActivity;
import com.rensarix.fino.user.activity.QuotaInfoActivity;
import com.rensarix.fino.user.activity.QuotaTransferListActivity;
import com.rensarix.fino.user.activity.UserQuotaActivity;

/** U11 my quotas, U12 quota detail (use detail, home-page switch, store list), U13 usage rules, U14 coupons, U15 transfer and records. */
public class QuotasTest extends ScreenTestBase {
    @Test
    public void myQuotasShowTheCardsThenTheActiveQuotas() throws Exception {
        Activity a = open(UserQuotaActivity.class, () -> UserQuotaActivity.Companion.start(from));
        waitForText(a, "卡内可用"); // the card tab comes first when the user holds a card (billQty)
        waitForText(a, "示例福利卡");
        ((ViewPager2) a.findViewById(R.id.viewpage)).setCurrentItem(1);
        waitForText(a, "餐补额度");
    }

    @Test
    public void quotaDetailShowsBalanceAndScenes() throws Exception {
        Activity a = open(QuotaInfoActivity.class, () -> QuotaInfoActivity.Companion.launch(from, "r1"));
        waitForText(a, "餐补额度");
        // 300 is rule r1's balance, the same amount the transfer test later gets back as the full
        // balance.
        waitForText(a, "300");
        waitForText(a, "累计消费金额");
        waitForText(a, "累计未开票金额");
    }

    @Test
    public void billSelectionIsClearedWhenTheBillsReloadAfterAnInvoiceIsRelated() throws Exception {
        QuotaInfoActivity a = open(QuotaInfoActivity.class, () -> QuotaInfoActivity.Companion.launch(from, "r1"));
        ((ViewPager2) a.findViewById(R.id.vp_page)).setCurrentItem(2); // the bills tab
        waitForText(a, "一键报销");
        // The button is tapped before a row, so the row tap below is counted as a selection and
        // shows 已选1.
        findText(root(a), "一键报销").performClick();
        View tab = null;
        for (androidx.fragment.app.Fragment f : a.getSupportFragmentManager().getFragments())
            if (f instanceof com.rensarix.fino.user.fragment.ConsumeBillFragment) tab = f.getView();
        RecyclerView bills = tab.findViewById(R.id.recyclerView);
        AppTestSupport.waitFor(() -> bills.getChildCount() > 0 && findText(bills, "示例面馆") != null);
        bills.getChildAt(0).performClick();
        waitForText(a, "已选1");
        // Posts the event directly, as relating an invoice would, which makes the tab reload its
        // bills.
        org.greenrobot.eventbus.EventBus.getDefault().post(new com.rensarix.fino.base.model.ConsumeRelateInvoiceEvent());
        waitForText(a, "已选0"); // the reloaded rows show unselected, so nothing stays counted or sent
    }

    @Test
    public void quotaWithoutValidityPeriodShowsTheWholeHeader() throws Exception {
        // Removing quota_valid_period_desc from r1 gives a header with no validity text.
        server.state().find("rules", "rule_id", "r1").remove("quota_valid_period_desc");
        Activity a = open(QuotaInfoActivity.class, () -> QuotaInfoActivity.Companion.launch(from, "r1"));
        waitForText(a, "首页展示"); // the switch row comes after the validity text
    }

    @Test
    public void balanceHistoryListsThePayments() throws Exception {
        Activity a = open(QuotaDetailListActivity.class, () -> QuotaDetailListActivity.Companion.start(from, "r2", null));
        waitForText(a, "消费");
        waitForText(a, "-58.00");
    }

    @Test
    public void useDetailShowsThePaymentAndOpensItsOrder() throws Exception {
        // the balance history opens an entry with its operate_id and no from
        Activity a = open(QuotaDetailActivity.class, () -> QuotaDetailActivity.ToActivity(from, "p2", null));
        waitForText(a, "-58.00");
        waitForText(a, "示例出行");
        View order = findText(root(a), "示例出行");
        while (!order.hasOnClickListeners()) order = (View) order.getParent();
        order.performClick();
        // Only the class of the started activity is checked; that activity is not built.
        assertEquals(OrderDetailActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void homePageSwitchIsKeptOnTheRule() throws Exception {
        Activity a = open(QuotaInfoActivity.class, () -> QuotaInfoActivity.Companion.launch(from, "r1"));
        waitForText(a, "首页展示");
        // A single click toggles the switch, after which the server stores switch 2 on r1's
        // org_alipay and the label changes.
        a.findViewById(R.id.switch_show_flag).performClick();
        JsonObject alipay = server.state().find("rules", "rule_id", "r1").getAsJsonObject("org_alipay");
        // The object is fetched once and then re-read, so this check relies on the server updating
        // that same object in place.
        AppTestSupport.waitFor(() -> alipay.get("switch").getAsInt() == 2);
        waitForText(a, "首页不展示");
    }

    @Test
    public void transferChecksTheBalanceInYuanAndMovesIt() throws Exception {
        UserBean lisi = new UserBean();
        lisi.setId("u2");
        lisi.setReal_name("李四");
        lisi.setPhone("13800000002");
        lisi.setJsonParams(server.state().find("rules", "rule_id", "r1").toString()); // the quota row the list hands on
        Activity a = open(QuotaTransferActivity.class, () -> QuotaTransferActivity.Companion.start(from, lisi));
        EditText amount = a.findViewById(R.id.ed_amount);
        // Transfer-all fills the field with r1's whole balance, written with two decimals as
        // 300.00.
        a.findViewById(R.id.tv_all_transfer).performClick();
        assertEquals("300.00", amount.getText().toString());
        // 300.01 is one cent over the 300.00 balance, so confirm stays disabled. 50 is within the
        // balance and enables it.
        amount.setText("300.01");
        assertFalse(a.findViewById(R.id.tv_confirm).isEnabled());
        amount.setText("50");
        assertTrue(a.findViewById(R.id.tv_confirm).isEnabled());
        a.findViewById(R.id.tv_confirm).performClick();
        // Taps the confirm text in the dialog that the confirm button opened.
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认").performClick();
        AppTestSupport.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(QuotaTransferDetailActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // 300.00 minus the 50 sent leaves 250.00 on r1, and r4 also reads 250.00 after the move.
        assertEquals("250.00", server.state().find("rules", "rule_id", "r1").get("quota_amount").getAsString());
        assertEquals("250.00", server.state().find("rules", "rule_id", "r4").get("quota_amount").getAsString());
    }

    @Test
    public void storeListShowsTheMerchantsOfTheRuleScene() throws Exception {
        // opened from the rule's "merchant" link with the rule's id
        Activity a = open(StoreListActivity.class, () -> StoreListActivity.Companion.start(from, "r1"));
        waitForText(a, "餐饮权益");
        StoreListAdapter sections = (StoreListAdapter) ((RecyclerView) a.findViewById(R.id.rv_store_list)).getAdapter();
        // Checks the second resource of the first section by name through the adapter's data
        // rather than through the views.
        assertEquals("示例便利店", sections.getData().get(0).getResources().get(1).getName());
    }

    @Test
    public void usageRulesShowTheRulePanels() throws Exception {
        Activity a = open(FeeRuleActivity.class, () -> FeeRuleActivity.Companion.start(from, "r1"));
        waitForText(a, "每月发放");
        waitForText(a, "餐饮");
        // a lower row of the first panel is on screen, the second panel's rows under it in the same column
        int[] month = new int[2], scene = new int[2];
        findText(root(a), "每月发放").getLocationInWindow(month);
        findText(root(a), "餐饮").getLocationInWindow(scene);
        // getLocationInWindow fills x then y, so an equal x and a larger y put 餐饮 below 每月发放 in
        // the same column. getGlobalVisibleRect returns true only when part of the view is
        // visible.
        assertTrue(findText(root(a), "每月发放").getGlobalVisibleRect(new android.graphics.Rect()) && scene[0] == month[0] && scene[1] > month[1]);
    }

    @Test
    public void claimLinkGivenAsAWebAddressOpensTheCouponList() throws Exception {
        // scene_name becomes an HTML link to a web address that carries rule_id r1, and the screen
        // has to make it open the coupon list.
        server.state().find("rules", "rule_id", "r1").addProperty("scene_name", "<a href='https://m.example.com/action_claim?rule_id=r1'>网页领取</a>");
        Activity a = open(FeeRuleActivity.class, () -> FeeRuleActivity.Companion.start(from, "r1"));
        waitForText(a, "网页领取");
        android.widget.TextView link = (android.widget.TextView) findText(root(a), "网页领取");
        ((android.text.Spanned) link.getText()).getSpans(0, link.length(), android.text.style.ClickableSpan.class)[0].onClick(link);
        AppTestSupport.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(QuotaCouponActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void couponPageListsWhatCanBeClaimed() throws Exception {
        Activity a = open(QuotaCouponActivity.class, () -> QuotaCouponActivity.Companion.launch(from, "r1"));
        waitForText(a, "午餐加餐券");
        waitForText(a, "立即领取");
    }

    @Test
    public void claimingACouponOfTheRuleAddsItsQuota() throws Exception {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        // Grants both location permissions and simulates a GPS fix before any screen opens, so a
        // location is already available when one is asked for.
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        android.location.Location fix = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.2304);
        fix.setLongitude(121.4737);
        shadowOf(app.getSystemService(android.location.LocationManager.class)).simulateLocation(fix);
        // quota detail -> 领取 -> the coupon list
        Activity info = open(QuotaInfoActivity.class, () -> QuotaInfoActivity.Companion.launch(from, "r1"));
        View coupon = info.findViewById(R.id.tv_coupon);
        // The coupon entry is only clicked once it is both shown and enabled.
        AppTestSupport.waitFor(() -> coupon.isShown() && coupon.isEnabled());
        coupon.performClick();
        // The coupon list is built from the intent the detail page started.
        Activity a = org.robolectric.Robolectric.buildActivity(QuotaCouponActivity.class, shadowOf(info).getNextStartedActivity()).setup().get();
        waitForText(a, "立即领取");
        assertTrue(findText(root(a), "立即领取").isEnabled());
        Thread.sleep(500); // past the 300 ms rapid-click guard of earlier taps
        findText(root(a), "立即领取").performClick();
        // zhangsan's orders without invoices bring the fee-control warning first
        AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "立即领取") != null);
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "立即领取").performClick();
        // r1 goes from 300.00 to 320.00 once the claim is recorded on the server.
        AppTestSupport.waitFor(() -> "320.00".equals(server.state().find("rules", "rule_id", "r1").get("quota_amount").getAsString()));
        waitForText(a, "已领取1人"); // the row reads 已领取0人 before the claim
    }

    @Test
    public void transferRecordsListWhatWasSent() throws Exception {
        // The record is added to the transfers table before the list opens, so it is included in
        // what the list loads.
        server.state().table("transfers").add(record());
        Activity a = open(QuotaTransferListActivity.class, () -> QuotaTransferListActivity.Companion.start(from));
        waitForText(a, "李四");
    }

    /**
     * Builds a transfer record of 10.00 on rule r1 from u1 to u2, with the sending and receiving
     * users nested as objects holding id and real_name.
     */
    private static JsonObject record() {
        JsonObject send = new JsonObject(), receive = new JsonObject(), r = new JsonObject();
        send.addProperty("id", "u1");
        send.addProperty("real_name", "张三");
        receive.addProperty("id", "u2");
        receive.addProperty("real_name", "李四");
        r.addProperty("rule_id", "r1");
        r.addProperty("rule_name", "餐补额度");
        r.addProperty("transfer_amount", "10.00");
        r.add("send_user", send);
        r.add("receive_user", receive);
        return r;
    }
}
