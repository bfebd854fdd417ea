package com.rensarix.fino.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.rensarix.fino.base.model.IndexRefEvent;
import com.rensarix.fino.testsupport.AppTestSupport;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

import com.rensarix.fino.user.activity.CardIssuingActivity;
import com.rensarix.fino.user.activity.QuotaCardInfoActivity;
import com.rensarix.fino.user.activity.SupplementCardInfoActivity;

/** U16 UnionPay quota cards, U17 card issuing (identity supplement). */
public class CardsTest extends ScreenTestBase {
    @Test
    public void cardDetailShowsTheCardAndItsRules() throws Exception {
        Activity a = open(QuotaCardInfoActivity.class, () -> QuotaCardInfoActivity.Companion.start(from, "c1"));
        waitForText(a, "示例福利卡");
        a.findViewById(R.id.tv_rule_tab).performClick();
        waitForText(a, "单笔限额");

        // A refresh redraws the rule rows instead of adding them again.
        server.state().find("cards", "id", "c1").addProperty("billName", "示例福利卡二");
        EventBus.getDefault().post(new IndexRefEvent());
        waitForText(a, "示例福利卡二");
        assertEquals(1, count(root(a), "单笔限额"));
    }

    private static int count(View v, String text) {
        int n = v instanceof TextView && String.valueOf(((TextView) v).getText()).contains(text) ? 1 : 0;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) n += count(((ViewGroup) v).getChildAt(i), text);
        return n;
    }

    @Test
    public void identitySupplementSendsTheCardBackToIssuing() throws Exception {
        SupplementCardInfoActivity a = open(SupplementCardInfoActivity.class, () -> SupplementCardInfoActivity.Companion.start(from, "c1"));
        waitForText(a, "示例福利卡");
        ((EditText) a.findViewById(R.id.edt_name)).setText("张三");
        ((EditText) a.findViewById(R.id.edt_cert_id)).setText("11010519491231002X");
        a.findViewById(R.id.btn_submit).performClick();
        AppTestSupport.waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);

        assertEquals(CardIssuingActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, server.state().find("cards", "id", "c1").get("issueStatus").getAsInt());
    }
}
