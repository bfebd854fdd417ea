/*
 * Runs the app's bottom tab bar: it works out which of five tabs exist from a menu configuration
 * and swaps the matching page fragments in a container of the host activity, hiding all of them
 * and then showing or adding one. The configuration comes first from a Hawk cache keyed by user
 * and organization, then from the view model's fetch. applyMenuConfig turns either source into tab
 * visibility, the availableMenus list and a delayed showMenu call. currentIndex lives in the
 * companion object, so every instance shares the selected tab. EventBus login events drop all held
 * pages and reload the configuration, and tab events from web pages switch tabs.
 */
package com.rensarix.fino.appMain.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.core.content.ContextCompat
import com.rensarix.fino.R
import com.rensarix.fino.appMain.IndexManageFragment
import com.rensarix.fino.appMain.viewmodel.MainViewModel
import com.rensarix.fino.base.BaseUrl
import com.rensarix.fino.base.model.AppMenuConfigInfo
import com.rensarix.fino.base.model.AppMenuType
import com.rensarix.fino.base.model.LoginEvent
import com.rensarix.fino.base.model.MainTabEvent
import com.rensarix.fino.base.mv.IStateObserver
import com.rensarix.fino.base.mv.MvBaseFragment
import com.rensarix.fino.base.user.UserManagerUtils
import com.rensarix.fino.base.utils.ReturnInvoiceConfigUtils
import com.rensarix.fino.base.utils.setOnThrottledClickListener
import com.rensarix.fino.base.webview.WebFragment
import com.rensarix.fino.base.webview.WebViewActivity
import com.rensarix.fino.base.webview.WebViewPresenter
import com.rensarix.fino.databinding.FragmentMenuBinding
import com.rensarix.fino.flow.fragment.BillWorkBenchFragment
import com.rensarix.fino.user.UserIndexFragment
import com.rensarix.fino.user.fragment.PurchaseOrderManageFragment
import com.rennoria.sdk.agent.engine.external.Instrumented
import com.rennoria.sdk.agent.engine.external.MethodInfo
import com.orhanobut.hawk.Hawk
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Instrumented
class MenuFragment : MvBaseFragment<FragmentMenuBinding, MainViewModel>(), View.OnClickListener {

    /**
     * Because currentIndex is held in the companion object, it is shared by all MenuFragment
     * instances and outlives any one of them. The value 0 means no tab is selected; the constants
     * 1 to 5 are the values that showMenu, the highlight methods and availableMenus work with.
     */
    companion object {

        const val TAG = "MenuFragment"
        const val INDEX_TAB = 1
        const val FINANCE_TAB = 2
        const val PURCHASE_TAB = 3
        const val DOCUMENTS_TAB = 4
        const val USER_TAB = 5

        private var currentIndex = 0

        fun getCurrentIndex(): Int {
            return currentIndex
        }

        fun setCurrentIndex(index: Int) {
            currentIndex = index
        }
    }

    /**
     * Id of the view the tab pages are added to; it stays 0 until setContainerId is called.
     */
    private var containerId = 0
    /**
     * Each tab's page is created the first time it is shown and then kept, so switching tabs hides
     * and shows pages instead of recreating them; resetFragments clears all five.
     */
    private var indexFragment: IndexManageFragment? = null
    private var userFragment: UserIndexFragment? = null
    private var purchaseOrderFragment: PurchaseOrderManageFragment? = null
    private var workBenchFragment: BillWorkBenchFragment? = null
    private var reportFragment: WebFragment? = null
    /**
     * Hawk keys for the cached menu config and the AI chat flag. They keep the bare prefix when no
     * user info is available, and get the user id and organization appended in initViews and
     * onLoginEvent.
     */
    private var menuConfigKey = "MenuConfig"
    private var purchaseAiKey = "PURCHASE_AI"
    /**
     * Holds the tab constants the current config allows, filled by buildAvailableMenus in the
     * order home, finance, purchase, documents, user, so firstOrNull returns the first tab in that
     * order. showMenu, the highlight methods and onClick ignore any index not in this list.
     */
    private val availableMenus = ArrayList<Int>()
    /**
     * Set when the user tab should win the next choice made in applyMenuConfig (after a login from
     * that tab, or a click on it); applyMenuConfig clears it once it has picked a tab.
     */
    private var pendingUserSelect = false

