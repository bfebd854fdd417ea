package com.rensarix.fino.base.model

import java.io.Serializable

/**
 *
 * @ClassName:      PurchaseAiResultInfo
 *
 * @Description:     智能识别结果信息
 */
data class PurchaseAiResultInfo(
    var source: String? = null,
    var fileList: List<PurchaseAiFileInfo>? = null,
    /**
     *是否完成
     */
    var finished: Boolean? = null,
    /**
     * 解析中文字提示
     */
    var processTips: String? = null,
    /**
     * 成功文字提示
     */
    var resultTips: String? = null
) : Serializable
