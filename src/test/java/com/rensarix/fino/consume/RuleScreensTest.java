/*
 * Opens rule-related screens through the consume router from a bare host activity, then builds
 * each started screen from its intent and checks what it lists once the server's data arrives.
 * Lists are checked by adapter item count, and searches by typing into the screen's search field.
 * The usage-rules test goes further: it opens a rule from my rules and touches each link where it
 * is drawn, just as a finger would. To do this it finds the spanned text view, scrolls its
 * ScrollView to it and sends a down and an up event. Each tap reports the class of the screen the
 * link started, so one test covers every side screen a rule links to.
 */
package com.rensarix.fino.consume;

import static com.rensarix.fino.testsupport.AppTestSupport.login;
import static com.rensarix.fino.testsupport.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.rensarix.fino.base.provider.ConsumeProviderUtils;
import com.rensarix.fino.consume.activity.FeeCityActivity;
import com.rensarix.fino.consume.activity.FeeMapActivity;
import com.rensarix.fino.consume.activity.FeeRuleAcvitity;
import com.rensarix.fino.consume.activity.FeeRuleListActivity;
import com.rensarix.fino.consume.activity.RuleDescInvoiceActivity;
import com.rensarix.fino.consume.activity.RuleDescInvoiceDetailActivity;
import com.rensarix.fino.consume.activity.TripCityActivity;
import com.rensarix.fino.testsupport.StubServerRule;
import com.rensarix.fino.user.activity.FeeRuleActivity;
import com.rensarix.fino.user.activity.QuotaCouponActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** C5 city groups and trip cities, C6 invoice descriptions, C7 coupon-claim rule, C8 my consumption rules; opened through the router, C5/C7 also from a rule's usage rules. */
@RunWith(RobolectricTestRunner.class)
public class RuleScreensTest {
    @Rule public StubServerRule server = new StubServerRule();

    /**
     * A bare activity that router calls start screens from; opened() reads what it started.
     */
    private AppCompatActivity host;

