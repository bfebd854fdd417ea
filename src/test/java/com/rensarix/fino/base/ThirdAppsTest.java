/*
 * Exercises the Alipay and WeChat helpers on a device that has neither app. The first test checks
 * that an Alipay pay call with an empty order string reports failure through the listener. It also
 * checks that a WeChat web-page share raises one toast and starts nothing. The second test lets
 * the main looper clock move forward before an auth call, then waits for the SDK's own H5 auth
 * activity to be started.
 */
package com.rensarix.fino.base;

import androidx.appcompat.app.AppCompatActivity;

import com.rensarix.baselibrary.thirdparty.alipay.BaseAliUtils;
import com.rensarix.fino.base.third.AliUtils;
import com.rensarix.fino.base.third.WxUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** B17: Alipay pay answers unpaid without a payment; WeChat calls tell the user WeChat is missing. */
@RunWith(RobolectricTestRunner.class)
public class ThirdAppsTest {

    @Test
    public void alipayWithoutOrderIsUnpaidAndWechatIsMissing() throws Exception {
        AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);
        // Callbacks are collected in order, so get(0) is the first one; it is expected to be there
        // as soon as pay() returns.
        List<String> results = new ArrayList<>();
        BaseAliUtils.OnAliPayListener listener = new BaseAliUtils.OnAliPayListener() {
            @Override public void onPaySuccess() { results.add("paid"); }
            @Override public void onPayFailure() { results.add("unpaid"); }
        };
        AliUtils.getInstance().pay(activity, "", listener);
        assertEquals("unpaid", results.get(0));

        int toasts = BaseJobsSupport.toasts();
        WxUtils.getInstance().shareWebPage(activity, null, "发票", "餐饮发票", "http://127.0.0.1/s/1", com.rensarix.baselibrary.thirdparty.weChat.WXBaseApi.WxSceneEnum.WXSceneSession);
        assertEquals(toasts + 1, BaseJobsSupport.toasts());
        // Nothing may be started when WeChat is absent.
        assertEquals(null, org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void alipayAuthWithoutTheAppOpensTheSdksPage() throws Exception {
        // With checkActivities(true), starting an activity that is not declared fails, so the
        // asserted H5 page must be declared and resolvable.
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).checkActivities(true);
        AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(4)); // the SDK refuses a second auth within 3 s of start-up's clock
        AliUtils.getInstance().authInvoice(activity, "http://127.0.0.1/auth");
        // The SDK starts its page asynchronously, so the test polls with peek, which leaves the
        // intent in place for the get below.
        BaseJobsSupport.await(() -> org.robolectric.Shadows.shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals("com.alipay.sdk.app.H5OpenAuthActivity", org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
