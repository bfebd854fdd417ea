package com.rensarix.fino.testsupport;

import com.rensarix.fino.base.BaseUrl;

import org.junit.rules.ExternalResource;

import java.io.IOException;
import java.net.URI;

import stubserver.StubServer;

/**
 * Starts the backend stand-in on 127.0.0.1 and points the app at it through the fino.server
 * property. Robolectric keeps one class loader for test classes of the same configuration, so
 * BaseUrl's hosts (read once at class load) outlive a test class: the rule therefore starts each
 * new stand-in on the port of the one before it (a free port the first time) and reloads the
 * hosts as EntranceActivity does at start. After a test it also drops the app-wide EventBus, so screens
 * a test left open don't reload against the next test's stand-in.
 */
public class StubServerRule extends ExternalResource {
    private StubServer server;

    @Override
    protected void before() throws Throwable {
        String previous = System.getProperty("fino.server");
        int port = previous == null ? 0 : URI.create(previous).getPort();
        try {
            server = StubServer.start(port);
        } catch (IOException portTaken) {
            server = StubServer.start(0);
        }
        System.setProperty("fino.server", server.baseUrl());
        BaseUrl.reloadServerConfig();
    }

    @Override
    protected void after() {
        server.stop();
        try {
            java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public StubServer server() { return server; }

    public stubserver.State state() { return server.state(); }

    public String baseUrl() { return server.baseUrl(); }
}
