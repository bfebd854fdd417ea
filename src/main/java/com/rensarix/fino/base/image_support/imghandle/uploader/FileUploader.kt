/*
 * Queues file uploads to a storage POST endpoint and caps how many run at once with maxConcurrent.
 * addTask records each task in tasks and either starts it or marks it STATE_PRE. startUpload first
 * needs cached credentials (ossBean): if none are cached, getUploadParam fetches them and then
 * calls startNextPending. Each upload runs in a coroutine on this class's MainScope and sends a
 * multipart form with the signed policy fields. It posts message 1 (success) or 2 (failure) to
 * handlerHolder, and handlerMessage then frees the task's slot, starts the next pending task and
 * notifies the listener.
 */
package com.rensarix.fino.base.image_support.imghandle.uploader

import android.os.Message
import android.text.TextUtils
import android.webkit.MimeTypeMap
import com.blankj.utilcode.utils.FileUtils
import com.blankj.utilcode.utils.HandlerUtils
import com.blankj.utilcode.utils.TimeUtils
import com.rensarix.baselibrary.Logger
import com.rensarix.baselibrary.base.encryption.Md5
import com.rensarix.fino.base.httpUtils.ProgressRequestBody
import com.rensarix.fino.base.httpUtils.UploadProgressListener
import com.rensarix.fino.base.httpUtils.createService
import com.rensarix.fino.base.httpUtils.requestWithCallbacks
import com.rensarix.fino.base.image_support.imghandle.Bean.OSSBean
import com.rensarix.fino.base.servce_api.BaseApiService
import java.io.File
import java.util.HashMap
import java.util.HashSet
import java.util.UUID
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

class FileUploader : IFileUpload , HandlerUtils.OnReceiveMessageListener, CoroutineScope by MainScope() {

    /**
     * Signed upload credentials; null means they must be fetched before any upload can start, and
     * they are set back to null after the server rejects an upload.
     */
    private var ossBean: OSSBean? = null

    /**
     * Blocks a second credential request while one is in flight; both request callbacks reset it.
     */
    private var uploading = false

    private var listener: IFileUpload.Listener?  = null

    /**
     * Folder inserted after ossBean.dir in each object key; an empty value leaves that segment
     * out.
     */
    private var uploadDir = "invoice"

    /**
     * Messages sent here reach handlerMessage, with what 0, 1 or 2 and obj holding the UploadTask.
     */
    var handlerHolder = HandlerUtils.HandlerHolder(this)

    companion object {
        private val TAG = FileUploader::class.java.simpleName
    }

    private val maxConcurrent = 2
    /**
     * Keyed by task.id and holds both pending and running tasks; removing an entry is how
     * finishing, failing and cancelling drop a task from the queue.
     */
    private val tasks = HashMap<Any, UploadTask>()
    /**
     * Ids of uploads in flight; their count is checked against maxConcurrent.
     */
    private val runningIds: MutableSet<String> = HashSet()


    /**
     * Fetches credentials only while ossBean is null. If the request fails or returns null, it
     * fails the given task, and failTask ignores a null task. On success it caches the result and
     * starts one pending task.
     */
    fun getUploadParam(task: UploadTask?) {
        if (uploading) return
        uploading = true

        if (ossBean == null) {
            launch {
                requestWithCallbacks<OSSBean>(
                    this,
                    { createService(BaseApiService::class.java).getOssConfig() },
                    {
                        uploading = false
                        failTask(task)
                    },
                    {
                        uploading = false
                        if (null !=it) {
                        ossBean = it
                        startNextPending()
                        } else {
                            failTask(task)
                        }
                    })
            }
        }
    }

    fun setFilePath(filePath: String) {
        uploadDir = filePath
    }

    @Synchronized
    override fun addTask(task: UploadTask) : Boolean {

         // A task without a path is failed at once, which also notifies the listener.
         if (TextUtils.isEmpty(task.uploadPath)) {
             failTask(task)
            return false
        }
        // A cancelled task is not queued; the call only moves the queue along.
        if (task.state == UploadTask.STATE_CANCEL) {
            startNextPending()
            return false
        }

        // If the id is already present, the stored entry is kept.
        if (!tasks.containsKey(task.id)) {
            tasks.put(task.id, task)
        }

        // Example: with two ids in runningIds, a third task is marked STATE_PRE and waits for
        // startNextPending.
        if (runningIds.size < maxConcurrent) {
           startUpload(task)
        } else {
            task.state = UploadTask.STATE_PRE
        }
        return true
    }

