/*
 * Robolectric tests that drive the invoice tool screens and check what they show or write to the
 * stub server's tables. Most tests log in first, start a screen through its public starter or
 * action from a bare host activity, then poll with waitFor until data loaded from the server
 * appears. The started helper catches the intent the launcher fired and builds the target from it,
 * so the real launch extras reach onCreate. Two tests recreate a screen while a chooser or picker
 * is open, to check that the pick still reaches its callback. upload repeats the sign-then-POST
 * exchange so a preview test has a real file URL.
 */
package com.rensarix.fino.invoice;

import static com.rensarix.fino.testsupport.AppTestSupport.login;
import static com.rensarix.fino.testsupport.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.rensarix.fino.base.loading.ActionLoadingDialog;
import com.rensarix.fino.base.model.CameraPicEvent;
import com.rensarix.fino.base.module_communicate.model.JSParamActionReq;
import com.rensarix.fino.invoice.dialog.CommonListDialogFragment;
import com.rensarix.fino.invoice.model.InvoiceBean;
import com.rensarix.fino.invoice.provider.FileDisplayAction;
import com.rensarix.fino.invoice.provider.OtherCameraAction;
import com.rensarix.fino.invoice.provider.SelectAttachmentAction;
import com.rensarix.fino.invoice.ui.camera.OtherCameraActivity;
import com.rensarix.fino.invoice.ui.export.InvoiceExportSettingActivity;
import com.rensarix.fino.invoice.ui.file.FileDisplayActivity;
import com.rensarix.fino.invoice.ui.file.FileSelectActivity;
import com.rensarix.fino.invoice.ui.file.SelectAttachmentActivity;
import com.rensarix.fino.invoice.ui.label.LabelManageListActivity;
import com.rensarix.fino.invoice.ui.mail.list.MailListActivity;
import com.rensarix.fino.invoice.ui.title.CompanyTitleDetailActivity;
import com.rensarix.fino.invoice.ui.title.CompanyTitleListActivity;
import com.rensarix.fino.testsupport.StubServerRule;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** I10 mail list, I11 export, I12 labels, I13 company titles, I14 attachments, I15 file preview and quick camera. */
@RunWith(RobolectricTestRunner.class)
public class InvoiceToolsJobsTest {
    /**
     * JUnit 4 makes a new test instance per method, so each test gets its own rule; login points
     * the app at its baseUrl, and state() holds the tables the tests read back.
     */
    @Rule public StubServerRule server = new StubServerRule();

    /**
     * Collects the path of each CameraPicEvent posted while registered; the camera test registers
     * it before launching and unregisters it in a finally block, so later tests get no events.
     */
    public static final class Pictures {
        final List<String> paths = new ArrayList<>();

        @Subscribe
        public void onEvent(CameraPicEvent e) { paths.add(e.getPath()); }
    }

    /** Calls the launcher from a host screen and builds the screen it started. */
    private <T extends Activity> T started(Class<T> type, java.util.function.Consumer<Activity> launch) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        launch.accept(host);
        // The shadow records started intents, and this pops the newest one. The class-name check
        // makes a launcher that opens the wrong screen fail here, not later.
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Rows of data in the list (the empty view an empty list shows is no row). */
    private static int rows(Activity a, int id) {
        RecyclerView list = a.findViewById(id);
        // Casting assumes a BaseQuickAdapter. A list with no adapter yet counts as zero, so
        // waitFor can poll before data loads.
        return list.getAdapter() == null ? 0 : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    @Test
    public void mailListShowsTheMailboxMails() throws Exception {
        login(server.baseUrl(), "zhangsan", "123456");
        // The stub holds exactly one mail for the mailbox passed to start.
        MailListActivity a = started(MailListActivity.class, h -> MailListActivity.start(h, "m1"));
        waitFor(() -> rows(a, R.id.recyclerView) == 1);
    }

    @Test
    public void exportMakesAPdfThatIsDownloadedForSharing() throws Exception {
        login(server.baseUrl(), "zhangsan", "123456");
        // The bean carries only its id; the export screen gets nothing else to identify the
        // invoice.
        ArrayList<InvoiceBean> picked = new ArrayList<>();
        InvoiceBean bean = new InvoiceBean();
        bean.setId("i1");
        picked.add(bean);
        InvoiceExportSettingActivity a = started(InvoiceExportSettingActivity.class, h -> InvoiceExportSettingActivity.Companion.start(h, picked));
        a.findViewById(R.id.tv_export).performClick();
        // the loading dialog stays up until the download is written (the file exists, empty, before that)
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof ActionLoadingDialog && loading.isShowing());
        waitFor(() -> !loading.isShowing());
        // The download is written under the app's external files dir, which pdfIn then searches.
        File dir = a.getExternalFilesDir(null);
        assertNotNull(pdfIn(dir));
        // ISO-8859-1 maps each byte to exactly one char, so the binary PDF becomes a string
        // without decode errors and plain text in it can be searched; 00000001 is the number the
        // wallet data gives invoice i1.
        assertTrue(new String(java.nio.file.Files.readAllBytes(pdfIn(dir).toPath()), "ISO-8859-1").contains("00000001"));
    }

