/*
 * Sets up the application process and watches for the app returning to the foreground. onCreate
 * brackets its work with AppStateInfo begin/end calls and initializes Hawk and Utils. It then runs
 * startup verification, and a failed check returns early with none of the later setup done. On
 * success it turns on logging and installs MultiDex. It also initializes providers and registers
 * the lifecycle callbacks, initializes base services only when the privacy flag is false, and
 * configures Fresco. The callbacks share a started-activity counter and a configuration-change
 * flag, which they use to detect a real return to the foreground and then check the clipboard for
 * a shared invoice link.
 */
package com.rensarix.fino.appMain.application

import android.app.Activity
import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.multidex.MultiDex

import com.blankj.utilcode.utils.ClipboardUtils
import com.blankj.utilcode.utils.Utils
import com.facebook.cache.disk.DiskCacheConfig
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.core.ImagePipelineConfig
import com.rensarix.baselibrary.Logger
import com.rensarix.baselibrary.utils.StartUpVerify
import com.rensarix.fino.base.ApplicationContextUtil
import com.rensarix.fino.base.BaseApplication
import com.rensarix.fino.base.Constants
import com.rensarix.fino.base.InitUtils
import com.rensarix.fino.base.model.AppForegroundStateEvent
import com.rensarix.fino.base.privacy.PrivacyUtils
import com.rensarix.fino.base.utils.DeveloperUtils
import com.rensarix.fino.invoice.func.FuncShareInvoice
import com.rennoria.sdk.agent.engine.external.AppStateInfo
import com.orhanobut.hawk.Hawk

import java.io.File

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus

class FinoApplication : BaseApplication(), CoroutineScope {

    private val scope = MainScope()

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    private var currentActivity: Activity? = null
    private var startedActivityCount = 0
    private var changingConfigurations = false


    /**
     * 会在 [Application.onCreate] 之前调用
     */
    public override fun attachBaseContext(base: Context) {
        // The begin/end pair wraps only super.attachBaseContext, so the reported span covers just
        // the base-context attach.
        AppStateInfo.attachBaseContextBegin(this, base)
        super.attachBaseContext(base)
        AppStateInfo.attachBaseContextEnd()
    }

    override fun onCreate() {
        AppStateInfo.onCreateAppBegin(FinoApplication::class.java.name)
        super.onCreate()

        Logger.i(TAG, "onCreate")

        // Storage and utilities are initialized before verification, so they exist even when
        // startup is rejected.
        Hawk.init(this).build()

        Utils.init(this);

        // verifyStartUp returns false on failure; its callback passes a result code and message on
        // to showStartupFailure.
        if (!InitUtils.verifyStartUp(
                applicationContext,
                { i, s ->
                    showStartupFailure(i, s)
                }
            )
        ) {
            Logger.i(TAG, "onCreate  : StartVerify Failed")
            // The end marker is also sent on this early return so begin/end stay paired;
            // providers, lifecycle callbacks and Fresco are never set up on this path.
            AppStateInfo.onCreateAppEnd(FinoApplication::class.java.name)
            return
        }

        val isDevService = DeveloperUtils.getInstance().isDevelopModule(applicationContext)

        Logger.setDebug(isDevService || Constants.isDebug)
        MultiDex.install(applicationContext)

        if (isDevService) {
            DeveloperUtils.getInstance().showDevelopInfo(applicationContext, true)
        }

        // An exception from provider init, callback registration or base services is only logged,
        // and initFresco still runs afterwards.
        try {
            initProviders()

            registerActivityLifecycleCallbacks(activityLifecycleCallbacks)

            Logger.i(TAG, "onCreate =======  ")
            // When the privacy flag is true, base services are skipped here, and onActivityStarted
            // also suppresses the foreground event and clipboard check.
            val initPrivacyFlag = PrivacyUtils.getInitPrivacyFlag(applicationContext)
            if (!initPrivacyFlag) {
                InitUtils.initBaseServices(this)
            }
        } catch (e: Exception) {
            Logger.e(TAG, "onCreate  : " + e.message)
            e.printStackTrace()
        }

        initFresco()
        AppStateInfo.onCreateAppEnd(FinoApplication::class.java.name)
    }

    override fun onTerminate() {
        super.onTerminate()
    }

    private fun initProviders() {
        ProviderUtils.getInstance().ensureInitialized()
    }

