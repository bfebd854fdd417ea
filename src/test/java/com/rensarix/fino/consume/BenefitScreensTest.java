/*
 * Covers the benefit group, resource detail and office address screens against StubServerRule data
 * after a login in signIn(). Screens are launched by their start helpers from a plain host
 * activity or the application, then rebuilt from the started intent. waitFor polls until
 * asynchronous loads fill their RecyclerViews, and rows() counts adapter items, treating a missing
 * adapter as zero. Some tests first edit server rows to set up a case, such as a spent quota or an
 * address-first resource. One test binds FeeGroupAdapter by hand to check how a reused row is
 * rebound.
 */
package com.rensarix.fino.consume;

import static com.rensarix.fino.testsupport.AppTestSupport.login;
import static com.rensarix.fino.testsupport.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.rensarix.fino.base.model.CommonActionInfo;
import com.rensarix.fino.base.webview.WebViewActivity;
import com.rensarix.fino.consume.activity.FeeGroupActivity;
import com.rensarix.fino.consume.activity.FeeResourceDetailActivity;
import com.rensarix.fino.consume.activity.OfficeAddressListActivity;
import com.rensarix.fino.consume.entity.FeeGroupInfo;
import com.rensarix.fino.consume.utils.FunFeeList;
import com.rensarix.fino.testsupport.StubServerRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** C2 benefit groups, C3 resource detail, C4 office addresses. */
@RunWith(RobolectricTestRunner.class)
public class BenefitScreensTest {
    /**
     * A new rule per test instance; tests change its rows before opening screens.
     */
    @Rule public StubServerRule server = new StubServerRule();

    private final Application app = RuntimeEnvironment.getApplication();
    private Activity host;

