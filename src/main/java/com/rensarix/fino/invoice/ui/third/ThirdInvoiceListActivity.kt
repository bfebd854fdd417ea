/*
 * Shows the invoices produced from an imported card payload or file, opened through start with the
 * payload, entry type, user id and an optional JSParamActionReq. initView reads the extras, shows
 * the loading view, then either uploads the file (TYPE_FILE_IMPORT) or posts the card data to the
 * endpoint matching the entry type. A submission response that holds a snowId starts a Timer that
 * polls the matching snowId endpoint every second. Each poll result lands in invoiceLiveData; a
 * status of "3" leaves polling running, while any other status stops the timer and fills the list.
 * With a JSParamActionReq the result goes back as a JSEvent and the screen closes; otherwise the
 * list is shown.
 */
package com.rensarix.fino.invoice.ui.third

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.reflect.TypeToken
import com.rensarix.baselibrary.utils.JsonConversion
import com.rensarix.fino.base.image_support.utils.FileUtils
import com.rensarix.fino.base.model.JSEvent
import com.rensarix.fino.base.model.PurchaseAiFileInfo
import com.rensarix.fino.base.model.PurchaseAiResultInfo
import com.rensarix.fino.base.module_communicate.model.JSParamActionReq
import com.rensarix.fino.base.mv.IStateObserver
import com.rensarix.fino.base.mv.MvBaseActivity
import com.rensarix.fino.base.utils.DoubleClickUtils
import com.rensarix.fino.base.webview.WebViewActivity
import com.rensarix.fino.invoice.constant.Constant
import com.rensarix.fino.invoice.databinding.ActivityThirdInvoiceBinding
import com.rensarix.fino.invoice.model.DataCommonResponseBean
import com.rensarix.fino.invoice.model.InvoiceBean
import com.rensarix.fino.invoice.model.WechatCardBean
import com.rensarix.fino.invoice.model.dto.WechatCardDTO
import com.rensarix.fino.invoice.ui.detail.InvoiceDetailActivity
import com.rensarix.fino.invoice.ui.index.InvoiceIndexEvent
import com.rensarix.fino.invoice.ui.ocr.OcrResultAdapter
import com.rensarix.fino.invoice.util.Utils
import com.rensarix.fino.invoice.view.UpInvoiceLoadingView
import org.greenrobot.eventbus.EventBus
import java.util.ArrayList
import java.util.HashMap
import java.util.Timer
import java.util.TimerTask

class ThirdInvoiceListActivity : MvBaseActivity<ActivityThirdInvoiceBinding, ThirdInvoiceViewModel>() {

    /**
     * Backing list shared with the adapter; each final poll result clears and refills it.
     */
    private val mListInvoice = ArrayList<InvoiceBean>()
    private var mAdatper: OcrResultAdapter? = null
    /**
     * mTimer and mTimerTask are non-null only while polling; stopTime nulls both so a later snowId
     * can start a new poll.
     */
    private var mTimer: Timer? = null
    private var mTimerTask: TimerTask? = null
    /**
     * TYPE_FILE_IMPORT uploads a file, TYPE_ALIPAY posts a token, and any other value takes the
     * card-list path.
     */
    private var mEnterType: String? = null
    /**
     * Holds the token for TYPE_ALIPAY, a JSON array of cards for the card-list path, and is passed
     * unchanged to uploadInvoiceFile for file import.
     */
    private var mJsoncard: String? = null
    private var mUserId: String? = null
    /**
     * When non-null, the screen reports its result through JSEvent and finishes instead of staying
     * open with the list.
     */
    private var mJsParamActionReq: JSParamActionReq? = null

    /**
     * Builds the submission body and URL for the two card entry types; the server answer arrives
     * in mapLiveData.
     */
    private fun getAsynInvoiceList() {
        val map = HashMap<String, Any?>()
        var url = "/invoice/api/app/invoice/alipay/invoice"
        if (TYPE_ALIPAY == mEnterType) {
            map["invoiceToken"] = mJsoncard
        } else {
            url = "/invoice/api/app/invoice/wechat/invoice"
            // The anonymous TypeToken subclass keeps the generic element type, so the JSON array
            // parses into WechatCardBean items instead of untyped maps.
            val token = object : TypeToken<List<WechatCardBean>>() {}.type
            val wechatCardList: List<WechatCardBean>? =
                JsonConversion.fromJsonType<List<WechatCardBean>?>(mJsoncard, token)

            // A null parse result or an empty array shows a toast and closes the screen without
            // sending anything.
            if (wechatCardList.isNullOrEmpty()) {
                showToast("没有选择数据")
                finish()
                return
            }
            // Each parsed card becomes one DTO holding its card_id and encrypt_code, so three
            // selected cards send three items.
            val items: MutableList<WechatCardDTO> = ArrayList<WechatCardDTO>()
            for (wechatCardBean in wechatCardList) {
                val wechatCardDTO = WechatCardDTO()
                wechatCardDTO.cardId = wechatCardBean.card_id
                wechatCardDTO.encryptCode = wechatCardBean.encrypt_code
                items.add(wechatCardDTO)
            }
            map["items"] = items
            map["wechatAccountType"] = "OFFICIAL_MAIYAZHILI"
        }
        // The key is added only for a non-empty id, so a null or "" id leaves realUserId out of
        // the body.
        if (!TextUtils.isEmpty(mUserId))
            map["realUserId"] = mUserId;
        mViewModel.postForMap(map, url)
    }