    /**
     * Returns true only when all three segments occur somewhere in the input, in any order and
     * possibly overlapping.
     */
    private fun matchesShareSegments(input: String, segment1: String, segment2: String, segment3: String): Boolean {
        fun CharSequence.containsAllSegments(segment1: String, segment2: String, segment3: String): Boolean {
            return contains(segment1) && contains(segment2) && contains(segment3)
        }

        return input.containsAllSegments(segment1, segment2, segment3)
    }

    private val activityLifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            if (activity is AppCompatActivity) {
                ApplicationContextUtil.currentActivity = activity
            }
        }

        override fun onActivityStarted(activity: Activity) {
            try {
                val initPrivacyFlag = PrivacyUtils.getInitPrivacyFlag(applicationContext)
                // The counter is raised before the check, so the first started activity gives 1.
                // After a rotation, stop sets changingConfigurations to true and drops the count
                // to 0, so the restart reaches 1 without posting an event.
                startedActivityCount++
                // 应用回到前台
                if (startedActivityCount == 1 && !changingConfigurations && !initPrivacyFlag) {
                    EventBus.getDefault().post(AppForegroundStateEvent())
                    // 检测剪切板是否是主体人好友发票邀请链接, 是则打开预览页面
                    launch {
                        delay(800)
                        if(ClipboardUtils.getText()!=null){
                            val clipboardText = ClipboardUtils.getText()?.toString()

                            if (!clipboardText.isNullOrEmpty() && matchesShareSegments(clipboardText, "示例科技", "分享", "发票")) {
                                val shareUrl = clipboardText.substring(clipboardText.indexOf("http").coerceAtLeast(0))
                                FuncShareInvoice.getInvoiceShareInfo(activity, shareUrl)
                                // Clearing the clipboard makes the empty-text check fail on the
                                // next foreground, so the same link is not opened twice.
                                ClipboardUtils.copyText("")
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun onActivityResumed(activity: Activity) {
            // Only AppCompatActivity instances are stored; any other activity leaves the previous
            // value in place.
            if (activity is AppCompatActivity) {
                ApplicationContextUtil.currentActivity = activity
            }
            ProviderUtils.getInstance().ensureInitialized()
        }

        override fun onActivityPaused(activity: Activity) {
        }

        override fun onActivityStopped(activity: Activity) {
            // Records whether the stopping activity is being recreated; the next onActivityStarted
            // reads this flag.
            changingConfigurations = activity.isChangingConfigurations
            startedActivityCount--
            if (startedActivityCount == 0) {
                if (changingConfigurations) {

                }
            }
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        }

        override fun onActivityDestroyed(activity: Activity) {
        }
    }

    private fun initFresco() {
        val applicationContext = this
        // The disk cache is capped at 200 × 1024 × 1024 = 209,715,200 bytes and stored under the
        // app's cacheDir.
        val diskCacheConfig = DiskCacheConfig
            .newBuilder(applicationContext)
            .setMaxCacheSize(200L * 1024 * 1024)
            .setBaseDirectoryPathSupplier { cacheDirectory }
            .build()

        // RGB_565 stores 2 bytes per pixel instead of 4 for ARGB_8888. Downsampling is enabled,
        // and native code is disabled through the experiment settings.
        Fresco.initialize(
            this,
            ImagePipelineConfig.newBuilder(applicationContext)
                .setMainDiskCacheConfig(diskCacheConfig)
                .setDownsampleEnabled(true)
                .setMemoryChunkType(1)
                .setImageTranscoderType(1)
                .setBitmapsConfig(Bitmap.Config.RGB_565)
                .experiment()
                .setNativeCodeDisabled(true)
                .build()
        )
    }

    /**
     * 获取存放图片的目录
     */
    private val cacheDirectory: File
        get() = cacheDir

    private fun showStartupFailure(code: Int, msg: String) {
        // Success codes do nothing. For any other code, the long toast is shown and the process
        // exits 3000 ms later.
        if (!StartUpVerify.isSuccess(code)) {
            val currentActivity = applicationContext
            Toast.makeText(currentActivity, msg, Toast.LENGTH_LONG).show()
            StartUpVerify.exitAfterDelay(3000)
        }
    }

    companion object {
        const val TAG = "DemoApplication"
    }
}
