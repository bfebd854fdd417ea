/*
 * Builds the signed-in user's account page: a profile header, a quota amount, order and
 * purchase-task count badges, a mail account, and a set of shortcut entries, each of which can be
 * hidden by a server-sent menu configuration. initViews binds click handlers and registers
 * observers on the view model's results, and each time the page is shown refreshData re-applies
 * the cached menu configuration and asks the view model to reload everything. The observers then
 * write the results into the views and keep mailInfo, quotaCount and the Hawk caches current.
 * menuConfigKey is shared state: refreshData scopes it to the current user and organisation, and
 * the menu-config observer reads and writes the cache through it. Coroutines run on MainScope and
 * are cancelled in onDestroy.
 */
package com.rensarix.fino.user

import android.view.View

import com.blankj.utilcode.utils.ClipboardUtils
import com.rensarix.baselibrary.utils.StringUtils
import com.rensarix.fino.base.BaseUrl
import com.rensarix.fino.base.httpUtils.createService
import com.rensarix.fino.base.httpUtils.requestWithCallbacks
import com.rensarix.fino.base.image_support.utils.ImageLoader
import com.rensarix.fino.base.model.AppMenuConfigInfo
import com.rensarix.fino.base.model.AppMenuMineType
import com.rensarix.fino.base.model.AppMenuType
import com.rensarix.fino.base.model.CommonPageData
import com.rensarix.fino.base.model.CompanyTitleInfo
import com.rensarix.fino.base.model.LoginEvent
import com.rensarix.fino.base.model.MailCountInfo
import com.rensarix.fino.base.module_communicate.model.CompanyTitleActionReq
import com.rensarix.fino.base.module_communicate.model.LoginActionResp
import com.rensarix.fino.base.mv.IStateObserver
import com.rensarix.fino.base.mv.MvBaseFragment
import com.rensarix.fino.base.provider.InvoiceProviderUtils
import com.rensarix.fino.base.user.LoginUtils
import com.rensarix.fino.base.user.UserManagerUtils
import com.rensarix.fino.base.utils.PriceUtils
import com.rensarix.fino.base.utils.setOnThrottledClickListener
import com.rensarix.fino.base.webview.WebViewActivity
import com.rensarix.fino.user.activity.BankAccountListActivity
import com.rensarix.fino.user.activity.ConsumerBillActivity
import com.rensarix.fino.user.activity.OrderListActivity
import com.rensarix.fino.user.activity.PurchaseTaskActivity
import com.rensarix.fino.user.activity.QuotaTransferListActivity
import com.rensarix.fino.user.activity.SelectCompanyActivity
import com.rensarix.fino.user.activity.SetActivity
import com.rensarix.fino.user.activity.UserInfoAcvitity
import com.rensarix.fino.user.activity.UserQuotaActivity
import com.rensarix.fino.user.databinding.FragmentUserIndexBinding
import com.rensarix.fino.user.entity.OrderCountInfo
import com.rensarix.fino.user.entity.PurchaseTaskStatusMetricsInfo
import com.rensarix.fino.user.entity.PurchaseTaskType
import com.rensarix.fino.user.entity.UserQuotaResult
import com.rensarix.fino.user.func.FuncUserInfoRequest
import com.rensarix.fino.user.server_api.UserApiServer
import com.rensarix.fino.user.viewmodel.UserIndexViewModel
import com.rensarix.moduleconnection.callback.RouterCallback
import com.orhanobut.hawk.Hawk

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

//我的账户
class UserIndexFragment : MvBaseFragment<FragmentUserIndexBinding, UserIndexViewModel>(), CoroutineScope by MainScope(), View.OnClickListener {

    companion object {
        fun newInstance() = UserIndexFragment()
    }

    /**
     * Last quota string from the server, set to "0" when it parses as negative, before it is
     * formatted for display.
     */
    private var quotaCount: String? = null
    /**
     * Kept from the last successful mail load so that a tap on tv_mail can open the mail list by
     * its id. While it is null, that tap does nothing.
     */
    private var mailInfo: MailCountInfo? = null
    
