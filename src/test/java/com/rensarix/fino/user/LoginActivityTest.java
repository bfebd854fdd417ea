/*
 * Drives LoginActivity under Robolectric against the server from StubServerRule. Each test fills
 * the phone with a password or an SMS code, clicks the login button, and then checks the session
 * in UserManagerUtils and either the activity's result or the screen it starts next. setUp gives
 * every test a new activity after freshApp. Asynchronous outcomes are awaited with AppTestSupport
 * polling, not fixed sleeps. A test can edit server.state() before the click, and the login
 * response then reflects that edit.
 */
package com.rensarix.fino.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.rensarix.fino.base.user.UserManagerUtils;
import com.rensarix.fino.testsupport.AppTestSupport;
import com.rensarix.fino.testsupport.StubServerRule;
import com.rensarix.fino.user.activity.LoginActivity;
import com.rensarix.fino.user.activity.ReSetPwdActivity;
import com.rensarix.fino.user.activity.SelectCompanyActivity;
import com.rensarix.fino.user.view.PwdInputView;
import com.rensarix.fino.user.view.ValidityCodeView;

import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** U2: login by password or SMS code against the stand-in, and what the screen does next. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /**
     * JUnit creates a new test instance for each test, so each test gets its own rule object. The
     * tests read its state() for the last SMS code and edit it for a user's staff list.
     */
    @Rule public StubServerRule server = new StubServerRule();

    private LoginActivity activity;

    @Before
    public void setUp() {
        SignedInTestBase.freshApp();
        // setup() takes the activity through create, start and resume, so its views are inflated
        // and findViewById works at once.
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /**
     * Overwrites the phone and password and ticks the privacy box on every call. Successive calls
     * in one test replace the earlier input rather than adding to it.
     */
    private void fill(String phone, String password) {
        ((EditText) activity.findViewById(R.id.edit_phone_num)).setText(phone);
        ((PwdInputView) activity.findViewById(R.id.view_pwd)).getPwdEdit().setText(password);
        ((CheckBox) activity.findViewById(R.id.ck_privacy)).setChecked(true);
    }

    @Test
    public void passwordLoginSavesTheTokenAndReturnsOk() throws Exception {
        fill("13800000001", "123456");
        activity.findViewById(R.id.btn_login).performClick();
        // Waits for the activity to call finish before asserting, because the RESULT_OK check
        // below only holds once the activity has set its result.
        AppTestSupport.waitUntil(activity::isFinishing);

        assertTrue(UserManagerUtils.getInstance().isLoggedIn());
        // Reads the user_id back from the saved token's payload to show the token belongs to u1,
        // not only that some session exists.
        assertEquals("u1", UserManagerUtils.getInstance().getTokenJwtPayload().getString("user_id"));
        assertEquals("o2", UserManagerUtils.getInstance().getUserInfo().getCurr_logged_org());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void wrongPasswordShowsAMessageAndStaysSignedOut() throws Exception {
        fill("13800000001", "654321");
        activity.findViewById(R.id.btn_login).performClick();
        // Waits on the toast count rather than on finishing, because a rejected login keeps the
        // screen open.
        AppTestSupport.waitUntil(() -> ShadowToast.shownToastCount() > 0);

        // Exactly one toast is expected, so reporting the error twice also fails the test.
        assertEquals(1, ShadowToast.shownToastCount());
        assertFalse(UserManagerUtils.getInstance().isLoggedIn());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void loginButtonWaitsForAPhoneOfValidLengthAndAPassword() {
        // First a 7-digit phone with a password, then an 11-digit phone with an empty password,
        // then both filled; only the last enables the button. The enabled state is read right
        // after setText with no wait, so it must update synchronously.
        fill("1380000", "123456");
        assertFalse(activity.findViewById(R.id.btn_login).isEnabled());
        fill("13800000001", "");
        assertFalse(activity.findViewById(R.id.btn_login).isEnabled());
        fill("13800000001", "123456");
        assertTrue(activity.findViewById(R.id.btn_login).isEnabled());
    }

    @Test
    public void firstSmsLoginAsksForAPassword() throws Exception {
        // Switches to code login first. fill() is not used here because this path types a code
        // instead of a password.
        activity.findViewById(R.id.btn_change_logintype).performClick();
        ((EditText) activity.findViewById(R.id.edit_phone_num)).setText("13800000003");
        ((CheckBox) activity.findViewById(R.id.ck_privacy)).setChecked(true);
        ValidityCodeView code = activity.findViewById(R.id.view_validity_code);
        code.findViewById(R.id.btn_send_vality_code).performClick();
        // The code is read from the server's record of the last SMS sent to this phone, so the
        // test does not depend on a fixed code.
        AppTestSupport.waitUntil(() -> server.state().lastSmsCode("13800000003") != null);
        ((EditText) code.findViewById(R.id.edit_vality_code)).setText(server.state().lastSmsCode("13800000003"));
        activity.findViewById(R.id.btn_login).performClick();
        // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity below still
        // returns it.
        AppTestSupport.waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReSetPwdActivity.class.getName(), next.getComponent().getClassName());
        // The session is already saved even though the next screen asks for a password.
        assertTrue(UserManagerUtils.getInstance().isLoggedIn());
    }

    @Test
    public void userWithoutDefaultOrganisationPicksOne() throws Exception {
        // zhaoliu gets a second live organisation and still has no default one
        server.state().user("u4").getAsJsonArray("staff").add(JsonParser.parseString(
                "{\"org_id\":\"o2\",\"dept_id\":\"d2\",\"staff_id\":\"E1009\",\"is_leader\":false}"));
        fill("13800000004", "654321");
        activity.findViewById(R.id.btn_login).performClick();
        AppTestSupport.waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(SelectCompanyActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("enterType"));
        // enterType "1" is the value this path passes to the picker, and the login screen must
        // stay open behind it.
        assertFalse(activity.isFinishing());
        // Builds the picker from the captured intent so it receives the same extras, then polls
        // until its list shows the organisation name.
        SelectCompanyActivity pick = Robolectric.buildActivity(SelectCompanyActivity.class, next).setup().get();
        AppTestSupport.waitFor(() -> SignedInTestBase.findText(pick.findViewById(R.id.recyclerView), "示例商贸有限公司") != null);
    }
}
