/*
 * Checks what each invoice import path leaves in the invoices table of the server state. The paths
 * are pasted SMS text, the two import types of ThirdInvoiceListActivity, and retrying a failed
 * mail attachment in MailDetailActivity. Each test logs in, drives one screen, and polls until the
 * screen and the table agree. It then reads the stored rows back through walletWithNumber. Result
 * screens are opened and read with the started, waitOn, shows and texts helpers of
 * InvoiceWalletJobsTest.
 */
package com.rensarix.fino.invoice;

import static com.rensarix.fino.testsupport.AppTestSupport.login;
import static com.rensarix.fino.testsupport.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.rensarix.fino.base.model.ConsumerBillInfo;
import com.rensarix.fino.invoice.ui.detail.InvoiceDetailActivity;
import com.rensarix.fino.invoice.ui.index.InvoiceListActivity;
import com.rensarix.fino.invoice.ui.mail.detail.MailDetailActivity;
import com.rensarix.fino.invoice.ui.mail.detail.MailFileAdapter;
import com.rensarix.fino.invoice.ui.sms.InvoiceSmsCheckActivity;
import com.rensarix.fino.invoice.ui.third.ThirdInvoiceListActivity;
import com.rensarix.fino.testsupport.StubServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** I8 invoice from an SMS, I9 WeChat card bag / Alipay folder import, I10 retry of a mail attachment: what lands in the wallet. */
@RunWith(RobolectricTestRunner.class)
public class InvoiceImportJobsTest {
    @Rule public StubServerRule server = new StubServerRule();

