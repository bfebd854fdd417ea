/*
 * Drives the app's shell under Robolectric against the stub server from StubServerRule, covering
 * start-up consent, deep links, session expiry, the tab bar and its home variants, the message
 * centre, the router and the WeChat callback screens. Tests sign in through AppTestSupport.login
 * and, where needed, InitUtils.allowPrivacy. They open screens through open() so that closeScreens
 * can tear them down, and they poll with waitFor while moving the paused main looper on by hand.
 * Shared helpers read the screen: texts collects visible text, click taps a view by its text,
 * startedActivity drains the queue of started activities, and homeOf finds the home page nested
 * inside indexFragment. The test instance subscribes to EventBus only during the WeChat test,
 * collecting what it receives into events.
 */
package com.rensarix.fino.appMain;

import static com.rensarix.fino.testsupport.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.rensarix.baselibrary.thirdparty.weChat.WxEvent;
import com.rensarix.fino.R;
import com.rensarix.fino.appMain.application.FinoApplication;
import com.rensarix.fino.appMain.fragment.MenuFragment;
import com.rensarix.fino.appMain.index.IndexFragment;
import com.rensarix.fino.appMain.index_cost.CostIndexFragment;
import com.rensarix.fino.appMain.index_purchase.PurChaseIndexFragment;
import com.rensarix.fino.appMain.index_shop.ShopIndexFragment;
import com.rensarix.fino.appMain.message.MessageListActivity;
import com.rensarix.fino.base.InitUtils;
import com.rensarix.fino.base.func.FuncGetMallParams;
import com.rensarix.fino.base.model.LoginEvent;
import com.rensarix.fino.base.model.MainTabEvent;
import com.rensarix.fino.base.model.WechatAuthEvent;
import com.rensarix.fino.base.privacy.PrivacyUtils;
import com.rensarix.fino.base.utils.SPUtils;
import com.rensarix.fino.base.user.LoginUtils;
import com.rensarix.fino.base.user.UserManagerUtils;
import com.rensarix.fino.base.webview.WebViewActivity;
import com.rensarix.fino.base.webview.WebViewPresenter;
import com.rensarix.fino.testsupport.AppTestSupport;
import com.rensarix.fino.testsupport.StubServerRule;
import com.rensarix.fino.user.activity.LoginActivity;
import com.rensarix.fino.user.activity.SelectCompanyActivity;
import com.rensarix.fino.wxapi.WXEntryActivity;
import com.rensarix.fino.wxapi.WXPayEntryActivity;
import com.rensarix.moduleconnection.Request.RouterRequest;
import com.rensarix.moduleconnection.Router.RouterManager;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.ChooseCardFromWXCardPackage;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * S1-S7: the shell as the manifest starts it (FinoApplication, start-up check in force), the tab
 * bar, the home variants, the message centre, the router and the WeChat callbacks.
 */
@RunWith(RobolectricTestRunner.class)
public class AppMainJobsTest {
    /**
     * The rule supplies the server's base URL and a mutable state. Tests edit its tables before a
     * screen loads and read them afterwards to check what the app sent.
     */
    @Rule public StubServerRule server = new StubServerRule();

    private final List<Object> events = new ArrayList<>();

    @Subscribe public void onWx(WxEvent e) { events.add(e); }

    @Subscribe public void onWechatAuth(WechatAuthEvent e) { events.add(e); }

    @Before
    public void freshTabBar() {
        // The current index lives in MenuFragment's companion object, so it outlives each test.
        // Resetting it to 0 keeps a tab chosen in one test from carrying into the next.
        MenuFragment.Companion.setCurrentIndex(0);
    }

    /** Screens leave the (process-wide) EventBus as the system would destroy them. */
    @After
    public void closeScreens() {
        // Every controller recorded in screens, including the one added by hand in
        // expiredSessionLogsOutAndOpensLogin, goes through pause, stop and destroy in the order
        // the screens were opened.
        for (ActivityController<?> c : screens) c.pause().stop().destroy();
    }

    private final List<ActivityController<?>> screens = new ArrayList<>();

