package com.rensarix.fino.user;

import android.app.Activity;

import org.junit.Test;
import com.rensarix.fino.base.model.ConsumerBillInfo;
import com.rensarix.fino.user.activity.ConsumerBillActivity;
import com.rensarix.fino.user.activity.ConsumerBillDetailActivity;

/** U9 consumer bills, U10 consumer bill detail. */
public class BillsTest extends ScreenTestBase {
    @Test
    public void billListShowsThePaidBills() throws Exception {
        Activity a = open(ConsumerBillActivity.class, () -> ConsumerBillActivity.Companion.start(from, null, null));
        waitForText(a, "示例出行");
    }

    @Test
    public void billDetailShowsTheBill() throws Exception {
        ConsumerBillInfo bill = new ConsumerBillInfo();
        bill.setPay_order_id("p2");
        Activity a = open(ConsumerBillDetailActivity.class,
                () -> ConsumerBillDetailActivity.Companion.launch(from, bill, ConsumerBillDetailActivity.TYPE_CONSUMER_BILL));
        waitForText(a, "交通额度");
    }
}
