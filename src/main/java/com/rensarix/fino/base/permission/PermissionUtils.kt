/*
 * Requests Android runtime permissions through XXPermissions on the main thread. If the system
 * prompt is still unanswered after 300 ms, it also shows a PermissionPopDialog explaining the
 * request, and the grant or deny callbacks dismiss that dialog. The two general methods differ
 * only in how refusal is reported: one shows a toast on any denial, the other calls an error
 * callback. The camera and storage helpers choose permission strings by SDK level and pass fixed
 * texts to requestPermissions. Each call creates its own CoroutineScope, which no lifecycle
 * cancels.
 */
package com.rensarix.fino.base.permission

import android.app.Activity
import android.content.Context
import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.rensarix.fino.base.utils.ToastUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object PermissionUtils {

    fun requestPermissions(
        context: Context,
        permissionsList: List<String>,
        tips: String? = null,
        dialogTitle: String? = null,
        dialogTipsTxt: String? = null,
        onSuccess: () -> Unit = {},
    ) {
        try {
            // When the activity is already finishing, nothing is requested and onSuccess is never
            // called.
            if (context is Activity && context.isFinishing)
                return
            // The callbacks and the delayed check below share dialog and isGranted through the
            // closure, and all run on the main thread. The scope is not cancelled with the
            // activity, so the delayed check can run after the activity has gone, which is why the
            // finishing and destroyed checks exist.
            CoroutineScope(Dispatchers.Main).launch {
                var dialog: PermissionPopDialog? = null
                var isGranted = true
                XXPermissions.with(context)
                    .permission(permissionsList)
                    .request(object : OnPermissionCallback {
                        // Setting isGranted to false stops the delayed check from showing the
                        // dialog when a denial arrives within 300 ms. The dialog is dismissed only
                        // if it was actually added.
                        override fun onDenied(permissions: List<String>, never: Boolean) {
                            isGranted = false
                            if (dialog?.isAdded == true) {
                                dialog?.dismiss()
                            }
                            if (!tips.isNullOrEmpty())
                                ToastUtils.showLong(tips)
                        }

                        // When only some permissions are granted (all is false), this variant just
                        // dismisses the dialog and reports nothing.
                        override fun onGranted(permissions: List<String>, all: Boolean) {
                            dialog?.dismiss()
                            if (all)
                                onSuccess()
                        }

                    })
                // If the request is still pending after a short wait, show the explanation dialog
                delay(300)
                // Only an AppCompatActivity supplies the supportFragmentManager the dialog needs,
                // so any other context never gets the explanation dialog.
                val mActivity = if (context is AppCompatActivity) context else null
                // The dialog appears only if no denial has arrived and the permissions are still
                // not all held. For example, a grant at 100 ms leaves isGranted true, but
                // isGranted(context, list) then returns true, so the dialog is skipped.
                if (isGranted && !XXPermissions.isGranted(context, permissionsList)) {
                    // Both dialog texts must be non-blank, otherwise the request proceeds without
                    // any explanation.
                    if (!dialogTitle.isNullOrBlank() && !dialogTipsTxt.isNullOrBlank() && mActivity != null && !mActivity.isFinishing && !mActivity.isDestroyed) {
                        val popDialog = PermissionPopDialog()
                        dialog = popDialog
                        popDialog.setTitleAndContent(dialogTitle, dialogTipsTxt)
                        popDialog.showSafely(mActivity.supportFragmentManager)
                    }
                }
            }
        } catch (e: Exception) {
            // Only exceptions thrown before launch returns are caught here; failures inside the
            // coroutine body are not.
            e.printStackTrace()
        }

    }


    fun requestPermissionsWithErrorCallback(
        context: Context,
        permissionsList: List<String>,
        tips: String? = null,
        dialogTitle: String? = null,
        dialogTipsTxt: String? = null,
        onSuccess: () -> Unit = {},
        onErrorCallBack: () -> Unit = {
            ToastUtils.showLong(
                if (tips.isNullOrBlank()) {
                    "该操作需要对应权限"
                } else tips
            )
        },
    ) {
        try {
            if (context is Activity && context.isFinishing)
                return
            CoroutineScope(Dispatchers.Main).launch {
                var dialog: PermissionPopDialog? = null
                var isGranted = true
                XXPermissions.with(context)
                    .permission(permissionsList)
                    .request(object : OnPermissionCallback {
                        override fun onDenied(permissions: List<String>, never: Boolean) {
                            isGranted = false
                            if (dialog?.isAdded == true) {
                                dialog?.dismiss()
                            }
                            // The error callback fires only for a permanent denial (never is
                            // true). An ordinary denial only dismisses the dialog.
                            if (never) {
                                onErrorCallBack()
                            }
                        }

                        override fun onGranted(permissions: List<String>, all: Boolean) {
                            dialog?.dismiss()
                            if (all)
                                onSuccess()
                            else onErrorCallBack()
                        }

                    })
                // If the request is still pending after a short wait, show the explanation dialog
                delay(300)
                val mActivity = if (context is AppCompatActivity) context else null
                if (isGranted && !XXPermissions.isGranted(context, permissionsList)) {
                    if (!dialogTitle.isNullOrBlank() && !dialogTipsTxt.isNullOrBlank() && mActivity != null && !mActivity.isFinishing && !mActivity.isDestroyed) {
                        val popDialog = PermissionPopDialog()
                        dialog = popDialog
                        popDialog.setTitleAndContent(dialogTitle, dialogTipsTxt)
                        popDialog.showSafely(mActivity.supportFragmentManager)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun requestCameraPermission(context: Context, onSuccess: () -> Unit) {
        val list = ArrayList<String>()
        list.add("android.permission.CAMERA")
        // onSuccess is passed positionally as the sixth argument, which matches the onSuccess
        // parameter.
        requestPermissions(
            context,
            list,
            tips = "请到设置界面允许相机权限操作",
            dialogTitle = "相机权限使用说明",
            dialogTipsTxt = "本应用申请相机权限以便您能通过扫一扫、上传照片实现发票OCR识别及查验、拍照上传头像等功能。拒绝或取消授权不影响使用其他服务。",
            onSuccess
        )
    }

    fun requestCameraOrStoragePermission(context: Context, onSuccess: () -> Unit) {
        val list = ArrayList<String>()
        list.add("android.permission.CAMERA")
        // On TIRAMISU (API 33) and later, the granular media permissions replace
        // WRITE_EXTERNAL_STORAGE. onSuccess needs every entry, the camera included, to be granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            list.add("android.permission.READ_MEDIA_IMAGES")
            list.add("android.permission.READ_MEDIA_VIDEO")
        } else {
            list.add("android.permission.WRITE_EXTERNAL_STORAGE")
        }
        requestPermissions(
            context,
            list,
            tips = "请到设置界面允许相机或文件读取权限操作",
            dialogTitle = "相机或储存权限使用说明",
            dialogTipsTxt = "本应用申请相机权限以便您能通过扫一扫、上传照片实现发票OCR识别及查验、拍照上传头像等功能。拒绝或取消授权不影响使用其他服务。",
            onSuccess
        )
    }

    /**
     * The permission list uses the same SDK split as the combined helper, but without the camera.
     */
    fun requestStoragePermission(context: Context, onSuccess: () -> Unit) {
        val list = ArrayList<String>()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            list.add("android.permission.READ_MEDIA_IMAGES")
            list.add("android.permission.READ_MEDIA_VIDEO")
        } else {
            list.add("android.permission.WRITE_EXTERNAL_STORAGE")
        }
        requestPermissions(
            context,
            list,
            tips = "请到设置界面允许文件读取权限操作",
            dialogTitle = "存储权限使用说明",
            dialogTipsTxt = "本应用申请存储权限以便您能实现发票录入、上传头像或单据附件存储等功能。拒绝或取消授权不影响使用其他服务",
            onSuccess
        )
    }

}
