/*
 * Exercises the purchase-task list, relating a purchase order to a task and submitting it, and the
 * purchase-orders fragment with invoice linking and its amount filter. Robolectric does not launch
 * started activities, so each follow-on screen is built from the intent its caller started. After
 * each action the test polls server.state() rows until the change is recorded. Two helpers work on
 * the view tree: shownText searches only visible branches, and click climbs to the nearest
 * ancestor with a click listener so a label can be targeted.
 */
package com.rensarix.fino.user;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rensarix.baselibrary.base.BaseActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import androidx.recyclerview.widget.RecyclerView;
import com.rensarix.fino.invoice.ui.index.InvoiceListActivity;
import com.rensarix.fino.testsupport.AppTestSupport;
import com.google.gson.JsonObject;
import com.rensarix.fino.user.activity.PurchaseOrderRelationActivity;
import com.rensarix.fino.user.activity.PurchaseTaskActivity;
import com.rensarix.fino.user.entity.PurchaseTaskType;
import com.rensarix.fino.user.fragment.PurchaseOrderManageFragment;

/** U18 purchase tasks, U19 purchase-orders tab. */
public class PurchaseTest extends ScreenTestBase {
    @Test
    public void purchaseTasksListTheOpenTasks() throws Exception {
        Activity a = open(PurchaseTaskActivity.class, () -> PurchaseTaskActivity.Companion.start(from, 0));
        waitForText(a, "CG2025010001");
    }

    @Test
    public void taskButtonNamesItsActionAndFinishedTasksHaveNone() throws Exception {
        Activity a = open(PurchaseTaskActivity.class, () -> PurchaseTaskActivity.Companion.start(from, 0));
        waitForText(a, "CG2025010001");
        click(shownText(root(a), "关联采购单")); // a new task offers relating
        // The relation screen is built from the intent the task list started, so it receives
        // whatever extras the list put there.
        Activity relate = Robolectric.buildActivity(PurchaseOrderRelationActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        waitForText(relate, "示例办公用品店");
        click(findText(root(relate), "示例办公用品店"));
        relate.findViewById(R.id.tv_confirm).performClick();
        JsonObject task = server.state().find("purchase_tasks", "id", "pt1");
        // Polls the task row until rel_order reads 1, which confirms the relation reached the
        // server before the list is reopened.
        AppTestSupport.waitFor(() -> task.get("rel_order").getAsInt() == 1);

        // Opens a new list instead of reusing the old one, so the tasks are loaded again with
        // their new state.
        Activity again = open(PurchaseTaskActivity.class, () -> PurchaseTaskActivity.Companion.start(from, 0));
        waitForText(again, "提交审批"); // the finished tab's row already reads 已关联1笔采购单
        // shownText skips views that are not VISIBLE, so a relate button that is only hidden also
        // passes this check.
        assertNull(shownText(root(again), "关联采购单"));
        click(shownText(root(again), "提交审批"));
        // Polls until the server holds task_status 2 for pt1 after the submit click.
        AppTestSupport.waitFor(() -> task.get("task_status").getAsInt() == 2);

        Activity done = open(PurchaseTaskActivity.class, () -> PurchaseTaskActivity.Companion.start(from, PurchaseTaskType.FINISHED.getType()));
        waitForText(done, "CG2024120001");
        View row = findText(root(done), "单号:CG2024120001");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        // isShown is false if the view or any of its ancestors is not visible.
        assertFalse(row.findViewById(R.id.tv_related_purchase_orders_btn).isShown());
    }

    @Test
    public void purchaseOrdersTabListsTheOrders() throws Exception {
        BaseActivity host = openPurchaseOrders();
        waitForText(host, "示例办公用品店");
    }

    @Test
    public void relatingAnInvoiceAttachesItToThePurchaseOrder() throws Exception {
        BaseActivity host = openPurchaseOrders();
        waitForText(host, "关联发票");
        click(findText(root(host), "关联发票"));
        // The fragment lives in from, so that activity's shadow holds the intent its invoice list
        // started.
        InvoiceListActivity list = Robolectric.buildActivity(InvoiceListActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // Waits for a bound first row that contains its select control, not just any child, before
        // clicking it.
        AppTestSupport.waitFor(() -> rows.getChildCount() > 0 && rows.getChildAt(0).findViewById(R.id.ly_select) != null);
        rows.getChildAt(0).findViewById(R.id.ly_select).performClick();
        click(findText(root(list), "确定"));
        // Passes once purchase order po1 on the server carries exactly one invoice id.
        AppTestSupport.waitFor(() -> server.state().find("purchase_orders", "purchase_order_id", "po1").getAsJsonArray("invoice_ids").size() == 1);
    }

    @Test
    public void filterConfirmsALoneDecimalPointAsAmount() throws Exception {
        BaseActivity host = openPurchaseOrders();
        waitForText(host, "示例办公用品店");
        click(shownText(root(host), "筛选"));
        // getLatestDialog returns the most recently created dialog, which is null until the filter
        // has built one.
        AppTestSupport.waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null);
        android.app.Dialog filter = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((TextView) filter.findViewById(R.id.et_amount_min)).setText("."); // the decimal field takes a lone point
        ((TextView) filter.findViewById(R.id.et_amount_max)).setText("5");
        filter.findViewById(R.id.tv_confirm).performClick();
        // The filter dialog closing is the only sign that the "." minimum and "5" maximum were
        // accepted.
        AppTestSupport.waitFor(() -> !filter.isShowing());
    }

    /** Adds the purchase-orders tab to the signed-in host screen and returns that screen. */
    private BaseActivity openPurchaseOrders() {
        // The purchase-orders fragment is placed over android.R.id.content of the signed-in
        // activity. commitNow attaches it synchronously, so its views exist when this returns.
        BaseActivity host = (BaseActivity) from;
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, PurchaseOrderManageFragment.Companion.createInstance()).commitNow();
        return host;
    }

    /** The first shown TextView under root whose text is exactly text, or null. */
    private static View shownText(View root, String text) {
        // A view that is not VISIBLE ends the search for its whole subtree, because children of a
        // hidden parent are not shown.
        if (root.getVisibility() != View.VISIBLE) return null;
        // contentEquals compares characters only, so styled text matches as well. The match must
        // be the whole text, not a substring.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                // The search is depth-first in child order, so the first match in layout order
                // wins.
                View hit = shownText(((ViewGroup) root).getChildAt(i), text);
                if (hit != null) return hit;
            }
        return null;
    }

    private static void click(View v) {
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
    }
}
