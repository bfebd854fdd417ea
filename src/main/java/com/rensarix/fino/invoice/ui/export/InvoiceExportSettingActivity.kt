/*
 * Lets the user set up and start an export of the invoices passed in through start(): file format,
 * sort order, display mode, delivery by local download or email, an attachment flag, and a
 * file-name template built from selectable tags. initView reads the invoice list and fills the
 * default file name and mail title. It then calls initData, which fills the pickers and the tag
 * grid and then has initDefaultData restore the last saved InvoiceExportDTO and tag selection from
 * Hawk. Picker and tag clicks write into the shared mExportFilterInfo, which the export button
 * checks and passes to the view model; a local export result is then downloaded in a coroutine and
 * shared. onDestroy writes the DTO and the selection back to Hawk and cancels the coroutine scope.
 */
package com.rensarix.fino.invoice.ui.export

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.utils.RegexUtils
import com.blankj.utilcode.utils.TimeUtils
import com.rensarix.baselibrary.Logger
import com.rensarix.fino.base.BaseApplication
import com.rensarix.fino.base.httpUtils.createService
import com.rensarix.fino.base.model.ValueBean
import com.rensarix.fino.base.mv.IStateObserver
import com.rensarix.fino.base.mv.MvBaseActivity
import com.rensarix.fino.base.third.WxUtils
import com.rensarix.fino.base.utils.ActionLoadingDialogUtil
import com.rensarix.fino.base.utils.DisplayUtil
import com.rensarix.fino.base.utils.setOnThrottledClickListener
import com.rensarix.fino.invoice.R
import com.rensarix.fino.invoice.databinding.ActivityExportSettingBinding
import com.rensarix.fino.invoice.model.InvoiceBean
import com.rensarix.fino.invoice.model.InvoiceExportType
import com.rensarix.fino.invoice.model.InvoiceTemplateInfo
import com.rensarix.fino.invoice.model.InvoiceTemplateType
import com.rensarix.fino.invoice.model.dto.InvoiceExportDTO
import com.rensarix.fino.invoice.service_api.InvoiceApiService
import com.orhanobut.hawk.Hawk
import java.io.File
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.io.use

