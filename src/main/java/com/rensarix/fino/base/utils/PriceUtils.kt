package com.rensarix.fino.base.utils

import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Money formatting. Amounts come as yuan (strings, numbers or "￥"-prefixed strings) and are shown
 * with two decimals, e.g. "12.5" gives "12.50". Null or blank gives "0.00"; text that is no number
 * is returned as it is. The sized forms return a span with the integer part in bigSp and the rest
 * (currency sign, decimals) in smallSp.
 */
object PriceUtils {

    private const val YUAN = "￥"

    @JvmStatic
    fun getInstance(): PriceUtils = this

    @JvmStatic
    fun formatPrice(value: Any?): String {
        val text = value?.toString()?.trim()
        if (text.isNullOrEmpty()) return "0.00"
        val number = text.toBigDecimalOrNull() ?: return text
        return number.setScale(2, RoundingMode.HALF_UP).toPlainString()
    }

    fun formatAmount(value: Any?): String = formatPrice(value)

    fun format(value: Any?): String = formatPrice(value)

    fun formatPriceText(value: Any?): String = formatPrice(value)

    fun formatPriceLabel(value: Any?): String = formatPrice(value)

    fun formatRefundPrice(value: Any?): String = formatPrice(value)

    fun formatRefundAmount(value: Any?): String = formatPrice(value)

    /** Fen to yuan: "1250" gives "12.50". */
    fun centsToYuan(value: Any?): String {
        val number = value?.toString()?.trim()?.toBigDecimalOrNull() ?: return "0.00"
        return number.divide(BigDecimal(100), 2, RoundingMode.HALF_UP).toPlainString()
    }

    fun formatPrice(value: Any?, smallSp: Int, bigSp: Int): CharSequence {
        var text = value?.toString()?.trim() ?: ""
        val prefix = if (text.startsWith(YUAN) || text.startsWith("¥")) text.substring(0, 1) else ""
        text = formatPrice(text.substring(prefix.length))
        val result = SpannableString(prefix + text)
        val intEnd = prefix.length + text.indexOf('.').let { if (it < 0) text.length else it }
        result.setSpan(AbsoluteSizeSpan(smallSp, true), 0, result.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        result.setSpan(AbsoluteSizeSpan(bigSp, true), prefix.length, intEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return result
    }

    fun formatAmount(value: Any?, smallSp: Int, bigSp: Int): CharSequence = formatPrice(value, smallSp, bigSp)

    fun formatPriceWithSize(value: Any?, smallSp: Int, bigSp: Int): CharSequence = formatPrice(value, smallSp, bigSp)

    fun formatPriceSpan(value: Any?, smallSp: Int, bigSp: Int): CharSequence = formatPrice(value, smallSp, bigSp)

    fun formatAmountWithSize(value: Any?, smallSp: Int, bigSp: Int): CharSequence = formatPrice(value, smallSp, bigSp)

    fun formatAmountSpan(value: Any?, smallSp: Int, bigSp: Int): CharSequence = formatPrice(value, smallSp, bigSp)
}
