/*
 * Walks one session through its life. With no user saved, LoginUtils.loginIfLoggedOut starts
 * LoginActivity and returns true. After a login it returns false, starts nothing, and the token's
 * JWT payload yields org_id. The session is then ended at the server by a direct logout call, so
 * the next FuncFeeServiceTip request leads to a StatusEvent, which this class collects through
 * EventBus. A final local logout clears the logged-in state.
 */
package com.rensarix.fino.base;

import androidx.appcompat.app.AppCompatActivity;

import com.rensarix.fino.base.func.FuncFeeServiceTip;
import com.rensarix.fino.base.model.StatusEvent;
import com.rensarix.fino.base.user.LoginUtils;
import com.rensarix.fino.base.user.UserManagerUtils;
import com.rensarix.fino.testsupport.StubServerRule;
import com.rensarix.fino.user.activity.LoginActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

/** B12: login gate, the kept session and its expiry (98002006 becomes a StatusEvent). */
@RunWith(RobolectricTestRunner.class)
public class LoginSessionTest {
    @Rule public StubServerRule server = new StubServerRule();

    /**
     * Holds every StatusEvent posted while this test instance is registered on the default bus.
     */
    private final List<StatusEvent> expired = new ArrayList<>();

    @Subscribe
    public void onStatus(StatusEvent e) { expired.add(e); }

    @Test
    public void loginGateSessionAndExpiry() throws Exception {
        // Clears any saved user so the gate sees no session.
        UserManagerUtils.getInstance().logout();
        assertTrue(LoginUtils.getInstance().loginIfLoggedOut(Robolectric.setupActivity(AppCompatActivity.class)));
        // The started intent is read from the application's shadow and must name LoginActivity.
        assertEquals(LoginActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        BaseJobsSupport.login(server.baseUrl(), "zhangsan", "123456");
        assertTrue(LoginUtils.getInstance().isLoggedIn());
        // org_id is read from the payload of the JWT token the login saved.
        assertEquals("o2", UserManagerUtils.getInstance().getTokenJwtPayload().getString("org_id"));
        assertFalse(LoginUtils.getInstance().loginIfLoggedOut(Robolectric.setupActivity(AppCompatActivity.class)));
        // Null means the gate started no activity this time.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // the session ends at the server (e.g. logged in elsewhere); the next call reports it
        BaseJobsSupport.post(server.baseUrl() + "/auth-center/api/v1/users:logout", "{}", UserManagerUtils.getInstance().getToken());
        // Registration starts only after the server logout, and the finally block unregisters even
        // if the wait fails, so the instance is never left subscribed to the default bus.
        EventBus.getDefault().register(this);
        try {
            // The reply to this request is expected to report the ended session, which turns into
            // the StatusEvent awaited below.
            FuncFeeServiceTip.INSTANCE.getFeeServiceTip(Robolectric.setupActivity(AppCompatActivity.class), "res1", "餐饮", false, null, () -> kotlin.Unit.INSTANCE);
            BaseJobsSupport.await(() -> !expired.isEmpty());
        } finally {
            EventBus.getDefault().unregister(this);
        }

        // Local logout after the server one; isLoggedIn must then report false.
        LoginUtils.getInstance().logout();
        assertFalse(LoginUtils.getInstance().isLoggedIn());
    }
}
