/*
 * Shows a GIF loading view while images are compressed, uploaded, and then sent one by one to an
 * OCR invoice endpoint, reporting the merged invoices to a listener. When isUpFile is true at
 * construction, init compresses each path through ImageZip, and its callback adds a FileUploader
 * task. Each successful upload goes into pendingTasks, and scheduleNext moves it into
 * uploadingTasks for a request. Every outcome, including upload failures, passes through
 * onInvoicesLoaded, which counts completions against paths.size. The coroutine scope is cancelled
 * when the root view detaches.
 */
package com.rensarix.fino.invoice.view

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.rensarix.baselibrary.Logger
import com.rensarix.fino.base.httpUtils.createService
import com.rensarix.fino.base.httpUtils.requestWithCallbacks
import com.rensarix.fino.base.image_support.imghandle.Bean.ImageUploadInfo
import com.rensarix.fino.base.image_support.imghandle.uploader.FileUploader
import com.rensarix.fino.base.image_support.imghandle.uploader.IFileUpload
import com.rensarix.fino.base.image_support.imghandle.uploader.UploadTask
import com.rensarix.fino.invoice.R
import com.rensarix.fino.invoice.databinding.ViewUpInvoiceLoadingBinding
import com.rensarix.fino.invoice.model.InvoiceBean
import com.rensarix.fino.invoice.service_api.InvoiceApiService
import com.rensarix.fino.invoice.util.ImageZip
import com.rensarix.fino.invoice.util.MyUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import java.util.HashMap
import java.util.LinkedList
import kotlin.coroutines.CoroutineContext

/**
 * 图片上传loading显示
 * - 顺序调用接口
 * - 等待一秒再调用下一个
 */
