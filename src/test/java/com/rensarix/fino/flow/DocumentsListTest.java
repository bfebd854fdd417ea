/*
 * Drives the bill-list screens under Robolectric against the server started by StubServerRule. The
 * first two tests log in, start DocumentsActivity on the tab chosen by PARAM_TAB_INDEX, and poll
 * with AppTestSupport.waitFor until rows exist before tapping anything. The second test follows a
 * row tap to its WebViewActivity intent and fetches that URL from the same server. The last test
 * needs no login and checks only the activities that FlowProviderUtils starts.
 */
package com.rensarix.fino.flow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.rensarix.fino.base.provider.FlowProviderUtils;
import com.rensarix.fino.base.webview.WebViewActivity;
import com.rensarix.fino.flow.activity.DocumentsActivity;
import com.rensarix.fino.flow.activity.MyDocumentsActivity;
import com.rensarix.fino.flow.activity.WaitApprovalBillActivity;
import com.rensarix.fino.flow.fragment.MyDocumentsFragment;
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
    /**
     * login sends the app to this rule's baseUrl(), and the pages opened from bills are fetched
     * from the same address.
     */
    @Rule public StubServerRule server = new StubServerRule();

    @Test
    public void pendingTabListsTheBillsAwaitingMe() throws Exception {
        AppTestSupport.login(server.baseUrl(), "lisi", "abc123");
        // The wait below expects exactly two rows on tab 0.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DocumentsActivity.class)
                .putExtra(DocumentsActivity.PARAM_TAB_INDEX, 0);
        ActivityController<DocumentsActivity> c = Robolectric.buildActivity(DocumentsActivity.class, intent).setup();
        DocumentsActivity activity = c.get();
        // Loading is asynchronous, so the list or its adapter may still be null on the first
        // polls; both are checked before the item count.
        AppTestSupport.waitFor(() -> {
            RecyclerView list = activity.findViewById(R.id.recyclerView);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == 2;
        });
        // batch approval: the right text of the toolbar shows the Agree/Return bar of the pending tab
        View select = activity.findViewById(R.id.ly_select);
        // right_text is looked up through the base module's R class, not this module's.
        TextView right = activity.findViewById(com.rensarix.fino.base.R.id.right_text);
        // The first click must show the select bar and the second must hide it, so the toggle is
        // checked both ways. isShown also requires every ancestor to be visible.
        right.performClick();
        assertTrue(select.isShown());
        right.performClick();
        assertEquals(View.GONE, select.getVisibility());
    }

    @Test
    public void billTapOpensItsPageOnTheServer() throws Exception {
        AppTestSupport.login(server.baseUrl(), "zhangsan", "123456");
        // Tab 1 hosts the list of bills the caller created.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DocumentsActivity.class).putExtra(DocumentsActivity.PARAM_TAB_INDEX, 1);
        DocumentsActivity activity = Robolectric.buildActivity(DocumentsActivity.class, intent).setup().get();
        // the 我创建的 tab (a MyDocumentsFragment) lists the caller's two bills
        AppTestSupport.waitFor(() -> created(activity) != null && created(activity).getChildCount() == 2);
        created(activity).getChildAt(0).performClick();
        // getNextStartedActivity consumes the recorded intent, so it is read once and kept.
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        String url = web.getStringExtra("TAG_URL");
        // Only the prefix is fixed; the progressId value depends on which bill is in the first
        // row.
        assertTrue(url, url.startsWith(server.baseUrl() + "/pagesBill/billApply/index?progressId="));
        // Opens a real HTTP connection, proving the URL the app built is actually served by the
        // test server.
        HttpURLConnection page = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, page.getResponseCode());
        // The body is decoded as UTF-8 so that the Chinese text it is matched against compares
        // correctly.
        assertTrue(new String(page.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("张三的"));
    }

    /**
     * Walks each top-level fragment's child fragments and returns the list of the first one whose
     * TYPE_KEY argument is INITIATED and whose view exists. It returns null while there is no
     * match, which lets waitFor keep polling.
     */
    private static RecyclerView created(DocumentsActivity activity) {
        for (Fragment docs : activity.getSupportFragmentManager().getFragments())
            for (Fragment f : docs.getChildFragmentManager().getFragments())
                if ("INITIATED".equals(f.getArguments().getString(MyDocumentsFragment.TYPE_KEY)) && f.getView() != null) return f.getView().findViewById(R.id.recyclerView);
        return null;
    }

    @Test
    public void routerOpensTheWaitingAndMyBillLists() {
        // No login or server data is used here; only the targets of the started intents are
        // checked.
        android.app.Activity app = Robolectric.setupActivity(android.app.Activity.class);
        // Each started intent is consumed before the next router call, so the second assertion
        // sees only the second start.
        FlowProviderUtils.openWaitBill(app);
        assertEquals(WaitApprovalBillActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        FlowProviderUtils.openMeBill(app);
        assertEquals(MyDocumentsActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