    /**
     * Hawk key for the cached menu configuration. refreshData extends it with the user id and
     * current organisation, so each user and organisation pair keeps its own cached menu.
     */
    private var menuConfigKey = "MenuConfig"

    /**
     * Runs on the fragment's MainScope and shows a loading dialog while the title list for this
     * user and organisation is fetched. On failure it closes the dialog and toasts the server
     * message. On success it opens either the single title's detail page or the list page.
     */
    private fun loadCompanyTitleList(orgId: String) {
        launch {
            pageHelper.showLoadingDialog()
            requestWithCallbacks({
                val userId = UserManagerUtils.getInstance().userInfo.user_id
                val service = createService(UserApiServer::class.java)
                service.getCompanyTitleList(userId, orgId)
            }, { resp ->
                pageHelper.dismissLoadingDialog()
                showToast(resp.msg)
            }, { data ->
                pageHelper.dismissLoadingDialog()
                data?.let {
                    // Exactly one item opens its detail directly. Zero items or a null list opens
                    // the list page with a null list, and three items, for example, open the list
                    // page with all three.
                    if (!it.items.isNullOrEmpty() && it.items.size == 1) {
                        // 跳转详情
                        InvoiceProviderUtils.openCompanyTitleDetail(
                            requireContext(), CompanyTitleActionReq(
                                info = it.items.first()
                            )
                        )
                    } else {
                        // 跳转列表
                        InvoiceProviderUtils.openCompanyTitleList(
                            requireContext(), CompanyTitleActionReq(
                                list = if (it.items.isNullOrEmpty()) null else it.items as ArrayList<CompanyTitleInfo>
                            )
                        )
                    }

                }
            })

        }
    }
    /**
     * Opens the order list straight away when the user is logged in. Otherwise it starts login,
     * and the list opens only if the login callback returns a non-null response with status -1.
     * Login errors are ignored.
     */
    private fun openOrderList(showType: OrderListActivity.ShowType) {
        if (!LoginUtils.getInstance().isLoggedIn) {
            LoginUtils.getInstance().doLogin(activity, null, object : RouterCallback<LoginActionResp>() {
                override fun onError(e: String) {

                }

                override fun onSuccess(respData: LoginActionResp?) {
                    if (respData != null && respData.status == -1) {
                        OrderListActivity.toActivity(requireContext(), showType)
                    }
                }

            })
        } else {
            OrderListActivity.toActivity(requireContext(), showType)
        }
    }

