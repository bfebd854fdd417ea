/*
 * Shows the user's bank accounts as a list that either manages them (view, edit, delete, copy,
 * add) or, when a SelectBankInfo extra is present, picks one and posts it back as a JSEvent over
 * EventBus. Every onResume calls loadDataList, which either fetches a proxy user's list or chooses
 * an endpoint from the selection's valueRange and realUserId. The view model then delivers results
 * to the observers registered in initView. mListData keeps the last full server list so the search
 * box can filter it locally by card number, and initSelectData marks the preselected account in
 * whichever list is shown. Deletes go through a confirmation dialog; on success the row remembered
 * in mCurrentBankAccountBean is removed from both the adapter and mListData.
 */
package com.rensarix.fino.user.activity

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.utils.ClipboardUtils
import com.rensarix.baselibrary.utils.JsonConversion
import com.rensarix.fino.base.dialog.DialogUtils
import com.rensarix.fino.base.model.BankAccountBean
import com.rensarix.fino.base.model.CommonPageData
import com.rensarix.fino.base.model.JSEvent
import com.rensarix.fino.base.mv.IStateObserver
import com.rensarix.fino.base.mv.MvBaseActivity
import com.rensarix.fino.base.user.UserManagerUtils
import com.rensarix.fino.base.utils.DoubleClickUtils
import com.rensarix.fino.base.utils.EmptyViewUtils
import com.rensarix.fino.user.R
import com.rensarix.fino.user.adapter.BankAccountAdapter
import com.rensarix.fino.user.databinding.ActivityBankAccountListBinding
import com.rensarix.fino.user.entity.SelectBankInfo
import com.rensarix.fino.user.viewmodel.BankAccountListViewModel
import org.greenrobot.eventbus.EventBus

class BankAccountListActivity : MvBaseActivity<ActivityBankAccountListBinding, BankAccountListViewModel>() {
    private val mAdapter by lazy {
        BankAccountAdapter()
    }

    /**
     * Latest search text, passed to getBankList by loadDataList, so the reload on returning to
     * this screen sends the same keyword.
     */
    private var mKeyWord: String? = null
    /**
     * Unfiltered list from the last successful load. Search filters this list, and a blank query
     * restores it.
     */
    private var mListData: MutableList<BankAccountBean> = arrayListOf()
    /**
     * Non-null puts the screen in selection mode (see isEdit). It also carries valueRange,
     * realUserId and orgId, which decide which list is loaded.
     */
    private var mSelectBankInfo: SelectBankInfo? = null
    /**
     * Row last hit by a child button. The delete-success observer removes this exact bean.
     */
    private var mCurrentBankAccountBean: BankAccountBean? = null
    private var mDelDialog: Dialog? = null
    private var mOrgId: String? = null

    /**
     * Only the first entry of mSelectBankInfo.items is used: every bean in list with the same bid
     * gets isSelect = true. Flags are only set here, never cleared. Nothing happens when there is
     * no selection info, it has no items, or list is empty.
     */
    private fun initSelectData(list: MutableList<BankAccountBean>) {
        mSelectBankInfo?.items?.takeIf { it.isNotEmpty() }?.let { selectList ->
            if (list.isNotEmpty()) {
                val selectBean = selectList[0]
                list.forEach {
                    if (it.bid == selectBean.bid) {
                        it.isSelect = true
                    }
                }
                mAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun initView() {
        setToolbarTitle("管理银行账户")
        // Null when the activity was opened through toActivity with no selection, which leaves it
        // in manage mode.
        mSelectBankInfo =
            intent.getSerializableExtra(PARAM_SELECT_BANK) as SelectBankInfo?
        toolbar.apply {
            setLineVisible(false)
            setMainTitleRightText("添加")
        }
        mBinding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        mBinding.recyclerView.adapter = mAdapter
        mAdapter.setEmptyView(EmptyViewUtils().emptyView)
        mSelectBankInfo?.apply {
            setToolbarTitle("选择银行卡")
            mAdapter.setEditMode(true)
            mOrgId = orgId
            // The add button stays visible only for a personal-account selection whose realUserId
            // is empty or equals the logged-in user's id. A company selection or another user's
            // accounts hide it.
            if(!isPersonBankAccount() || (!TextUtils.isEmpty(realUserId) && realUserId != UserManagerUtils.getInstance().userInfo.user_id)){
                toolbar.setRightTextVisible(false)
            }
        }

        // The full-page loader stays up until either observer callback below dismisses it.
        basePageHelper.showLoading()
        mViewModel.bankListData.observe(this, object : IStateObserver<CommonPageData<BankAccountBean>> {
            override fun onError(code: String?, jsonStr: String?, message: String?) {
                basePageHelper.dismissLoading()
            }

            override fun onSuccess(
                data: CommonPageData<BankAccountBean>?,
                jsonStr: String?,
                message: String?
            ) {
                basePageHelper.dismissLoading()
                // mListData and the adapter get the same list object, so the isSelect flags set by
                // initSelectData show in both.
                data?.let { bankAccountData ->
                    mListData = bankAccountData.items
                    initSelectData(bankAccountData.items)
                    mAdapter.setList(bankAccountData.items)
                }
            }
        })
        mAdapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position) as BankAccountBean
            // In selection mode, the tapped account is wrapped as a JSON map with one "items"
            // entry, posted as a JSEvent named by jsMethodName, and the screen closes. Otherwise
            // the detail page opens, unless isRapidClick(1000) flags the tap.
            if (isEdit() && mSelectBankInfo != null) {
                val list = mutableListOf<BankAccountBean>()
                list.add(item)
                val jsonMap = hashMapOf<String, Any>()
                jsonMap["items"] = list
                val json = JsonConversion.toJson(jsonMap)
                val selectBankAccount = JSEvent(mSelectBankInfo!!.jsMethodName, json)
                EventBus.getDefault().post(selectBankAccount)
                finish()
            } else {
                if (!DoubleClickUtils.isRapidClick(1000)) {
                    AddBankAccountActivity.start(mContext, "detail_account", item)
                }
            }
        }
        // Stores the row before branching so the asynchronous delete result can later find which
        // bean to remove.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            mCurrentBankAccountBean = adapter.getItem(position) as BankAccountBean?
            when (view.id) {
                R.id.tv_edit_account -> {
                    AddBankAccountActivity.start(mContext, "edit_account", mCurrentBankAccountBean)
                }
                R.id.tv_del -> {
                    mCurrentBankAccountBean?.bid?.let { showDeleteBankDialog(it) }
                }
                R.id.tv_copy -> {
                    ClipboardUtils.copyText(mCurrentBankAccountBean!!.bank_card_number)
                    showToast("已复制至剪切板")
                }
            }
        }

        mViewModel.operationResult.observe(this, object : IStateObserver<Any> {
            override fun onError(code: String?, jsonStr: String?, message: String?) {
                basePageHelper.dismissLoadingDialog()
                showToast(message)
            }

            override fun onSuccess(data: Any?, jsonStr: String?, message: String?) {
                basePageHelper.dismissLoadingDialog()
                mDelDialog?.dismiss()
                // After a search, the adapter holds a filtered copy rather than mListData itself,
                // so both lists are updated.
                mCurrentBankAccountBean?.let {
                    mAdapter.data.remove(it)
                    mListData.remove(it)
                    mAdapter.notifyDataSetChanged()
                }
            }
        })

        mBinding.viewSearch.setSearchListener { text ->
            mKeyWord = text
            if (text.isNullOrBlank()) {
                mAdapter.setList(mListData)
            } else {
                // Matching is local, on card number only; a bean with a null number never matches.
                // The filtered list holds the same bean objects, so marking selection on it also
                // changes mListData.
                val list = mListData.filter {
                    it.bank_card_number?.contains(text) == true
                }.toMutableList()
                initSelectData(list)
                mAdapter.setList(list)
            }
        }
    }

