/*
 * Decides whether to show a forced or an optional upgrade dialog by comparing the configured
 * otaVersion and newVersion against the installed version name. updateApp runs both comparisons on
 * the IO dispatcher, then picks a case on Main and calls showVersionDialogByType. That method
 * builds the dialog, which on confirm either starts DownloadFileService or opens a
 * DownloadProgressDialog. The optional-shown flag lives in the companion, so all instances share
 * it for the life of the process.
 */
package com.rensarix.fino.base.utils

import android.content.Context
import android.content.Intent
import com.rensarix.fino.base.config.AppConfigManager
import com.rensarix.fino.base.dialog.VersionUpdateDialog
import com.rensarix.fino.base.upgrade.DownloadFileService
import com.rensarix.fino.base.upgrade.DownloadProgressDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * APP升级工具类
 */
class AppCheckUpgradeUtil(private val mContext: Context) {

    /**
     * Kept so that a repeat call while this dialog is showing returns early instead of stacking a
     * second one.
     */
    var optionalDialog: VersionUpdateDialog? = null //可选弹框
    var forceDialog: VersionUpdateDialog? = null //强制升级弹框

    companion object {
        //选择升级
        private const val OPTIONAL_UPDATE_TYPE = 100
        //强制升级
        private const val FORCE_UPDATE_TYPE = 99
        /**
         * Once set, automatic checks skip the optional dialog, but manual checks (isCheckUprade
         * true) still show it.
         */
        private var optionalDialogShown = false //可选的升级弹框是否显示过
        private val TAG = AppCheckUpgradeUtil::class.java.simpleName
    }

    @JvmOverloads
    fun updateApp(isCheckUprade: Boolean = false) {
        // Only a manual check is stopped while a download runs; automatic checks go on.
        if (isCheckUprade && DownloadFileService.isDownload) {
            ToastUtils.showLong("正在下载,请稍等...")
            return
        }

        CoroutineScope(Dispatchers.Main).launch {
            val mConfigInfo = AppConfigManager.getInstance().config
            // 版本比较放到后台线程执行
            val (newVersionCompare, otaCompare) = withContext(Dispatchers.IO) {
                // A missing newVersion gives 0 and a missing otaVersion gives -1, so neither
                // dialog fires without config; only a positive result triggers one.
                val newVersionCompare = mConfigInfo?.newVersion?.let {
                    BaseUtils.compareVersion(it, BaseUtils.getVersionName(mContext))
                } ?: 0
                val otaCompare = mConfigInfo?.otaVersion?.let {
                    BaseUtils.compareVersion(it, BaseUtils.getVersionName(mContext))
                } ?: -1
                // The forced case is tested first, so a newer otaVersion wins even when newVersion
                // is also newer.
                newVersionCompare to otaCompare
            }
            when {
                //强制升级
                otaCompare > 0 -> showVersionDialogByType(FORCE_UPDATE_TYPE)

                //可选升级
                newVersionCompare > 0 && (isCheckUprade || !optionalDialogShown) -> showVersionDialogByType(OPTIONAL_UPDATE_TYPE)

                //提示已经是最新版本了
                isCheckUprade -> ToastUtils.showLong("你已是最新版本了")
            }
        }
    }

    /**
     * 显示不同升级类型的弹框,@param [type] 升级类型
     */
    private fun showVersionDialogByType(type: Int) {
        val info = AppConfigManager.getInstance().config
        // Without whatsNew or appUrl nothing is shown, even for a forced upgrade.
        if (info == null || info.whatsNew == null || info.appUrl == null) return
        if (type == OPTIONAL_UPDATE_TYPE) {
            // Set before the isShowing check, so an already visible dialog also counts as shown.
            optionalDialogShown = true
            if (optionalDialog != null && optionalDialog!!.isShowing) return
            optionalDialog = BaseUtils.showVersionUpdateDialog(mContext, "发现新版本", "V" + info.newVersion, info.whatsNew, "马上升级") { dialog, which ->
                dialog.dismiss()
                // The download service is started only when no instance of it is running.
                if (!BaseUtils.isServiceRunning(mContext, "com.rensarix.fino.base.upgrade.DownloadFileService")) {
                    val intent = Intent()
                    intent.setClass(mContext, DownloadFileService::class.java)
                    mContext.startService(intent)
                    ToastUtils.showLong("开始下载")
                }
            }
            optionalDialog?.setCloseVisible(true)
        } else {
            if (forceDialog != null && forceDialog!!.isShowing) return
            forceDialog = BaseUtils.showVersionUpdateDialog(mContext, "发现新版本", "V" + info.newVersion, info.whatsNew, "立即升级") { dialog, which ->
                dialog.dismiss()
                DownloadProgressDialog(mContext).show()
            }
            // With cancel, outside touch and the close button all disabled, the confirm button is
            // the only way out.
            forceDialog?.setCanceledOnTouchOutside(false)
            forceDialog?.setCancelable(false)
            forceDialog?.setCloseVisible(false)
        }
    }
}