    /**
     * Decides which account sections show, based on the children of the MINE_TABBAR rule. Each
     * section is visible only when a child with the matching name exists.
     */
    private fun updateMenuVisibility(menuConfigInfo: AppMenuConfigInfo?) {
        val menuConfigs = menuConfigInfo?.rules
        // With no config or no rules, only the task block is hidden, and every other section keeps
        // whatever visibility it already had.
        if (menuConfigs == null) {
            mBinding.lyTaskContent.visibility = View.GONE
            return
        }
        val children = menuConfigs.firstOrNull { config -> config.name == AppMenuType.MINE_TABBAR.value }?.children
        // A missing MINE_TABBAR rule, or one with no children, hides all nine sections.
        if (children.isNullOrEmpty()) {
            mBinding.lyQuota.visibility = View.GONE
            mBinding.lyOrderContent.visibility = View.GONE
            mBinding.lyTaskContent.visibility = View.GONE
            mBinding.tvMeConsumer.visibility = View.GONE
            mBinding.lyMailContent.visibility = View.GONE
            mBinding.tvCompanyTitle.visibility = View.GONE
            mBinding.tvBankList.visibility = View.GONE
            mBinding.imgBlurBg.visibility = View.GONE
            mBinding.tvMeSupplier.visibility = View.GONE
        } else {
            // The quota block and the blurred background both follow MINE_EXPENSE. For example, if
            // the children are only MINE_ORDER and MINE_BILL, just lyOrderContent and tvMeConsumer
            // stay visible, and the quota, background, tasks, mail, titles, bank and supplier
            // sections are hidden.
            mBinding.lyQuota.visibility = if (children.any { menuItemInfo -> menuItemInfo.name == AppMenuMineType.MINE_EXPENSE.value }) View.VISIBLE else View.GONE
            mBinding.imgBlurBg.visibility = if (children.any { menuItemInfo -> menuItemInfo.name == AppMenuMineType.MINE_EXPENSE.value }) View.VISIBLE else View.GONE
            mBinding.lyOrderContent.visibility = if (children.any { menuItemInfo -> menuItemInfo.name == AppMenuMineType.MINE_ORDER.value }) View.VISIBLE else View.GONE
            mBinding.lyTaskContent.visibility = if (children.any { menuItemInfo -> menuItemInfo.name == AppMenuMineType.MINE_TASK.value }) View.VISIBLE else View.GONE
            mBinding.tvMeConsumer.visibility = if (children.any { menuItemInfo -> menuItemInfo.name == AppMenuMineType.MINE_BILL.value }) View.VISIBLE else View.GONE
            mBinding.lyMailContent.visibility = if (children.any { menuItemInfo -> menuItemInfo.name == AppMenuMineType.MINE_EMAIL.value }) View.VISIBLE else View.GONE
            mBinding.tvCompanyTitle.visibility = if (children.any { menuItemInfo -> menuItemInfo.name == AppMenuMineType.MINE_INVOICE_TITLE.value }) View.VISIBLE else View.GONE
            mBinding.tvBankList.visibility = if (children.any { menuItemInfo -> menuItemInfo.name == AppMenuMineType.MINE_BANK_ACCOUNT.value }) View.VISIBLE else View.GONE
            mBinding.tvMeSupplier.visibility = if (children.any { menuItemInfo -> menuItemInfo.name == AppMenuMineType.MINE_SUPPLIER.value }) View.VISIBLE else View.GONE
        }
    }

    /**
     * EventBus delivers this on the main thread because the handler touches views. It reloads only
     * the quota and the menu config and redraws the header. Orders, mail and tasks wait for the
     * next onPageShown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(event: LoginEvent?) {
        viewModel.loadUserQuota()
        viewModel.loadAppMenuConfig()
        updateUserInfoView()
    }

    /**
     * Every time the page becomes visible, all account data is reloaded, so returning from a
     * sub-page shows fresh counts.
     */
    override fun onPageShown() {
        super.onPageShown()
        refreshData()
    }

    /**
     * Cancels the MainScope jobs so that a company-title request still in flight cannot open a
     * page or touch the dialog after the fragment is gone.
     */
    override fun onDestroy() {
        cancel()
        super.onDestroy()
    }

