package com.rensarix.fino.base.model

import java.io.Serializable

/**
 *
 * @ClassName:      PurchaseAiFileInfo
 *
 * @Description:     智能识别开票信息
 */
data class PurchaseAiFileInfo(
    /**
     * 单据名称
     */
    var file_name: String? = null,
    /**
     * 单据链接
     */
    var url: String? = null,
    /**
     * 单据Id
     */
    var id: String? = null,
    /**
     * 智能分类
     */
    var invoice_type: String? = null

) : Serializable
