package com.rensarix.fino.appMain.model.entity

import com.rensarix.fino.appMain.model.ShopInfo
import com.rensarix.fino.base.model.CommonBanner
import com.rensarix.fino.consume.entity.FeeRuleBean
import com.rensarix.fino.invoice.model.InvoiceBean
import java.io.Serializable

/**
 * 首页数据
 */
data class IndexBean (
    /**
     * 费用规则
     */
     var listFeeRule: List<FeeRuleBean>? = null,
    /**
     * 待报销的发票
     */
     var listInvoice: List<InvoiceBean>? = null,
    /**
     * 轮播图
     */
     var listBanner: List<CommonBanner>? = null,
    /**
    应用
     */
    var listApply:List<IndexValueInfo> ?= null,
    /**
     * 标题栏
     */
    var listTitle:List<HomeTitleBean> ?=null,
    /**
     * 订单详情
     */
    var tripInfo:TripOrderInfo?= null,

    //积分商城
    var shopResourceList: List<ShopInfo>? = null,

    ) : Serializable{

}