    /**
     * Only the views registered in initViews reach this handler, and their clicks are throttled.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.img_avatar, R.id.tv_user_name -> {

                // This login call passes no callback, so a successful login does not go on to open
                // the profile page. The header is refreshed through onLoginEvent instead.
                if (!LoginUtils.getInstance().isLoggedIn) {
                    LoginUtils.getInstance().doLogin(activity, null, null)
                } else {
                    // 个人信息
                    UserInfoAcvitity.ToActivity(activity)
                }
            }
            R.id.tv_setting -> {
                SetActivity.ToActivity(activity)
            }
            R.id.ly_quota -> {
                UserQuotaActivity.start(requireContext())
            }

            R.id.tv_all_order -> {
                openOrderList(OrderListActivity.ShowType.TYPE_ORDER_ALL)
            }

            R.id.tv_order_topay -> {
                openOrderList(OrderListActivity.ShowType.TYPE_ORDER_PAYMENT)
            }
            R.id.tv_order_ing -> {
                openOrderList(OrderListActivity.ShowType.TYPE_ORDER_ING)
            }
            R.id.tv_order_complate -> {
                openOrderList(OrderListActivity.ShowType.TYPE_ORDER_DONE)
            }
            R.id.tv_order_aftersale -> {
                openOrderList(OrderListActivity.ShowType.TYPE_ORDER_AFTER_SALE)
            }
            R.id.tv_bank_list -> {
                BankAccountListActivity.toActivity(requireContext(), null)

            }
            // The title list is requested for the organisation the user is currently logged into.
            R.id.tv_company_title -> {
                val currLoggedOrg = UserManagerUtils.getInstance().userInfo.curr_logged_org
                loadCompanyTitleList(currLoggedOrg)
            }

            R.id.tv_mail_account -> {
                // Copies whatever the field shows, which is an empty string until a mail account
                // has loaded.
                ClipboardUtils.copyText(mBinding.tvMailAccount.text)
                showToast("已复制至剪切板")
            }

            R.id.tv_mail -> {
                // Nothing happens until a mail load has succeeded with an id.
                mailInfo?.id?.let {
                    InvoiceProviderUtils.openMailList(requireContext(), it)
                }
            }

            R.id.tv_company_name -> {
                SelectCompanyActivity.start(requireContext(), "2", null)
            }

            R.id.tv_me_consumer -> {
                //进入消费账单
                ConsumerBillActivity.start(requireContext())
            }

            R.id.tv_transfer_record -> {
                QuotaTransferListActivity.start(requireContext())

            }

            R.id.tv_un_task -> {
                PurchaseTaskActivity.start(requireContext(), PurchaseTaskType.UNFINISHED.type)
            }

            R.id.tv_task_ing -> {
                PurchaseTaskActivity.start(requireContext(), PurchaseTaskType.ING_TASK.type)
            }

            R.id.tv_task_complate -> {
                PurchaseTaskActivity.start(requireContext(), PurchaseTaskType.FINISHED.type)
            }

            R.id.tv_task_terminated -> {
                PurchaseTaskActivity.start(requireContext(), PurchaseTaskType.TERMINATED.type)
            }

            R.id.tv_me_supplier -> {
                WebViewActivity.start(context, BaseUrl.getSupplierListUrl())
            }
        }
    }

    /**
     * Fills the header before anything else so defaults show at once. It then registers for
     * EventBus login events, attaches the click handlers, and registers the observers that
     * refreshData's loads will feed.
     */
    override fun initViews() {

        updateUserInfoView()

        registerEventBus()

        val views = arrayOf<View>(
                mBinding.tvOrderTopay,
                mBinding.tvOrderIng,
                mBinding.tvOrderComplate,
                mBinding.tvOrderAftersale,
                mBinding.tvBankList,
                mBinding.tvCompanyTitle,
                mBinding.tvCompanyName,
                mBinding.tvMail,
                mBinding.tvMailAccount,
                mBinding.tvSetting,
                mBinding.imgAvatar,
                mBinding.tvUserName,
                mBinding.lyQuota,
                mBinding.tvAllOrder,
                mBinding.tvMeConsumer,
                mBinding.tvTransferRecord,
                mBinding.tvUnTask,
                mBinding.tvTaskComplate,
                mBinding.tvTaskIng,
                mBinding.tvTaskTerminated,
                mBinding.tvMeSupplier
        )

        // Pull-to-refresh and load-more are switched off, and pure scroll mode leaves the layout
        // working only as a scrolling container. Data is reloaded from onPageShown instead.
        mBinding.viewRefresh.setEnableRefresh(false)
        mBinding.viewRefresh.setEnableLoadMore(false)
        mBinding.viewRefresh.setEnablePureScrollMode(true)

        views.forEach { it.setOnThrottledClickListener(this) }

        // This observer is tied to viewLifecycleOwner, while the observers below are tied to the
        // fragment itself.
        viewModel.userQuota.observe(viewLifecycleOwner, object : IStateObserver<UserQuotaResult> {
            override fun onError(jsonCode: String?, jsonStr: String?, msg: String?) {

                // On a failed load the amount shows as zero rather than a stale value.
                mBinding.tvQuotaAmount.text = "0.00"
            }

            override fun onSuccess(data: UserQuotaResult?, resultStr: String?, msg: String?) {
                if (data != null) {
                    quotaCount = data.quota_count
                    // A value such as "-12.5" becomes "0" before formatting, so a negative balance
                    // shows as zero. A null or empty value is passed to the formatter unchanged.
                    if (!quotaCount.isNullOrEmpty() && quotaCount!!.toDouble() < 0) {
                        quotaCount = "0"
                    }
                    mBinding.tvQuotaAmount.text = PriceUtils.getInstance().format(quotaCount)
                }
            }
        })

        // Fills the two order badges from a list of status and count pairs.
        viewModel.orderCount.observe(this, object : IStateObserver<CommonPageData<OrderCountInfo>> {
            override fun onError(jsonCode: String?, jsonStr: String?, msg: String?) {
            }

            override fun onSuccess(data: CommonPageData<OrderCountInfo>?, resultStr: String?, msg: String?) {
                if (data != null) {
                    if (data.items.isNotEmpty()) {
                        data.items.forEach { order ->
                            var count = order.count
                            // Badges cap at 99: a count of 150 shows "99", and a count of 0 hides
                            // the badge. Status 1 drives the to-pay badge and status 2 the
                            // in-progress badge. Other statuses are ignored, and an empty list
                            // leaves both badges unchanged.
                            if (order.count >= 100) {
                                count = 99
                            }
                            if (order.status == 1) {
                                mBinding.tvOrderPayCount.visibility = if (count > 0) View.VISIBLE else View.GONE
                                mBinding.tvOrderPayCount.text = count.toString()
                            } else if (order.status == 2) {
                                mBinding.tvOrderIngCount.visibility = if (count > 0) View.VISIBLE else View.GONE
                                mBinding.tvOrderIngCount.text = count.toString()
                            }
                        }
                    }
                }
            }
        })

        viewModel.mailCount.observe(this, object : IStateObserver<MailCountInfo> {
            override fun onError(jsonCode: String?, jsonStr: String?, msg: String?) {
            }

            override fun onSuccess(data: MailCountInfo?, resultStr: String?, msg: String?) {
                // The text is cleared first so that a response without a mail address does not
                // leave the previous account showing. mailInfo is replaced only when data is
                // non-null.
                mBinding.tvMailAccount.text = ""
                if (data != null) {
                    mailInfo = data
                    if (!data.mail.isNullOrEmpty()) {
                        mBinding.tvMailAccount.text = data.mail
                        // The address is cached in Hawk under the user id followed by
                        // "mailAccount", so each user has their own entry.
                        if (UserManagerUtils.getInstance().userInfo != null) {
                            Hawk.put(UserManagerUtils.getInstance().userInfo.user_id + "mailAccount", data.mail)
                        }
                    }
                }
            }
        })

        viewModel.purchaseTaskCount.observe(this, object : IStateObserver<PurchaseTaskStatusMetricsInfo> {
            override fun onError(jsonCode: String?, jsonStr: String?, msg: String?) {


            }

            override fun onSuccess(data: PurchaseTaskStatusMetricsInfo?, resultStr: String?, msg: String?) {
                // PENDING feeds the unfinished-task badge and APPROVING feeds the in-progress
                // badge. Unlike the order badges, these counts are not capped, and a missing
                // metric leaves its badge as it was.
                data?.status_metrics?.let { statusMetrics ->
                    val unTaskCount = statusMetrics.firstOrNull { taskCountInfo ->
                        taskCountInfo.metric_type == "PENDING"
                    }
                    val approvingCount = statusMetrics.firstOrNull { taskCountInfo ->
                        taskCountInfo.metric_type == "APPROVING"
                    }

                    if (unTaskCount != null) {
                        mBinding.tvUnTaskCount.visibility = if (unTaskCount.count > 0) View.VISIBLE else View.GONE
                        mBinding.tvUnTaskCount.text = unTaskCount.count.toString()
                    }
                    if (approvingCount != null) {
                        mBinding.tvTaskIngCount.visibility = if (approvingCount.count > 0) View.VISIBLE else View.GONE
                        mBinding.tvTaskIngCount.text = approvingCount.count.toString()
                    }

                }
            }
        })
    // 菜单权限配置信息
    viewModel.appMenuConfig.observe(this, object : IStateObserver<AppMenuConfigInfo> {
        // When the menu-config request fails, the copy cached under the current menuConfigKey is
        // used instead. If nothing is cached, Hawk returns null and only the task block is hidden.
        override fun onError(jsonCode: String?, jsonStr: String?, msg: String?) {
            run {
                val config = Hawk.get<AppMenuConfigInfo>(menuConfigKey)
                updateMenuVisibility(config)
            }
        }

        // Only a non-null config is cached, but a null one is still applied, which hides the task
        // block.
        override fun onSuccess(data: AppMenuConfigInfo?, resultStr: String?, msg: String?) {
            if (data != null) {
                Hawk.put(menuConfigKey, data)
            }

            updateMenuVisibility(data)

        }
    })
    }

