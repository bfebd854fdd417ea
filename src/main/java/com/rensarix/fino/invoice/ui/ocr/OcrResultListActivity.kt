/*
 * Shows the invoices recognized from a list of uploaded file paths, lets the user pick which to
 * keep, and saves the picked ones. initView reads the path list, hands it to UpInvoiceLoadingView
 * and waits for its onResult callback. That callback fills mListInvoice and starts the recheck.
 * Normal-status invoices of vatType or bcType are sent to the view model for a second check, and
 * its results come back through updateInvoice. mSelectMap, keyed by invoice id, is the single
 * record of selection: setTotalAmount recounts from it, and the save button sends its keys.
 */
package com.rensarix.fino.invoice.ui.ocr

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.Html
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.rensarix.baselibrary.utils.ListUtils
import com.rensarix.fino.base.image_support.utils.FileUtils
import com.rensarix.fino.base.mv.IStateObserver
import com.rensarix.fino.base.mv.MvBaseActivity
import com.rensarix.fino.base.utils.DoubleClickUtils
import com.rensarix.fino.base.utils.formatDouble
import com.rensarix.fino.invoice.R
import com.rensarix.fino.invoice.constant.Constant
import com.rensarix.fino.invoice.databinding.ActivityOcrResultListBinding
import com.rensarix.fino.invoice.model.InvoiceBean
import com.rensarix.fino.invoice.model.InvoiceSaveStateBean
import com.rensarix.fino.invoice.model.dto.InvoiceSaveDTO
import com.rensarix.fino.invoice.ui.correct.InvoiceCorrectionActivity
import com.rensarix.fino.invoice.ui.index.InvoiceIndexEvent
import com.rensarix.fino.invoice.ui.input.EditInvoiceActivity
import com.rensarix.fino.invoice.ui.pic.PicTureViewPagerActivity
import com.rensarix.fino.invoice.view.UpInvoiceLoadingView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale

/**
 * 识别结果页面
 */
