/*
 * Shows the user's orders as pager tabs, one per ShowType in declaration order. The tab whose
 * orderType is 4 hosts a web page, and every other tab holds an order list filtered by its
 * orderType. initView fills parallel fragment and title lists, which the inner adapter reads by
 * position. The web page's address comes from a server request launched on the activity's main
 * scope; a returned address is cached for later retries, and the scope is cancelled in onDestroy.
 */
package com.rensarix.fino.user.activity

import android.content.Context
import android.content.Intent

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.rensarix.baselibrary.Logger
import com.rensarix.fino.base.httpUtils.createService
import com.rensarix.fino.base.httpUtils.requestWithCallbacks
import com.rensarix.fino.base.mv.MvBaseActivity
import com.rensarix.fino.base.mv.MvBaseViewModel
import com.rensarix.fino.base.webview.WebFragment
import com.rensarix.fino.user.R
import com.rensarix.fino.user.databinding.ActivityOrderListBinding
import com.rensarix.fino.user.fragment.OrderListFragment
import com.rensarix.fino.user.server_api.UserApiServer

import java.io.Serializable

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class OrderListActivity :
    MvBaseActivity<ActivityOrderListBinding, MvBaseViewModel>(), CoroutineScope {

    /**
     * Delegates to the MainScope below, so launch in this class runs on the main dispatcher and
     * stops when that scope is cancelled.
     */
    override val coroutineContext: CoroutineContext
        get() = coroutineScope.coroutineContext

    companion object {
        private const val TAG = "OrderListActivity"

        private const val PARAM_TAB_Type = "PARAM_TAB_Type"

        @JvmStatic
        fun toActivity(context: Context, showType: ShowType?) {
            val intent = Intent(context, OrderListActivity::class.java)
            intent.putExtra(PARAM_TAB_Type, showType)
            context.startActivity(intent)
        }
    }

    /**
     * index doubles as the pager position and matches declaration order, so TYPE_ORDER_DONE opens
     * page 3; orderType 4 picks the web tab.
     */
    enum class ShowType(val index: Int, val orderType: Int, val title: String) : Serializable {
        TYPE_ORDER_ALL(0, 0, "全部"),
        TYPE_ORDER_PAYMENT(1, 1, "待支付"),
        TYPE_ORDER_ING(2, 2, "进行中"),
        TYPE_ORDER_DONE(3, 3, "已完成"),
        TYPE_ORDER_AFTER_SALE(4, 4, " 退款/售后"),
    }

    /**
     * Set only when the request returns a jump_url; stays null otherwise.
     */
    private var afterSaleUrl: String? = null

    private val coroutineScope = MainScope()
    private val fragmentList: ArrayList<Fragment> = ArrayList()
    private val titleArray: MutableList<String> = ArrayList()

    private var showType: ShowType? = null

    //获取售后地址
    private fun getAfterSaleUrl(webFragment: WebFragment?) {
        webFragment ?: return
        try {
            webFragment.basePageHelper.showLoading()
            launch {
                // Sends {jump_info: {page_type: "4"}}; the error callback clears the spinner and
                // loads a null address.
                requestWithCallbacks<Map<String, Any>>(
                    {
                        createService(UserApiServer::class.java)
                            .buildJumpUrl(
                                HashMap<String, Any>().apply {
                                    val map = HashMap<String, Any>().apply {
                                        this["page_type"] = "4"
                                    }
                                    this["jump_info"] = map
                                }
                            )
                    },
                    {
                        webFragment.basePageHelper.dismissLoading()
                        webFragment.loadNewUrl(null)
                    },
                    {
                        webFragment.basePageHelper.dismissLoading()
                        // An empty map or a missing jump_url gives a null address and leaves the
                        // cache unchanged.
                        val url = if (!it.isNullOrEmpty() && it["jump_url"] != null) {
                            it["jump_url"].toString().apply {
                                this@OrderListActivity.afterSaleUrl = this
                            }
                        } else null
                        webFragment.loadNewUrl(url)
                    })


            }
        } catch (e: Exception) {
            // Covers failures in showLoading or in starting the coroutine, falling back to a null
            // address.
            Logger.e(TAG, "getAfterSaleUrl  : ${e.message}")
            webFragment.loadNewUrl(null)
        }

    }

    override fun initView() {
        showType = intent.getSerializableExtra(PARAM_TAB_Type) as ShowType?
        if (showType == null) {
            showType = ShowType.TYPE_ORDER_ALL
        }

        getToolbar().setMainTitle(getString(R.string.title_order_list))
        getToolbar().setBackVisible(false)

        // With five tabs, a limit of 4 keeps every page alive from any position.
        mBinding.viewpager.offscreenPageLimit = 4

        //售后加载页
        val webFragment = WebFragment.newInstance(null, null, null, true, false, false, null, null)
        // On each action, a cached address is reloaded; without one, the request runs again.
        webFragment.setOnListener(object : WebFragment.OnListener {
            override fun onAction() {
                //再刷新一次
                if (afterSaleUrl.isNullOrBlank()) {
                    getAfterSaleUrl(webFragment)
                } else {
                    webFragment.loadNewUrl(afterSaleUrl)
                }
            }
        })

        if (ShowType.values().isNullOrEmpty().not()) {
            for (type in ShowType.values()) {
                // Only TYPE_ORDER_AFTER_SALE has orderType 4, so exactly one tab is the web page.
                if (type.orderType == 4) {
                    fragmentList.add(webFragment)
                } else {
                    fragmentList.add(OrderListFragment.newInstance(type.orderType))
                }
                titleArray.add(type.title)
            }
        }
        mBinding.tabLayout.setupWithViewPager(mBinding.viewpager)
        mBinding.viewpager.adapter = MyFragmentPagerAdapter(supportFragmentManager)

        // Non-null here, since a missing extra was replaced with TYPE_ORDER_ALL.
        mBinding.viewpager.currentItem = showType!!.index
    }

    override fun onDestroy() {
        // Cancelling stops any pending after-sale request started by launch.
        coroutineScope.cancel()
        super.onDestroy()
    }

    inner class MyFragmentPagerAdapter(fm: FragmentManager?) :
        FragmentPagerAdapter(fm!!) {
        override fun getItem(position: Int): Fragment {
            return fragmentList[position]
        }

        override fun getCount(): Int {
            return fragmentList.size
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return titleArray[position]
        }
    }


}
