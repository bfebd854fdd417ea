/*
 * Hosts a single WebFragment and passes it the page settings carried in intent extras. Each
 * companion overload ends in the full start method. That method writes the extras under fixed
 * string keys and launches the activity, and onCreate reads the same keys back. onCreate looks up
 * the fragment by the tag "WebFrag" before creating one, so a recreated activity keeps its
 * restored fragment. close, reload, callRequest and onActivityResult all forward to that fragment,
 * and they do nothing once onDestroy has cleared it.
 */
package com.rensarix.fino.base.webview

import android.content.Context
import android.content.Intent
import android.content.res.AssetManager
import android.os.Bundle
import androidx.core.app.ActivityCompat
import com.rensarix.baselibrary.Logger
import com.rensarix.baselibrary.utils.StringUtils
import com.rensarix.fino.base.CusBaseActivity
import com.rensarix.fino.base.R
import com.rensarix.fino.base.model.WebExtParamInfo

class WebViewActivity : CusBaseActivity(), ActivityCompat.OnRequestPermissionsResultCallback {

    companion object {
        private const val TAG = "WebViewActivity"

        @JvmStatic
        fun toActivity(context: Context?, url: String? = null) {
            // Passes null for fromTAG and title, so the share button defaults to shown and loading
            // is not closed.
            start(context, null, null, url)
        }

        @JvmStatic
        fun start(context: Context?, url: String?) = toActivity(context, url)

        /**
         * 打开H5
         * @param context 上下文
         * @param url H5地址
         * @param extParamInfo H5的扩展参数
         */
        @JvmStatic
        fun start(context: Context?, url: String?, extParamInfo: WebExtParamInfo?) {
            start(context, null, null, url, extParamInfo = extParamInfo)
        }

        /**
         * 打开H5
         * @param context 上下文
         * @param fromTAG 由哪个发起的
         * @param url H5地址
         */
        fun openFromTag(context: Context?, fromTAG: String?, url: String?) {
            start(context, fromTAG, null, url)
        }


        /**
         * 打开H5
         * @param context 上下文
         * @param fromTAG 由哪个发起的
         * @param title H5标题
         * @param url H5地址
         * @param showShareDefault 是否显示分享按钮
         */
        @JvmStatic
        @JvmOverloads
        fun start(
            context: Context?,
            fromTAG: String?,
            title: String? = null,
            url: String?,
            showShareDefault: Boolean = true,
            isCloseLoading: Boolean = false,
            invoiceJson: String? = null,
            extParamInfo: WebExtParamInfo? = null
        ) {

            // A null context or an empty url makes the call return silently, with nothing logged.
            if (!StringUtils.isEmptyText(url) && context != null) {

                // Any exception from building or starting the intent is caught and only logged, so
                // callers never see a launch failure.
                try {
                    val intent = Intent(context, WebViewActivity::class.java)
                    intent.putExtra("PathTAG", fromTAG)
                    intent.putExtra("TAG_Title", title)
                    intent.putExtra("TAG_URL", url)
                    intent.putExtra("INVOICE_JSON", invoiceJson)
                    intent.putExtra("TAG_ShareBtn_Default", showShareDefault)
                    intent.putExtra(WebFragment.IS_CLOSE_LOADING_KEY, isCloseLoading)
                    // onCreate reads this back with getSerializableExtra and a nullable cast.
                    intent.putExtra("WEB_EXT_PARAM", extParamInfo)
                    // NEW_TASK lets a context that is not an Activity, such as the application
                    // context, start this screen.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intent)
                } catch (ex: Exception) {
                    Logger.i(TAG, "ToWebActivity  : ${ex.message}")
                }

            }
        }


        @JvmStatic
        fun start(
            context: Context?,
            form: String?, url: String?, isCloseLoading: Boolean, invoiceJson: String?
        ) {
            // form is passed on as fromTAG, and title is left null.
            start(context, form, null, url, isCloseLoading = isCloseLoading, invoiceJson = invoiceJson)
        }

        /**
         * 打开H5
         * @param context 上下文
         * @param url H5地址
         * @param isCloseLoading 是否关闭Loading
         */
        @JvmStatic
        fun start(context: Context?, url: String?, isCloseLoading: Boolean) {
            start(context, null, null, url, isCloseLoading = isCloseLoading)
        }
    }


    override fun initView() {

    }

    /**
     * Returns the assets of this activity's own Resources instead of the inherited lookup.
     */
    override fun getAssets(): AssetManager {
        return resources.assets;
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results go to the base class first and then to the hosted fragment; they are ignored
        // once webFrag is null.
        webFrag?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Set in onCreate and cleared in onDestroy; every method that forwards to it is null-safe, so
     * calls after destroy do nothing.
     */
    private var webFrag: WebFragment? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_web)

        val from = intent.getStringExtra("PathTAG")
        val title = intent.getStringExtra("TAG_Title")
        val url = intent.getStringExtra("TAG_URL")
        val json = intent.getStringExtra("INVOICE_JSON")
        // These defaults mirror start's defaults, so an intent built elsewhere without these
        // extras behaves like a plain start call.
        val shareDefault = intent.getBooleanExtra("TAG_ShareBtn_Default", true)
        val isCloseLoading = intent.getBooleanExtra(WebFragment.IS_CLOSE_LOADING_KEY, false)
        // With the nullable cast, a missing extra gives null instead of throwing.
        val extParamInfo = intent.getSerializableExtra("WEB_EXT_PARAM") as WebExtParamInfo?

        Logger.i(TAG, "onCreate  : from:$from  title:$title  url:$url")

        // After recreation the fragment manager restores the fragment under this tag, and reusing
        // it stops a second WebFragment from being stacked in R.id.fl.
        webFrag = supportFragmentManager.findFragmentByTag("WebFrag") as? WebFragment
        // Returning early skips newInstance, so the restored fragment keeps its own state and the
        // intent values are not applied again.
        if (webFrag != null) return

        webFrag = WebFragment.newInstance(from, title, url, false, shareDefault, isCloseLoading, json, extParamInfo)


        val transaction = supportFragmentManager.beginTransaction()
        // This tag must match the lookup above, or a recreated activity would add a duplicate
        // fragment.
        transaction.add(R.id.fl, webFrag!!, "WebFrag")
        transaction.commit()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the reference so the forwarding methods stop reaching a destroyed fragment.
        webFrag = null
    }

    fun close() {
        webFrag?.closePage()
    }

    fun reload() {
        webFrag?.reloadPage()
    }

    fun callRequest(json: String?) {
        // Hands the json, which may be null, to the page through the fragment.
        webFrag?.sendJsonToWeb(json)

    }

}
