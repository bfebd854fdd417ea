package com.rensarix.fino.base.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.rensarix.fino.base.model.ValueBean

/**
 * Fixed option lists of the filter screens (a fresh list on each call, so callers may mark
 * selections) and helpers for comma-joined id lists. A "全部" entry comes first where the screen
 * preselects it.
 */
object ParamUtil {

    private fun options(vararg pairs: Pair<String, String>): MutableList<ValueBean> =
        pairs.mapTo(ArrayList()) { ValueBean(it.first, it.second) }

    /** task_flag / voucher_flag / invoice_flag of purchase orders. */
    @JvmStatic
    fun getPurchaseRelationStatusList() = options("" to "全部", "1" to "已关联", "0" to "未关联")

    /** product_flag of purchase orders. */
    @JvmStatic
    fun getPurchaseEnterStatusList() = options("" to "全部", "1" to "已入库", "0" to "未入库")

    /** relate_invoice_flag: 0 all, 1 related, 2 not related. */
    @JvmStatic
    fun getConsumerInvoiceStatusList() = options("0" to "全部", "1" to "已关联发票", "2" to "未关联发票")

    /** relate_flow_flag: 0 all, 1 related, 2 not related. */
    @JvmStatic
    fun getConsumerBillStatusList() = options("0" to "全部", "1" to "已关联审批单", "2" to "未关联审批单")

    /** verification_status of consumer bills; the empty id is "all". */
    @JvmStatic
    fun getConsumerStatus() = options("" to "全部", "0" to "未核销", "1" to "核销中", "5" to "已核销")

    /** order_source of consumer bills. */
    @JvmStatic
    fun getConsumerSource() = options("" to "全部", "1" to "商城订单", "2" to "第三方订单")

    /** Invoice states (InvoiceRecentStatusEnum names). */
    @JvmStatic
    fun getClaimStatusList() = options("NORMAL" to "正常", "RED" to "已红冲", "CANCEL" to "已作废", "ABNORMAL" to "异常")

    /** Bill categories of the approval lists. */
    @JvmStatic
    fun getBillCategorySource() = options("" to "全部", "APPLY" to "申请单", "REIMBURSE" to "报销单", "LOAN" to "借款单")

    @JvmStatic
    fun getInvoiceTypeList() = options(
        "GENERAL" to "增值税普通发票", "ELECTRONIC" to "增值税普通发票（电子）",
        "SPECIAL" to "增值税专用发票", "ELECTRONIC_SPECIAL" to "增值税专用发票（电子）",
        "VAT_ELECTRONIC" to "全电普通发票", "VAT_ELECTRONIC_SPECIAL" to "全电专用发票",
        "AIR" to "机票行程单", "TAXI" to "出租车发票", "BUS" to "客运汽车票", "ROAD_TOLL" to "过路费",
        "FIXED" to "定额发票", "SHIP" to "船票", "OTHER" to "其它发票"
    )

    @JvmStatic
    fun getTextOptionList() = options("1" to "是", "0" to "否")

    /** Parses a JSON array of {id, name} (keys may be unquoted). Bad input gives an empty list. */
    @JvmStatic
    fun parseOptionList(json: String?): MutableList<ValueBean> = try {
        Gson().fromJson<MutableList<ValueBean>>(json, object : TypeToken<ArrayList<ValueBean>>() {}.type) ?: ArrayList()
    } catch (e: Exception) {
        ArrayList()
    }

    @JvmStatic
    fun getBeanById(items: List<ValueBean>?, id: String?): ValueBean? = items?.firstOrNull { it.id == id }

    @JvmStatic
    fun getNameById(items: List<ValueBean>?, id: String?): String? = getBeanById(items, id)?.name

    /** "a,b" gives [a, b]; null or blank gives null. */
    @JvmStatic
    fun stringToList(text: String?): MutableList<String>? =
        if (text.isNullOrBlank()) null else text.split(",").filter { it.isNotEmpty() }.toMutableList()

    /** As stringToList, but an empty list instead of null. */
    @JvmStatic
    fun toList(text: String?): MutableList<String> = stringToList(text) ?: ArrayList()

    @JvmStatic
    fun fromList(list: List<String>?): String = list?.joinToString(",") ?: ""
}
