/*
 * Shows one fee group as a header image, name and remark above a list of fee items, each carrying
 * action buttons. initView builds the adapter with a dispatcher keyed on button type, wires row
 * taps, and fades the toolbar in on scroll. It also registers the observer on the view model's
 * group data, then calls loadData. loadData requests the group using the id and jump type from the
 * launching intent. Every action shown here hands off to another screen or helper; the loaded list
 * is only ever replaced by the observer.
 */
package com.rensarix.fino.consume.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.utils.AppUtils
import com.rensarix.fino.base.dialog.DialogUtils
import com.rensarix.fino.base.mv.IStateObserver
import com.rensarix.fino.base.mv.MvBaseActivity
import com.rensarix.fino.base.provider.InvoiceProviderUtils
import com.rensarix.fino.base.utils.BaseUtils
import com.rensarix.fino.base.utils.StatusUtil
import com.rensarix.fino.base.webview.WebViewActivity
import com.rensarix.fino.consume.R
import com.rensarix.fino.consume.adapter.FeeGroupCostAdapter
import com.rensarix.fino.consume.databinding.ActivityFeeGroupBinding
import com.rensarix.fino.consume.entity.FeeGroupBtnInfo
import com.rensarix.fino.consume.entity.FeeGroupInfo
import com.rensarix.fino.consume.entity.FeeGroupInfos
import com.rensarix.fino.consume.utils.FunFeeList
import com.rensarix.fino.consume.utils.FunGetOrgAliPayParams
import com.rensarix.fino.consume.viewmodel.FeeGroupViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