    /**
     * Reloading on every resume makes accounts added or edited in AddBankAccountActivity show up
     * on return.
     */
    override fun onResume() {
        super.onResume()
        loadDataList()
    }

    private fun isEdit(): Boolean {
        return mSelectBankInfo != null
    }

    /**
     * A personal selection whose realUserId differs from the current user fetches that user's list
     * by proxy and returns early without a URL. Otherwise, no selection or a personal one uses the
     * user bank endpoint. A company selection uses the account list when valueRange is
     * "curCompanyAccount" and the tax-account list otherwise. For example, valueRange
     * "personAccount" with the current user's own id resolves to the user bank endpoint.
     */
    private fun loadDataList() {
        val url =
            if (isPersonBankAccount() && mSelectBankInfo != null && !mSelectBankInfo?.realUserId.isNullOrBlank()) {
                //代理人保存银行账户的列表
                if (mSelectBankInfo?.realUserId!! != UserManagerUtils.getInstance().userInfo.user_id) {
                    mViewModel.getProxyUserBankList(mSelectBankInfo!!.realUserId)
                    return
                } else {
                    if (isPersonBankAccount()) {
                        "/auth-center/api/v1/users/bank/info"
                    } else {
                        if ("curCompanyAccount" == mSelectBankInfo?.valueRange) {
                            "/org-arch-center/api/v1/account:list"
                        } else {
                            "/org-arch-center/api/v1/account-tax:list"
                        }
                    }
                }
            } else {
                if (mSelectBankInfo == null || isPersonBankAccount()) {
                    "/auth-center/api/v1/users/bank/info"
                } else {
                    if ("curCompanyAccount" == mSelectBankInfo?.valueRange) {
                        "/org-arch-center/api/v1/account:list"
                    } else {
                        "/org-arch-center/api/v1/account-tax:list"
                    }
                }
            }
        mViewModel.getBankList(url, mKeyWord, mOrgId)
    }

    private fun isPersonBankAccount(): Boolean {
        // False whenever there is no selection info, so manage mode never counts as personal here.
        return mSelectBankInfo != null && "personAccount" == mSelectBankInfo!!.valueRange
    }

    // 显示删除提示框
    private fun showDeleteBankDialog(id: String) {
        // Kept in mDelDialog so the success observer can dismiss it. Confirming shows a loading
        // dialog and calls deleteBank, and the dialog stays open until that result arrives.
        mDelDialog = DialogUtils.createDialog(mContext,
            "提示",
            "是否删除该银行账户？",
            0,
            null,
            "取消",
            { dialog, _ ->
                dialog.dismiss()
            },
            "确定",
            { _, _ ->
                basePageHelper.showLoadingDialog()
                mViewModel.deleteBank(id)
            },
            false,
            false
        )
        mDelDialog?.show()
    }

    override fun onRightTextClickListener(rightTextV: View) {
        super.onRightTextClickListener(rightTextV)
        // The toolbar's right text is the add action; it opens the add form with no existing
        // account.
        AddBankAccountActivity.start(mContext, "add_account", null)
    }

    companion object {
        private const val PARAM_SELECT_BANK = "select_bank"

        @JvmStatic
        fun toActivity(context: Context, selectBankInfo: SelectBankInfo?) {
            val intent = Intent(context, BankAccountListActivity::class.java)
            intent.putExtra(PARAM_SELECT_BANK, selectBankInfo)
            context.let {
                it.startActivity(intent)
            }
        }
    }
}
