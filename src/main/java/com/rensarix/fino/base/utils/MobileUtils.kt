package com.rensarix.fino.base.utils

object MobileUtils {

    @JvmStatic
    fun getInstance(): MobileUtils = this

    /** Masks the middle four digits of an 11-digit number: "13812345678" gives "138****5678". */
    fun getCipherMobile(mobile: String?): String {
        if (mobile == null) return ""
        return if (mobile.length == 11) mobile.replaceRange(3, 7, "****") else mobile
    }
}