    /**
     * 登录事件切换账号时，
     * 清空已缓存的所有 Fragment，确保 UI 层完全刷新。
     */
    private fun resetFragments() {
        // The cached pages also leave the container, so the previous account's pages do not stay
        // under the new ones.
        val ft = requireActivity().supportFragmentManager.beginTransaction()
        // commitNowAllowingStateLoss still runs after the activity has saved its state, where a
        // plain commit would throw.
        listOfNotNull(indexFragment, workBenchFragment, reportFragment, purchaseOrderFragment, userFragment).forEach { ft.remove(it) }
        ft.commitNowAllowingStateLoss()
        indexFragment = null
        workBenchFragment = null
        reportFragment = null
        purchaseOrderFragment = null
        userFragment = null

        // 重置 Tab 颜色状态到默认
        if (availableMenus.contains(INDEX_TAB)) unhighlightTab(INDEX_TAB)
        if (availableMenus.contains(FINANCE_TAB)) unhighlightTab(FINANCE_TAB)
        if (availableMenus.contains(PURCHASE_TAB)) unhighlightTab(PURCHASE_TAB)
        if (availableMenus.contains(DOCUMENTS_TAB)) unhighlightTab(DOCUMENTS_TAB)
        if (availableMenus.contains(USER_TAB)) unhighlightTab(USER_TAB)
    }

