/*
 * Logs in at the stub server, shows the add-to-bill dialog over a bare activity and waits until
 * its list holds two bill types. It then checks that the list was cached in Hawk, taps the second
 * entry and checks the url handed to the callback. Network replies arrive on real threads, so each
 * wait goes through BaseJobsSupport.await, which idles the main looper between checks and fails
 * after 30 s.
 */
package com.rensarix.fino.base;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.orhanobut.hawk.Hawk;
import com.rensarix.fino.base.dialog.AddInvoiceBillDialog;
import com.rensarix.fino.testsupport.StubServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** B5: "add to bill" lists the bill types the server offers and hands back the chosen one's url. */
@RunWith(RobolectricTestRunner.class)
public class AddToBillDialogTest {
    /**
     * JUnit applies this rule around each test method; the test reads the server's base url from
     * it.
     */
    @Rule public StubServerRule server = new StubServerRule();

    @Test
    public void listsBillTypesCachesThemAndReturnsTheChosenUrl() throws Exception {
        // Saves a logged-in user through UserManagerUtils before the dialog is built.
        BaseJobsSupport.login(server.baseUrl(), "zhangsan", "123456");
        AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);
        List<String> chosen = new ArrayList<>();
        // The callback records each url it receives; as a Kotlin function type it has to return
        // Unit.INSTANCE.
        AddInvoiceBillDialog dialog = AddInvoiceBillDialog.Companion.newInstance(url -> { chosen.add(url); return kotlin.Unit.INSTANCE; });
        dialog.show(activity.getSupportFragmentManager(), "bill");
        // Runs the pending fragment transaction, so the dialog and its window exist before
        // getDialog() is read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = dialog.getDialog().getWindow().getDecorView().findViewById(R.id.recyclerView);
        // Two is the number of bill types the server is expected to offer.
        BaseJobsSupport.await(() -> list.getAdapter().getItemCount() == 2);

        assertNotNull(Hawk.get("u1INVOICE_BILL_DATA_LIST"));
        // RecyclerView binds view holders only during layout; measuring and laying out in a 1000
        // by 1000 box makes position 1 exist, so findViewHolderForAdapterPosition does not return
        // null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Position 1 is the second type, whose url is the base url plus the bill-apply path with
        // deployId=fd2.
        assertEquals(server.baseUrl() + "/pagesBill/billApply/index?deployId=fd2", chosen.get(0));
    }
}
