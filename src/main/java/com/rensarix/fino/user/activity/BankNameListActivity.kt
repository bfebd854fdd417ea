/*
 * Lists banks, or the branches of a given bank, for the user to pick from, and returns the chosen
 * BankNameBean together with the type to the caller as an activity result. The type extra decides
 * both the endpoint used by loadData and whether each row shows the bank or the branch name. Bank
 * mode loads at once with no keyword. Branch mode waits for search input. Each search callback
 * reloads from the server with the stored bank name and the keyword. Results arrive through the
 * view model's bankNameList observer, which replaces the adapter contents.
 */
package com.rensarix.fino.user.activity

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rensarix.fino.base.model.CommonPageData
import com.rensarix.fino.base.mv.IStateObserver
import com.rensarix.fino.base.mv.MvBaseActivity
import com.rensarix.fino.base.utils.EmptyViewUtils
import com.rensarix.fino.user.R
import com.rensarix.fino.user.databinding.ActivityBankNameBinding
import com.rensarix.fino.user.entity.BankNameBean
import com.rensarix.fino.user.viewmodel.BankNameViewModel

/**
 * description: 选择银行及开户行界面
 */

class BankNameListActivity : MvBaseActivity<ActivityBankNameBinding, BankNameViewModel>() {

    /**
     * Mode read from the intent, compared against TYPE_BANK_BRANCHES and TYPE_BANK_NAME.
     */
    private var mEnType: String? = null
    /**
     * Sent with every query so the server can narrow branch results to this bank.
     */
    private var mBankName: String? = null
    private var mBankAccount: String? = null
    private var mBankId: String? = null

    private var mAdapter: BaseQuickAdapter<BankNameBean, BaseViewHolder>? = null

    /**
     * Chooses the branch endpoint only when mEnType equals TYPE_BANK_BRANCHES; any other type uses
     * the bank page list.
     */
    private fun loadData(keyWord: String?) {
        val url = if (TYPE_BANK_BRANCHES == mEnType) {
            setToolbarTitle("选择卡户支行")
            "/invoice/api/app/taxRisk/queryBankCode"
        } else {
            "/invoice/api/app/taxRisk/bankPageList"
        }
        mViewModel.loadBankNames(url, mBankName, keyWord)
    }

    override fun initView() {
        mEnType = intent.getStringExtra(PARAM_TYPE)
        mBankName = intent.getStringExtra(PARAM_BANK_NAME)
        mBankAccount = intent.getStringExtra(PARAM_BANK_ACCOUNT)
        mBankId = intent.getStringExtra(PARAM_ID)
        toolbar.setLineVisible(false)
        setToolbarTitle("选择开户行")
        if (TYPE_BANK_BRANCHES == mEnType) {
            setToolbarTitle("选择开户支行")
        }
        mBinding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        mAdapter = object : BaseQuickAdapter<BankNameBean, BaseViewHolder>(R.layout.item_bank_name,
            null) {
            override fun convert(holder: BaseViewHolder, item: BankNameBean) {
                holder.setText(
                    R.id.tv_name,
                    if (TYPE_BANK_NAME == mEnType) item.bank else item.branchName
                )
                    .setGone(R.id.view_line, data.size - 1 == holder.layoutPosition)
            }
        }
        mBinding.recyclerView.adapter = mAdapter
        mViewModel.bankNameList.observe(this, object : IStateObserver<CommonPageData<BankNameBean>> {
            override fun onError(code: String?, jsonStr: String?, message: String?) {
                basePageHelper.dismissLoading()
            }

            override fun onSuccess(
                data: CommonPageData<BankNameBean>?,
                jsonStr: String?,
                message: String?,
            ) {
                basePageHelper.dismissLoading()
                data?.let {
                    mAdapter?.setList(data.items)
                }
            }
        })
        // The type is returned with the bean so a caller sharing one launcher for both modes can
        // tell which pick came back.
        mAdapter?.setOnItemClickListener { adapter, _, position ->
            val bankName = adapter.getItem(position) as BankNameBean
            val nResultIntent = Intent()
            nResultIntent.putExtra(PARAM_BANK_INFO, bankName)
            nResultIntent.putExtra(PARAM_TYPE, mEnType)
            setResult(RESULT_OK, nResultIntent)
            finish()
        }
        // Branch mode neither loads nor sets the empty view here, so the list stays blank until
        // the first search.
        if (TYPE_BANK_BRANCHES != mEnType) {
            basePageHelper.showLoading()
            loadData(null)
            mAdapter?.setEmptyView(EmptyViewUtils().emptyView)
        }
        mBinding.viewSearch.setSearchListener { text ->
            loadData(text)
        }
    }

    companion object {
        private const val PARAM_BANK_ACCOUNT = "BANK_ACCOUNT"
        private const val PARAM_BANK_NAME = "BANK_NAME"
        private const val PARAM_ID = "ID"

        const val PARAM_BANK_INFO = "BANK_INFO"
        const val PARAM_TYPE = "TYPE"
        const val TYPE_BANK_NAME = "BANK_NAME" // 选择银行
        const val TYPE_BANK_BRANCHES = "BANK_BRANCHES" // 选择开户支行
        /**
         * When no launcher is given, the screen starts with plain startActivity, and the result
         * set on a pick has nowhere to go.
         */
        fun startBankNameList(
            context: Context,
            type: String?,
            bankName: String?,
            activityResultLauncher: ActivityResultLauncher<Intent>?
        ) {
            val intent = Intent(context, BankNameListActivity::class.java)
            intent.putExtra(PARAM_BANK_NAME, bankName)
            intent.putExtra(PARAM_TYPE, type)
            activityResultLauncher?.launch(intent)
                ?: run {
                    context.startActivity(intent)
                }
        }
    }

}
