/*
 * Opens the cost type picker through the pickFee web action and checks what it sends back to the
 * page. One path drills down level by level: tapping a parent replaces the list with its children,
 * and clicking a leaf sends the whole path. The other path searches: typing in the query field
 * fills a separate hit list, and clicking a hit sends its full path. In both cases the picker
 * closes after sending.
 */
package com.rensarix.fino.flow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rensarix.fino.base.module_communicate.model.JSParamActionReq;
import com.rensarix.fino.flow.activity.CostTypeActivity;
import com.rensarix.fino.flow.provider.CostTypeAction;
import com.rensarix.fino.testsupport.AppTestSupport;
import com.rensarix.fino.testsupport.StubServerRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** F5: pick a cost type level by level, or by searching a leaf type. */
@RunWith(RobolectricTestRunner.class)
public class CostTypeTest {
    @Rule public StubServerRule server = new StubServerRule();
    /**
     * Built in open() from the intent the pickFee action starts, so each test begins at the top
     * level.
     */
    private CostTypeActivity activity;

    @Before
    public void open() throws Exception {
        AppTestSupport.login(server.baseUrl(), "lisi", "abc123");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        new CostTypeAction().execute(host, new JSParamActionReq("{}", "pickFee"));
        activity = Robolectric.buildActivity(CostTypeActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    /**
     * Reads the name of an attached row; the row must already be laid out, which is why the tests
     * wait on child counts first.
     */
    private static String name(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.tv_name)).getText().toString();
    }

    @Test
    public void drillingToALeafSendsThePathToThePage() throws Exception {
        RecyclerView levels = activity.findViewById(R.id.city_recyclerview);
        // The top level shows two types, and the test drills into the first.
        AppTestSupport.waitFor(() -> levels.getChildCount() == 2 && "差旅费".equals(name(levels, 0)));
        FlowTestSupport.tap(levels.getChildAt(0));
        // The list is replaced by that type's children; the second child is the leaf.
        AppTestSupport.waitFor(() -> levels.getChildCount() == 2 && "住宿费".equals(name(levels, 1)));
        FlowTestSupport.JsEvents js = new FlowTestSupport.JsEvents();
        levels.getChildAt(1).performClick();
        js.close();
        assertEquals("pickFee", js.events.get(0).getJsMethodName());
        // The regex checks that both names appear, parent before child.
        assertTrue(js.events.get(0).getJsonParam().matches(".*差旅费.*住宿费.*"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aSearchHitSendsItsWholePath() throws Exception {
        ((EditText) activity.findViewById(com.rensarix.fino.base.R.id.query)).setText("住宿");
        RecyclerView hits = activity.findViewById(R.id.search_recyclerview);
        AppTestSupport.waitFor(() -> hits.getChildCount() == 1);
        // A search hit shows its code and name together.
        assertEquals("F0102-住宿费", name(hits, 0));
        FlowTestSupport.JsEvents js = new FlowTestSupport.JsEvents();
        hits.getChildAt(0).performClick();
        js.close();
        // Ids f1 then f12, in that order: the hit's full path from parent to leaf is sent.
        assertTrue(js.events.get(0).getJsonParam().matches(".*\"id\":\"f1\".*\"id\":\"f12\".*"));
        assertTrue(activity.isFinishing());
    }
}

