/*
 * Wraps an image-picker recycler so users can attach invoice files. Tapping add opens a popup of
 * attachment types, then a source dialog for camera, album or file. The recycler uploads the
 * picked files and reports each finished upload back here. When an invoice id has been set, the
 * view then registers the file url and type with the invoice service and writes the returned id
 * back onto the matching item; deleting an item that carries such an id sends a delete request.
 */
package com.rensarix.fino.invoice.ui.detail

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.rensarix.baselibrary.Logger
import com.rensarix.fino.base.httpUtils.createService
import com.rensarix.fino.base.httpUtils.requestIntoLiveData
import com.rensarix.fino.base.httpUtils.requestWithCallbacks
import com.rensarix.fino.base.image_support.imghandle.Bean.ImageUploadInfo
import com.rensarix.fino.base.image_support.imghandle.view.IImagePickerViewListener
import com.rensarix.fino.base.image_support.imghandle.view.SimpleImagePickerViewListener
import com.rensarix.fino.base.permission.PermissionUtils
import com.rensarix.fino.base.popupwindow.BasePopupWindow
import com.rensarix.fino.invoice.databinding.ItemFileImagepickBinding
import com.rensarix.fino.invoice.dialog.SelectFileDialog
import com.rensarix.fino.invoice.model.InvoiceAttachmentType
import com.rensarix.fino.invoice.service_api.InvoiceApiService
import com.rensarix.fino.invoice.ui.file.FileSelectActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * Holds no upload state of its own: images, read-only state and upload progress all live in the
 * inner recycler, and this class only adds the invoice-specific server calls around it.
 */
class InvoiceFilePickerView : LinearLayout {
    // mode handed to SelectFileDialog; 3 once file selection is turned off
    private var selectMode = 1
    /**
     * Recreated on every attachment-type selection; openCamera and the album and file branches
     * dereference it with !!, so they may only run after a type has been chosen.
     */
    private var selectFileDialog: SelectFileDialog? = null