    /**
     * Frees the task's map entry and slot before starting the next task, so the freed slot can be
     * reused.
     */
    fun failTask(task: UploadTask?) {
        if (task == null) return
        task!!.state = UploadTask.STATE_FAILED

        tasks.remove(task.id)
        runningIds.remove(task.id)

        startNextPending()
        listener?.onUploadFailed(task)
    }

    override fun cancelTask(id: String):Boolean {
        // Only removes the entry and marks it cancelled; an upload coroutine that is already
        // running still finishes and posts its message. The return value is always false.
        tasks.remove(id)?.state = UploadTask.STATE_CANCEL
        return false;
    }

    override fun setServerApi(uploadApi: UpFileServerApi) {

    }

    override fun setListener(listener: IFileUpload.Listener) {
        this.listener = listener
    }

    override fun cancelAll() : Boolean {
        for (item in tasks.values) {
            item.state = UploadTask.STATE_CANCEL
        }
        // With tasks emptied, startNextPending finds nothing left to start.
        tasks.clear()
        return false
    }

    /**
     * Message 0 only forwards progress. Messages 1 and 2 remove the task from runningIds before
     * startNextPending, so the next task can take the freed slot.
     */
    override fun handlerMessage(msg: Message) {

        val uploadTask =  msg.obj as UploadTask

        when (msg.what) {
            0 -> {
                Logger.i(TAG, "----222222->Upload progress: ${uploadTask.progress}%\" ")
                listener?.onUploadProgress(uploadTask)
            }
            1 -> {
                tasks.remove(uploadTask.id)
                runningIds.remove(uploadTask.id)
                uploadTask.progress = 100
                uploadTask.state = UploadTask.STATE_COM

                startNextPending()
                listener?.onUploadSuccess(msg.obj as UploadTask)
            }
            2 -> {
                tasks.remove(uploadTask.id)
                runningIds.remove(uploadTask.id)

                uploadTask.state = UploadTask.STATE_FAILED

                startNextPending()
                listener?.onUploadFailed(msg.obj as UploadTask)
            }
        }
    }

    /**
     * Starts at most one STATE_PRE task per call, in HashMap iteration order, which need not match
     * the order tasks were added.
     */
    @Synchronized
    private fun startNextPending() {
        if (runningIds.size >= maxConcurrent) return
        for (next in tasks.values) {
            if (next.state == UploadTask.STATE_PRE) {
                startUpload(next)
                break
            }
        }
    }

    @Synchronized
    private fun startUpload(task: UploadTask) {
        val id = task.id

         // A task that is already complete is dropped and the queue moves on.
         if (task.state == UploadTask.STATE_COM) {
            tasks.remove(id)
            startNextPending()
            return
         }

        // 等待获取上传sts信息
        if (ossBean == null) {
            getUploadParam(task)
            return
        }

        // The id is reserved before the upload starts, so concurrent calls count this slot.
        runningIds.add(id)
        task.state = UploadTask.STATE_ING
        uploadOSSServiceFile(ossBean!!, task)
    }

