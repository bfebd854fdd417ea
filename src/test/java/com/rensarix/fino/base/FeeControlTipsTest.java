/*
 * Runs two checks of the fee-control notice. One logs in, asks FuncConsumerAlert to show its alert
 * and reads the count sentence from the latest dialog. The other builds FeeControlTipsDialog
 * directly from a STOP and a WARN FeeControlTipsInfo. It compares their titles and content, and
 * checks whether the content block is shown.
 */
package com.rensarix.fino.base;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.rensarix.fino.base.dialog.FeeControlTipsDialog;
import com.rensarix.fino.base.model.FeeControlTipsInfo;
import com.rensarix.fino.testsupport.StubServerRule;
import com.rensarix.fino.user.utils.FuncConsumerAlert;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** B7: the fee-control notice tells a STOP from a WARN. */
@RunWith(RobolectricTestRunner.class)
public class FeeControlTipsTest {
    @Rule public StubServerRule server = new StubServerRule();

    @Test
    public void homeWarningCountsEachUnlinkedOrderOnce() throws Exception {
        // The alert is driven by the logged-in user's consumption data on the server, so a login
        // comes first.
        BaseJobsSupport.login(server.baseUrl(), "zhangsan", "123456");
        AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);
        FuncConsumerAlert.INSTANCE.showConsumerAlert(activity);
        // Waits up to 30 s for a dialog to be showing, since the count arrives from a network
        // reply.
        BaseJobsSupport.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // p3 has a payment and a refund row: two orders
        assertEquals("您有2笔消费尚未关联发票，请及时报销", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString());
    }

    /**
     * Needs no server or login: each dialog is built only from the info passed in.
     */
    @Test
    public void stopAndWarnNotices() {
        AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);
        // The two trailing nulls leave the last two FeeControlTipsInfo fields unset.
        FeeControlTipsDialog stop = new FeeControlTipsDialog(activity, new FeeControlTipsInfo("STOP", "超出费用标准，禁止提交", null, null));
        stop.show();
        assertEquals("禁止提醒", ((TextView) stop.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("超出费用标准，禁止提交", ((TextView) stop.findViewById(R.id.tv_content)).getText().toString());
        // isShown is true only when the view and every ancestor are visible and attached, so this
        // proves the STOP content block is really on screen.
        assertTrue(stop.findViewById(R.id.ly_content).isShown());
        stop.findViewById(R.id.tv_close).performClick();
        // The close button is expected to dismiss the dialog at once, with no looper idle in
        // between.
        assertFalse(stop.isShowing());

        FeeControlTipsDialog warn = new FeeControlTipsDialog(activity, new FeeControlTipsInfo("WARN", "本单未关联发票", null, null));
        warn.show();
        assertEquals("系统提醒", ((TextView) warn.findViewById(R.id.tv_title)).getText().toString());
        // For WARN the content block is hidden even though a message was passed.
        assertFalse(warn.findViewById(R.id.ly_content).isShown());
    }
}
