/*
 * Tests the set-password screen. setUp opens ReSetPwdActivity in SetPwd mode, and enter fills the
 * whole form: it sends an SMS code, reads the code back from the stub, types the password twice
 * and submits. One test expects the MD5 of the new password in user u1's stub row. The other
 * expects a digits-only password to raise one toast and to leave the stored hash as that of
 * 123456.
 */
package com.rensarix.fino.user;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import com.rensarix.baselibrary.base.encryption.Md5;
import com.rensarix.fino.testsupport.AppTestSupport;
import com.rensarix.fino.user.activity.ReSetPwdActivity;
import com.rensarix.fino.user.view.PwdInputView;
import com.rensarix.fino.user.view.ValidityCodeView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** U4: changing the login password from account security, confirmed by an SMS code. */
public class AccountSettingsTest extends SignedInTestBase {
    private ReSetPwdActivity activity;

    @Before
    public void setUp() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReSetPwdActivity.class)
                .putExtra("key_Type", ReSetPwdActivity.Type.SetPwd);
        activity = Robolectric.buildActivity(ReSetPwdActivity.class, intent).setup().get();
    }

    /**
     * The code is sent first because the stub only has a code to read once the send request has
     * reached it. The same password goes into both fields, so only the password rule can refuse
     * it.
     */
    private void enter(String password) throws Exception {
        ValidityCodeView code = activity.findViewById(R.id.view_validity_code);
        code.findViewById(R.id.btn_send_vality_code).performClick();
        // Waits for the stub to record an SMS code for 13800000001.
        AppTestSupport.waitUntil(() -> server.state().lastSmsCode("13800000001") != null);
        ((EditText) code.findViewById(R.id.edit_vality_code)).setText(server.state().lastSmsCode("13800000001"));
        ((PwdInputView) activity.findViewById(R.id.view_edit_pwd)).getPwdEdit().setText(password);
        ((PwdInputView) activity.findViewById(R.id.view_edit_re_pwd)).getPwdEdit().setText(password);
        activity.findViewById(R.id.btn_request).performClick();
    }

    @Test
    public void newPasswordIsStoredAfterTheSmsCode() throws Exception {
        enter("abc1234");
        AppTestSupport.waitUntil(activity::isFinishing);

        // The password is sent as an MD5 hash, as login sends it, so the stored value is compared
        // with Md5.getVal_UTF8 of the new password.
        assertEquals(Md5.getVal_UTF8("abc1234"), server.state().user("u1").get("password").getAsString());
    }

    @Test
    public void passwordWithoutLettersIsRefused() throws Exception {
        enter("1234567");

        // Exactly one toast, the refusal for a password without letters.
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(Md5.getVal_UTF8("123456"), server.state().user("u1").get("password").getAsString());
    }
}
