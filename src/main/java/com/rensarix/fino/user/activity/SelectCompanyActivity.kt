/*
 * Lets the user pick one organization from a flattened list and switch the session to it. initView
 * reads the entry type, wires the adapter and confirm button, then asks the view model for the
 * organization tree. The organizeInfo observer flattens each top-level entry and its descendants
 * into mListCompany through getCompany, and preselects the currently logged org. Confirm sends the
 * chosen org_id to selectOrganize. The selectResult observer stores the returned token, then
 * either returns RESULT_OK to a login caller or rewrites the cached user info and posts a
 * LoginEvent, and finishes.
 */
package com.rensarix.fino.user.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.recyclerview.widget.LinearLayoutManager
import com.rensarix.baselibrary.Logger
import com.rensarix.fino.base.model.LoginEvent
import com.rensarix.fino.base.model.ViewOrgnizeInfo
import com.rensarix.fino.base.model.ViewOrgnizeInfoResp
import com.rensarix.fino.base.mv.IStateObserver
import com.rensarix.fino.base.mv.MvBaseActivity
import com.rensarix.fino.base.user.UserManagerUtils
import com.rensarix.fino.base.utils.setOnThrottledClickListener
import com.rensarix.fino.user.R
import com.rensarix.fino.user.adapter.SelectCompanyAdapter
import com.rensarix.fino.user.databinding.ActivitySelectCompanyBinding
import com.rensarix.fino.user.viewmodel.SelectCompanyViewModel
import kotlin.jvm.JvmStatic
import org.greenrobot.eventbus.EventBus

/**
 * 选择商户
 */
class SelectCompanyActivity : MvBaseActivity<ActivitySelectCompanyBinding, SelectCompanyViewModel>() {

    /**
     * Display-order list in which each top-level org is followed by all of its descendants; only
     * the organizeInfo observer and getCompany add to it.
     */
    private val mListCompany = ArrayList<ViewOrgnizeInfo>()
    private val mAdapter: SelectCompanyAdapter by lazy {
        SelectCompanyAdapter()
    }
    /**
     * Org that confirm will submit; it is set from curr_logged_org on load and by item taps, and
     * stays null if no listed org matches.
     */
    private var mCurrentInfo: ViewOrgnizeInfo? = null
    /**
     * Only compared with TYPE_LOGIN_SELECT_ORG, so any other value, null included, takes the
     * update-user-info branch on success.
     */
    private var mEnterType: String? = null

