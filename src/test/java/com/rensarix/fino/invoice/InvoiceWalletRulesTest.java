/*
 * Drives the invoice wallet screens under Robolectric against a stub backend. The tests cover
 * scanning invoice QR text, the manual verify form, the invoice list's status filter, and the
 * list's filter dialogs when the activity is recreated. Each test first signs in through login, so
 * the app sends its requests as that user, and then asserts on both the screen and the rows the
 * stub keeps. Waits go through waitFor, which idles the main looper until a condition holds,
 * because network answers arrive on other threads. heldWithNumber reads the stub's invoices table
 * directly, so a test can tell whether a scan or a verify stored anything.
 */
package com.rensarix.fino.invoice;

import static com.rensarix.fino.testsupport.AppTestSupport.login;
import static com.rensarix.fino.testsupport.AppTestSupport.waitFor;
import static com.rensarix.fino.invoice.InvoiceWalletJobsTest.rows;
import static com.rensarix.fino.invoice.InvoiceWalletJobsTest.shows;
import static com.rensarix.fino.invoice.InvoiceWalletJobsTest.started;
import static com.rensarix.fino.invoice.InvoiceWalletJobsTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.rensarix.fino.base.view.CustomLayoutDateDialogView;
import com.rensarix.fino.base.view.CustomLayoutInputView;
import com.rensarix.fino.invoice.dialog.InvoiceLabelFilterDialog;
import com.rensarix.fino.invoice.dialog.InvoiceStatusFilterDialog;
import com.rensarix.fino.invoice.model.SelectInvoiceInfo;
import com.rensarix.fino.invoice.ui.index.InvoiceListActivity;
import com.rensarix.fino.invoice.ui.input.InvoiceInputActivity;
import com.rensarix.fino.invoice.ui.scan.ScanActivity;
import com.rensarix.fino.testsupport.StubServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Rules of the wallet jobs: invoice QR text and its check, manual input checks, list filters. */
@RunWith(RobolectricTestRunner.class)
public class InvoiceWalletRulesTest {
    /**
     * A new stub server for each test; state() exposes its tables, which the tests both seed and
     * read back.
     */
    @Rule public StubServerRule server = new StubServerRule();

    /**
     * Counts invoices in the stub that belong to user u1 and have the given number. 0 means
     * nothing was saved and 1 means exactly one copy, so a duplicate save would show as 2.
     */
    private int heldWithNumber(String number) {
        return server.state().where("invoices", x -> "u1".equals(x.get("_user").getAsString()) && number.equals(x.get("number").getAsString())).size();
    }

    @Test
    public void invoiceQrWithAnotherAmountIsRefusedAndARepeatedOneOpensNothingNew() throws Exception {
        login(server.baseUrl(), "zhangsan", "123456");
        ScanActivity a = Robolectric.buildActivity(ScanActivity.class).setup().get();
        // This QR text contains 12345678, the number checked below. The expected outcome is a
        // dialog saying the amount differs from the tax record, with no invoice of that number
        // stored.
        a.onScanQRCodeSuccess("01,10,044031900111,12345678,99.00,20250301,11223344556677889900,");
        waitFor(() -> showsIn(ShadowDialog.getLatestDialog(), "金额与税务记录不一致"));
        assertEquals(0, heldWithNumber("12345678"));
        // Dismissed so that showsIn, which requires isShowing, can pass only on the dialog the
        // second scan opens and not on this one.
        ShadowDialog.getLatestDialog().dismiss();

        // Invoice 00000001 is expected to be in the wallet already. The dialog must say the same
        // invoice exists, and the count must stay at 1, which proves the scan added no second
        // copy.
        a.onScanQRCodeSuccess("01,10,031001900111,00000001,94.34,20250102,12345678901234567890,");
        waitFor(() -> showsIn(ShadowDialog.getLatestDialog(), "票夹已存在相同的发票"));
        assertEquals(1, heldWithNumber("00000001"));
        // The scanner stays open after a refusal instead of closing.
        assertFalse(a.isFinishing());
    }

    /**
     * True only for a dialog that exists, is showing, and whose window text (collected by texts)
     * contains the given text. A null latest dialog gives false instead of throwing.
     */
    private static boolean showsIn(android.app.Dialog d, String text) {
        return d != null && d.isShowing() && texts(d.getWindow().getDecorView()).toString().contains(text);
    }

    @Test
    public void manualCheckNeedsNumberAndDateAndMatchingCheckCode() throws Exception {
        login(server.baseUrl(), "zhangsan", "123456");
        InvoiceInputActivity a = started(InvoiceInputActivity.class, h -> InvoiceInputActivity.toActivity(h, null, null));
        View root = a.getWindow().getDecorView();
        ((CustomLayoutInputView) root.findViewById(R.id.ly_invoiceNumber)).setText("12345678");
        // With only the number filled in, tapping verify must not send a request. No dialog has
        // been shown yet in this test, so a null latest dialog is the proof.
        root.findViewById(R.id.tv_verify_invoice).performClick();
        assertNull("no date: nothing is sent", ShadowDialog.getLatestDialog());

        ((CustomLayoutDateDialogView) root.findViewById(R.id.ly_time)).setText("2025-03-01");
        ((CustomLayoutInputView) root.findViewById(R.id.ly_checkCode)).setText("000000");
        root.findViewById(R.id.tv_verify_invoice).performClick();
        // Captured right after the tap: the loading dialog the verify request opens, which closes
        // once the request answers.
        android.app.Dialog loading = ShadowDialog.getLatestDialog();
        waitFor(() -> !loading.isShowing());
        // The check code 000000 is expected to be refused. After the answer, nothing with this
        // number is stored and the form stays open.
        assertEquals(0, heldWithNumber("12345678"));
        assertFalse(a.isFinishing());
    }

