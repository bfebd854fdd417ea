// Backend stand-in: bill (document) lists, approval (pass, reject, transfer, add signer, CC, batch),
// opinions, organisation tree and staff, cost types, flow groups, invoice sharing inside the company.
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

final class FlowApi {
    private static final String F = "/finobill/api/app/";

    static void register(Router r) {
        State st = r.state;
        r.on("GET", F + "flow/pageList", q -> Http.page(bills(st, q, q.param("selectType", "INITIATED")), q));
        // Finance view of a consumer bill's detail: the bills of any staff member of the caller's organisation tied to that bill.
        r.on("GET", F + "flow/finance/pageList", q -> {
            String pay = q.required("consumePayOrderId");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject b : st.where("bills", b -> contains(b.getAsJsonArray("_payOrderIds"), pay))) {
                JsonObject owner = st.user(str(b, "_applicant"));
                if (owner != null && UserApi.staff(owner, q.orgId()) != null) l.add(view(b, q));
            }
            return Http.page(l, q);
        });
        // Goes through bills() with ADDITION_WAIT_INVOICE, so these are the caller's own bills
        // with additionStatus 1, still narrowed by the usual query filters.
        r.on("GET", "/finobill/api/web/addition/invoice/wait/list", q -> Http.page(bills(st, q, "ADDITION_WAIT_INVOICE"), q));
        // finished bills of the applicant (realUserId, else the caller), by type, template (deployIds) and keyword
        Router.Handler related = q -> {
            // An empty type, keyword or deployIds list means no filter on that field; realUserId
            // lets the caller list another applicant's finished bills.
            String type = q.param("type", ""), who = q.param("realUserId", q.userId()), kw = q.param("keyword", "");
            List<String> deploys = q.list("deployIds");
            return Http.page(st.where("bills", b -> who.equals(str(b, "_applicant")) && "END".equals(str(b, "status"))
                    && (type.isEmpty() || type.equals(str(b, "createType"))) && (deploys.isEmpty() || deploys.contains(str(b, "deployId")))
                    && (kw.isEmpty() || (str(b, "title") + str(b, "billNumber")).contains(kw))).stream().map(b -> view(b, q)).collect(java.util.stream.Collectors.toList()), q);
        };
        r.on("GET", F + "flow/relateBillPageList", related);
        r.on("GET", F + "bill/buss/relateBillPageList", related);
        // pendingNum always counts the PENDING list, while num counts the list named by selectType
        // (PENDING when absent); both counts go through the same query filters and are sent as
        // strings.
        r.on("GET", F + "flow/num", q -> {
            JsonObject o = new JsonObject();
            o.addProperty("pendingNum", String.valueOf(bills(st, q, "PENDING").size()));
            o.addProperty("num", String.valueOf(bills(st, q, q.param("selectType", "PENDING")).size()));
            return o;
        });
        // Marks the bill read by the caller; view() then reports unRead false for them, and
        // addOnce keeps _readBy free of repeats.
        r.on("POST", F + "bill/flow/read", q -> { addOnce(bill(st, q.required("id")).getAsJsonArray("_readBy"), q.userId()); return null; });
        r.on("POST", F + "bill/flow/read/all", q -> {
            // Only bills the caller can see, by the rule in visible(), are marked read.
            for (JsonObject b : st.table("bills")) if (visible(b, q.userId())) addOnce(b.getAsJsonArray("_readBy"), q.userId());
            return null;
        });
        r.on("POST", F + "flowApprove/approve", q -> {
            JsonObject b = bill(st, q.required("id"));
            List<String> users = new ArrayList<>();
            JsonElement lu = q.body.get("listUser");
            // Users come from the body's listUser array of objects, read by their id; the userIds
            // list is the fallback only when that gives none.
            if (lu != null && lu.isJsonArray()) for (JsonElement u : lu.getAsJsonArray()) users.add(str(u.getAsJsonObject(), "id"));
            if (users.isEmpty()) users.addAll(q.list("userIds"));
            approve(st, b, q.userId(), q.required("operateType"), q.param("opinion", ""), users, q.param("rejectNodeId"));
            return null;
        });
        r.on("POST", F + "flowApprove/batchApprove", q -> {
            int ok = 0, bad = 0;
            // Each id is approved with an empty user list, so only PASS and REJECT can succeed
            // here: TRANSFER, ADD and CC fail for want of users. An Http.ApiError for one id
            // counts it in failCount, and the loop goes on with the next id.
            for (String id : q.list("ids")) {
                try {
                    approve(st, bill(st, id), q.userId(), q.required("operateType"), q.param("opinion", ""), new ArrayList<>(), null);
                    ok++;
                } catch (Http.ApiError e) { bad++; }
            }
            return obj("successCount", ok, "failCount", bad);
        });
        r.on("GET", F + "flowApprove/rejectNodeList", q -> {
            List<JsonObject> nodes = new ArrayList<>();
            // The bill's stored _nodes are returned as they are, including each node's _approvers.
            for (JsonElement n : bill(st, q.required("id")).getAsJsonArray("_nodes")) nodes.add(n.getAsJsonObject());
            return Http.items(nodes);
        });
        r.on("GET", F + "opinion/get", q -> {
            JsonArray texts = new JsonArray();
            for (JsonObject o : opinions(st, q.userId(), q.param("operateType", ""))) texts.add(str(o, "text"));
            return obj("opinions", texts);
        });
        r.on("POST", F + "opinion/submit", q -> {
            String type = q.param("operateType", "");
            // Submitting replaces the list: the caller's saved opinions of this operateType are
            // removed first, so a missing or non-array opinions clears them.
            st.table("opinions").removeAll(opinions(st, q.userId(), type));
            JsonElement l = q.body.get("opinions");
            if (l != null && l.isJsonArray())
                for (JsonElement t : l.getAsJsonArray()) st.table("opinions").add(obj("_user", q.userId(), "operateType", type, "text", t.getAsString()));
            return null;
        });
        // bill types and bills open as H5 pages on the stand-in's host: a type's apply form (deployId), a bill (progressId)
        for (JsonObject g : st.table("flow_groups")) for (JsonElement t : g.getAsJsonArray("list")) t.getAsJsonObject().addProperty("url", st.baseUrl() + str(t.getAsJsonObject(), "url"));
        // These two loops run when register is called and put the base URL in front of the stored
        // relative url of each flow type and bill. Call register only once per State, or the
        // prefix is added again.
        for (JsonObject b : st.table("bills")) b.addProperty("url", st.baseUrl() + str(b, "url"));
        r.open("GET", "/pagesBill/billApply/index", q -> {
            // progressId names a bill and deployId an apply form; when several flow types share
            // the id, the last one found is used. A bill takes precedence for the title and text,
            // and a 404 is sent only when neither is found.
            JsonObject b = st.find("bills", "id", q.param("progressId")), t = null;
            for (JsonObject g : st.table("flow_groups")) for (JsonElement e : g.getAsJsonArray("list")) if (str(e.getAsJsonObject(), "id").equals(q.param("deployId"))) t = e.getAsJsonObject();
            if (b == null && t == null) return new Http.Reply(404, "text/plain", StubServer.utf8("not found"));
            String title = b != null ? str(b, "title") : "新建" + str(t, "name"), text = b != null ? str(b, "billNumber") + " " + str(b, "statusName") + " " + str(b, "content") : "";
            return new Http.Reply(200, "text/html; charset=utf-8", StubServer.utf8("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title + "</h3><p>" + text + "</p></body></html>"));
        });
        // One handler serves both group endpoints, returning every flow group with the urls made
        // absolute above.
        Router.Handler groups = q -> Http.items(st.table("flow_groups"));
        r.on("GET", F + "flow/flowGroup", groups);
        r.on("GET", F + "flow/flowGroup/apply", groups);
        r.on("GET", F + "flow/invoiceBillList", q -> {
            List<JsonObject> out = new ArrayList<>();
            // Only the caller's bills that have at least one invoice are listed.
            for (JsonObject b : st.where("bills", b -> q.userId().equals(str(b, "_applicant")) && b.getAsJsonArray("_invoiceIds").size() > 0)) {
                long sum = 0;
                for (JsonElement id : b.getAsJsonArray("_invoiceIds")) {
                    JsonObject inv = st.find("invoices", "id", id.getAsString());
                    // Amounts are summed as whole cents to avoid float error: amountTax values
                    // 12.50 and 3.00 add up to 1550 cents before yuan() formats them. An invoice
                    // id that is not found adds nothing, but it still counts toward invoiceCount.
                    if (inv != null) sum += cents(str(inv, "amountTax"));
                }
                out.add(obj("flowID", str(b, "id"), "flowName", str(b, "title"), "amount", yuan(sum), "invoiceCount", String.valueOf(b.getAsJsonArray("_invoiceIds").size()),
                        "flowStatus", str(b, "status"), "flowStatusName", str(b, "statusName"), "flowUrl", str(b, "url")));
            }
            return Http.page(out, q);
        });
        r.on("GET", F + "flow/invoiceRelateBillUrl", q -> {
            // The first bill in table order that holds the invoice gives the url; with no such
            // bill the url is null.
            for (JsonObject b : st.table("bills")) if (contains(b.getAsJsonArray("_invoiceIds"), q.required("invoiceId"))) return obj("url", str(b, "url"));
            return obj("url", null);
        });

        // the trips of an application bill (trip control before a purchase): only its applicant reads them
        r.on("GET", "/finobill/api/web/trip/item/tripBillDetail", q -> {
            JsonObject b = bill(st, q.required("id"));
            if (!q.userId().equals(str(b, "_applicant"))) throw fail("无权查看该单据");
            JsonArray trips = new JsonArray();
            // Each trip is a copy that carries the bill's id as flowId, so the stored _trips stay
            // unchanged; a bill without _trips gives an empty list.
            if (b.has("_trips")) for (JsonElement t : b.getAsJsonArray("_trips")) {
                JsonObject trip = t.getAsJsonObject().deepCopy();
                trip.addProperty("flowId", str(b, "id"));
                trips.add(trip);
            }
            return obj("flowId", str(b, "id"), "submitterId", str(b, "_applicant"), "peerIds", new JsonArray(), "tripDetailList", trips);
        });

        // organisation tree and staff
        r.on("GET", "/org-arch-center/api/v1/organizations/tree:get", q -> {
            // With no id, the tree starts at the caller's organisation.
            String id = q.param("id", q.orgId());
            JsonObject org = st.need("orgs", "org_id", id);
            return orgNode(st, org);
        });
        r.on("GET", "/org-arch-center/api/v1/users", q -> {
            List<String> orgs = q.list("org_ids"), depts = q.list("dept_ids");
            // With neither org_ids nor dept_ids given, the caller's organisation is used.
            if (orgs.isEmpty() && depts.isEmpty()) orgs.add(q.orgId());
            boolean deep = !"false".equals(q.param("is_deep"));
            // Unless is_deep is exactly "false", each named department brings in all its
            // sub-departments. The loop walks a copy, so adding to depts while walking is safe.
            if (deep) for (String d : new ArrayList<>(depts)) depts.addAll(subDepts(st, d));
            String kw = q.param("keyword", "");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject u : st.table("users"))
                for (JsonElement se : u.getAsJsonArray("staff")) {
                    JsonObject s = se.getAsJsonObject();
                    boolean in = orgs.contains(str(s, "org_id")) || depts.contains(str(s, "dept_id"));
                    // A user is matched per staff entry, so one with two matching entries shows up
                    // twice, once for each entry's organisation and department.
                    if (in && (kw.isEmpty() || (str(u, "real_name") + str(u, "phone")).contains(kw))) out.add(userBean(st, u, s));
                }
            return Http.page(out, q);
        });
        r.on("GET", "/consume-order/api/v1/quota/transfer/user/list", q -> {
            String kw = q.param("keyword", "");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject u : st.table("users")) {
                JsonObject s = UserApi.staff(u, q.orgId());
                // Colleagues are everyone with a staff entry in the caller's organisation, except
                // the caller; the keyword searches name and phone together.
                if (s != null && !q.userId().equals(str(u, "user_id")) && (kw.isEmpty() || (str(u, "real_name") + str(u, "phone")).contains(kw)))
                    out.add(userBean(st, u, s));
            }
            return Http.page(out, q);
        });
        // The tree starts at the fee types whose parent_id is empty; an empty enable keeps every
        // type.
        r.on("GET", "/consume-quota-center/api/v1/feeTypes", q -> Http.items(feeTree(st, "", q.param("enable", ""))));
        r.on("GET", "/consume-quota-center/api/v1/feeCode:searchLeaf", q -> {
            String kw = q.param("keyword", "");
            List<JsonObject> out = new ArrayList<>();
            // A leaf is a fee type that no other row names as parent. When enable is absent it
            // defaults to the row's own value, so every leaf passes; an empty keyword matches
            // every name.
            for (JsonObject f : st.where("fee_types", f -> st.where("fee_types", c -> str(f, "id").equals(str(c, "parent_id"))).isEmpty()
                    && str(f, "name").contains(kw) && q.param("enable", str(f, "enable")).equals(str(f, "enable")))) {
                // each leaf carries its path from the top level down (feeTypes), which the picker sends on
                List<JsonObject> path = new ArrayList<>();
                // Walks up parent_id until find gives no row, inserting at the front each time:
                // leaf C under B under A yields [A, B, C].
                for (JsonObject p = f; p != null; p = st.find("fee_types", "id", str(p, "parent_id"))) path.add(0, p);
                JsonObject hit = f.deepCopy();
                hit.add("feeTypes", State.array(path));
                out.add(hit);
            }
            return Http.items(out);
        });
        r.on("POST", "/invoice/api/app/invoice/share/inner", q -> {
            JsonObject to = st.user(q.required("userId"));
            // The receiver must be an existing user other than the caller.
            if (to == null || q.userId().equals(str(to, "user_id"))) throw fail("请选择同事");
            // the copy waits in the colleague's wallet (WAIT_RECEIVE, _shareFrom = the original) until received or returned;
            // the original stays SHARING until then (share/receive, share/reject, share/cancel in InvoiceApi)
            for (String id : q.list("invoiceIds")) {
                JsonObject own = InvoiceApi.invoice(st, q, id);
                own.addProperty("shareStatus", "SHARING");
                own.addProperty("shareBanner", "发票已分享给" + str(to, "real_name") + "，对方领取前可取消分享");
                // The copy is taken after the original is marked SHARING; the fields below then
                // overwrite it as a free, unlocked invoice owned by the colleague. It gets a new
                // id, used as both id and invoiceId, and empty tags.
                JsonObject copy = own.deepCopy();
                String nid = st.newId();
                copy.addProperty("id", nid);
                copy.addProperty("invoiceId", nid);
                copy.addProperty("_user", str(to, "user_id"));
                copy.addProperty("status", "1");
                copy.addProperty("statusText", "未报销");
                copy.addProperty("invoiceLock", false);
                copy.addProperty("source", "3");
                copy.addProperty("sourceText", "同事分享");
                copy.addProperty("shareStatus", "WAIT_RECEIVE");
                copy.addProperty("shareBanner", str(st.user(q.userId()), "real_name") + "分享给你的发票，领取后可用于报销");
                copy.addProperty("_shareFrom", id);
                copy.add("tagList", new JsonArray());
                st.table("invoices").add(copy);
                InvoiceApi.log(st, id, "分享给" + str(to, "real_name"), q);
            }
            return null;
        });
        r.on("POST", "/third-consume-order/api/v1/web/feeControl/multiCheck", q -> {
            List<JsonObject> tips = new ArrayList<>();
            JsonArray ids = new JsonArray();
            // The caller's pay orders with relate_invoice_flag 0 are collected with their ids made
            // unique, so the count in the warning is of distinct orders; with none, the list is
            // empty.
            for (JsonObject p : st.where("pay_orders", p -> q.userId().equals(str(p, "_user")) && p.get("relate_invoice_flag").getAsInt() == 0))
                if (!contains(ids, str(p, "pay_order_id"))) ids.add(str(p, "pay_order_id"));
            if (ids.size() > 0)
                tips.add(obj("level", "WARN", "content", "您有" + ids.size() + "笔消费尚未关联发票，请及时报销", "flow_deploy_name", new JsonArray(), "pay_order_id", ids));
            return Http.items(tips);
        });
    }

    // ---- bills ----

    private static JsonObject bill(State st, String id) { return st.need("bills", "id", id); }

    /**
     * A bill is visible to its applicant, its current approvers, anyone who has handled it and
     * anyone copied on it.
     */
    private static boolean visible(JsonObject b, String me) {
        return me.equals(str(b, "_applicant")) || contains(b.getAsJsonArray("_approvers"), me)
                || contains(b.getAsJsonArray("_handled"), me) || contains(b.getAsJsonArray("_cc"), me);
    }

    /** The bills of one list of the caller (PENDING, INITIATED, APPROVED, CC, ADDITION_WAIT_INVOICE), filtered by the query. */
    private static List<JsonObject> bills(State st, Http.Req q, String selectType) {
        // Each filter is skipped when its parameter is empty.
        String me = q.userId(), kw = q.param("keyword", ""), status = q.param("status", ""), cat = q.param("categoryType", "");
        String invoiceId = q.param("invoiceId", ""), payOrder = q.param("consumePayOrderId", "");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : st.table("bills")) {
            boolean in;
            switch (selectType) {
                case "PENDING": in = "ING".equals(str(b, "status")) && contains(b.getAsJsonArray("_approvers"), me); break;
                case "APPROVED": in = contains(b.getAsJsonArray("_handled"), me); break;
                case "CC": in = contains(b.getAsJsonArray("_cc"), me); break;
                case "ADDITION_WAIT_INVOICE": in = me.equals(str(b, "_applicant")) && b.get("additionStatus").getAsInt() == 1; break;
                // INITIATED and any selectType not named above fall here: the caller's own bills.
                default: in = me.equals(str(b, "_applicant"));
            }
            if (!in || !kw.isEmpty() && !(str(b, "title") + str(b, "billNumber")).contains(kw)) continue;
            // The status parameter matches by substring, so a value such as ING,END keeps bills in
            // either status.
            if (!status.isEmpty() && !status.contains(str(b, "status")) || !cat.isEmpty() && !cat.equals(str(b, "categoryType"))) continue;
            if (!invoiceId.isEmpty() && !contains(b.getAsJsonArray("_invoiceIds"), invoiceId)) continue;
            if (!payOrder.isEmpty() && !contains(b.getAsJsonArray("_payOrderIds"), payOrder)) continue;
            out.add(view(b, q));
        }
        return out;
    }

    /** A bill as the app's BillBean, with unRead for the caller. */
    private static JsonObject view(JsonObject b, Http.Req q) {
        // The view is a deep copy, so adding unRead and an empty avatar does not change the stored
        // row; it still carries the underscore fields.
        JsonObject v = b.deepCopy();
        v.addProperty("unRead", !contains(b.getAsJsonArray("_readBy"), q.userId()));
        v.addProperty("avatar", "");
        return v;
    }

    /**
     * Applies one approval step to a bill in place, then records it in _history. PASS, REJECT,
     * TRANSFER and the ADD types need the bill to be ING with the caller among _approvers; CC only
     * needs the bill to be visible to the caller. Each failing check throws before the bill
     * changes, so a failed step leaves no history.
     */
    static void approve(State st, JsonObject b, String me, String type, String opinion, List<String> users, String rejectNode) {
        JsonArray approvers = b.getAsJsonArray("_approvers");
        boolean mine = "ING".equals(str(b, "status")) && contains(approvers, me);
        if (!"CC".equals(type) && !mine) throw fail("当前单据无需您审批");
        switch (type) {
            case "PASS":
                remove(approvers, me);
                addOnce(b.getAsJsonArray("_handled"), me);
                // Approvers pass in any order and the bill ends only when the last one has passed:
                // with [a, b], a's pass leaves [b], and b's pass ends it as END with its invoices
                // reimbursed.
                if (approvers.size() == 0) finish(st, b, "END", "已完成", "3");
                break;
            case "REJECT":
                addOnce(b.getAsJsonArray("_handled"), me);
                while (approvers.size() > 0) approvers.remove(0);
                JsonObject node = null;
                for (JsonElement n : b.getAsJsonArray("_nodes"))
                    if (rejectNode != null && rejectNode.equals(str(n.getAsJsonObject(), "id"))) node = n.getAsJsonObject();
                if (node != null && node.has("_approvers") && node.getAsJsonArray("_approvers").size() > 0) {
                    // back to an approval node: its approvers decide again
                    for (JsonElement u : node.getAsJsonArray("_approvers")) addOnce(approvers, u.getAsString());
                    b.addProperty("statusName", "已退回至" + str(node, "name"));
                    break;
                }
                finish(st, b, "REJECT", "已退回", "1");
                break;
            case "TRANSFER":
                // Only the first chosen user takes the caller's place as approver, and that user
                // must exist.
                if (users.isEmpty() || st.user(users.get(0)) == null) throw fail("请选择转交人");
                remove(approvers, me);
                addOnce(approvers, users.get(0));
                addOnce(b.getAsJsonArray("_handled"), me);
                break;
            case "ADD": case "ADD_BEFORE": case "ADD_AFTER":
                if (users.isEmpty()) throw fail("请选择加签人");
                for (String u : users) addOnce(approvers, u);
                // The chosen users join the approvers. For ADD and ADD_BEFORE the caller then
                // moves to the end of the array, while ADD_AFTER leaves the caller where they
                // were; the caller stays an approver in all three.
                if ("ADD_BEFORE".equals(type) || "ADD".equals(type)) { remove(approvers, me); approvers.add(me); }
                break;
            case "CC":
                if (!visible(b, me)) throw fail("无权操作");
                if (users.isEmpty()) throw fail("请选择抄送人");
                for (String u : users) addOnce(b.getAsJsonArray("_cc"), u);
                break;
            default:
                throw fail("不支持的操作: " + type);
        }
        if (!b.has("_history")) b.add("_history", new JsonArray());
        b.getAsJsonArray("_history").add(obj("user", me, "operateType", type, "opinion", opinion, "time", State.now()));
    }

    /** Ends a bill; its invoices become reimbursed ("3") or free again ("1"). */
    private static void finish(State st, JsonObject b, String status, String name, String invoiceStatus) {
        // Missing invoices are skipped. Reimbursed ones ("3") are locked with finishAmount set to
        // their amountTax; freed ones ("1") are unlocked with 0.00, and finishingAmount is reset
        // either way.
        b.addProperty("status", status);
        b.addProperty("statusName", name);
        for (JsonElement id : b.getAsJsonArray("_invoiceIds")) {
            JsonObject inv = st.find("invoices", "id", id.getAsString());
            if (inv == null) continue;
            inv.addProperty("status", invoiceStatus);
            inv.addProperty("statusText", "3".equals(invoiceStatus) ? "已报销" : "未报销");
            inv.addProperty("invoiceLock", "3".equals(invoiceStatus));
            inv.addProperty("finishAmount", "3".equals(invoiceStatus) ? str(inv, "amountTax") : "0.00");
            inv.addProperty("finishingAmount", "0.00");
        }
    }

    /**
     * Keeps the id arrays free of duplicates.
     */
    private static void addOnce(JsonArray a, String v) { if (!contains(a, v)) a.add(v); }

    private static void remove(JsonArray a, String v) {
        // Walks backwards so that removing an element does not skip the next one; every copy of v
        // is removed.
        for (int i = a.size() - 1; i >= 0; i--) if (v.equals(a.get(i).getAsString())) a.remove(i);
    }

    private static List<JsonObject> opinions(State st, String me, String type) {
        return st.where("opinions", o -> me.equals(str(o, "_user")) && type.equals(str(o, "operateType")));
    }

    // ---- organisation ----

    private static JsonObject orgNode(State st, JsonObject org) {
        // An organisation's children are its top-level departments (empty pid) followed by its
        // child organisations, each built recursively. number counts the staff entries that carry
        // this org_id.
        JsonArray children = new JsonArray();
        for (JsonObject d : st.where("depts", d -> str(org, "org_id").equals(str(d, "org_id")) && "".equals(str(d, "pid")))) children.add(deptNode(st, d));
        for (JsonObject o : st.where("orgs", o -> str(org, "org_id").equals(str(o, "pid")))) children.add(orgNode(st, o));
        return obj("id", str(org, "org_id"), "pid", str(org, "pid"), "name", str(org, "org_name"), "org_name", str(org, "org_name"),
                "org_id", str(org, "org_id"), "type", "NODE_TYPE_ORG", "children", children, "number", members(st, str(org, "org_id"), null));
    }

    private static JsonObject deptNode(State st, JsonObject d) {
        JsonArray children = new JsonArray();
        for (JsonObject c : st.where("depts", c -> str(d, "dept_id").equals(str(c, "pid")))) children.add(deptNode(st, c));
        JsonObject org = st.find("orgs", "org_id", str(d, "org_id"));
        // A top-level department reports its organisation's id as pid, so it hangs under that
        // organisation node.
        return obj("id", str(d, "dept_id"), "pid", str(d, "pid").isEmpty() ? str(d, "org_id") : str(d, "pid"), "name", str(d, "dept_name"),
                "org_name", str(org, "org_name"), "org_id", str(d, "org_id"), "dept_id", str(d, "dept_id"), "dept_name", str(d, "dept_name"),
                "type", "NODE_TYPE_DEPT", "children", children, "number", members(st, null, str(d, "dept_id")));
    }

    /**
     * Counts staff entries, not distinct users. With orgId set it matches org_id; otherwise it
     * matches the department and all its sub-departments.
     */
    private static int members(State st, String orgId, String deptId) {
        int n = 0;
        List<String> depts = new ArrayList<>();
        if (deptId != null) { depts.add(deptId); depts.addAll(subDepts(st, deptId)); }
        for (JsonObject u : st.table("users"))
            for (JsonElement s : u.getAsJsonArray("staff"))
                if (orgId != null ? orgId.equals(str(s.getAsJsonObject(), "org_id")) : depts.contains(str(s.getAsJsonObject(), "dept_id"))) n++;
        return n;
    }

    /**
     * Depth-first list of every department below deptId. Department pid links must form a tree,
     * because the recursion keeps no record of what it has already visited.
     */
    private static List<String> subDepts(State st, String deptId) {
        List<String> out = new ArrayList<>();
        for (JsonObject c : st.where("depts", c -> deptId.equals(str(c, "pid")))) { out.add(str(c, "dept_id")); out.addAll(subDepts(st, str(c, "dept_id"))); }
        return out;
    }

    private static JsonObject userBean(State st, JsonObject u, JsonObject s) {
        JsonObject org = st.find("orgs", "org_id", str(s, "org_id"));
        JsonObject d = st.find("depts", "dept_id", str(s, "dept_id"));
        // logged is 1 when a password is stored and 0 otherwise; organisation and department names
        // are null when their rows are not found.
        return obj("id", str(u, "user_id"), "real_name", str(u, "real_name"), "name", str(u, "real_name"), "phone", str(u, "phone"),
                "email", str(u, "email"), "avatar", str(u, "avatar"), "signature", str(u, "signature"), "logged", str(u, "password") == null ? 0 : 1,
                "org_id", str(s, "org_id"), "org_name", org == null ? null : str(org, "org_name"), "dept_id", str(s, "dept_id"),
                "dept_name", d == null ? null : str(d, "dept_name"));
    }

    private static List<JsonObject> feeTree(State st, String parent, String enable) {
        List<JsonObject> out = new ArrayList<>();
        // Each node holds the stored fee-type row under fee, with its children. A filtered-out
        // parent also hides all of its children, whatever their enable value.
        for (JsonObject f : st.where("fee_types", f -> parent.equals(str(f, "parent_id")) && (enable.isEmpty() || enable.equals(str(f, "enable")))))
            out.add(obj("fee", f, "children", State.array(feeTree(st, str(f, "id"), enable))));
        return out;
    }
}
