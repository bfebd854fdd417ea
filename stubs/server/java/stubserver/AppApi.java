// Backend stand-in: app shell endpoints (config, version, device reports, messages, banners, home
// resources, the shop home's operation page and goods), file uploads (the OSS-style sign +
// multipart POST, files served back from /oss/), the launch ad, the privacy-policy update and the
// static config/notice/city files.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;

import static stubserver.Http.fail;
import static stubserver.Http.obj;
import static stubserver.Http.str;

final class AppApi {
    static void register(Router r) {
        State st = r.state;
        r.on("GET", "/app-ctrl/api/v1/app/config", q -> st.table("app_config").get(0).deepCopy());
        r.open("GET", "/finopublic/api/app/version/config", q -> st.table("app_version").get(0).deepCopy());
        r.open("POST", "/finopublic/api/app/device/reported", q -> { st.table("devices").add(q.body.deepCopy()); return null; });
        r.open("POST", "/auth-center/api/v1/devices:report", q -> { st.table("devices").add(q.body.deepCopy()); return null; });

        // messages of the logged-in user
        r.on("GET", "/notify-center/api/v1/notify/list", q -> {
            String kw = q.param("keyword", ""), status = q.param("status", "NotifyMsgStatus_ALL");
            return Http.page(st.where("messages", m -> q.userId().equals(str(m, "_user"))
                    && ("NotifyMsgStatus_ALL".equals(status) || status.equals(str(m, "status")))
                    && (kw.isEmpty() || (str(m, "title") + str(m, "content")).contains(kw))), q);
        });
        r.on("POST", "/notify-center/api/v1/notify/read", q -> {
            boolean all = "true".equals(q.param("hasAll"));
            for (JsonObject m : st.where("messages", m -> q.userId().equals(str(m, "_user"))))
                if (all || String.valueOf(q.param("id")).equals(str(m, "id"))) m.addProperty("status", "NotifyMsgStatus_READ");
            return null;
        });
        r.on("GET", "/notify-center/api/v1/notify/count", q -> obj("unread_count",
                st.where("messages", m -> q.userId().equals(str(m, "_user")) && "NotifyMsgStatus_UNREAD".equals(str(m, "status"))).size()));

        r.on("GET", "/app-ctrl-mng/api/public/banners", q -> Http.items(st.table("banners")));
        r.on("GET", "/consume-order/api/v1/diamond/resource_group", q -> Http.items(st.table("diamond")));
        r.on("GET", "/app-ctrl/api/v1/app/logo:list", q -> Http.items(st.table("logos")));

        // the welfare/cost home's trip card: the user's flights, trains and hotels (rows of "travels" by _kind)
        r.on("POST", "/business-user-travel/api/user/travel-list", q -> {
            JsonObject out = obj("total", st.where("travels", t -> q.userId().equals(str(t, "_user"))).size());
            for (String kind : new String[]{"flight", "train", "hotel"})
                out.add(kind + "Travels", State.array(st.where("travels", t -> q.userId().equals(str(t, "_user")) && kind.equals(str(t, "_kind")))));
            return out;
        });

        // shop home (ui_type shop_welfare / meal_allowance): the organisation's operation-page components in
        // their order, then the goods of the recommend component the home names by resource_id, paged
        r.on("POST", "/app-ctrl/api/operation/detail", q -> {
            List<JsonObject> components = st.where("shop_components", c -> String.valueOf(q.orgId()).equals(str(c, "_org")));
            components.sort(Comparator.comparingInt(c -> c.get("index").getAsInt()));
            return Http.items(components);
        });
        r.on("POST", "/app-ctrl/api/operation/product-list", q -> Http.page(
                st.where("shop_products", g -> q.required("resource_id").equals(str(g, "_resource"))), q));

        // a home resource (diamond row) the user opens: its service-fee tip, then a mall order on one of the user's live rules;
        // asked with no resource (scan pay, pay code), the tip of a home resource on one of the user's rules in this organisation
        r.on("POST", "/consume-order/api/v1/popup/resource_jump_tip", q -> {
            JsonObject res = st.find("diamond", "resource_id", q.param("resource_id"));
            if (q.param("resource_id") == null) for (JsonObject d : st.where("diamond", d -> str(d, "service_fee_tip") != null)) {
                JsonObject rule = st.find("rules", "rule_id", str(d, "rule_id"));
                if (res == null && rule != null && q.userId().equals(str(rule, "_user")) && String.valueOf(q.orgId()).equals(str(rule, "org_id"))) res = d;
            }
            JsonObject tip = new JsonObject();
            if (res != null) for (String k : new String[]{"sign_url", "service_fee_tip", "service_fee_case", "jump_tip", "have_use_desc"})
                if (str(res, k) != null && !str(res, k).isEmpty()) tip.addProperty(k, str(res, k));
            return tip;
        });
        r.on("POST", "/consume-order/api/v1/place-order/mall", q -> {
            if (q.param("rule_id") == null) return productOrder(st, q);
            JsonObject rule = st.find("rules", "rule_id", q.param("rule_id"));
            if (rule == null || !q.userId().equals(str(rule, "_user"))) throw fail("额度不存在");
            if (!"1".equals(str(rule, "rule_status"))) throw fail("额度已失效,不可下单");
            JsonObject res = null;
            for (JsonObject d : st.table("diamond"))
                if (q.param("resource_id", "").equals(str(d, "resource_id")) || q.param("resource_id", "").equals(str(d, "scene_rule_type_id"))) res = d;
            if (res == null) throw fail("资源不存在");
            // sure_type 2 asks for an application bill (apply_id), 3 for an office address (org_address_id): once sent, the order is placed
            int sureType = res.has("sure_type") ? res.get("sure_type").getAsInt() : 0;
            if (sureType == 2 && q.param("apply_id") != null || sureType == 3 && q.param("org_address_id") != null) sureType = 0;
            String orderId = "mo" + st.newId();
            st.table("mall_orders").add(obj("order_id", orderId, "_user", q.userId(), "rule_id", str(rule, "rule_id"),
                    "resource_id", str(res, "resource_id"), "apply_id", q.param("apply_id"), "org_address_id", q.param("org_address_id"), "created", State.now()));
            return obj("url", st.baseUrl() + "/mall/" + str(res, "resource_id") + "?order_id=" + orderId, "sure_type", sureType,
                    "tip", str(res, "tip"), "apply_template_id", str(res, "apply_template_id"), "report_template_id", str(res, "report_template_id"),
                    "rule_id", str(rule, "rule_id"), "resource_id", str(res, "resource_id"), "apply_id", q.param("apply_id"));
        });

        // a third-party order page (trip/hotel order of a resource): the link is built and kept for the user
        r.on("POST", "/consume-order/api/v1/thirdUrl/build", q -> {
            String res = q.required("resource_id"), order = q.required("third_order_id");
            if (st.find("resources", "id", res) == null && st.find("diamond", "resource_id", res) == null) throw fail("资源不存在");
            String url = st.baseUrl() + "/third/" + res + "/order/" + order + "?page_type=" + q.param("page_type", "1");
            st.table("third_urls").add(obj("_user", q.userId(), "resource_id", res, "third_order_id", order, "url", url));
            return obj("url", url);
        });

        // uploads: sign, then a multipart POST to the signed host; the stored file is served back by GET
        r.on("GET", "/pub-svc-center/api/v1/file:sign", q -> {
            JsonObject sign = obj("host", st.baseUrl() + "/oss", "dir", "u/" + q.userId() + "/", "policy", "stand-in-policy-" + st.newId(),
                    "access_id", "stand-in", "signature", "sig-" + st.newId());
            st.table("oss_signs").add(sign.deepCopy());
            return sign;
        });
        r.open("POST", "/oss", q -> {
            JsonObject sign = st.find("oss_signs", "signature", q.param("signature"));
            if (sign == null || !String.valueOf(q.param("key")).startsWith(str(sign, "dir"))) return new Http.Reply(403, "text/plain", StubServer.utf8("bad signature"));
            for (Http.Part p : q.parts)
                if (p.filename != null) { st.storeFile(q.param("key"), p.data, p.contentType); return new Http.Reply(200, "text/plain", new byte[0]); }
            throw fail("no file");
        });
        r.open("GET", "/oss/**", q -> {
            byte[] data = st.file(q.pathVars.get("**"));
            if (data == null) return new Http.Reply(404, "text/plain", StubServer.utf8("not found"));
            return new Http.Reply(200, st.fileType(q.pathVars.get("**")), data);
        });

        // entrance screen (before login): the launch ad running now, and the latest privacy-policy version
        // (forcedNotice 0 none, 1 forced, 2 red dot)
        r.open("GET", "/mall.cfg.launch-ads", q -> {
            String now = State.now();
            for (JsonObject ad : st.table("launch_ads"))
                if (now.compareTo(str(ad, "startTime")) >= 0 && now.compareTo(str(ad, "endTime")) <= 0) return ad.deepCopy();
            return null;
        });
        r.open("GET", "/mall.cfg.privacy-policy-update", q -> {
            JsonObject latest = null;
            for (JsonObject p : st.table("privacy_updates"))
                if (latest == null || p.get("version").getAsInt() > latest.get("version").getAsInt()) latest = p;
            return latest == null ? null : latest.deepCopy();
        });
        // static files (type 1 city, 2 config, 3 notice): the version held for each type the app asks about and
        // where to get it; the file carries that version
        r.open("POST", "/mall.static-cfg.query", q -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : q.body.getAsJsonArray("cfgList")) {
                JsonObject cfg = st.find("static_cfgs", "type", str(e.getAsJsonObject(), "type"));
                if (cfg != null) out.add(obj("type", cfg.get("type"), "version", str(cfg, "version"), "url", st.baseUrl() + "/static-cfg/" + str(cfg, "_file")));
            }
            return out;
        });
        r.open("GET", "/static-cfg/{file}", q -> {
            JsonObject cfg = st.find("static_cfgs", "_file", q.param("file"));
            if (cfg == null) return new Http.Reply(404, "text/plain", StubServer.utf8("not found"));
            JsonObject file = cfg.getAsJsonObject("_content").deepCopy();
            file.add("version", cfg.get("version"));
            return new Http.Reply(200, "application/json; charset=utf-8", StubServer.utf8(file.toString()));
        });
    }

    /** A product of a goods component on this organisation's shop page, or (no product) a resource on that page or among the
     *  home resources: the order is kept and the mall opens on the product or the resource. */
    private static JsonObject productOrder(State st, Http.Req q) {
        String resId = q.param("resource_id", ""), productId = q.param("product_id");
        boolean onPage = productId == null && st.find("diamond", "resource_id", resId) != null;
        for (JsonObject c : st.where("shop_components", c -> String.valueOf(q.orgId()).equals(str(c, "_org"))))
            for (JsonElement e : c.getAsJsonArray("component_list")) onPage |= resId.equals(str(e.getAsJsonObject(), "resource_id"));
        if (!onPage || productId != null && st.where("shop_products", g -> resId.equals(str(g, "_resource")) && productId.equals(str(g, "product_id"))).isEmpty())
            throw fail(productId == null ? "资源不存在" : "商品不存在");
        String orderId = "mo" + st.newId();
        st.table("mall_orders").add(obj("order_id", orderId, "_user", q.userId(), "resource_id", resId, "product_id", productId, "created", State.now()));
        return obj("url", st.baseUrl() + "/mall/" + resId + (productId == null ? "" : "/" + productId) + "?order_id=" + orderId, "sure_type", 0, "resource_id", resId);
    }
}
