/*
 * Shows an image picker for viewing or uploading attachments, set up from a SelectAttachmentInfo
 * read out of the launching intent. That info's edit flag and source decide the title, whether the
 * picker is view-only and whether the confirm button shows. The consumer-attachment source also
 * hides file selection and shows the description area. On confirm, once uploads are finished, the
 * consumer path sends the URLs through AttachmentViewModel and waits for uploadResult before
 * finishing. Every other source wraps the URLs as JSON in a JSEvent addressed to jsMethodName and
 * finishes at once.
 */
package com.rensarix.fino.invoice.ui.file

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import androidx.annotation.RequiresApi
import com.rensarix.baselibrary.utils.JsonConversion
import com.rensarix.fino.base.image_support.imghandle.Bean.ImageUploadInfo
import com.rensarix.fino.base.image_support.imghandle.uploader.UploadTask
import com.rensarix.fino.base.model.CommonPageData
import com.rensarix.fino.base.model.ConsumeRelateInvoiceEvent
import com.rensarix.fino.base.model.JSEvent
import com.rensarix.fino.base.mv.IStateObserver
import com.rensarix.fino.base.mv.MvBaseActivity
import com.rensarix.fino.invoice.databinding.ActivitySelectAttachmentBinding
import com.rensarix.fino.invoice.model.SelectAttachmentInfo
import com.rennoria.sdk.agent.engine.external.MethodInfo
import org.greenrobot.eventbus.EventBus

class SelectAttachmentActivity : MvBaseActivity<ActivitySelectAttachmentBinding, AttachmentViewModel>(),
    View.OnClickListener {

    companion object {

        /**
         * Only this request code makes onRequestPermissionsResult call the picker's
         * onPermissionGranted.
         */
        private val REQUEST_STORAGE_WRITE_ACCESS_PERMISSION = 110

        /**
         * Extra key written by start and read back in initView.
         */
        private val SELECTDATA = "selectData"
        @JvmStatic
        fun toActivity(context: Context, info: SelectAttachmentInfo?) {
            start(context, info)
        }

        @JvmStatic
        fun start(context: Context, dataInfo: SelectAttachmentInfo?) {
            val intent = Intent(context, SelectAttachmentActivity::class.java)
            intent.putExtra(SELECTDATA, dataInfo)
            context.startActivity(intent)
        }
    }

    private var mSelectDataInfo: SelectAttachmentInfo? = null
    private var listData : List<String>? = null
    override fun initView() {
        setToolbarTitle("上传附件")
        // With no extra this stays null, so the picker keeps its limit of 30, the confirm button
        // stays visible, and onClick does nothing.
        mSelectDataInfo = intent.getSerializableExtra(SELECTDATA) as SelectAttachmentInfo?

        mBinding.imagepicker.isNestedScrollingEnabled = true
        mBinding.imagepicker.maxCount = 30

        mSelectDataInfo?.let {

            val isCanEdit = it.isEdit

            setToolbarTitle(if(isCanEdit) "上传附件" else "查看附件")
            mBinding.lyDesc.visibility = View.GONE

            val isConsumerAttachment = "ENTER_CONSUMER_ATTACHMENT" == it.from

            if (isConsumerAttachment) {

                setToolbarTitle(if(isCanEdit) "上传凭证" else "查看凭证")
                mBinding.imagepicker.setNotFileSelect(true)
                if (isCanEdit){
                    mBinding.lyDesc.visibility = View.VISIBLE
                }
            }
            // When items is null or empty, listData stays null and setListImage returns without
            // touching the picker.
            if (!it.items.isNullOrEmpty()){
                listData = it.items
            }
            setListImage(listData)
            // Replaces the default limit of 30 set above.
            mBinding.imagepicker.maxCount = it.multiNumber
            mBinding.imagepicker.setViewOnly(!it.isEdit);//设置是否可以预览图片
            if (!isCanEdit){
                mBinding.tvSure.visibility = View.GONE
            }
        }

        mBinding.tvSure.setOnClickListener(this)

        // The loading indicator shown in onClick is hidden on both outcomes, and only success
        // posts the event and closes the screen.
        mViewModel.uploadResult.observeState(this,object : IStateObserver<Any>{
            override fun onError(code: String?, jsonStr: String?, msg: String?) {
                getBasePageHelper().hideLoading()
                showToast(msg)
            }

            override fun onSuccess(data: Any?, jsonStr: String?, msg: String?) {
                getBasePageHelper().hideLoading()
                EventBus.getDefault().post(ConsumeRelateInvoiceEvent())
                finish()
            }
        })

    }

    override fun onClick(v: View) {
        MethodInfo.onClickEventEnter(v, this)
        if (v.id == mBinding.tvSure.id) {
            mSelectDataInfo?.let {
                // A toast and an early return while any image is still uploading, which also keeps
                // getImageUrls from returning null below.
                if (!mBinding.imagepicker.isUploadComplete()) {
                    showToast("图片上传未完成")
                    MethodInfo.onClickEventEnd()
                    return
                }

                if ("ENTER_CONSUMER_ATTACHMENT" == it.from) {
                    basePageHelper.showLoading()
                    // The empty-list fallback only guards the nullable type, since incomplete
                    // uploads were already rejected.
                    mViewModel.uploadAttachment(it.id,getImageUrls() ?: emptyList())

                } else {
                    // No server call on this path: two uploaded URLs a and b become the items of a
                    // CommonPageData, serialized to JSON and posted with jsMethodName.
                    val mData = CommonPageData<Any>()
                    mData.setItems(getImageUrls())
                    val json = JsonConversion.toJson(mData)
                    EventBus.getDefault().post(JSEvent(it.jsMethodName, json))
                    finish()
                }
            }
        }
        // The click-tracking end call runs on every exit, and the early return above makes its own
        // call first.
        MethodInfo.onClickEventEnd()
    }

    private fun setListImage(listUrl: List<String>?) {
        if (listUrl.isNullOrEmpty()) {
            return;
        }
        // Each existing URL becomes an entry already in the completed state, with url and srcPath
        // both set, so the picker counts it as uploaded.
        var list: List<ImageUploadInfo>? = listUrl.map {
            val task = ImageUploadInfo()
            task.url = it
            task.srcPath = it
            task.state = UploadTask.STATE_COM
            task
        }
        mBinding.imagepicker.setListImage(list ?: emptyList())
    }

    /**
     * Shows a toast and returns null while uploads are pending. Entries whose url is null are
     * skipped, so the result can be shorter than the picker's image list.
     */
    fun getImageUrls(): List<String>? {
        if (!mBinding.imagepicker.isUploadComplete()) {
            showToast("图片上传未完成")
            return null;
        }
        var uploadInfo: MutableList<ImageUploadInfo> = mBinding.imagepicker.getImages()
        var list = mutableListOf<String>()
        for (info in uploadInfo) {
            info?.url?.let {
                list.add(it)
            }
        }
        return list
    }

    override fun onDestroy() {
        // Frees the picker before the activity's own teardown.
        mBinding.imagepicker.release()
        super.onDestroy()
    }

    @RequiresApi(api = 23)
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Any other request code goes to the superclass unchanged.
        when (requestCode) {
            // grantResults is empty when the request was interrupted.
            REQUEST_STORAGE_WRITE_ACCESS_PERMISSION -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) { //允许了存储权限
                mBinding.imagepicker.onPermissionGranted()
            }
            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

}
