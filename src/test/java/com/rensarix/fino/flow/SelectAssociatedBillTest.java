/*
 * Checks SelectAssociatedBillAction, which a web form calls to pick associated bills. The
 * request's JSON asks for INITIATED bills and names pickBills as the page callback. The test
 * builds SelectAssociatedBillActivity from the started intent, waits for the single bill, ticks it
 * and confirms. It expects a JSEvent for pickBills carrying bl3, and the screen to finish.
 */
package com.rensarix.fino.flow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.rensarix.fino.base.module_communicate.model.JSParamActionReq;
import com.rensarix.fino.flow.activity.SelectAssociatedBillActivity;
import com.rensarix.fino.flow.provider.SelectAssociatedBillAction;
import com.rensarix.fino.testsupport.AppTestSupport;
import com.rensarix.fino.testsupport.StubServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** F7: the web form asks for associated bills; the user ticks one of his finished bills and confirms. */
@RunWith(RobolectricTestRunner.class)
public class SelectAssociatedBillTest {
    @Rule public StubServerRule server = new StubServerRule();

    @Test
    public void ticksAFinishedBillAndSendsItToThePage() throws Exception {
        AppTestSupport.login(server.baseUrl(), "lisi", "abc123");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The second argument is the JS method name the answer is addressed to, which is checked
        // on the event below.
        new SelectAssociatedBillAction().execute(host, new JSParamActionReq("{\"selectType\":[\"INITIATED\"]}", "pickBills"));
        SelectAssociatedBillActivity activity = Robolectric.buildActivity(SelectAssociatedBillActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        // Waits for both the adapter data and a laid-out row, since getChildAt(0) below needs a
        // view.
        AppTestSupport.waitFor(() -> {
            RecyclerView list = activity.findViewById(R.id.recyclerView);
            return list != null && ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 1
                    && list.getChildCount() == 1;
        });
        assertFalse(activity.findViewById(R.id.tv_agree).isShown()); // the batch-approve bar stays hidden here
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        list.getChildAt(0).performClick();
        // The collector is registered just before confirming and unregistered right after, so it
        // captures only this click's event and leaves no subscriber on the default bus.
        FlowTestSupport.JsEvents js = new FlowTestSupport.JsEvents();
        activity.findViewById(R.id.tv_confirmed).performClick();
        js.close();
        assertEquals("pickBills", js.events.get(0).getJsMethodName());
        // A substring match on the id field only; the rest of the JSON is not checked.
        assertTrue(js.events.get(0).getJsonParam().contains("\"id\":\"bl3\""));
        assertTrue(activity.isFinishing());
    }
}
