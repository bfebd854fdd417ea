/*
 * Runs WebViewActivity on a logged-in session and drives it through its WebView and the MallBindJs
 * JavaScript interface. open() starts the screen through its own start() so the real intent is
 * used, builds it from that intent and idles the main looper. webView() walks the decor view tree
 * depth first for the first WebView. Tests then call the bridge directly with action codes and
 * JSON, or call the chrome client's callbacks. Results are read from the shadow WebView's last
 * loaded url, started activities, EventBus events and the fragment manager.
 */
package com.rensarix.fino.base;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import org.robolectric.RuntimeEnvironment;

import com.rensarix.fino.base.model.PersonalPayStatusEvent;
import com.rensarix.fino.base.webview.WebViewActivity;
import com.rensarix.fino.base.webview.WebViewPresenter;
import com.rensarix.fino.testsupport.StubServerRule;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** B1: the H5 browser and the MallBindJs bridge types handled inside base. */
@RunWith(RobolectricTestRunner.class)
public class WebBridgeTest {
    @Rule public StubServerRule server = new StubServerRule();

    /**
     * Collects PersonalPayStatusEvent posts while the test is registered on the bus.
     */
    private final List<Object> events = new ArrayList<>();

    @Subscribe
    public void onPayStatus(PersonalPayStatusEvent e) { events.add(e); }

    /**
     * Returns the controller rather than the activity so a test can recreate() it.
     */
    private ActivityController<WebViewActivity> open(String url) {
        WebViewActivity.start(RuntimeEnvironment.getApplication(), url);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<WebViewActivity> c = Robolectric.buildActivity(WebViewActivity.class, started).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return c;
    }

    private static WebView webView(WebViewActivity a) {
        return findWebView(a.getWindow().getDecorView());
    }

    /**
     * Depth-first search that returns the first WebView found, or null when the tree holds none.
     */
    private static WebView findWebView(android.view.View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                WebView w = findWebView(((android.view.ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        return null;
    }

    @Test
    public void pageLoadsAndBridgeAnswersUserInfoAndCloses() throws Exception {
        BaseJobsSupport.login(server.baseUrl(), "zhangsan", "123456");
        String page = server.baseUrl() + "/h5/pages/index";
        WebViewActivity activity = open(page).get();

        WebView web = webView(activity);
        assertNotNull(web);
        ShadowWebView shadow = shadowOf(web);
        // The page url is checked before any bridge call, since each bridge reply replaces the
        // last loaded url.
        assertEquals(page, shadow.getLastLoadedUrl());
        WebViewPresenter bridge = (WebViewPresenter) shadow.getJavascriptInterface("MallBindJs");
        assertNotNull(bridge);

        // Code 2000 asks for user info; the answer comes back by loading a javascript: url that
        // calls the named handler onUser.
        bridge.ActionDataToApp("2000", null, "onUser");
        shadowOf(Looper.getMainLooper()).idle();
        String js = shadow.getLastLoadedUrl();
        // The reply is JSON inside a quoted JS string, hence the escaped quotes around user_id; u1
        // is the id the server holds for the logged-in user.
        assertTrue(js, js.startsWith("javascript:AndroidMallBridge.callHandler('onUser', '"));
        assertTrue(js, js.contains("user_id\\\":\\\"u1"));

        // Registered only around the close call, so exactly one event is expected.
        EventBus.getDefault().register(this);
        try {
            // Code 1001 with close is expected to post pay_status as an event and finish the
            // activity.
            bridge.ActionDataToApp("1001", "{\"pay_status\":\"1\"}", "close");
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertEquals(1, events.size());
        assertEquals("1", ((PersonalPayStatusEvent) events.get(0)).getPayStatus());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void imageUploadFieldHandsTheCameraAContentUri() throws Exception {
        BaseJobsSupport.login(server.baseUrl(), "zhangsan", "123456");
        WebViewActivity activity = open(server.baseUrl() + "/h5/pages/index").get();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        // Registers a camera activity for ACTION_IMAGE_CAPTURE so the chooser has a capture intent
        // to offer.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "com.example.camera.Capture";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);

        WebView web = webView(activity);
        // The params ask for images in single-file mode without forced capture; createIntent
        // returns null, so the chooser asserted below comes from the activity's own code.
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, uris -> { }, new WebChromeClient.FileChooserParams() {
            @Override public int getMode() { return MODE_OPEN; }
            @Override public String[] getAcceptTypes() { return new String[]{"image/*"}; }
            @Override public boolean isCaptureEnabled() { return false; }
            @Override public CharSequence getTitle() { return null; }
            @Override public String getFilenameHint() { return null; }
            @Override public Intent createIntent() { return null; }
        });
        shadowOf(Looper.getMainLooper()).idle();

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The capture intent is the first initial intent; its output is a content Uri, since a
        // file Uri handed to another app is rejected on newer Android versions.
        Intent capture = (Intent) chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)[0];
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content", output.getScheme());
    }

    @Test
    public void pageGetsTheLocationOnlyOnceTheUserHasGrantedIt() throws Exception {
        BaseJobsSupport.login(server.baseUrl(), "zhangsan", "123456");
        WebViewActivity activity = open(server.baseUrl() + "/h5/pages/index").get();
        WebChromeClient chrome = shadowOf(webView(activity)).getWebChromeClient();
        // Each slot starts opposite to its expected answer, true then false, so each assertion
        // shows the callback really ran with that value.
        boolean[] allowed = {true, false};

        // Before location permission is granted, the prompt must be answered with allow false.
        chrome.onGeolocationPermissionsShowPrompt(server.baseUrl(), (origin, allow, retain) -> allowed[0] = allow);
        assertFalse(allowed[0]);

        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        chrome.onGeolocationPermissionsShowPrompt(server.baseUrl(), (origin, allow, retain) -> allowed[1] = allow);
        assertTrue(allowed[1]);
    }

    @Test
    public void voucherUploadChoiceTurnedWhileOpenClosesRatherThanCrash() throws Exception {
        BaseJobsSupport.login(server.baseUrl(), "zhangsan", "123456");
        ActivityController<WebViewActivity> ctl = open(server.baseUrl() + "/h5/pages/index");
        WebViewPresenter bridge = (WebViewPresenter) shadowOf(webView(ctl.get())).getJavascriptInterface("MallBindJs");
        // Code 5002 with onVoucher opens the image picker dialog, found by its ImagePickerDialog
        // tag.
        bridge.ActionDataToApp("5002", "{\"receipt\":1}", "onVoucher");
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(ctl.get().getSupportFragmentManager().findFragmentByTag("ImagePickerDialog"));
        // recreate() builds a new activity as on rotation; the test expects the new screen to have
        // dropped the picker rather than restore it without its handler.
        WebViewActivity rotated = ctl.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull("the turned screen shows the choice without its handler",
                rotated.getSupportFragmentManager().findFragmentByTag("ImagePickerDialog"));
    }
}
