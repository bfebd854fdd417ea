package com.rensarix.fino.invoice.model

import com.rensarix.fino.base.model.BillBean
import com.rensarix.fino.base.model.ConsumerBillInfo
import com.rensarix.fino.base.model.PurchaseOrderInfo

import java.io.Serializable

/**
 * 发票关联数据信息
 */
data class InvoiceRelatedDataInfo(var listBill: List<BillBean>? = null,
                                  var listConsumer: List<ConsumerBillInfo>? = null,
                                  var listPurchaseOrder: List<PurchaseOrderInfo>? = null): Serializable
