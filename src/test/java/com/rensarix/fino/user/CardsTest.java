/*
 * Checks the quota card screens and card issuing against the stub's cards table, entry c1. Several
 * flows pass through an SMS check. The screen opens a verify dialog, the stub records the code for
 * 13800000001, enterSmsCode types it and confirms, and the test finds the follow-up dialog with
 * dialogWith. Layout checks use y to compare the screen positions of two texts, and count proves a
 * refresh does not duplicate rows. Tests that start a screen from another screen first set from,
 * since open starts the new screen from that activity.
 */
package com.rensarix.fino.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rensarix.fino.base.model.IndexRefEvent;
import com.rensarix.fino.testsupport.AppTestSupport;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.shadows.ShadowDialog;
import org.junit.Test;

import com.rensarix.fino.user.activity.CardIssuingActivity;
import com.rensarix.fino.user.activity.MerchantCardDetailActivity;
import com.rensarix.fino.user.activity.QuotaDetailActivity;
import com.rensarix.fino.user.activity.QuotaDetailListActivity;
import com.rensarix.fino.user.activity.QuotaCardInfoActivity;
import com.rensarix.fino.user.activity.SupplementCardInfoActivity;
import com.rensarix.fino.user.activity.UserQuotaActivity;

/** U16 UnionPay quota cards, U17 card issuing (identity supplement). */
public class CardsTest extends ScreenTestBase {
    @Test
    public void cardDetailShowsTheCardAndItsRules() throws Exception {
        // Card c1 is opened by id, and its name appears once the detail loads.
        Activity a = open(QuotaCardInfoActivity.class, () -> QuotaCardInfoActivity.Companion.start(from, "c1"));
        waitForText(a, "示例福利卡");
        a.findViewById(R.id.tv_rule_tab).performClick();
        waitForText(a, "单笔限额");
        // y grows downward, so a smaller value for the validity row means it sits above the uses
        // row.
        assertTrue("rule rows stand one under another", y(root(a), "有效期：") < y(root(a), "可用次数："));

        // A refresh redraws the rule rows instead of adding them again.
        server.state().find("cards", "id", "c1").addProperty("billName", "示例福利卡二");
        // The card was renamed in the stub first, so waiting for the new name shows when the
        // reload triggered by IndexRefEvent has landed.
        EventBus.getDefault().post(new IndexRefEvent());
        waitForText(a, "示例福利卡二");
        // After the reload there must be exactly one single-transaction limit row; 2 would mean
        // new rows were appended to the old ones.
        assertEquals(1, count(root(a), "单笔限额"));
    }

    @Test
    public void bindingACardAfterTheSmsCodeShowsItBound() throws Exception {
        Activity a = open(UserQuotaActivity.class, () -> UserQuotaActivity.Companion.start(from));
        // Card c1 starts unbound in the stub.
        waitForText(a, "未绑定");
        a.findViewById(R.id.ly_bind).performClick();
        enterSmsCode();
        AppTestSupport.waitFor(() -> dialogWith(R.id.ly_guide) != null); // the full number, with the bind guide
        dialogWith(R.id.ly_guide).findViewById(R.id.btn_left).performClick(); // bind
        // The stub marks a bound card with isBind 2; waiting on the stub row confirms the bind
        // request arrived.
        AppTestSupport.waitFor(() -> server.state().find("cards", "id", "c1").get("isBind").getAsInt() == 2);
        waitForText(a, "已绑定"); // the list reloads on the bind event
    }

    @Test
    public void fullCardNumberShowsAfterTheSmsCode() throws Exception {
        Activity a = open(QuotaCardInfoActivity.class, () -> QuotaCardInfoActivity.Companion.start(from, "c1"));
        waitForText(a, "示例福利卡");
        a.findViewById(R.id.tv_card_num).performClick();
        enterSmsCode();
        AppTestSupport.waitFor(() -> dialogWith(R.id.tv_card_num) != null);
        // The dialog, not the card screen, must show the full card number kept in the stub for c1.
        assertEquals("6200000000000001", ((TextView) dialogWith(R.id.tv_card_num).findViewById(R.id.tv_card_num)).getText().toString());
    }

    @Test
    public void noTokenAfterTheSmsCodeShowsNoCardNumber() throws Exception {
        // Removes the full card number from the stub row before the card screen opens.
        server.state().find("cards", "id", "c1").remove("fullCardNum");
        Activity a = open(QuotaCardInfoActivity.class, () -> QuotaCardInfoActivity.Companion.start(from, "c1"));
        waitForText(a, "示例福利卡");
        a.findViewById(R.id.tv_card_num).performClick();
        Dialog verify = enterSmsCode();
        // Waits for the verify dialog to close, so the check for a card number dialog runs after
        // the answer.
        AppTestSupport.waitFor(() -> !verify.isShowing());
        assertNull("no card number dialog opens without a token", dialogWith(R.id.tv_card_num));
    }