    /**
     * Loading hides both the list and the bottom bar; the non-loading state shows them again.
     */
    private fun loadingView(isShowLoading: Boolean) {
        if (isShowLoading) {
            mBinding.recyclerView.visibility = View.GONE;
            mBinding.lyLoadingView.visibility = View.VISIBLE
            mBinding.lyBottom.visibility = View.GONE
        } else {
            mBinding.recyclerView.visibility = View.VISIBLE;
            mBinding.lyLoadingView.visibility = View.GONE
            mBinding.lyBottom.visibility = View.VISIBLE
        }
    }

    private fun setTimeStart(snowId: String) {
        if (TextUtils.isEmpty(snowId)) {
            return
        }
        // An existing timer means a poll is already running, so a second snowId is ignored until
        // stopTime clears the fields.
        if (mTimer != null || mTimerTask != null) {
            return
        }
        if (mTimer == null) {
            mTimer = Timer()
        }
        if (mTimerTask == null) {
            mTimerTask = object : TimerTask() {
                // Runs on the Timer's own background thread and picks the snowId endpoint from
                // mEnterType on every tick.
                override fun run() {
                    var url = "/invoice/api/app/invoice/alipay/invoice/snowId"
                    if (TYPE_ALIPAY != mEnterType) {
                        url = "/invoice/api/app/invoice/wechat/invoice/snowId"
                    }
                    mViewModel.queryInvoiceBySnowId(snowId, url)
                }

            }
        }
        if (mTimer != null)
            // The first query fires after 500 ms and then every 1000 ms, at 0.5 s, 1.5 s, 2.5 s
            // and so on, until stopTime cancels it.
            mTimer!!.schedule(mTimerTask, 500, 1000)
    }

    /**
     * Cancels the timer and the task and clears both fields; with nothing scheduled, a call only
     * leaves the fields null.
     */
    private fun stopTime() {
        if (mTimer != null) {
            mTimer!!.cancel()
        }
        mTimer = null
        if (mTimerTask != null) {
            mTimerTask!!.cancel()
        }
        mTimerTask = null;
    }