    /**
     * 上传图片到OSS
     *
     * @param ossBean 上传图片接口需要签名信息
     */
    private fun uploadOSSServiceFile(ossBean: OSSBean, task: UploadTask) {
        val headMap = HashMap<String, RequestBody>()

        val url = ossBean.host
        // The host must be an http or https URL, or the task fails.
        if (null == url || !(url.startsWith("http://") || url.startsWith("https://"))) {
            failTask(task)
            startNextPending()
            return
        }
        val uploadFilePath = task.uploadPath
        val sbDir = StringBuffer(ossBean.dir)

        if (!TextUtils.isEmpty(uploadDir)) {
            sbDir.append("$uploadDir/")
        }

        // The key prefix is dir, then uploadDir plus "/", then today's date as yyyy/MM/dd plus
        // "/". For example, dir "a/" gives "a/invoice/yyyy/MM/dd/" with today's date filled in.
        sbDir.append("${TimeUtils.millis2String(System.currentTimeMillis(), "yyyy/MM/dd")}/")



        val path = File(uploadFilePath)
        // Spaces are removed, and names longer than 64 characters are cut while the extension is
        // kept. For example, a 70-character name ending ".jpeg" keeps its first 59 characters plus
        // ".jpeg", 64 in all.
        var nameTemp = path.name.replace(Regex(" "), "")
        if (nameTemp.length > 64) {
            val index = nameTemp.lastIndexOf('.');
            if (index != -1) {
                val subfix = nameTemp.substring(index)
                var title = nameTemp.substring(0,min(64-subfix.length,index))
                nameTemp ="$title$subfix"
            } else {
                nameTemp =  nameTemp.substring(0, 64)
            }
        }
        // The key name starts with the file's MD5, while task.name keeps only the trimmed name.
        val name = "${Md5.getFileMD5(uploadFilePath)}_${nameTemp}"
        task.name = nameTemp

        launch {

            val progressListener = object : UploadProgressListener {
                override fun onProgress(currentBytesCount: Long, totalBytesCount: Long, done: Boolean) {
                    // For example, 512 of 2048 bytes gives 25. A result of 0 is not stored, so the
                    // task keeps its previous value.
                    val progress = (currentBytesCount.toFloat() / totalBytesCount * 100).toInt()
                    if (progress != 0) {
                        task.progress = progress
                    }
                    Logger.i(TAG, "----->Upload progress: " + progress + "%\" ")
                    // Notify the listener from the upload coroutine's scope
                    launch {
                        listener?.onUploadProgress(task)
                    }
                }
            }

            val mimeType = getMimeType(task.uploadPath)
            // An unknown or empty MIME type falls back to a generic binary type.
            val newMimeType = if (mimeType!=null && mimeType.isNotEmpty()) mimeType else "application/octet-stream"
            val requestBody =
                ProgressRequestBody(RequestBody.create(newMimeType.toMediaTypeOrNull(), path), progressListener)
            val muiltBody = MultipartBody.Part
                .createFormData("file", nameTemp, requestBody)
            // The key field is the full object path, and success_action_status asks the server for
            // a 200 reply.
            headMap["key"] = textBody("$sbDir${name}")
            headMap["policy"] = textBody(ossBean.policy)
            headMap["OSSAccessKeyId"] = textBody(ossBean.access_id)
            headMap["signature"] = textBody(ossBean.signature)
            headMap["success_action_status"] = textBody("200")
            headMap["x-oss-meta-name"] = textBody(name)

            try {
                val apiService = createService(BaseApiService::class.java)
                val response = apiService.uploadFile(url, headMap, muiltBody)
                if (response.isSuccessful) {
                    Logger.i(TAG, "uploadFile  success  : ${ossBean.host}/$sbDir$name")
                    // The public URL is the host followed by the same key that was uploaded.
                    task.url = "${ossBean.host}/$sbDir$name"
                    task.uuid = UUID.randomUUID().toString()
                    handlerHolder.sendMessage(handlerHolder.obtainMessage(1, task))
                } else {
                    // After a rejected upload the cached credentials are dropped and new ones are
                    // requested with no task attached, so a failed fetch fails nothing. The
                    // current task is then reported as failed.
                    this@FileUploader.ossBean = null
                    getUploadParam(null)
                    handlerHolder.sendMessage(handlerHolder.obtainMessage(2, task))
                }
            } catch (e: Exception) {
                // A thrown exception reports failure but keeps the cached credentials.
                handlerHolder.sendMessage(handlerHolder.obtainMessage(2, task))
                Logger.e(TAG, "uploadFile  error : ${e.message}")
            }
        }
    }

    private fun textBody(value: String): RequestBody {
        // OkHttp's toMediaTypeOrNull gives null for "", so these form parts carry no content type.
        return  RequestBody.create("".toMediaTypeOrNull(), value)
    }

    /**
     * Returns null when the path has no extension; otherwise it looks the extension up in
     * Android's MimeTypeMap, which can also return null.
     */
    fun getMimeType(filePath: String): String? {
        var type: String? = null
        val extension: String? = FileUtils.getFileExtension(filePath)
            ?: return null //获取文件的后缀名

        /* 获取文件的MIME type */type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
        return type
    }
}
