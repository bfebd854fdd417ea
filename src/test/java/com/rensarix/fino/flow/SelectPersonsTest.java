/*
 * Exercises SelectPersonsAction and DepartmentTreeActivity, with every test signed in by signIn.
 * The web-page test caps a multi pick at two and reviews the picks in
 * AlreadySelectedPersonnelActivity, dropping one. It feeds the review's result back by hand and
 * checks the JSEvent sent to pickUsers. The department test listens for DepartmentEvent on
 * EventBus while picking one department. The transfer test registers an ActivityResultLauncher on
 * a ComponentActivity host, recreates the picker, and reads the picked user from the result
 * intent.
 */
package com.rensarix.fino.flow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.RecyclerView;

import com.rensarix.fino.base.model.UserBean;
import com.rensarix.fino.base.module_communicate.model.JSParamActionReq;
import com.rensarix.fino.flow.activity.AlreadySelectedPersonnelActivity;
import com.rensarix.fino.flow.activity.SelectPersonsActivity;
import com.rensarix.fino.flow.provider.SelectPersonsAction;
import com.rensarix.fino.testsupport.AppTestSupport;
import com.rensarix.fino.testsupport.StubServerRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** F2: choose persons for a web form (with the review of the picks) and for a quota transfer. */
@RunWith(RobolectricTestRunner.class)
public class SelectPersonsTest {
    @Rule public StubServerRule server = new StubServerRule();

    @Before
    public void signIn() throws Exception {
        AppTestSupport.login(server.baseUrl(), "lisi", "abc123");
    }

    /**
     * The list is looked up once, before waiting, so the activity must already hold the view. rows
     * counts laid-out children, not adapter items.
     */
    private static RecyclerView loaded(Activity a, int rows) throws InterruptedException {
        RecyclerView list = a.findViewById(R.id.recyclerView);
        AppTestSupport.waitFor(() -> list.getChildCount() == rows);
        return list;
    }

