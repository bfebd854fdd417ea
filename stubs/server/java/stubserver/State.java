// Backend stand-in: the in-memory state (tables loaded from stubs/server/seed.json), sessions, SMS
// codes and uploaded files. Handlers change it; later reads show the change.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Predicate;

public final class State {
    /** A logged-in session: the token the app sends in X-Session-Token, the user and the chosen organisation. */
    static final class Session {
        final String token, userId; final String orgId;
        Session(String token, String userId, String orgId) { this.token = token; this.userId = userId; this.orgId = orgId; }
    }

    private final StubServer server;
    private final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, String> fileTypes = new HashMap<>();
    private final AtomicLong ids = new AtomicLong(1000);
    private final SecureRandom random = new SecureRandom();

    State(StubServer server) {
        this.server = server;
        JsonObject seed = JsonParser.parseString(readSeed()).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (!e.getValue().isJsonArray()) continue;
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement x : e.getValue().getAsJsonArray()) rows.add(x.getAsJsonObject());
            tables.put(e.getKey(), rows);
        }
    }

    private static String readSeed() {
        String prop = System.getProperty("fino.server.seed");
        try {
            if (prop != null) return new String(Files.readAllBytes(Paths.get(prop)), StandardCharsets.UTF_8);
            for (Path dir = Paths.get("").toAbsolutePath(); dir != null; dir = dir.getParent()) {
                Path p = dir.resolve("stubs/server/seed.json");
                if (Files.exists(p)) return new String(Files.readAllBytes(p), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new IllegalStateException("seed not readable", e);
        }
        throw new IllegalStateException("stubs/server/seed.json not found (set -Dfino.server.seed=<file>)");
    }

    // ---- tables ----

    public synchronized List<JsonObject> table(String name) { return tables.computeIfAbsent(name, k -> new ArrayList<>()); }

    public synchronized List<JsonObject> where(String name, Predicate<JsonObject> p) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject o : table(name)) if (p.test(o)) l.add(o);
        return l;
    }

    public synchronized JsonObject find(String name, String key, String value) {
        if (value == null) return null;
        for (JsonObject o : table(name)) if (value.equals(Http.str(o, key))) return o;
        return null;
    }

    JsonObject need(String name, String key, String value) {
        JsonObject o = find(name, key, value);
        if (o == null) throw Http.fail("记录不存在: " + value);
        return o;
    }

    String newId() { return String.valueOf(ids.incrementAndGet()); }

    static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }

    public JsonObject user(String userId) { return find("users", "user_id", userId); }

    // ---- sessions ----

    /** A JWT-shaped token whose payload carries user_id and org_id (LoginActivity reads org_id from it). */
    synchronized String issueToken(String userId, String orgId) {
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        String payload = Http.obj("user_id", userId, "org_id", orgId == null ? "0" : orgId, "iat", System.currentTimeMillis() / 1000).toString();
        // The header names HS256, but the third part is 16 random bytes rather than the
        // HMAC-SHA256 over the encoded header and payload that the JWT standard defines for that
        // algorithm. Nothing can verify the signature, so a token counts only if it is found in
        // the sessions map. Only the base64url payload carries meaning, for whoever decodes it.
        byte[] sig = new byte[16];
        random.nextBytes(sig);
        String token = b64.encodeToString(StubServer.utf8("{\"alg\":\"HS256\",\"typ\":\"JWT\"}")) + "."
                + b64.encodeToString(StubServer.utf8(payload)) + "." + b64.encodeToString(sig);
        sessions.put(token, new Session(token, userId, orgId));
        return token;
    }

    synchronized Session session(String token) { return token == null ? null : sessions.get(token); }

    synchronized void dropSessions(String userId) { sessions.values().removeIf(s -> s.userId.equals(userId)); }

    synchronized void dropSession(String token) { sessions.remove(token); }

    // ---- SMS codes ----

    synchronized String sendSms(String phone) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(phone, code);
        System.out.println("[stand-in] SMS code for " + phone + ": " + code);
        return code;
    }

    /** The last code issued to a phone (tests read it in-process, as a user reads the SMS). */
    public synchronized String lastSmsCode(String phone) { return smsCodes.get(phone); }

    synchronized boolean checkSms(String phone, String code, boolean consume) {
        String c = smsCodes.get(phone);
        boolean ok = c != null && c.equals(code);
        if (ok && consume) smsCodes.remove(phone);
        return ok;
    }

    // ---- uploaded files ----

    synchronized String storeFile(String key, byte[] data, String type) {
        files.put(key, data);
        fileTypes.put(key, type == null ? "application/octet-stream" : type);
        return server.baseUrl() + "/oss/" + key;
    }

    synchronized byte[] file(String key) { return files.get(key); }

    synchronized String fileType(String key) { return fileTypes.get(key); }

    String baseUrl() { return server.baseUrl(); }

    // ---- test hooks (only tests may settle a personal third-party payment) ----

    /** Marks a personal (WeChat/Alipay/UnionPay) payment session paid, as the payment provider would. */
    public synchronized void markPersonalPaid(String paySessionId) {
        JsonObject s = need("pay_sessions", "pay_session_id", paySessionId);
        s.addProperty("pay_state", ConsumeApi.PAY_SUCCESS);
        ConsumeApi.settleOrder(this, s, s.get("pay_user").getAsString());
    }

    static JsonArray array(List<JsonObject> l) {
        JsonArray a = new JsonArray();
        l.forEach(a::add);
        return a;
    }
}
