/*
 * Covers the consumer bill list and bill detail screens. ScreenTestBase's open launches a screen
 * from the from activity and returns it, and waitForText waits for loaded text. The detail tests
 * pick bills by pay order id from the stub. p2 is a plain bill, and p3 is a refunded one whose
 * related refunds open another detail screen. p2 is used again in finance mode after signing in as
 * a second user, whose view lists the colleague's expense bill bl1 tied to it.
 */
package com.rensarix.fino.user;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonArray;
import org.junit.Test;
import com.rensarix.fino.base.model.ConsumerBillInfo;
import com.rensarix.fino.base.module_communicate.model.JSParamActionReq;
import com.rensarix.fino.base.provider.UserProvider;
import com.rensarix.fino.testsupport.AppTestSupport;
import androidx.recyclerview.widget.RecyclerView;
import com.rensarix.fino.user.adapter.OrderRelationBillAdapter;
import com.rensarix.fino.user.dialog.ConsumeRelateDialog;
import com.rensarix.fino.user.activity.ConsumerBillActivity;
import com.rensarix.fino.user.activity.ConsumerBillDetailActivity;

/** U9 consumer bills, U10 consumer bill detail. */
public class BillsTest extends ScreenTestBase {
    @Test
    public void billListShowsThePaidBills() throws Exception {
        // The list must show the seeded paid bill's merchant name once it loads.
        Activity a = open(ConsumerBillActivity.class, () -> ConsumerBillActivity.Companion.start(from, null, null));
        waitForText(a, "示例出行");
    }

    @Test
    public void billListOpensFromThePageWithNullParams() {
        // A page passing the literal string "null" must still open the bill list.
        open(ConsumerBillActivity.class, () -> UserProvider.openConsumerBillList(from, new JSParamActionReq("null", "onBills")));
    }

    @Test
    public void billDetailShowsTheBill() throws Exception {
        ConsumerBillInfo bill = new ConsumerBillInfo();
        bill.setPay_order_id("p2");
        Activity a = open(ConsumerBillDetailActivity.class,
                () -> ConsumerBillDetailActivity.Companion.launch(from, bill, ConsumerBillDetailActivity.TYPE_CONSUMER_BILL));
        waitForText(a, "交通额度");
        android.view.ViewGroup rows = a.findViewById(R.id.ly_order_content); // 消费来源 above 订单类型, not beside it
        // getBottom() > 0 proves layout ran; without it, two zero-height rows at 0 would also pass
        // the stacking check.
        assertTrue(rows.getChildAt(0).getBottom() > 0 && rows.getChildAt(1).getTop() >= rows.getChildAt(0).getBottom());
    }

    @Test
    public void refundedBillLeadsToItsRefund() throws Exception {
        ConsumerBillInfo bill = new ConsumerBillInfo();
        bill.setPay_order_id("p3");
        FragmentActivity a = (FragmentActivity) open(ConsumerBillDetailActivity.class,
                () -> ConsumerBillDetailActivity.Companion.launch(from, bill, ConsumerBillDetailActivity.TYPE_CONSUMER_BILL));
        waitForText(a, "已退款");
        a.findViewById(R.id.tv_old_order).performClick(); // 查看关联记录: the bill's refunds
        View[] dialog = new View[1];
        // The related-records dialog is a fragment. Each poll looks for it among the activity's
        // fragments and keeps its view in a one-element array, since the lambda can only write
        // through an effectively final holder.
        AppTestSupport.waitFor(() -> {
            for (Fragment f : a.getSupportFragmentManager().getFragments()) if (f instanceof ConsumeRelateDialog) dialog[0] = f.getView();
            return dialog[0] != null && showsText(dialog[0], "其他关联账单");
        });
        View section = findText(dialog[0], "其他关联账单"); // the refunds, below the current bill
        while (section.findViewById(R.id.ly_content) == null) section = (View) section.getParent();
        ((android.view.ViewGroup) section.findViewById(R.id.ly_content)).getChildAt(0).performClick();
        // The tapped refund starts another detail screen, which is built from the Intent the bill
        // screen queued.
        Activity refund = org.robolectric.Robolectric.buildActivity(ConsumerBillDetailActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        waitForText(refund, "退款成功");
        waitForText(refund, "原路退回");
    }

    @Test
    public void financeViewShowsAColleaguesBill() throws Exception {
        JsonArray pays = new JsonArray();
        pays.add("p2");
        // Links pay order p2 to expense bill bl1 in the stub, so the finance view has a related
        // bill to list.
        server.state().find("bills", "id", "bl1").add("_payOrderIds", pays);
        // Signs in as a second user, so the bill is viewed as a colleague's bill in finance mode.
        AppTestSupport.login(server.baseUrl(), "lisi", "abc123");
        ConsumerBillInfo bill = new ConsumerBillInfo();
        bill.setPay_order_id("p2");
        bill.setMode(ConsumerBillDetailActivity.TYPE_CONSUMER_FINANCE);
        Activity a = open(ConsumerBillDetailActivity.class, () -> UserProvider.openConsumerBillDetail(from, bill));
        waitForText(a, "消费人员");
        waitForText(a, "张三");
        RecyclerView bills = a.findViewById(R.id.bill_recyclerView); // the colleague's expense bill tied to it
        // The related bills load separately; the first entry must be bl1.
        AppTestSupport.waitFor(() -> bills.getAdapter().getItemCount() > 0
                && "bl1".equals(((OrderRelationBillAdapter) bills.getAdapter()).getData().get(0).getId()));
    }
}
