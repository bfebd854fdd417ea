// Backend stand-in: quotas (rules), quota transfer, quota cards, orders, the cashier (check-pay, pay
// with quota/company, personal third-party pay whose status stays pending until a test settles it),
// consumer bills and their invoice links, office addresses.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static stubserver.Http.cents;
import static stubserver.Http.fail;
import static stubserver.Http.obj;
import static stubserver.Http.str;
import static stubserver.Http.yuan;
import static stubserver.InvoiceApi.contains;

/**
 * Registers the consume and cashier handlers on the Router. Each handler reads the request q and
 * reads or changes rows (JsonObjects) in the shared State tables. Rows point to their owner
 * through underscore fields such as _user and _card. Money is kept as yuan strings ("12.50") and
 * turned into whole cents with cents() for any sum or comparison, then back into a string with
 * yuan(). Each rejection is thrown through fail(...) with the message the app shows.
 */
final class ConsumeApi {
    /**
     * pay_state values kept on a pay_sessions row: personal-pay/start always stores PAY_PENDING,
     * and personal-pay/status says 支付成功 only when the stored state equals PAY_SUCCESS. No handler
     * in this class ever moves a session out of pending.
     */
    static final int PAY_PENDING = 1, PAY_SUCCESS = 4;
    /**
     * Shared prefix of most routes here; routes under other services spell out their full path.
     */
    private static final String C = "/consume-order/api/v1/";

