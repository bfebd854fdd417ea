/*
 * Sends a cashier screen's payment requests and publishes each result in its own StateLiveData.
 * Each request method first checks the raw order data, then launches a coroutine that builds a
 * parameter map, calls ConsumeApiService and routes the response through requestIntoLiveData. pay
 * picks the resource path or the personal path from payType, while checkPay is called on its own.
 * Null or empty raw data posts null to the matching LiveData and sends no request, so observers
 * must handle null.
 */
package com.rensarix.fino.consume.viewmodel

import com.rensarix.baselibrary.base.encryption.Md5
import com.rensarix.fino.base.httpUtils.createService
import com.rensarix.fino.base.httpUtils.requestIntoLiveData
import com.rensarix.fino.base.mv.MvBaseViewModel
import com.rensarix.fino.base.mv.StateLiveData
import com.rensarix.fino.consume.entity.CheckPayResult
import com.rensarix.fino.consume.entity.PayInfo
import com.rensarix.fino.consume.entity.PayResourceResult
import com.rensarix.fino.consume.entity.PayType
import com.rensarix.fino.consume.servce_api.ConsumeApiService

class CashierViewModel : MvBaseViewModel() {

    companion object {

        const val PAY_MODE_FIRST: Int = 1

        const val PAY_MODE_SECOND: Int = 2

        const val PAY_MODE_THIRD: Int = 3
    }

    /**
     * Each field belongs to one request method: checkPayData to checkPay, payResourceData to
     * payWithResource and payInfoData to payWithUser.
     */
    var checkPayData = StateLiveData<CheckPayResult>()

    var payResourceData = StateLiveData<PayResourceResult>()

    var payInfoData = StateLiveData<PayInfo>()


    /**
     * 调用接口
     * @param rawData String?
     * @param ruleId String? 支付规则ID
     * @param payPwd String?
     */
    private fun payWithResource(rawData: String?, payPwd: String?, ruleId: String? = null) {
        if (rawData.isNullOrEmpty()) {
            // Posting null, rather than returning silently, lets observers of payResourceData
            // react to the rejected input.
            payResourceData.postValue(null)
            return
        }
        launch {
            requestIntoLiveData(payResourceData) {
                // Only the Md5 hash of payPwd is sent, never the plain password; a null ruleId is
                // still put into the map under rule_id.
                val params = mapOf(
                    "raw_data" to rawData,
                    "rule_id" to ruleId,
                    "pay_password" to Md5.getVal_UTF8(payPwd)
                )
                createService(ConsumeApiService::class.java).payWithResources(params)
            }
        }
    }

    /**
     * @param rawData String?
     * @param reportId String?
     * @param ruleId String?
     */
    fun checkPay(rawData: String?, reportId: String?, ruleId: String? = null) {
        if (rawData.isNullOrEmpty()) {
            checkPayData.postValue(null)
            return
        }
        launch {
            requestIntoLiveData(checkPayData) {
                // report_id and rule_id go into the map even when they are null.
                val params = mapOf(
                    "raw_data" to rawData,
                    "report_id" to reportId,
                    "rule_id" to ruleId
                )
                createService(ConsumeApiService::class.java).checkPay(params)
            }
        }
    }

    /**
     * 第三方支付
     * @param rawData String?
     * @param ruleId String?
     * @param personPayType Int
     * @param personPayScene Int
     */
    fun payWithUser(
        rawData: String?,
        personPayType: Int,
        personPayScene: Int,
        ruleId: String? = null
    ) {
        if (rawData.isNullOrEmpty()) {
            payInfoData.postValue(null)
            return
        }
        launch {
            requestIntoLiveData(payInfoData) {
                // The explicit Any? value type is needed because the map mixes String and Int
                // values; client_flow_scene is fixed to "2" for every personal payment.
                val params = mapOf<String, Any?>(
                    "raw_data" to rawData,
                    "person_pay_type" to personPayType,
                    "person_pay_scene" to personPayScene,
                    "rule_id" to ruleId,
                    "client_flow_scene" to "2"
                )
                createService(ConsumeApiService::class.java).startPersonalPay(params)
            }
        }
    }

    /**
     *    统一支付接口
     * @param payType 支付类型
     * @param childPayType 具体的payType，比如个人支付>银联二类，则 childPayType=PayType.PAYTYPE_UNION_QUICK
     */
    fun pay(
        payType: PayType?,
        childPayType: PayType?,
        payRawData: String?,
        payPwd: String?,
        personPayScene: Int,
        ruleId: String?,
    ) {
        // A null or unlisted payType reaches the empty else branch, so no request is made and no
        // LiveData changes.
        when (payType) {
            // 额度支付、公费现金
            PayType.PAYTYPE_QUOTA, PayType.PAYTYPE_COMPANY -> {
                // Only this branch uses payPwd; the personal branches ignore it.
                payWithResource(payRawData, payPwd, ruleId)
            }
            //个人支付
            PayType.PAYTYPE_PERSONAL_THIRD -> {
                // childPayType sets person_pay_type: WECHAT gives 1, UNION_QUICK gives 3, and any
                // other value, null included, gives 2. ruleId is not passed here, so rule_id is
                // sent as null.
                when (childPayType) {
                    PayType.PAYTYPE_WECHAT ->
                        payWithUser(payRawData, 1, personPayScene)
                    PayType.PAYTYPE_UNION_QUICK ->
                        payWithUser(payRawData, 3, personPayScene)
                    else ->      //支付宝
                        payWithUser(payRawData, 2, personPayScene)
                }
            }
            //支付宝个人支付
            PayType.PayType_COMPANY_ALIPAY -> {
                // Unlike the personal branch above, this one passes ruleId with type 2.
                payWithUser(payRawData, 2, personPayScene, ruleId)
            }
            else -> {}
        }
    }


}