    /**
     * Inflated lazily but attached to this view at once (attachToParent is true); initView touches
     * it first, so inflation happens during construction.
     */
    private val binding by lazy {
        ItemFileImagepickBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    /**
     * While null, finished uploads are never registered with the invoice service, so setInvoiceId
     * must be called before files finish uploading for them to get server ids.
     */
    private var invoiceId: String? = null
    private var imagePickViewListener: IImagePickerViewListener? = null
    /**
     * Only forwarded to FileSelectActivity when the file source is chosen; it has no effect on
     * camera or album picks.
     */
    private var filterPdf = false

    /**
     * Read live from the recycler on each access, so it reflects adds, deletes and attachment ids
     * set after upload.
     */
    val images: List<ImageUploadInfo>
        get() = binding.imgpickRecycler.getImages()

    fun deleteInvoiceAttachment(id: String) {
        // Fire-and-forget on a new IO scope; the LiveData produced by the request is not kept or
        // observed here, so failures are not reported back to the view.
        CoroutineScope(Dispatchers.IO).launch {
            requestIntoLiveData {
                mapOf("id" to id).let { params ->
                    createService<InvoiceApiService>(InvoiceApiService::class.java)
                        .deleteInvoiceAttachment(params)
                }
            }
        }
    }

    fun setDisabled(isDisable: Boolean) {
        binding.imgpickRecycler.apply { setReadOnly(isDisable) }
    }


    /**
     * 上传的发票附件
     */
    fun invoiceAttachmentUpload(fileUrl: String, invoiceId: String, typeFile: String) {
        // Runs on a fresh IO scope per upload, so several attachment registrations can be in
        // flight at once and may complete in any order.
        CoroutineScope(Dispatchers.IO).launch {
            requestWithCallbacks(block = {
                mutableMapOf<String, Any>(
                    "url" to fileUrl,
                    "invoiceId" to invoiceId,
                    "type" to typeFile
                ).let { params ->
                    createService<InvoiceApiService>(InvoiceApiService::class.java)
                        .uploadInvoiceAttachment(params)
                }
            }, onSuccess = { invoice ->
                invoice?.let {
                    // Matches by url over a copy of the list. If two items share the same url,
                    // both get the same id; if the item was removed meanwhile, the id is simply
                    // dropped.
                    binding.imgpickRecycler.getImages().toList().forEach { item ->
                        if (item.url == fileUrl) {
                            // Stays null when the response has no string id, and a null or blank
                            // id later makes onImageDeleted skip the remote delete.
                            item.attachmentId = it["id"] as? String
                        }
                    }
                }
            })
        }
    }

    fun isUploadComplete() = binding.imgpickRecycler.isAllUploaded()

    fun release() {
        EventBus.getDefault().unregister(this)
        this.selectFileDialog = null
        this.binding.imgpickRecycler?.cancelUpload()
    }

    fun openCamera() {
        // Requires the context to be an Activity, since the capture result is delivered to it.
        binding.apply { imgpickRecycler.startCapture(context as Activity) }
        selectFileDialog!!.dismiss()
    }

    fun setAddPath(dir: String?) {
        binding.apply { imgpickRecycler.setAddPath(dir) }
    }

    fun setDragTouch(dragTouch: Boolean) {
        binding.apply { imgpickRecycler.setDragTouch(dragTouch) }
    }

    fun setFilterPdf(isFilterPDF: Boolean) {
        this.filterPdf = isFilterPDF
    }

    fun setGridCount(numCount: Int) {
        binding.apply { imgpickRecycler.setGridCount(numCount) }
    }

    fun setImagePickViewListener(imagePickViewListener: IImagePickerViewListener) {
        this.imagePickViewListener = imagePickViewListener
    }

    fun setInvoiceId(invoiceId: String) {
        this.invoiceId = invoiceId
    }

    fun setListImage(list: List<ImageUploadInfo>?) {
        binding.apply { imgpickRecycler.setListImage(list) }
    }

    fun setMaxCount(maxCount: Int) {
        binding.apply { imgpickRecycler.setMaxCount(maxCount) }
    }

    constructor(context: Context?) : super(context) {
        initView()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    private fun initView() {
        binding.apply {
            imgpickRecycler.setDragTouch(false)
            // Defaults applied at construction; later calls to setMaxCount or setDragTouch
            // override them.
            imgpickRecycler.setMaxCount(5)
            imgpickRecycler.setImagePickViewListener(object : SimpleImagePickerViewListener() {
                // Builds a fresh popup listing every InvoiceAttachmentType on each tap, so the
                // user must choose a type before any source is offered.
                override fun onAddClick(): Boolean {
                    val popupWindow = BasePopupWindow(context as AppCompatActivity).apply {
                        setTitle("选择附件类型")
                    }
                    InvoiceAttachmentType.values().forEach { type ->
                        popupWindow.addMenuItem(type.title) { v ->
                            onAttachmentTypeSelected(popupWindow, this@InvoiceFilePickerView, type, v)
                        }
                    }
                    popupWindow.showAtCenter(binding.imgpickRecycler)
                    return true
                }

                // Remembers the chosen type, then lets the user pick the source of the attachment
                private fun onAttachmentTypeSelected(
                    dialog: BasePopupWindow,
                    pickerView: InvoiceFilePickerView,
                    attachmentType: InvoiceAttachmentType,
                    v: View
                ) {
                    dialog.dismiss()
                    // The enum name is stored on the recycler and later returned as
                    // info.attachmentType, which is sent as the "type" field of the upload
                    // request.
                    pickerView.binding.imgpickRecycler.setAttachmentType(attachmentType.name)
                    // selectMode is 1 by default and becomes 3 after setNotFileSelect(true).
                    pickerView.selectFileDialog = SelectFileDialog.create(pickerView.selectMode)
                    pickerView.selectFileDialog?.setCallback(object : SelectFileDialog.OnClickCallback {
                        override fun onResult(type: Int, obj: Any?) {
                            when (type) {
                                SelectFileDialog.TYPE_CAMERA -> pickerView.openCamera()
                                SelectFileDialog.TYPE_ALBUM -> {
                                    pickerView.binding.imgpickRecycler.pickLimitedImages()
                                    pickerView.selectFileDialog!!.dismiss()
                                }
                                SelectFileDialog.TYPE_FILE -> {
                                    pickerView.selectFile()
                                    pickerView.selectFileDialog!!.dismiss()
                                }
                            }
                        }
                    })
                    pickerView.selectFileDialog!!.showSafely((pickerView.context as AppCompatActivity).supportFragmentManager)
                }

                override fun onImageUploaded(info: ImageUploadInfo) {
                    imagePickViewListener?.onImageUploaded(info)
                    // Without an invoice id the file stays uploaded but unregistered, so it will
                    // have no attachmentId for deletion.
                    invoiceId?.let { id ->
                        invoiceAttachmentUpload(
                            info.url,
                            id,
                            info.attachmentType
                        )
                    }
                    // Logs the url and type of every finished upload, whether or not it was
                    // registered.
                    Logger.e(
                        "--->",
                        "--文件url-->" + info.url + "------上传类型" + info.attachmentType + "-->"
                    )
                }

                override fun onImageDeleted(
                    infos: List<ImageUploadInfo>,
                    info: ImageUploadInfo
                ) {
                    // Only an item that already has a non-blank server id is deleted
                    // remotely; items that never finished uploading are just dropped locally.
                    info.attachmentId?.takeIf { !it.isBlank() }?.let { safeAttachmentId ->
                        deleteInvoiceAttachment(safeAttachmentId)
                    }
                }

                // Left empty; completion is instead polled through isUploadComplete.
                override fun onAllUploaded(infos: List<ImageUploadInfo>) {
                }

                override fun onImagesAdded(infos: List<ImageUploadInfo>) {

                }

            })
            // Resolves to this class's override, which forwards the flag to the recycler.
            setNestedScrollingEnabled(false)
        }

    }

    override fun setNestedScrollingEnabled(enabled: Boolean) {
        binding.apply { imgpickRecycler.setNestedScrollingEnabled(enabled) }
    }

    fun setNotFileSelect(notFileSelect: Boolean) {
        // One-way: passing false does not restore mode 1, so the flag cannot be switched back on
        // the same view.
        if (notFileSelect) selectMode = 3
    }

    private fun selectFile() {
        val permissions: MutableList<String> = ArrayList()
        // Only this single permission is requested before the file chooser opens.
        permissions.add("android.permission.MANAGE_EXTERNAL_STORAGE")
        PermissionUtils.requestPermissions(
            context,
            permissions,
            "请到设置界面允许文件读取权限操作",
            "存储权限使用说明",
            "青柚申请存储权限以便您能实现发票录入、上传头像或单据附件存储等功能。拒绝或取消授权不影响使用其他服务"
        ) {
            // Runs only once the permission request succeeds. A null result from the chooser is
            // ignored, and a chosen file is wrapped in a one-element list and uploaded like a
            // picked image.
            FileSelectActivity.toActivity(context, filterPdf) { info ->
                if (info != null) {
                    val pathList = mutableListOf<String>()
                    pathList.add(info.path)
                    binding.imgpickRecycler.uploadFiles(pathList)
                }
            }
        }
    }
}
