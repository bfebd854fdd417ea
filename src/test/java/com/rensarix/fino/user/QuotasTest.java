package com.rensarix.fino.user;

import android.app.Activity;

import org.junit.Test;
import com.google.gson.JsonObject;
import com.rensarix.fino.user.activity.FeeRuleActivity;
import com.rensarix.fino.user.activity.QuotaCouponActivity;
import com.rensarix.fino.user.activity.QuotaDetailListActivity;
import com.rensarix.fino.user.activity.QuotaInfoActivity;
import com.rensarix.fino.user.activity.QuotaTransferListActivity;
import com.rensarix.fino.user.activity.UserQuotaActivity;

/** U11 my quotas, U12 quota detail, U13 usage rules, U14 coupons, U15 transfer records. */
public class QuotasTest extends ScreenTestBase {
    @Test
    public void myQuotasShowTheActiveQuotas() throws Exception {
        Activity a = open(UserQuotaActivity.class, () -> UserQuotaActivity.Companion.start(from));
        waitForText(a, "可用额度");
        waitForText(a, "餐补额度");
    }

    @Test
    public void quotaDetailShowsBalanceAndScenes() throws Exception {
        Activity a = open(QuotaInfoActivity.class, () -> QuotaInfoActivity.Companion.launch(from, "r1"));
        waitForText(a, "餐补额度");
        waitForText(a, "300");
    }

    @Test
    public void balanceHistoryListsThePayments() throws Exception {
        Activity a = open(QuotaDetailListActivity.class, () -> QuotaDetailListActivity.Companion.start(from, "r2", null));
        waitForText(a, "消费");
        waitForText(a, "-58.00");
    }

    @Test
    public void usageRulesShowTheRulePanels() throws Exception {
        Activity a = open(FeeRuleActivity.class, () -> FeeRuleActivity.Companion.start(from, "r1"));
        waitForText(a, "每月发放");
        waitForText(a, "使用规则");
    }

    @Test
    public void couponPageListsWhatCanBeClaimed() throws Exception {
        Activity a = open(QuotaCouponActivity.class, () -> QuotaCouponActivity.Companion.launch(from, "r1"));
        waitForText(a, "午餐加餐券");
        waitForText(a, "立即领取");
    }

    @Test
    public void transferRecordsListWhatWasSent() throws Exception {
        server.state().table("transfers").add(record());
        Activity a = open(QuotaTransferListActivity.class, () -> QuotaTransferListActivity.Companion.start(from));
        waitForText(a, "李四");
    }

    private static JsonObject record() {
        JsonObject send = new JsonObject(), receive = new JsonObject(), r = new JsonObject();
        send.addProperty("id", "u1");
        send.addProperty("real_name", "张三");
        receive.addProperty("id", "u2");
        receive.addProperty("real_name", "李四");
        r.addProperty("rule_id", "r1");
        r.addProperty("rule_name", "餐补额度");
        r.addProperty("transfer_amount", "10.00");
        r.add("send_user", send);
        r.add("receive_user", receive);
        return r;
    }
}
