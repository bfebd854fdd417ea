/*
 * Opens the company picker with enterType 2, picks another of the signed-in user's organisations
 * and confirms. The test then checks the saved session: the JWT payload's org_id and the saved
 * user's current organisation must both become o3, with that organisation's name.
 */
package com.rensarix.fino.user;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.rensarix.fino.base.user.UserManagerUtils;
import com.rensarix.fino.testsupport.AppTestSupport;
import com.rensarix.fino.user.activity.SelectCompanyActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** U3: switching to another organisation of the user swaps the session token and the saved user. */
public class AccountOrganisationTest extends SignedInTestBase {
    @Test
    public void pickingAnotherCompanySwitchesTheSession() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectCompanyActivity.class).putExtra("enterType", "2");
        SelectCompanyActivity activity = Robolectric.buildActivity(SelectCompanyActivity.class, intent).setup().get();
        View list = activity.findViewById(R.id.recyclerView);
        // The organisation's row appears only after the organisation list loads.
        AppTestSupport.waitUntil(() -> findText(list, "示例商贸有限公司") != null);

        // Climbs from the name text to the RecyclerView's direct child, the row that takes the
        // click.
        View row = findText(list, "示例商贸有限公司");
        while (row.getParent() != list) row = (View) row.getParent();
        row.performClick();
        activity.findViewById(R.id.tv_confirm).performClick();
        // The picker closes once the switch has answered and the new session is saved.
        AppTestSupport.waitUntil(activity::isFinishing);

        // org_id is read from the new token, so this fails if the token was not replaced.
        assertEquals("o3", UserManagerUtils.getInstance().getTokenJwtPayload().getString("org_id"));
        assertEquals("o3", UserManagerUtils.getInstance().getUserInfo().getCurr_logged_org());
        assertEquals("示例商贸有限公司", UserManagerUtils.getInstance().getUserInfo().getCurr_logged_org_name());
    }
}
