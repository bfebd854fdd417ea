/*
 * Opens the mail management screen for its router path. The request object is ignored, and only a
 * null context stops the launch.
 */
package com.rensarix.fino.invoice.provider;

import android.content.Context;

import com.rensarix.fino.base.commonAction.ActionObject;
import com.rensarix.fino.invoice.ui.mail.MailManageActivity;
import com.rensarix.moduleconnection.BaseAction;

public class MailManageAction extends BaseAction<ActionObject> {
    @Override
    public String getName() {
        return "/router/invoice/action/invoice/mailManage";
    }

    @Override
    public void execute(Context context, ActionObject actionObject) {
        if (null == context) {
            return;
        }
        MailManageActivity.toActivity(context);
    }
}
