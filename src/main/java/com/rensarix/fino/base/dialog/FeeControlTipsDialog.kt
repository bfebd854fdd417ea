/*
 * Shows a fee-control notice in a dialog that is 85% of the screen width, over a transparent
 * window background, with an icon, title and content chosen from the info's level. onCreate sets
 * the content view from the binding, sizes the window and then calls initView to fill the views. A
 * null info leaves the layout's defaults and only wires the close button.
 */
package com.rensarix.fino.base.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.WindowManager
import androidx.core.view.isVisible
import com.rensarix.fino.base.R
import com.rensarix.fino.base.databinding.DialogFeeControlTipsBinding
import com.rensarix.fino.base.model.FeeControlTipsInfo
import com.rensarix.fino.base.utils.DisplayUtil
import com.rensarix.fino.base.utils.setOnThrottledClickListener
import com.rensarix.fino.base.utils.ViewUtil
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

class FeeControlTipsDialog(val activity: Context, val info: FeeControlTipsInfo?) :
        Dialog(activity, R.style.DialogStyle) , CoroutineScope by MainScope(){

    /**
     * The binding is inflated on first access, which is the setContentView call in onCreate.
     */
    private val binding: DialogFeeControlTipsBinding by lazy {
        DialogFeeControlTipsBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        val window = window
        val lp: WindowManager.LayoutParams? = window?.attributes
        lp?.width = (DisplayUtil.getScreenWidth(activity as Activity) * 0.85).toInt() // 宽度为屏幕的85%
        window?.setAttributes(lp)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        initView()
    }

    private fun initView() {
        binding.let {
            // This lets long content scroll inside the text view itself.
            it.tvContent.movementMethod = ScrollingMovementMethod.getInstance()
            info?.let { item ->
                ViewUtil.setLeftDrawable(context,it.tvTitle,if (item.level == "STOP") R.mipmap.icon_stop else R.mipmap.icon_warning_tips)
                it.tvTitle.text = if (item.level == "STOP") "禁止提醒" else "系统提醒"
                it.tvContent.text = item.content
                it.lyContent.isVisible = item.level == "STOP"
            }
            it.tvClose.setOnThrottledClickListener {
                dismiss()
            }
        }
    }
}
