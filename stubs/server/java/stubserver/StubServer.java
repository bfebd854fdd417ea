// Backend stand-in: a small working replacement of the app's server (JDK HttpServer, in-memory state
// loaded from stubs/server/seed.json). Not the real backend; serves the endpoints the app calls.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executors;

public final class StubServer {
    private final HttpServer http;
    private final State state;
    private final Router router;

    private StubServer(HttpServer http) {
        this.http = http;
        this.state = new State(this);
        this.router = new Router(state);
        UserApi.register(router);
        AppApi.register(router);
        InvoiceApi.register(router);
        FlowApi.register(router);
        ConsumeApi.register(router);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newFixedThreadPool(8));
        http.start();
    }

    /** Starts the stand-in on 127.0.0.1; port 0 takes a free port. */
    public static StubServer start(int port) throws IOException {
        return new StubServer(HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0));
    }

    public int port() { return http.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port(); }

    public State state() { return state; }

    public void stop() { http.stop(0); }

    private void serve(HttpExchange ex) throws IOException {
        Http.Reply reply;
        try {
            reply = router.dispatch(new Http.Req(ex));
        } catch (Exception e) {
            reply = Http.envelope("-10001", "stand-in error: " + e, null);
        }
        ex.getResponseHeaders().set("Content-Type", reply.contentType);
        ex.getResponseHeaders().set("X-Server-Timestamp", String.valueOf(System.currentTimeMillis()));
        byte[] body = reply.body;
        ex.sendResponseHeaders(reply.code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) try (OutputStream out = ex.getResponseBody()) { out.write(body); }
        ex.close();
    }

    public static void main(String[] args) throws IOException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(s.port());
        System.out.println("backend stand-in on " + s.baseUrl() + " (run the app with -Dfino.server=" + s.baseUrl() + ")");
        System.out.flush();
    }

    static byte[] utf8(String s) { return s.getBytes(StandardCharsets.UTF_8); }
}