class UpInvoiceLoadingView(
    context: Context,
    private val paths: MutableList<String>?,
    private val userId: String? = null,
    private var isUpFile: Boolean = true
) :
    LinearLayout(context),
    CoroutineScope {


    /**
     * MainScope runs on the main dispatcher; once cancelled, launch in startRequest no longer runs
     * its block.
     */
    private val scope = MainScope()
    override val coroutineContext: CoroutineContext get() = scope.coroutineContext
    private val tag = "UpInvoiceLoadingView"
    private val mBinding by lazy {
        ViewUpInvoiceLoadingBinding.inflate(LayoutInflater.from(context))
    }

    /**
     * pendingTasks holds uploaded tasks waiting for an OCR call, taken from the front;
     * uploadingTasks holds those whose call is still running.
     */
    private val pendingTasks = LinkedList<UploadTask>()
    private val uploadingTasks = mutableListOf<UploadTask>()
    private val invoiceBeans = mutableListOf<InvoiceBean>()


    private val fileUploaderLazy by lazy {
        FileUploader()
    }

    fun getView(): View {
        return mBinding.root
    }

    /**
     * Incremented once per item that ends in success, empty result or failure; reaching paths.size
     * triggers the final report.
     */
    private var completedCount = 0

    fun getUpFile(): Boolean {
        return isUpFile;
    }

    /**
     * Changing this after construction neither starts nor stops compression, because init reads
     * isUpFile only once.
     */
    fun setUpFile(isUpFile: Boolean) {
        this.isUpFile = isUpFile;
    }

    private var listener: OnUpInvoiceListener? = null


    init {
        loadLoadingAnimation()
        mBinding.root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {}
            override fun onViewDetachedFromWindow(v: View) {
                // Detaching the view cancels any OCR request that is still running.
                scope.cancel()
            }
        })
    }


    // 取出下一个任务并开启请求，delayMillis 不为 0 时延迟执行
    fun scheduleNext(delayMillis: Int) {
        if (pendingTasks.isEmpty()) return
        // A new request starts while zero or one are running, so at most two run together: size 1
        // starts a second, size 2 returns.
        if (uploadingTasks.size > 1) return
        if (delayMillis == 0) {
            val task = pendingTasks.removeFirst()
            startRequest(task)
            return
        }
        MyUtil.createLoop (delayMillis) {
            // Queue, running count and host state are checked again here because they can change
            // during the delay.
            if (!isHostFinishing() && pendingTasks.isNotEmpty() && uploadingTasks.size <= 1) {
                val task = pendingTasks.removeFirst()
                    startRequest(task)
            }
            return@createLoop false
        }
    }

    fun setOnUpInvoiceListener(listener: OnUpInvoiceListener) {
        this.listener = listener
    }

    interface OnUpInvoiceListener {
        /**
         * 是否成功
         * @param isSuccess 成功、失败
         * @param list 上传成功结果
         */
        fun onResult(isSuccess: Boolean, list: MutableList<InvoiceBean>?)
    }

    private fun registerUploadListener() {
        fileUploaderLazy.setListener(object : IFileUpload.Listener {

            override fun onUploadSuccess(info: UploadTask) {
                Logger.e(tag, "onUploadSuccess ${info.url}")
                // The finished upload task carries the url and name that startRequest sends as
                // filePath and fileName.
                pendingTasks.add(info)
                scheduleNext(0)
            }

            override fun onUploadStart(info: UploadTask) {

            }

            override fun onUploadProgress(info: UploadTask) {

            }

            override fun onUploadFailed(info: UploadTask) {
                // An upload failure still counts as one completed item, so the total can reach
                // paths.size.
                onInvoicesLoaded(null)
            }
        })
    }

    private fun loadLoadingAnimation() {
        // Builds an android.resource URI from the raw resource id so that Glide can load it as a
        // GIF.
        val uri = "android.resource://${context.packageName}/${R.raw.invoice_loading}"
        Glide.with(this)
            .asGif()
            .load(uri)
            .into(mBinding.imgLoading)
        if (isUpFile) {
            registerUploadListener()
            compressImages()
        }
    }

    private fun isHostFinishing(): Boolean {
        val host = context
        return host is Activity && host.isFinishing
    }

    private fun setLoadingVisible(isShowLoading: Boolean) {
        if (isShowLoading) {
            mBinding.lyLoading.visibility = VISIBLE
        } else {
            mBinding.lyLoading.visibility = GONE
        }
    }

    /**
     * 调用识别接口处理已上传的文件
     */
    private fun startRequest(
        uploadInfo: UploadTask
    ) {
        // Added before launch so that scheduleNext calls made meanwhile see this request as
        // running.
        uploadingTasks.add(uploadInfo)
        launch {
            requestWithCallbacks(
                block = {
                    val map = HashMap<String, Any>()
                    map["filePath"] = uploadInfo.url
                    map["fileName"] = uploadInfo.name
                    if (!userId.isNullOrBlank()) {
                        // realUserId is sent only when userId is not null or blank.
                        map["realUserId"] = userId
                    }
                    createService(InvoiceApiService::class.java).cutOcrInvoices(map)
                },
                onFailed = {
                    if (isHostFinishing()) return@requestWithCallbacks

                    uploadingTasks.remove(uploadInfo)
                    onInvoicesLoaded(null)
                    scheduleNext(1000)
                },
                onSuccess = { resp ->
                    if (isHostFinishing()) return@requestWithCallbacks

                    uploadingTasks.remove(uploadInfo)
                    val jsonList = resp?.items

                    if (jsonList.isNullOrEmpty()) {
                        // An empty response counts as completed; the next queued task starts after
                        // a 1000 ms delay.
                        onInvoicesLoaded(null)
                        scheduleNext(1000)
                    } else {
                        onInvoicesLoaded(jsonList)
                    }
                }
            )
        }
    }

    private fun onInvoicesLoaded(jsonlist: List<InvoiceBean>?) {
        completedCount++
        if (!jsonlist.isNullOrEmpty()) {
            invoiceBeans.addAll(jsonlist)
        }
        // Example: with three paths and two invoices after the third completion, the result is
        // success with those invoices. With no invoices, the next check reports failure with an
        // empty list. If paths is null, neither check ever matches.
        if (invoiceBeans.isNotEmpty() && completedCount == paths?.size) {
            setLoadingVisible(false)
            listener?.onResult(true, invoiceBeans)
            return
        }
        if (completedCount == paths?.size && invoiceBeans.isEmpty()) {
            setLoadingVisible(false)
            listener?.onResult(false, invoiceBeans)
        }
        // After a failure report this still runs, but scheduleNext returns at once when nothing is
        // pending.
        scheduleNext(0)
    }

    private fun compressImages(
    ) {
        val instance = ImageZip.getInstance()
        paths?.forEach { path ->
            val imageUploadInfo = ImageUploadInfo().apply { srcPath = path }
            instance.compressAndUpload(imageUploadInfo)
            // Each pass sets the same callback again, so every compressed image goes to
            // uploadCompressed.
            instance.setListener { imageUploadInfo ->
                uploadCompressed(imageUploadInfo)
            }
        }
    }

    private fun uploadCompressed(
        imageUploadInfo: ImageUploadInfo
    ) {
        val uploadInfo = UploadTask()
        uploadInfo.apply {
            // Only the compressed file's uploadPath is copied into the new task before it is
            // queued on the uploader.
            uploadPath = imageUploadInfo.uploadPath
        }
        fileUploaderLazy.addTask(uploadInfo)
    }


}
