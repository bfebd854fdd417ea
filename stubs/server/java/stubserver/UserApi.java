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
            return obj("curr_logged_org", q.orgId(), "last_logged_org", str(u, "default_org"),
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
        // head banks have id == bank; branches carry their head bank's code in "bank"
        r.on("GET", "/invoice/api/app/taxRisk/bankPageList", q -> Http.page(st.where("bank_names",
                b -> str(b, "id").equals(str(b, "bank")) && str(b, "name").contains(q.param("keyword", q.param("name", "")))), q));
        r.on("GET", "/invoice/api/app/taxRisk/queryBankCode", q -> Http.page(st.where("bank_names",
                b -> !str(b, "id").equals(str(b, "bank")) && str(b, "bank").equals(q.param("bank", str(b, "bank")))
                        && str(b, "name").contains(q.param("keyword", q.param("name", "")))), q));
        r.on("GET", "/invoice/api/app/taxRisk/queryBankName", q -> {
            String card = q.required("cardId");
            return Http.items(st.where("bank_names", b -> !str(b, "card_prefix").isEmpty() && card.startsWith(str(b, "card_prefix"))));
        });
        r.on("GET", "/org-arch-center/api/v1/title:byUser", q -> Http.items(st.where("titles", t -> q.param("org_id", q.orgId()).equals(str(t, "org_id")))));
        r.on("GET", "/org-arch-center/api/v1/title:byOrgId", q -> Http.items(st.where("titles", t -> q.param("org_id", q.orgId()).equals(str(t, "org_id")))));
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
