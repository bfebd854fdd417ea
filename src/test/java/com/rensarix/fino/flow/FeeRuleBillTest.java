/*
 * Covers linking one of the user's finished application bills before a purchase. The first test
 * shows TripBillDialog on a bare FragmentActivity, recreates the activity, and expects the dialog
 * not to be restored, since a restored copy would lack its callback. The second test changes the
 * resource row in the server state and runs FeeRuleBillAction. It then builds FeeRuleBillActivity
 * from the started intent, selects the only listed bill and confirms. Finally it reads the mall
 * order the server recorded.
 */
package com.rensarix.fino.flow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import androidx.recyclerview.widget.RecyclerView;

import com.rensarix.fino.base.model.BillBean;
import com.rensarix.fino.base.model.CommonActionInfo;
import com.rensarix.fino.base.webview.WebViewActivity;
import com.rensarix.fino.flow.activity.FeeRuleBillActivity;
import com.rensarix.fino.flow.adapter.DocumentsAdapter;
import com.rensarix.fino.flow.provider.FeeRuleBillAction;
import com.rensarix.fino.testsupport.AppTestSupport;
import com.rensarix.fino.testsupport.StubServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** F8: before a purchase, the user links one of his finished application bills. */
@RunWith(RobolectricTestRunner.class)
public class FeeRuleBillTest {
    @Rule public StubServerRule server = new StubServerRule();

    @Test
    public void tripChoiceTurnedWhileOpenClosesRatherThanDropThePick() {
        org.robolectric.android.controller.ActivityController<androidx.fragment.app.FragmentActivity> ctl =
                Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup();
        java.util.List<com.rensarix.fino.flow.entity.BillTripInfoResponse> trips = new java.util.ArrayList<>();
        for (String id : new String[] {"t1", "t2"}) {
            com.rensarix.fino.flow.entity.BillTripInfoResponse trip = new com.rensarix.fino.flow.entity.BillTripInfoResponse();
            trip.setId(id);
            trip.setTripType("TRAIN");
            trips.add(trip);
        }
        // The callback only returns Unit. Idling the main looper lets the pending fragment
        // transaction from showSafely run before the activity is recreated.
        new com.rensarix.fino.flow.dialog.TripBillDialog(trips, tripId -> kotlin.Unit.INSTANCE).showSafely(ctl.get().getSupportFragmentManager());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // recreate() destroys and rebuilds the activity as a configuration change would; the next
        // idle runs whatever the fragment manager restores.
        androidx.fragment.app.FragmentActivity rotated = ctl.recreate().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The dialog is looked up by the tag BaseDialogFragment. Null means it closed on
        // recreation rather than coming back without its callback.
        assertNull("the turned screen shows the trips without their callback",
                rotated.getSupportFragmentManager().findFragmentByTag("BaseDialogFragment"));
    }

    @Test
    public void listsFinishedApplicationsAndSelectsOne() throws Exception {
        AppTestSupport.login(server.baseUrl(), "lisi", "abc123");
        Application app = RuntimeEnvironment.getApplication();
        // the resource asks for an application bill first (sure_type 2)
        server.state().find("diamond", "resource_id", "res1").addProperty("sure_type", 2);
        CommonActionInfo info = new CommonActionInfo();
        // The info carries the same sure_type 2, rule r4 and res1 as scene_rule_type_id, so it
        // names the same resource as the row changed above.
        info.setSure_type(2);
        info.setRule_id("r4");
        info.setScene_rule_type_id("res1");
        // execute only records a started intent; Robolectric launches nothing, so the test builds
        // FeeRuleBillActivity from that intent itself.
        new FeeRuleBillAction().execute(app, info);
        FeeRuleBillActivity activity = Robolectric.buildActivity(FeeRuleBillActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        DocumentsAdapter adapter = (DocumentsAdapter) list.getAdapter();
        // Waits for both one data item and one laid-out child, because the click below needs a row
        // view.
        AppTestSupport.waitFor(() -> adapter.getData().size() == 1 && list.getChildCount() == 1);
        BillBean bill = adapter.getData().get(0);
        // The bill object was taken from the adapter before the tap; the tap must mark it
        // selected, and its id must be bl3.
        list.getChildAt(0).performClick();
        assertTrue("bl3".equals(bill.getId()) && bill.isSelect());
        // with the bill linked the order is placed and the mall opens
        activity.findViewById(R.id.tv_add).performClick();
        // Placing the order is asynchronous, so peekNextStartedActivity is polled without
        // consuming the intent, which the next line then takes.
        AppTestSupport.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(WebViewActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The first row of the server's mall_orders table must hold bl3 as apply_id, showing that
        // the selected bill went out with the order.
        assertEquals("bl3", server.state().table("mall_orders").get(0).get("apply_id").getAsString());
    }
}