    /**
     * 请求底部 Tab 配置和菜单配置数据
     */
    private fun loadMenuData() {
        // Two separate requests; their results arrive through the billConfig and appMenuConfig
        // observers set up in initViews.
        viewModel.fetchBillConfig()
        viewModel.fetchAppMenuConfig()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(event: LoginEvent?) {
        // Read before the reset below sets currentIndex to 0, so the login can still tell whether
        // the user tab was showing.
        val previousIndex = currentIndex

        // 切换缓存 key 到新企业，缓存为空时走默认逻辑
        val userInfo = UserManagerUtils.getInstance().getUserInfo()
        // Without user info both keys keep their previous values.
        if (null != userInfo) {
            menuConfigKey = "MenuConfig" + userInfo.user_id + userInfo.curr_logged_org
            purchaseAiKey = "PURCHASE_AI" + userInfo.user_id + userInfo.curr_logged_org
        }

        // 如果当前在"我的"页面，登录后停留在"我的"页面（模拟点击"我的"）
        pendingUserSelect = (previousIndex == USER_TAB)

        // 重置所有缓存 Fragment 实例
        resetFragments()
        // With currentIndex at 0, the next showMenu has no old tab to unhighlight, because 0 is
        // never in availableMenus.
        currentIndex = 0

        // 请求最新的底部 Tab 配置和菜单配置，成功回调处理后续逻辑
        loadMenuData()
    }

    /** A web page's switch-tab request (WebViewPresenter's tab numbers) shows the matching tab of this bar. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMainTabEvent(event: MainTabEvent) {
        // Tab values other than these three are ignored.
        when (event.tab) {
            WebViewPresenter.TAB_HOME -> selectMenu(INDEX_TAB)
            WebViewPresenter.TAB_BILL -> selectMenu(DOCUMENTS_TAB)
            WebViewPresenter.TAB_MINE -> selectMenu(USER_TAB)
        }
    }

    fun setContainerId(@IdRes containerId: Int) {
        this.containerId = containerId
    }

    /**
     * 从外部选择并展示指定的菜单索引（使用 showMenu 内部实现）。
     */
    fun selectMenu(index: Int) {
        showMenu(index)
    }

    /**
     * The block is posted to the root view and runs later on the main thread. It adds the user
     * page hidden, but only when the config has a MINE_TABBAR rule or there is no config at all,
     * and only if no user page is held yet.
     */
    private fun postTabSetup(menuConfigInfo: AppMenuConfigInfo?) {
        binding.root.post {
            val ft = requireActivity().supportFragmentManager.beginTransaction()
            val rules = menuConfigInfo?.rules
            val indexRule = rules?.find { it.name == AppMenuType.HOME_TABBAR.value }
            val financeRule = rules?.find { it.name == AppMenuType.FINANCE_TABBAR.value }
            val purchaseRule = rules?.find { it.name == AppMenuType.PURCHASE_TABBAR.value }
            val workbenchRule = rules?.find { it.name == AppMenuType.WORKBENCH_TABBAR.value }
            val userRule = rules?.find { it.name == AppMenuType.MINE_TABBAR.value }

            // 配置中存在"我的"时，预先添加并隐藏"我的"页面
            if (userRule != null) {
                if (userFragment == null) {
                    userFragment = UserIndexFragment()
                    ft.add(containerId, userFragment!!, "userindexfragment")
                    ft.hide(userFragment!!)
                }
            }

            // With no config the user tab is part of the default list, so its page is prepared in
            // the same way.
            if (rules == null && this.userFragment == null) {
                userFragment = UserIndexFragment()
                ft.add(containerId, userFragment!!, "userindexfragment")
                ft.hide(userFragment!!)
            }
            ft.commitNow()
        }
    }

    /**
     * Marks a tab as selected with the theme color and its enabled icon; tabs not in
     * availableMenus are left unchanged.
     */
    private fun highlightTab(index: Int) {
        // 检查索引是否在可用列表中
        if (!availableMenus.contains(index)) {
            return
        }

        val themeColor = R.color.theme_color
        when (index) {
            INDEX_TAB -> {
                styleTab(binding.txtIndex, themeColor, R.mipmap.nav_icon_shouye_enable)
            }
            FINANCE_TAB -> {
                styleTab(binding.txtFinance, themeColor, R.mipmap.icon_shouye_button_caiwu_select)
            }
            PURCHASE_TAB -> {
                styleTab(binding.txtPurchaseOrder, themeColor, R.mipmap.icon_lingcaibao_caigoudan_select)
            }
            DOCUMENTS_TAB -> {
                styleTab(binding.txtDocuments, themeColor, R.mipmap.nav_icon_baoxiao_enable)
            }
            USER_TAB -> {
                styleTab(binding.txtUser, themeColor, R.mipmap.nav_icon_wode_enable)
            }
        }
    }

    /**
     * Counterpart of highlightTab, using the main text color and the plain icon. It does nothing
     * for 0, so callers can pass a currentIndex that was never set.
     */
    private fun unhighlightTab(oldindex: Int) {
        // 检查索引是否在可用列表中
        if (!availableMenus.contains(oldindex)) {
            return
        }

        val defaultColor = R.color.txt_color_main
        when (oldindex) {
            INDEX_TAB -> {
                styleTab(binding.txtIndex, defaultColor, R.mipmap.nav_icon_shouye)
            }
            FINANCE_TAB -> {
                styleTab(binding.txtFinance, defaultColor, R.mipmap.icon_shouye_button_caiwu_unselect)
            }
            PURCHASE_TAB -> {
                styleTab(binding.txtPurchaseOrder, defaultColor, R.mipmap.icon_lingcaibao_caigoudan_unselect)
            }
            DOCUMENTS_TAB -> {
                styleTab(binding.txtDocuments, defaultColor, R.mipmap.nav_icon_baoxiao)
            }
            USER_TAB -> {
                styleTab(binding.txtUser, defaultColor, R.mipmap.nav_icon_wode)
            }
        }
    }

    /**
     * Switches the visible page. It rejects an index of 0 or less, redirects an index not in
     * availableMenus, and returns if the target page is already visible. Otherwise it hides every
     * held page, updates the tab styles and currentIndex, and shows or adds the target, all in one
     * transaction.
     */
    private fun showMenu(index: Int) {
        if (index <= 0) {
            return
        }
        try {
            // 检查目标索引是否在可用菜单列表中
            if (!availableMenus.contains(index)) {
                Log.w("MenuFragment", "Menu index $index is not available. Available: $availableMenus")
                // 如果当前 Fragment 不存在，显示第一个可用的菜单
                val firstAvailable = availableMenus.firstOrNull() ?: INDEX_TAB
                if (firstAvailable != index) {
                    showMenu(firstAvailable)
                }
                return
            }

            // This checks the target's page, not the page currently shown. If the target is
            // already visible there is nothing to do, so repeated clicks do not pause and resume
            // it.
            val currentFragmentVisible = when (index) {
                INDEX_TAB -> indexFragment?.isVisible ?: false
                FINANCE_TAB -> reportFragment?.isVisible ?: false
                PURCHASE_TAB -> purchaseOrderFragment?.isVisible ?: false
                DOCUMENTS_TAB -> workBenchFragment?.isVisible ?: false
                USER_TAB -> userFragment?.isVisible ?: false
                else -> false
            }
            if (currentFragmentVisible) {
                return
            }

            // Every held page is hidden and paused, including the target; the target is resumed
            // and shown again further down in the same transaction.
            val ft = requireActivity().supportFragmentManager.beginTransaction()
            indexFragment?.let {
                ft.hide(it)
                it.pauseFragment()
            }
            reportFragment?.let {
                ft.hide(it)
                it.pauseFragment()
            }
            purchaseOrderFragment?.let {
                ft.hide(it)
                it.pauseFragment()
            }
            workBenchFragment?.let {
                ft.hide(it)
                it.pauseFragment()
            }
            userFragment?.let {
                ft.hide(it)
                it.pauseFragment()
            }
            // The new tab is highlighted before the old one is cleared, also when currentIndex
            // (shared by every instance) already equals it and this view has not yet shown it.
            // currentIndex changes only when the tab really changes.
            highlightTab(index)
            if (currentIndex != index) {
                unhighlightTab(currentIndex)
                currentIndex = index
            }
            when (index) {
                INDEX_TAB -> {
                    // Each tab has three cases: with no page yet, one is created and added; with
                    // the page attached, it is resumed and shown; with the page held but not
                    // attached, it is added again.
                    if (indexFragment == null) {
                        indexFragment = IndexManageFragment.newInstance()
                        ft.add(containerId, indexFragment!!, "indexFragment")
                    } else if (indexFragment!!.isAdded) {
                        indexFragment!!.resumeFragment()
                        ft.show(indexFragment!!)
                    } else {
                        ft.add(containerId, indexFragment!!, "indexFragment")
                    }
                }
                FINANCE_TAB -> {
                    if (reportFragment == null) {
                        // The finance tab is a web page at the finance path of the mini app host.
                        reportFragment =
                            WebFragment.newInstance("HomeIndex", "${BaseUrl.miniAppHost}/pages/finance/index")
                        ft.add(containerId, reportFragment!!, "reportFragment")
                    } else if (reportFragment!!.isAdded) {
                        reportFragment!!.resumeFragment()
                        ft.show(reportFragment!!)
                    } else {
                        ft.add(containerId, reportFragment!!, "reportFragment")
                    }
                }
                PURCHASE_TAB -> {
                    if (purchaseOrderFragment == null) {
                        purchaseOrderFragment = PurchaseOrderManageFragment.createInstance()
                        ft.add(containerId, purchaseOrderFragment!!, "purchaseOrderFragment")
                    } else if (purchaseOrderFragment!!.isAdded) {
                        purchaseOrderFragment!!.resumeFragment()
                        ft.show(purchaseOrderFragment!!)
                    } else {
                        ft.add(containerId, purchaseOrderFragment!!, "purchaseOrderFragment")
                    }
                }
                DOCUMENTS_TAB -> { // reimbursement
                    if (workBenchFragment == null) {
                        workBenchFragment = BillWorkBenchFragment.newInstance()
                        ft.add(containerId, workBenchFragment!!, "workBenchFragment")
                    } else if (workBenchFragment!!.isAdded) {
                        workBenchFragment!!.resumeFragment()
                        ft.show(workBenchFragment!!)
                    } else {
                        ft.add(containerId, workBenchFragment!!, "workBenchFragment")
                    }
                }
                USER_TAB -> {
                    if (userFragment == null) {
                        userFragment = UserIndexFragment()
                        ft.add(containerId, userFragment!!, "userindexfragment")
                    } else if (userFragment!!.isAdded) {
                        userFragment!!.resumeFragment()
                        ft.show(userFragment!!)
                    } else {
                        ft.add(containerId, userFragment!!, "userindexfragment")
                    }
                }
            }

            // Committed at once, as in postTabSetup, so a second call before the next frame finds
            // the page added and does not add it again. Any exception while building or committing
            // is printed, and the switch is dropped.
            ft.commitNow()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 根据 AppMenuConfigInfo 的 rules 构建可用菜单列表。
     * 如果 rules 为 null（配置未加载），默认首页、单据、我的可用。
     */
    private fun buildAvailableMenus(menuConfigInfo: AppMenuConfigInfo?) {
        // The list is rebuilt from scratch on each call, so tabs removed from the config stop
        // being available.
        availableMenus.clear()
        val rules = menuConfigInfo?.rules ?: run {
            // 配置未加载时，默认首页、单据、我的可用
            availableMenus.addAll(listOf(INDEX_TAB, DOCUMENTS_TAB, USER_TAB))
            Log.d("MenuFragment", "Available menus: $availableMenus")
            return
        }

        // Each tab is added at most once, even if several rules share its name, since any only
        // checks whether one exists.
        if (rules.any { it.name == AppMenuType.HOME_TABBAR.value }) {
            availableMenus.add(INDEX_TAB)
        }
        if (rules.any { it.name == AppMenuType.FINANCE_TABBAR.value }) {
            availableMenus.add(FINANCE_TAB)
        }
        if (rules.any { it.name == AppMenuType.PURCHASE_TABBAR.value }) {
            availableMenus.add(PURCHASE_TAB)
        }
        if (rules.any { it.name == AppMenuType.WORKBENCH_TABBAR.value }) {
            availableMenus.add(DOCUMENTS_TAB)
        }
        if (rules.any { it.name == AppMenuType.MINE_TABBAR.value }) {
            availableMenus.add(USER_TAB)
        }
        Log.d("MenuFragment", "Available menus: $availableMenus")
    }

    /**
     * Sets the tab label's color and top icon. The color comes from the host activity's resources
     * when there is one, otherwise from the fragment's context.
     */
    private fun styleTab(textView: TextView, textColor: Int, drawableTop: Int) {
        val resources = baseActivity?.resources
        val color = if (resources != null) {
            resources.getColor(textColor)
        } else {
            ContextCompat.getColor(requireContext(), textColor)
        }
        textView.setTextColor(color)
        val drawable = ContextCompat.getDrawable(requireContext(), drawableTop)
        if (drawable != null) {
            // setCompoundDrawables draws using the drawable's own bounds, so they are set to its
            // intrinsic size first; a missing drawable clears the top icon.
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        }
        textView.setCompoundDrawables(null, drawable, null, null)
    }

    /**
     * Applies a config: shows or hides the five tab views, rebuilds availableMenus, then picks a
     * tab and shows it 100 ms later. When rules are present, the user tab wins if
     * pendingUserSelect is set and allowed; otherwise the first of home, finance, purchase,
     * documents and user that has a rule is picked.
     */
    private fun applyMenuConfig(menuConfigInfo: AppMenuConfigInfo?) {
        val rules = menuConfigInfo?.rules
        if (rules != null) {
            val indexRule = rules.find { it.name == AppMenuType.HOME_TABBAR.value }
            val financeRule = rules.find { it.name == AppMenuType.FINANCE_TABBAR.value }
            val purchaseRule = rules.find { it.name == AppMenuType.PURCHASE_TABBAR.value }
            val workbenchRule = rules.find { it.name == AppMenuType.WORKBENCH_TABBAR.value }
            val userRule = rules.find { it.name == AppMenuType.MINE_TABBAR.value }

            binding.llIndex.visibility = if (indexRule != null) View.VISIBLE else View.GONE
            binding.llDocuments.visibility = if (workbenchRule != null) View.VISIBLE else View.GONE
            binding.llFinance.visibility = if (financeRule != null) View.VISIBLE else View.GONE
            binding.llPurchaseOrder.visibility = if (purchaseRule != null) View.VISIBLE else View.GONE
            binding.llUser.visibility = if (userRule != null) View.VISIBLE else View.GONE

            // 财务 Tab 存在时重新加载报表页
            if (financeRule != null) reportFragment?.reloadPageDelayed()

            // 构建可用菜单列表
            buildAvailableMenus(menuConfigInfo)

            // 确定目标索引：优先"我的"（登录时），其次首页，然后按顺序
            val targetIndex = when {
                // Example: with rules only for FINANCE_TABBAR and MINE_TABBAR and
                // pendingUserSelect false, there is no home rule, so FINANCE_TAB (2) is chosen;
                // with pendingUserSelect true, USER_TAB (5) is chosen.
                pendingUserSelect && userRule != null -> USER_TAB
                indexRule != null -> INDEX_TAB
                financeRule != null -> FINANCE_TAB
                purchaseRule != null -> PURCHASE_TAB
                workbenchRule != null -> DOCUMENTS_TAB
                userRule != null -> USER_TAB
                else -> INDEX_TAB
            }

            // 确保目标索引在可用列表中
            val finalIndex = if (targetIndex in availableMenus) targetIndex else availableMenus.firstOrNull() ?: INDEX_TAB

            // showMenu runs 100 ms later on the main thread. pendingUserSelect is cleared right
            // away, which is harmless because showMenu never reads it.
            Handler(Looper.getMainLooper()).postDelayed({ showMenu(finalIndex) }, 100)
            pendingUserSelect = false
        } else {
            // 无菜单配置时，使用默认硬编码值
            binding.llIndex.visibility = View.VISIBLE
            binding.llDocuments.visibility = View.VISIBLE
            binding.llFinance.visibility = View.GONE
            binding.llPurchaseOrder.visibility = View.GONE
            binding.llUser.visibility = View.VISIBLE

            // 构建默认可用菜单列表
            buildAvailableMenus(null)

            // 如果pendingUserSelect为true（登录时），停留在"我的"；否则停留在首页
            val targetIndex = if (pendingUserSelect) USER_TAB else INDEX_TAB
            Handler(Looper.getMainLooper()).postDelayed({ showMenu(targetIndex) }, 100)
            pendingUserSelect = false
        }
    }

    override fun onClick(v: View) {
        // Each click is wrapped in MethodInfo enter and end calls from the instrumentation SDK.
        MethodInfo.onClickEventEnter(v, MenuFragment::class.java)
        when (v.id) {
            R.id.ll_index -> {
                if (availableMenus.contains(INDEX_TAB)) showMenu(INDEX_TAB)
            }
            R.id.ll_documents -> {
                if (availableMenus.contains(DOCUMENTS_TAB)) showMenu(DOCUMENTS_TAB)
            }
            R.id.ll_finance -> {
                if (availableMenus.contains(FINANCE_TAB)) showMenu(FINANCE_TAB)
            }
            R.id.ll_user -> {
                // Clicking the user tab also sets pendingUserSelect, so a config applied later
                // keeps the user tab selected.
                if (availableMenus.contains(USER_TAB)) {
                    pendingUserSelect = true
                    showMenu(USER_TAB)
                }
            }
            R.id.ll_purchase_order -> {
                if (availableMenus.contains(PURCHASE_TAB)) showMenu(PURCHASE_TAB)
            }
            R.id.ll_purchase_ai -> {
                // The AI entry opens a separate web activity instead of switching tabs, so
                // currentIndex stays the same.
                WebViewActivity.start(mContext, "LCB_CHAT_AI", null, BaseUrl.getChatUrl())
            }
        }
        MethodInfo.onClickEventEnd()

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyStatusBar(resources.getColor(R.color.transparent), true, false)
        // Registers with the EventBus so that onLoginEvent and onMainTabEvent receive events.
        registerEventBus()
    }

    /**
     * Order matters here. The cache keys are set before the cached config is read, and the cached
     * config is applied at once so the bar has tabs before the network answers. Fresh data is then
     * requested, and the observers below apply it again.
     */
    override fun initViews() {

        var userInfo = UserManagerUtils.getInstance().getUserInfo()
        if (null != userInfo) {
            // Built from the bare prefixes (as onLoginEvent does), so each user and organization
            // gets its own cached menu and AI flag, also when the view is created again.
            menuConfigKey = "MenuConfig" + userInfo.user_id + userInfo.curr_logged_org
            purchaseAiKey = "PURCHASE_AI" + userInfo.user_id + userInfo.curr_logged_org
        }

        // 从 Hawk 读取缓存的菜单配置并应用
        val cachedMenuConfig = Hawk.get<AppMenuConfigInfo>(menuConfigKey)
        applyMenuConfig(cachedMenuConfig)

        // 立即请求最新菜单配置
        loadMenuData()

        binding.llIndex.setOnThrottledClickListener(this)
        binding.llUser.setOnThrottledClickListener(this)
        binding.llDocuments.setOnThrottledClickListener(this)
        binding.llPurchaseAi.setOnThrottledClickListener(this)
        binding.llPurchaseOrder.setOnThrottledClickListener(this)
        binding.llFinance.setOnThrottledClickListener(this)
        postTabSetup(cachedMenuConfig)
        // Built again from the same cached config, so availableMenus matches it before the posted
        // block below runs.
        buildAvailableMenus(cachedMenuConfig)
        // Posted like postTabSetup: showMenu commits at once, which it can't while this view is being created.
        binding.root.post {
            // ensureValidIndex handles a shared currentIndex left by an earlier instance that this
            // config no longer allows; the check after it handles 0, where nothing has been
            // selected yet.
            ensureValidIndex()

            if (currentIndex <= 0 || currentIndex !in availableMenus) {
                showMenu(availableMenus.firstOrNull() ?: INDEX_TAB)
            }
        }

        viewModel.billConfig.observe(viewLifecycleOwner, object : IStateObserver<AppMenuConfigInfo> {
            override fun onError(code: String?, jsonStr: String?, msg: String?) {
                // On failure the AI entry follows the flag cached for this user and organization,
                // and stays hidden if the flag was never cached (default 0).
                var needAiChat = Hawk.get(purchaseAiKey, 0)
                binding.llPurchaseAi.visibility = if (needAiChat == 1) View.VISIBLE else View.GONE
            }

            override fun onSuccess(data: AppMenuConfigInfo?, jsonStr: String?, msg: String?) {
                // 处理成功的响应数据
                if (data != null) {
                    // 保存发票配置
                    ReturnInvoiceConfigUtils.saveConfig(data)
                    // The customer service URL is stored under a fixed key shared by all users,
                    // and only when the response has one.
                    data.customer_service_url?.let {
                        Hawk.put("customer_service_url", it)
                    }
                    // The AI flag is cached per user and organization; 1 shows the entry and any
                    // other value hides it.
                    Hawk.put(purchaseAiKey, data.need_ai_chat)
                    binding.llPurchaseAi.visibility = if (data.need_ai_chat == 1) View.VISIBLE else View.GONE
                }
            }
        })

        viewModel.appMenuConfig.observe(viewLifecycleOwner, object : IStateObserver<AppMenuConfigInfo> {
            override fun onError(code: String?, jsonStr: String?, msg: String?) {
                // fallback：处理菜单配置加载失败
                val cachedMenuConfig = Hawk.get<AppMenuConfigInfo>(menuConfigKey)
                applyMenuConfig(cachedMenuConfig)
            }

            override fun onSuccess(data: AppMenuConfigInfo?, jsonStr: String?, msg: String?) {
                if (data != null) {
                    // Only non-null data replaces the cache, but applyMenuConfig still runs for
                    // null data and then uses the defaults.
                    Hawk.put(menuConfigKey, data)
                }
                applyMenuConfig(data)
            }
        })
    }

    /**
     * 如果保存的 currentIndex 在当前可用菜单中不存在，
     * 切换到第一个可用的菜单。
     */
    private fun ensureValidIndex() {
        // Does nothing while currentIndex is 0, leaving that case to the caller.
        if (currentIndex > 0 && currentIndex !in availableMenus) {
            showMenu(availableMenus.firstOrNull() ?: INDEX_TAB)
        }
    }

    override fun isDefaultLayout(): Boolean {
        return false
    }
}
