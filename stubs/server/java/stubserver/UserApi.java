// Backend stand-in: login and session, SMS codes, passwords, user info, organisations, menus, bank
// accounts and company titles (the user part's auth-center / org-arch-center endpoints).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static stubserver.Http.fail;
import static stubserver.Http.obj;
import static stubserver.Http.str;

final class UserApi {
    private static final String A = "/auth-center/api/v1/";

    static void register(Router r) {
        State st = r.state;
        r.open("POST", A + "users:login", q -> {
            JsonObject u = byLoginName(st, q.required("user_name"));
            if (u == null || str(u, "password") == null || !str(u, "password").equalsIgnoreCase(q.required("password")))
                throw fail("账号或密码错误");
            return loginResult(st, u, q);
        });
        r.open("POST", A + "users:login/phone/send", q -> {
            String phone = q.required("phone");
            // type 1 = login; other types are for phone owners only (change phone step 2 sends to a new number)
            st.sendSms(phone);
            return null;
        });
        r.open("POST", A + "users:login/phone", q -> {
            String phone = q.required("phone");
            if (!st.checkSms(phone, q.required("verify_code"), true)) throw fail("验证码错误");
            JsonObject u = st.find("users", "phone", phone);
            if (u == null) throw fail("该手机号未注册");
            return loginResult(st, u, q);
        });
        r.open("POST", A + "users:check/card", q -> {
            JsonObject u = null;
            for (JsonObject x : st.table("users")) if (q.required("card_no").equalsIgnoreCase(String.valueOf(str(x, "card_no")))) u = x;
            return checkInfo(st, u, "卡号无效");
        });
        r.open("POST", A + "users:check/staff", q -> {
            String staffId = q.required("staff_id"), ent = q.param("enterprise_id", "");
            JsonObject u = null;
            for (JsonObject x : st.table("users"))
                for (JsonElement s : x.getAsJsonArray("staff")) {
                    JsonObject so = s.getAsJsonObject();
                    if (staffId.equals(str(so, "staff_id")) && (ent.isEmpty() || ent.equals(str(so, "org_id")))) u = x;
                }
            return checkInfo(st, u, "工号不存在");
        });
        Router.Handler otherLogin = q -> {
            JsonObject ticket = st.find("login_tickets", "token", q.required("token"));
            if (ticket == null) throw fail("登录凭证已失效");
            JsonObject u = st.user(str(ticket, "user_id"));
            if (!str(u, "phone").equals(q.required("phone")) || !st.checkSms(str(u, "phone"), q.required("verify_code"), true))
                throw fail("验证码错误");
            st.table("login_tickets").remove(ticket);
            return loginResult(st, u, q);
        };
        r.open("POST", A + "users:login/card", otherLogin);
        r.open("POST", A + "users:login/staff", otherLogin);
        r.open("POST", A + "users:password/retrieve", q -> {
            JsonObject u = st.find("users", "phone", q.required("phone"));
            if (u == null) throw fail("该手机号未注册");
            if (!st.checkSms(str(u, "phone"), q.required("verify_code"), true)) throw fail("验证码错误");
            u.addProperty("password", q.required("password"));
            st.dropSessions(str(u, "user_id"));
            return null;
        });
        r.open("POST", A + "users:check/phone/code", q -> {
            String phone = q.param("phone");
            if ((phone == null || phone.isEmpty()) && q.session != null) phone = str(st.user(q.userId()), "phone");
            boolean ok = phone != null && st.checkSms(phone, q.required("verify_code"), true);
            String sig = ok ? st.newId() + "-" + phone : "";
            if (ok) st.table("sms_signatures").add(obj("signature", sig, "phone", phone));
            return obj("matched", ok, "signature", sig, "reason", ok ? "" : "验证码错误");
        });

        r.on("POST", A + "users:logout", q -> { st.dropSession(q.token); return null; });
        r.on("POST", A + "users:password", q -> {
            me(st, q).addProperty("password", q.required("password"));
            return null;
        });
        r.on("POST", A + "users:update/password", q -> {
            JsonObject u = me(st, q);
            if (!st.checkSms(str(u, "phone"), q.required("verify_code"), true)) throw fail("验证码错误");
            u.addProperty("password", q.required("password"));
            return null;
        });
        r.on("GET", A + "users:has/password/pay", q -> obj("has", str(me(st, q), "pay_password") != null));
        r.on("POST", A + "users:password/pay", q -> {
            JsonObject u = me(st, q);
            JsonObject sig = st.find("sms_signatures", "signature", q.required("signature"));
            if (sig == null || !str(sig, "phone").equals(str(u, "phone"))) throw fail("请先验证手机号");
            st.table("sms_signatures").remove(sig);
            u.addProperty("pay_password", q.required("pay_password"));
            return obj("result", true);
        });
        r.on("POST", A + "users:update/phone", q -> {
            JsonObject u = me(st, q);
            String phone = q.required("phone");
            if (q.intParam("step", 1) == 1) {
                if (!phone.equals(str(u, "phone")) || !st.checkSms(phone, q.required("verify_code"), true)) throw fail("验证码错误");
                u.addProperty("_phone_verified", true);
                return obj("step", "1");
            }
            if (!u.has("_phone_verified")) throw fail("请先验证原手机号");
            if (st.find("users", "phone", phone) != null) throw fail("该手机号已被使用");
            if (!st.checkSms(phone, q.required("verify_code"), true)) throw fail("验证码错误");
            u.remove("_phone_verified");
            u.addProperty("phone", phone);
            st.dropSession(q.token);
            return obj("token", st.issueToken(q.userId(), q.orgId()));
        });
        r.on("POST", A + "users:cancel", q -> {
            JsonObject u = me(st, q);
            if (!st.checkSms(str(u, "phone"), q.required("verify_code"), true)) throw fail("验证码错误");
            st.table("users").remove(u);
            st.dropSessions(q.userId());
            return null;
        });
        r.on("POST", A + "users:bind/open/info", q -> { q.required("code"); me(st, q).addProperty("bind_wechat", true); return null; });
        r.on("POST", A + "users:unbind/open/info", q -> { me(st, q).addProperty("bind_wechat", false); return null; });

        r.on("GET", A + "users:view/organizations", q -> {
            JsonObject u = me(st, q);
            return obj("curr_logged_org", q.orgId() == null ? "0" : q.orgId(), "last_logged_org", str(u, "default_org"),
                    "curr_logged_org_top", top(st, q.orgId()), "org_tree", orgTree(st, u, ""));
        });
        r.on("POST", A + "users:switch/organization", q -> {
            JsonObject u = me(st, q);
            JsonObject org = st.need("orgs", "org_id", q.required("org_id"));
            if (staff(u, str(org, "org_id")) == null) throw fail("您不属于该组织");
            if (org.get("expired").getAsBoolean()) throw fail("该组织已过期");
            u.addProperty("default_org", str(org, "org_id"));
            st.dropSession(q.token);
            JsonObject out = new JsonObject();
            out.addProperty("token", st.issueToken(q.userId(), str(org, "org_id")));
            out.addProperty("ui_type", str(org, "ui_type"));
            out.addProperty("org_id", str(org, "org_id"));
            out.addProperty("org_name", str(org, "org_name"));
            return out;
        });
        r.on("GET", A + "users/staff", q -> {
            JsonObject info = userInfo(st, me(st, q), q.orgId(), q.token);
            JsonObject o = obj("base", info, "curr_logged_org", q.orgId(), "curr_logged_org_name", str(info, "curr_logged_org_name"),
                    "curr_logged_org_top", str(info, "curr_logged_org_top"), "curr_logged_org_top_name", str(info, "curr_logged_org_top_name"),
                    "last_logged_org", q.orgId(), "owners", info.get("owners"), "ui_type", str(info, "ui_type"), "curr_tenant_id", str(info, "tenant_id"));
            return o;
        });
        r.on("GET", "/org-arch-center/api/v1/users/staff", q -> {
            JsonObject u = st.user(q.param("id", q.userId()));
            if (u == null) throw fail("员工不存在");
            return userInfo(st, u, q.orgId(), null);
        });
        r.on("GET", A + "users/person/info", q -> userInfo(st, me(st, q), q.orgId(), q.token));
        Router.Handler savePerson = q -> {
            JsonObject u = me(st, q);
            List<String> mask = q.list("update_mask");
            for (String k : new String[]{"avatar", "signature", "email", "gender", "birthday", "real_name", "identity_id", "user_name"}) {
                if ((mask.isEmpty() || mask.contains(k)) && q.param(k) != null) u.addProperty(k, q.param(k));
            }
            return userInfo(st, u, q.orgId(), q.token);
        };
        r.on("POST", A + "users/person/info", savePerson);
        r.on("PUT", A + "users/person/info", savePerson);
        r.on("GET", A + "privileges/user/menus", q -> {
            JsonObject m = st.find("menus", "org_id", q.orgId());
            JsonObject out = new JsonObject();
            out.add("rules", m == null ? new JsonArray() : m.getAsJsonArray("rules").deepCopy());
            return out;
        });

        // bank accounts of the user (or another staff member's, proxy mode)
        Router.Handler banks = q -> {
            String who = q.param("user_id", q.userId());
            String kw = q.param("keyword", "");
            return Http.page(st.where("banks", b -> who.equals(str(b, "_user"))
                    && (kw.isEmpty() || (str(b, "name") + str(b, "bank_name") + str(b, "bank_card_number")).contains(kw))), q);
        };
        r.on("GET", A + "users/bank/info", banks);
        r.on("GET", "/org-arch-center/api/v1/account:list", banks);
        r.on("GET", "/org-arch-center/api/v1/account-tax:list", banks);
        r.on("POST", A + "users/bank/info", q -> {
            JsonObject b = q.body.deepCopy();
            q.required("bank_card_number");
            b.addProperty("bid", st.newId());
            b.addProperty("_user", q.userId());
            if (b.has("is_default") && b.get("is_default").getAsBoolean()) clearDefault(st, q.userId());
            st.table("banks").add(b);
            return null;
        });
        r.on("PUT", A + "users/bank/info", q -> {
            JsonObject b = mine(st, "banks", "bid", q.required("bid"), q);
            if (q.body.has("is_default") && q.body.get("is_default").getAsBoolean()) clearDefault(st, q.userId());
            for (String k : q.body.keySet()) if (!k.equals("bid") && !k.startsWith("_")) b.add(k, q.body.get(k));
            return null;
        });
        r.on("POST", A + "users/bank/info:delete", q -> {
            st.table("banks").remove(mine(st, "banks", "bid", q.required("bid"), q));
            return null;
        });
        // bank picker: banks (rows without a branch) whose name holds the keyword
        r.on("GET", "/invoice/api/app/taxRisk/bankPageList", q -> Http.page(st.where("bank_names",
                b -> str(b, "branchName").isEmpty() && str(b, "bank").contains(q.param("keyword", q.param("name", "")))), q));
        // branch picker: branches of the chosen bank whose name holds the keyword
        r.on("GET", "/invoice/api/app/taxRisk/queryBankCode", q -> Http.page(st.where("bank_names",
                b -> !str(b, "branchName").isEmpty() && str(b, "bank").equals(q.param("bank", str(b, "bank")))
                        && str(b, "branchName").contains(q.param("keyword", q.param("name", "")))), q));
        r.on("GET", "/invoice/api/app/taxRisk/queryBankName", q -> {
            String card = q.required("cardId");
            return Http.items(st.where("bank_names", b -> !str(b, "card_prefix").isEmpty() && card.startsWith(str(b, "card_prefix"))));
        });
        r.on("GET", "/org-arch-center/api/v1/title:byUser", q -> Http.items(st.where("titles", t -> q.param("org_id", q.orgId()).equals(str(t, "org_id")))));
        r.on("GET", "/org-arch-center/api/v1/title:byOrgId", q -> Http.items(st.where("titles", t -> q.param("org_id", q.orgId()).equals(str(t, "org_id")))));
        // Mine tab badges: the user's orders counted by status (1 待支付, 2 进行中).
        r.on("GET", "/consume-order/api/v1/orderCount", q -> {
            List<JsonObject> counts = new ArrayList<>();
            for (int status = 1; status <= 2; status++) {
                final int s = status;
                counts.add(obj("status", s, "count", st.where("orders", o -> q.userId().equals(str(o, "_user"))
                        && o.get("order_status").getAsInt() == s).size()));
            }
            return Http.items(counts);
        });
        // Consumption orders a user may attach to an expense bill (OrderBillInfo rows), by order source.
        r.on("GET", "/finobill/api/app/consumerOrder/findByUserId", q -> {
            String user = q.param("realUserId", q.userId()), source = q.param("orderSource", "1");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject p : st.where("pay_orders", p -> user.equals(str(p, "_user")) && source.equals(String.valueOf(p.get("order_source"))) && !ConsumeApi.isRefund(p)))
                rows.add(obj("id", str(p, "pay_order_id"), "payOrderId", str(p, "pay_order_id"), "consumeOrderId", str(p, "order_id"),
                        "orderType", str(p, "order_type"), "orderTypeText", str(p, "order_type_desc"), "amount", str(p, "total_amount"),
                        "userPayAmount", str(p, "user_pay_amount"), "orgPayAmount", str(p, "quota_amount"), "ruleName", str(p, "consume_rule_name"),
                        "consumeTitle", str(p, "merchant_name"), "orderAt", millis(str(p, "pay_time")), "userName", str(p, "real_name"), "orderSource", source));
            return Http.page(rows, q);
        });
        registerBenefits(r);
    }

    /** Quota extras (rule panels, coupons, voucher cards), card token and issuing, purchase tasks and orders. */
    private static void registerBenefits(Router r) {
        State st = r.state;
        String C = "/consume-order/api/v1/", B = "/cbs-user-bill-center/api/v1/user-bill/", P = "/lcb-purchase-center/api/v1/";
        // Usage-rule panels of one of the caller's rules: the use conditions and side-screen links of the v1 answer, and its coupons to claim.
        r.on("GET", "/consume-order/api/v2/rule:show/{id}", q -> {
            JsonObject rule = mine(st, "rules", "rule_id", q.param("id"), q);
            JsonArray base = new JsonArray(), use = new JsonArray();
            base.add(obj("name", "额度名称", "value", str(rule, "rule_name")));
            base.add(obj("name", "发放方式", "value", str(rule, "release_mode_desc")));
            base.add(obj("name", "有效期", "value", str(rule, "quota_valid_period_desc")));
            use.add(obj("name", "使用场景", "value", str(rule, "scene_name")));
            use.addAll(ConsumeApi.ruleDetail(st, q, rule)[1]);
            if (!st.where("claims", c -> str(rule, "rule_id").equals(str(c, "parent_rule_id"))).isEmpty())
                use.add(obj("name", "优惠券", "value", "<a href='action_claim?rule_id=" + str(rule, "rule_id") + "'>领取优惠券</a>"));
            return obj("plates", State.array(List.of(obj("title", "基本信息", "objects", base), obj("title", "使用规则", "objects", use))));
        });
        // Coupons to claim under a rule: claim_status 2 = can claim, 3 = claimed by the caller, 4 = none left.
        r.on("GET", C + "rule:claim_detail/{id}", q -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : st.where("claims", c -> q.param("id").equals(str(c, "parent_rule_id")))) out.add(coupon(c, q.userId()));
            return Http.page(out, q);
        });
        // The app sends the page's rule (the coupons' parent): the first coupon under it the caller can claim is claimed.
        r.on("POST", C + "rule:claim", q -> {
            List<JsonObject> cs = st.where("claims", c -> q.required("rule_id").equals(str(c, "parent_rule_id")));
            if (cs.isEmpty()) throw fail("活动不存在");
            JsonObject c = cs.stream().filter(x -> coupon(x, q.userId()).get("claim_status").getAsInt() == 2).findFirst().orElse(cs.get(0));
            if (q.param("encrypt_latitude", "").isEmpty() || q.param("encrypt_longitude", "").isEmpty()) throw fail("定位信息获取失败");
            int status = coupon(c, q.userId()).get("claim_status").getAsInt();
            if (status != 2) throw fail(status == 3 ? "您已领取过" : "已领完");
            c.getAsJsonArray("_claimed").add(q.userId());
            addQuota(st, q, str(c, "parent_rule_id"), Http.cents(str(c, "claim_quota")));
            return obj("claim_status", 3, "claim_popup_status", 1, "claim_popup_text", "领取成功", "claim_key", "");
        });
        // Voucher cards: the app sends the MD5 of the upper-cased card password.
        r.on("POST", C + "quota/exchange", q -> {
            String md5 = q.required("card_password_encrypt");
            JsonObject card = null;
            for (JsonObject x : st.table("exchange_cards")) if (md5.equalsIgnoreCase(str(x, "password_md5"))) card = x;
            if (card == null) throw fail("兑换码无效");
            if (str(card, "_used_by") != null) throw fail("该兑换码已使用");
            JsonObject rule = addQuota(st, q, str(card, "rule_id"), Http.cents(str(card, "amount")));
            card.addProperty("_used_by", q.userId());
            st.table("exchange_records").add(obj("_user", q.userId(), "_rule", str(rule, "rule_id"), "_at", System.currentTimeMillis() / 1000, "card_no", str(card, "card_no"), "rule_name", str(rule, "rule_name"),
                    "operate_amount", str(card, "amount"), "available_amount", str(rule, "quota_amount"), "operate_time", State.now()));
            return null;
        });
        r.on("GET", C + "quota/exchange/record", q -> {
            List<JsonObject> l = st.where("exchange_records", x -> q.userId().equals(str(x, "_user")));
            java.util.Collections.reverse(l);
            return Http.page(l, q);
        });
        // Balance history of a rule (ruleOps), and one entry of any of the caller's rules by its operate_id.
        r.on("GET", C + "quota/detail", q -> Http.page(ruleOps(st, q, mine(st, "rules", "rule_id", q.required("rule_id"), q)), q));
        r.on("GET", C + "quota/use-detail", q -> {
            String id = q.required("operate_id");
            for (JsonObject rule : st.where("rules", x -> q.userId().equals(str(x, "_user"))))
                for (JsonObject o : ruleOps(st, q, rule)) if (id.equals(str(o, "operate_id"))) return o;
            throw fail("记录不存在: " + id);
        });
        // Full card number after the SMS code sent to the card owner's phone (type 10).
        r.on("POST", B + "bill-token", q -> {
            JsonObject card = mine(st, "cards", "id", q.required("billId"), q);
            if (!st.checkSms(str(card, "billOwnerMobileNo"), q.required("code"), true)) throw fail("验证码错误");
            return obj("billTokenId", str(card, "fullCardNum"));
        });
        r.on("POST", "/org-arch-center/api/v1/id-check/id-card-two-element", q -> {
            // No identity registry here: a name and an 18-digit number whose check digit (ISO 7064 MOD 11-2) is right pass.
            String id = q.required("id_card_no").toUpperCase();
            q.required("real_name");
            boolean ok = id.matches("\\d{17}[0-9X]");
            if (ok) {
                int sum = 0;
                for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * ((1 << (17 - i)) % 11);
                ok = "10X98765432".charAt(sum % 11) == id.charAt(17);
            }
            return obj("passed", ok, "from_cache", false, "reason", ok ? "" : "姓名与身份证号不一致");
        });
        // Identity supplement: the name and ID number are stored and the card goes to issuing (issueStatus 1).
        r.on("POST", B + "supplement", q -> {
            JsonObject card = mine(st, "cards", "id", q.required("billId"), q);
            card.addProperty("billOwnerNm", q.required("billOwnerNm"));
            card.addProperty("_cert_id", q.required("billOwnerCertifId"));
            card.addProperty("realNameAuth", 1);
            card.addProperty("issueStatus", 1);
            return null;
        });
        // Purchase tasks of the caller, by status list; is_read 1 = only tasks not yet opened. An open task (0, 1, 4, 5)
        // offers relating orders until its orders reach total_count, then submitting (resubmitting when returned, 4).
        r.on("POST", P + "app/purchaseTask/list", q -> {
            List<String> statuses = q.list("task_status");
            boolean unread = "1".equals(q.param("is_read", "0"));
            List<JsonObject> l = st.where("purchase_tasks", t -> q.userId().equals(str(t, "_user"))
                    && (statuses.isEmpty() || statuses.contains(String.valueOf(t.get("task_status").getAsInt())))
                    && (!unread || t.get("is_read").getAsInt() == 0));
            for (JsonObject t : l) {
                int s = t.get("task_status").getAsInt();
                JsonArray can = new JsonArray();
                if (s != 2 && s != 3) can.add(t.get("rel_order").getAsInt() < t.get("total_count").getAsInt() ? "RELATE_ORDER" : s == 4 ? "RESUBMIT_TASK" : "SUBMIT_TASK");
                t.add("permission_actions", can);
            }
            return Http.page(l, q);
        });
        r.on("POST", P + "app/purchaseTask/statusMetrics", q -> {
            // NEW = not yet opened, PENDING = unfinished (0, 1, 4, 5), APPROVING = in review (2).
            int fresh = 0, pending = 0, approving = 0;
            for (JsonObject t : st.where("purchase_tasks", t -> q.userId().equals(str(t, "_user")))) {
                int s = t.get("task_status").getAsInt();
                if (t.get("is_read").getAsInt() == 0) fresh++;
                if (s == 0 || s == 1 || s == 4 || s == 5) pending++;
                if (s == 2) approving++;
            }
            return obj("status_metrics", State.array(List.of(obj("metric_type", "NEW", "count", fresh),
                    obj("metric_type", "PENDING", "count", pending), obj("metric_type", "APPROVING", "count", approving))));
        });
        // Submitting a task without any purchase order warns first; ignore_check 1 submits anyway (status 2, in review).
        r.on("POST", P + "web/purchaseTask/submitTask", q -> {
            JsonObject t = mine(st, "purchase_tasks", "id", q.required("purchase_task_id"), q);
            if (t.get("rel_order").getAsInt() == 0 && !"1".equals(q.param("ignore_check", "0")))
                return obj("check_warning", "该任务尚未关联采购单，确认提交？");
            t.addProperty("task_status", 2);
            t.addProperty("task_progress", 100);
            return obj("check_warning", "");
        });
        r.on("POST", P + "app/purchaseTask/queryTaskPurchaseOrder", q -> {
            JsonObject t = mine(st, "purchase_tasks", "id", q.required("purchase_task_id"), q);
            List<JsonObject> l = new ArrayList<>();
            for (JsonElement id : t.getAsJsonArray("_orders")) l.add(obj("purchase_order_id", id.getAsString()));
            return Http.items(l);
        });
        r.on("POST", P + "app/purchaseTask/relateOrder", q -> {
            JsonObject t = mine(st, "purchase_tasks", "id", q.required("purchase_task_id"), q);
            JsonArray ids = new JsonArray();
            for (String id : q.list("purchase_order_id")) {
                JsonObject o = mine(st, "purchase_orders", "purchase_order_id", id, q);
                ids.add(id);
                JsonArray nums = new JsonArray();
                nums.add(str(t, "task_number"));
                o.add("task_numbers", nums);
            }
            t.add("_orders", ids);
            t.addProperty("rel_order", ids.size());
            return null;
        });
        // Invoices attached to a purchase order (the invoice picker's PURCHASE_RELATE_INVOICE); each must be the caller's.
        r.on("POST", P + "app/purchaseTask/saveOrderInvoice", q -> {
            JsonObject o = mine(st, "purchase_orders", "purchase_order_id", q.required("purchase_order_id"), q);
            List<String> ids = q.list("invoice_id");
            if (ids.isEmpty()) throw fail("请选择发票");
            for (String id : ids) {
                InvoiceApi.invoice(st, q, id);
                if (!InvoiceApi.contains(o.getAsJsonArray("invoice_ids"), id)) o.getAsJsonArray("invoice_ids").add(id);
            }
            if (!InvoiceApi.contains(o.getAsJsonArray("permission_items"), "VIEW_INVOICE")) o.getAsJsonArray("permission_items").add("VIEW_INVOICE");
            return null;
        });
        // Purchase orders: status (0 = all), pay time in seconds, amounts in cents, YES/NO flags (empty or ALL = any;
        // voucher and product are properties of the order), invoice_id = the orders holding that invoice.
        r.on("POST", P + "app/purchase-order/list", q -> {
            int status = q.intParam("purchase_order_status", 0);
            double minT = Double.parseDouble(q.param("min_pay_time", "0")), maxT = Double.parseDouble(q.param("max_pay_time", "1e18"));
            double minA = Double.parseDouble(q.param("min_total_amount", "0")), maxA = Double.parseDouble(q.param("max_total_amount", "1e18"));
            java.util.function.BiPredicate<String, String> flag = (k, v) -> "ALL".equals(q.param(k, "ALL")) || q.param(k).equals(v);
            String invoiceId = q.param("invoice_id", "");
            List<JsonObject> l = st.where("purchase_orders", o -> q.userId().equals(str(o, "_user"))
                    && (status == 0 || status == o.get("purchase_order_status").getAsInt())
                    && o.get("pay_time").getAsLong() >= minT && o.get("pay_time").getAsLong() <= maxT
                    && Http.cents(str(o, "total_amount")) >= minA && Http.cents(str(o, "total_amount")) <= maxA
                    && flag.test("invoice_flag", o.getAsJsonArray("invoice_ids").size() > 0 ? "YES" : "NO")
                    && flag.test("task_flag", o.getAsJsonArray("task_numbers").size() > 0 ? "YES" : "NO")
                    && flag.test("voucher_flag", str(o, "voucher_flag")) && flag.test("product_flag", str(o, "product_flag"))
                    && (invoiceId.isEmpty() || InvoiceApi.contains(o.getAsJsonArray("invoice_ids"), invoiceId)));
            return Http.page(l, q);
        });
    }

    private static JsonObject coupon(JsonObject c, String userId) {
        JsonArray claimed = c.getAsJsonArray("_claimed");
        boolean mine = claimed.contains(new com.google.gson.JsonPrimitive(userId));
        int status = mine ? 3 : claimed.size() >= c.get("claim_user_limit").getAsInt() ? 4 : 2;
        return obj("rule_id", str(c, "rule_id"), "rule_name", str(c, "rule_name"), "claim_quota", str(c, "claim_quota"),
                "claim_user_count", claimed.size(), "claim_user_limit", str(c, "claim_user_limit"), "claim_time_desc", str(c, "claim_time_desc"),
                "claim_status", status, "claim_status_desc", status == 2 ? "立即领取" : status == 3 ? "已领取" : "已领完");
    }

    /**
     * A rule's balance history, newest first, in the app's operate types (QuotaDetailResp): 2 added (voucher cards,
     * transfers received), 3 deducted (transfers sent), 5 spent (payments, with the order paid) and 6 refunded (with
     * the refunded order); each with the balance right after it, worked back from the current balance.
     */
    private static List<JsonObject> ruleOps(State st, Http.Req q, JsonObject rule) {
        String id = str(rule, "rule_id");
        List<JsonObject> ops = new ArrayList<>();
        for (JsonObject p : st.where("pay_orders", p -> id.equals(str(p, "consume_rule_id")) && q.userId().equals(str(p, "_user")) && !ConsumeApi.isRefund(p))) {
            JsonObject o = op(str(p, "pay_order_id"), 5, "消费", -Http.cents(str(p, "total_amount")), seconds(str(p, "pay_time")));
            o.add("offsetting_order", paidOrder(p));
            ops.add(o);
            for (JsonObject rf : st.where("pay_orders", x -> ConsumeApi.isRefund(x) && str(p, "pay_order_id").equals(str(x, "pay_order_id")))) {
                JsonObject back = op(str(rf, "service_id"), 6, "退款", Http.cents(str(rf, "refund_amount")), seconds(str(rf, "refund_time")));
                back.add("return_order", paidOrder(rf));
                ops.add(back);
            }
        }
        for (JsonObject t : st.where("transfers", t -> id.equals(str(t, "rule_id")) || id.equals(str(t, "_to_rule")))) {
            boolean sent = id.equals(str(t, "rule_id"));
            JsonObject o = op(str(t, "transfer_id"), sent ? 3 : 2, sent ? "转赠给" + str(t.getAsJsonObject("receive_user"), "real_name") : "受赠自" + str(t.getAsJsonObject("send_user"), "real_name"),
                    (sent ? -1 : 1) * Http.cents(str(t, "transfer_amount")), seconds(str(t, "transfer_time")));
            o.addProperty("operateReason", str(t, "transfer_reason"));
            ops.add(o);
        }
        for (JsonObject x : st.where("exchange_records", x -> id.equals(str(x, "_rule"))))
            ops.add(op(str(x, "card_no"), 2, "兑换卡券", Http.cents(str(x, "operate_amount")), x.get("_at").getAsLong()));
        ops.sort((a1, b1) -> Long.compare(b1.get("operate_time").getAsLong(), a1.get("operate_time").getAsLong()));
        long balance = Http.cents(str(rule, "quota_amount"));
        for (JsonObject o : ops) {
            o.addProperty("available_amount", Http.yuan(balance));
            balance -= Http.cents(str(o, "operate_amount"));
        }
        return ops;
    }

    /** The order a payment or refund row stands for, as QuotaDetailOrder (no H5 link: the app opens its own order detail). */
    private static JsonArray paidOrder(JsonObject p) {
        JsonArray names = new JsonArray();
        names.add(str(p, "merchant_name"));
        JsonArray a = new JsonArray();
        a.add(obj("pay_order_id", str(p, "pay_order_id"), "order_id", str(p, "order_id"), "order_source", p.get("order_source"), "order_details_url", "", "product_name", names));
        return a;
    }

    private static JsonObject op(String id, int type, String desc, long cents, long time) {
        return obj("operate_id", id, "operate_type", type, "operate_type_desc", desc, "operate_amount", Http.yuan(cents), "operate_time", time);
    }

    /** Epoch seconds from seconds text or a "yyyy-MM-dd HH:mm:ss" time. */
    private static long seconds(String t) {
        if (t == null) return 0;
        if (t.matches("\\d+")) return Long.parseLong(t);
        try {
            return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(t).getTime() / 1000;
        } catch (java.text.ParseException e) {
            return 0;
        }
    }

    /** pay_time is in seconds on the consume-order side; the bill side's orderAt is in milliseconds. */
    private static String millis(String seconds) {
        return seconds != null && seconds.matches("\\d+") ? String.valueOf(Long.parseLong(seconds) * 1000) : seconds;
    }

    /** Adds an amount (cents) to one of the caller's rules. */
    private static JsonObject addQuota(State st, Http.Req q, String ruleId, long cents) {
        JsonObject rule = mine(st, "rules", "rule_id", ruleId, q);
        rule.addProperty("quota_amount", Http.yuan(Http.cents(str(rule, "quota_amount")) + cents));
        return rule;
    }

    // ---- helpers ----

    static JsonObject me(State st, Http.Req q) {
        JsonObject u = st.user(q.userId());
        if (u == null) throw new Http.ApiError(Http.LOGOUT, "用户不存在");
        return u;
    }

    /** A row of a per-user table that belongs to the caller. */
    static JsonObject mine(State st, String table, String key, String id, Http.Req q) {
        JsonObject o = st.need(table, key, id);
        if (!q.userId().equals(str(o, "_user"))) throw fail("无权操作");
        return o;
    }

    private static void clearDefault(State st, String userId) {
        for (JsonObject b : st.where("banks", b -> userId.equals(str(b, "_user")))) b.addProperty("is_default", false);
    }

    private static JsonObject byLoginName(State st, String name) {
        JsonObject u = st.find("users", "phone", name);
        return u != null ? u : st.find("users", "user_name", name);
    }

    static JsonObject staff(JsonObject u, String orgId) {
        for (JsonElement s : u.getAsJsonArray("staff")) if (s.getAsJsonObject().get("org_id").getAsString().equals(orgId)) return s.getAsJsonObject();
        return null;
    }

    static String top(State st, String orgId) {
        JsonObject o = st.find("orgs", "org_id", orgId);
        while (o != null && str(o, "pid") != null && !str(o, "pid").isEmpty()) o = st.find("orgs", "org_id", str(o, "pid"));
        return o == null ? null : str(o, "org_id");
    }

    private static JsonObject checkInfo(State st, JsonObject u, String invalidMsg) {
        if (u == null) return obj("valid", false, "invalid_msg", invalidMsg, "has_register", false);
        String ticket = st.newId() + "-ticket";
        st.table("login_tickets").add(obj("token", ticket, "user_id", str(u, "user_id")));
        return obj("valid", true, "invalid_msg", "", "token", ticket, "has_register", true, "phone", str(u, "phone"));
    }

    /** Issues a session; with switch_default_org the user's default (or only) live organisation is taken. */
    private static JsonObject loginResult(State st, JsonObject u, Http.Req q) {
        String org = null;
        if (!"false".equals(q.param("switch_default_org"))) {
            List<String> live = new ArrayList<>();
            for (JsonElement s : u.getAsJsonArray("staff")) {
                JsonObject o = st.find("orgs", "org_id", s.getAsJsonObject().get("org_id").getAsString());
                if (o != null && !o.get("expired").getAsBoolean()) live.add(str(o, "org_id"));
            }
            org = live.contains(str(u, "default_org")) ? str(u, "default_org") : live.size() == 1 ? live.get(0) : null;
        }
        String token = st.issueToken(str(u, "user_id"), org);
        JsonObject info = userInfo(st, u, org, token);
        JsonObject orgRow = st.find("orgs", "org_id", org);
        JsonObject sf = org == null ? null : staff(u, org);
        return obj("status", org == null ? 2 : 1, "token", token, "switched_org", org == null ? "0" : org,
                "switched_org_name", orgRow == null ? "" : str(orgRow, "org_name"), "ui_type", orgRow == null ? null : str(orgRow, "ui_type"),
                "curr_logged_org_operator_id", sf == null ? null : str(u, "operator_id"), "curr_logged_org_tenant_id", orgRow == null ? null : str(orgRow, "tenant_id"),
                "curr_logged_org_name", str(info, "curr_logged_org_name"), "curr_logged_org_top", str(info, "curr_logged_org_top"),
                "curr_logged_org_top_name", str(info, "curr_logged_org_top_name"), "user", info);
    }

    /** The app's UserInfo shape of a user, seen from one organisation. */
    static JsonObject userInfo(State st, JsonObject u, String orgId, String token) {
        JsonObject org = st.find("orgs", "org_id", orgId);
        JsonObject topOrg = st.find("orgs", "org_id", top(st, orgId));
        JsonObject o = new JsonObject();
        for (String k : new String[]{"operator_id", "user_id", "user_name", "phone", "identity_id", "gender", "birthday", "email", "signature", "avatar", "real_name", "bind_wechat"})
            o.add(k, u.get(k));
        o.addProperty("token", token);
        o.addProperty("tenant_id", org == null ? null : str(org, "tenant_id"));
        o.addProperty("curr_logged_org", orgId);
        o.addProperty("curr_logged_org_name", org == null ? null : str(org, "org_name"));
        o.addProperty("curr_logged_org_top", topOrg == null ? null : str(topOrg, "org_id"));
        o.addProperty("curr_logged_org_top_name", topOrg == null ? null : str(topOrg, "org_name"));
        o.addProperty("ui_type", org == null ? null : str(org, "ui_type"));
        o.addProperty("logged", str(u, "password") == null ? 0 : 1);
        JsonArray owners = new JsonArray();
        for (JsonElement se : u.getAsJsonArray("staff")) {
            JsonObject s = se.getAsJsonObject();
            JsonObject so = st.find("orgs", "org_id", str(s, "org_id"));
            JsonObject d = st.find("depts", "dept_id", str(s, "dept_id"));
            JsonArray infos = new JsonArray();
            JsonArray deptIds = new JsonArray();
            if (d != null) { infos.add(obj("dept_id", str(d, "dept_id"), "dept_name", str(d, "dept_name"))); deptIds.add(str(d, "dept_id")); }
            owners.add(obj("tenant_id", so == null ? null : str(so, "tenant_id"), "operator_id", str(u, "operator_id"), "org_id", str(s, "org_id"),
                    "org_name", so == null ? null : str(so, "org_name"), "staff_id", str(s, "staff_id"), "default_dept_id", str(s, "dept_id"),
                    "default_dept_name", d == null ? null : str(d, "dept_name"), "department", deptIds, "role", new JsonArray(), "status", 1,
                    "is_leader", s.get("is_leader"), "department_infos", infos, "dept_id", str(s, "dept_id"), "dept_name", d == null ? null : str(d, "dept_name")));
        }
        o.add("owners", owners);
        o.add("banks", State.array(st.where("banks", b -> str(u, "user_id").equals(str(b, "_user")))));
        return o;
    }

    /** The organisation tree (ViewOrgnizeInfo) limited to the branches holding organisations the user belongs to. */
    private static JsonArray orgTree(State st, JsonObject u, String pid) {
        JsonArray out = new JsonArray();
        for (JsonObject o : st.where("orgs", o -> pid.equals(str(o, "pid") == null ? "" : str(o, "pid")))) {
            JsonArray children = orgTree(st, u, str(o, "org_id"));
            boolean member = staff(u, str(o, "org_id")) != null;
            if (!member && children.size() == 0) continue;
            out.add(obj("org_id", str(o, "org_id"), "org_name", str(o, "org_name"), "tax_id", str(o, "tax_id"),
                    "expired", o.get("expired"), "tax_type", o.get("tax_type"), "children", children, "typeItem", member ? 1 : 0));
        }
        return out;
    }
}
