/*
 * Feeds one picked PNG into ImageUpFileUtils and follows it to the server and back. The test
 * registers itself on the default EventBus only around handleImages and the wait, collecting each
 * JSEvent meant for the page. The first event must name the JS method from the request and carry a
 * JSON array with one voucher_url. Fetching that url and comparing its bytes with the local file
 * shows the server stored exactly what was picked.
 */
package com.rensarix.fino.base;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.rensarix.fino.base.model.JSEvent;
import com.rensarix.fino.base.module_communicate.model.JSParamActionReq;
import com.rensarix.fino.base.utils.ImageUpFileUtils;
import com.rensarix.fino.testsupport.StubServerRule;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

/** B6: picked vouchers are signed and uploaded to the stand-in's OSS; the page gets their urls. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VoucherUploadTest {
    @Rule public StubServerRule server = new StubServerRule();

    /**
     * Events for the page in arrival order; read only after the wait has seen one.
     */
    private final List<JSEvent> toPage = new ArrayList<>();

    /**
     * Default thread mode, so onJs runs on whichever thread posts the event.
     */
    @Subscribe
    public void onJs(JSEvent e) { toPage.add(e); }

    @Test
    public void pickedPictureIsUploadedAndReportedToThePage() throws Exception {
        BaseJobsSupport.login(server.baseUrl(), "zhangsan", "123456");
        Activity activity = Robolectric.setupActivity(AppCompatActivity.class);
        Bitmap b = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        // A solid red 64x64 image; only its bytes matter, compared with the download at the end.
        b.eraseColor(Color.RED);
        File picked = new File(activity.getCacheDir(), "voucher.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picked)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        JSParamActionReq req = new JSParamActionReq();
        // The name set here is expected back as the event's method name.
        req.setJsMethodName("onVoucher");
        ImageUpFileUtils upload = new ImageUpFileUtils();
        upload.initUpData(activity, req, null);
        EventBus.getDefault().register(this);
        try {
            upload.getImageHandler().handleImages(Collections.singletonList(picked.getAbsolutePath()));
            BaseJobsSupport.await(() -> !toPage.isEmpty());
        } finally {
            EventBus.getDefault().unregister(this);
        }
        JSEvent event = toPage.get(0);
        assertEquals("onVoucher", event.getJsMethodName());
        JsonArray vouchers = JsonParser.parseString(event.getJsonParam()).getAsJsonArray();
        assertEquals(1, vouchers.size());
        String url = vouchers.get(0).getAsJsonObject().get("voucher_url").getAsString();
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, c.getResponseCode());
        // The stored file must match the local file byte for byte.
        assertArrayEquals(Files.readAllBytes(picked.toPath()), c.getInputStream().readAllBytes());
    }
}
