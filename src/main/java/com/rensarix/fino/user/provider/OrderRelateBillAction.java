/*
 * Opens the order-related bill list from a JS bridge request, parsing the JSON into a
 * SelectDataInfo of OrderBillInfo and attaching the caller's JS method name and origin before
 * launching OrderRelateBillActivity.
 */
package com.rensarix.fino.user.provider;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.rensarix.baselibrary.utils.JsonConversion;
import com.rensarix.fino.base.model.OrderBillInfo;
import com.rensarix.fino.base.module_communicate.model.JSParamActionReq;
import com.rensarix.fino.user.activity.OrderRelateBillActivity;
import com.rensarix.fino.flow.entity.SelectDataInfo;
import com.rensarix.moduleconnection.BaseAction;

public class OrderRelateBillAction extends BaseAction<JSParamActionReq> {

    @Override
    public String getName() {
        return "/action/orderBillList";
    }

    @Override
    public void execute(Context context, JSParamActionReq params) {
        if (context == null || params == null) {
            return;
        }

        // The anonymous TypeToken subclass keeps the OrderBillInfo type argument at runtime so
        // Gson deserializes nested items as OrderBillInfo; unlike the bank account action, an
        // empty payload is not rejected first.
        SelectDataInfo<OrderBillInfo> mSelectDataInfo = (SelectDataInfo<OrderBillInfo>) JsonConversion.fromJsonType(params.getJsonParam(), new TypeToken<SelectDataInfo<OrderBillInfo>>() {
        }.getType());

        if (mSelectDataInfo == null) { // 新建数据
            mSelectDataInfo = new SelectDataInfo<>();
        }

        mSelectDataInfo.setJsMethodName(params.getJsMethodName());
        mSelectDataInfo.setFrom(params.getFrom());

        OrderRelateBillActivity.toActivity(context, mSelectDataInfo);
    }
}
