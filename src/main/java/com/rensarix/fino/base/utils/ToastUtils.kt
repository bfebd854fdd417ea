/*
 * Shows a centered toast with a custom layout from any thread, cancelling the previous toast each
 * time. The public show methods drop blank messages, then call display directly on the main thread
 * or launch it on the object's MainScope otherwise. display inflates the layout, sets the text and
 * stores the new Toast in toast, ready for the next cancel.
 */
package com.rensarix.fino.base.utils

import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import com.rensarix.baselibrary.utils.StringUtils
import com.rensarix.fino.base.BaseApplication
import com.rensarix.fino.base.R
import com.rennoria.sdk.agent.engine.external.Instrumented
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

@Instrumented
object ToastUtils : CoroutineScope by MainScope() {

    /**
     * Last toast shown; display cancels it before creating a new one, so a fresh message replaces
     * the old one rather than queuing behind it.
     */
    var toast: Toast? = null

    /**
     * 显示吐司
     */
    private fun display(msg: String?, duration: Int) {
        if (msg.isNullOrBlank())
            return
        try {
            toast?.cancel()

            val inflate = LayoutInflater.from(BaseApplication.getInstance())
            val toastView =
                XMLParseInstrumentation.inflate(inflate, R.layout.toast, null)

            val ivToast = toastView.findViewById<TextView>(R.id.tv_toast)
            ivToast?.text = msg
            Toast(BaseApplication.getInstance()).also { toast = it }.apply {
                view = toastView
                this.setGravity(Gravity.CENTER, 0, 0)
                this.duration = duration
                show()
                view = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 长显示吐司
     */
    @JvmStatic
    fun showLong(msg: String?) {
        if (msg.isNullOrBlank())
            return

        try {
            // The main thread is detected by comparing thread ids; from any other thread the call
            // is posted as a coroutine on MainScope, whose dispatcher runs it on the main thread.
            if (Looper.getMainLooper().getThread().id == Thread.currentThread().id) {
                display(msg, Toast.LENGTH_LONG)
            } else {
                launch {
                    display(msg, Toast.LENGTH_LONG)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 短显示吐司
     */
    @JvmStatic
    fun showShort(msg: String?) {
        if (StringUtils.isEmptyText(msg)) return
        try {
            if (Looper.getMainLooper().getThread().id == Thread.currentThread().id) {
                display(msg, Toast.LENGTH_SHORT)
            } else {
                launch {
                    display(msg, Toast.LENGTH_SHORT)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