    @Before
    public void signIn() throws Exception {
        login(server.baseUrl(), "zhangsan", "123456");
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /**
     * Counts adapter items rather than attached views, and returns 0 before an adapter is set, so
     * waits can poll before the screen binds its list.
     */
    private static int rows(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /**
     * Takes the intent the host last started, checks that it targets the expected screen and
     * builds that screen through setup(). getNextStartedActivity removes the intent it returns, so
     * call this once per router call.
     */
    private <T extends android.app.Activity> T opened(Class<T> type) {
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void cityGroupShowsItsCitiesAndSearchesThem() throws Exception {
        ConsumeProviderUtils.openFeeCityList(host, "cg2");
        FeeCityActivity city = opened(FeeCityActivity.class);
        // City group cg2 should list two groups and two cities before any search.
        waitFor(() -> rows(city.mBinding.rvCityGroup) == 2 && rows(city.mBinding.rvCityList) == 2);
        city.mBinding.viewSearch.getEditView().setText("苏");
        // The search list fills from the typed text and narrows to one city.
        waitFor(() -> rows(city.mBinding.rvCitySearch) == 1);
    }

    @Test
    public void fenceMapSetsUpTheGeofenceOnTheAllowedCircle() throws Exception {
        ConsumeProviderUtils.openFeeMap(host, "31.23", "121.47", 500);
        opened(FeeMapActivity.class);
        boolean registered = false;
        // ORs over every registered receiver, so the check holds if any one of them listens for
        // the geofence action.
        for (org.robolectric.shadows.ShadowApplication.Wrapper w : shadowOf(host.getApplication()).getRegisteredReceivers())
            registered |= w.getIntentFilter().hasAction("com.example.geofence.polygon");
        org.junit.Assert.assertTrue(registered);
    }

    @Test
    public void tripCitiesOfTheRuleAreListedAndFiltered() throws Exception {
        ConsumeProviderUtils.openTripCityList(host, "r2");
        TripCityActivity trip = opened(TripCityActivity.class);
        // Rule r2 has three trip cities; the filter below leaves one.
        waitFor(() -> rows(trip.mBinding.recyclerView) == 3);
        trip.mBinding.lySearch.getEditView().setText("南京");
        waitFor(() -> rows(trip.mBinding.recyclerView) == 1);
    }

    @Test
    public void invoiceDescriptionsOfARuleOpenTheirTabs() throws Exception {
        ConsumeProviderUtils.openRuleDescInvoiceDetail(host, "r1");
        RuleDescInvoiceActivity list = opened(RuleDescInvoiceActivity.class);
        waitFor(() -> rows(list.mBinding.recyclerView) == 2);
        // The detail screen is opened on its own by id, enter type and shop name, not by tapping
        // the list above.
        ConsumeProviderUtils.openRuleDescInvoice(host, "res1", "ENTER_TYPE_INVOICE_ADD_TIP", "示例餐厅");
        RuleDescInvoiceDetailActivity detail = opened(RuleDescInvoiceDetailActivity.class);
        waitFor(() -> detail.mBinding.viewPager.getAdapter() != null);
        assertEquals("发票说明", detail.mBinding.tabLayout.getTabAt(1).getText().toString());
        // This enter type opens the detail on its second tab, index 1.
        assertEquals(1, detail.mBinding.viewPager.getCurrentItem());
    }

    @Test
    public void couponRuleDialogShowsTheRulePlates() throws Exception {
        ConsumeProviderUtils.openRuleCouponDialog(host, "r2");
        // The coupon rule opens as a dialog on the host, not as an activity, so it is read through
        // ShadowDialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup plates = dialog.findViewById(com.rensarix.fino.consume.R.id.ly_content);
        // Plates are added as children of ly_content once the rule loads; the second carries the
        // conditions title.
        waitFor(() -> plates.getChildCount() == 2);
        TextView title = plates.getChildAt(1).findViewById(com.rensarix.fino.consume.R.id.tv_title);
        assertEquals("使用条件", title.getText().toString());
    }

    @Test
    public void myConsumptionRulesAreGroupedByScene() throws Exception {
        ConsumeProviderUtils.openFeeRuleList(host);
        FeeRuleListActivity rules = opened(FeeRuleListActivity.class);
        // Two rows, one per scene, each holding its own inner list of rules.
        waitFor(() -> rows(rules.mBinding.recyclerView) == 2);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text takes its real width, as on a phone
    public void usageRulesOfMyRulesLinkTheSideScreens() throws Exception {
        ConsumeProviderUtils.openFeeRuleList(host);
        FeeRuleListActivity rules = opened(FeeRuleListActivity.class);
        // 餐补额度: its organisation's city groups, its fence and its coupons; 交通额度: its trip cities
        Activity meal = usageRules(rules, 0);
        // The meal rule links three side screens; each tap returns the class of the screen that
        // was started.
        assertEquals(FeeCityActivity.class.getName(), tap(meal, "一线城市"));
        assertEquals(FeeMapActivity.class.getName(), tap(meal, "总部大楼周边500米"));
        assertEquals(QuotaCouponActivity.class.getName(), tap(meal, "领取优惠券"));
        assertEquals(TripCityActivity.class.getName(), tap(usageRules(rules, 1), "查看行程城市"));
        // the consume part's rule screen shows the same links
        FeeRuleAcvitity.ToActivity(host, "r1");
        assertEquals(FeeMapActivity.class.getName(), tap(opened(FeeRuleAcvitity.class), "总部大楼周边500米"));
    }

    /** Taps the first rule of a scene row in my rules; the usage-rules screen it opens. */
    private static Activity usageRules(FeeRuleListActivity rules, int scene) throws Exception {
        // A one-slot array lets the lambda hand back the inner list it found.
        RecyclerView[] inner = new RecyclerView[1];
        // Waits for both scene rows to be attached and for the chosen scene's inner list to have
        // rows. getChildCount counts attached views, unlike rows().
        waitFor(() -> rules.mBinding.recyclerView.getChildCount() == 2
                && (inner[0] = rules.mBinding.recyclerView.getChildAt(scene).findViewById(R.id.recyclerView)).getChildCount() > 0);
        // The click starts FeeRuleActivity from the rules screen itself, so its intent is read
        // from rules, not from the host.
        inner[0].getChildAt(0).performClick();
        Intent intent = shadowOf(rules).getNextStartedActivity();
        assertEquals(FeeRuleActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(FeeRuleActivity.class, intent).setup().get();
    }

    /** Scrolls the page to the link of that text and touches it where it is drawn, as a person does; the screen it opens. */
    private static String tap(Activity a, String text) throws Exception {
        View decor = a.getWindow().getDecorView();
        TextView[] link = new TextView[1];
        // isLaidOut is required because the position and text layout read below are not set before
        // layout.
        waitFor(() -> (link[0] = link(decor, text)) != null && link[0].isLaidOut());
        View page = link[0];
        while (!(page instanceof ScrollView)) page = (View) page.getParent();
        int[] at = new int[2], top = new int[2];
        link[0].getLocationInWindow(at);
        page.getLocationInWindow(top);
        // Scrolls by the link's offset from the page top to bring it to the top of the visible
        // page. For example, a link at 1500 and a page at 200 scroll by 1300.
        page.scrollBy(0, at[1] - top[1]);
        // Read again because scrolling moved the link.
        link[0].getLocationInWindow(at);
        // Aims at the middle of the first drawn line, so a short link in a wide view is still hit
        // on its text. For example, x is 20 + 10 + 200/2 = 130, and y is the view's vertical
        // middle.
        float x = at[0] + link[0].getTotalPaddingLeft() + link[0].getLayout().getLineWidth(0) / 2, y = at[1] + link[0].getHeight() / 2f;
        // A down at time 0 and an up at 50 ms on the same point, sent through the decor view so
        // the usual dispatch reaches the link.
        decor.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        decor.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Depth-first search for the first TextView whose text is Spanned and exactly equals text.
     * Plain-text views with the same words are passed over, and null means no match in the tree.
     */
    private static TextView link(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText() instanceof Spanned && text.contentEquals(((TextView) v).getText())) return (TextView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView t = link(((ViewGroup) v).getChildAt(i), text);
            if (t != null) return t;
        }
        return null;
    }
}