    override fun initView() {
        mJsoncard = intent.getStringExtra(PARAM_JSONCARD)
        mEnterType = intent.getStringExtra(PARAM_ENTERTYPE)
        mUserId = intent.getStringExtra("USER_ID")

        // A missing extra casts to null, which selects the normal list mode.
        mJsParamActionReq = intent.getSerializableExtra(PARAM_JSACTION) as JSParamActionReq?

        mBinding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        mAdatper = OcrResultAdapter(mListInvoice).apply {
            setSelectVisible(false)
        }
        mBinding.recyclerView.adapter = mAdatper

        setToolbarTitle("识别结果")

        // The loading view stays up until a final poll result arrives, or until an error replaces
        // it.
        loadingView(true)
        if (TYPE_FILE_IMPORT == mEnterType) {
            mViewModel.uploadInvoiceFile(mJsoncard, mUserId)
        } else {
            getAsynInvoiceList()
        }
        val loadingView = UpInvoiceLoadingView(mContext, null, null, false)
        mBinding.lyLoadingView?.addView(loadingView.getView())

        // Observes the submission response, where only a snowId matters; a success without one
        // starts no polling and leaves the loading view shown.
        mViewModel.mapLiveData.observeState(this, object : IStateObserver<Map<out Any?, Any?>?> {
            override fun onError(code: String?, jsonStr: String?, msg: String?) {
                getBasePageHelper().showError(msg)
                showToast(msg)
            }

            override fun onSuccess(data: Map<out Any?, Any?>?, jsonStr: String?, msg: String?) {
                if (data == null) {
                    return;
                }
                if (data["snowId"] != null) {
                    setTimeStart(data["snowId"].toString());
                }
            }


        })
        mViewModel.invoiceLiveData.observeState(this, object :
            IStateObserver<DataCommonResponseBean<InvoiceBean>?> {
            // Any poll error stops polling. In JS mode the screen closes; otherwise the error page
            // stays, and its retry listener can resubmit.
            override fun onError(code: String?, jsonStr: String?, msg: String?) {
                getBasePageHelper().showError(msg)
                showToast(msg)
                stopTime()
                if (mJsParamActionReq != null) {
                    finish()
                }
            }

            override fun onSuccess(
                data: DataCommonResponseBean<InvoiceBean>?,
                jsonStr: String?,
                msg: String?
            ) {
                // A null result or status "3" changes nothing, so the running timer queries again
                // on its next tick.
                if (data != null && "3" != data.status) {
                    mListInvoice.clear()
                    data.items?.let { mListInvoice.addAll(it) }
                    mAdatper?.notifyDataSetChanged()
                    // Posted on the default EventBus for its subscribers after each final result.
                    EventBus.getDefault().post(InvoiceIndexEvent())
                    stopTime()
                    if (mJsParamActionReq != null) {

                        // An empty result still reports back with an empty fileList and finished =
                        // true after the toast.
                        if (data.items.isNullOrEmpty()) {
                            showToast("导入失败，请重新导入")
                        }
                        val fileList = ArrayList<PurchaseAiFileInfo>()
                        data.items?.forEach() {
                            // Each file reports redirect when that is non-empty, otherwise its id;
                            // an item with redirect "" and id "42" sends "42".
                            fileList.add(
                                PurchaseAiFileInfo(it.fileName, it.invoicePic,
                                    if (it.redirect.isNullOrEmpty()) it.id else it.redirect,
                                    it.type)
                            )
                        }
                        val result = PurchaseAiResultInfo().apply {
                            source = mJsParamActionReq?.source
                            finished = true
                            this.fileList = fileList
                        }


                        val jsonResult = JsonConversion.toJson(result)
                        // The JSEvent pairs the caller's jsMethodName with the JSON of the result.
                        EventBus.getDefault()
                            .post(JSEvent(mJsParamActionReq?.jsMethodName, jsonResult))
                        finish()
                    } else {
                        loadingView(false)
                    }

                }
            }

        })

        // Retry shows the loading view again and repeats the same first request that initView
        // chose for this entry type.
        getBasePageHelper().setOnRetryListener {
            loadingView(true)
            getBasePageHelper().hideError()
            if (TYPE_FILE_IMPORT == mEnterType) {
                mViewModel.uploadInvoiceFile(mJsoncard, mUserId)
            } else {
                getAsynInvoiceList()
            }
        }

        mAdatper!!.setOnItemClickListener { adapter, _, position ->
            if (DoubleClickUtils.isRapidClick(1000)) return@setOnItemClickListener
            val invoiceBean = adapter.getItem(position) as InvoiceBean?
            if (invoiceBean != null && Constant.normalStatus == invoiceBean.enterStatus) {
                InvoiceDetailActivity.toActivity(
                    mContext,
                    invoiceBean.id
                )
            } else {
                if (!TextUtils.isEmpty(invoiceBean!!.invoicePic) &&
                    (FileUtils.isOfdFile(invoiceBean.invoicePic) || FileUtils.isPdfFile(invoiceBean.invoicePic))
                ) {
                    var url = Utils.buildPdfViewUrl(invoiceBean.invoicePic)
                    // OFD files use the OFD viewer URL, and PDF files keep the PDF viewer URL.
                    if (FileUtils.isOfdFile(invoiceBean.invoicePic)) {
                        url = Utils.buildOfdViewUrl(invoiceBean.invoicePic)
                    }
                    WebViewActivity.start(mContext, null, null, url)
                }
            }


        }

        mBinding.tvCancel.setOnClickListener {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        stopTime()
    }

    companion object {
        const val TYPE_ALIPAY = "ALIPAY"
        const val TYPE_WECHT = "WECHT" // 微信
        const val TYPE_FILE_IMPORT = "file_import"
        const val PARAM_JSACTION = "JSACTION"
        private const val PARAM_JSONCARD = "JSONCARD"
        private const val PARAM_ENTERTYPE = "ENTERTYPE"

        /**
         * jsParamActionReq defaults to null for plain list mode. It goes through the Serializable
         * overload of putExtra, and initView reads it back with getSerializableExtra.
         */
        fun start(
            context: Context,
            jsoncard: String?,
            enterType: String?,
            userId: String?,
            jsParamActionReq: JSParamActionReq? = null
        ) {
            val intent = Intent(context, ThirdInvoiceListActivity::class.java)
            intent.putExtra(PARAM_JSONCARD, jsoncard)
            intent.putExtra(PARAM_ENTERTYPE, enterType)
            intent.putExtra("USER_ID", userId)
            intent.putExtra(PARAM_JSACTION, jsParamActionReq)
            context.startActivity(intent)
        }
    }
}
