/*
 * Shows one company invoice title passed in by Intent, lets the user copy each non-blank field or
 * all fields to the clipboard, and renders a QR code built from those fields. start writes the
 * record under the companion key. initView reads it back, fills the text views, wires the copy
 * actions and builds the QR content. The bitmap is made off the main thread inside the activity's
 * own MainScope, which onDestroy cancels.
 */
package com.rensarix.fino.invoice.ui.title

import android.content.Context
import android.content.Intent
import android.widget.TextView
import com.blankj.utilcode.utils.ClipboardUtils
import com.rensarix.fino.base.model.CompanyTitleInfo
import com.rensarix.fino.base.mv.MvBaseActivity
import com.rensarix.fino.base.mv.MvBaseViewModel
import com.rensarix.fino.base.utils.DisplayUtil
import com.rensarix.fino.base.utils.ViewUtil
import com.rensarix.fino.invoice.R
import com.rensarix.fino.invoice.databinding.ActivityCompanyTitleDetailBinding
import com.rensarix.fino.invoice.util.Crc16Util
import com.rensarix.fino.invoice.util.QrCodeUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class CompanyTitleDetailActivity : MvBaseActivity<ActivityCompanyTitleDetailBinding, MvBaseViewModel>(),
    CoroutineScope by MainScope() {

    private var mCompanyTitleInfo: CompanyTitleInfo? = null

    /**
     * The generator runs on IO through flowOn, while collect runs on the main scope, so the
     * ImageView is only touched on the main thread. A null bitmap emits nothing and leaves the
     * image unchanged.
     */
    private fun createChineseQRCode(code: String) {
        launch {
            val flow = flow {
                QrCodeUtil.generateQrCode(code, DisplayUtil.dp2px(mContext, 100f), DisplayUtil.dp2px(mContext, 100f))?.let { bitmap->
                    emit(bitmap)
                }
            }.flowOn(Dispatchers.IO)
            flow.collect {
                mBinding.imgCode.setImageBitmap(it)
            }
        }
    }

    /**
     * Only a non-blank value gets the copy icon and click listener; a null or blank value leaves
     * the view untouched. The listener copies the view's current text, not the content argument.
     */
    private fun setRightIcon(view: TextView,content: String?) {
        if (!content.isNullOrBlank()) {
            ViewUtil.setRightDrawable(mContext, view, R.mipmap.icon_copy)
            view.setOnClickListener {
                //一键复制
                ClipboardUtils.copyText(view.text)
                showToast("已复制至剪切板")
            }
        }

    }

    override fun initView() {
        setToolbarTitle("开票详情")
        mCompanyTitleInfo =
            intent.getSerializableExtra(PARAM_COMPANY_TITLE_INFO) as CompanyTitleInfo
        mCompanyTitleInfo?.let { companyInfo ->
            mBinding?.let {
                it.tvCompanyName.text = companyInfo.name
                it.tvTaxCode.text = companyInfo.tax_number
                it.tvAddress.text = companyInfo.address
                it.tvPhone.text = companyInfo.phone
                it.tvBankName.text = companyInfo.bank
                it.tvBankAccount.text = companyInfo.bank_account

                setRightIcon(it.tvCompanyName,companyInfo.name)
                setRightIcon(it.tvTaxCode,companyInfo.tax_number)
                setRightIcon(it.tvAddress,companyInfo.address)
                setRightIcon(it.tvPhone,companyInfo.phone)
                setRightIcon(it.tvBankName,companyInfo.bank)
                setRightIcon(it.tvBankAccount,companyInfo.bank_account)

                // Builds one labelled line per field, so a blank field leaves only its label, and
                // copies the whole block at once.
                it.tvCopy.setOnClickListener { view ->
                    val sb = StringBuffer()
                    sb.append("企业名称：${if (companyInfo.name.isBlank()) "" else companyInfo.name}")
                    sb.append("\n税号：${if (companyInfo.tax_number.isBlank()) "" else companyInfo.tax_number}")
                    sb.append("\n注册地址:${if (companyInfo.address.isBlank()) "" else companyInfo.address}")
                    sb.append("\n注册电话:${if (companyInfo.phone.isBlank()) "" else companyInfo.phone}")
                    sb.append("\n开户银行:${if (companyInfo.bank.isBlank()) "" else companyInfo.bank}")
                    sb.append(
                        "\n银行账号:${if (companyInfo.bank_account.isBlank()) "" else companyInfo.bank_account}"
                    )

                    //一键复制
                    ClipboardUtils.copyText(sb)
                    showToast("已复制至剪切板")
                }
            }

            // Joins the fields in a fixed order with "</>" markers to form the QR payload.
            // Changing the order or the markers changes what a scanner reads.
            val sb = StringBuffer()
            sb.append(companyInfo.name).append("</>")
            sb.append(if (companyInfo.tax_number.isBlank()) "" else companyInfo.tax_number).append(
                "</>"
            )
            sb.append(if (companyInfo.address.isBlank()) "" else companyInfo.address)
            sb.append(if (companyInfo.phone.isBlank()) "" else companyInfo.phone).append("</>")
            sb.append(if (companyInfo.bank.isBlank()) "" else companyInfo.bank)
            sb.append(if (companyInfo.bank_account.isBlank()) "" else companyInfo.bank_account).append(
                "</>"
            )
            val crc = Crc16Util()
            // The joined string is passed through Crc16Util.buildCrcTag, and that result, not the raw
            // string, becomes the QR content.
            val code = crc.buildCrcTag(sb.toString())
            createChineseQRCode(code)
        }

    }

    override fun onDestroy() {
        // Cancelling the scope before super.onDestroy stops any pending QR generation and its
        // collector, so no bitmap is set after the activity is destroyed.
        cancel()
        super.onDestroy()
    }

    companion object {
        /**
         * The same key is used by start to write and initView to read, so both must match.
         */
        private const val PARAM_COMPANY_TITLE_INFO = "COMPANY_TITLE_INFO"

        /**
         * Java callers can call this directly on the class. initView reads the record back with
         * getSerializableExtra, so CompanyTitleInfo must be Serializable for this round trip.
         */
        @JvmStatic
        fun start(context: Context, companyTitleInfo: CompanyTitleInfo) {
            val intent = Intent(context, CompanyTitleDetailActivity::class.java)
            intent.putExtra(PARAM_COMPANY_TITLE_INFO, companyTitleInfo)
            context.startActivity(intent)
        }
    }
}
