/*
 * Tests the bill approval screen in three ways: opened by the web action from a JSON id and type,
 * built by hand for a batch, or bypassed by calling its view model directly. After each confirm,
 * the bill rows in the server's state show whether an approval was sent: END or REJECT when it
 * went through, ING when it did not. The checks before sending are tested by confirming with
 * missing input and then seeing that nothing changed and the screen stayed open.
 */
package com.rensarix.fino.flow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.rensarix.fino.base.module_communicate.model.JSParamActionReq;
import com.rensarix.fino.flow.activity.DocumentsApprovalActivity;
import com.rensarix.fino.flow.entity.BillApprovalInfo;
import com.rensarix.fino.flow.entity.dto.BillApprovalDTO;
import com.rensarix.fino.flow.provider.BillApprovalAction;
import com.rensarix.fino.flow.viewmodel.DocumentsApprovalViewModel;
import com.rensarix.fino.testsupport.AppTestSupport;
import com.rensarix.fino.testsupport.StubServerRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

/** F1: approving a bill (pass, return, add signer; batch) and the checks before it is sent. */
@RunWith(RobolectricTestRunner.class)
public class ApprovalTest {
    @Rule public StubServerRule server = new StubServerRule();

    @Before
    public void signIn() throws Exception {
        AppTestSupport.login(server.baseUrl(), "lisi", "abc123");
    }

    /**
     * Builds the approval screen from a given intent, whether one the web action started or one
     * made by hand.
     */
    private DocumentsApprovalActivity open(Intent intent) {
        return Robolectric.buildActivity(DocumentsApprovalActivity.class, intent).setup().get();
    }

    @Test
    public void passFromTheWebPageEndsTheBill() throws Exception {
        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        JSParamActionReq req = new JSParamActionReq();
        // The page's JSON carries the bill id and the operation; PASS opens the screen for passing
        // bl1.
        req.setJsonParam("{\"id\":\"bl1\",\"type\":\"PASS\"}");
        new BillApprovalAction().execute(app, req);
        DocumentsApprovalActivity activity = open(shadowOf(app).getNextStartedActivity());
        ((EditText) activity.findViewById(R.id.ed_reason)).setText("同意");
        activity.findViewById(R.id.tv_confirmed).performClick();
        // END in the server's bill status means the pass went through.
        AppTestSupport.waitFor(() -> "END".equals(FlowTestSupport.billStatus(server.state(), "bl1")));
        AppTestSupport.waitFor(activity::isFinishing);
    }

    @Test
    public void batchReturnNeedsAReasonThenReturnsEveryBill() throws Exception {
        BillApprovalInfo info = new BillApprovalInfo();
        info.setListBillId(new ArrayList<>(Arrays.asList("bl1", "bl2")));
        // Batch mode: the bills go in as a list on BillApprovalInfo, with REJECT as the approval
        // type, without the web action.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DocumentsApprovalActivity.class)
                .putExtra("approval_type", "REJECT").putExtra("approval_info", info);
        DocumentsApprovalActivity activity = open(intent);
        activity.findViewById(R.id.tv_confirmed).performClick();
        // The pause and the empty wait give any request the click sent time to land, before
        // checking that bl1 is still ING and the screen is still open.
        Thread.sleep(300);
        AppTestSupport.waitFor(() -> true);
        assertEquals("ING", FlowTestSupport.billStatus(server.state(), "bl1"));
        assertFalse(activity.isFinishing());

        ((EditText) activity.findViewById(R.id.ed_reason)).setText("票据不全");
        activity.findViewById(R.id.tv_confirmed).performClick();
        AppTestSupport.waitFor(() -> "REJECT".equals(FlowTestSupport.billStatus(server.state(), "bl1"))
                && "REJECT".equals(FlowTestSupport.billStatus(server.state(), "bl2")));
    }

    @Test
    public void addSignerIsNotSentWithoutAPerson() throws Exception {
        JSParamActionReq req = new JSParamActionReq();
        req.setJsonParam("{\"id\":\"bl1\",\"type\":\"ADD\"}");
        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        new BillApprovalAction().execute(app, req);
        DocumentsApprovalActivity activity = open(shadowOf(app).getNextStartedActivity());
        // Confirms without choosing a signer first.
        activity.findViewById(R.id.tv_confirmed).performClick();
        Thread.sleep(300);
        AppTestSupport.waitFor(() -> true);
        assertFalse(activity.isFinishing());
        // bl1's approver list is still only u2, so no signer was added.
        assertEquals("[\"u2\"]", server.state().find("bills", "id", "bl1").get("_approvers").toString());
    }

    @Test
    public void returnToAnApprovalNodeHandsTheBillBackToItsApprovers() throws Exception {
        // Calls the view model directly, with no screen, to return bl2 to a chosen node.
        DocumentsApprovalViewModel vm = new DocumentsApprovalViewModel();
        BillApprovalDTO dto = new BillApprovalDTO();
        dto.setId("bl2");
        dto.setOperateType("REJECT");
        dto.setRejectNodeId("n1");
        vm.singleApprovalBill(dto);
        AppTestSupport.waitFor(() -> vm.getSingleApprovalResult().getValue() != null);
        // Status "0" is the success result; returning to node n1 keeps the bill in ING with the
        // returned status name.
        assertEquals("0", vm.getSingleApprovalResult().getValue().getStatus());
        assertEquals("ING", FlowTestSupport.billStatus(server.state(), "bl2"));
        assertEquals("已退回至部门审批", server.state().find("bills", "id", "bl2").get("statusName").getAsString());

        // Sent again with node n0, the bill ends in REJECT instead of staying ING.
        dto.setRejectNodeId("n0");
        vm.singleApprovalBill(dto);
        AppTestSupport.waitFor(() -> "REJECT".equals(FlowTestSupport.billStatus(server.state(), "bl2")));
    }
}
