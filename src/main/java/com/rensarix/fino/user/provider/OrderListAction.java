/*
 * Router action that opens the order list showing all orders; the incoming parameter is ignored,
 * so every call lands on TYPE_ORDER_ALL whatever the caller sends.
 */
package com.rensarix.fino.user.provider;

import android.content.Context;

import com.rensarix.fino.user.activity.OrderListActivity;
import com.rensarix.moduleconnection.BaseAction;

public class OrderListAction extends BaseAction {

    @Override
    public String getName() {
        return "/action/orderList";
    }

    @Override
    public void execute(Context context, Object param) {
        if (context == null) {
            return;
        }

        OrderListActivity.toActivity(context, OrderListActivity.ShowType.TYPE_ORDER_ALL);
    }
}