    static void register(Router r) {
        State st = r.state;
        r.on("GET", C + "rule:list", q -> {
            // resource_info_id: the rules usable at that resource (same scene); filter_quota_zero 1 drops empty quotas
            String res = q.param("resource_info_id");
            // The scene filter exists only when resource_info_id is sent: the resource's scene_id
            // is used, otherwise scene stays null and rules of every scene are kept.
            String scene = res == null ? null : str(st.need("resources", "id", res), "scene_id");
            // rule_status defaults to 1 (live rules); any other value gives the rules whose status
            // is not 1, as rules() reads it.
            List<JsonObject> l = rules(st, q, q.intParam("rule_status", 1), null);
            // filter_quota_zero defaults to 2, so empty quotas are kept unless 1 is sent; with 1 a
            // rule holding "0.00" (0 cents) or less is dropped.
            l.removeIf(x -> (scene != null && !scene.equals(str(x, "scene_id"))) || (q.intParam("filter_quota_zero", 2) == 1 && cents(str(x, "quota_amount")) <= 0));
            return Http.page(l, q);
        });
        r.on("GET", C + "rule:list/status", q -> {
            // null means any quota_mode; the mode is only filtered on when the parameter is
            // present.
            Integer mode = q.param("quota_mode") == null ? null : q.intParam("quota_mode", 1);
            // The inactive list is asked with status 2, which rules() treats as "any status other
            // than 1", so every rule of the caller in this org lands in exactly one list.
            return obj("active_items", State.array(rules(st, q, 1, mode)), "inactive_items", State.array(rules(st, q, 2, mode)));
        });
        r.on("GET", C + "rule:detail/{id}", q -> rule(st, q, q.param("id")));
        // "show on the home page" of a rule tied to the org's Alipay: switch 1 shows, 2 hides
        r.on("POST", C + "rule:org_alipay/switch", q -> {
            // rule() fails unless the rule belongs to the caller, so the org_alipay and switch
            // checks only run on the caller's own rule.
            JsonObject rule = rule(st, q, q.required("rule_id"));
            // A missing switch falls back to 0, which the check below rejects with 参数错误.
            int sw = q.intParam("switch", 0);
            if (!rule.has("org_alipay")) throw fail("该额度未关联企业支付宝");
            if (sw != 1 && sw != 2) throw fail("参数错误");
            rule.getAsJsonObject("org_alipay").addProperty("switch", sw);
            return null;
        });
        // The merchants of a rule's scene, one section per resource group, after an "all" category (id 0).
        r.on("GET", C + "resource/general", q -> {
            JsonObject rule = rule(st, q, q.required("rule_id"));
            JsonArray categories = new JsonArray(), sections = new JsonArray();
            // The "all" category with id "0" is always first, even when no group has a matching
            // resource.
            categories.add(obj("id", "0", "name", "全部"));
            for (JsonObject g : st.table("resource_groups")) {
                JsonArray items = new JsonArray();
                // Keeps only resources that are in this group and also in the rule's scene.
                for (JsonObject x : st.where("resources", x -> str(g, "id").equals(str(x, "resource_group_id")) && str(rule, "scene_id").equals(str(x, "scene_id"))))
                    items.add(obj("id", str(x, "id"), "name", str(x, "name"), "logo", str(x, "logo"), "desc", str(x, "desc")));
                // A group with no matching resources is left out of both arrays, so categories
                // after "0" line up one to one with sections.
                if (items.size() == 0) continue;
                categories.add(obj("id", str(g, "id"), "name", str(g, "group_name")));
                sections.add(obj("category_id", str(g, "id"), "category_name", str(g, "group_name"), "resources", items));
            }
            return obj("categories", categories, "sections", sections);
        });
        r.on("GET", C + "user/quota", q -> {
            // Total of the live rules in cents. For example, 12.50 + 7.50 gives 2000 cents,
            // reported as "20.00". Both counts are simply the number of live rules.
            long sum = 0;
            List<JsonObject> active = rules(st, q, 1, null);
            for (JsonObject x : active) sum += cents(str(x, "quota_amount"));
            return obj("quota_count", yuan(sum), "quota_total", active.size(), "available_rule_total", active.size());
        });
        r.on("GET", C + "benefit/home/detail", q -> {
            long sum = 0;
            for (JsonObject x : rules(st, q, 1, null)) sum += cents(str(x, "quota_amount"));
            // not yet offset: the caller's paid purchase orders that no purchase task has taken (net of refunds)
            long open = 0;
            // A purchase order counts as open while its task_numbers array is empty; each one adds
            // total minus refund in cents.
            for (JsonObject o : st.where("purchase_orders", o -> q.userId().equals(str(o, "_user")) && o.getAsJsonArray("task_numbers").size() == 0))
                open += cents(str(o, "total_amount")) - cents(str(o, "refund_amount"));
            // whole yuan: the app keeps both as Int and shows them through PriceUtils.formatPrice (yuan)
            return obj("available_quota", sum / 100, "un_offsetting_quota", open / 100);
        });
        r.on("GET", C + "benefit/home/list", q -> {
            List<JsonObject> out = new ArrayList<>();
            // an org-Alipay rule switched to "not on the home page" (switch 2) stays off it
            for (JsonObject x : rules(st, q, 1, null))
                if (!x.has("org_alipay") || x.getAsJsonObject("org_alipay").get("switch").getAsInt() != 2) out.add(obj("benefit_type", 1, "rule", x));
            for (JsonObject c : st.where("cards", c -> q.userId().equals(str(c, "_user"))))
                out.add(obj("benefit_type", 2, "card", obj("rule_id", str(c, "id"), "rule_name", str(c, "billName"), "quota_amount", str(c, "availableAmount"), "bind_status", c.get("isBind"), "issue_status", c.get("issueStatus"))));
            // Live rules come first, then cards, and paging runs over the combined list.
            return Http.page(out, q);
        });
        r.on("POST", C + "quota/transfer", q -> {
            JsonObject rule = rule(st, q, q.required("rule_id"));
            JsonObject to = st.user(q.required("receive_user_id"));
            // The receiver must exist, be staff of the caller's organisation and not be the
            // caller.
            if (to == null || UserApi.staff(to, q.orgId()) == null || q.userId().equals(str(to, "user_id"))) throw fail("接收人无效");
            if (rule.get("support_transfer").getAsInt() != 1) throw fail("该额度不支持转让");
            // Rounded to whole fen: "150.4" becomes 150 fen, that is 1.50 yuan.
            long amount = Math.round(Double.parseDouble(q.required("transfer_amount"))); // the transfer screen sends fen
            // The amount must be above zero and at most the rule's balance in cents; a balance of
            // 1.00 allows up to 100.
            if (amount <= 0 || amount > cents(str(rule, "quota_amount"))) throw fail("转让金额超过可用额度");
            // The sender's rule is debited before the receiver's rule is found or made.
            rule.addProperty("quota_amount", yuan(cents(str(rule, "quota_amount")) - amount));
            JsonObject theirs = null;
            // The receiver's rule is matched by rule_name alone; if several match, the last one in
            // the table is used.
            for (JsonObject x : st.where("rules", x -> str(to, "user_id").equals(str(x, "_user")) && str(rule, "rule_name").equals(str(x, "rule_name")))) theirs = x;
            if (theirs == null) {
                // A new rule for the receiver is a copy of the sender's rule (scene, status,
                // support_transfer and so on), with its own id, owner and a zero balance, which is
                // credited just below.
                theirs = rule.deepCopy();
                theirs.addProperty("rule_id", st.newId());
                theirs.addProperty("_user", str(to, "user_id"));
                theirs.addProperty("quota_amount", "0.00");
                st.table("rules").add(theirs);
            }
            theirs.addProperty("quota_amount", yuan(cents(str(theirs, "quota_amount")) + amount));
            // each side with its balance right after the transfer (yuan, as the record and detail screens read it)
            JsonObject me = st.user(q.userId());
            // The record is built after both balances have changed, so each available_amount is
            // that side's balance right after the transfer.
            JsonObject rec = obj("transfer_id", "T" + st.newId(), "rule_id", str(rule, "rule_id"), "_to_rule", str(theirs, "rule_id"), "rule_name", str(rule, "rule_name"),
                    "transfer_amount", yuan(amount), "transfer_time", State.now(), "transfer_reason", q.param("transfer_reason", ""), "transfer_fail_reason", "",
                    "send_user", obj("id", q.userId(), "real_name", str(me, "real_name"), "phone", str(me, "phone"), "available_amount", str(rule, "quota_amount")),
                    "receive_user", obj("id", str(to, "user_id"), "real_name", str(to, "real_name"), "phone", str(to, "phone"), "available_amount", str(theirs, "quota_amount")));
            st.table("transfers").add(rec);
            return rec;
        });
        r.on("GET", C + "quota/transfer/record", q -> {
            // query_type 2 lists transfers the caller received; anything else lists the ones they
            // sent.
            boolean received = q.intParam("query_type", 1) == 2;
            List<JsonObject> l = st.where("transfers", t -> q.userId().equals(str(t.getAsJsonObject(received ? "receive_user" : "send_user"), "id")));
            // Transfers are appended as they are made, so reversing puts the latest appended one
            // first.
            java.util.Collections.reverse(l);
            return Http.page(l, q);
        });

        // quota cards
        r.on("POST", "/cbs-user-bill-center/api/v1/user-bill/list", q -> {
            // invalid filters only when sent; without it every card of the caller is paged.
            JsonObject page = Http.page(st.where("cards", c -> q.userId().equals(str(c, "_user"))
                    && (q.param("invalid") == null || q.param("invalid").equals(str(c, "invalid")))), q);
            // billQty: all the caller's cards, usable or not (the quota screen shows its card tab when there are any)
            page.addProperty("billQty", st.where("cards", c -> q.userId().equals(str(c, "_user"))).size());
            return page;
        });
        r.on("POST", "/cbs-user-bill-center/api/v1/user-bill/detail", q -> {
            // the card with the merchants it can be used at (their ids open the merchant detail)
            JsonObject c = card(st, q).deepCopy();
            JsonArray res = new JsonArray();
            // A merchant takes the card when the card id is in the merchant's _cards array.
            for (JsonObject m : st.where("merchants", m -> contains(m.getAsJsonArray("_cards"), str(c, "id"))))
                res.add(obj("id", str(m, "merchant_id"), "name", str(m, "merchant_name"), "logo", str(m, "merchant_icon")));
            c.add("resources", res);
            return c;
        });
        // sync: each of the caller's cards takes its balance, spend and use count from its operations (the issuer's ledger)
        r.on("POST", "/cbs-user-bill-center/api/v1/user-bill/sync", q -> {
            for (JsonObject c : st.where("cards", c -> q.userId().equals(str(c, "_user")))) {
                // Each sync recomputes from zero, so running it twice gives the same figures.
                long balance = 0, spent = 0;
                int uses = 0;
                for (JsonObject o : st.where("card_operates", o -> str(c, "id").equals(str(o, "_card")))) {
                    // Operation amounts are signed and summed as they are. Spends (type 5) are
                    // negated into spent, so a spend of -30.00 adds 3000 cents. For example,
                    // +100.00 issued and -30.00 spent give a balance of 70.00, spent 30.00 and one
                    // use.
                    balance += cents(str(o, "operateAmount"));
                    if (o.get("operateType").getAsInt() == 5) { spent -= cents(str(o, "operateAmount")); uses++; }
                }
                c.addProperty("availableAmount", yuan(balance));
                c.addProperty("totalConsumeAmount", yuan(spent));
                c.addProperty("billUsedTimes", uses);
            }
            return null;
        });
        // card() fails for a card that is not the caller's; binding only writes isBind 2 and can
        // be repeated.
        r.on("POST", "/cbs-user-bill-center/api/v1/user-bill/bind", q -> { card(st, q).addProperty("isBind", 2); return null; }); // 2 = bound (CardQuotaInfo.isCardBind)
        // A card's history, newest first: operateTypes picks the kinds (1 issued, 2 added, 3 deducted, 5 spent, ...).
        // The app asks with GET and a query (UserApiServer.getQuotaDetailPage); POST with a body is taken too.
        r.on("*", "/cbs-user-bill-center/api/v1/user-bill/operates", q -> {
            // The card id comes from id, or from billId when id is absent.
            String id = str(card(st, q), "id");
            // An empty operateTypes list keeps every type; otherwise types are compared as strings
            // against the row's operateType.
            List<String> types = q.list("operateTypes");
            List<JsonObject> l = st.where("card_operates", o -> id.equals(str(o, "_card")) && (types.isEmpty() || types.contains(str(o, "operateType"))));
            // Sorted by createdAt descending, so the newest operation comes first.
            l.sort((a, b) -> Long.compare(b.get("createdAt").getAsLong(), a.get("createdAt").getAsLong()));
            return Http.page(l, q);
        });
        r.on("POST", "/cbs-user-bill-center/api/v1/user-bill/operate-info", q -> {
            JsonObject o = st.need("card_operates", "operateId", q.required("operateId"));
            // Only an ownership check: the operation's card must belong to the caller, otherwise
            // mine() rejects it. Its return value is not used.
            UserApi.mine(st, "cards", "id", str(o, "_card"), q);
            return o;
        });
        // Looked up by merchant_id alone, with no link to the caller's cards.
        r.on("POST", "/org-supplier-center/api/yqf/merchant/detail", q -> obj("merchant", st.need("merchants", "merchant_id", q.required("merchant_id"))));

        // orders
        r.on("GET", C + "order/list", q -> {
            String type = q.param("order_type", ""), pay = q.param("pay_order_id", "");
            // An empty order_type or "0" means all orders; any other value is compared with the
            // order's order_status. pay_order_id narrows the list further when it is sent.
            return Http.page(st.where("orders", o -> q.userId().equals(str(o, "_user")) && (type.isEmpty() || "0".equals(type) || type.equals(str(o, "order_status")))
                    && (pay.isEmpty() || pay.equals(str(o, "pay_order_id")))), q);
        });
        r.on("POST", C + "order/info", q -> order(st, q, q.param("order_id")));
        r.on("GET", C + "order/alert", q -> {
            // Status 1 is unpaid; only the first unpaid order in table order is reported, and null
            // is returned when there is none.
            List<JsonObject> unpaid = st.where("orders", o -> q.userId().equals(str(o, "_user")) && o.get("order_status").getAsInt() == 1);
            return unpaid.isEmpty() ? null : obj("order_id", str(unpaid.get(0), "order_id"), "pay_order_id", str(unpaid.get(0), "pay_order_id"));
        });
        // Confirming sets status 3 whatever the order's current status is.
        r.on("POST", C + "order:confirm", q -> { setStatus(order(st, q, q.required("order_id")), 3, "已完成"); return null; });
        r.on("POST", C + "place-order/cancel", q -> {
            JsonObject o = order(st, q, q.param("order_id"));
            // Only an unpaid order (status 1) can be cancelled; it moves to status 4.
            if (o.get("order_status").getAsInt() != 1) throw fail("订单不可取消");
            setStatus(o, 4, "已取消");
            return null;
        });
        r.on("DELETE", C + "order", q -> {
            JsonObject o = order(st, q, q.required("order_id"));
            // An unpaid order cannot be deleted; any other status removes the row from the table.
            if (o.get("order_status").getAsInt() == 1) throw fail("待支付订单不能删除");
            st.table("orders").remove(o);
            return null;
        });
        // The after-sale tab's page (page_type 4): a link, kept per user, to a page of the caller's refunds.
        r.on("POST", C + "jumpUrl:build", q -> {
            JsonElement info = q.body.get("jump_info");
            // Only page_type "4" (after-sale) is accepted; a missing or non-object jump_info is
            // rejected the same way.
            if (info == null || !info.isJsonObject() || !"4".equals(str(info.getAsJsonObject(), "page_type"))) throw fail("不支持的页面类型");
            String key = "as" + st.newId();
            // The key is stored with the caller, so the page below lists that user's refunds
            // without needing a login.
            st.table("jump_urls").add(obj("key", key, "_user", q.userId(), "page_type", 4));
            return obj("jump_url", st.baseUrl() + "/h5/after-sale/" + key);
        });
        // Opened without login; the key is the only thing that ties the request to a user.
        r.open("GET", "/h5/after-sale/{key}", q -> {
            JsonObject link = st.find("jump_urls", "key", q.param("key"));
            if (link == null) return new Http.Reply(404, "text/plain", StubServer.utf8("not found"));
            StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>退款/售后</title></head><body><h3>退款/售后</h3><ul>");
            // Refund rows (transaction_type 2) of the user who built the link.
            for (JsonObject p : st.where("pay_orders", p -> str(link, "_user").equals(str(p, "_user")) && isRefund(p)))
                html.append("<li>").append(String.valueOf(str(p, "merchant_name")).replace("&", "&amp;").replace("<", "&lt;")).append(" 退款 ￥").append(str(p, "refund_amount")).append("</li>");
            return new Http.Reply(200, "text/html; charset=utf-8", StubServer.utf8(html.append("</ul></body></html>").toString()));
        });

        // cashier
        r.on("POST", C + "place-order/check-pay", q -> {
            // unpaid() has already checked that the order is the caller's and still at status 1.
            JsonObject o = unpaid(st, q);
            JsonArray ruleInfos = new JsonArray();
            long quota = 0;
            for (JsonObject x : rules(st, q, 1, null))
                if (str(o, "scene_id").equals(str(x, "scene_id"))) {
                    ruleInfos.add(obj("rule_id", str(x, "rule_id"), "rule_name", str(x, "rule_name"), "scene_id", str(x, "scene_id"), "scene_name", str(x, "scene_name"),
                            "quota_amount", str(x, "quota_amount"), "quota_mode", x.get("quota_mode"), "selected", ruleInfos.size() == 0 ? 1 : 0));
                    if (ruleInfos.size() == 1) quota = cents(str(x, "quota_amount"));
                }
            long total = cents(str(o, "total_amount"));
            // The quota covers at most the total, and the rest is left for the user. For example,
            // a total of 50.00 with a first rule of 30.00 gives pay_amount 30.00 and user_amount
            // 20.00.
            long byQuota = Math.min(total, quota);
            // pay_type is 2 when some rule applies and 1 otherwise; need_bind_rule is true only
            // when more than one rule applies.
            return obj("sure_type", 0, "pay_type", ruleInfos.size() > 0 ? 2 : 1, "order_amount", yuan(total), "sales_fee", "0.00", "discount_amount", "0.00",
                    "quota_amount", yuan(quota), "user_amount", yuan(total - byQuota), "pay_amount", yuan(byQuota), "passwd_type", 1,
                    "raw_data", str(o, "raw_data"), "need_bind_rule", ruleInfos.size() > 1, "is_enterprise_pay", false, "rule_infos", ruleInfos,
                    "person_pay_types", Http.GSON.toJsonTree(new int[]{1, 2}), "show_user_pay", true, "desc", str(o, "order_title"), "tip", "");
        });
        r.on("POST", C + "place-order/pay", q -> {
            JsonObject o = unpaid(st, q);
            JsonObject u = UserApi.me(st, q);
            // A missing password or a wrong one comes back as a normal result (result_type 6 or 4)
            // rather than an error, and nothing is charged. The password is compared ignoring
            // case.
            if (str(u, "pay_password") == null) return obj("result_type", 6, "tip", "请先设置支付密码");
            if (!str(u, "pay_password").equalsIgnoreCase(q.param("pay_password", ""))) return obj("result_type", 4, "tip", "支付密码错误");
            JsonObject rule = null;
            // Takes the first live rule in the order's scene, and when rule_id is sent only that
            // rule.
            for (JsonObject x : rules(st, q, 1, null))
                if (str(o, "scene_id").equals(str(x, "scene_id")) && (q.param("rule_id") == null || q.param("rule_id").equals(str(x, "rule_id")))) { rule = x; break; }
            long total = cents(str(o, "total_amount"));
            // The whole total must fit in one rule; a quota payment is never split with another
            // method.
            if (rule == null || cents(str(rule, "quota_amount")) < total) throw fail("额度不足");
            // The balance falls by the total, while the consumed and un-invoiced running totals
            // rise by the same amount.
            rule.addProperty("quota_amount", yuan(cents(str(rule, "quota_amount")) - total));
            rule.addProperty("consume_total_amount", yuan(cents(str(rule, "consume_total_amount")) + total));
            rule.addProperty("un_invoice_total_amount", yuan(cents(str(rule, "un_invoice_total_amount")) + total));
            // These fields must be on the order before settleOrder, which copies pay_type,
            // pay_type_desc and consume_rule_name into the bill it books.
            o.addProperty("pay_type", 2);
            o.addProperty("pay_type_desc", "额度支付");
            o.addProperty("consume_rule_name", str(rule, "rule_name"));
            settleOrder(st, obj("pay_order_id", str(o, "pay_order_id"), "rule_id", str(rule, "rule_id")), q.userId());
            JsonArray ids = new JsonArray();
            ids.add(str(o, "order_id"));
            return obj("result_type", 0, "pay_order_id", str(o, "pay_order_id"), "order_id_list", ids, "order_source", o.get("order_source"), "tip", "支付成功", "url", "");
        });
        r.on("POST", C + "personal-pay/start", q -> {
            JsonObject o = unpaid(st, q);
            // The order stays unpaid here; only the new session, stored as pending, records the
            // attempt.
            String sid = "ps" + st.newId();
            st.table("pay_sessions").add(obj("pay_session_id", sid, "pay_order_id", str(o, "pay_order_id"), "pay_user", q.userId(),
                    "person_pay_type", q.intParam("person_pay_type", 1), "person_pay_scene", q.intParam("person_pay_scene", 1), "pay_state", PAY_PENDING));
            // what the app hands to the payment SDK: WeChat (1) gets a PayReq payload, Alipay (2) an order string
            int type = q.intParam("person_pay_type", 1);
            // person_pay_type 1 gets a WeChat-style PayReq payload and any other value an
            // Alipay-style order string. Either one is serialised into action_payload as a JSON
            // string.
            JsonObject payload = type == 1 ? obj("partnerId", "stand-in", "prepayId", "prepay-" + sid, "nonceStr", sid,
                    "timeStamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", "stand-in", "package", "Sign=WXPay")
                    : obj("orderStr", "biz_content=" + str(o, "pay_order_id") + "&session=" + sid + "&total_amount=" + str(o, "total_amount"));
            return obj("next_action", obj("action_code", "invoke_sdk", "action_payload", payload.toString()),
                    "orderId", str(o, "order_id"), "raw_data", str(o, "raw_data"), "pay_session_id", sid, "pay_state", PAY_PENDING,
                    "prepay_id", "prepay-" + sid, "prepay_str", "stand-in-prepay-" + sid, "nonce_str", sid, "time_stamp", String.valueOf(System.currentTimeMillis() / 1000),
                    "sign", "stand-in", "partner_id", "stand-in", "package", "Sign=WXPay");
        });
        r.on("POST", C + "personal-pay/status", q -> {
            JsonObject s = st.need("pay_sessions", "pay_session_id", q.required("pay_session_id"));
            // Only the user who started the session can read it.
            if (!q.userId().equals(str(s, "pay_user"))) throw fail("无权查询");
            // If the order is gone, the reply still comes back, with order_source 1 and an empty
            // order_id_list.
            JsonObject o = st.find("orders", "pay_order_id", str(s, "pay_order_id"));
            JsonArray ids = new JsonArray();
            if (o != null) ids.add(str(o, "order_id"));
            int state = s.get("pay_state").getAsInt();
            return obj("pay_session_id", str(s, "pay_session_id"), "pay_order_id", str(s, "pay_order_id"), "person_pay_type", s.get("person_pay_type"),
                    "person_pay_scene", s.get("person_pay_scene"), "client_flow_scene", 2, "pay_state", state, "tip", state == PAY_SUCCESS ? "支付成功" : "支付处理中",
                    "order_source", o == null ? 1 : o.get("order_source"), "order_id_list", ids, "finish_url", "");
        });
        // pay code / scan: org pay (1) when one of the caller's live rules is tied to the org's Alipay, card pay (1) when
        // the caller holds a usable quota card (invalid 2); 2 = not available
        r.on("GET", C + "home/org_pay/check", q -> {
            // Org pay counts when any live rule of the caller carries org_alipay; card pay counts
            // when any card has invalid "2". jump_url is filled only for org pay.
            boolean org = rules(st, q, 1, null).stream().anyMatch(x -> x.has("org_alipay"));
            boolean cbs = !st.where("cards", c -> q.userId().equals(str(c, "_user")) && "2".equals(str(c, "invalid"))).isEmpty();
            return obj("has_org_pay", org ? 1 : 2, "jump_url", org ? st.baseUrl() + "/alipay/org?org_id=" + q.orgId() + "&redirect_type=" + q.param("redirect_type", "3") : "",
                    "has_cbs_pay", cbs ? 1 : 2);
        });
        r.on("GET", "/org-arch-center/api/v1/office-address:list", q -> Http.page(st.where("office_addresses",
                a -> q.param("org_id", q.orgId()).equals(str(a, "org_id")) && str(a, "address_name").concat(str(a, "address")).contains(q.param("keyword", ""))), q));

        // benefit groups and resources
        r.on("GET", C + "diamond/resource", q -> {
            JsonObject g = st.need("resource_groups", "id", q.required("resource_group_id"));
            return obj("group_name", str(g, "group_name"), "group_bg", str(g, "group_bg"), "group_remark", str(g, "group_remark"),
                    "items", State.array(st.where("resources", x -> str(g, "id").equals(str(x, "resource_group_id")))));
        });
        r.on("GET", C + "diamond/resource_detail", q -> st.need("resources", "id", q.required("resource_id")));
        r.on("GET", C + "diamond/use_desc_invoice_desc", q -> {
            JsonObject x = st.need("resources", "id", q.required("resource_id"));
            return obj("use_desc", str(x, "use_desc"), "invoice_desc", str(x, "invoice_desc"));
        });
        r.on("POST", C + "store/list", q -> {
            String res = q.required("resource_id"), city = q.param("city_id");
            // city_id is optional; without it every store of the resource is listed.
            return Http.page(st.where("stores", x -> res.equals(str(x, "resource_id")) && (city == null || city.equals(str(x, "city_id")))), q);
        });
        r.on("GET", C + "place-order/redirect/org-alipay", q -> {
            // A resource_id that is sent must exist; without one, a rule_id that is sent must be
            // the caller's. The URL is then built from the raw parameters either way.
            JsonObject res = q.param("resource_id") == null ? null : st.need("resources", "id", q.param("resource_id"));
            if (res == null && q.param("rule_id") != null) rule(st, q, q.param("rule_id"));
            return obj("url", st.baseUrl() + "/alipay/org?org_id=" + q.orgId() + "&resource_id=" + q.param("resource_id", "")
                    + "&rule_id=" + q.param("rule_id", "") + "&redirect_type=" + q.param("redirect_type", "0"));
        });

        // rule side screens: resources with use/invoice notes, trip cities, claim rule, rule detail, my rules by scene
        r.on("GET", C + "rule:have_use_desc_invoice_desc_resource_list", q -> {
            JsonObject rule = rule(st, q, q.required("rule_id"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject x : st.where("resources", x -> str(rule, "scene_id").equals(str(x, "scene_id"))
                    && !(str(x, "use_desc") + str(x, "invoice_desc")).replace("null", "").isEmpty()))
                out.add(obj("id", str(x, "id"), "name", str(x, "name"), "logo", str(x, "logo"), "type", str(rule, "scene_name"), "desc", str(x, "remark")));
            return Http.page(out, q);
        });
        r.on("GET", C + "rule:show/car/{id}", q -> {
            // The rule is checked for ownership first; only its id is then used to pick its trip
            // cities.
            String id = str(rule(st, q, q.param("id")), "rule_id");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : st.where("trip_cities", c -> id.equals(str(c, "rule_id")))) out.add(obj("id", str(c, "id"), "name", str(c, "name")));
            return Http.page(out, q);
        });
        r.on("GET", C + "rule:claim_show/{id}", q -> {
            JsonArray[] d = ruleDetail(st, q, rule(st, q, q.param("id")));
            // The same two arrays as rule:show, wrapped as two titled plates.
            return obj("plates", State.array(List.of(obj("title", "基本信息", "objects", d[0]), obj("title", "使用条件", "objects", d[1]))));
        });
        r.on("GET", C + "rule:show/{id}", q -> {
            JsonArray[] d = ruleDetail(st, q, rule(st, q, q.param("id")));
            return obj("base_info", d[0], "use_condition", d[1]);
        });
        r.on("GET", C + "scene-rule/list", q -> {
            // A LinkedHashMap keeps scenes in the order their first live rule appears, and each
            // rule joins its scene's rules array.
            java.util.Map<String, JsonObject> scenes = new java.util.LinkedHashMap<>();
            for (JsonObject x : rules(st, q, 1, null)) {
                JsonObject sc = scenes.computeIfAbsent(str(x, "scene_id"), k -> obj("scene_id", k, "scene_name", str(x, "scene_name"), "rules", new JsonArray()));
                sc.getAsJsonArray("rules").add(obj("rule_id", str(x, "rule_id"), "rule_name", str(x, "rule_name"), "quota_amount", str(x, "quota_amount")));
            }
            return Http.page(new ArrayList<>(scenes.values()), q);
        });
        r.on("GET", "/org-arch-center/api/v1/city-group:list", q -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject g : st.where("city_groups", g -> String.valueOf(q.orgId()).equals(str(g, "org_id")))) out.add(obj("id", str(g, "id"), "name", str(g, "name")));
            return Http.page(out, q);
        });
        r.on("GET", "/org-arch-center/api/v1/city-group:tree", q -> {
            JsonObject g = st.need("city_groups", "id", q.required("id"));
            // A group of another organisation is reported as missing rather than forbidden.
            if (!String.valueOf(q.orgId()).equals(str(g, "org_id"))) throw fail("城市分组不存在");
            return g;
        });

        // consumer bills (paid orders) and their invoices
        r.on("POST", "/third-consume-order/api/v1/orderPayV2/list", q -> {
            // min_amount and max_amount are compared against the total in cents: min_amount 1000
            // keeps bills of 10.00 or more. A missing bound is unbounded.
            long min = q.param("min_amount") == null ? Long.MIN_VALUE : Long.parseLong(q.param("min_amount"));
            long max = q.param("max_amount") == null ? Long.MAX_VALUE : Long.parseLong(q.param("max_amount"));
            // ConsumerFilterInfo: flags 0 all / 1 related / 2 not related; lists match any; dates in seconds
            int invFlag = q.intParam("relate_invoice_flag", 0), flowFlag = q.intParam("relate_flow_flag", 0);
            // Dates are parsed through double, so "1.7e9" is accepted; the default end of 1e18
            // leaves the range open.
            long from = (long) Double.parseDouble(q.param("begin_date", "0")), to = (long) Double.parseDouble(q.param("end_date", "1e18"));
            String source = q.param("orderSource", ""), inv = q.param("invoice_id", ""), exclude = q.param("exclude_invoice_id", "");
            // A pay_time that is not all digits counts as 0, so it only passes when begin_date is
            // 0 or below.
            java.util.function.ToLongFunction<JsonObject> paid = p -> String.valueOf(str(p, "pay_time")).matches("\\d+") ? Long.parseLong(str(p, "pay_time")) : 0;
            java.util.Map<String, List<String>> lists = new java.util.LinkedHashMap<>();
            // Each pair maps a request list to the bill field it matches. An empty list places no
            // limit; otherwise the bill's value must be in it.
            for (String[] k : new String[][]{{"scene_ids", "order_type"}, {"consume_rule_id", "consume_rule_id"}, {"bill_token_id", "bill_token_id"},
                    {"verification_status_list", "verification_status"}, {"pay_order_id", "pay_order_id"}}) lists.put(k[1], q.list(k[0]));
            List<JsonObject> l = st.where("pay_orders", p -> q.userId().equals(str(p, "_user")) && cents(str(p, "total_amount")) >= min && cents(str(p, "total_amount")) <= max
                    && (invFlag == 0 || (invFlag == 1) == (p.get("relate_invoice_flag").getAsInt() == 1))
                    && (flowFlag == 0 || (flowFlag == 1) == (p.get("relate_flow_flag").getAsInt() == 1))
                    && lists.entrySet().stream().allMatch(e -> e.getValue().isEmpty() || e.getValue().contains(str(p, e.getKey())))
                    && (source.isEmpty() || source.equals(str(p, "order_source"))) && paid.applyAsLong(p) >= from && paid.applyAsLong(p) <= to
                    && (inv.isEmpty() || contains(p.getAsJsonArray("_invoices"), inv)) && (exclude.isEmpty() || !contains(p.getAsJsonArray("_invoices"), exclude)));
            JsonObject page = Http.page(l, q);
            long sum = 0;
            // Refund rows are subtracted: a 100.00 bill and a 20.00 refund on it give 80.00 with
            // count 2.
            for (JsonObject p : l) sum += isRefund(p) ? -cents(str(p, "total_amount")) : cents(str(p, "total_amount"));
            page.add("total_stat", obj("total_amount", yuan(sum), "count", l.size()));
            page.add("stat", new JsonArray());
            return page;
        });
        r.on("GET", "/third-consume-order/api/v1/orderPay/detail", q -> obj("orderPayDetail", payOrder(st, q, q.required("pay_order_id"))));
        // Refunds of a bill (rows of transaction_type 2 under the bill's pay_order_id, each with its service_id);
        // the /enterprise/ forms read any bill of a staff member of the caller's organisation (finance view).
        r.on("GET", "/third-consume-order/api/v1/orderPay/enterprise/detail", q -> obj("orderPayDetail", orgPayOrder(st, q, q.required("pay_order_id"))));
        r.on("GET", "/third-consume-order/api/v1/orderPay/refund/list", q -> Http.items(refunds(st, q, payOrder(st, q, q.required("pay_order_id")))));
        r.on("GET", "/third-consume-order/api/v1/orderPay/enterprise/refund/list", q -> Http.items(refunds(st, q, orgPayOrder(st, q, q.required("pay_order_id")))));
        r.on("GET", "/third-consume-order/api/v1/orderPay/refund/detail", q -> obj("orderPayRefundDetail", refund(st, q, payOrder(st, q, q.required("pay_order_id")))));
        r.on("GET", "/third-consume-order/api/v1/orderPay/enterprise/refund/detail", q -> obj("orderPayRefundDetail", refund(st, q, orgPayOrder(st, q, q.required("pay_order_id")))));
        r.on("GET", "/third-consume-order/api/v1/scene/usedScene/list", q -> {
            JsonArray items = new JsonArray();
            List<String> seen = new ArrayList<>();
            for (JsonObject p : st.where("pay_orders", p -> q.userId().equals(str(p, "_user"))))
                if (!seen.contains(str(p, "order_type"))) { seen.add(str(p, "order_type")); items.add(obj("id", str(p, "order_type"), "name", str(p, "order_type_desc"))); }
            return obj("items", items);
        });
        Router.Handler relate = q -> {
            // The plural parameter wins; the singular one is read only when the plural is empty.
            // At least one bill and one invoice must be given.
            List<String> pays = q.list("pay_order_ids");
            if (pays.isEmpty()) pays = q.list("pay_order_id");
            List<String> invs = q.list("invoice_ids");
            if (invs.isEmpty()) invs = q.list("invoice_id");
            if (pays.isEmpty() || invs.isEmpty()) throw fail("请选择账单和发票");
            for (String p : pays) {
                JsonObject po = payOrder(st, q, p);
                for (String i : invs) {
                    // Every invoice goes through InvoiceApi.invoice for each bill before it is
                    // added, and one already related is not added twice.
                    InvoiceApi.invoice(st, q, i);
                    if (!contains(po.getAsJsonArray("_invoices"), i)) po.getAsJsonArray("_invoices").add(i);
                }
                // Only a bill's first relation takes its net amount out of the rule's un-invoiced
                // total; later relations find the flag already at 1. A failure on a later bill
                // leaves the earlier bills already related.
                if (po.get("relate_invoice_flag").getAsInt() == 0) unInvoiced(st, po, -1);
                po.addProperty("relate_invoice_flag", 1);
                po.addProperty("relate_flag_desc", "已关联发票");
            }
            // count is the number of bills, not the number of invoices.
            return obj("success", true, "count", pays.size());
        };
        r.on("POST", "/third-consume-order/api/v1/invoice/relateInvoice", relate);
        r.on("POST", "/third-consume-order/api/v1/invoice/multiRelateInvoice", relate);
        r.on("POST", "/third-consume-order/api/v1/invoice/relatePayOrder", relate);
        Router.Handler unrelate = q -> {
            JsonObject po = payOrder(st, q, q.required("pay_order_id"));
            String inv = q.required("invoice_id");
            JsonArray keep = new JsonArray();
            for (JsonElement e : po.getAsJsonArray("_invoices")) if (!inv.equals(e.getAsString())) keep.add(e);
            po.add("_invoices", keep);
            // The net amount goes back into the un-invoiced total only when the last invoice is
            // removed from a bill that was related; removing an invoice the bill never had changes
            // nothing else.
            if (keep.size() == 0 && po.get("relate_invoice_flag").getAsInt() == 1) unInvoiced(st, po, 1);
            if (keep.size() == 0) { po.addProperty("relate_invoice_flag", 0); po.addProperty("relate_flag_desc", "未关联发票"); }
            return null;
        };
        r.on("POST", "/third-consume-order/api/v1/invoice/unrelateInvoice", unrelate);
        r.on("POST", "/third-consume-order/api/v1/invoice/unrelatePayOrder", unrelate);
        r.on("GET", "/third-consume-order/api/v1/invoice/relateInvoice/list", q -> {
            List<JsonObject> l = new ArrayList<>();
            // The caller's view fetches each invoice through InvoiceApi.invoice.
            for (JsonElement i : payOrder(st, q, q.required("pay_order_id")).getAsJsonArray("_invoices")) l.add(InvoiceApi.invoice(st, q, i.getAsString()));
            return obj("items", State.array(l));
        });
        r.on("GET", "/third-consume-order/api/v1/invoice/enterprise/relateInvoice/list", q -> {
            List<JsonObject> l = new ArrayList<>();
            // The finance view reads each invoice straight from the invoices table.
            for (JsonElement i : orgPayOrder(st, q, q.required("pay_order_id")).getAsJsonArray("_invoices")) l.add(st.need("invoices", "id", i.getAsString()));
            return obj("items", State.array(l));
        });
    }

    // ---- helpers ----

    private static List<JsonObject> rules(State st, Http.Req q, int status, Integer mode) {
        // With no organisation in the request this gives an empty list. Status 1 keeps live rules
        // and any other status keeps the rest; a null mode keeps every quota_mode.
        return st.where("rules", x -> q.userId().equals(str(x, "_user")) && q.orgId() != null && q.orgId().equals(str(x, "org_id"))
                && (status == 1 ? x.get("rule_status").getAsInt() == 1 : x.get("rule_status").getAsInt() != 1)
                && (mode == null || mode == x.get("quota_mode").getAsInt()));
    }

    /** A rule's rows: base information and use conditions; links open the org's city groups, the trip cities and the fence map. */
    static JsonArray[] ruleDetail(State st, Http.Req q, JsonObject rule) {
        JsonArray base = new JsonArray(), cond = new JsonArray();
        base.add(obj("name", "规则名称", "value", str(rule, "rule_name")));
        base.add(obj("name", "可用额度", "value", str(rule, "quota_amount") + "元"));
        base.add(obj("name", "有效期", "value", str(rule, "quota_valid_period_desc")));
        cond.add(obj("name", "使用时间", "value", str(rule, "use_time_desc")));
        // One available-city row per city group of the caller's organisation, whatever the rule
        // is.
        for (JsonObject g : st.where("city_groups", g -> String.valueOf(q.orgId()).equals(str(g, "org_id"))))
            cond.add(obj("name", "可用城市", "value", "<a href='action_city?groupId=" + str(g, "id") + "'>" + str(g, "name") + "</a>"));
        // The trip-city row appears only when the rule has at least one trip city.
        if (!st.where("trip_cities", c -> str(rule, "rule_id").equals(str(c, "rule_id"))).isEmpty())
            cond.add(obj("name", "行程城市", "value", "<a href='action_car_city?rule_id=" + str(rule, "rule_id") + "'>查看行程城市</a>"));
        for (JsonObject f : st.where("fences", f -> str(rule, "rule_id").equals(str(f, "rule_id"))))
            cond.add(obj("name", "可用范围", "value", "<a href='action_map?latitude=" + str(f, "latitude") + "&amp;longitude=" + str(f, "longitude") + "&amp;range=" + str(f, "range") + "'>" + str(f, "name") + "</a>"));
        return new JsonArray[]{base, cond};
    }

    /**
     * mine() rejects a rule that is not the caller's.
     */
    private static JsonObject rule(State st, Http.Req q, String id) { return UserApi.mine(st, "rules", "rule_id", id, q); }

    /**
     * The card id is read from id first and from billId as a fallback, as in the operates handler.
     */
    private static JsonObject card(State st, Http.Req q) { return UserApi.mine(st, "cards", "id", q.param("id", q.param("billId")), q); }

    private static JsonObject order(State st, Http.Req q, String id) { return UserApi.mine(st, "orders", "order_id", id, q); }

    /** The caller's bill (not one of its refund rows) of a pay_order_id. */
    private static JsonObject payOrder(State st, Http.Req q, String id) {
        // bill() runs first, so an unknown id is reported as missing before any ownership check.
        JsonObject p = bill(st, id);
        if (!q.userId().equals(str(p, "_user"))) throw fail("无权操作");
        return p;
    }

    /** A bill seen from the finance side: any bill of a staff member of the caller's organisation. */
    private static JsonObject orgPayOrder(State st, Http.Req q, String id) {
        // The bill's owner must exist and be staff of the caller's organisation; a caller with no
        // organisation is refused.
        JsonObject p = bill(st, id), owner = st.user(str(p, "_user"));
        if (owner == null || q.orgId() == null || UserApi.staff(owner, q.orgId()) == null) throw fail("无权查看");
        return p;
    }

    private static JsonObject bill(State st, String id) {
        // Returns the first non-refund row with this pay_order_id. A null id becomes "null" and
        // matches nothing, which ends in the failure below.
        for (JsonObject p : st.where("pay_orders", p -> String.valueOf(id).equals(str(p, "pay_order_id")) && !isRefund(p))) return p;
        throw fail("记录不存在: " + id);
    }

    /**
     * Bills booked by settleOrder carry transaction_type 1; only "2" marks a refund row.
     */
    static boolean isRefund(JsonObject p) { return "2".equals(str(p, "transaction_type")); }

    /** The refunds of a bill, but for the one service_id names (the refund being viewed). */
    private static List<JsonObject> refunds(State st, Http.Req q, JsonObject bill) {
        // With no service_id sent, nothing is excluded, since "" never equals a missing field
        // (null).
        String self = q.param("service_id", "");
        return st.where("pay_orders", p -> isRefund(p) && str(bill, "pay_order_id").equals(str(p, "pay_order_id")) && !self.equals(str(p, "service_id")));
    }

    private static JsonObject refund(State st, Http.Req q, JsonObject bill) {
        String id = q.required("service_id");
        // The refund must carry both the bill's pay_order_id and the requested service_id.
        for (JsonObject p : st.where("pay_orders", p -> isRefund(p) && str(bill, "pay_order_id").equals(str(p, "pay_order_id")) && id.equals(str(p, "service_id")))) return p;
        throw fail("退款记录不存在: " + id);
    }

    /** Moves a bill's amount (net of refunds) into (+1) or out of (-1) its rule's un-invoiced total. */
    private static void unInvoiced(State st, JsonObject bill, int sign) {
        // A bill with no matching rule changes nothing.
        JsonObject rule = st.find("rules", "rule_id", str(bill, "consume_rule_id"));
        // For example, a total of 100.00 with a refund of 20.00 and sign -1 takes 80.00 off the
        // rule's un-invoiced total.
        if (rule != null) rule.addProperty("un_invoice_total_amount", yuan(cents(str(rule, "un_invoice_total_amount"))
                + sign * (cents(str(bill, "total_amount")) - cents(str(bill, "refund_amount")))));
    }

    private static void setStatus(JsonObject o, int status, String desc) {
        o.addProperty("order_status", status);
        o.addProperty("order_status_desc", desc);
    }

    /** The caller's unpaid order that raw_data names. */
    private static JsonObject unpaid(State st, Http.Req q) {
        // The first order with this raw_data is used; it must be the caller's and unpaid.
        JsonObject o = st.find("orders", "raw_data", q.required("raw_data"));
        if (o == null || !q.userId().equals(str(o, "_user"))) throw fail("订单不存在");
        if (o.get("order_status").getAsInt() != 1) throw fail("订单已支付或已关闭");
        return o;
    }

    /** Marks the order of a payment paid and books it as a consumer bill. */
    static void settleOrder(State st, JsonObject pay, String userId) {
        JsonObject o = st.find("orders", "pay_order_id", str(pay, "pay_order_id"));
        // Returns quietly when the order is missing or no longer unpaid, so calling it again never
        // books a second bill.
        if (o == null || o.get("order_status").getAsInt() != 1) return;
        setStatus(o, 2, "已支付");
        long paid = System.currentTimeMillis() / 1000; // seconds, as the app's order and bill screens read pay_time
        // pay_time goes on the order as a number and on the bill as a digit string, which the bill
        // list's date filter parses.
        o.addProperty("pay_time", paid);
        JsonObject u = st.user(userId);
        // The bill starts with no refund, verification status 0 and no related invoices or flows;
        // relate and unrelate later manage _invoices and relate_invoice_flag. order_type and
        // pay_type are read as ints and must already be set on the order.
        st.table("pay_orders").add(obj("pay_order_id", str(o, "pay_order_id"), "order_id", str(o, "order_id"), "_user", userId,
                "order_type", String.valueOf(o.get("order_type").getAsInt()), "order_type_desc", str(o, "scene_rule_type_name"),
                "consume_rule_id", str(pay, "rule_id"), "consume_rule_name", str(o, "consume_rule_name"), "pay_type", String.valueOf(o.get("pay_type").getAsInt()),
                "pay_type_desc", str(o, "pay_type_desc"), "verification_status", 0, "order_source", o.get("order_source"), "total_amount", str(o, "total_amount"),
                "refund_amount", "0.00", "refund_status", 0, "pay_time", String.valueOf(paid), "merchant_name", str(o, "order_title"), "transaction_type", 1,
                "real_name", str(u, "real_name"), "relate_invoice_flag", 0, "relate_flow_flag", 0, "relate_flag_desc", "未关联发票", "_invoices", new JsonArray()));
    }
}
