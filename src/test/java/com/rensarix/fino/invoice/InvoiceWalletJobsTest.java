/*
 * Robolectric tests for the invoice wallet screens: home, list search, detail and delete,
 * operation log, edit, manual check, QR scan, photo recognition and sharing. Most buttons are
 * found by their visible label rather than by id, through helpers that walk the view tree
 * collecting the text of shown TextViews. Each test logs in, drives a screen, then checks the stub
 * server's tables, where invoices rows are tagged with their owner in _user, and _pending marks
 * recognised invoices not yet saved. The share test logs in as a second user partway through, so
 * the same server state is seen from both sides.
 */
package com.rensarix.fino.invoice;

import static com.rensarix.fino.testsupport.AppTestSupport.login;
import static com.rensarix.fino.testsupport.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.rensarix.baselibrary.utils.JsonConversion;
import com.rensarix.fino.invoice.model.InvoiceBean;
import com.rensarix.fino.invoice.ui.detail.InvoiceDetailActivity;
import com.rensarix.fino.invoice.ui.index.InvoiceListActivity;
import com.rensarix.fino.invoice.ui.input.EditInvoiceActivity;
import com.rensarix.fino.invoice.ui.input.InvoiceInputActivity;
import com.rensarix.fino.invoice.ui.manage.InvoiceManageActivity;
import com.rensarix.fino.invoice.ui.ocr.OcrResultListActivity;
import com.rensarix.fino.invoice.ui.scan.ScanActivity;
import com.rensarix.fino.testsupport.StubServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;


/** I1 wallet home, I2 list, I3 detail, I4 edit, I5 manual check, I6 QR scan, I7 photos to OCR. */
@RunWith(RobolectricTestRunner.class)
public class InvoiceWalletJobsTest {
    /**
     * JUnit 4 makes a new test instance per method, so each test gets its own stub server and
     * tables.
     */
    @Rule public StubServerRule server = new StubServerRule();

