/*
 * Hosts BillWorkBenchFragment in a bare BaseActivity after login and checks the loaded workbench.
 * It waits until the flow list holds three items and the first tile shows a count of 2. It then
 * taps that tile and expects DocumentsActivity to start on tab 0.
 */
package com.rensarix.fino.flow;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.rensarix.baselibrary.base.BaseActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.rensarix.fino.flow.activity.DocumentsActivity;
import com.rensarix.fino.flow.fragment.BillWorkBenchFragment;
import com.rensarix.fino.testsupport.AppTestSupport;
import com.rensarix.fino.testsupport.StubServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** F10: the Documents tab (BillWorkBenchFragment) with its pending count, flows to start and bill entries. */
@RunWith(RobolectricTestRunner.class)
public class WorkbenchTest {
    @Rule public StubServerRule server = new StubServerRule();

    @Test
    public void showsPendingCountAndOpensThePendingList() throws Exception {
        AppTestSupport.login(server.baseUrl(), "lisi", "abc123");
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its views can be found on the next
        // lines.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, BillWorkBenchFragment.newInstance()).commitNow();
        RecyclerView tiles = host.findViewById(R.id.rv_bill_list);
        RecyclerView flows = host.findViewById(R.id.rv_bill_flow_list);
        // Both lists load asynchronously. The count view is read from the first laid-out tile, so
        // the tile list must have children before it is touched.
        AppTestSupport.waitFor(() -> flows.getAdapter().getItemCount() == 3 && tiles.getChildCount() > 0
                && "2".contentEquals(((TextView) tiles.getChildAt(0).findViewById(R.id.tv_count)).getText()));
        tiles.getChildAt(0).performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(DocumentsActivity.class.getName(), next.getComponent().getClassName());
        // The default of -1 makes a missing extra fail the check instead of passing as 0.
        assertEquals(0, next.getIntExtra(DocumentsActivity.PARAM_TAB_INDEX, -1));
    }
}
