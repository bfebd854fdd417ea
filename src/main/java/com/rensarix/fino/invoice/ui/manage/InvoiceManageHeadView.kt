/*
 * Builds the header block of an invoice management screen and routes taps on it to other screens.
 * It inflates a binding, gives the listed views a throttled click handler, and fills a row of
 * invoice-adding tool buttons whose set depends on BaseUtils.isEmui(). It also paints a gradient
 * background. File import runs through selectFile: permission request, file picker, PDF/OFD check,
 * loading dialog, then an UploadTask handed to fileUploader, whose listener closes the dialog. The
 * host pushes data in through showCompanyName, showMailInfo, updateInvoiceEmptyView and showTips.
 * Some taps cast context to InvoiceManageActivity, AppCompatActivity or FragmentActivity, so the
 * view must be built with an activity context.
 */
package com.rensarix.fino.invoice.ui.manage

import android.Manifest
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.utils.ClipboardUtils
import com.rensarix.baselibrary.Logger
import com.rensarix.baselibrary.base.BasePageHelper
import com.rensarix.fino.base.func.FuncThirdInvoiceAdd
import com.rensarix.fino.base.image_support.imghandle.uploader.FileUploader
import com.rensarix.fino.base.image_support.imghandle.uploader.IFileUpload
import com.rensarix.fino.base.image_support.imghandle.uploader.UploadTask
import com.rensarix.fino.base.image_support.utils.FileUtils
import com.rensarix.fino.base.model.CompanyTitleInfo
import com.rensarix.fino.base.model.MailCountInfo
import com.rensarix.fino.base.model.ValueBean
import com.rensarix.fino.base.permission.PermissionUtils
import com.rensarix.fino.base.third.AliUtils
import com.rensarix.fino.base.utils.ActionLoadingDialogUtil
import com.rensarix.fino.base.utils.BaseUtils
import com.rensarix.fino.base.utils.ChooseMediaFileUtils
import com.rensarix.fino.base.utils.DisplayUtil
import com.rensarix.fino.base.utils.ToastUtils
import com.rensarix.fino.base.utils.setOnThrottledClickListener
import com.rensarix.fino.base.utils.ViewUtil
import com.rensarix.fino.invoice.R
import com.rensarix.fino.invoice.databinding.ItemCommonBtnBinding
import com.rensarix.fino.invoice.databinding.ViewInvoiceHeadBinding
import com.rensarix.fino.invoice.dialog.AddInvoiceDialog
import com.rensarix.fino.invoice.model.InvoiceBean
import com.rensarix.fino.invoice.ui.camera.TakePictureActivity
import com.rensarix.fino.invoice.ui.index.InvoiceListActivity
import com.rensarix.fino.invoice.ui.mail.guid.MailGuidActivity
import com.rensarix.fino.invoice.ui.mail.list.MailListActivity
import com.rensarix.fino.invoice.ui.more.InvoiceAddType
import com.rensarix.fino.invoice.ui.scan.ScanActivity
import com.rensarix.fino.invoice.ui.third.ThirdInvoiceListActivity
import com.rensarix.fino.invoice.ui.title.CompanyTitleDetailActivity
import com.rensarix.fino.invoice.ui.title.CompanyTitleListActivity
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

/**
 * The CoroutineScope contract is met by forwarding to a private MainScope, so any coroutine
 * launched on this object uses that scope's context.
 */