    /** Calls the launcher from a host screen and builds the screen it started. */
    static <T extends Activity> T started(Class<T> type, Consumer<Activity> launch) {
        // The host is an AppCompatActivity, unlike the plain Activity used by the tools tests'
        // helper.
        Activity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        launch.accept(host);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Pre-order walk: a view's own text comes before its children's. isShown is false if the view
     * or any ancestor is not visible or not attached, so hidden branches add nothing. Buttons and
     * EditTexts are TextViews, so their text is included.
     */
    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v instanceof TextView && v.isShown()) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        return out;
    }

    /**
     * This is a substring match, so shows(a, "￥200.00") is also true on a screen showing
     * "￥1200.00".
     */
    static boolean shows(Activity a, String text) {
        for (String t : texts(a.getWindow().getDecorView())) if (t.contains(text)) return true;
        return false;
    }

    /**
     * Unlike shows, this needs the whole text to match, and it clicks the first shown match in
     * pre-order.
     */
    static void click(View root, String text) {
        View v = find(root, text);
        if (v == null) throw new AssertionError("no view shows " + text);
        v.performClick();
    }

    private static View find(View v, String text) {
        // contentEquals compares only the characters, so styled text matches the plain label.
        if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    /** Waits for the condition; on time-out names what the screen shows. */
    static void waitOn(Activity a, java.util.function.BooleanSupplier c) throws InterruptedException {
        try {
            // The original time-out error is dropped and replaced by one listing every shown text,
            // which usually explains the failure better.
            waitFor(c);
        } catch (AssertionError e) {
            throw new AssertionError("screen shows " + texts(a.getWindow().getDecorView()));
        }
    }

    static int rows(View root, int id) {
        // Takes a root view rather than an activity, so it also works on a fragment's view. An
        // unset adapter counts as zero rows.
        RecyclerView list = root.findViewById(id);
        return list.getAdapter() == null ? 0 : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    @Test
    public void innerShareWaitsUntilTheColleagueReceivesIt() throws Exception {
        login(server.baseUrl(), "zhangsan", "123456");
        com.rensarix.fino.base.module_communicate.model.JSParamActionReq req = new com.rensarix.fino.base.module_communicate.model.JSParamActionReq("ENTER_TYPE_INVOICE_SHARE");
        // The share request carries invoice i1, whose number is 00000001.
        req.setListId(java.util.Arrays.asList("i1"));
        Activity pick = started(com.rensarix.fino.flow.activity.SelectPersonsActivity.class, h -> new com.rensarix.fino.flow.provider.SelectPersonsAction().execute(h, req));
        RecyclerView people = pick.findViewById(R.id.recyclerView);
        waitOn(pick, () -> shows(pick, "李四"));
        // Only rows laid out as child views can match. Every row showing the colleague's name is
        // clicked, not just the first.
        for (int i = 0; i < people.getChildCount(); i++) if (texts(people.getChildAt(i)).contains("李四")) people.getChildAt(i).performClick();
        pick.findViewById(R.id.tv_confirmed).performClick();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认分享");
        // The supplier runs the query again on each call, so polling sees rows added later for
        // user u2.
        java.util.function.Supplier<List<JsonObject>> lisis = () -> server.state().where("invoices", x -> "u2".equals(x.get("_user").getAsString()) && "00000001".equals(x.get("number").getAsString()));
        waitFor(() -> !lisis.get().isEmpty());
        // Until the colleague acts, the sender's copy stays in the wallet with shareStatus
        // SHARING.
        assertEquals("SHARING", held("00000001").get("shareStatus").getAsString());

        // Logging in again switches the app to the receiving user; the server state is the same.
        login(server.baseUrl(), "lisi", "abc123");
        JsonObject waiting = lisis.get().get(0);
        InvoiceDetailActivity a = started(InvoiceDetailActivity.class, h -> InvoiceDetailActivity.toActivity(h, waiting.get("id").getAsString(), null));
        // The receiver's detail must show the share notice and both the return and claim actions
        // before claiming.
        waitOn(a, () -> shows(a, "张三分享给你的发票") && shows(a, "退回") && shows(a, "领取发票"));
        click(a.getWindow().getDecorView(), "领取发票");
        // After the claim, the received row's status returns to NONE and the sender no longer
        // holds the invoice.
        waitFor(() -> "NONE".equals(waiting.get("shareStatus").getAsString()) && held("00000001") == null);
    }

    private JsonObject held(String number) {
        // Returns the first invoice of user u1 with that number, or null if there is none; later
        // matches are ignored.
        for (JsonObject x : server.state().where("invoices", x -> "u1".equals(x.get("_user").getAsString()) && number.equals(x.get("number").getAsString()))) return x;
        return null;
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp") // the recent invoices sit below the head's cards
    public void walletHomeShowsRecentInvoicesTitleAndMailbox() throws Exception {
        login(server.baseUrl(), "zhangsan", "123456");
        InvoiceManageActivity a = Robolectric.buildActivity(InvoiceManageActivity.class).setup().get();
        waitOn(a, () -> shows(a, "￥200.00") && shows(a, "示例科技有限公司") && shows(a, "zhangsan.inv@mail.example"));
        // Another user's invoice amount must not appear, which shows the home screen is filtered
        // by user.
        assertFalse("another user's invoice", shows(a, "￥50.00"));
    }

    @Test
    public void invoiceListSearchesTheWallet() throws Exception {
        login(server.baseUrl(), "zhangsan", "123456");
        // The null is cast so the call resolves to the ConsumerBillInfo overload of toActivity.
        InvoiceListActivity a = started(InvoiceListActivity.class, h -> InvoiceListActivity.toActivity(h, "ENTER_TYPE_ALL_INVOICE", (com.rensarix.fino.base.model.ConsumerBillInfo) null));
        // The list lives in the first fragment's view; setup has already created it, so getView is
        // not null.
        View list = a.getSupportFragmentManager().getFragments().get(0).getView();
        waitOn(a, () -> rows(list, R.id.recyclerView) == 2);
        ((com.rensarix.fino.base.view.CustomSearchView) list.findViewById(R.id.view_search)).getEditView().setText("酒店");
        waitOn(a, () -> rows(list, R.id.recyclerView) == 1 && shows(a, "￥200.00"));
    }

    @Test
    public void detailShowsFieldsAndDeleteRemovesTheInvoice() throws Exception {
        login(server.baseUrl(), "zhangsan", "123456");
        InvoiceDetailActivity a = started(InvoiceDetailActivity.class, h -> InvoiceDetailActivity.toActivity(h, "i1", null));
        waitFor(() -> shows(a, "示例餐饮有限公司") && shows(a, "删除"));
        click(a.getWindow().getDecorView(), "删除");
        Dialog confirm = ShadowDialog.getLatestDialog();
        click(confirm.getWindow().getDecorView(), "确定删除");
        // The wait ends only when the server row is gone and the screen is closing.
        waitFor(() -> server.state().find("invoices", "id", "i1") == null && a.isFinishing());
    }

    @Test
    public void operationLogListsWhatWasDone() throws Exception {
        login(server.baseUrl(), "zhangsan", "123456");
        com.rensarix.fino.invoice.ui.detail.log.InvoiceLogActivity a = started(com.rensarix.fino.invoice.ui.detail.log.InvoiceLogActivity.class,
                h -> com.rensarix.fino.invoice.ui.detail.log.InvoiceLogActivity.toActivity(h, "i1"));
        waitOn(a, () -> shows(a, "手动录入发票"));
    }

    @Test
    public void editSavesTheChangedField() throws Exception {
        login(server.baseUrl(), "zhangsan", "123456");
        // deepCopy keeps the tax record unchanged; the copy becomes wallet invoice i9, owned by
        // u1, with a picture URL.
        JsonObject taxi = server.state().find("tax_records", "number", "88880001").deepCopy();
        taxi.addProperty("id", "i9");
        taxi.addProperty("_user", "u1");
        taxi.addProperty("source", "OCR");
        taxi.addProperty("invoicePic", server.baseUrl() + "/oss/invoice/88880001.png");
        server.state().table("invoices").add(taxi);
        // The bean is built from the same JSON as the stored row, so the editor opens with the
        // stored values.
        InvoiceBean bean = JsonConversion.fromJson(taxi.toString(), InvoiceBean.class);
        EditInvoiceActivity a = started(EditInvoiceActivity.class, h -> EditInvoiceActivity.toActivity(h, bean, "ENTER_MANAGE", "RETRY_EDIT_DETAIL", null));
        // Idling lets the editor fill its fields before one is looked up by hint.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        EditText amount = (EditText) findByHint(a.getWindow().getDecorView(), "￥请输入价税合计");
        // On failure, the message lists every shown text to show which fields the screen has.
        assertTrue(texts(a.getWindow().getDecorView()).toString(), amount != null);
        amount.setText("40.00");
        click(a.getWindow().getDecorView(), "保存");
        // The wait ends only when amountTax reads "40.00" on the stored row and the editor is
        // finishing.
        waitFor(() -> "40.00".equals(taxi.get("amountTax").getAsString()) && a.isFinishing());
    }

    private static View findByHint(View v, String hint) {
        // String.valueOf turns a null hint into "null", so views without a hint are skipped
        // safely.
        if (v instanceof EditText && hint.contentEquals(String.valueOf(((EditText) v).getHint()))) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = findByHint(((ViewGroup) v).getChildAt(i), hint);
            if (f != null) return f;
        }
        return null;
    }

    @Test
    public void manualCheckAddsTheTaxRecordAndOpensTheEditor() throws Exception {
        login(server.baseUrl(), "zhangsan", "123456");
        InvoiceInputActivity a = started(InvoiceInputActivity.class, h -> InvoiceInputActivity.toActivity(h, null, null));
        View root = a.getWindow().getDecorView();
        ((com.rensarix.fino.base.view.CustomLayoutInputView) root.findViewById(R.id.ly_invoiceCode)).setText("044031900111");
        ((com.rensarix.fino.base.view.CustomLayoutInputView) root.findViewById(R.id.ly_invoiceNumber)).setText("12345678");
        ((com.rensarix.fino.base.view.CustomLayoutDateDialogView) root.findViewById(R.id.ly_time)).setText("2025-03-01");
        ((com.rensarix.fino.base.view.CustomLayoutInputView) root.findViewById(R.id.ly_cash)).setText("88.50");
        ((com.rensarix.fino.base.view.CustomLayoutInputView) root.findViewById(R.id.ly_checkCode)).setText("889900");
        // All five fields must be filled before verifying; the test then expects the screen to
        // close on success.
        root.findViewById(R.id.tv_verify_invoice).performClick();
        waitFor(() -> a.isFinishing());
        // The seller name comes from the tax record matched by the entered fields, not from the
        // input.
        assertEquals("示例文具有限公司", held("12345678").get("sellerName").getAsString());
        // After verifying, the screen opens the editor for the new invoice.
        assertEquals(EditInvoiceActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void scannedInvoiceQrIsCheckedIntoTheWallet() throws Exception {
        login(server.baseUrl(), "zhangsan", "123456");
        ScanActivity a = Robolectric.buildActivity(ScanActivity.class).setup().get();
        // The scanned text is passed straight to the success callback, so no camera is involved.
        a.onScanQRCodeSuccess("01,32,,25312000000000000001,188.68,20250305,,8A1F");
        waitFor(a::isFinishing);
        assertEquals("NORMAL", held("25312000000000000001").get("enterStatus").getAsString());
        Intent edit = shadowOf(a).getNextStartedActivity();
        // The editor must be opened with INPUT_TYPE CODE_VERIFY.
        assertEquals("CODE_VERIFY", edit.getStringExtra("INPUT_TYPE"));
    }

    @Test
    public void photosAreRecognisedCheckedAndSaved() throws Exception {
        login(server.baseUrl(), "zhangsan", "123456");
        ArrayList<String> paths = new ArrayList<>();
        // pictures of two invoices (their QR codes), one special invoice the tax records don't hold, one without an invoice, named as the app names picks
        String[] qr = {"01,04,044031900111,12345678,88.50,20250301,11223344556677889900,", "01,10,131002300101,88880001,36.00,20250308,,",
                "01,01,044031900999,99990001,50.00,20250310,,", ""};
        for (int i = 0; i < qr.length; i++) {
            File f = new File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), "pick_" + i + ".png");
            java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(300, 300, java.awt.image.BufferedImage.TYPE_INT_RGB);
            // An empty entry gives an all-false BitMatrix, which is an all-white picture with no
            // code; the others are encoded as 300×300 QR codes.
            com.google.zxing.common.BitMatrix m = qr[i].isEmpty() ? new com.google.zxing.common.BitMatrix(300) : new com.google.zxing.qrcode.QRCodeWriter().encode(qr[i], com.google.zxing.BarcodeFormat.QR_CODE, 300, 300);
            // A true bit becomes a black pixel and a false bit a white one, which the recogniser
            // then reads back.
            for (int x = 0; x < 300; x++) for (int y = 0; y < 300; y++) img.setRGB(x, y, m.get(x, y) ? 0 : 0xFFFFFF);
            javax.imageio.ImageIO.write(img, "png", f);
            paths.add(f.getPath());
        }
        OcrResultListActivity a = started(OcrResultListActivity.class, h -> OcrResultListActivity.Companion.toActivity(h, paths, null, null));
        TextView total = a.findViewById(R.id.tv_num_total);
        // the VAT invoices are sent for checking 100 ms after recognition: the test's clock is moved on while waiting
        waitOn(a, () -> {
            // Each poll moves the main looper's clock on by 100 ms, so the delayed check can run
            // while waiting.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            // Four pictures must give three rows, as the blank one yields none; the total and the
            // "not found" label must also be shown.
            return rows(a.getWindow().getDecorView(), R.id.recyclerView) == 3 && total.getText().toString().contains("136.00") && shows(a, "查无此票");
        });
        assertTrue("the QR's type is listed", texts(a.getWindow().getDecorView()).contains("增值税专用发票"));
        // Recognition alone puts rows on the server marked _pending; they are not yet in the
        // wallet.
        assertTrue("recognised invoices wait outside the wallet", held("12345678").has("_pending"));
        a.findViewById(R.id.check_all_select).performClick();
        a.findViewById(R.id.tv_save).performClick();
        // Saving with select-all must clear _pending on both found invoices and close the screen.
        waitFor(() -> !held("12345678").has("_pending") && !held("88880001").has("_pending") && a.isFinishing());
        assertTrue("select-all leaves the invoice not found", held("99990001").has("_pending"));
    }
}
