/*
 * Checks the privacy texts and flags kept by PrivacyUtils. The open helper finds a label in a
 * Spanned text, clicks the single ClickableSpan over it and returns the url of the WebViewActivity
 * that starts. The first test follows both links in the consent text. It then shows
 * getInitPrivacyFlag turning false once the consent flag is stored, and true again after a forced
 * PrivacyUpdate is saved. The second test presses login without ticking consent and follows both
 * links in the dialog that appears.
 */
package com.rensarix.fino.base;

import android.app.Application;
import android.content.Intent;
import android.app.Dialog;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.rensarix.fino.base.privacy.PrivacyUpdate;
import com.rensarix.fino.base.privacy.PrivacyUtils;
import com.rensarix.fino.base.utils.SPUtils;
import com.rensarix.fino.base.webview.WebViewActivity;
import com.rensarix.fino.testsupport.StubServerRule;
import com.rensarix.fino.user.activity.LoginActivity;
import com.rensarix.fino.user.view.PwdInputView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** B9: consent text with its legal links, and the consent flag with a forced policy update. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyTest {
    @Rule public StubServerRule server = new StubServerRule();

    /**
     * Uses the first occurrence of the label in the text.
     */
    private String open(Spanned text, String label) {
        Application app = RuntimeEnvironment.getApplication();
        int at = text.toString().indexOf(label);
        ClickableSpan[] spans = text.getSpans(at, at + label.length(), ClickableSpan.class);
        // Exactly one clickable span must cover the label, so a missing or doubled link fails
        // here.
        assertEquals(1, spans.length);
        // The span is clicked with a plain View built on the application, and the started intent
        // is then read from the application's shadow.
        spans[0].onClick(new View(app));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
        // TAG_URL is the extra that carries the page url.
        return started.getStringExtra("TAG_URL");
    }

    @Test
    public void legalLinksOpenTheServersPagesAndConsentIsKeptUntilAForcedUpdate() {
        Application app = RuntimeEnvironment.getApplication();
        SpannableStringBuilder text = PrivacyUtils.getPrivacyTxt(app);
        // For a base url B, the user agreement link is expected to open B/h5-auxiliary/#/user.
        assertEquals(server.baseUrl() + "/h5-auxiliary/#/user", open(text, "《用户协议》"));
        assertEquals(server.baseUrl() + "/h5-auxiliary/#/privacy", open(text, "《隐私政策》"));

        // With no consent stored yet, the flag is expected to say the consent prompt is due.
        assertTrue(PrivacyUtils.getInitPrivacyFlag(app));
        SPUtils sp = new SPUtils(app);
        sp.putBoolean(PrivacyUtils.SP_User_Privace_Flag, true); // what the consent button stores
        // The commit comes before the next read, so getInitPrivacyFlag sees the stored consent.
        sp.commit();
        assertFalse(PrivacyUtils.getInitPrivacyFlag(app));

        PrivacyUpdate update = new PrivacyUpdate();
        // Version 99 with forcedNotice 1 is saved as a forced notice, after which consent is
        // expected to be asked again even though it was stored.
        update.setVersion(99);
        update.setForcedNotice(1);
        PrivacyUtils.savePrivacyUpdate(app, update);
        assertTrue(PrivacyUtils.IsPrivacyShowForce(app));
        assertTrue(PrivacyUtils.getInitPrivacyFlag(app));
    }

    @Test
    public void loginConsentDialogLinksBothPages() {
        // Built without extras or a prior login; only the consent dialog is under test.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edit_phone_num)).setText("13800000001");
        ((PwdInputView) login.findViewById(R.id.view_pwd)).getPwdEdit().setText("123456");
        login.findViewById(R.id.btn_login).performClick(); // consent not ticked: the dialog asks first
        Dialog consent = ShadowDialog.getLatestDialog();
        Spanned text = (Spanned) ((TextView) consent.findViewById(R.id.tv_content)).getText();
        assertEquals(server.baseUrl() + "/h5-auxiliary/#/user", open(text, "《用户协议》"));
        // In this dialog the second link's label differs from the one in the consent text, but it
        // opens the same privacy url.
        assertEquals(server.baseUrl() + "/h5-auxiliary/#/privacy", open(text, "《隐私协议》"));
    }
}
