// Backend stand-in: request reading (query, JSON/form/multipart body), the app's envelope and paging.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Http {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final String LOGOUT = "98002006";

    /** A failure the app shows: envelope status and message. */
    static final class ApiError extends RuntimeException {
        final String status;
        ApiError(String status, String msg) { super(msg); this.status = status; }
    }

    static ApiError fail(String msg) { return new ApiError("-10001", msg); }

    static final class Part {
        String name, filename, contentType;
        byte[] data;
    }

    static final class Reply {
        final int code; final String contentType; final byte[] body;
        Reply(int code, String contentType, byte[] body) { this.code = code; this.contentType = contentType; this.body = body; }
    }

    static Reply envelope(String status, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("msg", msg == null ? "" : msg);
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        return new Reply(200, "application/json; charset=utf-8", StubServer.utf8(GSON.toJson(o)));
    }

    /** {items, page:{total,page_size,page_num}} of the requested page (page_num from 1). */
    static JsonObject page(List<JsonObject> all, Req r) {
        int size = Math.max(1, r.intParam("page_size", r.intParam("pageSize", 20)));
        int num = Math.max(1, r.intParam("page_num", r.intParam("pageNum", 1)));
        JsonArray items = new JsonArray();
        for (int i = (num - 1) * size; i < Math.min(all.size(), num * size); i++) items.add(all.get(i));
        JsonObject p = new JsonObject();
        p.addProperty("total", all.size());
        p.addProperty("page_size", size);
        p.addProperty("page_num", num);
        JsonObject o = new JsonObject();
        o.add("items", items);
        o.add("page", p);
        return o;
    }

    /** A whole list as one page. */
    static JsonObject items(List<JsonObject> all) {
        JsonArray items = new JsonArray();
        all.forEach(items::add);
        JsonObject p = new JsonObject();
        p.addProperty("total", all.size());
        p.addProperty("page_size", Math.max(all.size(), 1));
        p.addProperty("page_num", 1);
        JsonObject o = new JsonObject();
        o.add("items", items);
        o.add("page", p);
        return o;
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) o.add((String) kv[i], json(kv[i + 1]));
        return o;
    }

    static JsonElement json(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        return new JsonPrimitive(String.valueOf(v));
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        if (e == null || e.isJsonNull()) return null;
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static long cents(String yuan) {
        if (yuan == null || yuan.isEmpty()) return 0;
        return Math.round(Double.parseDouble(yuan) * 100);
    }

    static String yuan(long cents) { return String.format("%.2f", cents / 100.0); }

    /** One request: method, path, query, body (JSON object, form fields or multipart parts), token. */
    static final class Req {
        final String method, path, token;
        final Map<String, String> query = new LinkedHashMap<>();
        final JsonObject body;
        final JsonElement rawJson;
        final List<Part> parts = new ArrayList<>();
        State.Session session;
        Map<String, String> pathVars = new LinkedHashMap<>();

        Req(HttpExchange ex) throws IOException {
            method = ex.getRequestMethod().toUpperCase();
            String p = ex.getRequestURI().getRawPath().replaceAll("/{2,}", "/");
            path = URLDecoder.decode(p.replace("+", "%2B"), StandardCharsets.UTF_8);
            token = ex.getRequestHeaders().getFirst("X-Session-Token");
            parseForm(ex.getRequestURI().getRawQuery(), query);
            byte[] raw = ex.getRequestBody().readAllBytes();
            String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            JsonElement parsed = null;
            JsonObject b = new JsonObject();
            if (ct.startsWith("multipart/")) {
                parseMultipart(raw, ct.substring(ct.indexOf("boundary=") + 9).replace("\"", ""));
                for (Part part : parts) if (part.filename == null) b.addProperty(part.name, new String(part.data, StandardCharsets.UTF_8));
            } else if (ct.startsWith("application/x-www-form-urlencoded")) {
                Map<String, String> f = new LinkedHashMap<>();
                parseForm(new String(raw, StandardCharsets.UTF_8), f);
                f.forEach(b::addProperty);
            } else if (raw.length > 0) {
                try {
                    parsed = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
                    if (parsed.isJsonObject()) b = parsed.getAsJsonObject();
                } catch (RuntimeException ignored) { }
            }
            body = b;
            rawJson = parsed;
        }

        /** A parameter from the path, the query or the body; arrays come back joined by commas. */
        String param(String name) {
            if (pathVars.containsKey(name)) return pathVars.get(name);
            if (query.containsKey(name)) return query.get(name);
            JsonElement e = body.get(name);
            if (e == null || e.isJsonNull()) return null;
            if (e.isJsonArray()) {
                List<String> l = new ArrayList<>();
                for (JsonElement x : e.getAsJsonArray()) l.add(x.isJsonPrimitive() ? x.getAsString() : x.toString());
                return String.join(",", l);
            }
            return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        String param(String name, String def) {
            String v = param(name);
            return v == null || v.isEmpty() ? def : v;
        }

        String required(String name) {
            String v = param(name);
            if (v == null || v.isEmpty()) throw fail("缺少参数 " + name);
            return v;
        }

        int intParam(String name, int def) {
            String v = param(name);
            try { return v == null || v.isEmpty() ? def : (int) Double.parseDouble(v); } catch (NumberFormatException e) { return def; }
        }

        List<String> list(String name) {
            List<String> l = new ArrayList<>();
            String v = param(name);
            if (v != null) for (String s : v.replace("[", "").replace("]", "").replace("\"", "").split(",")) if (!s.trim().isEmpty()) l.add(s.trim());
            return l;
        }

        String userId() { return session.userId; }

        String orgId() { return session.orgId; }

        private static void parseForm(String s, Map<String, String> into) {
            if (s == null || s.isEmpty()) return;
            for (String kv : s.split("&")) {
                int i = kv.indexOf('=');
                String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8);
                String v = i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8);
                into.merge(k, v, (a, c) -> a + "," + c);
            }
        }

        private void parseMultipart(byte[] raw, String boundary) {
            byte[] delim = StubServer.utf8("--" + boundary);
            int pos = indexOf(raw, delim, 0);
            while (pos >= 0) {
                int start = pos + delim.length;
                if (start + 2 <= raw.length && raw[start] == '-' && raw[start + 1] == '-') break;
                start += 2; // CRLF
                int headEnd = indexOf(raw, StubServer.utf8("\r\n\r\n"), start);
                int next = indexOf(raw, delim, headEnd);
                if (headEnd < 0 || next < 0) break;
                Part part = new Part();
                for (String h : new String(raw, start, headEnd - start, StandardCharsets.UTF_8).split("\r\n")) {
                    String low = h.toLowerCase();
                    if (low.startsWith("content-disposition")) {
                        part.name = attr(h, "name");
                        part.filename = attr(h, "filename");
                    } else if (low.startsWith("content-type")) part.contentType = h.substring(h.indexOf(':') + 1).trim();
                }
                int dataEnd = next - 2; // CRLF before the delimiter
                part.data = java.util.Arrays.copyOfRange(raw, headEnd + 4, Math.max(headEnd + 4, dataEnd));
                parts.add(part);
                pos = next;
            }
        }

        private static String attr(String header, String key) {
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(header);
            return m.find() ? m.group(1) : null;
        }

        private static int indexOf(byte[] a, byte[] b, int from) {
            outer:
            for (int i = Math.max(from, 0); i <= a.length - b.length; i++) {
                for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
                return i;
            }
            return -1;
        }
    }
}