    /** A user of the stand-in, signed in, who gave consent earlier (base services started as on "同意并使用"). */
    private void signedIn() throws Exception {
        // The sign-in comes first and consent second, so the privacy step runs with a signed-in
        // user already present.
        AppTestSupport.login(server.baseUrl(), "zhangsan", "123456");
        InitUtils.allowPrivacy(RuntimeEnvironment.getApplication());
    }

    private <A extends Activity> A open(Class<A> type, Intent intent) {
        // setup() takes the activity through create, start, resume and visible, so the returned
        // screen is already laid out. The controller is kept for closeScreens.
        ActivityController<A> c = Robolectric.buildActivity(type, intent).setup();
        screens.add(c);
        return c.get();
    }

    @Test
    public void startGoesFromConsentToTheMainScreen() throws Exception {
        // Confirms that Robolectric built the manifest's FinoApplication and that the router
        // already holds providers before any screen opens.
        assertTrue(RuntimeEnvironment.getApplication() instanceof FinoApplication);
        assertFalse(RouterManager.getInstance().getProviders().isEmpty());
        AppTestSupport.login(server.baseUrl(), "zhangsan", "123456");

        Activity entrance = open(EntranceActivity.class, null);
        // The consent dialog appears asynchronously, so the test polls until the latest dialog
        // exists and is showing.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(texts(consent.getWindow().getDecorView()).contains("同意并使用"));
        click(consent.getWindow().getDecorView(), "同意并使用");
        assertFalse(PrivacyUtils.getInitPrivacyFlag(entrance));
        // Robolectric's main looper is paused, so delayed tasks posted by the entrance run only
        // when the clock is moved on; three seconds covers them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        // The entrance only records the intent it starts. The test opens MainActivity from that
        // intent itself, because Robolectric does not launch started activities.
        Intent toMain = startedActivity(entrance, MainActivity.class);
        MainActivity main = open(MainActivity.class, toMain);
        waitFor(() -> texts(main.getWindow().getDecorView()).containsAll(List.of("首页", "单据", "我的", "示例科技有限公司")));
        assertTrue(homeOf(main) instanceof IndexFragment);
    }

    @Test
    public void entranceTakesTheServersLaunchAdAndPrivacyUpdate() throws Exception {
        // The privacy update row is added before the entrance opens, so the entrance's first fetch
        // already returns it.
        server.state().table("privacy_updates").add(JsonParser.parseString("{\"version\":2,\"forcedNotice\":2}").getAsJsonObject());
        SPUtils sp = new SPUtils(RuntimeEnvironment.getApplication());
        sp.putBoolean(PrivacyUtils.SP_User_Privace_Flag, true); // consent given at an earlier start
        // commit stores the flag before the entrance opens and reads it.
        sp.commit();
        EntranceActivity entrance = open(EntranceActivity.class, null);
        // Both the ad and the privacy state arrive from the server, so the test waits until both
        // are applied instead of asserting right after open.
        waitFor(() -> entrance.mViewModel.adData.getValue() != null && PrivacyUtils.IsPrivacyShowRedDot(entrance));
        assertEquals("新春福利季", entrance.mViewModel.adData.getValue().getTitle());
    }

    @Test
    public void deepLinkWhoseDataHoldsAPercentSignStillOpensTheMainScreen() throws Exception {
        signedIn();
        SPUtils sp = new SPUtils(RuntimeEnvironment.getApplication());
        sp.putBoolean(PrivacyUtils.SP_User_Privace_Flag, true); // consent given at an earlier start
        sp.commit();
        // a web-page link whose action data, encoded once as a link builder does, holds a plain "100%"
        Uri link = new Uri.Builder().scheme("fino").authority("open").appendQueryParameter("at", "1")
                .appendQueryParameter("ad", "{\"url\":\"https://m.example.com/promo\",\"t\":\"返现100%\"}").build();
        // The link is the starting intent's data, as a browser would hand it over. Uri.Builder
        // encodes the query once, so the decoded ad parameter holds a bare percent sign.
        EntranceActivity entrance = open(EntranceActivity.class, new Intent(Intent.ACTION_VIEW, link));
        waitFor(() -> startedActivity(entrance, MainActivity.class) != null);
        // Besides starting MainActivity, the entrance must finish itself.
        assertTrue(entrance.isFinishing());
    }

