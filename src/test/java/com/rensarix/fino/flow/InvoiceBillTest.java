/*
 * Tests InvoiceBillAction, which finds the bills related to an invoice. With i2 tied to one bill,
 * the action opens that bill's web page directly; the test fetches the URL and then reaches the
 * same URL by hand, through the invoice list and the invoice's detail. Rows are located by their
 * visible text with rowShowing. The second test also ties bl2 to i2, so the action shows
 * InvoiceSelectBillDialog instead, and the test checks that the dialog still lists both bills
 * after its host is recreated.
 */
package com.rensarix.fino.flow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import com.rensarix.fino.base.model.CommonActionInfo;
import com.rensarix.fino.base.model.ConsumerBillInfo;
import com.rensarix.fino.base.webview.WebViewActivity;
import com.rensarix.fino.flow.provider.InvoiceBillAction;
import com.rensarix.fino.invoice.ui.detail.InvoiceDetailActivity;
import com.rensarix.fino.invoice.ui.index.InvoiceListActivity;
import com.rensarix.fino.testsupport.AppTestSupport;
import com.rensarix.fino.testsupport.StubServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** F9: an invoice's related bill; with one bill its page opens at once, and the invoice's detail lists it. */
@RunWith(RobolectricTestRunner.class)
public class InvoiceBillTest {
    @Rule public StubServerRule server = new StubServerRule();

    @Test
    public void theOnlyRelatedBillOpensItsPage() throws Exception {
        AppTestSupport.login(server.baseUrl(), "zhangsan", "123456");
        // The host is an AppCompatActivity, whose support fragment manager the second test uses to
        // find the dialog.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        CommonActionInfo info = new CommonActionInfo();
        info.setId("i2");
        new InvoiceBillAction().execute(host, info);
        // A one-element array lets the waitFor lambda keep the intent it consumed, because a
        // lambda may only capture effectively final locals.
        final Intent[] started = new Intent[1];
        AppTestSupport.waitFor(() -> (started[0] = shadowOf(host).getNextStartedActivity()) != null);
        assertEquals(WebViewActivity.class.getName(), started[0].getComponent().getClassName());
        // the bill's page on the stand-in's host, and it answers
        String url = started[0].getStringExtra("TAG_URL");
        // The whole URL is fixed: progressId is bl1, the only bill tied to i2, followed by
        // isStart=0.
        assertEquals(server.baseUrl() + "/pagesBill/billApply/index?progressId=bl1&isStart=0", url);
        HttpURLConnection page = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, page.getResponseCode());
        assertTrue(new String(page.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("张三的日常费用报销"));

        // as a person: the invoice list's row of i2 (住宿费) opens its detail, whose 关联信息 → 单据 row opens the bill
        InvoiceListActivity.toActivity(host, "ENTER_TYPE_ALL_INVOICE", (ConsumerBillInfo) null);
        // The list activity is built from the intent that toActivity recorded on the host; no
        // ConsumerBillInfo is passed.
        InvoiceListActivity list = Robolectric.buildActivity(InvoiceListActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        View[] row = new View[1];
        // Polls the whole window until a shown text view with that exact text exists, then takes
        // the list row that holds it.
        AppTestSupport.waitFor(() -> (row[0] = rowShowing(list.getWindow().getDecorView(), "住宿费")) != null);
        row[0].performClick();
        // The detail is built from the intent the row click recorded on the list activity.
        InvoiceDetailActivity detail = Robolectric.buildActivity(InvoiceDetailActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        AppTestSupport.waitFor(() -> (row[0] = rowShowing(detail.getWindow().getDecorView(), "张三的日常费用报销")) != null);
        row[0].performClick();
        // Entering through the detail's bill row must give the same URL as the direct action
        // above.
        assertEquals(url, shadowOf(detail).getNextStartedActivity().getStringExtra("TAG_URL"));
    }

    @Test
    public void billChoiceTurnedWhileOpenStillListsTheBills() throws Exception {
        // Adds i2 to bl2's _invoiceIds in the server state before login, so two bills now relate
        // to i2 and the action offers a choice instead of opening a page.
        server.state().find("bills", "id", "bl2").getAsJsonArray("_invoiceIds").add("i2");
        AppTestSupport.login(server.baseUrl(), "zhangsan", "123456");
        ActivityController<AppCompatActivity> ctl = Robolectric.buildActivity(AppCompatActivity.class).setup();
        CommonActionInfo info = new CommonActionInfo();
        info.setId("i2");
        new InvoiceBillAction().execute(ctl.get(), info);
        // The dialog appears after an asynchronous load, so the test waits for its tag before
        // recreating.
        AppTestSupport.waitFor(() -> ctl.get().getSupportFragmentManager().findFragmentByTag("InvoiceSelectBillDialog") != null);
        // recreate() rebuilds the host; idling the main looper lets the restored dialog finish its
        // pending work before it is inspected.
        AppCompatActivity rotated = ctl.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) rotated.getSupportFragmentManager().findFragmentByTag("InvoiceSelectBillDialog");
        // requireDialog throws if the restored fragment has no dialog, so this line also checks
        // that the dialog came back.
        RecyclerView list = dialog.requireDialog().findViewById(R.id.recyclerView);
        // Two items, because bl1 and bl2 are now both tied to i2.
        assertEquals(2, list.getAdapter().getItemCount());
    }

    /** The list row (a RecyclerView's child) holding a view that shows the text. */
    private static View rowShowing(View v, String text) {
        // Depth-first search. A match must be a shown TextView whose whole text equals the string;
        // contentEquals compares the CharSequence directly.
        if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) {
            while (v != null && !(v.getParent() instanceof RecyclerView)) v = v.getParent() instanceof View ? (View) v.getParent() : null;
            // The loop above climbs parents until one sits directly in a RecyclerView, which gives
            // the row. If the text is not inside any list, the climb ends at null, and the
            // caller's loop then carries on with later siblings.
            return v;
        }
        // A non-matching view recurses into each child in order and returns the first row found; a
        // non-matching leaf gives null.
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = rowShowing(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }
}
