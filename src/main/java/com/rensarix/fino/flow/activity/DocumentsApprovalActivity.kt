/*
 * Drives the approval screen for one bill or a batch of bills, covering approve, reject,
 * add-signer and transfer actions. The caller passes an action type and a BillApprovalInfo through
 * the intent. initView reads them, labels the screen, shows or hides the panels that action needs,
 * and wires the view-model observers and the pickers. The choices the user makes collect in one
 * BillApprovalDTO that the confirm button sends in a single call. In batch mode the DTO is skipped
 * and the bill ids, the opinion text and the type go straight to the batch call. Saved common
 * opinions load from the view model and are saved back whenever the list is changed.
 */
package com.rensarix.fino.flow.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.Html
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.RadioGroup
import android.widget.TextView
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.rensarix.baselibrary.utils.ListUtils
import com.rensarix.fino.base.BaseApplication
import com.rensarix.fino.base.model.BillIndexEvent
import com.rensarix.fino.base.model.UserBean
import com.rensarix.fino.base.model.ValueBean
import com.rensarix.fino.base.mv.IStateObserver
import com.rensarix.fino.base.mv.MvBaseActivity
import com.rensarix.fino.base.utils.ViewUtil
import com.rensarix.fino.base.utils.setOnThrottledClickListener
import com.rensarix.fino.base.webview.WebViewActivity
import com.rensarix.fino.flow.R
import com.rensarix.fino.flow.adapter.OpinionAdapter
import com.rensarix.fino.flow.databinding.ActivityDocumentsApprovalBinding
import com.rensarix.fino.flow.entity.ApprovalResultBean
import com.rensarix.fino.flow.entity.BillApprovalInfo
import com.rensarix.fino.flow.entity.BillFormDataBean
import com.rensarix.fino.flow.entity.CommonDataInfo
import com.rensarix.fino.flow.entity.SelectDataInfo
import com.rensarix.fino.flow.entity.dto.BillApprovalDTO
import com.rensarix.fino.flow.viewmodel.DocumentsApprovalViewModel
import org.greenrobot.eventbus.EventBus

/**
 * The screen reads its state from the intent once, in initView. Everything after that happens in
 * click and result callbacks that read and update the shared mBillApprovalDTO and the view
 * bindings.
 */
