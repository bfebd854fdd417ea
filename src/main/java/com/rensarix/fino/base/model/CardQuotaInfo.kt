/*
 * Holds one card's quota record: bill owner and payment account details, release and consumption
 * amounts kept as strings, validity times, usage counts and status codes. The two methods turn the
 * integer bind and invalid codes into booleans. It implements Serializable, so instances can go
 * through Java serialization.
 */
package com.rensarix.fino.base.model

import java.io.Serializable

/**
 * Every property has a default, so an instance can be created with no arguments.
 */
data class CardQuotaInfo(
    var id: String? = null,

    var billId: String? = null,

    var billName: String? = null,

    var billOwnerId: String? = null,

    var billOwnerNm: String? = null,

    var billOwnerMobileNo: String? = null,

    var billOwnerCertifTp: String? = null,

    var billOwnerCertifId: String? = null,

    var paymentAccountName: String? = null,

    var paymentBankName: String? = null,

    var paymentAccountNo: String? = null,

    var initReleaseAmount: String? = null,

    var totalReleaseAmount: String? = null,

    /**
     * 可用余额
     */
    var availableAmount: String? = null,

    /**
     * 累计消费金额
     */
    var totalConsumeAmount: String? = null,

    var releaseTime: Long? = null,

    var invalid: Int = 0,

    var initBillValidBegin: Long? = null,

    var initBillValidEnd: Long? = null,

    var billValidEnd: Long? = null,

    var billMaxTimes: Int = 0,

    var billSingleLimit: String? = null,

    var billUsedTimes: Int = 0,

    var billScanAuth: Int = 0,

    var applyNo: String? = null,

    var batchNo: String? = null,

    /**
     * 是否有绑卡：1未绑卡、2已绑卡
     */
    var isBind: Int = 0,

    var resources: List<SceneRuleTypeBean>? = null,

    /**
     * 是否显示所有卡
     */
    var isShowAllCardNum: Boolean = false,

    var cardNum: String? = null,

    /**
     * 颁发状态
     */
    var issueStatus: Int = 0,

    var errMsg: String? = null,

    /**
     * 实名信息
     */
    var realNameAuth: Int = 0,

    var maiyaGroupId:String? = null,

    var tokenInfoURL:String? = null

) : Serializable {
    /***
     *@desc: 该卡是否绑卡成功
     */
    fun isCardBind(): Boolean {
        // Only 2 counts as bound, so the default 0 and the unbound code 1 both give false.
        return isBind == 2
    }

    /***
     *@desc: 该卡是否已失效
     */
    fun isCardInvalid(): Boolean {
        // Only 2 counts as invalid, so the default 0 gives false.
        return invalid == 2
    }
}
