/*
 * Presents a grid of invoice-entry methods and routes each tap to the matching screen or flow,
 * passing on the enter type and user id read from the arguments. Camera, scan and manual entry
 * start an activity and close the dialog at once. WeChat and Alipay only request a signature, and
 * the dialog waits for the result: a WxEvent through EventBus or the callback set on AliUtils,
 * each of which opens the third-party invoice list and closes the dialog. File import asks for
 * storage permission, lets the user pick a PDF or OFD file and queues it on a FileUploader, whose
 * listener opens the list with the uploaded URL. The EventBus registration and the AliUtils
 * callback are set in initView and released in onDestroy.
 */
package com.rensarix.fino.invoice.dialog

import android.os.Bundle
import android.text.TextUtils
import androidx.recyclerview.widget.GridLayoutManager
import com.rensarix.baselibrary.Logger
import com.rensarix.baselibrary.thirdparty.weChat.WxEvent
import com.rensarix.baselibrary.utils.DeviceUtils
import com.rensarix.fino.base.BasePageHelperImpl
import com.rensarix.fino.base.dialog.BaseDialogFragment
import com.rensarix.fino.base.func.FuncThirdInvoiceAdd
import com.rensarix.fino.base.image_support.imghandle.uploader.FileUploader
import com.rensarix.fino.base.image_support.imghandle.uploader.IFileUpload
import com.rensarix.fino.base.image_support.imghandle.uploader.UploadTask
import com.rensarix.fino.base.image_support.utils.FileUtils
import com.rensarix.fino.base.permission.PermissionUtils
import com.rensarix.fino.base.provider.ConsumeProviderUtils
import com.rensarix.fino.base.third.AliUtils
import com.rensarix.fino.base.utils.BaseUtils
import com.rensarix.fino.base.utils.ChooseMediaFileUtils
import com.rensarix.fino.base.utils.DoubleClickUtils
import com.rensarix.fino.invoice.databinding.DialogAddInvoiceBinding
import com.rensarix.fino.invoice.model.AddInvoiceSourceInfo
import com.rensarix.fino.invoice.ui.camera.TakePictureActivity
import com.rensarix.fino.invoice.ui.input.InvoiceInputActivity
import com.rensarix.fino.invoice.ui.more.AddBtnAdapter
import com.rensarix.fino.invoice.ui.more.InvoiceAddType
import com.rensarix.fino.invoice.ui.scan.ScanActivity
import com.rensarix.fino.invoice.ui.sms.InvoiceSmsCheckActivity
import com.rensarix.fino.invoice.ui.third.ThirdInvoiceListActivity
import com.rensarix.fino.invoice.util.Utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Delegates to MainScope, so coroutines launched from this dialog use the main dispatcher.
 */
class AddInvoiceDialog : BaseDialogFragment<DialogAddInvoiceBinding>(), CoroutineScope by MainScope() {

    private var userId: String? = null
    private var enterType: String? = null
    /**
     * Created in initView and null before then, which is why selectFile and the upload callbacks
     * reach it through safe calls.
     */
    private var pageHelper: BasePageHelperImpl? = null
    private var fileUploader: FileUploader? = null
    private val invoiceListTag = "third_invoice_list"
    private val mAdapter by lazy { AddBtnAdapter() }

    companion object {
        const val ARG_ENTER_TYPE = "enter_type"
        const val ARG_USER_ID = "user_id"

        /**
         * Both values go into the arguments bundle, so initView can read them back even after the
         * system recreates the fragment; either may be null and is passed on unchanged.
         */
        fun newInstance(enterType: String?, userId: String?): AddInvoiceDialog {
            val fragment = AddInvoiceDialog()
            val args = Bundle().apply {
                putString(ARG_ENTER_TYPE, enterType)
                putString(ARG_USER_ID, userId)
            }
            fragment.arguments = args
            return fragment
        }
    }

