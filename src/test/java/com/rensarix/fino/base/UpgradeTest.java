/*
 * Checks how the upgrade prompt reacts to the version config served by StubServerRule.
 * fetchConfig() edits the single app_version row, clears the cached config, requests it again and
 * waits until the new version is loaded, then returns a fresh activity for AppCheckUpgradeUtil.
 * With newVersion 9.9.9, otaVersion 0.0.1 leads to the optional prompt and 9.9.9 to the forced
 * one. awaitDialog() polls until the latest dialog is showing. Outcomes are read from that dialog,
 * started services and activities, the toast count and the static
 * DownloadProgressDialog.isDownloading flag.
 */
package com.rensarix.fino.base;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonObject;
import com.rensarix.fino.base.config.AppConfigManager;
import com.rensarix.fino.base.func.FuncConfigRequest;
import com.rensarix.fino.base.image_support.utils.Global;
import com.rensarix.fino.base.upgrade.DownloadFileService;
import com.rensarix.fino.base.upgrade.DownloadProgressDialog;
import com.rensarix.fino.base.utils.AppCheckUpgradeUtil;
import com.rensarix.fino.testsupport.StubServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** B8: the version config from the server decides between no prompt, an optional and a forced upgrade. */
@RunWith(RobolectricTestRunner.class)
public class UpgradeTest {
    @Rule public StubServerRule server = new StubServerRule();

    private AppCompatActivity fetchConfig(String newVersion, String otaVersion) throws Exception {
        // Only row 0 of app_version is changed; its other fields keep the values the server
        // already holds.
        JsonObject v = server.state().table("app_version").get(0);
        v.addProperty("newVersion", newVersion);
        v.addProperty("otaVersion", otaVersion);
        v.addProperty("whatsNew", "修复问题");
        // The apk url points at the same server, so any download goes to this test's instance.
        v.addProperty("appUrl", server.baseUrl() + "/oss/fino.apk");
        AppConfigManager.getInstance().clearConfig(); // a static: it still holds the previous test's config
        new FuncConfigRequest().getConfig();
        // Matching the version just written, not merely a non-null config, ends the wait only once
        // this request's answer is loaded.
        BaseJobsSupport.await(() -> AppConfigManager.getInstance().getConfig() != null
                && newVersion.equals(AppConfigManager.getInstance().getConfig().getNewVersion()));
        return Robolectric.setupActivity(AppCompatActivity.class);
    }

    private static Dialog awaitDialog() throws Exception {
        // Non-null is not enough: the dialog must also be showing before a view in it is clicked.
        BaseJobsSupport.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void optionalUpgradeStartsTheDownloadService() throws Exception {
        AppCompatActivity activity = fetchConfig("9.9.9", "0.0.1");
        new AppCheckUpgradeUtil(activity).updateApp(true);
        Dialog dialog = awaitDialog();
        // The version label puts a V before the configured version, so 9.9.9 shows as V9.9.9.
        assertEquals("V9.9.9", ((TextView) dialog.findViewById(R.id.dia_update_tv_number)).getText().toString());
        dialog.findViewById(R.id.dia_update_tv_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The optional path downloads through a service, seen as the application's next started
        // service.
        Intent service = shadowOf(activity.getApplication()).getNextStartedService();
        assertEquals(DownloadFileService.class.getName(), service.getComponent().getClassName());
    }

    @Test
    public void forcedUpgradeCannotBeDismissedAndShowsProgress() throws Exception {
        AppCompatActivity activity = fetchConfig("9.9.9", "9.9.9");
        new AppCheckUpgradeUtil(activity).updateApp(false);
        Dialog dialog = awaitDialog();
        // A forced prompt hides its close icon and cannot be cancelled.
        assertFalse(dialog.findViewById(R.id.dia_update_iv_close).isShown());
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.findViewById(R.id.dia_update_tv_ok).performClick();
        // After confirming, the latest dialog is a progress dialog and the static isDownloading
        // flag is set.
        assertTrue(ShadowDialog.getLatestDialog() instanceof android.app.ProgressDialog);
        assertTrue(DownloadProgressDialog.isDownloading);
    }

    @Test
    public void forcedUpgradeToAMissingApkEndsTheDownloadWithoutInstalling() throws Exception {
        AppCompatActivity activity = fetchConfig("9.9.9", "9.9.9"); // appUrl: a file the stand-in doesn't hold (404)
        Global.init(RuntimeEnvironment.getApplication()); // a static: it may still name an earlier test's files dir
        new AppCheckUpgradeUtil(activity).updateApp(false);
        awaitDialog().findViewById(R.id.dia_update_tv_ok).performClick();
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing() && DownloadProgressDialog.isDownloading);
        // A failed download must close the progress dialog and clear the flag; then no installer
        // activity is started and no apk file is left in the apk directory.
        BaseJobsSupport.await(() -> !progress.isShowing() && !DownloadProgressDialog.isDownloading);
        assertNull(shadowOf(activity.getApplication()).getNextStartedActivity());
        assertFalse(new File(Global.getDirectory("apk"), "fino.apk").exists());
    }

    @Test
    public void sameVersionTellsTheUserOnAManualCheck() throws Exception {
        // With newVersion 1.0, a manual check is expected to toast once and show no dialog.
        AppCompatActivity activity = fetchConfig("1.0", "0.0.1");
        int toasts = BaseJobsSupport.toasts();
        new AppCheckUpgradeUtil(activity).updateApp(true);
        // The toast follows an asynchronous step, so the count is polled until it is the baseline
        // plus one.
        BaseJobsSupport.await(() -> BaseJobsSupport.toasts() == toasts + 1);
        assertEquals(null, ShadowDialog.getLatestDialog());
    }
}