    @Test
    public void exportByMailCanBeChosen() throws Exception {
        login(server.baseUrl(), "zhangsan", "123456");
        InvoiceExportSettingActivity a = started(InvoiceExportSettingActivity.class, h -> InvoiceExportSettingActivity.Companion.start(h, new ArrayList<>()));
        a.findViewById(R.id.ly_export_type).findViewById(R.id.ly_content).performClick();
        // Idling the main looper lets the chooser dialog fragment commit and show before it is
        // searched.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView options = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        // Robolectric lays out nothing by itself; without measure and layout the list has no item
        // views, and findViewHolderForAdapterPosition returns null.
        options.measure(0, 0);
        options.layout(0, 0, 1080, 1920);
        options.findViewHolderForAdapterPosition(1).itemView.performClick(); // 邮箱
        // Choosing the mail way must reveal the mail input block at once, with no extra idle.
        assertEquals(View.VISIBLE, a.findViewById(R.id.ly_mail_content).getVisibility());
    }

    @Test
    public void exportWayListTurnedWhileOpenClosesRatherThanDropThePick() throws Exception {
        login(server.baseUrl(), "zhangsan", "123456");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        InvoiceExportSettingActivity.Companion.start(host, new ArrayList<>());
        org.robolectric.android.controller.ActivityController<InvoiceExportSettingActivity> c =
                Robolectric.buildActivity(InvoiceExportSettingActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        c.get().findViewById(R.id.ly_export_type).findViewById(R.id.ly_content).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // recreate destroys and rebuilds the activity. A restored dialog fragment would come back
        // without its lambda callback, so the test requires that no chooser is left.
        c.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        for (androidx.fragment.app.Fragment f : c.get().getSupportFragmentManager().getFragments())
            assertFalse("the turned screen shows the way list without its callback", f instanceof CommonListDialogFragment);
    }

    private static File pdfIn(File dir) {
        // listFiles returns null if the dir is missing or unreadable; both that and an empty
        // result give null. With several PDFs, the one returned depends on listing order.
        File[] files = dir.listFiles((d, name) -> name.endsWith(".pdf"));
        return files == null || files.length == 0 ? null : files[0];
    }

    @Test
    public void labelsAreListedWithTheirCounts() throws Exception {
        login(server.baseUrl(), "zhangsan", "123456");
        LabelManageListActivity a = started(LabelManageListActivity.class, LabelManageListActivity::toActivity);
        // The stub holds two labels for this user.
        waitFor(() -> rows(a, R.id.recyclerView) == 2);
    }

    @Test
    public void companyTitlesAreListedAndOneShowsItsQrCode() throws Exception {
        login(server.baseUrl(), "zhangsan", "123456");
        // null is passed as the start argument; the test needs only the list.
        CompanyTitleListActivity list = started(CompanyTitleListActivity.class, h -> CompanyTitleListActivity.Companion.start(h, null));
        waitFor(() -> rows(list, R.id.recyclerView) > 0);
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        Thread.sleep(400); // a tap right after another screen's tap counts as a double tap
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The row tap must start the detail screen, whose intent is used as it stands.
        Intent detail = shadowOf(list).getNextStartedActivity();
        CompanyTitleDetailActivity d = Robolectric.buildActivity(CompanyTitleDetailActivity.class, detail).setup().get();
        ImageView qr = d.findViewById(R.id.img_code);
        // The QR image appears as a BitmapDrawable only once the code has been built from the
        // title's data.
        waitFor(() -> qr.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void consumerAttachmentsAreSavedOnThePayOrder() throws Exception {
        login(server.baseUrl(), "zhangsan", "123456");
        JSParamActionReq req = new JSParamActionReq();
        // from picks the consumer-attachment flow; id names pay order p2, whose attachment_list is
        // checked afterwards.
        req.setFrom("ENTER_CONSUMER_ATTACHMENT");
        req.setId("p2");
        req.setMode("edit");
        req.setMultiNumber(10);
        // jsonParam pre-fills one attachment URL, so confirming with no change must still save
        // that list.
        req.setJsonParam("{\"items\":[\"" + server.baseUrl() + "/oss/u/u1/a.png\"]}");
        SelectAttachmentActivity a = started(SelectAttachmentActivity.class, h -> new SelectAttachmentAction().execute(h, req));
        a.findViewById(R.id.tv_sure).performClick();
        waitFor(a::isFinishing);
        // The saved list is read from the server's pay_orders row, not from the screen.
        JsonArray saved = server.state().find("pay_orders", "pay_order_id", "p2").getAsJsonArray("attachment_list");
        assertEquals(server.baseUrl() + "/oss/u/u1/a.png", saved.get(0).getAsString());
    }

    @Test
    public void fileFromTheServerIsDownloadedAndShown() throws Exception {
        login(server.baseUrl(), "zhangsan", "123456");
        // A real 20×30 PNG gives the preview image bytes it can decode.
        android.graphics.Bitmap png = android.graphics.Bitmap.createBitmap(20, 30, android.graphics.Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        png.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        String url = upload("voucher.png", out.toByteArray());
        FileDisplayActivity a = started(FileDisplayActivity.class, h -> new FileDisplayAction().execute(h, url));
        ViewGroup holder = a.findViewById(R.id.rl_tbsView);
        // The holder gets exactly one child view once the download has finished and the viewer is
        // attached.
        waitFor(() -> holder.getChildCount() == 1);
    }

    @Test
    public void filePickerTurnedWhileOpenStillHandsOverThePickedFile() throws Exception {
        File pdf = new File(android.os.Environment.getExternalStorageDirectory(), "receipt.pdf");
        // A file starting with a PDF header is put in external storage so the picker has one entry
        // to list.
        java.nio.file.Files.write(pdf.toPath(), "%PDF-1.4".getBytes("UTF-8"));
        List<String> picked = new ArrayList<>();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        FileSelectActivity.toActivity(host, true, file -> picked.add(file.getName()));
        org.robolectric.android.controller.ActivityController<FileSelectActivity> picker =
                Robolectric.buildActivity(FileSelectActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        // The picker is recreated before any file is shown; the callback given to toActivity must
        // outlive that.
        picker.recreate();
        FileSelectActivity turned = picker.get();
        // The rebuilt list may not have an adapter or items yet; each poll measures and lays it
        // out again, because Robolectric creates no rows without layout.
        waitFor(() -> {
            RecyclerView files = turned.findViewById(R.id.recyclerView);
            if (files == null || files.getAdapter() == null || files.getAdapter().getItemCount() == 0) return false;
            files.measure(0, 0);
            files.layout(0, 0, 1080, 1920);
            return files.getChildCount() > 0;
        });
        ((RecyclerView) turned.findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        // The callback list holds only the picked file's name, so a single tap gives exactly one
        // entry.
        assertEquals("[receipt.pdf]", picked.toString());
    }

    /** Puts a file on the stand-in the way the app's uploader does (sign, then multipart POST); returns its URL. */
    private String upload(String name, byte[] data) throws Exception {
        // The token comes from the logged-in user, so upload works only after login.
        String token = com.rensarix.fino.base.user.UserManagerUtils.getInstance().getUserInfo().getToken();
        java.net.HttpURLConnection s = (java.net.HttpURLConnection) new java.net.URL(server.baseUrl() + "/pub-svc-center/api/v1/file:sign").openConnection();
        s.setRequestProperty("X-Session-Token", token);
        // The sign reply's data object gives the upload dir, the signature and the host the file
        // is POSTed to.
        JsonObject sign = com.google.gson.JsonParser.parseString(new String(s.getInputStream().readAllBytes(), "UTF-8")).getAsJsonObject().getAsJsonObject("data");
        // The key is dir plus file name, e.g. dir "d/" gives "d/voucher.png"; the boundary string
        // marks where each multipart part begins.
        String key = sign.get("dir").getAsString() + name, b = "----b";
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        // Each text part is "--boundary", a Content-Disposition header, a blank line, then the
        // value and CRLF; key and signature go before the file part.
        for (String[] f : new String[][]{{"key", key}, {"signature", sign.get("signature").getAsString()}})
            body.write(("--" + b + "\r\nContent-Disposition: form-data; name=\"" + f[0] + "\"\r\n\r\n" + f[1] + "\r\n").getBytes("UTF-8"));
        body.write(("--" + b + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\"" + name + "\"\r\nContent-Type: image/png\r\n\r\n").getBytes("UTF-8"));
        body.write(data);
        // The closing delimiter ends with "--" after the boundary, which ends the multipart body.
        body.write(("\r\n--" + b + "--\r\n").getBytes("UTF-8"));
        // The POST goes to the host named in the sign reply, not to baseUrl.
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(sign.get("host").getAsString()).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + b);
        c.getOutputStream().write(body.toByteArray());
        // getResponseCode sends the request and waits for the reply; a refused upload fails here.
        assertEquals(200, c.getResponseCode());
        // The file's URL is host, a slash, then the key.
        return sign.get("host").getAsString() + "/" + key;
    }

    @Test
    public void quickCameraHandsThePictureToTheWebPage() throws Exception {
        Pictures subscriber = new Pictures();
        List<String> paths = subscriber.paths;
        EventBus.getDefault().register(subscriber);
        try {
            // The camera action gets a null parameter; only the picture event is checked.
            OtherCameraActivity a = started(OtherCameraActivity.class, h -> new OtherCameraAction().execute(h, null));
            a.findViewById(R.id.take_pic_tv_take).performClick();
            // Exactly one event must arrive; its path must name a non-empty file, and the screen
            // must finish after handing it over.
            waitFor(() -> paths.size() == 1);
            assertTrue(new File(paths.get(0)).length() > 0);
            assertTrue(a.isFinishing());
        } finally {
            EventBus.getDefault().unregister(subscriber);
        }
    }
}
