package com.rensarix.fino.user;

import android.app.Activity;

import com.rensarix.baselibrary.base.BaseActivity;

import org.junit.Test;
import com.rensarix.fino.user.activity.PurchaseTaskActivity;
import com.rensarix.fino.user.fragment.PurchaseOrderManageFragment;

/** U18 purchase tasks, U19 purchase-orders tab. */
public class PurchaseTest extends ScreenTestBase {
    @Test
    public void purchaseTasksListTheOpenTasks() throws Exception {
        Activity a = open(PurchaseTaskActivity.class, () -> PurchaseTaskActivity.Companion.start(from, 0));
        waitForText(a, "CG2025010001");
    }

    @Test
    public void purchaseOrdersTabListsTheOrders() throws Exception {
        BaseActivity host = (BaseActivity) from;
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, PurchaseOrderManageFragment.Companion.createInstance()).commitNow();
        waitForText(host, "示例办公用品店");
    }
}
