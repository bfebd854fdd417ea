// Backend stand-in: the invoice wallet (lists with filters, detail, hand input, remove, statistics),
// labels, logs, buyer list, mail import accounts and messages, attachments.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static stubserver.Http.cents;
import static stubserver.Http.fail;
import static stubserver.Http.obj;
import static stubserver.Http.str;
import static stubserver.Http.yuan;

final class InvoiceApi {
    private static final String I = "/invoice/api/app/invoice/";

    static void register(Router r) {
        State st = r.state;
        Router.Handler list = q -> Http.page(filter(st, q), q);
        for (String p : new String[]{"pageList", "pageList/bill", "pageAllList", "otherList", "recentInvoiceList"}) r.on("GET", I + p, list);
        r.on("GET", "/consume-order/api/v1/other/invoice_collect_resource_list", list);
        r.on("GET", I + "import/pageList", q -> Http.page(st.where("import_records", x -> q.userId().equals(str(x, "_user"))), q));
        r.on("GET", I + "detail", q -> invoice(st, q, q.required("id")));
        r.on("POST", I + "remove", q -> {
            List<String> ids = q.list("ids");
            if (ids.isEmpty()) ids = q.list("id");
            if (ids.isEmpty()) ids = q.list("invoiceIds");
            int n = 0;
            for (String id : ids) {
                JsonObject inv = invoice(st, q, id);
                if (inv.get("invoiceLock").getAsBoolean()) throw fail("发票已被单据占用，不能移除");
                st.table("invoices").remove(inv);
                n++;
            }
            return obj("count", n);
        });
        Router.Handler save = q -> {
            JsonObject src = q.rawJson != null && q.rawJson.isJsonObject() ? q.body : new JsonObject();
            String code = str(src, "code"), number = str(src, "number");
            if (number == null || number.isEmpty() || str(src, "amountTax") == null && str(src, "amount") == null) throw fail("发票号码和金额必填");
            for (JsonObject x : st.where("invoices", x -> q.userId().equals(str(x, "_user"))))
                if (number.equals(str(x, "number")) && String.valueOf(code).equals(String.valueOf(str(x, "code")))) throw fail("发票已存在");
            JsonObject inv = src.deepCopy();
            String id = st.newId();
            inv.addProperty("id", id);
            inv.addProperty("invoiceId", id);
            inv.addProperty("_user", q.userId());
            inv.addProperty("orgId", q.orgId());
            if (str(inv, "amountTax") == null) inv.addProperty("amountTax", str(inv, "amount"));
            for (String[] d : new String[][]{{"status", "1"}, {"statusText", "未报销"}, {"recentStatus", "1"}, {"recentStatusText", "未报销"}, {"verifyStatus", "1"},
                    {"checkStatus", "1"}, {"source", "1"}, {"sourceText", "手动录入"}, {"kind", "1"}})
                if (str(inv, d[0]) == null) inv.addProperty(d[0], d[1]);
            inv.addProperty("editable", true);
            inv.addProperty("active", true);
            inv.addProperty("invoiceLock", false);
            inv.addProperty("readStatus", true);
            inv.addProperty("createAt", System.currentTimeMillis());
            inv.addProperty("updateAt", System.currentTimeMillis());
            inv.addProperty("unfinishAmount", str(inv, "amountTax"));
            if (!inv.has("tagList")) inv.add("tagList", new JsonArray());
            if (!inv.has("attachmentList")) inv.add("attachmentList", new JsonArray());
            st.table("invoices").add(inv);
            log(st, id, "录入发票", q);
            return inv;
        };
        r.on("POST", I + "saveHandInput", save);
        r.on("POST", I + "ocrCheck", save);
        r.on("POST", I + "handCheck", save);
        r.on("POST", I + "saveInvoices", q -> {
            JsonArray saved = new JsonArray();
            JsonElement items = q.body.get("items");
            if (items != null && items.isJsonArray())
                for (JsonElement e : items.getAsJsonArray()) {
                    JsonObject inv = invoice(st, q, str(e.getAsJsonObject(), "id"));
                    inv.addProperty("enterStatus", "1");
                    saved.add(inv);
                }
            return obj("items", saved, "resultStatus", "0", "resultTips", "已保存" + saved.size() + "张发票");
        });
        r.on("GET", I + "statistic", q -> {
            long[][] sum = new long[3][2];
            for (JsonObject x : st.where("invoices", x -> q.userId().equals(str(x, "_user")))) {
                int k = "2".equals(str(x, "status")) ? 1 : "3".equals(str(x, "status")) ? 2 : 0;
                sum[k][0]++;
                sum[k][1] += cents(str(x, "amountTax"));
            }
            String[] titles = {"未报销", "报销中", "已报销"};
            String[] keys = {"normalItem", "doingItem", "finishItem"};
            JsonObject o = new JsonObject();
            for (int k = 0; k < 3; k++) o.add(keys[k], obj("title", titles[k], "count", sum[k][0], "amount", yuan(sum[k][1])));
            return o;
        });
        r.on("GET", I + "bill/checkAmount", q -> {
            long total = 0;
            List<String> ids = q.list("id");
            for (String id : ids) total += cents(str(invoice(st, q, id), "amountTax"));
            return obj("resultBool", true, "success", true, "count", ids.size(), "content", yuan(total), "tip", "共" + ids.size() + "张，合计" + yuan(total) + "元");
        });
        r.on("GET", I + "logList", q -> Http.page(st.where("invoice_logs", l -> q.required("invoiceId").equals(str(l, "invoiceId"))), q));
        r.on("GET", I + "buyerPage", q -> {
            Map<String, JsonObject> buyers = new TreeMap<>();
            for (JsonObject x : st.where("invoices", x -> q.userId().equals(str(x, "_user")) && str(x, "buyerTaxCode") != null))
                buyers.put(str(x, "buyerTaxCode"), obj("id", str(x, "buyerTaxCode"), "name", str(x, "buyerName")));
            return Http.page(new ArrayList<>(buyers.values()), q);
        });
        r.on("GET", I + "enumList", q -> {
            Map<String, JsonObject> types = new TreeMap<>();
            for (JsonObject x : st.table("invoices")) types.put(str(x, "type"), obj("id", str(x, "type"), "name", str(x, "typeText")));
            return Http.items(new ArrayList<>(types.values()));
        });
        r.on("POST", I + "attachment/upload", q -> {
            JsonObject inv = invoice(st, q, q.param("invoiceId", q.param("id")));
            String url = q.required("url");
            String id = st.newId();
            inv.getAsJsonArray("attachmentList").add(obj("id", id, "url", url, "type", q.param("type", "1")));
            return obj("id", id, "url", url);
        });
        r.on("POST", I + "attachment/delete", q -> {
            JsonObject inv = invoice(st, q, q.param("invoiceId", q.param("invoice_id")));
            String id = q.required("id");
            JsonArray keep = new JsonArray();
            for (JsonElement a : inv.getAsJsonArray("attachmentList")) if (!id.equals(str(a.getAsJsonObject(), "id"))) keep.add(a);
            inv.add("attachmentList", keep);
            return null;
        });

        // labels (tags) of the user
        r.on("GET", "/invoice/api/app/tag/select", q -> Http.page(st.where("tags", t -> q.userId().equals(str(t, "_user"))), q));
        r.on("GET", "/invoice/api/app/tag/invoice/relate/num", q -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject t : st.where("tags", t -> q.userId().equals(str(t, "_user")))) {
                JsonObject c = t.deepCopy();
                c.addProperty("count", invoicesWithTag(st, q, str(t, "id")));
                out.add(c);
            }
            return Http.items(out);
        });
        r.on("POST", "/invoice/api/app/tag/add", q -> {
            String name = q.required("name");
            if (!st.where("tags", t -> q.userId().equals(str(t, "_user")) && name.equals(str(t, "name"))).isEmpty()) throw fail("标签已存在");
            JsonObject t = obj("id", st.newId(), "_user", q.userId(), "name", name);
            st.table("tags").add(t);
            return t;
        });
        r.on("POST", "/invoice/api/app/tag/edit", q -> {
            JsonObject t = UserApi.mine(st, "tags", "id", q.required("id"), q);
            t.addProperty("name", q.required("name"));
            for (JsonObject inv : st.table("invoices"))
                for (JsonElement e : inv.getAsJsonArray("tagList")) if (str(t, "id").equals(str(e.getAsJsonObject(), "id"))) e.getAsJsonObject().addProperty("name", str(t, "name"));
            return t;
        });
        r.on("POST", "/invoice/api/app/tag/del", q -> {
            JsonObject t = UserApi.mine(st, "tags", "id", q.required("id"), q);
            st.table("tags").remove(t);
            for (JsonObject inv : st.table("invoices")) setTags(inv, without(inv.getAsJsonArray("tagList"), str(t, "id")));
            return t;
        });
        Router.Handler relate = q -> {
            List<String> ids = q.list("invoiceIds");
            if (ids.isEmpty()) ids = q.list("invoiceId");
            boolean replace = q.path.endsWith("replace") || ids.size() == 1;
            for (String id : ids) {
                JsonObject inv = invoice(st, q, id);
                JsonArray tags = replace ? new JsonArray() : inv.getAsJsonArray("tagList").deepCopy();
                for (String tid : q.list("tagIds")) {
                    JsonObject t = UserApi.mine(st, "tags", "id", tid, q);
                    if (without(tags, tid).size() == tags.size()) tags.add(obj("id", tid, "name", str(t, "name")));
                }
                setTags(inv, tags);
            }
            return null;
        };
        r.on("POST", "/invoice/api/app/tag/invoice/relate/add", relate);
        r.on("POST", "/invoice/api/app/tag/invoice/relate/replace", relate);

        // mail import
        r.on("GET", "/invoice/api/app/mail/account/spEmail", q -> {
            List<JsonObject> acc = st.where("mail_accounts", a -> q.userId().equals(str(a, "_user")));
            if (acc.isEmpty()) return obj("mail", null, "unReadCount", 0, "invoiceNewCount", 0);
            int unread = st.where("mails", m -> q.userId().equals(str(m, "_user")) && m.get("unRead").getAsBoolean()).size();
            return obj("id", str(acc.get(0), "id"), "mail", str(acc.get(0), "address"), "unReadCount", unread, "invoiceNewCount", unread);
        });
        r.on("GET", "/invoice/api/app/mail/account/list", q -> Http.page(st.where("mail_accounts", a -> q.userId().equals(str(a, "_user"))), q));
        r.on("GET", "/invoice/api/app/mail/message/list", q -> Http.page(st.where("mails", m -> q.userId().equals(str(m, "_user"))
                && q.param("mailAccountId", str(m, "mailAccountId")).equals(str(m, "mailAccountId"))), q));
        r.on("GET", "/invoice/api/app/mail/message/detail", q -> {
            JsonObject m = UserApi.mine(st, "mails", "id", q.required("id"), q);
            m.addProperty("unRead", false);
            return m;
        });
        r.on("GET", "/third-consume-order/api/v1/invoice/relatePayOrder/list", q -> Http.items(st.where("pay_orders",
                p -> q.userId().equals(str(p, "_user")) && contains(p.getAsJsonArray("_invoices"), q.required("invoice_id")))));
    }

    static JsonObject invoice(State st, Http.Req q, String id) {
        if (id == null) throw fail("缺少发票id");
        return UserApi.mine(st, "invoices", "id", id, q);
    }

    static void log(State st, String invoiceId, String what, Http.Req q) {
        st.table("invoice_logs").add(obj("id", st.newId(), "invoiceId", invoiceId, "content", what,
                "operator", str(st.user(q.userId()), "real_name"), "createAt", State.now()));
    }

    static boolean contains(JsonArray a, String v) {
        if (a != null) for (JsonElement e : a) if (v.equals(e.getAsString())) return true;
        return false;
    }

    private static JsonArray without(JsonArray tags, String id) {
        JsonArray out = new JsonArray();
        for (JsonElement e : tags) if (!id.equals(str(e.getAsJsonObject(), "id"))) out.add(e);
        return out;
    }

    private static void setTags(JsonObject inv, JsonArray tags) { inv.add("tagList", tags); }

    private static int invoicesWithTag(State st, Http.Req q, String tagId) {
        int n = 0;
        for (JsonObject inv : st.where("invoices", x -> q.userId().equals(str(x, "_user"))))
            if (without(inv.getAsJsonArray("tagList"), tagId).size() != inv.getAsJsonArray("tagList").size()) n++;
        return n;
    }

    /** The caller's invoices filtered by the InvoiceFilterDTO fields the app sends, newest first. */
    private static List<JsonObject> filter(State st, Http.Req q) {
        String kw = q.param("keyWord", q.param("keyword", ""));
        List<String> types = q.list("invoiceTypeList"), sources = q.list("invoiceSourceList"), buyers = q.list("buyerTaxCodeList"),
                tags = q.list("tagIdList"), statuses = q.list("status"), ids = q.list("invoice_id");
        String minA = q.param("minAmountTax"), maxA = q.param("maxAmountTax"), minD = q.param("minBillingDate"), maxD = q.param("maxBillingDate");
        String owner = q.param("realUserId", q.userId());
        List<JsonObject> out = st.where("invoices", x -> {
            if (!owner.equals(str(x, "_user"))) return false;
            if (!kw.isEmpty() && !(str(x, "sellerName") + str(x, "buyerName") + str(x, "number") + str(x, "code")).contains(kw)) return false;
            if (!types.isEmpty() && !types.contains(str(x, "type"))) return false;
            if (!sources.isEmpty() && !sources.contains(str(x, "source"))) return false;
            if (!buyers.isEmpty() && !buyers.contains(str(x, "buyerTaxCode"))) return false;
            if (!statuses.isEmpty() && !statuses.contains(str(x, "status"))) return false;
            if (!ids.isEmpty() && !ids.contains(str(x, "id"))) return false;
            if (!tags.isEmpty()) {
                boolean any = false;
                for (JsonElement t : x.getAsJsonArray("tagList")) any |= tags.contains(str(t.getAsJsonObject(), "id"));
                if (!any) return false;
            }
            long a = cents(str(x, "amountTax"));
            if (minA != null && !minA.isEmpty() && a < cents(minA)) return false;
            if (maxA != null && !maxA.isEmpty() && a > cents(maxA)) return false;
            String d = String.valueOf(str(x, "billingDate"));
            if (minD != null && !minD.isEmpty() && d.compareTo(minD) < 0) return false;
            if (maxD != null && !maxD.isEmpty() && d.compareTo(maxD) > 0) return false;
            if (q.param("active") != null && !q.param("active").equals(String.valueOf(x.get("active").getAsBoolean()))) return false;
            return true;
        });
        out.sort(Comparator.comparingLong((JsonObject x) -> x.get("createAt").getAsLong()).reversed());
        return out;
    }
}