class OcrResultListActivity : MvBaseActivity<ActivityOcrResultListBinding, OcrResultViewModel>(),
    CoroutineScope by MainScope() {

    /**
     * Caller-supplied entry type. When it equals "ENTER_TYPE_BILL", the save sends an orgId and
     * the saved invoices are returned in the index event.
     */
    private var mEnterType: String? = null
    /**
     * Forwarded to the upload view, both edit screens, each rechecked invoice and the save
     * request.
     */
    private var mUserId: String? = null
    /**
     * The adapter is built over this same list, so writes here followed by a notify call are what
     * refresh the rows.
     */
    private val mListInvoice = ArrayList<InvoiceBean>()
    private val mAdapter: OcrResultAdapter by lazy {
        OcrResultAdapter(mListInvoice)
    }
    /**
     * Paths read from the intent in initView and passed to the upload view.
     */
    private val mListPath = ArrayList<String>()
    /**
     * Selected invoices keyed by id, so a repeated id counts once in the total and in the save
     * request.
     */
    private val mSelectMap = HashMap<String, InvoiceBean>()

    override fun initView() {

        setToolbarTitle("识别结果")

        mEnterType = intent.getStringExtra("ENTER_TYPE")
        mUserId = intent.getStringExtra("USER_ID")

        // If the extra is missing or empty, the page shows a toast and finishes before the list or
        // upload view is built.
        val serializableExtra = intent.getSerializableExtra(PARAM_INVOICE_LIST_PATH) as List<String>?
        if (serializableExtra.isNullOrEmpty()) {
            showToast("数据异常，请重新识别")
            finish()
            return
        }

        mListPath.addAll(serializableExtra)

        // The adapter is attached while the list is still empty; rows appear only after the upload
        // callback adds invoices.
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.adapter = mAdapter

        //初始化数据
        initData()

        // Clears any earlier loading view so only one upload view is hosted.
        mBinding.lyLoadingView.removeAllViews()
        val upInvoiceLoadingView = UpInvoiceLoadingView(mContext, mListPath, mUserId)
        mBinding.lyLoadingView.addView(upInvoiceLoadingView.getView())

        // The counter starts at zero invoices and "0.00" until setTotalAmount runs.
        mBinding.tvNumTotal.text = Html.fromHtml(getString(R.string.invoice_select_num, 0, "0.00"))
        mBinding.lyLoadingView.visibility = View.VISIBLE

        upInvoiceLoadingView.setOnUpInvoiceListener(object : UpInvoiceLoadingView.OnUpInvoiceListener {
            // Hides the loading area whether the upload succeeded or failed.
            override fun onResult(isSuccess: Boolean, listInvoice: MutableList<InvoiceBean>?) {
                mBinding.lyLoadingView.visibility = View.GONE

                if (isSuccess && !listInvoice.isNullOrEmpty()) {

                    mListInvoice.addAll(listInvoice)

                    // Only a result of exactly one invoice of otherType skips the list: that
                    // invoice opens in the edit screen with "RETRY_EDIT", and finish plus return
                    // stop the rest of the handler.
                    val invoiceBean = mListInvoice[0]
                    //如果是其他票种  则跳转到编辑页面
                    if (mListInvoice.size == 1 && invoiceBean.kind == Constant.otherType) {
                        //跳转编辑发票
                        EditInvoiceActivity.toActivity(
                            mContext,
                            invoiceBean,
                            mEnterType,
                            "RETRY_EDIT",
                            mUserId
                        )
                        finish()
                        return
                    }

                    //其他票种发票默认选中，增值税发票二次核验
                    verifyVATInvoice()

                    // A full refresh is needed because verifyVATInvoice may have set isSelect on
                    // several rows.
                    mAdapter.notifyDataSetChanged()

                } else {
                    // A failed upload or an empty invoice list both close the page.
                    showToast("上传失败,请重新识别")
                    finish()
                }
            }
        })

        //取消
        mBinding.tvCancel.setOnClickListener {
            finish()
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the MainScope, so recheck coroutines still in their delay never call the view
        // model.
        cancel()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Posts an index event with no invoice list so the index page can react to leaving.
        EventBus.getDefault().post(InvoiceIndexEvent())
    }

    /**
     * 初始化发票数据
     */
    private fun initData() {
        //编辑结果
        val resultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    // Only an OK result carrying an "INVOICE_INFO" invoice changes the list; that
                    // invoice replaces the row with the same id.
                    result.data?.let {
                        (it.getSerializableExtra("INVOICE_INFO") as InvoiceBean?)?.let { invoice ->
                            updateInvoice(invoice)
                        }
                    }
                }
            }
        // Clicks within 1000 ms of the previous one are ignored, so a screen is not opened twice.
        mAdapter.setOnItemClickListener { adapter, _, position ->

            if (DoubleClickUtils.isRapidClick(1000)) {
                return@setOnItemClickListener
            }

            // Each row's route depends on its enterStatus and kind.
            val invoiceBean = adapter.getItem(position) as InvoiceBean

            //停用状态，点击跳转到图片预览界面
            if (invoiceBean.enterStatus == Constant.stopStatus) {

                //跳转到图片预览界面
                val invoicePic: String? = invoiceBean.invoicePic

                // Stopped invoices only preview their picture; a path with no dot or a non-image
                // suffix does nothing.
                if (!invoicePic.isNullOrEmpty()) {
                    val indexOf = invoicePic.indexOf(".")
                    if (indexOf < 0) {
                        return@setOnItemClickListener
                    }
                    // The suffix runs from the first dot and is lowercased, for example "scan.JPG"
                    // gives ".jpg".
                    val suffix = invoicePic.substring(indexOf).lowercase(Locale.getDefault())

                    //不是图片的话不允许打开
                    if (!FileUtils.isImageFile(suffix)) {
                        return@setOnItemClickListener
                    }

                    val listString = ArrayList<String>().apply {
                        add(invoicePic)
                    }

                    // Opens the preview with a one-element list.
                    PicTureViewPagerActivity.toActivity(mContext, listString, position)
                }

            } else {

                //普通状态状态下，点击进入明细
                //如果是增值税发票，并且状态为预警状态，则跳转状态校验界面
                if (invoiceBean.kind == Constant.vatType && invoiceBean.enterStatus == Constant.warnStatus) {
                    // A VAT invoice in warn status opens the correction screen, which reports back
                    // through resultLauncher.
                    InvoiceCorrectionActivity.toActivity(
                        mContext,
                        invoiceBean,
                        mEnterType,
                        resultLauncher,
                        mUserId
                    )
                } else {
                    // Every other non-stopped invoice opens the edit screen tagged "OCR_LIST",
                    // also reporting back through resultLauncher.
                    EditInvoiceActivity.toActivity(
                        mContext,
                        invoiceBean,
                        mEnterType,
                        "OCR_LIST",
                        resultLauncher,
                        mUserId
                    )
                }
            }
        }

        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            val invoiceBean = adapter.getItem(position) as InvoiceBean

            if (view.id == R.id.ly_select) {
                // Only normal-status invoices can be toggled; tapping the select area of any other
                // row changes nothing.
                if (invoiceBean.enterStatus != Constant.normalStatus) {
                    return@setOnItemChildClickListener
                }
                // The flag and the map are changed together, so the map keeps only invoices whose
                // isSelect is true.
                invoiceBean.isSelect = !invoiceBean.isSelect
                if (invoiceBean.isSelect) {
                    mSelectMap[invoiceBean.id] = invoiceBean
                } else {
                    mSelectMap.remove(invoiceBean.id)
                }

                mAdapter.notifyItemChanged(position)

                // Recounts from the map so the footer matches the new selection.
                setTotalAmount()
            }
        }

        // Checking the box selects every normal-status invoice. Unchecking it empties the map and
        // clears the flag on every row, whatever its status.
        mBinding.checkAllSelect.setOnCheckedChangeListener { _, isChecked ->
            val listInvoice = mAdapter.data
            if (isChecked) {
                listInvoice.forEach { invoiceBean ->
                    if (invoiceBean.enterStatus == Constant.normalStatus) {
                        invoiceBean.isSelect = true
                        mSelectMap[invoiceBean.id] = invoiceBean
                    }
                }
            } else {
                mSelectMap.clear()
                listInvoice.forEach {
                    it.isSelect = false
                }
            }

            mAdapter.notifyDataSetChanged()
            setTotalAmount()
        }

        /**
         * 增值发票二次验证发票数据回调
         */
        mViewModel.invoiceLiveData.observe(
            this,
            object : IStateObserver<InvoiceBean> {
                override fun onError(code: String?, jsonStr: String?, msg: String?) {
                    // A failed recheck only shows the message; the row keeps its current state.
                    showToast(msg)
                }

                override fun onSuccess(
                    data: InvoiceBean?,
                    jsonStr: String?,
                    msg: String?
                ) {
                    // A recheck result goes through updateInvoice, which decides from its kind and
                    // status whether it is selected.
                    updateInvoice(data)
                }
            }
        )

        /**
         * 保存发票列表回调
         */
        mViewModel.saveStateLiveData.observe(
            this,
            object : IStateObserver<InvoiceSaveStateBean> {
                override fun onError(code: String?, jsonStr: String?, msg: String?) {
                    // Hides the loading shown by the save button on both outcomes.
                    getBasePageHelper().hideLoading()
                    showToast(msg)
                }

                override fun onSuccess(
                    data: InvoiceSaveStateBean?,
                    jsonStr: String?,
                    msg: String?
                ) {
                    getBasePageHelper().hideLoading()
                    showToast(data?.resultTips)

                    //保存成功 返回请求结果上一页
                    if ("2" != data?.resultStatus) {

                        val items = data?.items

                        if (!items.isNullOrEmpty()) {

                            //待筛选保存数据
                            val listSelect = ArrayList<InvoiceBean>()
                            //已保存发票列表
                            val listResultInvoice = ArrayList<InvoiceBean>()
                            //如果从账单进入，只做数据回显
                            if ("ENTER_TYPE_BILL" == mEnterType) {
                                // For bill entry, each item whose status is not "0" is looked up
                                // by invoiceId in mSelectMap. The non-null assertion expects that
                                // id to be one of the selected keys.
                                data?.items!!.forEach {
                                    if ("0" != it.status) {
                                        val invoiceBean = mSelectMap[it.invoiceId]!!
                                        listSelect.add(invoiceBean)
                                        listResultInvoice.add(invoiceBean)
                                    }
                                }
                            }

                            // The event carries the saved invoices only for bill entry; other
                            // entry types send null.
                            EventBus.getDefault()
                                .post(
                                    InvoiceIndexEvent(if ("ENTER_TYPE_BILL" == mEnterType) listSelect else null)
                                )

                        }

                        finish()
                    }
                }
            }
        )

        //保存发票列表
        mBinding.tvSave.setOnClickListener {
            // With nothing selected, no request is made and only a toast is shown.
            if (mSelectMap.isNotEmpty()) {
                getBasePageHelper().showLoading()

                var orgId: String? = null
                if ("ENTER_TYPE_BILL" == mEnterType) {
                    // Only bill entry sends an orgId, taken from Constant.selectInvoiceInfo.
                    orgId = Constant.selectInvoiceInfo?.orgId
                }

                // The request is built from the map keys, so each selected id is sent once.
                val listInvoiceId = getListInvoiceId(mSelectMap)

                listInvoiceId?.let { mViewModel.saveInvoice(it, mUserId, orgId) }
            } else {
                showToast("请至少选择一张发票")
            }
        }
    }

    /**
     * 封装发票参数
     */
    private fun getListInvoiceId(map: Map<String, InvoiceBean?>?): List<InvoiceSaveDTO>? {
        // A null map yields null, and the save call is skipped.
        if (map == null) {
            return null
        }

        val list = ArrayList<InvoiceSaveDTO>()

        // Each DTO carries only the invoice id; the invoice itself is not sent.
        map.forEach {
            val invoiceDto = InvoiceSaveDTO()
            invoiceDto.id = it.key
            list.add(invoiceDto)
        }

        return list
    }


    /**
     * 筛选需要二次核验的发票，其他票种默认选中
     */
    private fun getNotCheckInvoice(list: List<InvoiceBean>): List<InvoiceBean>? {
        // An empty list returns null, so verifyVATInvoice launches nothing.
        if (ListUtils.isEmpty(list)) {
            return null
        }

        val newList = ArrayList<InvoiceBean>()

        list.forEach { invoiceBean ->

            //正常状态 需要二次核验
            if (invoiceBean.enterStatus == Constant.normalStatus) {
                // Only normal-status invoices of vatType or bcType are returned for recheck.
                if (invoiceBean.kind == Constant.vatType || invoiceBean.kind == Constant.bcType) {
                    newList.add(invoiceBean)
                }

                //其他非增值税  则默认选中
                if (invoiceBean.kind == Constant.otherType) {
                    // Normal-status otherType invoices need no recheck and are selected straight
                    // away.
                    invoiceBean.isSelect = true
                    mSelectMap[invoiceBean.id] = invoiceBean
                    //统计选中发票金额
                    setTotalAmount()
                }
            }
        }
        // The isSelect changes here are shown by the notifyDataSetChanged that follows
        // verifyVATInvoice.
        return newList
    }

    /**
     * 统计选中发票金额
     */
    private fun setTotalAmount() {

        // Rebuilt from scratch on each call, so the total never drifts from the map.
        var totalAmount = 0.00

        mSelectMap.forEach {
            val amountTax = it.value.amountTax
            if (!amountTax.isNullOrEmpty()) {
                // A null or empty amountTax adds nothing. For example, "12.5" and "7.5" sum to
                // 20.0.
                totalAmount += amountTax.toDouble()
            }
        }

        // The count is the map size and the amount has two decimals, so the example above shows
        // "20.00".
        mBinding.tvNumTotal.text = Html.fromHtml(
            getString(R.string.invoice_select_num, mSelectMap.size,
                totalAmount.formatDouble(2)
            )
        )
    }

    /**
     * 更新发票列表 数据
     */
    private fun updateInvoice(invoiceBean: InvoiceBean?) {

        // Does nothing before the list is loaded or when no invoice is given.
        if (mListInvoice.isNullOrEmpty() || invoiceBean == null) {
            return
        }
        for (index in 0 until mListInvoice.size) {
            // Matching is by id, and the incoming object replaces the row object in the list and
            // in the map.
            if (mListInvoice[index].id == invoiceBean.id) {
                //其他票种发票 或者 增值票种正常状态的发票  都设为选中
                if (invoiceBean.kind == Constant.otherType ||
                    ((invoiceBean.kind == Constant.vatType || invoiceBean.kind == Constant.bcType) &&
                            invoiceBean.enterStatus == Constant.normalStatus)
                ) {
                    // An otherType invoice, or a normal-status vatType or bcType invoice, becomes
                    // selected.
                    invoiceBean.isSelect = true
                    mListInvoice[index] = invoiceBean
                    mSelectMap[invoiceBean.id] = invoiceBean
                } else {
                    // Any other kind or status is unselected and removed from the map.
                    invoiceBean.isSelect = false
                    mListInvoice[index] = invoiceBean
                    mSelectMap.remove(invoiceBean.id)
                }
            }
        }

        setTotalAmount()
        // A full refresh is used because the matching row's index is not passed to the adapter.
        mAdapter.notifyDataSetChanged()
    }

    /**
     * 对新发票进行OCR二次核验
     */
    private fun verifyVATInvoice() {
        //判断当前发票列表是否需要二次核验
        val notCheckInvoice = getNotCheckInvoice(mListInvoice)
        //进行二次核验,发票校验
        notCheckInvoice?.forEach { invoiceBean ->
            invoiceBean.realUserId = mUserId
            // Every invoice here is normal status, because getNotCheckInvoice returns only those.
            if (invoiceBean.enterStatus == Constant.normalStatus) {
                // Each recheck runs on the main scope after a 100 ms delay and is skipped if the
                // page is already finishing.
                launch {
                    delay(100)
                    if (!isFinishing) {
                        //Ocr发票是否已经录入过
                        mViewModel.ocrCheckInvoice(invoiceBean)
                    }
                }
            }
        }
    }


    companion object {

        /**
         * Key for the serialized path list read back in initView.
         */
        private const val PARAM_INVOICE_LIST_PATH = "INVOICE_LIST_PATH"

        fun toActivity(
            context: Context,
            listPath: ArrayList<String>?,
            enterType: String?,
            userId: String?
        ) {
            val intent = Intent(context, OcrResultListActivity::class.java)
            // The path list travels as a Serializable ArrayList; a null or empty list makes the
            // page close on arrival.
            intent.putExtra(PARAM_INVOICE_LIST_PATH, listPath)
            intent.putExtra("ENTER_TYPE", enterType)
            intent.putExtra("USER_ID", userId)
            context.startActivity(intent)
        }
    }
}