    @Test
    public void expiredSessionLogsOutAndOpensLogin() throws Exception {
        signedIn();
        // the session ends at the server (signed in elsewhere); the shell's own requests report it
        post("/auth-center/api/v1/users:logout", UserManagerUtils.getInstance().getToken());
        // Built by hand rather than through open, because the controller is needed for newIntent
        // below; it is still added to screens for teardown.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        screens.add(controller);
        MainActivity main = controller.get();
        // A one-element array lets the lambda given to waitFor store the intent it found, since a
        // lambda can only capture effectively final locals.
        Intent[] relaunch = new Intent[1];
        waitFor(() -> (relaunch[0] = startedActivity(main, MainActivity.class)) != null);
        assertEquals(101, relaunch[0].getIntExtra("MAIN_JUMP_TYPE", -1));

        // Delivers the relaunch intent to the running MainActivity; idling the looper afterwards
        // lets the logout and the start of LoginActivity run before the checks.
        controller.newIntent(relaunch[0]);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(LoginUtils.getInstance().isLoggedIn());
        assertTrue(startedActivity(main, LoginActivity.class) != null);
    }

    @Test
    public void tabBarFollowsTheServersMenuAndTheWebPagesTabRequests() throws Exception {
        // the organisation's menu at the server: home, finance, mine (no documents tab)
        server.state().find("menus", "org_id", "o2").getAsJsonArray("rules").remove(2);
        // The menu row is edited before sign-in and before the screen opens, so the first menu the
        // shell fetches already lacks that entry.
        signedIn();
        MainActivity main = open(MainActivity.class, null);
        waitFor(() -> main.findViewById(R.id.ll_finance) != null && main.findViewById(R.id.ll_finance).getVisibility() == View.VISIBLE
                && main.findViewById(R.id.ll_documents).getVisibility() == View.GONE);
        // Moves the paused clock past the tab bar's delayed page show, so that the home page can
        // become visible.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        waitFor(() -> isShown(main.getSupportFragmentManager().findFragmentByTag("indexFragment")));

        // The event goes out on the default bus that MainActivity listens on. The waits that
        // follow show the mine page visible and the home page hidden.
        EventBus.getDefault().post(new MainTabEvent(WebViewPresenter.TAB_MINE));
        waitFor(() -> isShown(main.getSupportFragmentManager().findFragmentByTag("userindexfragment")));
        assertFalse(isShown(main.getSupportFragmentManager().findFragmentByTag("indexFragment")));
    }

    @Test
    public void aMainScreenOpenedAgainHighlightsTheTabItShows() throws Exception {
        signedIn();
        MainActivity first = open(MainActivity.class, null);
        menuApplied(first, R.id.ll_finance);
        waitFor(() -> isShown(first.getSupportFragmentManager().findFragmentByTag("indexFragment")));

        MainActivity main = open(MainActivity.class, null); // the tab bar's shared index still says home
        menuApplied(main, R.id.ll_finance);
        waitFor(() -> isShown(main.getSupportFragmentManager().findFragmentByTag("indexFragment")));
        // The home tab's label must carry theme_color on the second screen, so the highlight has
        // to follow the page shown and not the shared static index.
        assertEquals(main.getResources().getColor(R.color.theme_color), ((TextView) main.findViewById(R.id.txt_index)).getCurrentTextColor());
    }

