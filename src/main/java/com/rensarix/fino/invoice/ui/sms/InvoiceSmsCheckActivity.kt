/*
 * Lets the user paste SMS text about an invoice, sends it with the user id from the launch intent
 * and reports the outcome. initView sets up the 400-character input limit, the buttons and the
 * loading overlay, then observes mViewModel.invoiceResult. Clicks go through onClick, and confirm
 * goes through invoiceSms, which shows the overlay before it calls sendInvoiceSms. Both result
 * callbacks hide the overlay again, so it stays visible while a request is pending.
 */
package com.rensarix.fino.invoice.ui.sms

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import com.blankj.utilcode.utils.ClipboardUtils
import com.rensarix.fino.base.dialog.DialogUtils
import com.rensarix.fino.base.mv.IStateObserver
import com.rensarix.fino.base.mv.MvBaseActivity
import com.rensarix.fino.base.utils.onThrottledClick
import com.rensarix.fino.base.webview.WebViewActivity
import com.rensarix.fino.invoice.R
import com.rensarix.fino.invoice.databinding.ActivityInvoiceSmsCheckBinding
import com.rensarix.fino.invoice.model.InvoiceResultBean
import com.rensarix.fino.invoice.view.UpInvoiceLoadingView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

class InvoiceSmsCheckActivity : MvBaseActivity<ActivityInvoiceSmsCheckBinding, InvoiceSmsViewModel>(),
    CoroutineScope by MainScope() {
    /**
     * Read once on first use; it is null when toActivity was given a null userId.
     */
    private val mUserId by lazy { intent.getStringExtra("USER_ID") }
    companion object {
        //页面跳转
        @JvmStatic
        fun toActivity(context: Context, userId: String?) {
            val starter = Intent(context, InvoiceSmsCheckActivity::class.java).apply {
                putExtra("USER_ID",userId)
            }
            context.startActivity(starter)
        }
    }


    override fun initView() {
        setToolbarTitle("短信发票")

        // Makes the field focusable and clickable, and enables long-click so the system paste menu
        // is available.
        setInputEnable(mBinding.etInput,true)
        mBinding.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                // Anything past 400 characters is cut off. Deleting inside afterTextChanged runs
                // this watcher again, and on that pass the length is at most 400, so only the
                // counter changes. For example, pasting 450 characters leaves 400 and shows
                // 400/400.
                if (s.length > 400) {
                    s.delete(400, s.length)
                }
                mBinding.tvInputSum.text = "${s.length}/400"
            }
        })
        mBinding.tvClean.onThrottledClick { mBinding.etInput.text.clear() }
        mBinding.tvConfirm.onThrottledClick { onClick(it) }
        mBinding.tvClean.onThrottledClick { onClick(it) }
        mBinding.tvCopy.onThrottledClick { onClick(it) }

        // The loading view lives inside lyLoadingView, and only that container's visibility is
        // switched by invoiceSms and the result callbacks.
        UpInvoiceLoadingView(mContext, null, null, false).apply {
            mBinding.lyLoadingView.addView(getView())
        }

        //结果
        mViewModel.invoiceResult.observe(this, object : IStateObserver<InvoiceResultBean> {
            override fun onError(code: String?, jsonStr: String?, msg: String?) {
                showToast(msg)
                mBinding.lyLoadingView.visibility = View.GONE
            }

            override fun onSuccess(data: InvoiceResultBean?, jsonStr: String?, msg: String?) {
                mBinding.lyLoadingView.visibility = View.GONE
                data?.let {
                    // A successful result shows its tip and empties the input. A failed result
                    // that carries a url opens a dialog whose confirm button opens that url in
                    // WebViewActivity; a failure without a url only shows the tip.
                    if (data.success) {
                        showToast(data.tip)
                        mBinding.etInput.text.clear()
                    } else {
                       if(!data.url.isNullOrBlank()) {
                           DialogUtils.showConfirmDialog(
                               mContext,
                               "提示",
                               data.tip,
                               "取消",
                               null,
                               "立即处理", { _, _ -> WebViewActivity.start(mContext, data.url) },
                               true
                           )
                       }else{
                           showToast(data.tip)
                       }
                    }
                }
            }
        })
    }

    private fun invoiceSms(content: String?) {
        // A null content does nothing, so the overlay stays hidden and no request is made.
        content?.let {
            mBinding.lyLoadingView.visibility = View.VISIBLE
            mViewModel.sendInvoiceSms(content,mUserId)
        }

    }

    fun onClick(v: View) {
        when (v.id) {
            R.id.tv_copy -> {
                mBinding.etInput.setText(ClipboardUtils.getText())
            }
            R.id.tv_confirm -> {
                // Surrounding whitespace is trimmed before the check, so input made only of spaces
                // gets the hint toast instead of a request.
                val text = mBinding.etInput.text.toString().trim()
                if (text.isNotEmpty()) {
                    invoiceSms(text)
                } else {
                    showToast("请复制含有发票地址的短信内容，并粘贴至此处")
                }
            }
            R.id.tv_clean -> mBinding.etInput.setText("")


        }
    }

    fun setInputEnable(editText: EditText, enable: Boolean) {
        editText.isFocusable = enable
        editText.isFocusableInTouchMode = enable
        editText.isClickable = enable
        editText.isLongClickable = enable
    }


}
