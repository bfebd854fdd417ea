/*
 * Opens the share sheet on a plain activity and taps its tiles through the dialog's RecyclerView.
 * show() builds a ShareInfo with one id and idles the main looper so the dialog is attached. tap()
 * lays out the list, checks the tile's label, clicks it and idles again. A toast count from
 * BaseJobsSupport is compared against a baseline after each tap. A tap that dismisses the sheet
 * means the next check needs a new one, hence the repeated show() calls.
 */
package com.rensarix.fino.base;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.rensarix.fino.base.model.ShareInfo;
import com.rensarix.fino.base.share.ShareFragmentDialog;
import com.rensarix.fino.flow.activity.SelectPersonsActivity;
import com.rensarix.fino.flow.entity.SelectDataInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** B4: the share sheet: WeChat, DingTalk, copy link and the inner share. */
@RunWith(RobolectricTestRunner.class)
public class ShareSheetTest {

    private ShareFragmentDialog show(AppCompatActivity activity) {
        // Title, description and url feed the copied text; the single id i1 is what the inner
        // share passes on.
        ShareFragmentDialog sheet = ShareFragmentDialog.Companion.newInstance(new ShareInfo("发票", "餐饮发票", "http://127.0.0.1/s/1", null, null, Arrays.asList("i1"), false));
        sheet.show(activity.getSupportFragmentManager(), "share");
        shadowOf(Looper.getMainLooper()).idle();
        return sheet;
    }

    private static void tap(ShareFragmentDialog sheet, int position, String name) {
        RecyclerView list = sheet.getDialog().getWindow().getDecorView().findViewById(R.id.recyclerView);
        // The list is never drawn in the test, so it is measured and laid out by hand; this lets
        // view holders exist for the positions asked for.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        android.view.View tile = list.findViewHolderForAdapterPosition(position).itemView;
        // each tile tells which target it is
        assertEquals(name, ((android.widget.TextView) tile.findViewById(R.id.tv_name)).getText().toString());
        tile.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void copyLinkAndThirdAppsAndInnerShare() {
        AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);
        ShareFragmentDialog sheet = show(activity);
        // Baseline, so each later check counts only toasts raised in this test.
        int toasts = BaseJobsSupport.toasts();
        tap(sheet, 2, "复制链接");
        ClipboardManager clip = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip is the description and the url joined by one space.
        assertEquals("餐饮发票 http://127.0.0.1/s/1", clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(toasts + 1, BaseJobsSupport.toasts());
        // Copying the link also closes the sheet.
        assertFalse(sheet.isAdded());

        // neither WeChat nor DingTalk is installed here: the user is told so
        tap(show(activity), 0, "微信");
        assertEquals(toasts + 2, BaseJobsSupport.toasts());
        tap(show(activity), 1, "钉钉");
        assertEquals(toasts + 3, BaseJobsSupport.toasts());

        ShareFragmentDialog inner = show(activity);
        // The inner share is a separate view, not a list tile, so it is clicked directly rather
        // than through tap().
        inner.getDialog().getWindow().getDecorView().findViewById(R.id.tv_inner_share).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(SelectPersonsActivity.class.getName(), picker.getComponent().getClassName());
        assertEquals("ENTER_TYPE_INVOICE_SHARE", picker.getStringExtra("ENTER_TYPE"));
        // The person picker gets the invoice-share entry type and, inside SelectDataInfo, the ids
        // from ShareInfo.
        assertEquals(Arrays.asList("i1"), ((SelectDataInfo<?>) picker.getSerializableExtra("SELECT_DATA")).getListId());
        assertTrue(!inner.isAdded());
    }
}
