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
        for (JsonObject x : st.table("invoices")) x.addProperty("billingDate", millis(str(x, "billingDate")));
        Router.Handler list = q -> Http.page(filter(st, q), q);
        for (String p : new String[]{"pageList", "pageList/bill", "pageAllList", "otherList", "recentInvoiceList"}) r.on("GET", I + p, list);
        r.on("GET", "/consume-order/api/v1/other/invoice_collect_resource_list", list);
        r.on("GET", I + "import/pageList", q -> Http.page(st.where("import_records", x -> q.userId().equals(str(x, "_user"))
                && (q.list("sourceList").isEmpty() || q.list("sourceList").contains(str(x, "source")))), q));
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
            inv.addProperty("billingDate", millis(str(inv, "billingDate")));
            for (String[] d : new String[][]{{"status", "1"}, {"statusText", "未报销"}, {"recentStatus", "NORMAL"}, {"recentStatusText", "正常"}, {"shareStatus", "NONE"}, {"verifyStatus", "1"},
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
        r.on("POST", I + "saveInvoices", q -> {
            JsonArray saved = new JsonArray();
            JsonElement items = q.body.get("items");
            if (items != null && items.isJsonArray())
                for (JsonElement e : items.getAsJsonArray()) {
                    JsonObject inv = invoice(st, q, str(e.getAsJsonObject(), "id"));
                    inv.remove("_pending");
                    inv.addProperty("active", true);
                    if (str(e.getAsJsonObject(), "filePath") != null) inv.addProperty("invoicePic", str(e.getAsJsonObject(), "filePath"));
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
        // only invoices not yet in a bill (status 1, not locked) can go to a new reimbursement
        r.on("GET", I + "bill/checkAmount", q -> {
            long total = 0;
            List<String> ids = q.list("id"), busy = new ArrayList<>();
            for (String id : ids) {
                JsonObject inv = invoice(st, q, id);
                total += cents(str(inv, "amountTax"));
                if (inv.get("invoiceLock").getAsBoolean() || !"1".equals(str(inv, "status"))) busy.add(str(inv, "number"));
            }
            boolean ok = !ids.isEmpty() && busy.isEmpty();
            return obj("resultBool", ok, "success", ok, "count", ids.size(), "content", ok ? yuan(total) : ids.isEmpty() ? "请选择发票" : "发票" + String.join("、", busy) + "已在报销中或已报销",
                    "tip", "共" + ids.size() + "张，合计" + yuan(total) + "元");
        });
        r.on("GET", I + "logList", q -> Http.page(st.where("invoice_logs", l -> q.required("id").equals(str(l, "invoiceId"))), q));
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
        // retry of a mail's failed attachments (id = the mail): the stand-in's parser reads a file whose name carries the
        // number of a tax record; a parsed file puts its invoice in the wallet, and the mail's and mailbox's counts follow
        Router.Handler retry = q -> {
            JsonObject m = UserApi.mine(st, "mails", "id", q.required("id"), q);
            long added = 0, sum = 0;
            for (JsonElement e : m.getAsJsonArray("fileList")) {
                JsonObject f = e.getAsJsonObject();
                if ("SUCCESS".equals(str(f, "status"))) continue;
                java.util.regex.Matcher n = DIGITS.matcher(str(f, "fileName") + " " + str(f, "filePath"));
                JsonObject rec = n.find() ? st.find("tax_records", "number", n.group()) : null;
                boolean have = rec != null && !st.where("invoices", x -> q.userId().equals(str(x, "_user")) && str(rec, "number").equals(str(x, "number"))).isEmpty();
                if (rec == null || have) {
                    f.addProperty("status", "FAILED");
                    f.addProperty("statusText", "导入失败");
                    f.addProperty("reason", rec == null ? "未识别到发票信息" : "票夹已存在相同的发票");
                    continue;
                }
                addInvoice(st, q, q.userId(), rec, "EMAIL", "邮箱导入").addProperty("invoicePic", str(f, "filePath"));
                f.addProperty("status", "SUCCESS");
                f.addProperty("statusText", "导入成功");
                f.remove("reason");
                added++;
                sum += cents(str(rec, "amountTax"));
            }
            int count = m.get("invoiceCount").getAsInt() + (int) added, failed = m.get("failedCount").getAsInt() - (int) added;
            String status = failed == 0 ? "SUCCESS" : count == 0 ? "FAILED" : "PARTIALLY";
            m.addProperty("invoiceCount", count);
            m.addProperty("failedCount", failed);
            m.addProperty("amountTotal", yuan(cents(str(m, "amountTotal")) + sum));
            m.addProperty("enterStatus", status);
            m.addProperty("enterStatusText", "SUCCESS".equals(status) ? "导入成功" : "FAILED".equals(status) ? "导入失败" : "部分导入成功");
            JsonObject acc = st.find("mail_accounts", "id", str(m, "mailAccountId"));
            if (acc != null) {
                acc.addProperty("count", acc.get("count").getAsInt() + added);
                acc.addProperty("failedCount", acc.get("failedCount").getAsInt() - added);
                acc.addProperty("amount", yuan(cents(str(acc, "amount")) + sum));
            }
            return m;
        };
        r.on("GET", "/invoice/api/app/mail/file/retry", retry);
        r.on("POST", "/invoice/api/app/mail/file/retry", retry);
        r.on("GET", "/third-consume-order/api/v1/invoice/relatePayOrder/list", q -> Http.items(st.where("pay_orders",
                p -> q.userId().equals(str(p, "_user")) && contains(p.getAsJsonArray("_invoices"), q.required("invoice_id")))));
        registerImportsAndExport(r);
        registerChecksAndShare(r);
    }

    // ---- SMS, WeChat card bag / Alipay folder imports, mail forward, export, consumption attachments ----
    private static final java.util.regex.Pattern URL = java.util.regex.Pattern.compile("https?://[^\\s，。；]+");
    private static final java.util.regex.Pattern NUMBER = java.util.regex.Pattern.compile("发票号码[:：]?\\s*(\\d{8,20})");
    private static final java.util.regex.Pattern AMOUNT = java.util.regex.Pattern.compile("金额[:：]?\\s*(\\d+(?:\\.\\d{1,2})?)");

    private static void registerImportsAndExport(Router r) {
        State st = r.state;
        // an SMS with the invoice's link: number (and amount) read from the text, completed from its tax record, go to the wallet; without a number the link is handed back
        r.on("POST", I + "smsRecognition", q -> {
            String text = q.param("content", "");
            java.util.regex.Matcher url = URL.matcher(text), num = NUMBER.matcher(text), amt = AMOUNT.matcher(text);
            if (!url.find()) return obj("success", false, "resultBool", false, "tip", "未识别到发票地址，请复制完整的短信内容");
            if (!num.find()) return obj("success", false, "resultBool", false, "tip", "无法自动识别该发票，请打开链接处理", "url", url.group());
            String owner = q.param("realUserId", q.userId());
            if (!st.where("invoices", x -> owner.equals(str(x, "_user")) && num.group(1).equals(str(x, "number"))).isEmpty())
                return obj("success", false, "resultBool", false, "tip", "发票已存在");
            JsonObject inv = addInvoice(st, q, owner, completed(st, null, num.group(1), obj("number", num.group(1), "amountTax", amt.find() ? amt.group(1) : "0.00",
                    "kind", "OTHER", "type", OTHER[0], "typeText", OTHER[1])), "SMS", "短信导入");
            inv.addProperty("invoicePic", url.group());
            return obj("success", true, "resultBool", true, "tip", "发票已导入票夹", "items", one(inv));
        });
        r.on("POST", I + "alipay/aliPayUrl", q -> obj("aliPayUrl", st.baseUrl() + "/alipay/invoice/auth?user=" + q.userId()));
        r.on("POST", I + "wechat/jsSdkSign", q -> {
            String nonce = st.newId(), ts = String.valueOf(System.currentTimeMillis() / 1000);
            return obj("appId", "wx-stand-in", "nonceStr", nonce, "timestamp", ts, "signature", Integer.toHexString((nonce + ts + q.param("accountType")).hashCode()));
        });
        // a job id (snowId) answers at once; its query returns what the folder held for the user (status "3" = still running)
        r.on("POST", I + "alipay/invoice", q -> {
            q.required("invoiceToken");
            return importJob(st, q, st.where("third_folder", f -> "ALIPAY".equals(str(f, "source")) && q.userId().equals(str(f, "_user"))), "ALIPAY", "支付宝导入");
        });
        r.on("POST", I + "wechat/invoice", q -> {
            List<JsonObject> cards = new ArrayList<>();
            JsonElement items = q.body.get("items");
            if (items == null || !items.isJsonArray() || items.getAsJsonArray().size() == 0) throw fail("没有选择发票");
            for (JsonElement e : items.getAsJsonArray()) {
                JsonObject c = e.getAsJsonObject();
                JsonObject card = st.find("third_folder", "card_id", str(c, "cardId"));
                if (card == null || !String.valueOf(str(card, "encrypt_code")).equals(str(c, "encryptCode"))) throw fail("卡包发票无效");
                cards.add(card);
            }
            return importJob(st, q, cards, "WECHAT", "微信卡包导入");
        });
        Router.Handler job = q -> {
            JsonObject j = st.find("import_jobs", "snowId", q.required("snowId"));
            if (j == null || !q.userId().equals(str(j, "_user"))) throw fail("导入任务不存在");
            return obj("status", "1", "items", j.get("items"), "content", "共导入" + j.getAsJsonArray("items").size() + "张发票");
        };
        r.on("GET", I + "alipay/invoice/snowId", job);
        r.on("GET", I + "wechat/invoice/snowId", job);

        r.on("POST", "/invoice/api/app/mail/forward/message", q -> {
            JsonObject m = UserApi.mine(st, "mails", "id", q.required("mailMessageId"), q);
            String to = q.required("mailAddress");
            if (!to.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw fail("邮箱格式不正确");
            JsonObject rec = obj("id", st.newId(), "_user", q.userId(), "mailMessageId", str(m, "id"), "mailAddress", to,
                    "title", str(m, "title"), "status", "SUCCESS", "createAt", String.valueOf(System.currentTimeMillis()));
            st.table("mail_forwards").add(rec);
            return rec;
        });
        r.on("GET", "/invoice/api/app/mail/forward/list", q -> Http.page(st.where("mail_forwards",
                f -> q.userId().equals(str(f, "_user")) && q.required("mailMessageId").equals(str(f, "mailMessageId"))), q));

        // export: a PDF listing the invoices (or a ZIP of their stored original files), kept under /oss; EMAIL mode also "sends" it
        r.on("POST", I + "export/custom", q -> {
            List<JsonObject> invs = new ArrayList<>();
            for (String id : q.list("invoiceIds")) invs.add(invoice(st, q, id));
            if (invs.isEmpty()) throw fail("请选择要导出的发票");
            boolean email = "EMAIL".equals(q.param("exportMode"));
            String to = q.param("mailAddress");
            if (email && (to == null || !to.contains("@"))) throw fail("请输入正确的邮箱地址");
            boolean zip = "ORIGIN".equals(q.param("format"));
            String name = q.param("fileName", "发票导出") + (zip ? ".zip" : ".pdf");
            byte[] data = zip ? originals(st, invs) : pdf(invs);
            String key = "export/" + st.newId() + "/" + name;
            st.storeFile(key, data, zip ? "application/zip" : "application/pdf");
            if (email) st.table("sent_mails").add(obj("_user", q.userId(), "to", to, "title", q.param("mailTitle"), "remark", q.param("mailRemark"), "fileName", name));
            return obj("fileName", name, "size", String.valueOf(data.length), "url", st.baseUrl() + "/oss/" + key);
        });

        r.on("POST", "/third-consume-order/api/v1/orderPay/attachment/saveOrUpdate", q -> {
            JsonObject p = UserApi.mine(st, "pay_orders", "pay_order_id", q.required("pay_order_id"), q);
            JsonArray list = new JsonArray();
            for (String url : q.list("attachment_list")) list.add(url);
            p.add("attachment_list", list);
            return null;
        });
    }

    private static JsonArray one(JsonObject o) {
        JsonArray a = new JsonArray();
        a.add(o);
        return a;
    }

    private static JsonObject addInvoice(State st, Http.Req q, String owner, JsonObject fields, String source, String sourceText) {
        JsonObject inv = fields.deepCopy();
        String id = st.newId();
        for (Object[] d : new Object[][]{{"id", id}, {"invoiceId", id}, {"_user", owner}, {"purchaser", str(st.user(owner), "real_name")}, {"orgId", q.orgId()}, {"source", source}, {"sourceText", sourceText},
                {"status", "1"}, {"statusText", "未报销"}, {"recentStatus", "NORMAL"}, {"recentStatusText", "正常"}, {"shareStatus", "NONE"}, {"verifyStatus", "1"}, {"checkStatus", "1"},
                {"kind", "1"}, {"enterStatus", "NORMAL"}, {"editable", true}, {"active", true}, {"invoiceLock", false}, {"readStatus", false},
                {"createAt", System.currentTimeMillis()}, {"updateAt", System.currentTimeMillis()}, {"tagList", new JsonArray()}, {"attachmentList", new JsonArray()}})
            if (!inv.has((String) d[0]) || "id".equals(d[0]) || "_user".equals(d[0])) inv.add((String) d[0], Http.json(d[1]));
        inv.addProperty("unfinishAmount", str(inv, "amountTax"));
        inv.addProperty("billingDate", millis(str(inv, "billingDate")));
        st.table("invoices").add(inv);
        log(st, id, sourceText, q);
        return inv;
    }

    private static JsonObject importJob(State st, Http.Req q, List<JsonObject> folder, String source, String sourceText) {
        String owner = q.param("realUserId", q.userId());
        JsonArray items = new JsonArray();
        for (JsonObject f : folder) {
            List<JsonObject> have = st.where("invoices", x -> owner.equals(str(x, "_user")) && String.valueOf(str(f, "number")).equals(str(x, "number")));
            JsonObject fields = f.deepCopy();
            for (String k : new String[]{"_user", "source", "card_id", "encrypt_code"}) fields.remove(k);
            items.add(have.isEmpty() ? addInvoice(st, q, owner, fields, source, sourceText) : have.get(0));
        }
        String snowId = st.newId();
        st.table("import_jobs").add(obj("snowId", snowId, "_user", q.userId(), "items", items));
        st.table("import_records").add(obj("id", st.newId(), "_user", owner, "source", source, "invoiceCount", items.size(), "createAt", State.now(), "invoices", items));
        return obj("snowId", snowId);
    }

    /** A one-page PDF (Helvetica, ASCII fields) with one line per invoice. */
    static byte[] pdf(List<JsonObject> invs) {
        StringBuilder text = new StringBuilder("BT /F1 11 Tf 40 800 Td 14 TL (Invoices: " + invs.size() + ") Tj");
        for (JsonObject x : invs) text.append(" T* (").append(str(x, "code")).append(' ').append(str(x, "number")).append(' ')
                .append(str(x, "billingDate")).append(' ').append(str(x, "amountTax")).append(") Tj");
        String content = text.append(" ET").toString();
        String[] objs = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>", "<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objs.length; i++) { offsets.add(pdf.length()); pdf.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n"); }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
        for (int o : offsets) pdf.append(String.format("%010d 00000 n \n", o));
        pdf.append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(java.nio.charset.StandardCharsets.ISO_8859_1);
    }

    /** The invoices' original files that the stand-in holds (uploaded under /oss), zipped. */
    private static byte[] originals(State st, List<JsonObject> invs) throws java.io.IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(out)) {
            for (JsonObject x : invs) {
                String pic = String.valueOf(str(x, "invoicePic"));
                int at = pic.indexOf("/oss/");
                byte[] data = at < 0 ? null : st.file(pic.substring(at + 5));
                if (data == null) continue;
                zip.putNextEntry(new java.util.zip.ZipEntry(str(x, "number") + pic.substring(pic.lastIndexOf('.'))));
                zip.write(data);
                zip.closeEntry();
            }
        }
        return out.toByteArray();
    }

    static JsonObject invoice(State st, Http.Req q, String id) {
        if (id == null) throw fail("缺少发票id");
        return UserApi.mine(st, "invoices", "id", id, q);
    }

    static void log(State st, String invoiceId, String what, Http.Req q) {
        st.table("invoice_logs").add(obj("id", st.newId(), "invoiceId", invoiceId, "contentText", what, "status", "NORMAL",
                "operator", str(st.user(q.userId()), "real_name"), "createAt", System.currentTimeMillis()));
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
                tags = q.list("tagIdList"), statuses = q.list("status"), ids = q.list("invoice_id"), recent = q.list("invoiceRecentStatusList");
        String minA = q.param("minAmountTax"), maxA = q.param("maxAmountTax"), minD = q.param("minBillingDate"), maxD = q.param("maxBillingDate");
        String minE = q.param("minEnterDate"), maxE = q.param("maxEnterDate");
        String owner = q.param("realUserId", q.userId());
        List<JsonObject> out = st.where("invoices", x -> {
            if (!owner.equals(str(x, "_user")) || x.has("_pending")) return false;
            if (!recent.isEmpty() && !recent.contains(str(x, "recentStatus"))) return false;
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
            String d = day(str(x, "billingDate"));
            if (minD != null && !minD.isEmpty() && d.compareTo(day(minD)) < 0) return false;
            if (maxD != null && !maxD.isEmpty() && d.compareTo(day(maxD)) > 0) return false;
            String e = day(str(x, "createAt"));
            if (minE != null && !minE.isEmpty() && e.compareTo(day(minE)) < 0) return false;
            if (maxE != null && !maxE.isEmpty() && e.compareTo(day(maxE)) > 0) return false;
            if (q.param("active") != null && !q.param("active").equals(String.valueOf(x.get("active").getAsBoolean()))) return false;
            return true;
        });
        String by = "BILLDT_DESC".equals(q.param("invoiceFilterType")) ? "billingDate" : "createAt"; // InvoiceSort: billing or entry date
        out.sort(Comparator.comparingLong((JsonObject x) -> String.valueOf(str(x, by)).matches("\\d+") ? Long.parseLong(str(x, by)) : 0L).reversed());
        return out;
    }

    // ---- checks against the tax records the stand-in holds (QR, hand input, OCR), OCR stand-in, shares, recent imports ----
    /** The wallet holds billing dates as epoch milliseconds (as the app reads them); tax records and filters use days. */
    static String millis(String date) {
        String d = day(date);
        return d.matches("\\d{4}-\\d{2}-\\d{2}") ? String.valueOf(java.time.LocalDate.parse(d).atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli()) : date;
    }

    static String day(String date) {
        String d = date == null ? "" : date.trim();
        if (d.matches("\\d{9,}")) return java.time.Instant.ofEpochMilli(Long.parseLong(d)).atZone(java.time.ZoneId.systemDefault()).toLocalDate().toString();
        if (d.matches("\\d{8}")) return d.substring(0, 4) + "-" + d.substring(4, 6) + "-" + d.substring(6);
        return d.length() > 10 ? d.substring(0, 10) : d;
    }

    private static final java.util.regex.Pattern DIGITS = java.util.regex.Pattern.compile("\\d{8,20}");

    /** A failed check (the app reads status -10001 as a network fault, so checks answer with their own status). */
    private static Http.ApiError checkFailed(String msg) { return new Http.ApiError("7404100", msg); }

    /** The tax record with this number (and code, when given), or a failure naming what does not match. */
    static JsonObject taxRecord(State st, String code, String number, String date, String amount, String checkCode) {
        JsonObject rec = number == null ? null : st.find("tax_records", "number", number.trim());
        if (rec == null || code != null && !code.trim().isEmpty() && !code.trim().equals(str(rec, "code"))) throw checkFailed("查无此票");
        if (!day(date).equals(str(rec, "billingDate"))) throw checkFailed("开票日期与税务记录不一致");
        if (amount != null && !amount.trim().isEmpty()) {
            long a = cents(amount.trim());
            if (a != cents(str(rec, "amount")) && a != cents(str(rec, "amountTax"))) throw checkFailed("金额与税务记录不一致");
        }
        String cc = String.valueOf(str(rec, "checkCode"));
        if (checkCode != null && checkCode.trim().length() >= 6 && cc.length() >= 6 && !cc.endsWith(checkCode.trim().substring(checkCode.trim().length() - 6)))
            throw checkFailed("校验码不正确");
        return rec;
    }

    /**
     * What OCR reads in a file: a picture's e-invoice QR code (01,type,code,number,amount,date,checkCode,...), completed
     * from the tax record of that number when one is held; in a PDF, the numbers in its uncompressed text streams
     * that tax records hold.
     */
    private static List<JsonObject> ocrRead(State st, byte[] data) {
        List<JsonObject> out = new ArrayList<>();
        if (data == null) return out;
        String raw = new String(data, java.nio.charset.StandardCharsets.ISO_8859_1);
        if (raw.startsWith("%PDF")) {
            StringBuilder text = new StringBuilder();
            java.util.regex.Matcher s = java.util.regex.Pattern.compile("(?<!end)stream\\r?\\n(.*?)\\r?\\n?endstream", java.util.regex.Pattern.DOTALL).matcher(raw);
            while (s.find()) {
                if (raw.substring(Math.max(0, raw.lastIndexOf(" obj", s.start())), s.start()).contains("/Filter")) continue;
                java.util.regex.Matcher t = java.util.regex.Pattern.compile("\\(((?:\\\\.|[^\\\\)])*)\\)").matcher(s.group(1));
                while (t.find()) text.append(t.group(1)).append(' ');
            }
            java.util.regex.Matcher m = DIGITS.matcher(text);
            while (m.find()) {
                JsonObject rec = st.find("tax_records", "number", m.group());
                if (rec != null && !out.contains(rec)) out.add(rec);
            }
            return out;
        }
        String[] f;
        try {
            java.awt.image.BufferedImage img = javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(data));
            if (img == null) return out;
            int w = img.getWidth(), h = img.getHeight();
            f = new com.google.zxing.qrcode.QRCodeReader().decode(new com.google.zxing.BinaryBitmap(new com.google.zxing.common.HybridBinarizer(
                    new com.google.zxing.RGBLuminanceSource(w, h, img.getRGB(0, 0, w, h, null, 0, w))))).getText().split(",", -1);
        } catch (java.io.IOException | com.google.zxing.ReaderException e) {
            return out;
        }
        if (f.length < 6 || f[3].isEmpty()) return out;
        String[] t = QR_TYPES.getOrDefault(f[1], OTHER);
        out.add(completed(st, f[2], f[3], obj("code", f[2], "number", f[3], "amount", f[4], "amountTax", f[4], "billingDate", day(f[5]),
                "checkCode", f.length > 6 ? f[6] : "", "kind", QR_TYPES.containsKey(f[1]) ? "VAT" : "OTHER", "type", t[0], "typeText", t[1])));
        return out;
    }

    /** The e-invoice QR's type code (the app's Constant.invoiceCode*) as the app's VAT type and its name; other codes read as OTHER. */
    private static final Map<String, String[]> QR_TYPES = Map.of("01", new String[]{"SPECIAL", "增值税专用发票"}, "04", new String[]{"GENERAL", "增值税普通发票"},
            "08", new String[]{"ELECTRONIC_SPECIAL", "增值税专用发票（电子）"}, "10", new String[]{"ELECTRONIC", "增值税普通发票（电子）"},
            "11", new String[]{"TICKET", "增值税普通发票（卷式）"}, "14", new String[]{"TOLL", "通行费电子普通发票"},
            "31", new String[]{"VAT_ELECTRONIC_SPECIAL", "全电专用发票"}, "32", new String[]{"VAT_ELECTRONIC", "全电普通发票"});
    /** The type (and name) of an invoice read that neither the QR's type code nor a tax record places. */
    private static final String[] OTHER = {"OTHER", "其它发票"};

    /** What OCR and SMS read, completed: the tax record of that number (and code, when given), else the fields read. */
    private static JsonObject completed(State st, String code, String number, JsonObject read) {
        JsonObject rec = st.find("tax_records", "number", number);
        return rec != null && (code == null || code.equals(str(rec, "code"))) ? rec : read;
    }

    /** Adds the record to the owner's wallet, or answers 7404117 with the invoice already there. */
    private static Object addChecked(State st, Http.Req q, String owner, JsonObject rec, String source, String sourceText) {
        List<JsonObject> have = st.where("invoices", x -> owner.equals(str(x, "_user")) && str(rec, "number").equals(str(x, "number")) && !x.has("_pending"));
        if (!have.isEmpty()) return Http.envelope("7404117", "票夹已存在相同的发票", obj("redirect", str(have.get(0), "id")));
        JsonObject inv = addInvoice(st, q, owner, rec, source, sourceText);
        inv.addProperty("verifyStatus", "2");
        return inv;
    }

    private static void registerChecksAndShare(Router r) {
        State st = r.state;
        // QR text: version,type,code,number,amount,date(yyyyMMdd),checkCode,...
        r.on("POST", I + "qrcodeCheck", q -> {
            String[] f = q.required("qrcode").split(",", -1);
            if (f.length < 6) throw fail("不是发票二维码");
            return addChecked(st, q, q.param("realUserId", q.userId()), taxRecord(st, f[2], f[3], f[5], f[4], f.length > 6 ? f[6] : null), "QRCODE", "扫码录入");
        });
        r.on("POST", I + "handCheck", q -> addChecked(st, q, q.param("realUserId", q.userId()),
                taxRecord(st, q.param("code"), q.param("number"), q.param("billingDate"), q.param("amount"), q.param("checkCode")), "MANUAL_ENTRY", "手动录入"));
        // with an id: the invoice held (e.g. from OCR) is checked with the fields sent; the reply carries NORMAL or WARN + reason
        r.on("POST", I + "ocrCheck", q -> {
            String id = q.param("id");
            if (id == null) return addChecked(st, q, q.param("realUserId", q.userId()),
                    taxRecord(st, q.param("code"), q.param("number"), q.param("billingDate"), q.param("amount"), q.param("checkCode")), "MANUAL_ENTRY", "手动录入");
            JsonObject inv = invoice(st, q, id);
            try {
                JsonObject rec = taxRecord(st, q.param("code", str(inv, "code")), q.param("number", str(inv, "number")),
                        q.param("billingDate", str(inv, "billingDate")), q.param("amount", str(inv, "amount")), q.param("checkCode", str(inv, "checkCode")));
                for (Map.Entry<String, JsonElement> e : rec.entrySet()) inv.add(e.getKey(), e.getValue());
                inv.addProperty("billingDate", millis(str(rec, "billingDate")));
                inv.addProperty("enterStatus", "NORMAL");
                inv.addProperty("verifyStatus", "2");
                inv.remove("verifyReason");
            } catch (Http.ApiError e) {
                inv.addProperty("enterStatus", "WARN");
                inv.addProperty("verifyReason", e.getMessage());
            }
            return inv;
        });
        // OCR stand-in: recognises the invoices in the uploaded file (ocrRead); they wait in the wallet (not listed)
        // until saveInvoices, unless autoSave; a file without an invoice gives no items
        r.on("POST", I + "ocrCutting", q -> {
            String owner = q.param("realUserId", q.userId()), path = q.param("filePath", "");
            JsonArray items = new JsonArray();
            for (JsonObject rec : ocrRead(st, path.contains("/oss/") ? st.file(path.substring(path.indexOf("/oss/") + 5)) : null)) {
                List<JsonObject> have = st.where("invoices", x -> owner.equals(str(x, "_user")) && str(rec, "number").equals(str(x, "number")));
                JsonObject inv = have.isEmpty() ? addInvoice(st, q, owner, rec, "OCR", "拍照识别") : have.get(0);
                if (have.isEmpty()) {
                    inv.addProperty("invoicePic", q.param("filePath"));
                    inv.addProperty("fileName", q.param("fileName"));
                    if (!"true".equals(q.param("autoSave"))) inv.addProperty("_pending", true);
                }
                items.add(inv);
            }
            return obj("items", items);
        });
        // edits after OCR / a failed check: the fields sent replace the held ones
        r.on("POST", I + "ocrCorrect", q -> {
            JsonObject inv = q.param("id") == null ? null : invoice(st, q, q.param("id"));
            if (inv == null) {
                if (q.param("number") == null || q.param("number").isEmpty()) throw fail("发票号码不能为空");
                return addInvoice(st, q, q.param("realUserId", q.userId()), q.body, "MANUAL_ENTRY", "手动录入");
            }
            for (Map.Entry<String, JsonElement> e : q.body.entrySet())
                if (!e.getKey().startsWith("_") && !e.getKey().equals("id") && !e.getKey().equals("realUserId")) inv.add(e.getKey(), e.getValue());
            if (q.param("filePath") != null) inv.addProperty("invoicePic", q.param("filePath"));
            inv.addProperty("billingDate", millis(str(inv, "billingDate")));
            inv.addProperty("active", true);
            inv.addProperty("enterStatus", "NORMAL");
            if ("true".equals(q.param("autoSave")) || !"OCR".equals(str(inv, "source"))) inv.remove("_pending");
            inv.addProperty("updateAt", System.currentTimeMillis());
            log(st, str(inv, "id"), "编辑发票", q);
            return inv;
        });
        // tax-portal link: the invoice number in the link is looked up and imported
        r.on("POST", I + "contentRecognition", q -> {
            String owner = q.param("realUserId", q.userId());
            java.util.regex.Matcher m = DIGITS.matcher(q.param("content", ""));
            JsonArray items = new JsonArray();
            while (m.find()) {
                JsonObject rec = st.find("tax_records", "number", m.group());
                if (rec == null || !st.where("invoices", x -> owner.equals(str(x, "_user")) && m.group().equals(str(x, "number"))).isEmpty()) continue;
                items.add(addInvoice(st, q, owner, rec, "SCAN", "税务平台导入"));
            }
            if (items.size() == 0) throw fail("未识别到可导入的发票");
            return obj("success", true, "resultBool", false, "count", items.size(), "content", "已导入" + items.size() + "张发票", "items", items);
        });
        r.on("GET", I + "import/recent-notice", q -> {
            long since = System.currentTimeMillis() - 24L * 3600 * 1000;
            int n = st.where("invoices", x -> q.userId().equals(str(x, "_user")) && !x.has("_pending") && !"1".equals(str(x, "source"))
                    && x.get("createAt").getAsLong() > since).size();
            return obj("content", n == 0 ? null : "最近24小时新导入" + n + "张发票");
        });
        r.on("POST", "/finobill/api/web/bill/fee/invoice/again/check", q -> {
            JsonObject inv = invoice(st, q, q.required("invoiceId"));
            try {
                taxRecord(st, str(inv, "code"), str(inv, "number"), str(inv, "billingDate"), str(inv, "amount"), str(inv, "checkCode"));
                inv.addProperty("verifyStatus", "2");
                inv.remove("verifyReason");
            } catch (Http.ApiError e) {
                inv.addProperty("verifyStatus", "3");
                inv.addProperty("verifyReason", e.getMessage());
            }
            log(st, str(inv, "id"), "重新查验", q);
            return obj("invoiceId", str(inv, "id"), "flowId", q.param("flowId"), "verifyStatus", str(inv, "verifyStatus"), "verifyReason", str(inv, "verifyReason"));
        });

        // shares: outer share makes a code; receiving it copies the invoices into the receiver's wallet
        r.on("POST", I + "share/outer", q -> {
            List<String> ids = q.list("invoiceIds");
            if (ids.isEmpty()) throw fail("请选择要分享的发票");
            JsonArray shared = new JsonArray();
            for (String id : ids) {
                JsonObject inv = invoice(st, q, id);
                if (inv.get("invoiceLock").getAsBoolean()) throw fail("发票已被单据占用，不能分享");
                inv.addProperty("shareStatus", "SHARING");
                inv.addProperty("shareBanner", "发票分享中，对方领取前可取消分享");
                shared.add(id);
            }
            String shareId = "S" + st.newId();
            String owner = str(st.user(q.userId()), "real_name");
            st.table("invoice_shares").add(obj("shareId", shareId, "_user", q.userId(), "invoiceIds", shared, "ownerName", owner));
            return obj("title", owner + "分享了" + ids.size() + "张发票", "content", "复制口令#" + shareId + "#打开应用领取发票",
                    "url", st.baseUrl() + "/share/invoice?shareId=" + shareId);
        });
        r.on("POST", I + "share/info", q -> {
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("#(S\\d+)#").matcher(q.param("content", ""));
            JsonObject share = m.find() ? st.find("invoice_shares", "shareId", m.group(1)) : null;
            if (share == null) throw fail("分享已失效");
            JsonArray list = new JsonArray();
            for (JsonElement id : share.getAsJsonArray("invoiceIds")) list.add(st.find("invoices", "id", id.getAsString()));
            return obj("shareId", str(share, "shareId"), "ownerName", str(share, "ownerName"), "invoiceList", list);
        });
        r.on("POST", I + "share/receive", q -> {
            if (q.param("shareId") == null) { // an inner share's copy waiting in the receiver's wallet: it becomes theirs, the sender's goes
                JsonObject copy = invoice(st, q, q.required("invoiceId"));
                if (!"WAIT_RECEIVE".equals(str(copy, "shareStatus"))) return obj("resultBool", true, "content", "发票已在票夹中");
                JsonObject from = st.find("invoices", "id", str(copy, "_shareFrom"));
                if (from != null) st.table("invoices").remove(from);
                copy.addProperty("shareStatus", "NONE");
                copy.remove("shareBanner");
                copy.remove("_shareFrom");
                log(st, str(copy, "id"), "领取同事分享的发票", q);
                return obj("resultBool", false, "content", "已领取1张发票");
            }
            JsonObject share = st.find("invoice_shares", "shareId", q.param("shareId"));
            if (share == null) throw fail("分享已失效");
            int n = 0;
            for (JsonElement id : share.getAsJsonArray("invoiceIds")) {
                JsonObject src = st.find("invoices", "id", id.getAsString());
                if (src == null || q.param("invoiceId") != null && !q.param("invoiceId").equals(str(src, "id"))) continue;
                if (!st.where("invoices", x -> q.userId().equals(str(x, "_user")) && str(src, "number").equals(str(x, "number"))).isEmpty()) continue;
                JsonObject fields = src.deepCopy();
                for (String k : new String[]{"tagList", "attachmentList", "shareBanner", "invoiceLock", "status", "statusText"}) fields.remove(k);
                addInvoice(st, q, q.userId(), fields, "SHARE", "分享领取").addProperty("shareStatus", "NONE");
                src.addProperty("shareStatus", "NONE");
                src.remove("shareBanner");
                n++;
            }
            return n == 0 ? obj("resultBool", true, "content", "发票已在票夹中") : obj("resultBool", false, "content", "已领取" + n + "张发票");
        });
        // the sender cancels (own invoice) or the receiver returns an inner share's copy: the waiting copy goes, the original is free again
        Router.Handler stopShare = q -> {
            JsonObject held = invoice(st, q, q.required("invoiceId"));
            JsonObject inv = held.has("_shareFrom") ? st.find("invoices", "id", str(held, "_shareFrom")) : held;
            st.table("invoices").removeIf(x -> x == held && held.has("_shareFrom") || str(held, "id").equals(str(x, "_shareFrom")));
            if (inv == null) return null;
            inv.addProperty("shareStatus", "NONE");
            inv.remove("shareBanner");
            for (JsonObject s : st.where("invoice_shares", s -> contains(s.getAsJsonArray("invoiceIds"), str(inv, "id")))) st.table("invoice_shares").remove(s);
            return null;
        };
        r.on("POST", I + "share/cancel", stopShare);
        r.on("POST", I + "share/reject", stopShare);
    }
}