    @Test
    public void twoHomeRequestsAfterALoginAddTheHomeOnce() throws Exception {
        signedIn();
        MainActivity main = open(MainActivity.class, null);
        menuApplied(main, R.id.ll_finance);
        EventBus.getDefault().post(new LoginEvent()); // the pages go; home is asked for twice before a commit runs
        EventBus.getDefault().post(new MainTabEvent(WebViewPresenter.TAB_HOME));
        EventBus.getDefault().post(new MainTabEvent(WebViewPresenter.TAB_HOME));
        // The menu is awaited again after the login rebuild, and the home must then end up shown
        // despite the two home requests.
        menuApplied(main, R.id.ll_finance);
        waitFor(() -> isShown(main.getSupportFragmentManager().findFragmentByTag("indexFragment")));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp") // the homes' lower sections (trips, goods, tasks) in view
    public void homeVariantFollowsTheOrganisationsUiType() throws Exception {
        // welfare (o2): the user's trips from the server on the home
        signedIn();
        MainActivity main = open(MainActivity.class, null);
        menuApplied(main, R.id.ll_finance);
        waitFor(() -> homeOf(main) instanceof IndexFragment
                && texts(main.getWindow().getDecorView()).containsAll(List.of("我的行程", "机票", "虹桥机场T2", "首都机场T3", "北京  示例酒店")));
        assertEquals("扫一扫", ((TextView) homeOf(main).getView().findViewById(R.id.tv_toolbar_back)).getText().toString()); // opens the scanner

        // the user switches to a cost-control organisation (o3): the cost home, with the same trips
        switchOrganisation(main, "示例商贸有限公司");
        // Only o3's menu shows ll_purchase_order, so waiting for that tab confirms the new
        // organisation's menu has arrived.
        menuApplied(main, R.id.ll_purchase_order);
        waitFor(() -> homeOf(main) instanceof CostIndexFragment
                && texts(main.getWindow().getDecorView()).containsAll(List.of("示例商贸有限公司", "我的行程", "虹桥机场T2", "北京  示例酒店")));
        assertEquals("扫一扫", ((TextView) homeOf(main).getView().findViewById(R.id.tv_toolbar_back)).getText().toString());
    }

    private void switchOrganisation(MainActivity main, String name) throws InterruptedException {
        // Opens the company picker from the main screen, taps the named organisation and confirms.
        // Waiting for the picker to finish makes sure the switch was accepted before the caller
        // checks the home.
        SelectCompanyActivity select = open(SelectCompanyActivity.class, new Intent(main, SelectCompanyActivity.class).putExtra("enterType", "2"));
        waitFor(() -> texts(select.getWindow().getDecorView()).contains(name));
        click(select.getWindow().getDecorView(), name);
        select.findViewById(com.rensarix.fino.user.R.id.tv_confirm).performClick();
        waitFor(select::isFinishing);
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void shopAndPurchaseOrganisationsGetTheirHomes() throws Exception {
        // the user switches to an organisation of the points mall (o6): the shop home; a product tap places its order
        signedIn();
        MainActivity main = open(MainActivity.class, null);
        menuApplied(main, R.id.ll_finance);
        switchOrganisation(main, "示例优选商城有限公司");
        waitFor(() -> main.findViewById(R.id.ll_finance).getVisibility() == View.GONE); // its menu: home and mine
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        waitFor(() -> homeOf(main) instanceof ShopIndexFragment
                && texts(main.getWindow().getDecorView()).containsAll(List.of("为你推荐", "精选大米 5kg")));
        // click climbs from the product name to its nearest clickable parent, such as the list
        // row, and taps it.
        click(main.getWindow().getDecorView(), "精选大米 5kg");
        Intent[] mall = new Intent[1];
        waitFor(() -> (mall[0] = startedActivity(main, WebViewActivity.class)) != null);
        // The expected URL is built from the order id that the server stored for product p1, the
        // order this tap created.
        String orderId = server.state().find("mall_orders", "product_id", "p1").get("order_id").getAsString();
        assertEquals(server.baseUrl() + "/mall/shop_rec1/p1?order_id=" + orderId, mall[0].getStringExtra("TAG_URL"));
        // 餐饮 (a home resource) and 为你推荐's 更多 open the mall on their resource, with no rule; a resource off o6's page is refused
        for (String[] entry : new String[][]{{"餐饮", "res1"}, {"更多", "shop_rec1"}}) {
            // Each entry pairs a visible label with the resource id expected in the mall URL.
            click(main.getWindow().getDecorView(), entry[0]);
            waitFor(() -> (mall[0] = startedActivity(main, WebViewActivity.class)) != null);
            // The last row of mall_orders is taken as the order that this tap just created.
            List<JsonObject> orders = server.state().table("mall_orders");
            assertEquals(server.baseUrl() + "/mall/" + entry[1] + "?order_id=" + orders.get(orders.size() - 1).get("order_id").getAsString(), mall[0].getStringExtra("TAG_URL"));
        }
        // The count is taken before the call, so the wait below detects one new toast however many
        // earlier steps showed.
        int toasts = ShadowToast.shownToastCount();
        // Calls the mall helper directly, with every argument except the resource id set to null,
        // so that the refusal path runs without any on-screen tap.
        FuncGetMallParams.getUrlParam(main, null, "res2", null, null, null, null, null, null);
        waitFor(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals(null, server.state().find("mall_orders", "resource_id", "res2"));
        // startedActivity drains the queue, so null here means no WebViewActivity was started
        // since the loop's last look.
        assertEquals(null, startedActivity(main, WebViewActivity.class));

        // a user of a spot-purchase organisation (o5) signs in: the purchase home with the user's open task
        AppTestSupport.login(server.baseUrl(), "sunqi", "123456");
        // Tells the already open MainActivity about the new sign-in; the purchase tab awaited next
        // shows that o5's menu has been applied.
        EventBus.getDefault().post(new LoginEvent());
        menuApplied(main, R.id.ll_purchase_order);
        waitFor(() -> homeOf(main) instanceof PurChaseIndexFragment
                && texts(main.getWindow().getDecorView()).containsAll(List.of("单号:CG2025020001", "800.00")));
    }

    /**
     * Waits for the organisation's menu from the server (a tab only that menu shows), then moves the main
     * looper's clock, paused under Robolectric, past the 100 ms after which the tab bar (re)shows its page.
     */
    private static void menuApplied(MainActivity main, int tab) throws InterruptedException {
        waitFor(() -> main.findViewById(tab).getVisibility() == View.VISIBLE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    @Test
    public void messageCentreListsAndMarksAllRead() throws Exception {
        signedIn();
        MessageListActivity messages = open(MessageListActivity.class, null);
        waitFor(() -> texts(messages.getWindow().getDecorView()).containsAll(List.of("您的报销单已提交", "欢迎使用")));
        assertFalse(texts(messages.getWindow().getDecorView()).contains("待您审批"));

        // The toolbar's right-hand text is the control tapped here. The wait then polls the
        // server's messages table until ms1 is READ.
        messages.getToolbar().getRightText().performClick();
        waitFor(() -> "NotifyMsgStatus_READ".equals(server.state().find("messages", "id", "ms1").get("status").getAsString()));
        assertEquals("NotifyMsgStatus_UNREAD", server.state().find("messages", "id", "ms3").get("status").getAsString());
    }

    @Test
    public void routerActionCalledByNameOpensTheMainScreen() throws Exception {
        // A plain AppCompatActivity serves as the router's caller, so no app screen is opened
        // before the router call.
        Activity caller = Robolectric.setupActivity(androidx.appcompat.app.AppCompatActivity.class);
        RouterRequest.createBuilder(caller).provider("/router/app").action("/router/app/action/main").build().execute();
        // The started intent is read from the application's shadow, not the caller's.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void weChatCallbacksPostWhatTheirScreensWaitFor() {
        // consent stores WeChat's app id, without which the callbacks finish unhandled
        InitUtils.allowPrivacy(RuntimeEnvironment.getApplication());
        // Registered only for the three callbacks; finally unregisters even if one throws, so
        // later tests on the process-wide bus never deliver to this instance.
        EventBus.getDefault().register(this);
        try {
            PayResp pay = new PayResp();
            pay.errCode = BaseResp.ErrCode.ERR_OK;
            pay.prepayId = "wx-prepay-1";
            // The pay callback screen must finish itself once it has handled the response.
            assertTrue(fromWeChat(WXPayEntryActivity.class, pay).isFinishing());

            SendAuth.Resp auth = new SendAuth.Resp();
            auth.errCode = BaseResp.ErrCode.ERR_OK;
            auth.code = "auth-code-1";
            auth.state = "wx_resp_auth";
            fromWeChat(WXEntryActivity.class, auth);

            ChooseCardFromWXCardPackage.Resp cards = new ChooseCardFromWXCardPackage.Resp();
            cards.errCode = BaseResp.ErrCode.ERR_OK;
            cards.cardItemList = "[{\"card_id\":\"c1\",\"encrypt_code\":\"e1\"}]";
            fromWeChat(WXEntryActivity.class, cards);
        } finally {
            EventBus.getDefault().unregister(this);
        }
        // Four events in this order: the pay event, then a WechatAuthEvent and a login WxEvent
        // that carry the same auth code, then the invoice event from the card response.
        WxEvent paid = (WxEvent) events.get(0);
        assertEquals(WxEvent.TYPE_WECHAT_PAY, paid.getType());
        assertEquals(0, paid.getErrCode());
        assertEquals("auth-code-1", ((WechatAuthEvent) events.get(1)).code);
        assertEquals(WxEvent.TYPE_WECHAT_LOGIN, ((WxEvent) events.get(2)).getType());
        assertEquals("auth-code-1", ((WxEvent) events.get(2)).getCodeStr());
        assertEquals(WxEvent.TYPE_WECHAT_INVOICE, ((WxEvent) events.get(3)).getType());
        assertEquals(4, events.size());
    }

    /** The response intent as WeChat sends it back: the SDK's own message channel plus WeChat's token. */
    private static Activity fromWeChat(Class<? extends Activity> entry, BaseResp resp) {
        Bundle bundle = new Bundle();
        // toBundle writes the response's fields into the bundle that the entry screen receives.
        resp.toBundle(bundle);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = "com.rensarix.fino";
        args.targetClassName = entry.getName();
        args.bundle = bundle;
        // send starts the entry activity through the application. Robolectric only queues that
        // start, so the intent is taken from the application's shadow and the activity is built by
        // hand.
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        intent.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        return Robolectric.buildActivity(entry, intent).setup().get();
    }

    /** The first activity of that class the screen has started since the last look (the others are skipped). */
    private static Intent startedActivity(Activity from, Class<? extends Activity> target) {
        // Each getNextStartedActivity call removes that intent from the queue. Intents of other
        // classes seen before the match are dropped, and a later call sees only starts after the
        // returned one.
        for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; )
            if (i.getComponent() != null && target.getName().equals(i.getComponent().getClassName())) return i;
        return null;
    }

    private static Fragment homeOf(MainActivity main) {
        Fragment home = main.getSupportFragmentManager().findFragmentByTag("indexFragment");
        // The home page is a child fragment in the ly_content container of the tagged fragment.
        // The result is null when the tagged fragment is absent or not added.
        return home == null || !home.isAdded() ? null : home.getChildFragmentManager().findFragmentById(R.id.ly_content);
    }

    private static boolean isShown(Fragment f) {
        // isVisible needs the fragment to be added, not hidden and attached to a window; a null
        // lookup counts as not shown.
        return f != null && f.isVisible();
    }

    private void post(String path, String token) throws Exception {
        // A plain HttpURLConnection ends the session at the server directly, without going through
        // the app's own client.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("X-Session-Token", token);
        try (OutputStream out = c.getOutputStream()) {
            out.write("{}".getBytes());
        }
        // Reading the whole reply makes the request complete before the test goes on.
        // HttpURLConnection throws here on an error status.
        c.getInputStream().readAllBytes();
    }

    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // A view that is not shown, whether itself or through a hidden parent, adds nothing and
        // neither do its children, so only text a user could see is listed.
        if (!view.isShown()) return out;
        // Empty TextViews are skipped and text is trimmed, so callers compare against trimmed
        // strings.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString().trim());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        return out;
    }

    /** Clicks the view showing that text, or its nearest clickable parent (a list row). */
    private static void click(View view, String text) {
        // Every matching view in the tree is clicked, not only the first one, because the
        // recursion continues through all children.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
            view.performClick();
        }
        else if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) click(((ViewGroup) view).getChildAt(i), text);
    }
}
