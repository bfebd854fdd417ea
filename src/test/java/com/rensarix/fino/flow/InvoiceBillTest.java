package com.rensarix.fino.flow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import com.rensarix.fino.base.model.CommonActionInfo;
import com.rensarix.fino.base.webview.WebViewActivity;
import com.rensarix.fino.flow.provider.InvoiceBillAction;
import com.rensarix.fino.testsupport.AppTestSupport;
import com.rensarix.fino.testsupport.StubServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** F9: an invoice's related bill; with one bill its page opens at once. */
@RunWith(RobolectricTestRunner.class)
public class InvoiceBillTest {
    @Rule public StubServerRule server = new StubServerRule();

    @Test
    public void theOnlyRelatedBillOpensItsPage() throws Exception {
        AppTestSupport.login(server.baseUrl(), "zhangsan", "123456");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        CommonActionInfo info = new CommonActionInfo();
        info.setId("i2");
        new InvoiceBillAction().execute(host, info);
        final Intent[] started = new Intent[1];
        AppTestSupport.waitFor(() -> (started[0] = shadowOf(host).getNextStartedActivity()) != null);
        assertEquals(WebViewActivity.class.getName(), started[0].getComponent().getClassName());
        // the bill's page on the stand-in's host, and it answers
        String url = started[0].getStringExtra("TAG_URL");
        assertEquals(server.baseUrl() + "/pagesBill/billApply/index?progressId=bl1&isStart=0", url);
        HttpURLConnection page = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, page.getResponseCode());
        assertTrue(new String(page.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("张三的日常费用报销"));
    }
}
