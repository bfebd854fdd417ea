/*
 * Routes the mail detail path to MailDetailActivity, passing along the id carried by the generic
 * ActionObject. Nothing opens when the context or the request is null.
 */
package com.rensarix.fino.invoice.provider;

import android.annotation.SuppressLint;
import android.content.Context;

import com.rensarix.fino.base.commonAction.ActionObject;
import com.rensarix.fino.invoice.ui.mail.detail.MailDetailActivity;
import com.rensarix.moduleconnection.BaseAction;

public class MailDetailAction extends BaseAction<ActionObject> {
    @Override
    public String getName() {
        return "/router/invoice/action/invoice/mailDetail";
    }

    @SuppressLint("SuspiciousIndentation")
    @Override
    public void execute(Context context, ActionObject actionObject) {
        if (null != context && null != actionObject) {
            MailDetailActivity.toActivity(context, actionObject.getId());

        }
    }
}