class InvoiceManageHeadView(private val context: Context, private val basePageHelper: BasePageHelper) : CoroutineScope {

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext
    /**
     * The binding is inflated without a parent. Its first access happens inside setupViews during
     * init, and rootView returns the same instance afterwards.
     */
    val mBinding: ViewInvoiceHeadBinding by lazy {
        ViewInvoiceHeadBinding.inflate(LayoutInflater.from(context))
    }
    private val scope = MainScope()
    /**
     * This initializer runs before the init block below, and initFileUploader then replaces the
     * null. If init were moved above this line, the later `= null` would erase the uploader.
     */
    private var fileUploader: FileUploader? = null
    init {
        setupViews()
    }
    val rootView: View
        get() = mBinding.root
    private fun addToolItem(index: Int, info: ValueBean) {
        val itemBinding = ItemCommonBtnBinding.inflate(LayoutInflater.from(context))
        itemBinding.tvName.text = info.name
        itemBinding.imgIcon.setImageURI("res://mipmap/" + info.icon)
        itemBinding.tvName.setPadding(0, DisplayUtil.dp2px(context, 6f), 0, 0)
        itemBinding.imgIcon.layoutParams = LinearLayout.LayoutParams(DisplayUtil.dp2px(context, 53f), DisplayUtil.dp2px(context, 53f))
        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f)
        itemBinding.root.setOnClickListener { view -> onToolClick(info, this,view) }
        mBinding.lyInvoiceTools.addView(itemBinding.root, params)
    }

    var mailCountInfo: MailCountInfo? = null

    /**
     * Matching uses info.id against enum names, except "TYPE_OTHER", which is a plain string. An
     * id with no branch does nothing.
     */
    private fun onToolClick(info: ValueBean, headView: InvoiceManageHeadView, view: View) {
        when (info.id) {
            InvoiceAddType.TYPE_WECHAT.name -> {
                FuncThirdInvoiceAdd.fetchWechatSign(headView.context)
            }

            InvoiceAddType.TYPE_ALIPAY.name -> {
                FuncThirdInvoiceAdd.fetchAlipaySign(headView.context)
            }

            InvoiceAddType.TYPE_TAKEPIC.name -> {
                TakePictureActivity.toActivity(headView.context, "ENTER_TYPE_HOME", null)
            }

            "TYPE_OTHER" -> {
                val dialog = AddInvoiceDialog.newInstance("ENTER_TYPE_HOME", null)
                // The dialog needs a fragment manager, so this branch requires context to be an
                // AppCompatActivity. Any other context throws ClassCastException.
                dialog.show((headView.context as AppCompatActivity).supportFragmentManager, "add_invoice_dialog")
            }

            InvoiceAddType.TYPE_SCAN.name -> {
                ScanActivity.start(headView.context, "ENTER_TYPE_HOME", null)
            }
            InvoiceAddType.TYPE_FILE.name -> {
                headView.selectFile()
            }
        }
    }
    /**
     * Start and progress callbacks are left empty. Failure and success both dismiss the loading
     * dialog that selectFile shows before queuing a task.
     */
    private fun initFileUploader() {
        fileUploader = FileUploader().apply {
            setListener(object : IFileUpload.Listener {
                override fun onUploadStart(task: UploadTask) {
                }

                override fun onUploadProgress(task: UploadTask) {
                }

                override fun onUploadFailed(task: UploadTask) {
                    ActionLoadingDialogUtil.dismissLoading()
                    ToastUtils.showShort("文件上传失败,请重试")
                }

                override fun onUploadSuccess(task: UploadTask) {
                    ActionLoadingDialogUtil.dismissLoading()
                    Logger.e("", "onUploadSuccess " + task.url)
                    ToastUtils.showShort("上传文件成功")
                    // The uploaded file's URL is passed on with the "file_import" source tag.
                    ThirdInvoiceListActivity.start(context, task.url, "file_import", null, null)
                }
            })
        }
    }
    private fun setupViews() {
        //绑定事件
        val arrClick = arrayOf(mBinding.lyInvoiceTitle, mBinding.tvMailCopy, mBinding.tvInvoiceCopy, mBinding.tvMailTitle,
                    mBinding.lyMail, mBinding.tvAllInvoice, mBinding.lyInvoiceCard, mBinding.lyOtherInvoice, mBinding.tvTipsClose)
        // Every listed view shares onClick, which tells them apart by view id.
        for (i in 0 until arrClick.size)
            arrClick[i].setOnThrottledClickListener(action = this::onClick)
        //添加发票工具
        var list = mutableListOf(
                ValueBean(InvoiceAddType.TYPE_TAKEPIC.name, "拍照/相册", com.rensarix.fino.base.R.mipmap.icon_paizhaoxiangce),
                ValueBean(InvoiceAddType.TYPE_WECHAT.name, "微信收票", com.rensarix.fino.base.R.mipmap.icon_weixinshoupiao),
                ValueBean(InvoiceAddType.TYPE_ALIPAY.name, "支付宝收票", com.rensarix.fino.base.R.mipmap.con_zhifubaoshoupiao),
                ValueBean("TYPE_OTHER", "更多", com.rensarix.fino.base.R.mipmap.icon_gengduo),
            )
        // On EMUI the list is replaced by scan, photo, file import and more, so the WeChat and
        // Alipay entries are not offered there.
        if(BaseUtils.isEmui()){
            list.clear()
            list = mutableListOf(
                ValueBean(InvoiceAddType.TYPE_SCAN.name, "扫一扫", R.mipmap.icon_invoice_scan),
                ValueBean(InvoiceAddType.TYPE_TAKEPIC.name, "拍照/相册", R.mipmap.icon_paizhaoxiangce),
                ValueBean(InvoiceAddType.TYPE_FILE.name, "文件导入", R.mipmap.icon_invoice_file),
                ValueBean("TYPE_OTHER", "更多", R.mipmap.icon_gengduo)
            )
        }
        // Clearing the row first keeps it holding only this list's buttons if setupViews runs
        // again.
        mBinding.lyInvoiceTools.removeAllViews()
        list.forEachIndexed { index, info -> addToolItem(index, info) }
        //设置背景渐变
        val gd = GradientDrawable()
        // Six evenly spaced stops give five equal bands from top to bottom. For example, 0–20% is
        // solid #0557FF, 20–40% blends to #0587FF, 40–60% is solid #0587FF, 60–80% fades to
        // #ACE1FF, and 80–100% reaches #F6F7FA.
        gd.setColors(intArrayOf(
                Color.parseColor("#0557FF"),
                Color.parseColor("#0557FF"),
                Color.parseColor("#0587FF"),
                Color.parseColor("#0587FF"),
                Color.parseColor("#ACE1FF"),
                Color.parseColor("#F6F7FA")
        ))
        gd.gradientType = GradientDrawable.LINEAR_GRADIENT
        gd.orientation = GradientDrawable.Orientation.TOP_BOTTOM
        mBinding.viewBg.background = gd
        ViewUtil.setFillBackground(mBinding.tvAllInvoice, 200, "#FFE6F2FF")

        // The callback is registered on the AliUtils singleton. Alipay invoice data delivered
        // there opens the third-party invoice list with the "ALIPAY" source tag.
        AliUtils.getInstance().setInvoiceListener { data ->
            ThirdInvoiceListActivity.start(
                    context,
                    data,
                    "ALIPAY",
                    null,
                    null
            )
        }
        // Because this runs during construction, fileUploader is already set by the time any tool
        // tap can reach selectFile.
        initFileUploader()

        ViewUtil.setFillBackground(mBinding.tvInvoiceDesc, 4, "#FFF3F3F3")
        ViewUtil.setFillBackground(mBinding.tvBillDesc, 4, "#FFF3F3F3")
    }

    /**
     * Branches mix R.id constants with ids read from the binding. A view whose id matches no
     * branch is ignored.
     */
    fun onClick(view: View) {
        when (view.id) {
            R.id.tv_mail_copy -> {
                val text = mBinding.tvMailAccount.text
                // Copying and the toast happen only when an account text has been set, for example
                // by showMailInfo.
                if (text.isNullOrEmpty().not()) {
                    ClipboardUtils.copyText(text)
                    ToastUtils.showShort("已复制至剪切板")
                }
            }
            R.id.ly_invoice_card -> {
                InvoiceListActivity.toActivity(context, "ENTER_TYPE_HOME")
            }
            R.id.tv_all_invoice -> {
                InvoiceListActivity.toActivity(context, "ENTER_TYPE_ALL_INVOICE")
            }
            R.id.ly_other_invoice -> {
                InvoiceListActivity.toActivity(context, "TYPE_ENTER_OTHER_INVOICE")
            }
            mBinding.lyInvoiceTitle.id -> {
                // A null list only shows a toast. A list with one entry opens that title's detail.
                // An empty list is passed as null to the title list screen, and two or more
                // entries are passed as they are.
                val companyListData = (context as InvoiceManageActivity).getCompanyTitleList()
                companyListData?.let {
                    if (!it.isNullOrEmpty() && it.size == 1) { //抬头只有一个是直接到详情
                        val infoData = it[0]
                        CompanyTitleDetailActivity.start(context,infoData)
                    } else {
                        CompanyTitleListActivity.start(context, if (it.isEmpty()) null else it)
                    }
                } ?: ToastUtils.showShort("暂无发票抬头")
            }
            mBinding.tvMailTitle.id -> {
                MailGuidActivity.start(context)
            }
            mBinding.lyMail.id -> {
                // Nothing happens until showMailInfo has stored info that has a non-null id.
                mailCountInfo?.let {
                    it.id?.let { mailId -> MailListActivity.start(context, mailId) }
                }
            }
            mBinding.tvInvoiceCopy.id -> {
                //复制
                val companyListData = (context as InvoiceManageActivity).getCompanyTitleList()
                // Only the first company title is copied, in the form 企业名称:name, a newline, then
                // 税号:tax_number.
                if ((companyListData != null) && (!companyListData.isNullOrEmpty()) ) {
                    val infoData = companyListData[0]
                    ClipboardUtils.copyText(
                            "企业名称:" + (infoData.name + "\n" + "税号:" + (infoData.tax_number))
                    )
                    ToastUtils.showShort("已复制至剪切板")
                }
            }
            mBinding.tvTipsClose.id -> {
                // The tips panel stays hidden until showTips makes it visible again.
                mBinding.lyTips.isVisible = false
            }
        }
    }

    /**
     * pdf或ofd
     */
    fun selectFile() {
        // Only MANAGE_EXTERNAL_STORAGE is requested. The trailing block then opens the picker.
        val permissions: MutableList<String> = ArrayList()
        permissions.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        PermissionUtils.requestPermissions(
                context,
                permissions,
                "请到设置界面允许文件读取权限操作",
                "存储权限使用说明",
                "示例应用申请存储权限以便您能实现发票录入、上传头像或单据附件存储等功能。拒绝或取消授权不影响使用其他服务"
        ) {
            // The picker needs a FragmentActivity, so context is cast here.
            ChooseMediaFileUtils().choosePdf(context as FragmentActivity) { _, path, _ ->
                if (path.isNullOrEmpty()) return@choosePdf
                val isPdf = FileUtils.isPdfFile(path)
                // Files that are neither PDF nor OFD are rejected with a toast and never uploaded.
                if (isPdf || FileUtils.isOfdFile(path)) {
                    //执行文件上传操作
                    val allList = ArrayList<String>()
                    allList.add(path)
                    //开始上传
                    ActionLoadingDialogUtil.showLoadingDialog(
                            context
                    )
                    val task = UploadTask()
                    task.uploadPath = path
                    fileUploader?.addTask(task)
                } else {
                    ToastUtils.showShort("文件选择只支持PDF或OFD格式")
                }
            }
        }
    }

    fun showCompanyName(info: CompanyTitleInfo) {
        mBinding.tvOrgName.text = info.name
    }

    /**
     * The stored info is what a later tap on lyMail reads to open the mail list.
     */
    fun showMailInfo(mailInfo: MailCountInfo) {
        mailCountInfo = mailInfo
        mBinding.tvMailAccount.text = mailInfo.mail
    }

    /**
     * The empty-data label is reset to hidden first, then shown again for a null or empty list.
     */
    fun updateInvoiceEmptyView(list: List<InvoiceBean>?) {
        mBinding.tvNodata.isVisible = false
        if (list.isNullOrEmpty()) {
            mBinding.tvNodata.isVisible = true
        }
    }

    fun showTips(message: String?) {
        var msg = message
        // A null or empty message falls back to the default mailbox hint, and the panel is shown
        // in either case.
        if (message.isNullOrEmpty()) {
            msg = "开电子发票时填写此邮箱地址，可自动收取电子发票"
        }
        mBinding.tvTipsContent.text = msg
        mBinding.lyTips.isVisible = true
    }
}
