/*
 * Opens the attachment picker from a JSON payload parsed into SelectAttachmentInfo, copying the JS
 * callback name onto it. For the consumer attachment entry it also copies from, id, mode and
 * multi-number from the request, so the picker receives them.
 */
package com.rensarix.fino.invoice.provider;

import android.content.Context;

import com.rensarix.baselibrary.utils.JsonConversion;
import com.rensarix.fino.base.module_communicate.model.JSParamActionReq;
import com.rensarix.fino.invoice.model.SelectAttachmentInfo;
import com.rensarix.fino.invoice.ui.file.SelectAttachmentActivity;
import com.rensarix.moduleconnection.BaseAction;

public class SelectAttachmentAction extends BaseAction<JSParamActionReq> {
    @Override
    public String getName() {
        return "/router/invoice/action/invoice/file";
    }

    @Override
    public void execute(Context context, JSParamActionReq actionObject) {
        if (null != context && null != actionObject) {
            SelectAttachmentInfo info = JsonConversion.fromJson(actionObject.getJsonParam(), SelectAttachmentInfo.class);
            info.setJsMethodName(actionObject.getJsMethodName());
            // Only the consumer attachment entry overrides these fields; other entries keep
            // whatever the JSON supplied.
            if ("ENTER_CONSUMER_ATTACHMENT".equals(actionObject.getFrom())) {
                info.setFrom(actionObject.getFrom());
                info.setId(actionObject.getId());
                info.setMode(actionObject.getMode());
                info.setMultiNumber(actionObject.getMultiNumber());
            }
            SelectAttachmentActivity.toActivity(context, info);
        }


    }
}
