/*
 * Offers camera, album, invoice-voucher and cancel options for uploading a voucher, and each
 * option dismisses the dialog after starting its action. Callers configure it through setParams
 * and setMaxCount. initView reads params only once, to set the invoice row's visibility, so params
 * set after that do not change whether the row shows. The click lambdas read params and maxCount
 * at tap time.
 */
package com.rensarix.fino.base.dialog

import android.os.Bundle
import androidx.core.view.isVisible
import com.rensarix.fino.base.R
import com.rensarix.fino.base.databinding.DialogSelectFileView2Binding
import com.rensarix.fino.base.image_support.imghandle.ImageHandler
import com.rensarix.fino.base.model.VoucherInfo
import com.rensarix.fino.base.module_communicate.model.JSParamActionReq
import com.rensarix.fino.base.provider.InvoiceProviderUtils
import com.rensarix.fino.base.utils.setOnThrottledClickListener

/**
 * With a null handler, the album option only closes the dialog. The handler, params and callback
 * are not kept in the arguments, so a recreated dialog closes itself in onCreate.
 */
class ImagePickerDialog(private val imageHandler: ImageHandler? = null) :
    BaseDialogFragment<DialogSelectFileView2Binding>() {

    private var callback: OnClickCallback? = null
    private var maxCount: Int = 9
    private var vouchers: ArrayList<VoucherInfo> = ArrayList()
    private var params: JSParamActionReq? = null
    private var pendingCount: Int = 0
    private var pickerType: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated dialog has lost the caller's handler and params, so it closes.
        if (savedInstanceState != null) {
            dismiss()
        }
    }

    override fun initView() {
        binding.tvTitle.text = "上传凭证"
        // The invoice option appears only when params exists and its receipt equals 1, so null
        // params hide it.
        binding.lyInvoiceVoucher.isVisible = params?.receipt == 1
        binding.lyCameraPicture.setOnThrottledClickListener {
            InvoiceProviderUtils.openOtherCamera(context)
            dismiss()
        }
        binding.lyAlbumPicture.setOnThrottledClickListener {
            // The limit defaults to 9 and is applied just before the picker opens, so any earlier
            // setMaxCount call takes effect.
            imageHandler?.imagePicker?.setMaxCount(maxCount)
            imageHandler?.imagePicker?.open(context)
            dismiss()
        }

        binding.lyInvoiceVoucher.setOnThrottledClickListener {
            params?.let {
                // This sets the entry source on the caller's own params object before opening the
                // invoice list. With null params, the click only dismisses.
                it.from = "ENTER_TYPE_PURCHASE_VOUCHER"
                InvoiceProviderUtils.openInvoiceList(context, it)
            }
            dismiss()
        }

        binding.dsfvQuxiao.setOnThrottledClickListener {
            dismiss()
        }
    }

    fun setParams(params: JSParamActionReq) {
        this.params = params
    }


    fun setCallback(costMenuCallback: OnClickCallback?) {
        callback = costMenuCallback
    }

    interface OnClickCallback {

        fun onOptionClick(type: Int, obj: Any?)
    }


    fun setMaxCount(count: Int) {
        this.maxCount = count
    }
}
