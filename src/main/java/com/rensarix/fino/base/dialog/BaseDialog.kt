/*
 * Provides a themed Dialog with a title, a message area, an optional custom view and left and
 * right buttons, all in one lazily inflated LayoutBaseDialogBinding. The setters may be called
 * before the dialog is shown: the first access inflates the binding, and onCreate later sets that
 * same root as content. A message is either plain text, which is left-aligned when it is too long,
 * or rich text rendered by RichText, and both make links tappable. Each button calls its listener
 * and then dismisses according to dismissAfterClick.
 */
package com.rensarix.fino.base.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import com.rensarix.baselibrary.Logger
import com.rensarix.baselibrary.utils.StringUtils
import com.rensarix.fino.base.R
import com.rensarix.fino.base.databinding.LayoutBaseDialogBinding
import com.rensarix.fino.base.utils.setOnThrottledClickListener
import com.zzhoujay.richtext.RichText

open class BaseDialog constructor(context: Context): Dialog(context, R.style.DialogStyle) {
    companion object {
        const val TAG = "BaseDialog"
    }

    /**
     * Inflated with the dialog's layoutInflater on first access. requireBinding and getBinding
     * return this same instance.
     */
    private val binding: LayoutBaseDialogBinding by lazy { LayoutBaseDialogBinding.inflate(layoutInflater) }
    private val requireBinding: LayoutBaseDialogBinding
        get() = binding
    @JvmField
    var dismissAfterClick = true
    /**
     * Lets callers reach views that the setters do not cover.
     */
    val getBinding: LayoutBaseDialogBinding
        get() = requireBinding

    fun hideLeftButton() {
        requireBinding.btnLeft.visibility = View.GONE
    }

    fun hideRightButton() {
        requireBinding.btnRight.visibility = View.GONE
    }

    /**
     * 设置左侧按钮的文本和点击事件监听器。
     * @param title 按钮文本。
     * @param onClickListener 点击事件监听器。
     */
    fun setLeftButton(title: CharSequence?, onClickListener: BaseDialogOnClickListener?) {
        val btnLeft: TextView = requireBinding.btnLeft
        btnLeft.text = title
        btnLeft.setOnThrottledClickListener {
            // The listener receives this dialog and a null view.
            onClickListener?.onClick(this, null)
            if (onClickListener == null || dismissAfterClick) {
                this.dismiss()
            }
        }
    }

    /**
     * 设置主要文本内容。长文本默认居左
     * @param msg 文本内容。
     */
    fun setMessage(msg: CharSequence?) {
        // NO_GRAVITY lets setMessageWithGravity choose the alignment from the measured text width.
        setMessageWithGravity(msg, Gravity.NO_GRAVITY)
    }

    /**
     * 设置主要文本内容，带有Gravity对齐方式的可以使用设置
     * @param title 文本内容。
     * @param gravity 对齐方式。
     */
    fun setMessageWithGravity(title: CharSequence?, gravity: Int) {
        val bind = requireBinding
        if (!title.isNullOrEmpty()){
            // The width check is posted because the TextView's width is only known after layout,
            // and it runs after the gravity line below. The paint size is synced to the view's
            // text size so the measurement matches the drawn text. For example, text measuring
            // 900px in a 600px view is left-aligned, while text measuring 400px keeps the layout's
            // gravity. The whole text is measured as one line.
            bind.tvContent.post {
                bind.tvContent.paint.textSize = bind.tvContent.textSize
                val textLength = bind.tvContent.paint.measureText(title.toString())
                if (textLength > bind.tvContent.width && gravity == Gravity.NO_GRAVITY) {
                    // 长文本，居左
                    bind.tvContent.gravity = Gravity.LEFT
                }
            }

            bind.tvContent.text = title
            bind.tvContent.visibility = View.VISIBLE
            setMsgContentParam(bind.tvContent)
        }else{
            bind.tvContent.visibility = View.GONE
            bind.tvContent.text = ""
        }
        // Gravity.NO_GRAVITY is 0, so any explicit gravity is applied here and the posted check
        // does not change it.
        if (gravity > Gravity.NO_GRAVITY){
            bind.tvContent.gravity = gravity
        }
    }

    override fun setTitle(title: CharSequence?) {
        val bind = requireBinding
        if (!title.isNullOrEmpty()){
            bind.tvTitle.text = title
            bind.tvTitle.visibility = View.VISIBLE
        }else{
            bind.tvTitle.visibility = View.GONE
        }
    }

    /**
     * 设置主要文本内容的格式和样式，支持 HTML 样式的赋值
     * @param msg HTML 格式的样式内容。
     * @param gravity 对齐方式。
     */

    fun setRichMessage(msg: String?, gravity: Int) {
        val bind = requireBinding
        // Gravity is set before the content, and no width check follows, so rich text keeps the
        // layout's alignment unless a gravity is passed.
        if (gravity > Gravity.NO_GRAVITY){
            bind.tvContent.gravity = gravity
        }

        if (StringUtils.isEmptyText(msg)){
            bind.tvContent.visibility = View.GONE
            bind.tvContent.text = ""
        }else{
            bind.tvContent.visibility = View.VISIBLE
            RichText.from(msg).into(bind.tvContent)
            setMsgContentParam(bind.tvContent)
        }
    }

    private fun setMsgContentParam(tvContent: TextView) {
        try {
            // Both message setters call this so that links in the text respond to taps.
            tvContent.movementMethod = LinkMovementMethod.getInstance()
            // Remove the highlight shown when a link is pressed
            tvContent.setHighlightColor(Color.TRANSPARENT)
        }catch (e: Exception){
            Logger.e(TAG, "setMsgContentParam  : ${e.message}")
        }
    }

    /**
     * 设置自定义视图。
     * @param customView 自定义视图。
     */
    fun setCustomView(customView: View?) {
        // Failures such as adding a view that still has another parent are only logged.
        try {
            val bind = requireBinding
            if (customView != null) {
                bind.llContentCustomview.visibility = View.VISIBLE
                // Old children are removed so only one custom view shows. Passing null only hides
                // the container and keeps its children.
                bind.llContentCustomview.removeAllViews()
                bind.llContentCustomview.addView(customView)
            } else {
                bind.llContentCustomview.visibility = View.GONE
            }
        } catch (e: Exception) {
            Logger.e(TAG, "setCustomView  : ${e.message}")
        }
    }

    /**
     * 设置右侧按钮的文本和点击事件监听器。
     * @param title 按钮文本。
     * @param onClickListener 点击事件监听器。
     */
    fun setRightButton(title: CharSequence?, onClickListener: BaseDialogOnClickListener?) {
        val btnRight: TextView = requireBinding.btnRight
        btnRight.text = title
        btnRight.setOnThrottledClickListener {
            onClickListener?.onClick(this, null)
            if (onClickListener == null || dismissAfterClick) {
                this.dismiss()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requestWindowFeature must come before setContentView, or Android throws. The fullscreen
        // flag hides the status bar while the dialog is shown.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        this.window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        this.setContentView(requireBinding.root)
    }

}