    @Test
    public void listFiltersByRecentStatus() throws Exception {
        login(server.baseUrl(), "zhangsan", "123456");
        // Marks seeded invoice i2 as red-reversed in the stub before the list loads, so the RED
        // status passed to toActivity should match only it.
        server.state().find("invoices", "id", "i2").addProperty("recentStatus", "RED");
        InvoiceListActivity a = started(InvoiceListActivity.class, h -> InvoiceListActivity.toActivity(h, "ENTER_TYPE_ALL_INVOICE", new SelectInvoiceInfo(), "RED", null));
        View list = a.getSupportFragmentManager().getFragments().get(0).getView();
        // Exactly one row, showing ￥200.00, means the filter kept i2 and dropped the others. The
        // wait also covers the list's network load.
        waitFor(() -> rows(list, R.id.recyclerView) == 1 && shows(a, "￥200.00"));
        // The kept row also shows the red-reversed status label.
        assertTrue(shows(a, "已红冲"));
    }

    @Test
    public void filterOpenWhileTheListTurnsClosesInsteadOfCrashing() throws Exception {
        login(server.baseUrl(), "zhangsan", "123456");
        // Runs the scenario once per filter button. A restored dialog would sit among the list
        // fragment's child fragments, so finding none there means the open filter was closed
        // rather than brought back.
        for (androidx.fragment.app.Fragment f : fragmentsAfterTurningWithFilterOpen(R.id.tv_lable_filter))
            assertFalse("the turned list shows the label filter without its listener", f instanceof InvoiceLabelFilterDialog);
        for (androidx.fragment.app.Fragment f : fragmentsAfterTurningWithFilterOpen(R.id.tv_other_filter))
            assertFalse("the turned list shows the other filter without its listener", f instanceof InvoiceStatusFilterDialog);
    }

    /**
     * Opens the all-invoices list with one filter dialog open, recreates the activity as a
     * configuration change does, and returns the child fragments of the list's first fragment,
     * where the test looks for the dialogs.
     */
    private static java.util.List<androidx.fragment.app.Fragment> fragmentsAfterTurningWithFilterOpen(int filterId) {
        android.app.Activity host = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        // toActivity is called on a throwaway host only to capture the Intent it builds.
        // getNextStartedActivity then hands that Intent, with its extras, to the list activity
        // built below.
        InvoiceListActivity.toActivity(host, "ENTER_TYPE_ALL_INVOICE", (com.rensarix.fino.base.model.ConsumerBillInfo) null);
        org.robolectric.android.controller.ActivityController<InvoiceListActivity> c =
                Robolectric.buildActivity(InvoiceListActivity.class, org.robolectric.Shadows.shadowOf(host).getNextStartedActivity()).setup();
        c.get().getSupportFragmentManager().getFragments().get(0).getView().findViewById(filterId).performClick();
        // Idling runs the pending transaction that shows the filter dialog, so the dialog is part
        // of the state saved by recreate.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        c.recreate();
        // Idles again so that any restored fragments are attached before the list is read.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        return c.get().getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments();
    }

    @Test
    public void labelFilterKeepsTheEarlierChoiceWhileTheLabelsLoad() throws Exception {
        login(server.baseUrl(), "zhangsan", "123456");
        com.rensarix.fino.invoice.model.LabelBean trip = new com.rensarix.fino.invoice.model.LabelBean();
        trip.setId("g1");
        trip.setName("差旅");
        // Seeds the cached label list in Hawk with the single label g1, so the dialog already
        // knows that label before any request answers.
        com.orhanobut.hawk.Hawk.put("LABEL_LIST", new java.util.ArrayList<>(java.util.Arrays.asList(trip)));
        androidx.appcompat.app.AppCompatActivity host = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        // The dialog is preselected with g1, and the listener records every label list the dialog
        // reports on a click.
        InvoiceLabelFilterDialog dialog = new InvoiceLabelFilterDialog(null);
        dialog.setSelectedIds(java.util.Arrays.asList("g1"));
        java.util.List<Object> reported = new java.util.ArrayList<>();
        dialog.setOnDialogClickListener((click, labels) -> reported.add(labels));
        dialog.showSafely(host.getSupportFragmentManager());
        // Runs the show transaction now, so getDialog() returns the shown dialog on the next line.
        host.getSupportFragmentManager().executePendingTransactions();
        // OK before the label request has answered
        dialog.getDialog().findViewById(R.id.tv_ok).performClick();
        // The first report must hold exactly the earlier choice g1, not an empty list from labels
        // that have not loaded yet.
        java.util.List<?> labels = (java.util.List<?>) reported.get(0);
        assertEquals(1, labels.size());
        assertEquals("g1", ((com.rensarix.fino.invoice.model.LabelBean) labels.get(0)).getId());
    }
}
