/*
 * Router action that opens OrderDetailActivity for the given OrderKey, and does nothing when the
 * context or key is null.
 */
package com.rensarix.fino.user.provider;

import android.content.Context;

import com.rensarix.fino.base.model.OrderKey;
import com.rensarix.fino.user.activity.OrderDetailActivity;
import com.rensarix.moduleconnection.BaseAction;

public class OrderDetailAction extends BaseAction<OrderKey> {

    @Override
    public String getName() {
        return "/action/orderDetail";
    }

    @Override
    public void execute(Context context, OrderKey orderKey) {
        if (context == null || orderKey == null) {
            return;
        }

        // The key is passed through unchanged; no lookup happens here.
        OrderDetailActivity.toActivity(context, orderKey);
    }
}