class DocumentsApprovalActivity :
    MvBaseActivity<ActivityDocumentsApprovalBinding, DocumentsApprovalViewModel>() {
    companion object {
        /**
         * The intent keys below are private, so toActivity is the only way to fill them. The
         * activity reads them back with getStringExtra and getSerializableExtra, which means the
         * info object must travel as a Serializable.
         */
        private const val PARAM_APPROVAL_TYPE = "approval_type"
        private const val PARAM_APPROVAL_INFO = "approval_info"

        /**
         * Starts the screen from any Context. approvalType is expected to be one of PASS, REJECT,
         * ADD or TRANSFER; any other value keeps the generic labels. A null billApprovalInfo
         * leaves the screen with no bill data, and it then takes the batch-style branch in
         * initApprovalStatus.
         */
        @JvmStatic
        fun toActivity(
            context: Context,
            approvalType: String?,
            billApprovalInfo: BillApprovalInfo?
        ) {
            val intent = Intent(context, DocumentsApprovalActivity::class.java)
            intent.putExtra(PARAM_APPROVAL_TYPE, approvalType)
            intent.putExtra(PARAM_APPROVAL_INFO, billApprovalInfo)
            context.startActivity(intent)
        }
    }

    /**
     * This is a getter, so it reads the current mBillApprovalInfo on every access. It is null
     * before initView has read the intent and whenever the info carries no form data.
     */
    private val billForDataBean: BillFormDataBean?
        get() = mBillApprovalInfo?.formDataBean

    private var mPersonsLauncher: ActivityResultLauncher<Intent>? = null
    private var mRejectLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * This one request object collects every choice made on the screen: operateType, approveType,
     * the chosen users and their ids, the reject node, the opinion, and the bill id and data.
     * confirmBillApproval submits it. The batch path never reads it.
     */
    private val mBillApprovalDTO: BillApprovalDTO by lazy { BillApprovalDTO() }
    private var mApprovalType: String? = null
    private var mBillApprovalInfo: BillApprovalInfo? = null
    private val mOpinionAdapter: OpinionAdapter by lazy { OpinionAdapter() }
    /**
     * When true, the opinion chips are in edit mode. Tapping a chip then does not fill the reason
     * box, and leaving edit mode saves the list.
     */
    private var isOpinionEdit = false
    /**
     * Used only to build the counter label. The watcher does not limit the input itself.
     */
    private var maxLength = 500
    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        // Refreshes the counter on each edit in the form length/maxLength. For example, 12 typed
        // characters show "12/500", and cleared or null text shows "0/500".
        override fun afterTextChanged(s: Editable?) {
            val length: Int = if (s == null) {
                0
            } else {
                s.length
            }
            val text: String = length.toString() + "/" + maxLength
            mBinding.tvCounter.text = text
        }
    }

    override fun initView() {
        // This title is a default. initStatus runs right after and may replace it with the
        // add-signer or transfer title.
        setToolbarTitle("审批")
        mApprovalType = intent.getStringExtra(PARAM_APPROVAL_TYPE)
        // The cast allows null, so a missing extra leaves mBillApprovalInfo null and does not
        // throw.
        mBillApprovalInfo =
            intent.getSerializableExtra(PARAM_APPROVAL_INFO) as BillApprovalInfo?
        initStatus()
        initApprovalStatus()
        initOpinionData()
        mBinding.edReason.addTextChangedListener(textWatcher)
        mViewModel.approvalResult.observe(this, object :
            IStateObserver<ApprovalResultBean> {
            override fun onError(code: String?, jsonStr: String?, msg: String?) {
                basePageHelper.dismissLoading()
                showToast(msg)
            }

            override fun onSuccess(
                data: ApprovalResultBean?,
                jsonStr: String?,
                msg: String?
            ) {
                basePageHelper.dismissLoading()
                // The toast shows the success and failure counts. The screen closes and the bill
                // list event is posted only when at least one bill succeeded, so a batch where
                // every bill failed leaves the user here to retry.
                if (data != null) {
                    showToast("审批成功" + data.successCount + "条,失败" + data.failCount + "条")
                    if (data.successCount > 0) {
                        EventBus.getDefault().post(BillIndexEvent())
                        finish()
                    }
                }
            }
        })
        mViewModel.singleApprovalResult.observe(this, object :
            IStateObserver<Any> {
            override fun onError(code: String?, jsonStr: String?, msg: String?) {
                basePageHelper.dismissLoading()
                showToast(msg)
            }

            override fun onSuccess(data: Any?, jsonStr: String?, msg: String?) {
                basePageHelper.dismissLoading()
                showToast("提交成功")
                // Before this screen finishes, every open WebViewActivity in the application's
                // activity list is finished too, then BillIndexEvent is posted for subscribers.
                closeWebAllActivity();
                EventBus.getDefault().post(BillIndexEvent())
                finish()
            }
        })
        // registerForActivityResult must be called before the activity reaches STARTED, so both
        // launchers are created here and not when a row is clicked.
        mRejectLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ActivityResultCallback { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    val intent = result.data
                    val rejectNodeInfo = intent?.getSerializableExtra(
                        "reject_node_info"
                    ) as ValueBean?
                    if (rejectNodeInfo != null) {
                        mBillApprovalDTO.rejectNodeId = rejectNodeInfo.id
                        mBinding.tvRejectStatus.text = rejectNodeInfo.name
                    }
                }
            }
        )
        mPersonsLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ActivityResultCallback { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    val personsList =
                        result.data?.getSerializableExtra("select_person_list") as ArrayList<UserBean?>?
                    val isSingle = result.data?.getBooleanExtra("is_single", false)
                    // With the is_single flag set, the earlier selection is cleared first, so a
                    // single-pick result replaces it rather than adding to it.
                    if (isSingle == true) {
                        if (!mBillApprovalDTO.listUser.isNullOrEmpty()) {
                            mBillApprovalDTO.listUser.clear()
                        }
                    }
                    if (!personsList.isNullOrEmpty()) {
                        val personsSb = java.lang.StringBuilder()
                        val personsIdSb = java.lang.StringBuilder()
                        // Names and ids are both joined with a comma after each entry. Only the
                        // name builder has its last comma removed below, so users with ids 7 and 9
                        // give userIds "7,9," while the label shows "A,B".
                        personsList.forEach { personsSb.append(it!!.real_name).append(",");personsIdSb.append(it.id).append(",") }
                        if (personsSb.isNotEmpty()) {
                            personsSb.deleteCharAt(personsSb.length - 1)
                        }
                        mBillApprovalDTO.userIds = personsIdSb.toString()
                        // The DTO keeps the returned list itself. That is what the next picker
                        // launch passes back in as the preselected items.
                        mBillApprovalDTO.listUser = personsList!!;
                        mBinding.tvPersons.text = personsSb
                    }
                }
            }
        )
        mBinding.edReason.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                // Only while the reason box has text to scroll does it ask the parent to stop
                // intercepting touches, so the box scrolls instead of the outer container. The
                // parent gets the gesture back on ACTION_UP. Returning false lets the EditText
                // still handle the touch as usual.
                if (mBinding.edReason.canScrollVertically(1) || mBinding.edReason.canScrollVertically(
                        -1
                    )
                ) {
                    v.parent.requestDisallowInterceptTouchEvent(true)
                    if (event.action == MotionEvent.ACTION_UP) {
                        v.parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
                return false
            }
        })
        // All seven rows share the one onClick dispatcher, and each goes through the throttled
        // listener so that fast repeat taps are dropped.
        arrayOf(
            mBinding.tvPersons,
            mBinding.tvApproveBefore,
            mBinding.tvApproveAfter,
            mBinding.tvRejectStatus,
            mBinding.tvConfirmed,
            mBinding.tvOpinionEdit,
            mBinding.tvAddOpinion
        ).forEach { it.setOnThrottledClickListener { onClick(it) } }
    }

    private fun closeWebAllActivity() {
        BaseApplication.getInstance().activities.forEach {
            // The match is by simple class name, and it finishes all such activities still held in
            // the application's list.
            if (it.javaClass.simpleName == WebViewActivity::class.java.simpleName) {
                it.finish()
            }
        }
    }


    private fun initStatus() {
        // Unknown types keep this plain confirm label, and for them setReasonText is never called.
        // The reason title and hint then stay as the layout defines them.
        mBinding.tvConfirmed.text = "确认"
        if ("PASS" == mApprovalType) {
            setToolbarTitle("审批")
            setReasonText("常用审批意见")
            mBinding.tvConfirmed.text = "确认同意"
        } else if ("REJECT" == mApprovalType) {
            setToolbarTitle("审批")
            setReasonText("常用退回原因")
            mBinding.tvConfirmed.text = "确认退回"
        } else if ("ADD" == mApprovalType) {
            setReasonText("常用加签原因")
            setToolbarTitle("加签")
        } else if ("TRANSFER" == mApprovalType) {
            setReasonText("常用转办原因")
            setToolbarTitle("转办")
        }
    }

    @SuppressLint("MissingInflatedId")
    private fun initApprovalStatus() {
        // Every optional panel starts hidden. The branches below show only the ones the current
        // type needs.
        mBinding.lyApprovalSequence.visibility = View.GONE
        mBinding.lyAddPersons.visibility = View.GONE
        mBinding.lyReject.visibility = View.GONE
        val billFormDataBean = mBillApprovalInfo?.formDataBean
        // Batch mode, or a single bill with no form data, shows only the summary risk banner built
        // from riskCount. It sets up no per-bill panels and leaves operateType unset, because the
        // batch path sends mApprovalType directly.
        if (isApprovalList || billFormDataBean == null) {
            if (mBillApprovalInfo != null && mBillApprovalInfo?.riskCount!! > 0) {
                mBinding.tvRiskTitle.visibility = View.VISIBLE
                mBinding.tvRiskTitle.text =
                    "有" + mBillApprovalInfo?.riskCount + "个单据存在费控风险,请谨慎审批"
            }
        } else {
            val riskDetail = billFormDataBean.riskDetail
            if (riskDetail != null) {
                mBinding.tvRiskTitle.text = billFormDataBean.riskDetail?.title
                mBinding.tvRiskTitle.visibility = View.VISIBLE
                val riskItems = riskDetail.items
                if (!riskItems.isNullOrEmpty()) {
                    // A single risk item replaces the title with its text and offers no expand.
                    // With two or more items, one row per item is inflated into a collapsible
                    // list, and the title toggles that list.
                    if (riskItems.size == 1) {
                        mBinding.tvRiskTitle.text = riskItems[0].text
                    } else {
                        ViewUtil.setCompoundDrawableResources(
                            mContext,
                            mBinding.tvRiskTitle,
                            R.mipmap.icon_ts_fengxian,
                            0,
                            R.mipmap.icon_more_y_zhankai,
                            0
                        )
                        // Clearing first keeps rows from being added twice if this runs again.
                        mBinding.lyRiskContent.removeAllViews()
                        for (riskItemInfo in riskItems) {
                            val riskView = LayoutInflater.from(mContext)
                                .inflate(R.layout.item_bill_risk, null)
                            val contentTv =
                                riskView.findViewById<View>(R.id.tv_content) as TextView
                            contentTv.text = riskItemInfo.text
                            mBinding.lyRiskContent.addView(riskView)
                        }
                        mBinding.tvRiskTitle.setOnThrottledClickListener {
                            mBinding.lyRiskContent.visibility =
                                if (mBinding.lyRiskContent.visibility ==
                                    View.VISIBLE
                                ) View.GONE else View.VISIBLE
                            // The expand arrow is always set first, then swapped for the collapse
                            // arrow when the list has just become visible. The icon therefore
                            // always matches the new state.
                            ViewUtil.setCompoundDrawableResources(
                                mContext,
                                mBinding.tvRiskTitle,
                                R.mipmap.icon_ts_fengxian,
                                0,
                                R.mipmap.icon_more_y_zhankai,
                                0
                            )
                            if (mBinding.lyRiskContent.visibility == View.VISIBLE) {
                                ViewUtil.setCompoundDrawableResources(
                                    mContext,
                                    mBinding.tvRiskTitle,
                                    R.mipmap.icon_ts_fengxian,
                                    0,
                                    R.mipmap.icon_more_y_shouqi,
                                    0
                                )
                            }
                        }
                    }
                }
            }
            // The default operation is the action type itself. For ADD it is narrowed below to
            // ADD_BEFORE or ADD_AFTER when the bill's limit list allows it, and a null or empty
            // limit leaves it as "ADD".
            mBillApprovalDTO.operateType = mApprovalType
            if ("ADD" == mApprovalType) {
                mBinding.lyAddPersons.visibility = View.VISIBLE
                mBinding.tvPersonsTitle.text = Html.fromHtml(
                    resources.getString(
                        R.string.common_required_str,
                        "选择加签人"
                    )
                )
                val list = billFormDataBean.limit
                if (list != null) {
                    if (!list.isNullOrEmpty()) {
                        mBinding.lyApprovalSequence.visibility = View.VISIBLE
                        mBinding.tvApprovalSequenceTitle.text =
                            Html.fromHtml(
                                resources.getString(
                                    R.string.common_required_str,
                                    "审批顺序"
                                )
                            )
                        // When exactly one order is allowed, that order is chosen for the user.
                        // The other checkbox is drawn disabled and has its marker hidden. With two
                        // or more orders, "before" is preselected through
                        // refreshApprovalSequenceView.
                        if (list.size == 1) {
                            for (strOperate in list) {
                                if ("ADD_BEFORE" == strOperate) {
                                    mBillApprovalDTO.operateType =
                                        "ADD_BEFORE"
                                    ViewUtil.setLeftDrawable(
                                        mContext,
                                        mBinding.tvApproveBefore,
                                        R.mipmap.checkbox_enable
                                    )
                                    mBinding.imgApproveBefore.visibility = View.VISIBLE
                                    mBinding.imgApproveAfter.visibility = View.GONE
                                    ViewUtil.setLeftDrawable(
                                        mContext,
                                        mBinding.tvApproveAfter,
                                        R.mipmap.checkbox_disable
                                    )
                                } else if ("ADD_AFTER" == strOperate) {
                                    mBillApprovalDTO.operateType =
                                        "ADD_AFTER"
                                    ViewUtil.setLeftDrawable(
                                        mContext,
                                        mBinding.tvApproveAfter,
                                        R.mipmap.checkbox_enable
                                    )
                                    mBinding.imgApproveAfter.visibility = View.VISIBLE
                                    mBinding.imgApproveBefore.visibility = View.GONE
                                    ViewUtil.setLeftDrawable(
                                        mContext,
                                        mBinding.tvApproveBefore,
                                        R.mipmap.checkbox_disable
                                    )
                                }
                            }
                        } else {
                            refreshApprovalSequenceView(true)
                        }
                    }
                }
                // Maps the radio buttons to the DTO's approveType values "and", "order" and "or".
                // Until a button is checked, approveType keeps whatever the DTO held by default.
                mBinding.radioGroupSign.setOnCheckedChangeListener { _: RadioGroup?
                                                                     , checkedId ->
                    if (checkedId == mBinding.rbAndSign.id) {
                        mBillApprovalDTO.approveType = "and"
                    } else if (checkedId == mBinding.rbOrderSign.id) {
                        mBillApprovalDTO.approveType = "order"
                    } else if (checkedId == mBinding.rbOrSign.id) {
                        mBillApprovalDTO.approveType = "or"
                    }
                }
            } else if ("TRANSFER" == mApprovalType) {
                mBinding.tvPersonsTitle.text = Html.fromHtml(
                    resources.getString(
                        R.string.common_required_str,
                        "选择转办人"
                    )
                )
                // Transfer reuses the person picker row and hides the sign-mode radios, the reject
                // row, the sequence row and the divider.
                mBinding.radioGroupSign.visibility = View.GONE
                mBinding.lyReject.visibility = View.GONE
                mBinding.lyApprovalSequence.visibility = View.GONE
                mBinding.viewLine.visibility = View.GONE
                mBinding.lyAddPersons.visibility = View.VISIBLE
            } else if ("REJECT" == mApprovalType) {
                val list = billFormDataBean.limit
                if (list != null) {
                    if (!list.isNullOrEmpty()) {
                        // The reject-node picker row appears only when the bill's limit list
                        // contains "REJECT_NODE". Without it, a rejection carries no node id.
                        for (s in list) {
                            if ("REJECT_NODE" == s) {
                                mBinding.lyReject.visibility = View.VISIBLE
                                break
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Batch mode is on when the info carries a non-empty listBillId, whether or not form data is
     * also present.
     */
    private val isApprovalList: Boolean
        get() = mBillApprovalInfo != null && ListUtils.isNotEmpty(mBillApprovalInfo!!.listBillId)

    private fun initOpinionData() {
        // A wrapping row layout lets the short opinion chips flow across several lines.
        val layoutManager = FlexboxLayoutManager(mContext)
        layoutManager.flexWrap = FlexWrap.WRAP
        layoutManager.flexDirection = FlexDirection.ROW
        mBinding.opinionRecyclerView.layoutManager = layoutManager
        mBinding.opinionRecyclerView.adapter = mOpinionAdapter
        var type = mApprovalType
        // The add-signer action reads and saves its opinions under the type "ADD_AFTER", the same
        // mapping that updateOpinion uses.
        if ("ADD" == mApprovalType) {
            type = "ADD_AFTER"
        }
        mViewModel.getOpinionList(type)
        mViewModel.opinionList.observe(this, object :
            IStateObserver<CommonDataInfo<String>> {
            // A failed load is ignored, and the chip list just stays empty.
            override fun onError(code: String?, jsonStr: String?, msg: String?) {
            }

            override fun onSuccess(
                data: CommonDataInfo<String>?,
                jsonStr: String?,
                msg: String?
            ) {
                if (data != null) {
                    mOpinionAdapter.setList(data.opinions)
                }
            }
        })
        mViewModel.addOpinionResult.observe(this, object : IStateObserver<Any> {
            override fun onError(code: String?, jsonStr: String?, msg: String?) {
                showToast(msg)
                basePageHelper.dismissLoading()
            }

            override fun onSuccess(data: Any?, jsonStr: String?, msg: String?) {
                basePageHelper.dismissLoading()
                // The adapter already holds the changed list. A successful save only redraws it
                // and dismisses the loading shown by the add path.
                mOpinionAdapter.notifyDataSetChanged()
            }
        })
        mOpinionAdapter.setOnItemClickListener { adapter, _, position ->
            if (isOpinionEdit) return@setOnItemClickListener
            val item = adapter.getItem(position) as String
            if (!item.isNullOrBlank()) {
                mBinding.edReason.setText(item)
            }
        }
        mOpinionAdapter.setOnItemChildClickListener { adapter, view, position ->
            val id = view.id
            if (id == R.id.img_close) {
                // Removal only changes the local list. It is saved by updateOpinion when edit mode
                // is turned off.
                adapter.removeAt(position)
                adapter.notifyDataSetChanged()
            }
        }
    }

    private fun onClick(v: View?) {
        if (v!!.id == mBinding.tvConfirmed.id) {
            // The batch path always requires a non-empty opinion. The single-bill path in
            // confirmBillApproval requires one only when the bill's requireOpinion flag is set.
            if (isApprovalList) {
                val opinion = mBinding.edReason.text.toString()
                if (TextUtils.isEmpty(opinion)) {
                    showToast("请输入原因")
                    return
                }
                basePageHelper.showLoading()
                // A null type sends nothing, yet the loading indicator shown above stays up.
                mApprovalType?.let {
                    mViewModel.batchApprovalBill(
                        mBillApprovalInfo?.listBillId,
                        opinion,
                        it
                    )
                }
                return
            }
            confirmBillApproval()
            return
        }
        if (v.id == mBinding.tvApproveBefore.id) {
            refreshApprovalSequenceView(true)
        } else if (v.id == mBinding.tvApproveAfter.id) {
            refreshApprovalSequenceView(false)
        } else if (v.id == mBinding.tvRejectStatus.id) {
            val billForDataBean = billForDataBean
            if (billForDataBean != null) {
                RejectNodeActivity.toActivity(
                    mContext,
                    billForDataBean.id,
                    mBillApprovalDTO.rejectNodeId,
                    mRejectLauncher
                )
            }
        } else if (v.id == mBinding.tvPersons.id) {
            // When the type is not ADD, such as for transfer, the picker gets the transfer title.
            // The current listUser goes in as the items so the earlier picks travel with the
            // request.
            val title =
                if ("ADD" == mApprovalType) "选择加签人" else "选择转交人"
            val selectInfo: SelectDataInfo<UserBean> = SelectDataInfo<UserBean>()
            selectInfo.title = title
            selectInfo.items = mBillApprovalDTO.listUser;
            SelectPersonsActivity.toActivity(mContext, false, selectInfo, mPersonsLauncher)
        } else if (v.id == mBinding.tvOpinionEdit.id) {
            // The non-edit look is applied first and then overridden while editing. Leaving edit
            // mode uploads the whole current chip list, so removals made during editing are saved
            // then.
            isOpinionEdit = !isOpinionEdit
            ViewUtil.setLeftDrawable(mContext, mBinding.tvOpinionEdit, R.mipmap.icon_edit)
            mBinding.tvOpinionEdit.text = "编辑"
            mBinding.tvOpinionEdit.setTextColor(resources.getColor(R.color.txt_color_desc))
            if (isOpinionEdit) {
                ViewUtil.clearDrawables(mBinding.tvOpinionEdit)
                mBinding.tvOpinionEdit.text = "完成"
                mBinding.tvOpinionEdit.setTextColor(resources.getColor(R.color.theme_color))
            } else {
                updateOpinion(mOpinionAdapter.data)
            }
            mOpinionAdapter.setEditable(isOpinionEdit)
            mOpinionAdapter.notifyDataSetChanged()
        } else if (v.id == mBinding.tvAddOpinion.id) {
            val opinion = mBinding.edReason.text.toString()
            if (!opinion.isNullOrBlank()) {
                // A new common opinion must be at most 20 characters and not already in the list.
                // It is appended locally and the full list is then uploaded.
                if (opinion.length > 20) {
                    showToast("设为常用意见不能超过20个字符")
                    return
                }
                var data: MutableList<String>? = null
                if (mOpinionAdapter != null) {
                    data = mOpinionAdapter.data
                }
                if (data == null) {
                    data = ArrayList<String>()
                    mOpinionAdapter.setList(data)
                }
                if (data.contains(opinion)) {
                    showToast("该常用语已存在")
                    return
                }
                data.add(opinion)
                basePageHelper.showLoading()
                updateOpinion(data)
                mOpinionAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Sends the complete list, not a single entry, under the same type mapping used when the list
     * was loaded.
     */
    private fun updateOpinion(data: MutableList<String>?) {
        var type = mApprovalType
        if ("ADD" == mApprovalType) {
            type = "ADD_AFTER"
        }
        mViewModel.addOpinion(type, data)
    }

    /**
     * 刷新选择顺序界面
     * @param approveBeforeMeFlag 审批前
     */
    private fun refreshApprovalSequenceView(approveBeforeMeFlag: Boolean) {
        val billFormDataBean = mBillApprovalInfo?.formDataBean
        if (billFormDataBean != null) {
            val list = billFormDataBean.limit
            if (list != null) {
                // Only a limit list with two or more entries lets the user switch order. The flag
                // sets operateType and toggles the checkbox icon and the marker image so that
                // exactly one side shows as chosen.
                if (list.size >= 2) {
                    mBillApprovalDTO.operateType =
                        if (approveBeforeMeFlag) "ADD_BEFORE" else "ADD_AFTER"
                    ViewUtil.setLeftDrawable(
                        mContext,
                        mBinding.tvApproveBefore,
                        if (approveBeforeMeFlag) R.mipmap.checkbox_enable else R.mipmap.checkbox_normal
                    )
                    if (approveBeforeMeFlag) mBinding.imgApproveBefore.visibility =
                        View.VISIBLE else mBinding.imgApproveBefore.visibility = View.GONE
                    ViewUtil.setLeftDrawable(
                        mContext,
                        mBinding.tvApproveAfter,
                        if (!approveBeforeMeFlag) R.mipmap.checkbox_enable else R.mipmap.checkbox_normal
                    )
                    if (approveBeforeMeFlag) mBinding.imgApproveAfter.visibility =
                        View.GONE else mBinding.imgApproveAfter.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun setReasonText(reason: String) {
        mBinding.tvReasonTitle.text = reason
        // The title is wrapped in the required-field format when the bill requires an opinion or
        // in batch mode, which matches the checks made on confirm.
        if (billForDataBean != null && billForDataBean!!.requireOpinion) {
            mBinding.tvReasonTitle.text =
                Html.fromHtml(resources.getString(R.string.common_required_str, reason))
        }
        if (isApprovalList) {
            mBinding.tvReasonTitle.text =
                Html.fromHtml(resources.getString(R.string.common_required_str, reason))
        }
        // The hint drops the "常用" prefix from the reason title. For example, "常用退回原因" gives the
        // hint "请输入退回原因".
        mBinding.edReason.hint = "请输入" + reason.replace("常用", "")
    }

    /*审批单据*/
    private fun confirmBillApproval() {
        // For add-signer, at least one signer is needed. userIds is filled only by the person
        // picker result.
        if ("ADD" == mApprovalType) {
            if (mBillApprovalDTO.userIds.isNullOrBlank()) {
                showToast("请选择加签人")
                return
            }
        }
        val opinion = mBinding.edReason.text.toString()
        if (billForDataBean != null && billForDataBean!!.requireOpinion && opinion.isBlank()) {
            showToast(
                "请输入" + mBinding.tvReasonTitle.text.toString()
                    .replace("*", "")
            )
            return
        }
        val billFormDataBean = mBillApprovalInfo?.formDataBean
        mBillApprovalDTO.opinion = opinion
        // The bill id and form data are copied only when form data exists. Otherwise the DTO goes
        // out with only the choices gathered on screen and the opinion.
        if (billFormDataBean != null) {
            mBillApprovalDTO.id = billFormDataBean!!.id
            mBillApprovalDTO.data = billFormDataBean.data
        }
        basePageHelper.showLoading()
        // The result arrives in the singleApprovalResult observer, which dismisses the loading and
        // closes the screen on success.
        mViewModel.singleApprovalBill(mBillApprovalDTO)
    }
}
