/*
 * Walks the album path of the scan screen end to end. A real QR bitmap is written to the cache
 * dir, and the scan screen is launched from a plain activity with a listener that stores the
 * decoded text. The album and crop results are then fed back through the shadow activity. Order
 * matters: the album result must arrive before the crop request exists, and the main looper is
 * idled after the click and after the crop result so queued work runs. NATIVE graphics mode gives
 * real pixel data to decode.
 */
package com.rensarix.fino.base;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.rensarix.fino.base.image_support.ClipImgActivity;
import com.rensarix.fino.base.scan.BaseScanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** B2: a QR code picked from the album is decoded and handed to the caller's listener. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScannerTest {

    @Test
    public void albumQrCodeGoesToTheCaller() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The media permissions are passed as plain strings; all three are granted before the scan
        // screen starts, so its permission checks pass in the test.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO");
        BitMatrix code = new QRCodeWriter().encode("https://pay.example/qr/42", BarcodeFormat.QR_CODE, 300, 300);
        Bitmap qr = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        // Copies the ZXing matrix pixel by pixel, set bits black and the rest white, giving a
        // 300x300 image that can be decoded back to the same text.
        for (int x = 0; x < 300; x++)
            for (int y = 0; y < 300; y++) qr.setPixel(x, y, code.get(x, y) ? Color.BLACK : Color.WHITE);
        File picture = new File(app.getCacheDir(), "qr.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            qr.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        AtomicReference<String> scanned = new AtomicReference<>();
        // A bare AppCompatActivity is enough as caller; scanned::set receives the decoded text.
        Activity caller = Robolectric.setupActivity(AppCompatActivity.class);
        BaseScanActivity.start(caller, scanned::set);
        // The scan screen is built from the intent that start() queued, so it gets whatever extras
        // start() put there.
        BaseScanActivity scan = Robolectric.buildActivity(BaseScanActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        scan.findViewById(R.id.tv_open_picture).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult album = shadowOf(scan).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, album.intent.getAction());
        // The album result is a file Uri to the PNG written above.
        shadowOf(scan).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The crop screen (tested on its own) hands back the square the user kept: here the whole code.
        ShadowActivity.IntentForResult crop = shadowOf(scan).getNextStartedActivityForResult();
        assertEquals(ClipImgActivity.class.getName(), crop.intent.getComponent().getClassName());
        // Returning the same path it was given means the kept square is the whole image.
        shadowOf(scan).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra("path", crop.intent.getStringExtra("path")));
        shadowOf(Looper.getMainLooper()).idle();

        // The decoded text must reach the caller's listener, and the scan screen must be finishing
        // afterwards.
        assertEquals("https://pay.example/qr/42", scanned.get());
        assertTrue(scan.isFinishing());
    }
}
