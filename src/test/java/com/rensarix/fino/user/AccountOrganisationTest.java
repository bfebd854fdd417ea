package com.rensarix.fino.user;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.rensarix.fino.base.BaseApplication;
import com.rensarix.fino.base.user.UserManagerUtils;
import com.rensarix.fino.testsupport.StubServerRule;
import com.rensarix.fino.user.activity.SelectCompanyActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** U3: switching to another organisation of the user swaps the session token and the saved user. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class AccountOrganisationTest {
    @Rule public StubServerRule server = new StubServerRule();

    @Before
    public void setUp() throws Exception {
        UserTestSupport.freshApp();
        UserTestSupport.signIn(server.baseUrl(), "zhangsan", "123456");
    }

    @Test
    public void pickingAnotherCompanySwitchesTheSession() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectCompanyActivity.class).putExtra("enterType", "2");
        SelectCompanyActivity activity = Robolectric.buildActivity(SelectCompanyActivity.class, intent).setup().get();
        View list = activity.findViewById(R.id.recyclerView);
        UserTestSupport.waitUntil(() -> UserTestSupport.findText(list, "示例商贸有限公司") != null);

        View row = UserTestSupport.findText(list, "示例商贸有限公司");
        while (row.getParent() != list) row = (View) row.getParent();
        row.performClick();
        activity.findViewById(R.id.tv_confirm).performClick();
        UserTestSupport.waitUntil(activity::isFinishing);

        assertEquals("o3", UserManagerUtils.getInstance().getTokenJwtPayload().getString("org_id"));
        assertEquals("o3", UserManagerUtils.getInstance().getUserInfo().getCurr_logged_org());
        assertEquals("示例商贸有限公司", UserManagerUtils.getInstance().getUserInfo().getCurr_logged_org_name());
    }
}
