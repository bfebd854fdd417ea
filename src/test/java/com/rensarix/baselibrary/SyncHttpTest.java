/*
 * Runs OkHttpBaseUtils' blocking get and post against a MockWebServer bound to the loopback
 * address, then checks both the reply the caller sees and the request the server recorded. setUp
 * sets the static BaseConfig.context before any test makes a utility instance, and tearDown shuts
 * the server down and clears that context, so each test starts fresh. The offline test removes the
 * active network from the shadowed ConnectivityManager and expects a NetWorkException somewhere in
 * the cause chain, with no request reaching the server.
 */
package com.rensarix.baselibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.net.ConnectivityManager;

import org.robolectric.RuntimeEnvironment;

import com.rensarix.baselibrary.http.okHttp.BaseResponse;
import com.rensarix.baselibrary.http.okHttp.NetWorkException;
import com.rensarix.baselibrary.http.okHttp.OkHttpBaseUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** B16: blocking HTTP calls through OkHttpBaseUtils against a server on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class SyncHttpTest {
    private MockWebServer server;
    private Context context;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        BaseConfig.context = context;
        server = new MockWebServer();
        // Port 0 lets the system pick a free port; server.url() then builds every address with it,
        // so no test hard-codes a port.
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        BaseConfig.context = null;
    }

    @Test
    public void getAndPostReachTheServerAndReturnItsReply() throws Exception {
        // Replies are served in enqueue order: the first goes to the GET and the second (status
        // 201) to the POST, so the two calls below must stay in this order.
        server.enqueue(new MockResponse().setBody("{\"status\":\"0\",\"data\":\"pong\"}"));
        server.enqueue(new MockResponse().setResponseCode(201).setBody("{\"status\":\"0\"}"));
        OkHttpBaseUtils http = OkHttpBaseUtils.newInstance();

        BaseResponse got = http.get(server.url("/ping").toString(), "ping");
        assertEquals(200, got.getCode());
        assertEquals("{\"status\":\"0\",\"data\":\"pong\"}", got.getBodyString());
        // takeRequest hands back recorded requests in arrival order, so this one is the GET.
        assertEquals("GET", server.takeRequest().getMethod());

        BaseResponse posted = http.post(server.url("/items").toString(), "items", "{\"name\":\"a\"}");
        assertEquals(201, posted.getCode());
        RecordedRequest request = server.takeRequest();
        assertEquals("POST", request.getMethod());
        assertEquals("{\"name\":\"a\"}", request.getBody().readUtf8());
        // startsWith still passes when a charset parameter follows the media type.
        assertTrue(request.getHeader("Content-Type").startsWith("application/json"));
    }

    @Test
    public void offlineCallFailsBeforeConnectingWithNetworkCause() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline to any code that asks the
        // ConnectivityManager.
        Shadows.shadowOf(cm).setActiveNetworkInfo(null);
        try {
            OkHttpBaseUtils.newInstance().get(server.url("/ping").toString(), "ping");
            fail("expected an exception");
        } catch (Exception e) {
            Throwable cause = e;
            boolean network = false;
            // The whole cause chain is walked because the NetWorkException may be wrapped by other
            // exceptions; a match at any level sets the flag.
            while (cause != null) {
                network |= cause instanceof NetWorkException;
                cause = cause.getCause();
            }
            assertTrue(network);
            // A request count of zero shows that the call failed before any connection to the
            // server was opened.
            assertEquals(0, server.getRequestCount());
        }
    }
}