    @Test
    public void webPagePickIsCappedReviewedAndSentBack() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // multiNumber 2 caps a multi pick at two persons; pickUsers is the page method the answer
        // goes to.
        new SelectPersonsAction().execute(host, new JSParamActionReq("{\"numberOfValue\":\"multi\",\"multiNumber\":2}", "pickUsers"));
        SelectPersonsActivity pick = Robolectric.buildActivity(SelectPersonsActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        RecyclerView list = loaded(pick, 3); // the staff of lisi's organisation
        // All three rows are tapped, but the cap leaves two selected. tap idles the main looper so
        // each row rebinds before the next tap.
        for (int i = 0; i < 3; i++) FlowTestSupport.tap(list.getChildAt(i));
        TextView count = pick.findViewById(R.id.tv_select_num);
        assertEquals("已选(2)", count.getText().toString());

        // review the picks, drop one, go back
        count.performClick();
        // The count text opens the review for a result. Robolectric only records the request, so
        // the review activity is built from its intent.
        ShadowActivity.IntentForResult review = shadowOf(pick).getNextStartedActivityForResult();
        AlreadySelectedPersonnelActivity already = Robolectric.buildActivity(AlreadySelectedPersonnelActivity.class, review.intent).setup().get();
        RecyclerView picked = loaded(already, 2);
        // The user in row 1 is kept, and it is read before row 0 is removed because the adapter
        // changes after the tap.
        UserBean kept = (UserBean) ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) picked.getAdapter()).getItem(1);
        FlowTestSupport.tap(picked.getChildAt(0).findViewById(R.id.tv_select_status));
        // The back key makes the review set its result. receiveResult then hands that result to
        // the picker by hand, since Robolectric does not route results between activities built
        // separately.
        already.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(pick).receiveResult(review.intent, shadowOf(already).getResultCode(), shadowOf(already).getResultIntent());
        // Dropping one of the two picks leaves one.
        assertEquals("已选(1)", count.getText().toString());

        FlowTestSupport.JsEvents js = new FlowTestSupport.JsEvents();
        pick.findViewById(R.id.tv_confirmed).performClick();
        js.close();
        assertEquals("pickUsers", js.events.get(0).getJsMethodName());
        // Only the kept user's id is checked in the JSON payload.
        assertTrue(js.events.get(0).getJsonParam().contains("\"id\":\"" + kept.getId() + "\""));
        assertTrue(pick.isFinishing());
    }

    /** Collects the DepartmentEvents the department tree posts for its caller. */
    public static final class DepartmentEvents {
        /**
         * Events are kept in the order they are posted; the test registers and unregisters this
         * collector around the tap.
         */
        final java.util.List<com.rensarix.fino.flow.entity.DepartmentEvent> events = new java.util.ArrayList<>();

        @org.greenrobot.eventbus.Subscribe
        public void onEvent(com.rensarix.fino.flow.entity.DepartmentEvent e) { events.add(e); }
    }

    @Test
    public void singleDepartmentPickAnswersACallerOutsideTheBill() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        com.rensarix.fino.flow.entity.SelectDataInfo<com.rensarix.fino.flow.entity.CompanyBean> info = new com.rensarix.fino.flow.entity.SelectDataInfo<>();
        // Single choice, limited to organisation o2; toActivity gets null as its second argument.
        info.setNumberOfValue("single");
        info.setOrgId("o2");
        com.rensarix.fino.flow.activity.DepartmentTreeActivity.toActivity(host, null, info);
        Activity tree = Robolectric.buildActivity(com.rensarix.fino.flow.activity.DepartmentTreeActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        FlowTestSupport.tap(loaded(tree, 1).getChildAt(0).findViewById(R.id.tv_group)); // into o2's departments
        // After entering o2, two department rows are laid out, and the first is d1.
        RecyclerView depts = loaded(tree, 2);
        DepartmentEvents answers = new DepartmentEvents();
        org.greenrobot.eventbus.EventBus.getDefault().register(answers);
        // The bus returned by getDefault is a process-wide singleton, so unregistering in finally
        // keeps this subscriber off it even if the tap throws.
        try {
            FlowTestSupport.tap(depts.getChildAt(0));
        } finally {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(answers);
        }
        // A single pick answers at once: the tree finishes and exactly one event is posted, whose
        // list starts with d1.
        assertTrue(tree.isFinishing());
        assertEquals(1, answers.events.size());
        assertEquals("d1", answers.events.get(0).getList().get(0).getId());
    }

    @Test
    public void transferPickAnswersTheCallerEvenAfterRotation() throws Exception {
        // registerForActivityResult must be called before the activity reaches STARTED, so the
        // controller only creates it, registers the launcher, then starts and resumes.
        ActivityController<ComponentActivity> hostCtl = Robolectric.buildActivity(ComponentActivity.class).create();
        ActivityResultLauncher<Intent> launcher = hostCtl.get().registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), r -> {});
        hostCtl.start().resume();
        // The request carries the ENTER_TYPE_INVOICE_ADD entry type, id r1 and the launcher; the
        // next lines read the picker's intent as a start-for-result.
        JSParamActionReq req = new JSParamActionReq("ENTER_TYPE_INVOICE_ADD");
        req.setId("r1");
        req.activityResultLauncher = launcher;
        new SelectPersonsAction().execute(hostCtl.get(), req);
        ActivityController<SelectPersonsActivity> ctl = Robolectric.buildActivity(SelectPersonsActivity.class,
                shadowOf(hostCtl.get()).getNextStartedActivityForResult().intent).setup();
        // Waits for both rows before recreating, so the recreated picker has to rebuild its list
        // by itself.
        loaded(ctl.get(), 2);
        // recreate() rebuilds the picker as a rotation would, and the rows are waited for again on
        // the new instance.
        SelectPersonsActivity pick = ctl.recreate().get();
        loaded(pick, 2).getChildAt(0).performClick();
        pick.findViewById(R.id.tv_confirmed).performClick();
        // The answer returns as an activity result: RESULT_OK, with the first row's UserBean (u1)
        // serialized under PARAM_SELECT_PERSONS_USER.
        assertEquals(Activity.RESULT_OK, shadowOf(pick).getResultCode());
        UserBean user = (UserBean) shadowOf(pick).getResultIntent().getSerializableExtra(SelectPersonsActivity.PARAM_SELECT_PERSONS_USER);
        assertEquals("u1", user.getId());
    }
}
