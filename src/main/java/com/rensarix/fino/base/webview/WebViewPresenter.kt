/*
 * Connects a web page in a WebView to native screens. The page calls ActionDataToApp with a type
 * code, a JSON payload and a handler name. The code is matched against the fixed string fields,
 * and the matching branch opens a provider screen, posts an EventBus event, finishes activities or
 * replies to the page through WebViewUtils.sendCallbackToWeb under that handler name. setup must
 * run first, because the bridge, the location request, applyUserAgent and sendUserInfo all read
 * the stored context, WebView, form and customJson. Requests that start a later media flow leave
 * their state in the public jsParam and imageUpFileUtils fields, which each such request replaces.
 */
package com.rensarix.fino.base.webview

import android.Manifest
import android.content.Context
import android.text.TextUtils
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.utils.IntentUtils
import com.rensarix.baselibrary.Logger
import com.rensarix.baselibrary.utils.JsonConversion
import com.rensarix.baselibrary.utils.StringUtils
import com.rensarix.baselibrary.utils.UrlUtils
import com.rensarix.fino.base.BaseApplication
import com.rensarix.fino.base.CommonBaseConstant
import com.rensarix.fino.base.R
import com.rensarix.fino.base.commonAction.ActionObject
import com.rensarix.fino.base.dialog.DialogUtils
import com.rensarix.fino.base.dialog.ImagePickerDialog
import com.rensarix.fino.base.func.FuncGetMallParams
import com.rensarix.fino.base.func.FuncThirdInvoiceAdd
import com.rensarix.fino.base.image_support.imghandle.ImageHandler
import com.rensarix.fino.base.image_support.utils.FileUtils
import com.rensarix.fino.base.model.BillIndexEvent
import com.rensarix.fino.base.model.ConsumerBillInfo
import com.rensarix.fino.base.model.OrderKey
import com.rensarix.fino.base.model.PersonalPayStatusEvent
import com.rensarix.fino.base.model.PurchaseAiSourceType
import com.rensarix.fino.base.model.StatusEvent
import com.rensarix.fino.base.model.MainTabEvent
import com.rensarix.fino.base.module_communicate.model.CashierActionReq
import com.rensarix.fino.base.module_communicate.model.JSParamActionReq
import com.rensarix.fino.base.mv.MvBaseViewModel
import com.rensarix.fino.base.permission.PermissionUtils
import com.rensarix.fino.base.provider.ConsumeProviderUtils
import com.rensarix.fino.base.provider.FlowProviderUtils
import com.rensarix.fino.base.provider.InvoiceProviderUtils
import com.rensarix.fino.base.provider.UserProvider
import com.rensarix.fino.base.scan.BaseScanActivity
import com.rensarix.fino.base.user.UserManagerUtils
import com.rensarix.fino.base.utils.ChooseMediaFileUtils
import com.rensarix.fino.base.utils.ImageUpFileUtils
import com.rensarix.fino.base.utils.MyLocationUtils
import com.rensarix.fino.base.utils.ToastUtils
import com.rensarix.fino.base.utils.UserAgentUtils
import com.orhanobut.hawk.Hawk
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class WebViewPresenter : MvBaseViewModel() {
    private val TAG = "WebViewPresenter"

    private var context: Context? = null
    private var webView: WebView? = null

    /**
     * Type codes are compared with == against the type argument of ActionDataToApp, so the page
     * must send these exact strings. A code with no matching branch falls through to the alert
     * dialog.
     */
    private val typeCashier = "130"
    private val typeRefresh = "131"
    private val typeScan = "132"

    private val typeUserInfo = "2000"
    private val typeStatus = "2001"

    private val typeInvoiceAdd = "3000"
    private val typeInvoiceList = "3001"
    private val typeInvoiceFile = "3002"
    private val typeDepartmentTree = "3003"
    private val typeSelectPerson = "3004"
    private val typeChooseLocation = "3005"
    private val typeCostType = "3006"
    private val typeBankAccountList = "3007"
    private val typeOrderBillList = "3008"
    private val typeAssociatedBill = "3009"
    private val typeInvoiceSelect = "3010"
    private val typeOrgTree = "3011"
    private val typeInvoiceRelation = "3012"

    private val typeWebOpen = "1000"
    private val typeClose = "1001"
    private val typeBillIndex = "1002"
    private val typeCloseAll = "1003"
    private val typeTabBill = "1004"
    private val typeTabMine = "1005"
    private val typeLocation = "1006"
    private val typeBillRefresh = "1007"
    private val typePurchaseTaskList = "1008"
    private val typeHomeInvoiceList = "1009"
    private val typeInvoiceManageIndex = "1010"

    private val typeBillApproval = "4000"
    private val typeRawData = "4001"
    private val typeOrderKey = "4002"
    private val typeSelectUser = "4003"
    private val typeConsumerBill = "4004"
    private val typeConsumerBillList = "4005"
    private val typeMallUrl = "4006"

    private val typeJsMethod = "5000"
    private val typeOpenUrl = "5001"
    private val typeImagePicker = "5002"
    private val typeScrollTo = "5003"

    private val typeChooseSource = "5004"

    private val stringList: List<String> = ArrayList()

    /**
     * Only sendUserInfo reads these two fields, and form decides under which key customJson is
     * forwarded to the page.
     */
    private var customJson: String? = null
    private var form: String? = null

    /**
     * The image-picker and choose-source requests each replace this with a new instance, so it
     * always holds the upload setup of the latest such request.
     */
    @JvmField
    var imageUpFileUtils: ImageUpFileUtils? = null

    /**
     * The JS-method and choose-source requests set this, with jsMethodName holding the page's
     * handler name. It becomes null when the payload parses to null.
     */
    @JvmField
    var jsParam: JSParamActionReq? = null

    /**
     * These values are carried by MainTabEvent. This class posts TAB_HOME, TAB_BILL and TAB_MINE.
     */
    companion object {
        const val TAB_HOME = 1
        const val TAB_MESSAGE = 2
        const val TAB_BILL = 3
        const val TAB_MINE = 4
    }

    /**
     * Call this before the page can reach ActionDataToApp. Branches that need the context or
     * WebView read these fields, and when the fields are null those branches throw into the
     * bridge's catch and are only logged.
     */
    fun setup(context: Context?, webView: WebView?, form: String?, customJson: String?) {
        this.context = context
        this.webView = webView
        this.customJson = customJson
        this.form = form
    }

    /**
     * 关闭浏览器的某些页面
     */
    private fun closeBrowserActivities() {
        // Matching is by simple class name, so only instances whose class is named exactly
        // WebViewActivity are finished and every other activity stays open.
        for (activity in BaseApplication.getInstance().activities) {
            if (activity.javaClass.simpleName == WebViewActivity::class.java.simpleName) {
                activity.finish()
            }
        }
    }

    /**
     * 浏览器返回
     */
    private fun handleCloseAction(dataJson: String?) {
        val action = JsonConversion.fromJson(dataJson, WebViewCloseAction::class.java)
        // The pay status is forwarded only when it is present and not blank. For example,
        // {"pay_status":"1"} posts PersonalPayStatusEvent("1"), while {} or an unparsed payload
        // posts nothing. The host is finished in either case if it is an AppCompatActivity.
        if (!action?.pay_status.isNullOrBlank()) {
            EventBus.getDefault().post(PersonalPayStatusEvent(action?.pay_status))
        }
        (context as? AppCompatActivity)?.finish()
    }

    data class WebViewCloseAction(val pay_status: String? = null)

    /** Tab requests from the page go to the main shell, not to this page's result codes. */
    private fun sendAction(tab: Int, data: Any?) {
        EventBus.getDefault().post(MainTabEvent(tab))
    }

    /**
     * This is the single entry point for the page. type picks one branch, dataJson is that
     * branch's payload, and handlerName names the page callback for results, which are sent either
     * directly here or carried inside JSParamActionReq to the opened screen.
     */
    @JavascriptInterface
    fun ActionDataToApp(type: String, dataJson: String?, handlerName: String) {
        try {
            Logger.i(TAG, "ActionDataToApp  : actionType: " + type + "\n actionJson:" + dataJson + "\n handlerName:" + handlerName)
            if (type == typeCashier) {
                //打开收银台
                val actionObject = JsonConversion.fromJson(dataJson, ActionObject::class.java)
                if (actionObject != null && !StringUtils.isEmptyText(actionObject.url)) {
                    // A raw_data query parameter takes precedence over the URL. For url
                    // "pay?raw_data=abc" the cashier gets "abc", and without that parameter it
                    // gets the whole URL.
                    val rawData = UrlUtils.getQueryParam(actionObject.url, "raw_data")
                    val targetUrl = if (StringUtils.isEmptyText(rawData)) actionObject.url else rawData
                    ConsumeProviderUtils.openCashier(context, CashierActionReq(targetUrl))
                }
                // The home-tab event is posted even when the payload had no URL and no cashier was
                // opened.
                sendAction(TAB_HOME, null)
            } else if (type == typeRefresh) {
                sendAction(TAB_HOME, null)
            } else if (type == typeScan) {
                //扫一扫
                BaseScanActivity.start(context!!, object : BaseScanActivity.OnScanResultListener {
                    override fun onResult(result: String?) {
                        // The result is put into a string template, so a null scan result reaches
                        // the page as the text "null".
                        WebViewUtils.getInstance().sendCallbackToWeb(webView, handlerName, JSONObject().put("result", "$result").toString())
                    }
                })
            } else if (type == typeUserInfo) {
                //获取用户信息
                sendUserInfo(handlerName)
            } else if (type == typeInvoiceAdd) {
                //发票添加
                val paramReq = JSParamActionReq(dataJson, handlerName)
                // openInvoiceList is reached here with from set to ENTER_TYPE_BILL, while the
                // home-list branch further down builds its request from ENTER_TYPE_HOME.
                paramReq.from = "ENTER_TYPE_BILL"
                InvoiceProviderUtils.openInvoiceList(context, paramReq)
            } else if (type == typeInvoiceSelect || type == typeInvoiceList) {
                //发票列表
                InvoiceProviderUtils.openInvoiceDetail(context, JSParamActionReq(dataJson, handlerName))
            } else if (type == typeOrgTree) {
                FlowProviderUtils.openOrgTree(context, JSParamActionReq(dataJson, handlerName))
            } else if (type == typeWebOpen) {
                //打开web
                val actionObject = JsonConversion.fromJson(dataJson, ActionObject::class.java)
                // Nothing opens when the payload carries no url.
                actionObject?.url?.let {
                    WebViewActivity.start(context, null, null, it)
                }
            } else if (type == typeClose) {
                handleCloseAction(dataJson)
            } else if (type == typeCloseAll) {
                closeBrowserActivities()
            } else if (type == typeBillIndex) {
                //账单首页
                EventBus.getDefault().post(BillIndexEvent())
                (context as? AppCompatActivity)?.finish()
            } else if (type == typeBillRefresh) {
                EventBus.getDefault().post(BillIndexEvent())
            } else if (type == typeBillApproval) {
                FlowProviderUtils.openBillApproval(context, JSParamActionReq(dataJson, handlerName))
            } else if (type == typeInvoiceFile) {
                InvoiceProviderUtils.openInvoiceFile(context, JSParamActionReq(dataJson, handlerName))
            } else if (type == typeSelectPerson) {
                FlowProviderUtils.openSelectPerson(context, JSParamActionReq(dataJson, handlerName))
            } else if (type == typeDepartmentTree) {
                FlowProviderUtils.openDepartmentTree(context, JSParamActionReq(dataJson, handlerName))
            } else if (type == typeChooseLocation) {
                FlowProviderUtils.openLocation(context, JSParamActionReq(dataJson, handlerName))
            } else if (type == typeCostType) {
                //费用分类
                FlowProviderUtils.openCostType(context, JSParamActionReq(dataJson, handlerName))
            } else if (type == typeBankAccountList) {
                UserProvider.openBankAccountList(context, JSParamActionReq(dataJson, handlerName))
            } else if (type == typeOrderBillList) {
                UserProvider.openOrderBillList(context, JSParamActionReq(dataJson, handlerName))
            } else if (type == typeRawData) {
                //面购
                val rawData = Hawk.get("RAW_DATA") as String?
                val actionObject = JsonConversion.fromJson(dataJson, ActionObject::class.java)
                // The cashier opens only when both the stored RAW_DATA value and the payload id
                // are non-empty.
                if (!rawData.isNullOrEmpty() && !actionObject?.id.isNullOrEmpty()) {
                    ConsumeProviderUtils.openCashier(context, CashierActionReq(rawData, actionObject?.id))
                }
                // The stored raw data is single-use: it is deleted after this branch whether or
                // not the cashier opened.
                Hawk.delete("RAW_DATA")
                sendAction(TAB_HOME, null)
            } else if (type == typeMallUrl) {
                //面购
                val applyMsgInfo = FuncGetMallParams.mailInfo
                val actionObject = JsonConversion.fromJson(dataJson, ActionObject::class.java)
                if (applyMsgInfo != null && actionObject != null) {
                    val activities = BaseApplication.getInstance().activities
                    // The last activity in the list that is not named WebViewActivity wins. For
                    // [Main, WebView, Detail] the call gets Detail, for [Main, WebView] it gets
                    // Main, and for [WebView] alone it gets that activity's application context.
                    // An empty list throws and is only logged.
                    var context = activities[0].applicationContext
                    for (activity in activities) {
                        if (activity.javaClass.simpleName != WebViewActivity::class.java.simpleName) {
                            context = activity
                        }
                    }
                    FuncGetMallParams.getUrlParam(context, applyMsgInfo.rule_id, applyMsgInfo.resource_id, applyMsgInfo.apply_id, null, actionObject.id, null, null, null)
                }
                sendAction(TAB_HOME, null)
            } else if (type == typeOrderKey) {
                val orderKey = JsonConversion.fromJson(dataJson, OrderKey::class.java)
                UserProvider.openOrderDetail(context, orderKey)
            } else if (type == typeStatus) {
                EventBus.getDefault().post(StatusEvent())
                sendAction(TAB_HOME, null)
            } else if (type == typeAssociatedBill) {
                FlowProviderUtils.openAssociatedBill(context, JSParamActionReq(dataJson, handlerName))
            } else if (type == typeTabBill) {
                sendAction(TAB_BILL, null)
            } else if (type == typeTabMine) {
                sendAction(TAB_MINE, null)
            } else if (type == typeSelectUser) {
                val selectUser = JSParamActionReq(dataJson, handlerName)
                selectUser.from = "CC_SELECT_USER"
                FlowProviderUtils.openSelectPerson(context, selectUser)
            } else if (type == typeConsumerBill) {
                val actionObject = JsonConversion.fromJson(dataJson, JSParamActionReq::class.java)
                val info = ConsumerBillInfo()
                // Only pay_order_id, mode and service_id are copied from the payload into the bill
                // info.
                info.pay_order_id = actionObject.pay_order_id
                info.mode = actionObject.mode
                info.service_id=actionObject.service_id
                UserProvider.openConsumerBillDetail(context, info)
            } else if (type == typeConsumerBillList) {
                UserProvider.openConsumerBillList(context, null)
            } else if (type == typeLocation) {
                requestLocationPermission(context)
            } else if (type == typeJsMethod) {
                // This branch only stores the request for later use and sends nothing back to the
                // page.
                jsParam = JsonConversion.fromJson(dataJson, JSParamActionReq::class.java)
                jsParam?.jsMethodName = handlerName
            } else if (type == typeOpenUrl) {
                val actionObject = JsonConversion.fromJson(dataJson, JSParamActionReq::class.java)
                actionObject?.url?.let { url ->
                    InvoiceProviderUtils.openFileByPath(context, url)
                }
            } else if (type == typeImagePicker) {
                val param = JsonConversion.fromJson(dataJson, JSParamActionReq::class.java)?.apply {
                    jsMethodName = handlerName
                }
                // This branch needs an AppCompatActivity host and a payload that parses. Otherwise
                // the cast or one of the !! operators throws, and the request is only logged.
                val activity = context as AppCompatActivity?
                imageUpFileUtils = ImageUpFileUtils()
                imageUpFileUtils!!.initUpData(context!!, param, null)
                val fileDialog = ImagePickerDialog(imageUpFileUtils!!.getImageHandler())
                fileDialog.setParams(param!!)
                fileDialog.show(activity!!.supportFragmentManager, "ImagePickerDialog")
            } else if (type == typeScrollTo) {
                // The flag is sent as text, giving {"scrollTo":"true"} or {"scrollTo":"false"}. It
                // is cleared right after, so only the first request after it was set reports true.
                WebViewUtils.getInstance().sendCallbackToWeb(webView, handlerName, "{\"scrollTo\":\"" + CommonBaseConstant.SCROLL_TO_INVOICES + "\"}")
                CommonBaseConstant.SCROLL_TO_INVOICES = false
            } else if (type == typeChooseSource) {
                jsParam = JsonConversion.fromJson(dataJson, JSParamActionReq::class.java)?.apply {
                    jsMethodName = handlerName
                }
                imageUpFileUtils = ImageUpFileUtils()
                // Here initUpData is given the purchase_ai_chat tag, where the image-picker branch
                // passes null.
                imageUpFileUtils!!.initUpData(context!!, jsParam, "purchase_ai_chat")
                val source = jsParam?.source
                // A source matching none of the five values leaves the upload setup prepared but
                // opens nothing.
                if (source == PurchaseAiSourceType.CAMERA.value) {
                    InvoiceProviderUtils.openOtherCamera(context)
                } else if (source == PurchaseAiSourceType.ALBUM.value) {
                    val multiNumber = jsParam?.multiNumber
                    // When the payload gives no multiNumber, the album keeps its existing
                    // selection limit.
                    if (multiNumber != null) {
                        imageUpFileUtils?.getImageHandler()?.imagePicker?.setMultiNumber(multiNumber)
                    }
                    imageUpFileUtils?.getImageHandler()?.imagePicker?.openAlbum(context)
                } else if (source == PurchaseAiSourceType.FILE.value) {
                    selectFile(context!!, imageUpFileUtils?.getImageHandler()!!)
                } else if (source == PurchaseAiSourceType.WECHAT.value) {
                    FuncThirdInvoiceAdd.fetchWechatSign(context!!)
                } else if (source == PurchaseAiSourceType.ALIPAY.value) {
                    FuncThirdInvoiceAdd.fetchAlipaySign(context!!)
                }
            } else if (type == typePurchaseTaskList) {
                val actionObject = JsonConversion.fromJson(dataJson, JSParamActionReq::class.java)
                UserProvider.openPurchaseTaskList(context, actionObject)
            } else if (type == typeHomeInvoiceList) {
                InvoiceProviderUtils.openInvoiceList(context, JSParamActionReq("ENTER_TYPE_HOME"))
            } else if (type == typeInvoiceManageIndex) {
                InvoiceProviderUtils.openInvoiceManageIndex(context)
            } else if (type == typeInvoiceRelation) {
                // 关联单据
                val json = JSParamActionReq(dataJson, handlerName).apply {
                    from = "FROM_INVOICE_RELATION"
                }
                UserProvider.openConsumerBillList(context, json)
            } else {
                // Any type code not handled above shows an alert instead of being silently
                // ignored.
                DialogUtils.showAlertDialog(context)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Any Exception from a branch ends here, so the page gets no callback and no error for
            // that request.
            Logger.e(TAG, "ActionDataToApp  : " + e.message)
        }
    }

    /**
     * Coarse and fine location are requested together in one call. context must be non-null,
     * because it is dereferenced with !! before the request.
     */
    fun requestLocationPermission(context: Context?) {
        // 向系统请求定位权限
        val permissions = ArrayList<String>()
        permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION)
        permissions.add(Manifest.permission.ACCESS_FINE_LOCATION)
        PermissionUtils.requestPermissionsWithErrorCallback(
            context!!,
            permissions,
            context.getString(R.string.txt_loaction_permissions_tips),
            "定位权限说明",
            "示例应用申请定位权限以便您能使用工作餐外卖、打车、商城购物等服务时实现自动定位功能。拒绝或取消授权不影响使用其他服务。",
            {
                // In the first callback, location starts with this class's tag and the page is
                // then reloaded, so it runs again with the permission in place.
                MyLocationUtils.getInstance().startLocation(context, null, TAG)
                webView!!.reload()
            },
            {
                // The second callback shows a dialog whose cancel button has no listener. Its
                // other button opens the system details page for this app's package.
                DialogUtils.showConfirmDialog(context, "提示", "示例应用申请定位权限以便您能使用工作餐外卖、打车、商城购物等服务时实现自动定位功能。拒绝或取消授权不影响使用其他服务。\n定位失败,请先开启定位服务", "取消", null, "去开启", { dialog, which ->
                    //跳转系统设置页
                    context.startActivity(IntentUtils.getAppDetailsSettingsIntent(context.packageName))
                }, true)
            }
        )
    }


    /**
     * 选择文件（PDF或OFD）
     */
    fun selectFile(context: Context, imageHandler: ImageHandler) {
        // MANAGE_EXTERNAL_STORAGE is the only permission requested before the chooser starts.
        val permissions = ArrayList<String>().apply {
            add(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        }
        PermissionUtils.requestPermissions(
            context,
            permissions,
            "请到设置界面允许文件读取权限操作",
            "存储权限使用说明",
            "示例应用申请存储权限以便您能实现发票录入、上传头像或单据附件存储等功能。拒绝或取消授权不影响使用其他服务"
        ) {
            // The trailing lambda starts the chooser, which casts context to FragmentActivity, so
            // a plain Context fails at this point.
            ChooseMediaFileUtils().choosePdf(
                context as FragmentActivity
            ) { type, filePath, thumbBitmap ->
                if (filePath.isNullOrEmpty()) {
                    // An empty or null path ends the callback without a message.
                    return@choosePdf
                } else if (FileUtils.isPdfFile(filePath) || FileUtils.isOfdFile(filePath)) {
                    // An accepted PDF or OFD path is handed to the handler as a one-item list.
                    imageHandler.handleFiles(ArrayList<String>().apply {
                        this.add(filePath)
                    })
                } else {
                    // Any other file type gets a toast saying that only PDF or OFD is supported,
                    // and is not passed on.
                    ToastUtils.showLong("文件选择只支持PDF或OFD格式")
                }
            }
        }
    }

    /**
     * 用于自定义UA
     */
    fun applyUserAgent(settings: WebSettings?) {
        try {
            if (settings == null) return
            // The current agent string is passed to UserAgentUtils together with the stored
            // context, and its result replaces the WebView's agent.
            val oldUserAgent = settings.userAgentString
            val userAgent = UserAgentUtils.getWebUserAgent(context, oldUserAgent)
            settings.userAgentString = userAgent
            Logger.i(TAG, "setUserAgentString  : " + settings.userAgentString)
        } catch (e: Exception) {
            // A failure is only logged. If it happens before the assignment, the old agent string
            // stays in place.
            Logger.i(TAG, "setUserAgentString  : " + e.message)
        }
    }

    /**
     * 用于发送用户信息
     */
    @Throws(Exception::class)
    fun sendUserInfo(handlerName: String?) {
        // Exceptions here are not caught locally and propagate to the catch in ActionDataToApp.
        val userInfo = UserManagerUtils.getInstance().userInfo
        // When userInfo is null nothing is sent, so the page's handler is never called.
        if (userInfo != null) {
            val hashMap = HashMap<String, Any?>()
            // form picks the key for customJson. For form "REIMBURSE_INVOICE" and customJson
            // "[1,2]", the map holds invoiceIds with the string "[1,2]" alongside user. Any other
            // form, or an empty customJson, sends only user.
            if ("REIMBURSE_INVOICE" == form) {
                if (!TextUtils.isEmpty(customJson)) {
                    hashMap["invoiceIds"] = customJson
                }
            } else if ("REIMBURSE_CONSUMER_BILL" == form) {
                if (!TextUtils.isEmpty(customJson)) {
                    hashMap["payOrderIdList"] = customJson
                }
            }
            hashMap["user"] = userInfo
            // When the WebView is null the reply is skipped.
            webView?.let { WebViewUtils.getInstance().sendCallbackToWeb(it, handlerName, JsonConversion.toJson(hashMap)) }
        }
    }


}