    @Before
    public void signIn() throws Exception {
        login(server.baseUrl(), "zhangsan", "123456");
        // A plain Activity hosts the start() calls; its shadow records the intents that screens
        // are built from.
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Counts adapter items, not laid-out children, so it works before layout; a missing adapter
     * counts as zero.
     */
    private static int rows(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    @Test
    public void benefitGroupListsTheResourcesOfTheGroup() throws Exception {
        // Group rg1 with type 1; the server's group is expected to hold two resources.
        FeeGroupActivity.Companion.start(host, "rg1", 1);
        Intent intent = shadowOf(host).getNextStartedActivity();
        FeeGroupActivity group = Robolectric.buildActivity(FeeGroupActivity.class, intent).setup().get();
        waitFor(() -> rows(group.mBinding.recyclerView) == 2);
        assertEquals("餐饮权益", group.mBinding.tvName.getText().toString());
    }

    @Test
    public void invoiceGuideHighlightsTheListWhereItIsAfterTheHeaderIsFilled() throws Exception {
        FeeGroupActivity.Companion.start(host, "rg1", 1);
        FeeGroupActivity group = Robolectric.buildActivity(FeeGroupActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        android.view.ViewGroup content = group.findViewById(android.R.id.content);
        // The guide overlay is added as the last child of the content view, so the test polls that
        // slot until a GuidView appears.
        waitFor(() -> content.getChildAt(content.getChildCount() - 1) instanceof aiven.guide.view.layer.GuidView);
        android.view.View guide = content.getChildAt(content.getChildCount() - 1);
        // The overlay keeps its clip position in a private field named clip, read here through
        // reflection.
        java.lang.reflect.Field clipField = guide.getClass().getDeclaredField("clip");
        clipField.setAccessible(true);
        android.graphics.RectF clip = new android.graphics.RectF();
        ((aiven.guide.view.clip.BaseClipPosition) clipField.get(guide)).computeRect(guide, clip);
        int[] list = new int[2];
        group.mBinding.recyclerView.getLocationInWindow(list);
        // Expected top is the list's window y minus the status bar height minus 50 dp; for
        // example, with the list at y 300, a 24 px status bar and 50 dp coming to 50 px, the top
        // is 226, with half a pixel tolerance.
        float expectedTop = list[1] - aiven.guide.view.util.SmartUtils.getStatusBarHeight(group)
                - aiven.guide.view.util.SmartUtils.dip2px(group, 50f);
        assertEquals(expectedTop, clip.top, 0.5f);
    }

    /**
     * Builds a card with one button per type given, each named after its type number.
     */
    private static FeeGroupInfo card(String id, int... buttonTypes) {
        java.util.List<com.rensarix.fino.consume.entity.FeeGroupBtnInfo> buttons = new java.util.ArrayList<>();
        for (int type : buttonTypes) {
            com.rensarix.fino.consume.entity.FeeGroupBtnInfo b = new com.rensarix.fino.consume.entity.FeeGroupBtnInfo();
            b.setName("按钮" + type);
            b.setType(type);
            buttons.add(b);
        }
        FeeGroupInfo info = new FeeGroupInfo();
        info.setId(id);
        info.setName(id);
        info.setButtons(buttons);
        return info;
    }

    @Test
    public void storeCardShowsItsButtonsInARowThatShowedAOneButtonCard() {
        com.rensarix.fino.consume.adapter.FeeGroupAdapter adapter = new com.rensarix.fino.consume.adapter.FeeGroupAdapter(b -> kotlin.Unit.INSTANCE);
        adapter.setGroupId("3");
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(host));
        list.setAdapter(adapter);
        adapter.setList(java.util.Collections.singletonList(card("one", 6)));
        // The holder is created and bound directly, without layout, so the same holder can be
        // bound twice, as when a row is reused while scrolling.
        com.rensarix.fino.base.adapters.BaseVBViewHolder<com.rensarix.fino.consume.databinding.ItemFeeGroupBinding> holder =
                adapter.onCreateViewHolder(list, adapter.getItemViewType(0));
        adapter.onBindViewHolder(holder, 0);
        // the same row is bound again to a card with a rule, a scan-to-pay and an invoice button
        adapter.setList(java.util.Collections.singletonList(card("several", 6, 2, 7)));
        adapter.onBindViewHolder(holder, 0);
        // After the rebind, the second button row must be visible with one child, and tvFeeRule
        // must have width 0.
        assertEquals(android.view.View.VISIBLE, holder.binding.lyContentBtn2.getVisibility());
        assertEquals(1, holder.binding.lyContentBtn2.getChildCount());
        assertEquals(0, holder.binding.tvFeeRule.getLayoutParams().width);
    }

    @Test
    public void feeListOpensTheResourceWithItsRuleEvenWhenTheQuotaIsSpent() throws Exception {
        // With r1's quota set to zero, the rule must still be passed along to the detail screen.
        server.state().find("rules", "rule_id", "r1").addProperty("quota_amount", "0.00");
        FeeGroupActivity.Companion.start(host, "rg1", 1);
        FeeGroupActivity group = Robolectric.buildActivity(FeeGroupActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // RESOURCE_DETAIL for res2 loads the fee list and opens the detail screen; peek keeps that
        // intent for the read below.
        FunFeeList.INSTANCE.getFeeList(group, FunFeeList.RESOURCE_DETAIL, "res2", null, null);
        waitFor(() -> shadowOf(group).peekNextStartedActivity() != null);
        // The info handed to the detail screen must carry rule r1 even with no quota left.
        FeeGroupInfo info = (FeeGroupInfo) shadowOf(group).getNextStartedActivity().getSerializableExtra(FeeResourceDetailActivity.PARAM_FEE_GROUP_INFO);
        assertEquals("r1", info.getRuleId());
    }

    @Test
    public void resourceDetailShowsTheNearbyStores() throws Exception {
        FeeGroupInfo info = new FeeGroupInfo();
        info.setId("res2");
        // Type 5 with rule r1 for resource res2; the server is expected to hold two stores for it.
        info.setType(5);
        info.setRuleId("r1");
        FeeResourceDetailActivity.Companion.start(host, info);
        FeeResourceDetailActivity detail = Robolectric.buildActivity(FeeResourceDetailActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        waitFor(() -> rows(detail.mBinding.recyclerView) == 2);
        assertEquals("示例便利店", detail.mBinding.tvTitle.getText().toString());
        // The count label must show the two stores.
        assertEquals("适用门店(2家）", detail.mBinding.tvShopCount.getText().toString());
        // Adapter items exist before children are laid out, so the test waits again for a child
        // view before reading an address.
        waitFor(() -> detail.mBinding.recyclerView.getChildCount() > 0);
        assertEquals("广东省深圳市福田区示例路2号", ((android.widget.TextView) detail.mBinding.recyclerView.getChildAt(0).findViewById(R.id.tv_address)).getText().toString());
    }

    @Test
    public void pickedOfficeAddressPlacesTheOrder() throws Exception {
        // the resource asks for an office address first (sure_type 3)
        server.state().find("diamond", "resource_id", "res1").addProperty("sure_type", 3);
        CommonActionInfo info = new CommonActionInfo();
        info.setRule_id("r1");
        info.setScene_rule_type_id("res1");
        // Started from the application, so the next intent is read from the application's shadow.
        OfficeAddressListActivity.toActivity(app, info);
        OfficeAddressListActivity list = Robolectric.buildActivity(OfficeAddressListActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // Waits for two laid-out rows, since a view inside the first row is clicked below.
        waitFor(() -> list.mBinding.recyclerView.getChildCount() == 2);
        while (shadowOf(list).getNextStartedActivity() != null) continue; // the location permission request
        // Confirming an address when sure_type is 3 leads to the order page in the in-app browser.
        list.mBinding.recyclerView.getChildAt(0).findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> shadowOf(list).peekNextStartedActivity() != null);
        assertEquals(WebViewActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void officeAddressesDoNotRepeatOnReload() throws Exception {
        CommonActionInfo info = new CommonActionInfo();
        info.setRule_id("r1");
        OfficeAddressListActivity.toActivity(app, info);
        OfficeAddressListActivity list = Robolectric.buildActivity(OfficeAddressListActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        waitFor(() -> rows(list.mBinding.recyclerView) == 2);
        int[] refills = {0}; // the reload's answer, then the search (after its 500 ms window), each refill the list
        // Counts only onChanged, so full refills are counted and item-range notifications are not.
        list.mBinding.recyclerView.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override public void onChanged() { refills[0]++; }
        });
        // Reloading with o2 must replace the list rather than append to it: still two rows after
        // one refill.
        list.mViewModel.loadOfficeAddresses("o2");
        waitFor(() -> refills[0] == 1 && rows(list.mBinding.recyclerView) == 2);
        // Clearing the search text starts a second load after its delay; the list must again hold
        // two rows, not four.
        list.mBinding.viewSearch.getEditView().setText("");
        waitFor(() -> refills[0] == 2 && rows(list.mBinding.recyclerView) == 2);
    }
}
