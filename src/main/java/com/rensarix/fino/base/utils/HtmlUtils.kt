/*
 * Turns HTML strings into TextView text using the legacy Android HTML mode, with null read as
 * empty text. fromHtml only sets the styled text. fromHtmlCustom also swaps each link span for a
 * clickable span that passes the href to a listener, and installs a link movement method so taps
 * reach those spans.
 */
package com.rensarix.fino.base.utils

import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView

object HtmlUtils {

    fun interface OnUrlClickListener {
        fun onUrlClick(url: String)
    }

    @JvmStatic
    fun fromHtml(textView: TextView, html: String?) {
        textView.text = Html.fromHtml(html ?: "", Html.FROM_HTML_MODE_LEGACY)
    }

    /**
     * Shows the HTML and hands each tapped link's href to the listener instead of opening it.
     */
    @JvmStatic
    fun fromHtmlCustom(textView: TextView, html: String?, listener: OnUrlClickListener?) {
        val spanned = Html.fromHtml(html ?: "", Html.FROM_HTML_MODE_LEGACY)
        val builder = SpannableStringBuilder(spanned)
        for (span in builder.getSpans(0, builder.length, URLSpan::class.java)) {
            val start = builder.getSpanStart(span)
            val end = builder.getSpanEnd(span)
            val url = span.url
            // The URLSpan is removed before the new span goes over the same start and end, so the
            // listener's span is the only link on that range.
            builder.removeSpan(span)
            builder.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    listener?.onUrlClick(url)
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        textView.text = builder
        // Without a link movement method the TextView does not route taps to ClickableSpans.
        textView.movementMethod = LinkMovementMethod.getInstance()
    }
}
