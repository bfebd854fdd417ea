/*
 * Requests coupon data, coupon claims and fee-control tips from the user API and exposes each
 * result through its own StateLiveData. Each public method wraps its call in launchRequest and
 * passes requestIntoLiveData the target LiveData, plus a block that builds the request and calls a
 * fresh UserApiServer service. The three requests share no state and have no required call order.
 */
package com.rensarix.fino.user.viewmodel

import com.rensarix.fino.base.httpUtils.createService
import com.rensarix.fino.base.httpUtils.requestIntoLiveData
import com.rensarix.fino.base.model.CommonPageData
import com.rensarix.fino.base.model.FeeControlTipsInfo
import com.rensarix.fino.base.mv.MvBaseViewModel
import com.rensarix.fino.base.mv.StateLiveData
import com.rensarix.fino.user.entity.ClaimResultInfo
import com.rensarix.fino.user.entity.CouponInfo
import com.rensarix.fino.user.server_api.UserApiServer

class QuotaCouponViewModel : MvBaseViewModel(){

    /**
     * Filled only by getCouponDetail.
     */
    var couponPages = StateLiveData<CommonPageData<CouponInfo>>()

    /**
     * Filled only by claimCoupon.
     */
    val claimResult = StateLiveData<ClaimResultInfo>()

    /**
     * Filled only by checkConsumerRule.
     */
    val feeControlTips = StateLiveData<CommonPageData<FeeControlTipsInfo>>()


    fun claimCoupon(ruleId: String?, encryptLongitude: String?, encryptLatitude: String?,claimKey:String? = null) {
        launchRequest {
            requestIntoLiveData(claimResult){
                val params = mutableMapOf<String,Any?>().apply {
                    put("rule_id", ruleId)
                    put("encrypt_longitude", encryptLongitude)
                    put("encrypt_latitude", encryptLatitude)
                    // claim_key is sent only when it is non-null and non-empty, but rule_id and
                    // both coordinates are always put, even when null.
                    if (!claimKey.isNullOrEmpty()){
                        put("claim_key",claimKey)
                    }
                }
                createService(UserApiServer::class.java)
                   .claimRule(params)

            }
        }
    }

    fun checkConsumerRule() {
        launchRequest {
            requestIntoLiveData(feeControlTips){
                // The request takes one fixed parameter, so no caller input changes it.
                val params = mapOf("source" to "QUOTA")
                createService(UserApiServer::class.java)
                    .checkFeeControlTips(params)

            }
        }
    }

    fun getCouponDetail(id: String) {
        launchRequest {
            requestIntoLiveData(couponPages){
                // The id is passed straight through, with no empty or format check here.
                createService(UserApiServer::class.java)
                    .getClaimDetailList(id)
            }
        }
    }
}
