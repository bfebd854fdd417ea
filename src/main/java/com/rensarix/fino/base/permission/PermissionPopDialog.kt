/*
 * Top-anchored dialog that shows a permission title and message. Call setTitleAndContent before
 * showing it, because initView only copies the stored strings into the bound views.
 */
package com.rensarix.fino.base.permission

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.WindowManager

import com.rensarix.fino.base.databinding.ViewPermissionTipBinding
import com.rensarix.fino.base.dialog.BaseDialogFragment

class PermissionPopDialog : BaseDialogFragment<ViewPermissionTipBinding>(){

    private var title: String? = null
    private var content: String? = null

    override fun getGravity(): Int = Gravity.TOP

    override fun initView() {
        binding?.apply {
            tvTitle.text = title
            tvContent.text = content
        }
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        window?.let {
            val wlp: WindowManager.LayoutParams = it.attributes
            it.setWindowAnimations(0)
            wlp.gravity = getGravity()
            // getGravity returns TOP, so this always picks MATCH_PARENT and the dialog becomes a
            // full-width banner.
            wlp.width = if (getGravity() == Gravity.CENTER) WindowManager.LayoutParams.WRAP_CONTENT else WindowManager.LayoutParams.MATCH_PARENT
            wlp.height = WindowManager.LayoutParams.WRAP_CONTENT
            // Reassigning the attributes makes the window apply the edited gravity and size.
            it.attributes = wlp
            // The transparent background removes the default dialog frame.
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    fun setTitleAndContent(title: String?, content: String?){
        this.title = title
        this.content = content
    }
}
