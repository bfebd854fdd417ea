/*
 * Lets the user pick a file source (camera, album or file) and reports the choice as an integer
 * code through a callback. create stores the requested type in the fragment arguments, and
 * onCreate reads it back into fileType. initView then uses fileType to retitle the dialog and hide
 * one option, and wires all four buttons to dispatchClick. dispatchClick maps each view id to a
 * code, and only cancel also dismisses the dialog.
 */
package com.rensarix.fino.invoice.dialog

import android.os.Bundle
import android.view.View
import com.rensarix.fino.base.dialog.BaseDialogFragment
import com.rensarix.fino.base.databinding.DialogSelectFileViewBinding
import com.rensarix.fino.base.utils.setOnThrottledClickListener
import com.rensarix.fino.invoice.R

class SelectFileDialog : BaseDialogFragment<DialogSelectFileViewBinding>() {

    /**
     * Type read from the arguments. 0, the default when no type was passed, leaves every option
     * shown and keeps the layout's own title.
     */
    private var fileType: Int? = 0

    override fun initView() {


        // 1.拍照 2.相册 3.文件
        when (fileType) {
            // TYPE_ALBUM (2) hides the camera option and TYPE_FILE (3) hides the file option.
            // TYPE_CAMERA (1) and any other value match neither branch and change nothing.
            TYPE_ALBUM -> {
                mBinding.tvTitle.text ="选择图片"
                mBinding.dsfvPaizhao.visibility = View.GONE
            }
            TYPE_FILE -> {
                mBinding.tvTitle.text ="上传凭证"
                mBinding.dsfvWenjian.visibility = View.GONE
            }
        }



        mBinding.dsfvPaizhao.setOnThrottledClickListener{
            dispatchClick(it)
        }
        mBinding.dsfvXiangche.setOnThrottledClickListener{
            dispatchClick(it)
        }
        mBinding.dsfvQuxiao.setOnThrottledClickListener{
            dispatchClick(it)
        }
        mBinding.dsfvWenjian.setOnThrottledClickListener{
            dispatchClick(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            fileType = arguments?.getInt(TYPE_KEY, 0)
        }
    }

    fun dispatchClick(view: View) {
        when (view.id) {
            R.id.dsfv_paizhao -> {
                callback?.onResult(TYPE_CAMERA,null)
            }
            R.id.dsfv_xiangche -> {
                callback?.onResult(TYPE_ALBUM,null)
            }
            R.id.dsfv_wenjian -> {
                callback?.onResult(TYPE_FILE,null)
            }
            R.id.dsfv_quxiao -> {
                // 4: cancelled
                callback?.onResult(4,null)
                dismiss()
            }
        }
    }

    private var callback: OnClickCallback? = null
    fun setCallback(costMenuCallback: OnClickCallback?) {
        callback = costMenuCallback
    }

    fun interface OnClickCallback {
        fun onResult(type: Int, obj: Any?)
    }

    companion object {

        const val TYPE_CAMERA = 1

        const val TYPE_ALBUM = 2

        const val TYPE_FILE = 3

        private const val TYPE_KEY = "type"


        /**
         *
         * @param type 1拍照 2相册 3文件
         */
        @JvmStatic
        fun create(type: Int = 0) = SelectFileDialog().also{
            it.arguments = Bundle().apply {
                putInt(TYPE_KEY, type)
            }
        }
    }

}
