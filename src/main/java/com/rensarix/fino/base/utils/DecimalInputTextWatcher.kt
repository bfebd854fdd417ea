/*
 * Trims an amount field's text after every edit to the allowed integer and decimal lengths, and
 * writes the corrected text back into the same Editable.
 */
package com.rensarix.fino.base.utils

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Keeps an amount field to at most preInteger integer digits and decimalPlaces decimals:
 * with (10, 2), "12.345" is cut back to "12.34" and a leading "." becomes "0.".
 * The listener sees the text after each change.
 */
class DecimalInputTextWatcher(
    private val editText: EditText,
    private val preInteger: Int,
    private val decimalPlaces: Int,
    private val listener: TextChangedImpl? = null
) : TextWatcher {

    fun interface TextChangedImpl {
        fun afterTextChanged(s: Editable)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {
        val text = s.toString()
        var fixed = text
        if (fixed.startsWith(".")) fixed = "0$fixed"
        val dot = fixed.indexOf('.')
        var intPart = if (dot < 0) fixed else fixed.substring(0, dot)
        // Dots after the first are removed, so "1.2.3" gives a decimal part of "23".
        var decPart = if (dot < 0) null else fixed.substring(dot + 1).replace(".", "")
        // Extra integer digits are cut from the end: with preInteger 3, "1234.5" becomes "123.5".
        if (intPart.length > preInteger) intPart = intPart.substring(0, preInteger)
        if (decPart != null && decPart.length > decimalPlaces) decPart = decPart.substring(0, decimalPlaces)
        // With decimalPlaces 0 the dot and decimals are dropped, so "12." becomes "12". Otherwise
        // "12." stays while the user is typing.
        fixed = if (decPart == null || decimalPlaces <= 0) intPart else "$intPart.$decPart"
        if (fixed != text) {
            // The watcher is detached so that replace does not re-enter afterTextChanged.
            editText.removeTextChangedListener(this)
            s.replace(0, s.length, fixed)
            editText.addTextChangedListener(this)
        }
        listener?.afterTextChanged(s)
    }
}
