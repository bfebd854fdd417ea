package com.rensarix.fino.user;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import com.rensarix.fino.base.BaseApplication;
import com.rensarix.fino.base.user.UserManagerUtils;
import com.rensarix.fino.testsupport.StubServerRule;
import com.rensarix.fino.user.activity.UserInfoEditAcvitity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.google.gson.JsonObject;

/** U5: an identity number entered on the profile is stored with the birthday and gender it gives. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class AccountProfileTest {
    @Rule public StubServerRule server = new StubServerRule();

    @Before
    public void setUp() throws Exception {
        UserTestSupport.freshApp();
        UserTestSupport.signIn(server.baseUrl(), "zhangsan", "123456");
    }

    @Test
    public void identityNumberSavesBirthdayAndGenderToo() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserInfoEditAcvitity.class)
                .putExtra(UserInfoEditAcvitity.key_Edit_Type, UserInfoEditAcvitity.Type.TypeIdCard)
                .putExtra(UserInfoEditAcvitity.key_Edit_Content, UserManagerUtils.getInstance().getUserInfo());
        UserInfoEditAcvitity activity = Robolectric.buildActivity(UserInfoEditAcvitity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.edit_value)).setText("110101199003074524");
        activity.getToolbar().getRightText().performClick();
        UserTestSupport.waitUntil(activity::isFinishing);

        JsonObject stored = server.state().user("u1");
        assertEquals("110101199003074524", stored.get("identity_id").getAsString());
        assertEquals("1990-03-07", stored.get("birthday").getAsString());
        assertEquals("2", stored.get("gender").getAsString());
    }
}
