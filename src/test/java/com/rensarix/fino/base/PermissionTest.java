/*
 * Calls PermissionUtils.requestCameraPermission twice on a bare activity. With CAMERA granted, the
 * action runs and no PermissionPopDialog fragment is added. With CAMERA denied, the action does
 * not run, and such a fragment is found carrying the camera explanation title. Each call is
 * followed by 400 ms of main-looper time, so delayed work gets to run.
 */
package com.rensarix.fino.base;

import android.Manifest;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.rensarix.fino.base.permission.PermissionPopDialog;
import com.rensarix.fino.base.permission.PermissionUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** B10: a held permission runs the action at once; a missing one asks the system and explains why in a banner. */
@RunWith(RobolectricTestRunner.class)
public class PermissionTest {

    /**
     * Scans the activity's fragment manager for the first PermissionPopDialog and returns null
     * when none is attached.
     */
    private static PermissionPopDialog banner(AppCompatActivity a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (f instanceof PermissionPopDialog) return (PermissionPopDialog) f;
        return null;
    }

    @Test
    public void grantedRunsAtOnceMissingAsksWithExplanation() {
        AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);
        AtomicBoolean ran = new AtomicBoolean();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        PermissionUtils.INSTANCE.requestCameraPermission(activity, () -> { ran.set(true); return kotlin.Unit.INSTANCE; });
        // idleFor moves the main looper clock on by 400 ms and runs every task due within that
        // time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertTrue(ran.get());
        assertEquals(null, banner(activity));

        // Revokes the grant on the same application, so the second request finds the permission
        // missing.
        shadowOf(activity.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        // Reset so that only the second request can set the flag.
        ran.set(false);
        PermissionUtils.INSTANCE.requestCameraPermission(activity, () -> { ran.set(true); return kotlin.Unit.INSTANCE; });
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        PermissionPopDialog explanation = banner(activity);
        // The title lives in the dialog fragment's own window, not in the activity's view tree.
        assertEquals("相机权限使用说明", ((TextView) explanation.getDialog().getWindow().getDecorView().findViewById(R.id.tv_title)).getText().toString());
        assertFalse(ran.get());
    }
}
