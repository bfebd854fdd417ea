// Backend stand-in: path -> handler table; checks the session token and wraps results in the envelope.
package stubserver;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

final class Router {
    interface Handler { Object handle(Http.Req r) throws Exception; }

    private static final class Route {
        final String method; final String[] segs; final boolean open; final Handler h;
        Route(String method, String path, boolean open, Handler h) {
            this.method = method; this.segs = path.split("/"); this.open = open; this.h = h;
        }
        boolean matches(Http.Req r) {
            if (!method.equals("*") && !method.equals(r.method)) return false;
            String[] p = r.path.split("/");
            boolean rest = segs[segs.length - 1].equals("**"); // matches the rest of the path
            if (rest ? p.length < segs.length : p.length != segs.length) return false;
            if (rest) r.pathVars.put("**", String.join("/", java.util.Arrays.copyOfRange(p, segs.length - 1, p.length)));
            for (int i = 0; i < (rest ? segs.length - 1 : p.length); i++) {
                if (segs[i].startsWith("{") && segs[i].endsWith("}")) r.pathVars.put(segs[i].substring(1, segs[i].length() - 1), p[i]);
                else if (!segs[i].equals(p[i])) { r.pathVars.clear(); return false; }
            }
            return true;
        }
    }

    final State state;
    private final List<Route> routes = new ArrayList<>();

    Router(State state) { this.state = state; }

    /** A route that needs a valid session token. method "*" takes any method. */
    void on(String method, String path, Handler h) { routes.add(new Route(method, path, false, h)); }

    /** A route that works without a session (login, SMS, device report, uploads). */
    void open(String method, String path, Handler h) { routes.add(new Route(method, path, true, h)); }

    List<String> paths() {
        List<String> l = new ArrayList<>();
        for (Route r : routes) l.add(r.method + " " + String.join("/", r.segs));
        return l;
    }

    Http.Reply dispatch(Http.Req r) throws Exception {
        for (Route route : routes) {
            if (!route.matches(r)) continue;
            r.session = state.session(r.token);
            if (!route.open && r.session == null) return Http.envelope(Http.LOGOUT, "登录已失效,请重新登录", null);
            try {
                Object out;
                synchronized (state) { out = route.h.handle(r); }
                if (out instanceof Http.Reply) return (Http.Reply) out;
                return Http.envelope("0", "", (JsonElement) out);
            } catch (Http.ApiError e) {
                return Http.envelope(e.status, e.getMessage(), null);
            }
        }
        Http.Reply miss = Http.envelope("-10001", "not served by the stand-in: " + r.method + " " + r.path, null);
        return new Http.Reply(404, miss.contentType, miss.body);
    }
}
