package com.rensarix.fino.flow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rensarix.fino.base.provider.FlowProviderUtils;
import com.rensarix.fino.flow.activity.DocumentsActivity;
import com.rensarix.fino.flow.activity.MyDocumentsActivity;
import com.rensarix.fino.flow.activity.WaitApprovalBillActivity;
import com.rensarix.fino.testsupport.AppTestSupport;
import com.rensarix.fino.testsupport.StubServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** F6: the bill lists (DocumentsActivity hosting DocumentsFragment), and the batch-approve bar. */
@RunWith(RobolectricTestRunner.class)
public class DocumentsListTest {
    @Rule public StubServerRule server = new StubServerRule();

    @Test
    public void pendingTabListsTheBillsAwaitingMe() throws Exception {
        AppTestSupport.login(server.baseUrl(), "lisi", "abc123");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DocumentsActivity.class)
                .putExtra(DocumentsActivity.PARAM_TAB_INDEX, 0);
        ActivityController<DocumentsActivity> c = Robolectric.buildActivity(DocumentsActivity.class, intent).setup();
        DocumentsActivity activity = c.get();
        AppTestSupport.waitFor(() -> {
            RecyclerView list = activity.findViewById(R.id.recyclerView);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == 2;
        });
        // batch approval: the right text of the toolbar shows the Agree/Return bar of the pending tab
        View select = activity.findViewById(R.id.ly_select);
        TextView right = activity.findViewById(com.rensarix.fino.base.R.id.right_text);
        right.performClick();
        assertTrue(select.isShown());
        right.performClick();
        assertEquals(View.GONE, select.getVisibility());
    }

    @Test
    public void routerOpensTheWaitingAndMyBillLists() {
        android.app.Activity app = Robolectric.setupActivity(android.app.Activity.class);
        FlowProviderUtils.openWaitBill(app);
        assertEquals(WaitApprovalBillActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        FlowProviderUtils.openMeBill(app);
        assertEquals(MyDocumentsActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
