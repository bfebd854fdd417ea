/*
 * Hosts the Mine tab's UserIndexFragment in a bare BaseActivity. Once the user's data loads from
 * the stub, the pay-order badge must read 1 and be visible, and the user name must be shown.
 */
package com.rensarix.fino.user;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.rensarix.baselibrary.base.BaseActivity;

import com.rensarix.fino.testsupport.AppTestSupport;

import org.junit.Test;
import org.robolectric.Robolectric;

/** U1: the Mine tab shows the signed-in user and the order badges the stand-in counts. */
public class AccountMineTest extends SignedInTestBase {
    @Test
    public void mineTabShowsNameAndOrdersToPay() throws Exception {
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // commitNow attaches the fragment at once, so its views can be found on the next line.
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new UserIndexFragment()).commitNow();
        TextView payBadge = host.findViewById(R.id.tv_order_pay_count);
        // The badge starts empty; non-empty text means the order counts have arrived.
        AppTestSupport.waitUntil(() -> payBadge.getText().length() > 0);

        assertEquals("1", payBadge.getText().toString());
        assertEquals(View.VISIBLE, payBadge.getVisibility());
        assertEquals("张三", ((TextView) host.findViewById(R.id.tv_user_name)).getText().toString());
    }
}
