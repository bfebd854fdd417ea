/*
 * Backs the invoice overview screen by exposing one StateLiveData per server query and filling it
 * from InvoiceApiService calls. Each fetch method starts a coroutine with launch, creates the
 * service with createService, and passes that call with its target LiveData to
 * requestIntoLiveData, whose result the UI observes. fetchInvoiceAllList and
 * fetchInvoiceRecentList both write into invoiceList.
 */
package com.rensarix.fino.invoice.ui.manage

import com.rensarix.fino.base.httpUtils.createService
import com.rensarix.fino.base.httpUtils.requestIntoLiveData
import com.rensarix.fino.base.model.CommonPageData
import com.rensarix.fino.base.model.CompanyTitleInfo
import com.rensarix.fino.base.model.MailCountInfo
import com.rensarix.fino.base.mv.MvBaseViewModel
import com.rensarix.fino.base.mv.StateLiveData
import com.rensarix.fino.base.user.UserManagerUtils
import com.rensarix.fino.invoice.model.DataCommonResponseBean
import com.rensarix.fino.invoice.model.InvoiceBean
import com.rensarix.fino.invoice.model.InvoiceStatisticInfo
import com.rensarix.fino.invoice.service_api.InvoiceApiService

/**
 * 发票概览
 * */
class InvoiceManageViewModel : MvBaseViewModel() {


    val invoiceStatistic = StateLiveData<InvoiceStatisticInfo>() //发票统计
    /**
     * Shared by the paged list and the recent list, so observers see whichever of the two requests
     * is delivered last.
     */
    val invoiceList = StateLiveData<CommonPageData<InvoiceBean>>() //发票列表
    val invoiceDetail = StateLiveData<InvoiceBean>() //发票详情
    val mailCount = StateLiveData<MailCountInfo>() //邮箱账户列表
    /**
     * Holds the reply to deleteInvoice in whatever map shape removeInvoice returns.
     */
    val deleteResult = StateLiveData<Map<String, Any>>()
    val importNotify = StateLiveData<DataCommonResponseBean<Any>>()
    val companyTitleList = StateLiveData<CommonPageData<CompanyTitleInfo>>()


    /**
     * 发票导入通知
     * */
    fun fetchInvoiceImportNotify() {
        launch {
            requestIntoLiveData(importNotify) {
                createService<InvoiceApiService>().getRecentImportNotice()
            }
        }
    }


    /**
     * 发票统计
     * */
    fun fetchInvoiceStatistic() {
        launch {
            requestIntoLiveData(invoiceStatistic) {
                createService<InvoiceApiService>().getInvoiceStatistic()
            }
        }
    }

    /**
     * 发票列表
     * */
    fun fetchInvoiceAllList(pageNum: Int, keyWord: String? = null, active: Boolean? = null, pageSize: Int = 20) {
        launch {
            requestIntoLiveData(invoiceList) {
                // The service takes keyWord before pageNum, so the order differs from this
                // method's parameters. A null keyWord or active is passed through unchanged.
                createService<InvoiceApiService>().getInvoiceAllList(keyWord, pageNum, pageSize, active)
            }
        }
    }


    /**
     * 发票列表
     * */
    fun fetchInvoiceRecentList() {
        launch {
            requestIntoLiveData(invoiceList) {
                createService<InvoiceApiService>().getRecentInvoiceList()
            }
        }
    }


    /**
     * 发票详情
     * */
    fun fetchInvoiceDetail(id: String) {
        launch {
            requestIntoLiveData(invoiceDetail) {
                createService<InvoiceApiService>().getInvoiceDetail(id)
            }
        }
    }

    /**
     * 邮箱列表
     * */
    fun fetchMailAccount() {
        launch {
            requestIntoLiveData(mailCount) {
                createService<InvoiceApiService>().getSpEmailAccount()
            }
        }
    }

    /**
     * 删除发票
     * */
    fun deleteInvoice(ids: List<String>) {
        launch {
            requestIntoLiveData(deleteResult) {
                // The ids go into the request body under the key "ids", so ["a","b"] becomes
                // {"ids": ["a","b"]}.
                val map = mapOf("ids" to ids)
                createService<InvoiceApiService>().removeInvoice(map)
            }
        }
    }


    /**
     * 获取抬头列表
     * */
    fun fetchCompanyTitleList(orgId: String) {
        launch {
            requestIntoLiveData(companyTitleList) {
                // Read inside the request block, so the user id comes from the user info stored
                // when the coroutine runs, not when the method was called.
                val userId = UserManagerUtils.getInstance().getUserInfo().user_id
                createService<InvoiceApiService>().getCompanyTitleListByUser(userId, orgId)
            }
        }
    }


}