    //个人资料显示刷新
    private fun updateUserInfoView() {
        // The bundled default face is set first and replaced only when the user has a non-empty
        // avatar URL, so a logged-out user, or one without an avatar, sees the default.
        mBinding.imgAvatar.setImageURI("res:///" + R.mipmap.artwork_face)
        if (LoginUtils.getInstance().isLoggedIn) {
            val info = UserManagerUtils.getInstance().userInfo
            mBinding.tvUserName.text = getString(R.string.txt_mine_default_name)
            if (!StringUtils.isEmptyText(info.avatar)) {
                ImageLoader.displayImage(info.avatar, mBinding.imgAvatar)
            }
            // An empty real_name falls back to the default display name.
            mBinding.tvUserName.text = if (StringUtils.isEmptyText(info.real_name)) getString(R.string.txt_mine_default_name) else info.real_name
            mBinding.tvCompanyName.text = ""
            if (!StringUtils.isEmptyText(info.curr_logged_org_name)) {
                mBinding.tvCompanyName.text = info.curr_logged_org_name
            }

        } else {
            //设置默认值
            mBinding.tvUserName.text = getString(R.string.txt_mine_default_name)
            // On logout the visible quota, mail text and mail dot are reset. The quotaCount and
            // mailInfo fields are not cleared here.
            mBinding.tvCompanyName.text = ""
            mBinding.tvQuotaAmount.text = "0.00"
            mBinding.tvMailAccount.text = ""
            mBinding.imgMailDot.visibility = View.GONE

        }
    }


