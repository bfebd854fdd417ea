/*
 * Serializable per-mailbox record; every field has a default, so a bare instance has null id and
 * mail and zero counts.
 */
package com.rensarix.fino.base.model

import java.io.Serializable

data class MailCountInfo(
    /**
     * 邮箱id
     */
    var id: String? = null,
    /**
     * 邮箱地址
     */
    var mail: String? = null,

    /**
     * 未读数量
     */
    var unReadCount: Int = 0,
    /**
     * 同步数量
     */
    var invoiceNewCount: Int = 0,

    ) : Serializable
