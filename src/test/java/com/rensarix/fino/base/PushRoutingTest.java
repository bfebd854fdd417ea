/*
 * Simulates a tapped push notification and checks which screen the app opens. Each test logs in
 * against the StubServerRule server, or logs out, so routing sees a known session. open() builds
 * the intent the push SDK would deliver and runs it through MyPushIntentService on the calling
 * thread, and each test then reads the next activity the application started. The first test also
 * waits for the device id obtained after initPushChannel to appear in the server's devices table.
 */
package com.rensarix.fino.base;

import android.app.Application;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.alibaba.sdk.android.push.AliyunMessageIntentService;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.orhanobut.hawk.Hawk;
import com.rensarix.baselibrary.thirdparty.push.MyPushIntentService;
import com.rensarix.fino.base.commonAction.ActionObject;
import com.rensarix.fino.base.commonAction.AppCommonAction;
import com.rensarix.fino.base.webview.WebViewActivity;
import com.rensarix.fino.invoice.ui.detail.InvoiceDetailActivity;
import com.rensarix.fino.base.user.UserManagerUtils;
import com.rensarix.fino.testsupport.StubServerRule;
import com.rensarix.fino.user.activity.LoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** B11: push registration is reported to the server and an opened notification is routed. */
@RunWith(RobolectricTestRunner.class)
public class PushRoutingTest {
    /**
     * A new rule per test instance; its baseUrl() feeds both login and the notice url, so the
     * asserted url must be built from this same instance.
     */
    @Rule public StubServerRule server = new StubServerRule();

    /**
     * The extra map goes in as one raw JSON string: its notify_action_code picks the target screen
     * and the other keys carry that screen's arguments. create() followed by handleIntent()
     * handles the intent before open() returns, so the started activity can be read right after.
     */
    private static void open(String extraJson) {
        Intent push = new Intent(RuntimeEnvironment.getApplication(), MyPushIntentService.class)
                .putExtra(AliyunMessageIntentService.EXTRA_TYPE, AliyunMessageIntentService.TYPE_OPENED)
                .putExtra(AliyunMessageIntentService.EXTRA_TITLE, "审批提醒")
                .putExtra(AliyunMessageIntentService.EXTRA_EXTRA_MAP, extraJson);
        Robolectric.buildIntentService(MyPushIntentService.class, push).create().handleIntent();
    }

    @Test
    public void registrationIsReportedAndATappedNotificationOpensItsPage() throws Exception {
        BaseJobsSupport.login(server.baseUrl(), "zhangsan", "123456");
        Application app = RuntimeEnvironment.getApplication();
        InitUtils.initPushChannel(app);
        String deviceId = PushServiceFactory.getCloudPushService().getDeviceId();
        assertNotNull(deviceId);
        // Registration reaches the server asynchronously, so the test polls until a devices row
        // carries this id rather than asserting at once.
        BaseJobsSupport.await(() -> server.state().find("devices", "deviceId", deviceId) != null);

        // Code 1 with a url is expected to open the in-app browser on exactly that url, passed as
        // the TAG_URL extra.
        open("{\"notify_action_code\":\"1\",\"url\":\"" + server.baseUrl() + "/h5/notice/7\"}");
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(server.baseUrl() + "/h5/notice/7", started.getStringExtra("TAG_URL"));
    }

    @Test
    public void tappedInvoicePushOpensTheInvoiceDetail() throws Exception {
        BaseJobsSupport.login(server.baseUrl(), "zhangsan", "123456");
        InitUtils.initPushChannel(RuntimeEnvironment.getApplication());
        // Code 101 carries the invoice id under bid, which the detail screen receives as
        // INVOICE_ID.
        open("{\"notify_action_code\":\"101\",\"bid\":\"i1\"}");
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(InvoiceDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("i1", started.getStringExtra("INVOICE_ID"));
    }

    @Test
    public void loggedOutTapKeepsTheActionAndAsksForLogin() {
        // Without a session the app opens login and keeps the action in Hawk under KEY_UNJUMP_MSG;
        // the assertions check that type 308 and its pay_order_id survive in that stored object.
        UserManagerUtils.getInstance().logout();
        open("{\"notify_action_code\":\"308\",\"pay_order_id\":\"p1\"}");
        assertEquals(LoginActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        ActionObject pending = Hawk.get(AppCommonAction.KEY_UNJUMP_MSG);
        assertEquals("308", pending.getType());
        assertEquals("p1", pending.getMapParam().get("pay_order_id"));
    }
}