    //页面数据刷新
    private fun refreshData() {
        //菜单权限配置
        val userInfo = UserManagerUtils.getInstance().getUserInfo()
        // With user_id "u1" and curr_logged_org "o9", the key becomes "MenuConfigu1o9". Without
        // user info, the previous key stays in use.
        userInfo?.let { userInfo ->
            menuConfigKey = "MenuConfig" + userInfo.user_id + userInfo.curr_logged_org
        }
        // The cached menu is applied before the network reply arrives, so sections do not flash.
        // The appMenuConfig observer then overrides it.
        val menuConfigInfo = Hawk.get<AppMenuConfigInfo>(menuConfigKey)
        updateMenuVisibility(menuConfigInfo)

        // Each load delivers its result through the matching observer registered in initViews.
        // loadUserOrganizeInfo has no observer in this fragment.
        viewModel.loadUserQuota()
        viewModel.loadOrderCount()
        viewModel.loadMailAccount()
        viewModel.loadUserOrganizeInfo()
        viewModel.loadPurchaseTaskCount()
        viewModel.loadAppMenuConfig()
        // When the user info has been fetched again, the header is redrawn with the latest name,
        // avatar and organisation.
        FuncUserInfoRequest.getUserInfo{
            updateUserInfoView()
        }
    }
}
