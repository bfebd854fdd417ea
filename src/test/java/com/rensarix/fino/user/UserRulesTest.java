/*
 * Checks rules the bill and card screens depend on. The amount test signs in against the
 * StubServerRule server and counts the first page of bills that ConsumerBillViewModel loads for a
 * minimum amount. The route and card-row tests use no server: they build CardQuotaInfo values by
 * hand and check what CardIssueRouteHelper and UserCardIssueUiHelper derive from them.
 */
package com.rensarix.fino.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.rensarix.fino.base.model.CardQuotaInfo;
import com.rensarix.fino.testsupport.AppTestSupport;
import com.rensarix.fino.testsupport.StubServerRule;
import com.rensarix.fino.user.entity.ConsumerFilterInfo;
import com.rensarix.fino.user.helper.CardIssueRouteAction;
import com.rensarix.fino.user.helper.CardIssueRouteHelper;
import com.rensarix.fino.user.helper.UserCardIssueUiHelper;
import com.rensarix.fino.user.helper.UserCardIssueUiState;
import com.rensarix.fino.user.viewmodel.ConsumerBillViewModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Rules the bill and card screens rest on: yuan amounts sent as cents, card issue status branches. */
@RunWith(RobolectricTestRunner.class)
public class UserRulesTest {
    @Rule public StubServerRule server = new StubServerRule();

    /**
     * Uses a fresh view model on each call, loads page 1 and returns the item count of that one
     * page only, so more bills than a page holds would not be counted.
     */
    private int billsFrom(String minYuan) throws Exception {
        ConsumerBillViewModel vm = new ConsumerBillViewModel();
        ConsumerFilterInfo filter = new ConsumerFilterInfo();
        filter.setMin_amount(minYuan);
        vm.loadConsumerBillList(filter, 1);
        // Waits until the load has produced a value, because the chained getData().getItems()
        // below would throw NullPointerException on a null value.
        AppTestSupport.waitUntil(() -> vm.getBillList().getValue() != null);
        return vm.getBillList().getValue().getData().getItems().size();
    }

    @Test
    public void decimalAmountFilterIsSentInCents() throws Exception {
        // This class does not extend SignedInTestBase, so it signs in by hand; freshApp first logs
        // out and empties Hawk so the login starts with nobody signed in.
        SignedInTestBase.freshApp();
        AppTestSupport.login(server.baseUrl(), "zhangsan", "123456");
        // Worked case: a minimum of 57.5 must match exactly one bill and 58.01 none, so the
        // matched bill lies between the two values, which fits the noted 58.00.
        assertEquals(1, billsFrom("57.5"));  // the 58.00 bill
        assertEquals(0, billsFrom("58.01"));
    }

    /**
     * Only issue status, bind and errMsg vary between the cases; real-name auth is set to 2 for
     * every card.
     */
    private static CardQuotaInfo card(int issueStatus, int bound, String errMsg) {
        CardQuotaInfo c = new CardQuotaInfo();
        c.setIssueStatus(issueStatus);
        c.setBind(bound);
        c.setRealNameAuth(2);
        c.setErrMsg(errMsg);
        return c;
    }

    @Test
    public void issueStatusPicksTheNextScreen() {
        // With bind 0 throughout, statuses 0 and 3 both lead to the supplement screen, 1 to the
        // issuing screen and 2 only refreshes.
        assertEquals(CardIssueRouteAction.OPEN_SUPPLEMENT, CardIssueRouteHelper.resolveRouteResult(card(0, 0, null)).getAction());
        assertEquals(CardIssueRouteAction.OPEN_ISSUING, CardIssueRouteHelper.resolveRouteResult(card(1, 0, null)).getAction());
        assertEquals(CardIssueRouteAction.REFRESH_ONLY, CardIssueRouteHelper.resolveRouteResult(card(2, 0, null)).getAction());
        assertEquals(CardIssueRouteAction.OPEN_SUPPLEMENT, CardIssueRouteHelper.resolveRouteResult(card(3, 0, null)).getAction());
    }

    @Test
    public void cardRowShowsIssueStateUntilBound() {
        UserCardIssueUiState issuing = UserCardIssueUiHelper.buildUiState(card(1, 0, null));
        assertEquals("发放中", issuing.getIssueStatusText());
        assertTrue(issuing.getInterceptItemClick());
        assertFalse(issuing.getShowActionButton());

        UserCardIssueUiState failed = UserCardIssueUiHelper.buildUiState(card(3, 0, "身份信息有误"));
        assertTrue(failed.isIssueFailed());
        assertEquals("ISSUE_FAILED", failed.getTipType().name());

        // Same issue status as the issuing case but with bind 2, so the hidden status and guide
        // panel come from the bind value alone.
        UserCardIssueUiState bound = UserCardIssueUiHelper.buildUiState(card(1, 2, null));
        assertFalse(bound.getShowIssueStatus());
        assertFalse(bound.getShowGuidePanel());
    }
}
