/*
 * Edits the user's identity number on the profile edit screen and saves it through the toolbar's
 * right-hand text. The test then reads user u1 back from the stub: the identity number, plus the
 * birthday and gender derived from it, must all be stored.
 */
package com.rensarix.fino.user;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import com.rensarix.fino.base.user.UserManagerUtils;
import com.rensarix.fino.testsupport.AppTestSupport;
import com.rensarix.fino.user.activity.UserInfoEditAcvitity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import com.google.gson.JsonObject;

/** U5: an identity number entered on the profile is stored with the birthday and gender it gives. */
public class AccountProfileTest extends SignedInTestBase {
    @Test
    public void identityNumberSavesBirthdayAndGenderToo() throws Exception {
        // The edit type selects the identity-number form; the current user info is passed as the
        // content being edited.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserInfoEditAcvitity.class)
                .putExtra(UserInfoEditAcvitity.key_Edit_Type, UserInfoEditAcvitity.Type.TypeIdCard)
                .putExtra(UserInfoEditAcvitity.key_Edit_Content, UserManagerUtils.getInstance().getUserInfo());
        UserInfoEditAcvitity activity = Robolectric.buildActivity(UserInfoEditAcvitity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.edit_value)).setText("110101199003074524");
        activity.getToolbar().getRightText().performClick();
        AppTestSupport.waitUntil(activity::isFinishing);

        JsonObject stored = server.state().user("u1");
        assertEquals("110101199003074524", stored.get("identity_id").getAsString());
        assertEquals("1990-03-07", stored.get("birthday").getAsString());
        assertEquals("2", stored.get("gender").getAsString());
    }
}
