/*
 * Chooses the home child fragment from the current user's ui_type and swaps it into ly_content.
 * initViews builds all four children before the first switch, because switchFragment reads the
 * lateinit fields. The choice is made again from cached info and again inside the callback passed
 * to FuncUserInfoRequest.getUserInfo. That happens both at startup and on every LoginEvent.
 */
package com.rensarix.fino.appMain

import com.rensarix.fino.R
import com.rensarix.fino.appMain.index.IndexFragment
import com.rensarix.fino.appMain.index_cost.CostIndexFragment
import com.rensarix.fino.appMain.index_purchase.PurChaseIndexFragment
import com.rensarix.fino.appMain.index_shop.ShopIndexFragment
import com.rensarix.fino.base.model.LoginEvent
import com.rensarix.fino.base.mv.MvBaseFragment
import com.rensarix.fino.base.mv.MvBaseViewModel
import com.rensarix.fino.base.user.UserManagerUtils
import com.rensarix.fino.databinding.FragmentIndexManageBinding
import com.rensarix.fino.user.func.FuncUserInfoRequest
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class IndexManageFragment : MvBaseFragment<FragmentIndexManageBinding, MvBaseViewModel>() {

    /**
     * Each child is assigned once in initViews, and reading one before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var indexFragment: IndexFragment
    private lateinit var costIndexFragment: CostIndexFragment
    private lateinit var shopIndexFragment: ShopIndexFragment
    private lateinit var purchaseIndexFragment: PurChaseIndexFragment

    companion object {

        fun newInstance(): IndexManageFragment {
            return IndexManageFragment()
        }

    }

    private fun switchFragment() {
        // isAdded is false before attach and after removal, so a late callback changes nothing
        // then.
        if (!isAdded) return

        // A null userInfo gives a null ui_type, which falls to the else branch, so
        // costIndexFragment is the default. For example, "meal_allowance" selects
        // shopIndexFragment.
        val info = UserManagerUtils.getInstance().userInfo
        //通过接口下发用户福利类型
        val fragment = when (info?.ui_type) {
            "shop_welfare", "meal_allowance" -> {
                shopIndexFragment
            }
            "spot_purchase" -> {
                purchaseIndexFragment
            }
            "welfare" -> {
                indexFragment
            }
            else -> {
                costIndexFragment
            }
        }
        // One shared child instance per type is reused, and each call made while attached replaces
        // whatever ly_content holds.
        childFragmentManager.beginTransaction().replace(R.id.ly_content, fragment).commitAllowingStateLoss()

    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, where switchFragment makes its
     * fragment transaction.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(event: LoginEvent) {
        //ui判断
        switchFragment()

        //请求接口刷新ui
        FuncUserInfoRequest.getUserInfo {
            switchFragment()
        }

    }

    override fun initViews() {
        registerEventBus()
        // All four children must exist before the first switchFragment call below.
        indexFragment = IndexFragment.newInstance()
        costIndexFragment = CostIndexFragment.newInstance()
        shopIndexFragment = ShopIndexFragment.createFragment()
        purchaseIndexFragment = PurChaseIndexFragment.newInstance()

        // Shows a child from whatever info is already cached, before the request returns.
        switchFragment()

        //初始化的时候，进行一次登录信息的请求
        //请求接口刷新ui
        FuncUserInfoRequest.getUserInfo {
            switchFragment()
        }

    }

}
