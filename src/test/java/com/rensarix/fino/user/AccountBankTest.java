/*
 * Exercises the bank account screens as the signed-in user from SignedInTestBase, using that
 * base's stub, whose banks table the tests seed and read back. One test walks through adding an
 * account. Typing a card number fills in the bank, the branch picker runs as a separate activity,
 * its result is handed back by hand, and the saved row is checked in the stub. Other tests open
 * the account list from a page call with a literal "null" parameter, read a row's branch, and
 * delete an account while a search is active before clearing the search.
 */
package com.rensarix.fino.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.rensarix.fino.base.module_communicate.model.JSParamActionReq;
import com.rensarix.fino.base.provider.UserProvider;
import com.rensarix.fino.base.view.BaseCustomLayout;
import com.rensarix.fino.base.view.CustomLayoutInputView;
import com.rensarix.fino.base.view.CustomSearchView;
import com.rensarix.fino.testsupport.AppTestSupport;
import com.rensarix.fino.user.activity.AddBankAccountActivity;
import com.rensarix.fino.user.activity.BankAccountListActivity;
import com.rensarix.fino.user.activity.BankNameListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** U6: adding a bank account: bank found from the card number, branch picked from the list. */
public class AccountBankTest extends SignedInTestBase {
    @Test
    public void newAccountIsStoredWithBankAndBranch() throws Exception {
        // TYPE add_account opens the screen in add mode.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddBankAccountActivity.class).putExtra("TYPE", "add_account");
        AddBankAccountActivity add = Robolectric.buildActivity(AddBankAccountActivity.class, intent).setup().get();
        EditText card = ((CustomLayoutInputView) add.findViewById(R.id.ly_account)).getContentEditText();
        // Focus is given before the number is typed and taken away after, so any handling the
        // field does on losing focus runs as it would for a user.
        card.requestFocus();
        card.setText("6222020000009999");
        card.clearFocus();
        ((CustomLayoutInputView) add.findViewById(R.id.ly_user_name)).setText("张三");
        BaseCustomLayout bank = add.findViewById(R.id.ly_bank_name);
        // Waits up to 30 s for the bank name that the typed card number resolves to.
        AppTestSupport.waitUntil(() -> "中国工商银行".contentEquals(bank.getRightTextView().getText()));

        add.findViewById(R.id.ly_branches).performClick();
        // peek leaves the Intent queued while reading it. The same Intent is used to build the
        // picker and to match the result delivered below.
        Intent pickIntent = shadowOf(add).peekNextStartedActivity();
        assertNotNull(pickIntent);
        BankNameListActivity picker = Robolectric.buildActivity(BankNameListActivity.class, pickIntent).setup().get();
        ((EditText) picker.findViewById(R.id.query)).setText("上海");
        View list = picker.findViewById(R.id.recyclerView);
        AppTestSupport.waitUntil(() -> findText(list, "中国工商银行上海分行") != null);
        View row = findText(list, "中国工商银行上海分行");
        while (row.getParent() != list) row = (View) row.getParent();
        row.performClick();
        // Robolectric does not pass results between activities built separately. The picker's
        // result Intent is therefore delivered to the add screen by hand, with RESULT_OK.
        shadowOf(add).receiveResult(pickIntent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());

        add.findViewById(R.id.tv_ok).performClick();
        // The add screen finishes once the save has answered.
        AppTestSupport.waitUntil(add::isFinishing);

        // The stored row is found by card number. The bank name comes from the card lookup, the
        // branch name and inter_bank_no from the picked branch, and the holder name from the form.
        JsonObject stored = server.state().find("banks", "bank_card_number", "6222020000009999");
        assertEquals("中国工商银行", stored.get("bank_name").getAsString());
        assertEquals("中国工商银行上海分行", stored.get("bank_branch_name").getAsString());
        assertEquals("102290000011", stored.get("inter_bank_no").getAsString());
        assertEquals("张三", stored.get("name").getAsString());
    }

    @Test
    public void accountPickerOpensFromThePageWithNullParams() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The page passes the literal string "null" as its parameter, and the account list must
        // still start.
        UserProvider.openBankAccountList(host, new JSParamActionReq("null", "onBank"));
        Intent started = shadowOf(host).getNextStartedActivity();
        assertNotNull("the account list opens", started);
        assertEquals(BankAccountListActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void accountRowShowsItsBranch() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BankAccountListActivity.class);
        BankAccountListActivity accounts = Robolectric.buildActivity(BankAccountListActivity.class, intent).setup().get();
        View list = accounts.findViewById(R.id.recyclerView);
        // The account ending 0011 is seeded in the stub; its row's branch view must show the short
        // branch name.
        AppTestSupport.waitFor(() -> findText(list, "6222020000000000011") != null);
        View row = findText(list, "6222020000000000011");
        while (row.getParent() != list) row = (View) row.getParent();
        assertEquals("上海分行", ((TextView) row.findViewById(R.id.tv_branches)).getText().toString());
    }

    @Test
    public void accountDeletedFromSearchResultsStaysGoneWhenSearchIsCleared() throws Exception {
        // Adds a second account b2 for user u1, so the search has something to filter out.
        server.state().table("banks").add(JsonParser.parseString("{\"bid\":\"b2\",\"_user\":\"u1\",\"name\":\"张三\","
                + "\"bank_card_number\":\"6228480000000000022\",\"bank_name\":\"中国农业银行\",\"is_default\":false}").getAsJsonObject());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BankAccountListActivity.class);
        BankAccountListActivity accounts = Robolectric.buildActivity(BankAccountListActivity.class, intent).setup().get();
        View list = accounts.findViewById(R.id.recyclerView);
        AppTestSupport.waitFor(() -> findText(list, "6222020000000000011") != null && findText(list, "6228480000000000022") != null);

        CustomSearchView search = accounts.findViewById(R.id.view_search);
        // Searching for 0011 must hide b2, whose number lacks it, and leave only the seeded
        // account b1.
        search.getEditView().setText("0011");
        AppTestSupport.waitFor(() -> findText(list, "6228480000000000022") == null);
        View row = findText(list, "6222020000000000011");
        while (row.getParent() != list) row = (View) row.getParent();
        row.findViewById(R.id.tv_del).performClick();
        // Confirms the delete by tapping the dialog's OK text.
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        // Both the stub row b1 and its list row must be gone before the search is cleared.
        AppTestSupport.waitFor(() -> server.state().find("banks", "bid", "b1") == null && findText(list, "6222020000000000011") == null);

        // Clearing the search reloads the full list. b2 reappearing shows the reload has finished,
        // after which b1 must still be absent.
        search.clearText();
        AppTestSupport.waitFor(() -> findText(list, "6228480000000000022") != null);
        assertNull("the deleted account is listed again", findText(list, "6222020000000000011"));
    }
}
