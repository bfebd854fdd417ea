/*
 * Wires an ImageHandler for multi-select uploads of up to nine images and turns its callbacks into
 * JSEvent posts on EventBus, addressed by req.jsMethodName. initUpData must run first. It installs
 * a listener with three callbacks: the batch callback resets the counters, the per-file callback
 * counts results and decides when the batch is done, and the progress callback reports tips. When
 * from equals PURCHASE_AI_CHAT_SOURCE and req is present, each file result and progress tick is
 * posted as a PurchaseAiResultInfo. Otherwise, one VoucherInfo list is posted after every file has
 * reported.
 */
package com.rensarix.fino.base.utils

import android.app.Activity
import android.content.Context
import com.rensarix.baselibrary.utils.JsonConversion
import com.rensarix.fino.base.image_support.imghandle.Bean.ImageUploadInfo
import com.rensarix.fino.base.image_support.imghandle.ImageHandler
import com.rensarix.fino.base.model.JSEvent
import com.rensarix.fino.base.model.PurchaseAiFileInfo
import com.rensarix.fino.base.model.PurchaseAiResultInfo
import com.rensarix.fino.base.model.VoucherInfo
import com.rensarix.fino.base.module_communicate.model.JSParamActionReq
import org.greenrobot.eventbus.EventBus

class ImageUpFileUtils {

    companion object {
        const val PURCHASE_AI_CHAT_SOURCE = "purchase_ai_chat"
    }

    private var imageHandler: ImageHandler? = null
    private var maxUploadCount = 9
    /**
     * uploadTotal is the batch size set by onUploadFinished; uploadedCount counts every per-file
     * callback, success or not, while uploadedList keeps only the successes.
     */
    private var uploadTotal = 0
    private var uploadedCount = 0
    private var uploadedList = ArrayList<ImageUploadInfo>()

    fun initUpData(context: Context, req: JSParamActionReq?, from: String? = null) {

        // The cast throws if context is not an Activity.
        imageHandler = ImageHandler(context as Activity)
        imageHandler?.imagePicker?.setMaxCount(maxUploadCount)
        imageHandler?.setMultiSelect(true)
        imageHandler?.setUploadListener(object : ImageHandler.IImagHandlerListener {
            override fun onUploadFinished(success: Boolean, datas: List<ImageUploadInfo>) {
                if (PURCHASE_AI_CHAT_SOURCE != from) ActionLoadingDialogUtil.showLoadingDialog(context, false)
                uploadedCount = 0
                uploadedList.clear()
                // This starts a batch: the per-file callbacks compare against this size, so this
                // call must come before them.
                uploadTotal = datas.size
            }

            override fun onFileUploaded(state: Boolean, data: ImageUploadInfo) {
                uploadedCount += 1
                if (state) {
                    uploadedList.add(data)
                }

                val isPurchaseAi = PURCHASE_AI_CHAT_SOURCE == from
                if (isPurchaseAi && req != null) {
                    val resultInfo = PurchaseAiResultInfo()
                    if (state) {
                        resultInfo.fileList = listOf(PurchaseAiFileInfo(data.name,data.url))
                    }
                    resultInfo.source = req.source
                    // True on the last callback of the batch, e.g. the third of three.
                    resultInfo.finished = uploadedCount == uploadTotal

                    val result = JsonConversion.toJson(resultInfo)
                    EventBus.getDefault().post(JSEvent(req!!.jsMethodName, result))
                }

                if (uploadTotal == uploadedCount) {
                    ActionLoadingDialogUtil.dismissLoading()
                    // If every file failed, a toast is shown and the method returns, so no voucher
                    // list is posted.
                    if (uploadedList.isEmpty()) {
                        ToastUtils.showShort("图片上传失败，请重试")
                        return
                    } else if (uploadedList.size < uploadTotal) {
                        ToastUtils.showShort("上传成功" + uploadedList.size + "张，失败" + (uploadTotal - uploadedList.size) + "张")
                    }
                    if (!isPurchaseAi && req != null) {
                        val source = ArrayList<VoucherInfo>()
                        for (temp in uploadedList) {
                            source.add(VoucherInfo(temp.uuid, temp.url))
                        }
                        val result = JsonConversion.toJson(source)
                        EventBus.getDefault().post(JSEvent(req!!.jsMethodName, result))
                    }
                }
            }

            override fun onUploadProgress(fileUUID: String, progress: Int) {
                if (PURCHASE_AI_CHAT_SOURCE == from) {
                    // Progress is capped at 99 so the tip never reads 100% before the file
                    // callback arrives. The count shows the file in progress, e.g. (3/5) after two
                    // files are done.
                    val max = if (progress == 100) 99 else progress
                    if (req != null) {
                        val resultInfo = PurchaseAiResultInfo()
                        resultInfo.processTips = "上传中(" + (uploadedCount + 1) + "/" + uploadTotal + ")上传进度：$max%"
                        val result = JsonConversion.toJson(resultInfo)
                        EventBus.getDefault().post(JSEvent(req!!.jsMethodName, result))
                    }
                }
            }
        })
    }

    fun getImageHandler(): ImageHandler? {
        return imageHandler
    }

    fun cancelUpload() {
        imageHandler?.fileUpload?.cancelAll()
    }
}