    /**
     * Returns the invoices rows whose _user is u1 and whose number equals the given one.
     * has("number") skips rows without a number before getAsString is called on them.
     */
    private List<JsonObject> walletWithNumber(String number) {
        return server.state().where("invoices", x -> "u1".equals(x.get("_user").getAsString())
                && x.has("number") && number.equals(x.get("number").getAsString()));
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp") // both imported rows on the list's screen
    public void smsWithInvoiceNumberIsImportedAndInputCleared() throws Exception {
        login(server.baseUrl(), "zhangsan", "123456");
        // The activity is built from an explicit intent with no extras.
        InvoiceSmsCheckActivity a = Robolectric.buildActivity(InvoiceSmsCheckActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), InvoiceSmsCheckActivity.class)).setup().get();
        EditText input = a.findViewById(R.id.et_input);
        // The number following the number label in this text is what must land in the wallet.
        input.setText("【示例文具】您的电子发票已开具，发票号码：12345678 金额：100.00 查看 https://inv.example/d/abc");
        a.findViewById(R.id.tv_confirm).performClick();
        // Waits for both the stored row and the emptied input field, which shows the screen
        // finished handling the first text.
        waitFor(() -> !walletWithNumber("12345678").isEmpty() && input.getText().length() == 0);
        // a number the tax records don't hold: imported as an other invoice with the number and amount read
        Thread.sleep(350); // the button takes one tap in 300 ms
        input.setText("您的发票已开具，发票号码66660002，金额320.50，查看 https://inv.example/d/xyz");
        a.findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> !walletWithNumber("66660002").isEmpty());
        // The stored row's id is what opens its detail screen.
        String other = walletWithNumber("66660002").get(0).get("id").getAsString();
        InvoiceDetailActivity o = InvoiceWalletJobsTest.started(InvoiceDetailActivity.class, h -> InvoiceDetailActivity.toActivity(h, other, null));
        // The detail of the second import must show the number and the amount read from the text.
        InvoiceWalletJobsTest.waitOn(o, () -> InvoiceWalletJobsTest.shows(o, "66660002") && InvoiceWalletJobsTest.shows(o, "320.50"));
        // the header fields and billing date come from the tax record of that number
        String id = walletWithNumber("12345678").get(0).get("id").getAsString();
        InvoiceDetailActivity d = InvoiceWalletJobsTest.started(InvoiceDetailActivity.class, h -> InvoiceDetailActivity.toActivity(h, id, null));
        InvoiceWalletJobsTest.waitOn(d, () -> InvoiceWalletJobsTest.shows(d, "示例文具有限公司") && InvoiceWalletJobsTest.shows(d, "2025-03-01"));
        InvoiceListActivity l = InvoiceWalletJobsTest.started(InvoiceListActivity.class, h -> InvoiceListActivity.toActivity(h, "ENTER_TYPE_ALL_INVOICE", (ConsumerBillInfo) null));
        // The list must show the first import's billing date and goods and the second import's
        // amount with the currency sign. The goods name is checked through texts(...).contains
        // instead of shows.
        InvoiceWalletJobsTest.waitOn(l, () -> InvoiceWalletJobsTest.shows(l, "开票日期:2025-03-01")
                && InvoiceWalletJobsTest.texts(l.getWindow().getDecorView()).contains("办公用品") && InvoiceWalletJobsTest.shows(l, "￥320.50"));
    }

    @Test
    public void alipayFolderInvoicesAreImportedAndListed() throws Exception {
        login(server.baseUrl(), "zhangsan", "123456");
        // The card argument is a token string for this import type; the list then holds one
        // invoice.
        ThirdInvoiceListActivity a = startThird("alipay-auth-token", ThirdInvoiceListActivity.TYPE_ALIPAY);
        RecyclerView list = a.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // Exactly one wallet row with number 10000002 is stored after the import.
        assertEquals(1, walletWithNumber("10000002").size());
        String id = walletWithNumber("10000002").get(0).get("id").getAsString();
        InvoiceDetailActivity d = InvoiceWalletJobsTest.started(InvoiceDetailActivity.class, h -> InvoiceDetailActivity.toActivity(h, id, null));
        InvoiceWalletJobsTest.waitOn(d, () -> InvoiceWalletJobsTest.shows(d, "示例咖啡馆") && InvoiceWalletJobsTest.shows(d, "30.00"));
    }

    @Test
    public void wechatCardsAreImportedOnceEvenWhenChosenTwice() throws Exception {
        login(server.baseUrl(), "zhangsan", "123456");
        // A JSON array with one card: its card_id and encrypt_code.
        String cards = "[{\"card_id\":\"wxcard1\",\"encrypt_code\":\"enc-wx-1\"}]";
        // The same card goes through two fresh activities, each waiting until its list shows one
        // item.
        for (int i = 0; i < 2; i++) {
            RecyclerView list = startThird(cards, ThirdInvoiceListActivity.TYPE_WECHT).findViewById(R.id.recyclerView);
            waitFor(() -> list.getAdapter().getItemCount() == 1);
        }
        // A single wallet row for 10000001 remains, so choosing the card again stores no
        // duplicate.
        assertEquals(1, walletWithNumber("10000001").size());
    }

    @Test
    public void mailRetryImportsTheFailedAttachment() throws Exception {
        login(server.baseUrl(), "zhangsan", "123456");
        // toActivity only records an intent on the host; the detail for mail mm2 is built from
        // that intent.
        android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        MailDetailActivity.toActivity(host, "mm2");
        MailDetailActivity a = Robolectric.buildActivity(MailDetailActivity.class, org.robolectric.Shadows.shadowOf(host).getNextStartedActivity()).setup().get();
        TextView status = a.mBinding.tvStatus;
        // Waits until the status equals the failed-import label before the retry.
        waitFor(() -> "导入失败".contentEquals(status.getText()));
        RecyclerView list = a.findViewById(R.id.recyclerView);
        waitFor(() -> list.getChildCount() > 0);
        // tv_reocr in the first attachment row starts the retry.
        list.getChildAt(0).findViewById(R.id.tv_reocr).performClick();
        // The status must then begin with the success label and a count of one.
        waitFor(() -> status.getText().toString().startsWith("成功进入票夹:1张"));
        MailFileAdapter files = (MailFileAdapter) list.getAdapter();
        // After the retry the attachment's status is SUCCESS, and the wallet row for 12345678 has
        // source EMAIL.
        assertEquals("SUCCESS", files.getData().get(0).getStatus());
        assertEquals("EMAIL", walletWithNumber("12345678").get(0).get("source").getAsString());
    }

    /**
     * Starts ThirdInvoiceListActivity through Companion.start with the card data and the import
     * type, passing null for the last two arguments. It checks the recorded intent's target and
     * builds the activity from that intent.
     */
    private ThirdInvoiceListActivity startThird(String card, String type) {
        android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        ThirdInvoiceListActivity.Companion.start(host, card, type, null, null);
        Intent started = org.robolectric.Shadows.shadowOf(host).getNextStartedActivity();
        // endsWith checks the target class without depending on its package.
        assertTrue(started.getComponent().getClassName().endsWith("ThirdInvoiceListActivity"));
        return Robolectric.buildActivity(ThirdInvoiceListActivity.class, started).setup().get();
    }
}
