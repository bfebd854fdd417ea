/*
 * Shows the invoice company titles in a list, taken either from a list passed in the launching
 * Intent or loaded through CompanyTitleViewModel for the current user's logged-in organization.
 * initView sets up the RecyclerView, the empty view and the click handlers, then calls initData.
 * initData either fills the adapter directly or starts a load, and it subscribes to the view
 * model's list state so that each successful response replaces the rows. Tapping a row opens its
 * detail screen, and tapping the copy icon puts the title's fields on the clipboard.
 */
package com.rensarix.fino.invoice.ui.title

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.utils.ClipboardUtils
import com.rensarix.fino.base.databinding.CommonRecyclerviewBinding
import com.rensarix.fino.base.model.CommonPageData
import com.rensarix.fino.base.model.CompanyTitleInfo
import com.rensarix.fino.base.mv.IStateObserver
import com.rensarix.fino.base.mv.MvBaseActivity
import com.rensarix.fino.base.user.UserManagerUtils
import com.rensarix.fino.base.utils.DoubleClickUtils
import com.rensarix.fino.base.utils.EmptyViewUtils
import com.rensarix.fino.invoice.R

/**
 *@Description 公司抬头
 */
class CompanyTitleListActivity : MvBaseActivity<CommonRecyclerviewBinding, CompanyTitleViewModel>() {

    /**
     * Lazy, so initView and initData configure and fill the same adapter instance.
     */
    private val mAdapter by lazy { CompanyTitleAdapter() }

    fun initData() {
        // When start was given a null list, the extra is null and the screen loads from the
        // network. An empty list is still non-null, so it is shown as-is and no request is made.
        val companyTitleInfo =
            intent.getSerializableExtra(PARAM_COMPANY_TITLE_INFO) as ArrayList<CompanyTitleInfo>?
        if (companyTitleInfo != null) {
            mAdapter.setList(companyTitleInfo)
        } else {
            loadData()
        }

        // onError is empty, so a failed load leaves whatever rows are already shown.
        mViewModel.getCompanyTitleListState().observeState(this, object : IStateObserver<CommonPageData<CompanyTitleInfo>> {
            override fun onError(code: String?, jsonStr: String?, msg: String?) {
            }

            override fun onSuccess(data: CommonPageData<CompanyTitleInfo>?, jsonStr: String?, msg: String?) {
                // A null payload keeps the current list, and a successful one replaces it
                // completely.
                data?.let { mAdapter.setList(it.items) }
            }
        })

        // A retry always reloads from the network, even if the list first came from the Intent.
        getBasePageHelper().setOnRetryListener {
            loadData()
        }
    }

    override fun initView() {
        setToolbarTitle("发票抬头")

        // With a null binding the list setup is skipped, but initData below still runs.
        if (mBinding != null) {
            mBinding?.recyclerView?.layoutManager = LinearLayoutManager(mContext)
            mBinding?.recyclerView?.adapter = mAdapter
            mAdapter.setEmptyView(EmptyViewUtils().emptyView)

            mAdapter.setOnItemClickListener { adapter, _, position ->
                if (DoubleClickUtils.isRapidClick())
                    return@setOnItemClickListener
                val item = adapter.getItem(position) as CompanyTitleInfo
                CompanyTitleDetailActivity.start(mContext, item)
            }
            mAdapter.setOnItemChildClickListener { adapter, view, position ->
                val item = adapter.getItem(position) as CompanyTitleInfo
                when (view.id) {
                    R.id.img_copy -> {
                        // Each null or blank field becomes an empty string, so all six labelled
                        // lines are always present even when values are missing.
                        val str = StringBuffer()
                        var companyName = item. name
                        if (companyName.isNullOrBlank())
                            companyName = ""
                        str.append("企业名称：$companyName")

                        var taxNumber = item. tax_number
                        if (taxNumber.isNullOrBlank())
                            taxNumber = ""
                        str.append("\n税号：$taxNumber")

                        var address = item. address
                        if (address.isNullOrBlank())
                            address = ""
                        str.append("\n注册地址:$address")

                        var phone = item. phone
                        if (phone.isNullOrBlank())
                            phone = ""
                        str.append("\n注册电话:$phone")

                        var bank = item. bank
                        if (bank.isNullOrBlank())
                            bank = ""
                        str.append("\n开户银行:$bank")

                        var bankAccount = item. bank_account
                        if (bankAccount.isNullOrBlank())
                            bankAccount = ""
                        str.append("\n银行账号:$bankAccount")

                        // The whole block is copied as one multi-line text.
                        ClipboardUtils.copyText(str)
                        showToast("已复制至剪切板")
                    }
                }
            }
        }

        initData()
    }

    override fun loadData() {
        // The organization id comes from the stored user info at call time.
        val currLoggedOrg = UserManagerUtils.getInstance().userInfo.curr_logged_org
        mViewModel.loadCompanyTitleList(currLoggedOrg)
    }

    companion object {
        @JvmStatic
        fun start(context: Context, titleList: ArrayList<CompanyTitleInfo>?) {
            val intent = Intent(context, CompanyTitleListActivity::class.java)
            // ArrayList is Serializable, so it travels as a Serializable extra and initData reads
            // it back with getSerializableExtra.
            intent.putExtra(PARAM_COMPANY_TITLE_INFO, titleList)
            context.startActivity(intent)
        }

        /**
         * The same key is used to write the extra in start and to read it in initData.
         */
        private const val PARAM_COMPANY_TITLE_INFO = "COMPANY_TITLE_INFO"
    }
}
