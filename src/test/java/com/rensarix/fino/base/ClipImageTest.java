/*
 * Writes a solid 800 by 600 PNG to the app cache and opens ClipImgActivity with its path. It waits
 * for the picture to appear, presses OK and waits for the activity to finish. It then checks for
 * RESULT_OK and a "path" extra naming a non-empty file that BitmapFactory can decode.
 */
package com.rensarix.fino.base;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import com.rensarix.fino.base.image_support.ClipImgActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** B3: cropping a picture returns the path of a new JPEG. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY) // NATIVE decodeFile needs --add-opens java.base/java.io on Java 17
public class ClipImageTest {

    /**
     * Saves the bitmap as a PNG at quality 100 under the application's cache dir and returns the
     * file; FileOutputStream overwrites any file of the same name.
     */
    static File picture(String name, Bitmap b) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    @Test
    public void okSavesTheCropAndReturnsItsPath() throws Exception {
        Bitmap src = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888);
        // A solid colour gives a real, decodable picture; the colour itself is never checked.
        src.eraseColor(Color.BLUE);
        File in = picture("avatar.png", src);
        // The source file is passed by absolute path under the "path" extra, the same key the
        // result is read from below.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ClipImgActivity.class).putExtra("path", in.getAbsolutePath());
        ClipImgActivity activity = Robolectric.buildActivity(ClipImgActivity.class, start).setup().get();
        // Waits up to 30 s until the image view holds a drawable, so OK is pressed only once the
        // picture is shown.
        BaseJobsSupport.await(() -> ((android.widget.ImageView) activity.findViewById(R.id.photo_edit_Image)).getDrawable() != null);
        activity.findViewById(R.id.tv_ok).performClick();
        // isFinishing turns true once the activity has called finish(), which is when its result
        // code and intent can be read.
        BaseJobsSupport.await(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        String out = shadowOf(activity).getResultIntent().getStringExtra("path");
        assertNotNull(out);
        // Both a non-zero length and a successful decode are required, so an empty or corrupt file
        // fails.
        assertTrue(new File(out).length() > 0);
        assertNotNull(BitmapFactory.decodeFile(out));
    }
}
