package com.rensarix.fino.user;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.rensarix.baselibrary.base.BaseActivity;

import com.rensarix.fino.base.BaseApplication;
import com.rensarix.fino.testsupport.StubServerRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** U1: the Mine tab shows the signed-in user and the order badges the stand-in counts. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class AccountMineTest {
    @Rule public StubServerRule server = new StubServerRule();

    @Before
    public void setUp() throws Exception {
        UserTestSupport.freshApp();
        UserTestSupport.signIn(server.baseUrl(), "zhangsan", "123456");
    }

    @Test
    public void mineTabShowsNameAndOrdersToPay() throws Exception {
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new UserIndexFragment()).commitNow();
        TextView payBadge = host.findViewById(R.id.tv_order_pay_count);
        UserTestSupport.waitUntil(() -> payBadge.getText().length() > 0);

        assertEquals("1", payBadge.getText().toString());
        assertEquals(View.VISIBLE, payBadge.getVisibility());
        assertEquals("张三", ((TextView) host.findViewById(R.id.tv_user_name)).getText().toString());
    }
}
