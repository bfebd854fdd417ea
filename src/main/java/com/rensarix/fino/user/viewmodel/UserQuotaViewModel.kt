/*
 * Exposes user quota operations to the UI through four independent methods. Each method starts a
 * request with launchRequest, builds parameters and calls one UserApiServer endpoint.
 * requestIntoLiveData routes the response into that method's own StateLiveData field, which
 * observers watch. No method reads another's result, so they can be called in any order.
 */
package com.rensarix.fino.user.viewmodel

import com.rensarix.fino.base.httpUtils.createService
import com.rensarix.fino.base.httpUtils.requestIntoLiveData
import com.rensarix.fino.base.model.CardQuotaInfo
import com.rensarix.fino.base.model.CommonPageData
import com.rensarix.fino.base.model.FeeControlTipsInfo
import com.rensarix.fino.base.mv.MvBaseViewModel
import com.rensarix.fino.base.mv.StateLiveData
import com.rensarix.fino.user.entity.UserQuotaResultInfo
import com.rensarix.fino.user.server_api.UserApiServer

class UserQuotaViewModel : MvBaseViewModel() {

    /**
     * Filled only by loadUserQuotaList.
     */
    var userQuotaResult= StateLiveData<UserQuotaResultInfo>()

    // 兑换码
    var exchangeResult = StateLiveData<Any>()

    /**
     * 消费规则检查结果
     */
    val feeControlTips = StateLiveData<CommonPageData<FeeControlTipsInfo>>()

    /**
     * 额度卡列表
     */
    val cardQuotaList = StateLiveData<CommonPageData<CardQuotaInfo>>()

    /**
     * 检查消费规则
     */
    fun checkConsumerRule() {
        launchRequest {
            requestIntoLiveData(this, feeControlTips, {
                // The source parameter is always QUOTA, since no argument can change it.
                val map= mapOf("source" to "QUOTA")
                createService(UserApiServer::class.java).checkFeeControlTips(map)
            })
        }
    }

    /**
     * 兑换码
     * */
    fun exchangeQuotaCard(cardPasswordEncrypt: String) {
        launchRequest {
            requestIntoLiveData(this, exchangeResult, {
                // The argument is sent unchanged under card_password_encrypt, and this method does
                // no encryption itself.
                val map= mapOf("card_password_encrypt" to cardPasswordEncrypt)
                createService(UserApiServer::class.java).exchangeQuota(map)
            })
        }
    }

    /**
     * 获取额度卡列表
     * */
    fun loadCardQuotaList(invalid: Int = 2) {
        launchRequest {
            requestIntoLiveData(this, cardQuotaList, {
                // Always asks for the first page of 10 cards, and invalid is 2 when the caller
                // omits it.
                val map= mapOf(
                    "page_num" to 1,
                    "page_size" to 10,
                    "invalid" to invalid
                )
                createService(UserApiServer::class.java).getCardQuotaList(map)
            })
        }
    }

    // 获取用户额度列表，每页20条
    fun loadUserQuotaList(quota_mode:Int ,pageNum:Int){
        launchRequest {
            requestIntoLiveData(this,userQuotaResult,{
                // The page size is fixed at 20, and quota_mode and pageNum are passed by position
                // in that order.
                createService(UserApiServer::class.java).getUserQuotaList(quota_mode,pageNum,20)
            })
        }
    }
}