/**发票导出*/
class InvoiceExportSettingActivity : MvBaseActivity<ActivityExportSettingBinding, InvoiceExportSettingViewModel>(),
    CoroutineScope by MainScope() {
    /**
     * Adapter for the grid of file-name template tags; its items' isSelected flags are kept in
     * step with mSelectMap.
     */
    private val mAdapterTag by lazy {
        InvoiceTagAdapter()
    }
    /**
     * Selected template tags keyed by their key; it is restored from and saved to Hawk under
     * KEY_SELECT_MAP_DATA, so the selection outlives the screen.
     */
    private val mSelectMap by lazy {
        mutableMapOf<String, InvoiceTemplateInfo>()
    }
    /**
     * Single settings object that every picker, tag click and text watcher writes into; it is sent
     * as-is to exportInvoice and saved in onDestroy.
     */
    private var mExportFilterInfo = InvoiceExportDTO()

    /**
     * 更改发票导出方式UI
     */
    private fun changeExportType(type: String?) {
        mBinding.apply {
            // Only the exact value "LOCAL" hides the mail section; "EMAIL", null or any other
            // value shows it.
            if (type == "LOCAL") {
                lyMailContent.visibility = View.GONE
            } else {
                lyMailContent.visibility = View.VISIBLE
            }
        }
    }

    /**
     * 更改文件格式UI
     */
    private fun changeFileFormat(type: String?) {
        mBinding.apply {
            // Only "PDF" shows display mode and sort; any other value, including null, shows the
            // template section instead.
            if (type == "PDF") {
                //选PDF隐藏发票模版，显示发票显示模式 发票排序
                lyInvoiceDisplayMode.visibility = View.VISIBLE
                lyInvoiceSort.visibility = View.VISIBLE

                lyInvoiceTemplateContent.visibility = View.GONE
            } else {
                lyInvoiceDisplayMode.visibility = View.GONE
                lyInvoiceSort.visibility = View.GONE

                lyInvoiceTemplateContent.visibility = View.VISIBLE
            }
        }
    }

    /**
     * 初始化导出配置信息
     */
    private fun initDefaultData() {
        //发票名称模版
        if (Hawk.get<MutableMap<String, InvoiceTemplateInfo>>(KEY_SELECT_MAP_DATA) == null) {
            //默认选中前4项
            mAdapterTag.data.take(4).forEach {
                // The first four tags become the default selection; key must be non-null here
                // because of the non-null assertion.
                mSelectMap[it.key!!] = it
            }
            // Writing the defaults at once means the restore block below always finds a stored map
            // on a first run.
            Hawk.put(KEY_SELECT_MAP_DATA, mSelectMap)
        }

        // A saved DTO replaces the current one, but the invoice ids from this launch's intent are
        // copied onto it first, so old ids are never exported; initView must set invoiceIds before
        // this runs.
        Hawk.get<InvoiceExportDTO>(KEY_EXPORT_SETTING)?.let {
            it.invoiceIds = mExportFilterInfo.invoiceIds
            mExportFilterInfo = it
        }
        mBinding.apply {
            // The pickers show the restored or default values, and the visibility helpers are then
            // applied so the layout matches them.
            lyFileFormat.setText(mExportFilterInfo.format)
            lyInvoiceSort.setText(mExportFilterInfo.sort)

            lyInvoiceDisplayMode.setText(mExportFilterInfo.displayMode)
            lyExportType.setText(mExportFilterInfo.exportMode)
            lyMailAccount.text = mExportFilterInfo.mailAddress
            changeFileFormat(mExportFilterInfo.format)
            changeExportType(mExportFilterInfo.exportMode)
            updateFileAttachText()

            //发票名称模版
            Hawk.get<MutableMap<String, InvoiceTemplateInfo>>(KEY_SELECT_MAP_DATA)?.let { map ->
                mSelectMap.clear()
                // The map is replaced, not merged, so only the stored selection remains.
                mSelectMap.putAll(map)
                setInvoiceName()
                //建立选中状态
                mAdapterTag.data.forEach {
                    // Only sets flags to true; items are assumed unselected when the list has just
                    // been set.
                    if (mSelectMap.containsKey(it.key) == true) {
                        it.isSelected = true
                    }
                }
                // Full refresh because any number of items may have changed.
                mAdapterTag.notifyDataSetChanged()
            }

        }
    }

    /**
     * 重置
     */
    private fun invoiceTemplateReset() {
        // Clears the selection in both the map and the adapter items, and updateData then shows
        // the "at least one" prompt and nulls the template.
        mSelectMap.clear()
        mAdapterTag.data.forEach {
            it.isSelected = false
        }
        updateData()
        mAdapterTag.notifyDataSetChanged()
    }

    /**
     * 设置发票模版名称
     */
    private fun setInvoiceName() {
        // Tags are ordered by their sorted field, not by click order; e.g. tags with sorted 2 and
        // 1 and defaultStr "A" and "B" give the preview "B_A.pdf".
        val sortMap = if (mSelectMap.isNotEmpty()) {
            mSelectMap.toList().sortedBy { it.second.sorted }
        } else null
        // On an empty selection this branch does not touch invoiceNameTpl; callers that need it
        // cleared go through updateData.
        if (!sortMap.isNullOrEmpty()) {
            val sb = StringBuilder()
            val key = StringBuilder()
            sortMap.forEach {
                // Each defaultStr is followed by "_", so the preview has one trailing underscore
                // before trimming.
                sb.append(it.second.defaultStr).append("_")
                //获取文案资源
                key.append(getString(R.string.invoice_export, it.second.key))
            }
            // Removes the last character of each builder; for sb that is the trailing underscore.
            if (key.isNotEmpty()) {
                key.deleteCharAt(key.length - 1)
                sb.deleteCharAt(sb.length - 1)
            }
            mBinding.tvInvoiceTagName.visibility = View.VISIBLE
            // Preview only; the name actually sent comes from invoiceNameTpl and fileName.
            mBinding.tvInvoiceTagName.text = "${sb.toString()}.pdf"
            // The template string built from the string resource per key is what the export
            // request carries.
            mExportFilterInfo.invoiceNameTpl = key.toString()
            mBinding.tvInvoiceTagName.setTextColor(resources.getColor(R.color.txt_color_main))
        } else {
            //未选择至少选择一项
            mBinding.tvInvoiceTagName.text = "至少选择1项"
            mBinding.tvInvoiceTagName.setTextColor(resources.getColor(R.color.color_error))
        }

    }

    private fun updateData() {
        // Cleared first so an empty selection leaves invoiceNameTpl null, which the export check
        // for "ORIGIN" rejects.
        mExportFilterInfo.invoiceNameTpl = null
        setInvoiceName()
    }

    override fun initView() {
        setToolbarTitle("导出设置")
        // The extra is the ArrayList<InvoiceBean> put by start(); launching without it makes this
        // cast fail.
        val listId =
            intent.getSerializableExtra(InvoiceExportSettingActivity.PARAM_INVOICE_IDS) as ArrayList<InvoiceBean>
        //发票ID
        mExportFilterInfo.invoiceIds = listId.map { it.id }.toMutableList()
        //发票总金额
        val amountTax = String.format("%.2f", listId.sumOf { it.amountTax.toDouble() })

        //文件名称默认为： 应用名+导出时间+选中发票张数+导出总金额
        val fileName =
            "示例应用_${TimeUtils.millis2String(System.currentTimeMillis(), "yyyyMMddHHmmss")}_${listId.size}张_￥${amountTax}"
        // Default name is the fixed prefix, a yyyyMMddHHmmss timestamp, the invoice count and the
        // tax total to two decimals, e.g. two invoices of 10.5 and 3.25 give "…_2张_￥13.75".
        mBinding.lyFileName.text = fileName
        mBinding.lyMailTitle.text = "【示例应用】导出${listId.size}张发票"
        mBinding?.apply {
            // Four columns, matching the span count given to the spacing decoration below.
            tagRecyclerView.layoutManager = GridLayoutManager(mContext, 4)
            tagRecyclerView.adapter = mAdapterTag
            // includeEdge is false, so the outer edges get no spacing and only rows after the
            // first get a top gap.
            tagRecyclerView.addItemDecoration(
                InvoiceExportSettingActivity.GridSpacingItemDecoration(
                    4,
                    DisplayUtil.dp2px(mContext, 18f), false
                )
            )
            // Runs after the adapter is attached, so the tag list set inside initData is shown at
            // once.
            initData()
            // Each click flips one tag, adds it to or removes it from mSelectMap by key, and
            // rebuilds the name preview.
            mAdapterTag.setOnItemClickListener { adapter, view, position ->
                val data = mAdapterTag.getItem(position)
                data.isSelected = !data.isSelected
                if (data.isSelected) {
                    // A tag with a null key would throw here.
                    mSelectMap[data.key!!] = data
                } else {
                    mSelectMap.remove(data.key!!)
                }
                mAdapterTag.notifyItemChanged(position)
                updateData()
            }
            tvReset.setOnClickListener { invoiceTemplateReset() }
            tvCancel.setOnClickListener { finish() }
            // The checks run in order and the first failure shows a toast and stops; the loading
            // dialog is only shown once all of them pass.
            tvExport.setOnThrottledClickListener { _ ->
                //选择PDF格式的时候不判断模板
                val checkInvoiceName = "ORIGIN" == mExportFilterInfo.format
                // The template selection is only required for the "ORIGIN" format.
                if (checkInvoiceName) {
                    //请选择模板名称
                    if (mExportFilterInfo.invoiceNameTpl.isNullOrEmpty()) {
                        showToast("请至少选择一项发票名称")
                        return@setOnThrottledClickListener
                    }
                }

                //文件名称
                val fileName = mBinding.lyFileName.getTextContent()
                // Rejects an empty or null name before any mail checks.
                if (fileName.isNullOrEmpty()) {
                    showToast("请输入文件名称")
                    return@setOnThrottledClickListener
                }
                // The mail fields are only copied into the DTO for email export, so a local export
                // keeps whatever mail title and remark were saved before.
                if ("EMAIL" == mExportFilterInfo.exportMode) {
                    //如果选择邮箱发送，那么邮箱不能为空
                    val mail = mBinding.lyMailAccount.getTextContent()
                    if (mail.isNullOrEmpty()) {
                        showToast("请输入邮箱地址")
                        return@setOnThrottledClickListener
                    }
                    if (!RegexUtils.isEmail(mail)) {
                        showToast("请输入有效的邮箱地址")
                        return@setOnThrottledClickListener
                    }

                    //导出方式-邮箱 邮箱地址
                    mExportFilterInfo.mailAddress = mail
                    //导出方式-邮箱 邮件标题
                    mExportFilterInfo.mailTitle = mBinding.lyMailTitle.getTextContent()
                    //导出方式-邮箱 邮件内容
                    mExportFilterInfo.mailRemark = mBinding.etMailRemark.text.toString()
                }

                //文件名称
                mExportFilterInfo.fileName = mBinding.lyFileName.getTextContent()
                // Shown here and dismissed in onError, in the success branches, or after the
                // download ends.
                ActionLoadingDialogUtil.showLoadingDialog(mContext, false)
                //export
                mViewModel.exportInvoice(mExportFilterInfo)
            }
        }
        // The result map is expected to carry "fileName", "size" and "url".
        mViewModel.exportResult.observe(this, object : IStateObserver<Map<String, Any>> {
            override fun onError(code: String?, jsonStr: String?, msg: String?) {
                showToast(msg)
                //生成文件失败需要dismiss弹窗
                ActionLoadingDialogUtil.dismissLoading()
            }

            // For "LOCAL" the file is downloaded and shared; for any other mode only a toast is
            // shown.
            override fun onSuccess(data: Map<String, Any>?, jsonStr: String?, msg: String?) {
                /**
                 * 返回字段："fileName"、"size"、"url"
                 */
                //如果导出方式为 本地，则需要下载
                if (mExportFilterInfo.exportMode == "LOCAL") {
                    //以字节为单位，本地下载发票文件不可大于10M
                    data?.let {
                        // Safe casts: a key with a value of another type gives null, not an
                        // exception.
                        val url = it["url"] as? String
                        val size = it["size"] as? String
                        val fileName = it["fileName"] as? String
                        // Limit is 1024*1024*10 = 10,485,760 bytes; exactly that passes, anything
                        // larger fails, and a missing or empty size is also treated as too large.
                        if (size.isNullOrEmpty() || size.toDouble() > 1024 * 1024 * 10) {
                            ActionLoadingDialogUtil.dismissLoading()
                            showToast("导出文件过大，建议采用邮箱的方式导出")
                        } else {
                            url?.let {
                                // Falls back to the last URL segment, e.g. ".../files/a.pdf" gives
                                // "a.pdf".
                                var fileName = fileName
                                if (fileName == null) {
                                    fileName = Uri.parse(url).lastPathSegment
                                }
                                //直接下载文件
                                downloadFile(it, fileName!!)
                            }
                        }
                    }
                } else {
                    showToast("文件导出成功，已发送到邮箱${mBinding.lyMailAccount.getTextContent()}")
                    ActionLoadingDialogUtil.dismissLoading()

                }
            }

        })
        //输入邮件发送，监听改变文本
        mBinding.lyMailAccount.getContentEditText().apply {
            // Only afterTextChanged does work; the other two callbacks are required by the
            // interface.
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    // Keeps mailAddress current on every edit, so a typed address is saved in
                    // onDestroy even without exporting.
                    mExportFilterInfo.mailAddress = s.toString()
                }

            })
        }
    }

    /**
     * Sets up the pickers and their listeners, then the tag list, then the restored defaults; this
     * order lets initDefaultData find both the views and the tag items.
     */
    fun initData() {
        mBinding?.apply {
            // These four pickers hide their required marker.
            listOf(lyExportType, lyInvoiceSort, lyInvoiceDisplayMode, lyFileFormat).forEach {
                it.setRequiredVisible(false)
            }
            lyFileName.setRightIconVisible(false)
            lyMailAccount.setRightIconVisible(false)
            lyMailTitle.setRightIconVisible(false)

            //文件格式
            lyFileFormat.setListCotentDefault(
                listOf(
                    ValueBean("PDF", InvoiceExportType.PDF.title),
                    ValueBean("ORIGIN", InvoiceExportType.ORIGIN.title)
                )
            )
            //导出方式
            lyExportType.setListCotentDefault(
                listOf(
                    ValueBean("LOCAL", InvoiceExportType.LOCAL.title),
                    ValueBean("EMAIL", InvoiceExportType.EMAIL.title)
                )
            )

            //发票排序
            (lyInvoiceSort).setListCotentDefault(
                listOf(
                    ValueBean("BILL_DATE", InvoiceExportType.BILL_DATE.title),
                    ValueBean("ENTER_DATE", InvoiceExportType.ENTER_DATE.title)
                )
            )

            //发票显示模式
            (lyInvoiceDisplayMode).setListCotent(
                listOf(
                    ValueBean("ONE", InvoiceExportType.ONE.title),
                    ValueBean("TWO", InvoiceExportType.TWO.title),
                    ValueBean("FOUR", InvoiceExportType.FOUR.title)
                )
            )
            //默认2张显示
            lyInvoiceDisplayMode.setText("TWO")
            // Format and export-mode picks also update visibility; sort and display mode only
            // update the DTO.
            lyFileFormat.setOnClickPickListener { key, _ ->
                mExportFilterInfo.format = key
                changeFileFormat(key)
            }
            lyInvoiceSort.setOnClickPickListener { text, _ ->
                mExportFilterInfo.sort = text
            }
            lyInvoiceDisplayMode.setOnClickPickListener { text, id ->
                mExportFilterInfo.displayMode = text
            }

            lyExportType.setOnClickPickListener { key, _ ->
                mExportFilterInfo.exportMode = key
                changeExportType(key)
            }
            // The two attachment buttons act as a radio pair over the same boolean.
            tvFileAttach.setOnClickListener {
                mExportFilterInfo.attach = true
                updateFileAttachText()
            }
            tvFileAttachNo.setOnClickListener {
                mExportFilterInfo.attach = false
                updateFileAttachText()
            }
        }

        // One tag per InvoiceTemplateType value, in enum order; the first four of them are the
        // default selection.
        var templates = mutableListOf<InvoiceTemplateInfo>()
        InvoiceTemplateType.values().forEach {
            templates.add(
                InvoiceTemplateInfo(
                    key = it.key,
                    title = it.title,
                    sorted = it.sorter,
                    defaultStr = it.defaultStr
                )
            )
        }
        mAdapterTag.setList(templates)
        // Must run after setList(templates), because the default selection takes the first items of
        // the adapter's data.
        initDefaultData()
    }

    /**
     * Highlights whichever button matches attach and greys the other, so exactly one looks
     * selected.
     */
    private fun updateFileAttachText() {
        mBinding.tvFileAttach.setTextColor(getColor(if (mExportFilterInfo.attach) R.color.theme_color else R.color.txt_color_main1))
        mBinding.tvFileAttachNo.setTextColor(getColor(if (!mExportFilterInfo.attach) R.color.theme_color else R.color.txt_color_main1))

        mBinding.tvFileAttach.setBackgroundResource(if (mExportFilterInfo.attach) R.drawable.btn_blue_light else R.drawable.bg_select_gray_no)
        mBinding.tvFileAttachNo.setBackgroundResource(if (!mExportFilterInfo.attach) R.drawable.btn_blue_light else R.drawable.bg_select_gray_no)
    }

    /**
     * Runs on the main scope; the request is made first, and the file writing and sharing run on
     * the IO dispatcher.
     */
    fun downloadFile(fileUrl: String, fileName: String) {
        //使用协程下载文件
        launch {
            try {
                //1.先调用接口下载文件
                val download = createService(InvoiceApiService::class.java)
                // Fetches the file body from the URL returned by the export call.
                val response = download.downloadInvoiceFile(fileUrl)
                //调用副线程在本地写文件
                withContext(Dispatchers.IO) {
                    //1.创建本地File
                    val baseDir = getExternalFilesDir(null)
                    // The file lands in the app-specific external files directory under the server
                    // or URL file name.
                    val createedFile = File(baseDir, fileName)
                    val basePath = (baseDir ?: File("")).canonicalPath
                    // The canonical path must lie under the base directory, so names like "../x"
                    // that resolve outside it throw IOException, which ends in the failure toast.
                    if (!createedFile.canonicalPath.startsWith(basePath + File.separator)) {
                        throw IOException("Invalid file name: $fileName")
                    }
                    // An existing file of the same name is reused and overwritten by the copy
                    // below.
                    if (!createedFile.exists()) {
                        createedFile.createNewFile()
                    }
                    //2.写数据进去
                    response.byteStream().use { inStream ->
                        createedFile.outputStream().use { outStream -> inStream.copyTo(outStream) }
                    }
                    // The loading dialog is closed before the file is handed to sharing.
                    ActionLoadingDialogUtil.dismissLoading()
                    //分享文件
                    WxUtils.getInstance().shareFile(mContext, createedFile.absolutePath, fileName)
                    Logger.i("", "---下载成功->${createedFile.absolutePath}")
                }
            } catch (e: IOException) {
                ActionLoadingDialogUtil.dismissLoading()
                showToast("文件下载失败，请稍后重试")
                e.printStackTrace()
            }
        }
    }


    /**
     * Settings and selection are saved before the scope is cancelled; cancelling also stops any
     * download still running.
     */
    override fun onDestroy() {
        Hawk.put(KEY_EXPORT_SETTING, mExportFilterInfo)
        Hawk.put(KEY_SELECT_MAP_DATA, mSelectMap)
        cancel()
        super.onDestroy()
    }

    /**
     * start() is the entry point and puts the invoice list under PARAM_INVOICE_IDS, which initView
     * reads back.
     */
    companion object {
        private const val PARAM_INVOICE_IDS = "invoice_ids"
        fun start(context: Context, listId: ArrayList<InvoiceBean>) {
            val intent = Intent(context, InvoiceExportSettingActivity::class.java)
            intent.putExtra(PARAM_INVOICE_IDS, listId)
            context.startActivity(intent)
        }
    }

    /**
     * Hawk keys for the saved export DTO and for the saved template selection.
     */
    private val KEY_EXPORT_SETTING: String = "key_export_setting"
    private val KEY_SELECT_MAP_DATA: String = "key_select_map_data"

    /**
     * Splits a fixed horizontal spacing across a grid so that every column keeps the same content
     * width.
     */
    class GridSpacingItemDecoration(
        private val spanCount: Int,
        private val spacing: Int,
        private val includeEdge: Boolean
    ) : RecyclerView.ItemDecoration() {

        /**
         * The offsets come only from the adapter position and spanCount; every item is assumed to
         * take one span.
         */
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val position = parent.getChildAdapterPosition(view) // item position
            // E.g. with spanCount 4, position 5 is in column 1.
            val column = position % spanCount // item column

            // With edges, each column's left and right add up to spacing plus spacing/spanCount,
            // and neighbouring gaps equal spacing.
            if (includeEdge) {
                outRect.left =
                    spacing - column * spacing / spanCount // spacing - column * ((1f / spanCount) * spacing)
                // Worked with spacing 72 and 4 columns: column 0 gets left 72 and right 18, column
                // 1 gets left 54, so the gap between them is 18 + 54 = 72.
                outRect.right =
                    (column + 1) * spacing / spanCount // (column + 1) * ((1f / spanCount) * spacing)
                if (position < spanCount) { // top edge
                    outRect.top = spacing
                }
                outRect.bottom = spacing // item bottom
            } else {
                // Without edges, column 0 gets left 0 and column 3 gets right 0; e.g. spacing 72
                // gives column 0 a right of 54 and column 1 a left of 18, a gap of 72.
                outRect.left = column * spacing / spanCount // column * ((1f / spanCount) * spacing)
                // Uses integer division, so when spacing is not a multiple of spanCount the gaps
                // may differ by a pixel.
                outRect.right =
                    spacing - (column + 1) * spacing / spanCount // spacing - (column + 1) * ((1f /    spanCount) * spacing)
                // Every row after the first gets a fixed 8dp top gap instead of spacing; the first
                // row gets none.
                if (position >= spanCount) {
                    outRect.top = DisplayUtil.dp2px(BaseApplication.getInstance(), 8f)
                } // item top
            }
        }
    }
}