    override fun initView() {

        mEnterType = intent.getStringExtra(PARAM_ENTER_TYPE)

        toolbar.setMainTitle("选择企业")
        mBinding?.apply {
            // RecyclerView（绑定数据）
            recyclerView.layoutManager = LinearLayoutManager(mContext)
            recyclerView.adapter = mAdapter

            tvConfirm.setOnThrottledClickListener {
                // Nothing is sent when no org is selected or its org_id is null.
                mCurrentInfo?.org_id?.apply {
                    mViewModel?.selectOrganize(this)
                }
            }
        }



        basePageHelper.showLoading()
        mViewModel?.loadUserOrganizeInfo()

        mViewModel?.organizeInfo?.observe(this, object : IStateObserver<ViewOrgnizeInfoResp> {
            override fun onError(code: String?, jsonStr: String?, msg: String?) {
                basePageHelper.dismissLoading()
                getBasePageHelper().showError(getString(R.string.user_organize_list_get_failed))
            }

            override fun onSuccess(data: ViewOrgnizeInfoResp?, jsonStr: String?, msg: String?) {
                basePageHelper.dismissLoading()
                data?.let {
                    // 列出所有企业列表列表
                    if (it.org_tree.isNotEmpty()) {
                        // typeItem 1 marks a top-level row, and getCompany gives every descendant
                        // 2; for a tree A{B{C}} the list becomes A, B, C with types 1, 2, 2.
                        it.org_tree.forEach { info ->
                            info.typeItem = 1
                            mListCompany.add(info)
                            getCompany(info.isExpired, info.children)
                        }
                    }

                    mAdapter.setData(mListCompany)
                    if (mListCompany.isNotEmpty()) {
                        // The search covers the whole flattened list, so the preselected org can
                        // be a child row.
                        mCurrentInfo = mListCompany.firstOrNull {
                            it.org_id == data.curr_logged_org
                        }

                        mAdapter.setSelectedOrgId(data.curr_logged_org)
                    }
                    mAdapter.notifyDataSetChanged()
                }
            }
        })

        mViewModel?.selectResult?.observe(this, object : IStateObserver<Map<String, String>> {
            override fun onError(code: String?, jsonStr: String?, msg: String?) {
                getBasePageHelper().dismissLoadingDialog()
                showToast(msg)
            }

            override fun onSuccess(data: Map<String, String>?, jsonStr: String?, msg: String?) {
                getBasePageHelper().dismissLoadingDialog()
                if (data != null) {
                    try {
                        // Only a response that carries a token closes the screen; without one the
                        // activity stays open.
                        if (data["token"] != null) {
                            val token: String = data["token"].toString()
                            UserManagerUtils.getInstance().updateToken(token)
                            // In the login flow the caller, started through a launcher, gets
                            // RESULT_OK, and the cached user info is left unchanged here.
                            if (TYPE_LOGIN_SELECT_ORG == mEnterType) {
                                // 登录流程
                                setResult(Activity.RESULT_OK)
                            } else {
                                // 更新用户信息
                                val userInfo = UserManagerUtils.getInstance().getUserInfo()
                                userInfo.curr_logged_org_name = mCurrentInfo?.org_name
                                userInfo.curr_logged_org = mCurrentInfo?.org_id
                                // 更新租户id
                                userInfo.operator_id = userInfo.owners?.firstOrNull {
                                    it.org_id == mCurrentInfo?.org_id
                                }?.operator_id
                                userInfo.tenant_id = userInfo.owners?.firstOrNull {
                                    it.org_id == mCurrentInfo?.org_id
                                }?.tenant_id
                                userInfo.ui_type = data["ui_type"]
                                UserManagerUtils.getInstance().saveUserInfo(userInfo)
                                // Subscribers to LoginEvent are told the stored user info has
                                // changed.
                                EventBus.getDefault().post(LoginEvent())
                            }
                            // Runs in both branches, after the token has been saved.
                            finish()
                        }
                    } catch (ex: Exception) {
                        // Any exception while applying the result is only logged, and the activity
                        // stays open.
                        Logger.e("CusBaseActivity", "onSuccess  : " + ex.message)
                    }
                }
            }
        })

        mAdapter.setOnItemClickListener { _, _, info ->
            if (info.isExpired) {
                return@setOnItemClickListener
            }
            mCurrentInfo = info
            mAdapter.setSelectedOrgId(info.org_id)
            // 更新刷新界面更新
            mAdapter.notifyDataSetChanged()
        }

        // Retry from the error page repeats the initial load with its loading state.
        getBasePageHelper().setOnRetryListener {
            basePageHelper.showLoading()
            mViewModel?.loadUserOrganizeInfo()
        }
    }

    /**
     * 子公司的需要递归展示子的子
     */
    private fun getCompany(expired: Boolean, children: List<ViewOrgnizeInfo>) {
        // Depth-first walk: each child is appended before its own children, so list order is tree
        // pre-order, and every descendant's isExpired is overwritten with the top-level value
        // passed in.
        if (children.isEmpty()) return
        children.forEach { subInfo ->
            subInfo.typeItem = 2
            subInfo.isExpired = expired
            mListCompany.add(subInfo)
            if (subInfo.children.isNotEmpty()) {
                getCompany(expired, subInfo.children)
            }
        }
    }

    companion object {
        private const val PARAM_ENTER_TYPE = "enterType"
        const val TYPE_LOGIN_SELECT_ORG = "1" // 登录流程
        const val TYPE_SELECT_ORG = "2" // 进入该页面选择企业

        /**
         * With a launcher the caller receives this activity's result, which the login flow relies
         * on; otherwise it is started plainly and the result is discarded.
         */
        @JvmStatic
        fun start(context: Context, enterType: String, launcher: ActivityResultLauncher<Intent>?) {
            val intent = Intent(context, SelectCompanyActivity::class.java)
            intent.putExtra(PARAM_ENTER_TYPE, enterType)
            if (launcher != null) {
                launcher.launch(intent)
            } else {
                context.startActivity(intent)
            }
        }
    }
}