class CostFeeGroupActivity :
    MvBaseActivity<ActivityFeeGroupBinding, FeeGroupViewModel>(),
    CoroutineScope by MainScope() {


    companion object {

        private const val PARAM_ID = "ID" //ID
        private const val PARAM_JUMP_TYPE = "JUMP_TYPE" // JUMP_TYPE

        fun start(context: Context, id: String?, jumpType: Int) {
            val starter = Intent(context, CostFeeGroupActivity::class.java)
            starter.putExtra(PARAM_ID, id)
            starter.putExtra(PARAM_JUMP_TYPE, jumpType)
            context.startActivity(starter)
        }
    }

    private var mAdapter: FeeGroupCostAdapter? = null
    private var mId: String? = null

    /**
     * Lazy, so the intent is first read when loadData runs. If the extra is absent, -1 is passed
     * through to the view model.
     */
    private val mJumpType by lazy { intent.getIntExtra(PARAM_JUMP_TYPE, -1) }

    /**
     * @param type 详情类型
     * RESOURCE_DETAIL 资源详情页
     * FEE_DATA 费用数据列表页
     */
    private fun getFeeList(
        type: String,
        id: String?,
        logoUrl: String? = null,
        clickPayInfo: FeeGroupBtnInfo? = null
    ) {
        // Both row taps and type-14 buttons route through here, passing the detail type string
        // RESOURCE_DETAIL or FEE_DATA on to FunFeeList.
        FunFeeList.getFeeList(mContext, type, id, logoUrl, clickPayInfo)
    }

    private val linearLayoutManager: LinearLayoutManager by lazy { LinearLayoutManager(mContext) }

    override fun initView() {
        toolbar.setPadding(0, StatusUtil.getStatusBarHeight(mContext), 0, 0)
        setStatus(resources.getColor(R.color.transparent), true, false)

        mId = intent.getStringExtra(PARAM_ID)
        // The callback receives the tapped button and a second button info that supplies the
        // links. The button type picks the action, and any type not listed shows an alert dialog.
        mAdapter = FeeGroupCostAdapter { costAdapterBtnInfo, clickPayInfo ->
            when (costAdapterBtnInfo.type) {
                2,
                3,
                8,
                9,
                12,
                13,
                -> {
                    // All of these types run the org Alipay URL lookup with a null rule id. Type 1
                    // does the same lookup by calling the helper directly.
                    jumpAliCode(costAdapterBtnInfo, null)
                }

                4 -> {
                    InvoiceProviderUtils.openScanCode(mContext)
                }

                1 -> {
                    FunGetOrgAliPayParams.getOrgAliPayUrl(
                        mContext,
                        null,
                        costAdapterBtnInfo.id,
                        costAdapterBtnInfo.type
                    )
                }

                7 -> {
                    RuleDescInvoiceDetailActivity.start(mContext, costAdapterBtnInfo.id)
                }

                10 -> {
                    //跳支付宝小程序
                    clickPayInfo.links?.run {
                        // Nothing happens when links is null or the mini-program URL is empty.
                        if (!alipay_mini_program_url.isNullOrEmpty()) {
                            WebViewActivity.start(mContext, alipay_mini_program_url)
                        }
                    }
                }

                11 -> {
                    //app下载
                    clickPayInfo.links?.run {
                        // The same android_scheme_url is used both to check whether the app is
                        // installed and to launch it. If the URL is empty nothing happens; if the
                        // app is missing, the app store is opened instead.
                        if (!android_scheme_url.isNullOrEmpty()
                            && AppUtils.isInstallApp(mContext, android_scheme_url)
                        ) {
                            AppUtils.launchApp(mContext, android_scheme_url)
                        } else {
                            //跳应用市场
                            if (!android_scheme_url.isNullOrEmpty()) {
                                BaseUtils.openAppStore(mContext, android_scheme_url, costAdapterBtnInfo.name)
                            }
                        }
                    }
                }

                // The button is passed both for its id and logo and as the click info.
                14 -> {
                    //费用列表
                    getFeeList("FEE_DATA", costAdapterBtnInfo.id, costAdapterBtnInfo.logo, costAdapterBtnInfo)
                }

                else -> {
                    DialogUtils.showAlertDialog(mContext)
                }
            }
        }

        (mAdapter as FeeGroupCostAdapter).setGroupId(mId)
        // Fades the toolbar in as the page scrolls. Alpha grows linearly until scrollY reaches the
        // toolbar bottom plus the status bar height, then stays at 255. For example, with a limit
        // of 200px, scrollY 100 gives 100 / 200 * 255 = 127.5, truncated to 127.
        mBinding.scrollView.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            //滚动范围为导航栏底部加状态栏高度
            val scrollHeight = (mBinding.toolbar.bottom + StatusUtil.getStatusBarHeight(mContext))
            //更新透明度
            val alpha = if (scrollY <= scrollHeight) scrollY.toFloat() / scrollHeight * 255 else 255f
            mBinding.toolbar.setBgColor(Color.argb(alpha.toInt(), 5, 87, 255))
        }

        mAdapter?.run {
            setOnItemClickListener { adapter, _, position ->
                val bean = adapter.getItem(position) as FeeGroupInfo
                // A new button info carrying only the row's id and type serves as the click info
                // handed to the fee list.
                val clickButtonInfo = FeeGroupBtnInfo()
                clickButtonInfo.apply {
                    id = bean.id
                    type = bean.type
                }
                when (bean.type) {
                    // Types 3 to 6 open the resource detail view; every other type opens the fee
                    // data list.
                    3, 4, 5, 6 -> {
                        // 资源详情
                        getFeeList("RESOURCE_DETAIL", bean.id, bean.logo, clickButtonInfo)
                    }

                    else -> { //费用列表
                        getFeeList("FEE_DATA", bean.id, bean.logo, clickButtonInfo)
                    }
                }
            }
        }

        mBinding?.run {
            toolbar.setListener(this@CostFeeGroupActivity)
            toolbar.setPadding(0, StatusUtil.getStatusBarHeight(mContext), 0, 0)
            toolbar.setBgColor(resources.getColor(R.color.transparent))
            toolbar.setMainTitleColor(resources.getColor(R.color.white))
            toolbar.setMainTitleLeftDrawable(R.mipmap.icon_back_white)

            recyclerView.layoutManager = linearLayoutManager
            recyclerView.adapter = mAdapter
        }
        mViewModel.feeGroupInfos.observe(this, object : IStateObserver<FeeGroupInfos> {
            // hideToolbar runs on every success. The header and list update only when items are
            // non-empty, so an empty or null result leaves the earlier content in place. Errors
            // are ignored.
            override fun onSuccess(data: FeeGroupInfos?, jsonStr: String?, msg: String?) {
                hideToolbar()
                data?.takeIf { !it.items.isNullOrEmpty() }?.run {
                    mBinding.imgPic.setImageURI(group_bg)
                    mBinding.toolbar.setMainTitle(group_name)
                    mBinding.tvName.text = group_name
                    mBinding.tvDesc.text = group_remark
                    mBinding.tvName.visibility = if (group_name.isNullOrEmpty()) View.GONE else View.VISIBLE
                    mBinding.tvDesc.visibility = if (group_remark.isNullOrEmpty()) View.GONE else View.VISIBLE
                    mAdapter?.setList(data.items)
                }
            }

            override fun onError(code: String?, jsonStr: String?, msg: String?) {
            }

        })

        //加载数据
        loadData()
    }

    /**
     * 构造参数，获取orgAliPayUrl
     */
    private fun jumpAliCode(clickPayInfo: FeeGroupBtnInfo,  ruleId:String?) {
        // The only caller here passes a null ruleId.
        FunGetOrgAliPayParams.getOrgAliPayUrl(mContext, ruleId, clickPayInfo?.id, clickPayInfo?.type)
    }

    /**
     * If no id was passed, only the base loading runs. Otherwise the loading state is shown before
     * the request. The result arrives through the feeGroupInfos observer, which initView registers
     * before calling this.
     */
    override fun loadData() {
        super.loadData()
        val id = mId
        if (id != null) {
            //加载数据
            basePageHelper.showLoading()
            mViewModel.loadFeeGroupList(id, mJumpType)
        }
    }

    /**
     * Closes the screen after the base handling of the toolbar's back icon.
     */
    override fun onLeftIconClickListener(leftView: View?) {
        super.onLeftIconClickListener(leftView)
        finish()
    }

}