    /** Waits for the SMS code sent to the card owner, enters it in the verify dialog and confirms; returns that dialog. */
    private Dialog enterSmsCode() throws Exception {
        // A code exists in the stub only after the screen's send request has reached it.
        AppTestSupport.waitFor(() -> server.state().lastSmsCode("13800000001") != null);
        // The verify dialog is the newest showing dialog that has a code field.
        Dialog verify = dialogWith(R.id.edit_vality_code);
        ((EditText) verify.findViewById(R.id.edit_vality_code)).setText(server.state().lastSmsCode("13800000001"));
        verify.findViewById(R.id.btn_right).performClick();
        return verify;
    }

    @Test
    public void cardMerchantOpensItsDetail() throws Exception {
        Activity card = open(QuotaCardInfoActivity.class, () -> QuotaCardInfoActivity.Companion.start(from, "c1"));
        waitForText(card, "示例商超");
        // Climbs from the merchant text to the first ancestor with a click listener, the grid item
        // that opens the merchant screen.
        View item = findText(root(card), "示例商超");
        while (!item.hasOnClickListeners()) item = (View) item.getParent();
        // Copied into an effectively final local for the method reference below.
        View tapped = item;
        from = card; // the scene grid starts the merchant screen from the card screen
        Activity m = open(MerchantCardDetailActivity.class, tapped::performClick);
        waitForText(m, "示例商超");
        assertEquals(View.VISIBLE, m.findViewById(R.id.ly_third_app).getVisibility()); // jump_types: app
    }

    @Test
    public void cardHistoryListsIssuesAndOpensOne() throws Exception {
        // QuotaCardInfoActivity's amount opens the card's history with from QUOTA_CARD
        Activity list = open(QuotaDetailListActivity.class, () -> QuotaDetailListActivity.Companion.start(from, "c1", "QUOTA_CARD"));
        // The issue to the card shows as +1000.00.
        waitForText(list, "+1000.00");
        // Opened with from QUOTA_CARD, the list must contain no spending text at all.
        assertFalse("spending is not asked for", showsText(root(list), "消费"));
        from = list;
        // Tapping the first row opens that issue's detail screen from the list.
        Activity detail = open(QuotaDetailActivity.class, () -> ((RecyclerView) list.findViewById(R.id.rv_quota_detail_list)).getChildAt(0).performClick());
        waitForText(detail, "企业发放福利");
        waitForText(detail, "CO1");
        assertTrue("detail rows stand one under another", y(root(detail), "流水号") < y(root(detail), "变动类型"));
    }

    /** The latest shown dialog that holds a view of that id. */
    private static Dialog dialogWith(int id) {
        // The list may still hold dialogs that were shown and later dismissed, so isShowing is
        // checked too. Scanning from the end returns the newest match, and null if none holds the
        // id.
        java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) if (shown.get(i).isShowing() && shown.get(i).findViewById(id) != null) return shown.get(i);
        return null;
    }

    /** Where the view showing exactly text sits on screen, top down. */
    private static int y(View root, String text) {
        // getLocationInWindow fills x then y; only y is returned. findText must find the text, or
        // this throws.
        int[] at = new int[2];
        findText(root, text).getLocationInWindow(at);
        return at[1];
    }

    private static int count(View v, String text) {
        // Counts every TextView in the tree whose text contains the given text, recursing through
        // ViewGroups. String.valueOf turns a null text into "null" instead of throwing.
        int n = v instanceof TextView && String.valueOf(((TextView) v).getText()).contains(text) ? 1 : 0;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) n += count(((ViewGroup) v).getChildAt(i), text);
        return n;
    }

    @Test
    public void identitySupplementSendsTheCardBackToIssuing() throws Exception {
        // Opens the supplement form for card c1.
        SupplementCardInfoActivity a = open(SupplementCardInfoActivity.class, () -> SupplementCardInfoActivity.Companion.start(from, "c1"));
        waitForText(a, "示例福利卡");
        ((EditText) a.findViewById(R.id.edt_name)).setText("张三");
        ((EditText) a.findViewById(R.id.edt_cert_id)).setText("11010519491231002X");
        // Submitting the name and identity number must start CardIssuingActivity next, and the
        // wait below watches for that start.
        a.findViewById(R.id.btn_submit).performClick();
        AppTestSupport.waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);

        assertEquals(CardIssuingActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // The stub row's issueStatus must become 1 after the submit.
        assertEquals(1, server.state().find("cards", "id", "c1").get("issueStatus").getAsInt());
    }
}
