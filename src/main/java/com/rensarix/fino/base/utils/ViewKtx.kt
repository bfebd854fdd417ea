/*
 * Small view helpers: fixed-digit number text, and click listeners that drop taps arriving too
 * soon after the last accepted one, with several wrappers that all end in the same throttle.
 */
package com.rensarix.fino.base.utils

import android.view.View

fun Double.formatDouble(digits: Int): String {
    return String.format("%.${digits}f", this)
}

fun View.setOnMultiClickListener(intervalMill: Int = 300, listener: View.OnClickListener){
    // Time of the last accepted tap, kept per registered listener; starting at 0 lets the first
    // tap through, and a tap exactly intervalMill later is still dropped because the test is
    // strict.
    var last = 0L
    this.setOnClickListener {
        if(System.currentTimeMillis() - last > intervalMill){
            listener.onClick(this)
            last = System.currentTimeMillis()
        }
    }
}

fun View.setOnMultiClickListener(listener: View.OnClickListener) {
    var last: Long = 0
    this.setOnClickListener {
        if (System.currentTimeMillis() - last > 300L){
            listener.onClick(this)
            last = System.currentTimeMillis()
        }
    }
}

/** Same throttled click as setOnMultiClickListener (taps within 300 ms of the last one are dropped). */
fun View.setOnThrottledClickListener(listener: View.OnClickListener) = setOnMultiClickListener(listener)

/** Lambda form; callers name the lambda either action or block. */
fun View.setOnThrottledClickListener(action: ((View) -> Unit)? = null, block: ((View) -> Unit)? = null) {
    // If both lambdas are null no listener is set; if both are given, action wins.
    val click = action ?: block ?: return
    setOnMultiClickListener(View.OnClickListener { click(it) })
}

fun setOnThrottledClickListener(view: View, action: (View) -> Unit) = view.setOnThrottledClickListener(action = action)

fun View.onThrottledClick(action: (View) -> Unit) = setOnThrottledClickListener(action = action)
