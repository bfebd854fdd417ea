/*
 * Route action, named by its getName path, that opens ConsumerBillDetailActivity for a
 * ConsumerBillInfo. It picks the refund detail type when the bill has a non-empty service_id and
 * the plain consumer bill type otherwise; with no context nothing happens.
 */
package com.rensarix.fino.user.provider

import android.content.Context
import com.rensarix.fino.base.model.ConsumerBillInfo
import com.rensarix.fino.user.activity.ConsumerBillDetailActivity
import com.rensarix.moduleconnection.BaseAction

class ConsumeBillDetailAction : BaseAction<ConsumerBillInfo>() {
    override fun getName(): String {
        return "/action/consumerBillDetail"
    }

    override fun execute(context: Context?, req: ConsumerBillInfo?) {
        context?.let {
            var type = ConsumerBillDetailActivity.TYPE_CONSUMER_BILL
            // 有 service_id 时使用类型 2
            if(!req?.service_id.isNullOrEmpty()){
                type = ConsumerBillDetailActivity.TYPE_CONSUMER_BILL_REFUND
            }
            // The request is passed on even when it is null.
            ConsumerBillDetailActivity.launch(it, req,type)
        }
    }
}
