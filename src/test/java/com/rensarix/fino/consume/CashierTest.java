/*
 * Drives the cashier screen against the server rule. Each test logs in, opens the cashier for
 * order od1 and waits for the quota line to load. It then pays and checks the order row, the rule
 * quota and the pay sessions in the server's state tables. Quota payments go through the password
 * dialog that the pay button opens. Personal payments pick a pay type in the personal section, and
 * WeChat's answer is posted on the EventBus as the app would receive it. Whether the cashier
 * finishes, and which activity it starts next, shows whether it moved on to the result page.
 */
package com.rensarix.fino.consume;

import static com.rensarix.fino.testsupport.AppTestSupport.login;
import static com.rensarix.fino.testsupport.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.rensarix.baselibrary.thirdparty.weChat.WxEvent;
import com.rensarix.fino.consume.activity.CashierActivity;
import com.rensarix.fino.consume.activity.PayResultActivity;
import com.rensarix.fino.consume.entity.PayType;
import com.rensarix.fino.testsupport.StubServerRule;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.State;

/** C1: the cashier pays an order by quota with the pay password, or personally through Alipay / WeChat Pay. */
@RunWith(RobolectricTestRunner.class)
public class CashierTest {
    /**
     * JUnit builds a fresh test instance for each method, so each test gets a new rule; baseUrl()
     * is the address that login points the app at.
     */
    @Rule public StubServerRule server = new StubServerRule();

    private CashierActivity cashier;

    @Before
    public void openCashier() throws Exception {
        login(server.baseUrl(), "zhangsan", "123456");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CashierActivity.class)
                .putExtra(CashierActivity.key_Raw_Data, "RAW-od1");
        cashier = Robolectric.buildActivity(CashierActivity.class, intent).setup().get();
        // Waiting for 300.00 in the quota title makes every test start from a loaded order and
        // quota balance.
        waitFor(() -> cashier.mBinding.viewCashierPayItem.tvQuotaTitle.getText().toString().contains("300.00"));
    }

    /**
     * Reads order od1's order_status from the server's state; the tests treat "1" as unpaid and
     * "2" as paid.
     */
    private String orderStatus() { return server.state().find("orders", "order_id", "od1").get("order_status").getAsString(); }

    /**
     * Opens the password dialog with the pay button and types the password, returning the dialog
     * so a test can read its error line. The tests press nothing after typing, so filling the
     * field is what sends the payment.
     */
    private Dialog enterPayPassword(String pwd) throws InterruptedException {
        cashier.mBinding.btnPay.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(com.rensarix.fino.base.R.id.txt_paycode)).setText(pwd);
        return dialog;
    }

    @Test
    public void quotaPaymentWithPayPasswordPaysTheOrder() throws Exception {
        enterPayPassword("123456");
        waitFor(() -> "2".equals(orderStatus()));
        // The quota falls from 300.00 to 264.00, so 36.00 is charged to rule r1.
        assertEquals("264.00", server.state().find("rules", "rule_id", "r1").get("quota_amount").getAsString());
        waitFor(cashier::isFinishing);
        assertEquals(PayResultActivity.class.getName(), shadowOf(cashier).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wrongPayPasswordAsksAgainAndLeavesTheOrderUnpaid() throws Exception {
        Dialog dialog = enterPayPassword("111111");
        TextView error = dialog.findViewById(com.rensarix.fino.base.R.id.tv_error);
        // The error shows inside the same dialog, which is why enterPayPassword hands the dialog
        // back.
        waitFor(() -> "支付密码错误".contentEquals(error.getText()));
        assertEquals("1", orderStatus());
        assertFalse(cashier.isFinishing());
    }

    @Test
    public void personalAlipayAnswersUnpaid() throws Exception {
        cashier.mBinding.viewCashierPayItem.tvPersonalPayTitle.performClick();
        cashier.mBinding.viewCashierPayItem.viewPersonalPay.selectPayType(PayType.PAYTYPE_ALIPAY, true);
        cashier.mBinding.btnPay.performClick();
        waitFor(() -> !server.state().table("pay_sessions").isEmpty());
        // A person_pay_type of 2 matches the Alipay choice made above.
        assertEquals(2, server.state().table("pay_sessions").get(0).get("person_pay_type").getAsInt());
        // the Alipay SDK reports no payment (the cashier's failure toast): the cashier stays open and the order unpaid
        waitFor(() -> ShadowToast.shownToastCount() > 0);
        assertFalse(cashier.isFinishing());
        // No next activity means the result page was never started.
        assertNull(shadowOf(cashier).getNextStartedActivity());
        assertEquals("1", orderStatus());
    }

    @Test
    public void weChatPayPaidShowsTheResultFromTheServer() throws Exception {
        cashier.mBinding.viewCashierPayItem.tvPersonalPayTitle.performClick();
        cashier.mBinding.btnPay.performClick();
        waitFor(() -> !server.state().table("pay_sessions").isEmpty());
        State st = server.state();
        String session = st.table("pay_sessions").get(0).get("pay_session_id").getAsString();
        // WeChat comes out as type 1 even though no pay type was selected here, so it is the
        // personal choice the cashier starts with.
        assertEquals(1, st.table("pay_sessions").get(0).get("person_pay_type").getAsInt());
        // the server holds the session before its answer reaches the cashier; WeChat reports only after that
        waitFor(() -> cashier.mViewModel.getPayInfoData().getValue() != null);
        // what WeChat and the payment provider report once the user has paid (test only)
        st.markPersonalPaid(session);
        // A WeChat pay event with code 0 is what makes the cashier close and start the result page
        // carrying the session id, as the next steps check.
        EventBus.getDefault().post(new WxEvent(WxEvent.TYPE_WECHAT_PAY, 0));
        waitFor(cashier::isFinishing);
        Intent result = shadowOf(cashier).getNextStartedActivity();
        assertEquals(session, result.getStringExtra("pay_session_id"));
        PayResultActivity page = Robolectric.buildActivity(PayResultActivity.class, result).setup().get();
        waitFor(() -> page.mViewModel.getPayStatus().getValue() != null);
        // A pay_state of 4 is what the result page reads back for a session marked paid.
        assertEquals(4, page.mViewModel.getPayStatus().getValue().getData().getPay_state());
        assertEquals("2", orderStatus());
        assertTrue(page.mBinding.getRoot().isShown());
    }
}