    override fun initView() {
        enterType = arguments?.getString(ARG_ENTER_TYPE)
        userId = arguments?.getString(ARG_USER_ID)
        // Lets onWxEvent receive WeChat results; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this)
        pageHelper = BasePageHelperImpl(activity, binding.root)
        binding.tvTitle.text = "收票工具"

        val typeList = mutableListOf(
            InvoiceAddType.TYPE_TAKEPIC,
            InvoiceAddType.TYPE_WECHAT,
            InvoiceAddType.TYPE_ALIPAY,
            InvoiceAddType.TYPE_SCAN,
            InvoiceAddType.TYPE_SMS,
            InvoiceAddType.TYPE_FILE,
            InvoiceAddType.TYPE_INPUT
        )
        // On EMUI the WeChat and Alipay tiles are dropped, leaving five instead of seven; with
        // three columns that gives rows of 3 and 2 instead of 3, 3 and 1.
        if (BaseUtils.isEmui()) {
            typeList.remove(InvoiceAddType.TYPE_WECHAT)
            typeList.remove(InvoiceAddType.TYPE_ALIPAY)
        }

        // Each model stores the enum constant's name as its type, so the click handler below
        // matches item.type against .name strings.
        val models = typeList.map {
            AddInvoiceSourceInfo(it.icon, it.title, it.name)
        }.toMutableList()

        mAdapter.setList(models)
        // Any tap within 1000 ms of the previous one is dropped before the item's type is checked.
        mAdapter.setOnItemClickListener { adapter, _, position ->
            if (DoubleClickUtils.isRapidClick(1000)) return@setOnItemClickListener
            val item = adapter.getItem(position) as AddInvoiceSourceInfo
            val type = item.type
            when (type) {
                // Scan, camera and manual entry hand off to a new screen and close the dialog
                // straight away.
                InvoiceAddType.TYPE_SCAN.name -> {
                    ScanActivity.start(requireContext(), enterType, userId)
                    dismiss()
                }
                InvoiceAddType.TYPE_TAKEPIC.name -> {
                    TakePictureActivity.toActivity(requireContext(), enterType, userId)
                    dismiss()
                }
                InvoiceAddType.TYPE_INPUT.name -> {
                    InvoiceInputActivity.toActivity(requireContext(), enterType, userId)
                    dismiss()
                }
                // The signing request starts only when the app is installed; the dialog stays open
                // until onWxEvent or the AliUtils callback returns the result.
                InvoiceAddType.TYPE_WECHAT.name -> {
                    if (Utils.checkWechatInstalled(requireContext())) {
                        FuncThirdInvoiceAdd.fetchWechatSign(requireActivity())
                    }
                }
                InvoiceAddType.TYPE_ALIPAY.name -> {
                    if (Utils.checkAlipayInstalled(context)) {
                        FuncThirdInvoiceAdd.fetchAlipaySign(requireActivity())
                    }
                }
                InvoiceAddType.TYPE_FILE.name -> selectFile()
                // Unlike the other screens, SMS check does not dismiss the dialog.
                InvoiceAddType.TYPE_SMS.name -> {
                    InvoiceSmsCheckActivity.toActivity(requireContext(), userId)
                }
                "TYPE_OTHER" -> {
                    ConsumeProviderUtils.openRuleDescInvoice(
                        requireContext(),
                        item.sourceId,
                        "ENTER_TYPE_INVOICE_ADD_TIP",
                        item.title
                    )
                }
            }
        }
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.recyclerView.adapter = mAdapter

        // The AliUtils instance holds this callback, which captures the dialog. The callback opens
        // the list tagged ALIPAY and closes with state loss allowed, so it can close even after
        // the state has been saved.
        AliUtils.getInstance().setInvoiceListener {
            ThirdInvoiceListActivity.start(requireContext(), it, "ALIPAY", userId)
            dismissAllowingStateLoss()
        }
        setupFileUploader()
    }

    private fun setupFileUploader() {
        // Success and failure both clear the loading dialog that selectFile shows before it queues
        // the task.
        fileUploader = FileUploader().apply {
            setListener(object : IFileUpload.Listener {
                override fun onUploadStart(task: UploadTask) {}

                override fun onUploadProgress(task: UploadTask) {}

                override fun onUploadSuccess(task: UploadTask) {
                    pageHelper?.dismissLoadingDialog()
                    Logger.e("", "onUploadSuccess ${task.getUrl()}")
                    showToast("上传文件成功")
                    // On success the dialog closes and the list screen opens with the uploaded
                    // file's URL, tagged file_import.
                    dismissAllowingStateLoss()
                    ThirdInvoiceListActivity.start(
                        context!!,
                        task.getUrl(),
                        "file_import",
                        userId
                    )
                }

                // On failure only a toast is shown and the dialog stays open, so the user can pick
                // a file again.
                override fun onUploadFailed(task: UploadTask) {
                    pageHelper?.dismissLoadingDialog()
                    showToast("文件上传失败,请重试")
                }
            })
        }
    }

    /**
     * Runs on the main thread and handles only WeChat invoice events; an empty code closes the
     * dialog without opening the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWxEvent(event: WxEvent) {
        if (event.type == WxEvent.TYPE_WECHAT_INVOICE) {
            if (!TextUtils.isEmpty(event.codeStr)) {
                ThirdInvoiceListActivity.start(
                    requireContext(),
                    event.codeStr,
                    "WECHT",
                    userId
                )
            }
            dismissAllowingStateLoss()
        }
    }

    fun selectFile() {
        // The file picker runs only inside the callback passed to requestPermissions, after the
        // storage permission request.
        val premissions: MutableList<String> = ArrayList()
        premissions.add("android.permission.MANAGE_EXTERNAL_STORAGE")
        PermissionUtils.requestPermissions(
            requireContext(),
            premissions,
            "请到设置界面允许文件读取权限操作",
            "存储权限使用说明",
            "禾木申请存储权限以便您能实现发票录入、上传头像或单据附件存储等功能。拒绝或取消授权不影响使用其他服务"
        ) {
            ChooseMediaFileUtils().apply {
                choosePdf(requireActivity()) { type, path, thumbBitmap ->
                    if (!TextUtils.isEmpty(path)) {
                        // Only PDF and OFD paths are uploaded, with loading shown until the
                        // uploader listener answers; other files give a toast, and an empty path
                        // is ignored.
                        if (FileUtils.isPdfFile(path) || FileUtils.isOfdFile(path)) {
                            val list = mutableListOf<String>()
                            list.add(path)
                            pageHelper?.showLoadingDialog()
                            val uploadTask = UploadTask().apply {
                                uploadPath = path
                            }
                            fileUploader?.addTask(uploadTask)
                        } else {
                            showToast("文件选择只支持PDF或OFD格式")
                        }
                    }
                }
            }
        }
    }

    /**
     * Reverses initView's EventBus registration; the AliUtils callback is cleared unless
     * DeviceUtils.isRedmi() is true, in which case the shared instance keeps it.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // 清除回调函数
        if (!DeviceUtils.isRedmi()) {
            AliUtils.getInstance().setInvoiceListener(null)
        }
    }
}
