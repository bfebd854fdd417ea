/*
 * Shows one fee group: the group id and jump type from the launching intent drive a
 * FeeGroupViewModel load, and the observed result fills a header and a RecyclerView of
 * FeeGroupAdapter rows. Button taps inside a row are routed by numeric button type to payment,
 * scan, fee list or rule screens, while taps on a row's tv_btn route the whole group, types 3 and
 * 4 through a service tip and then verifyData. While the Hawk invoice guide flag is unset, groups
 * owning a type 7 button are moved to the top and showAbsPosLayer highlights the first row.
 * mCurrentFeeGroupInfo is shared by the click handlers, the reorder, verifyData and the guide.
 */
package com.rensarix.fino.consume.activity

import aiven.guide.view.SmartGuide
import aiven.guide.view.clip.CustomClip
import aiven.guide.view.face.IntroPanel
import aiven.guide.view.layer.GuidView
import aiven.guide.view.util.SmartUtils
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.utils.AppUtils
import com.rensarix.fino.base.func.FeeSceneGroupInfo
import com.rensarix.fino.base.func.FuncFeeServiceTip
import com.rensarix.fino.base.func.FuncGetMallParams
import com.rensarix.fino.base.mv.IStateObserver
import com.rensarix.fino.base.mv.MvBaseActivity
import com.rensarix.fino.base.provider.InvoiceProviderUtils
import com.rensarix.fino.base.utils.BaseUtils
import com.rensarix.fino.base.utils.DisplayUtil
import com.rensarix.fino.base.utils.StatusUtil
import com.rensarix.fino.base.webview.WebViewActivity
import com.rensarix.fino.consume.R
import com.rensarix.fino.consume.adapter.FeeGroupAdapter
import com.rensarix.fino.consume.databinding.ActivityFeeGroupBinding
import com.rensarix.fino.consume.entity.FeeGroupBtnInfo
import com.rensarix.fino.consume.entity.FeeGroupInfo
import com.rensarix.fino.consume.entity.FeeGroupInfos
import com.rensarix.fino.consume.utils.FunFeeList
import com.rensarix.fino.consume.utils.FunGetOrgAliPayParams
import com.rensarix.fino.consume.viewmodel.FeeGroupViewModel
import com.orhanobut.hawk.Hawk
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

class FeeGroupActivity : MvBaseActivity<ActivityFeeGroupBinding, FeeGroupViewModel>(),
    CoroutineScope by MainScope() {

    companion object {
        private const val PARAM_ID = "ID"
        private const val PARAM_JUMP_TYPE = "JUMP_TYPE"

        /**
         * Both extras are always written, so a null id travels as a null extra; initView then
         * reads mId back as null and loadData skips the request.
         */
        fun start(context: Context, id: String?, jumpType: Int) {
            val intent = Intent(context, FeeGroupActivity::class.java)
            intent.putExtra(PARAM_ID, id)
            intent.putExtra(PARAM_JUMP_TYPE, jumpType)
            context.startActivity(intent)
        }
    }

    /**
     * Read from the intent in initView; it is also handed to the adapter, copied into a button's
     * ruleId by jumpAliCode, and compared with "3" when the guide image is chosen.
     */
    private var mId: String? = null
    private var mAdapter: FeeGroupAdapter? = null

    private val linearLayoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(mContext)
    }

    /**
     * Group last acted on. A tv_btn click sets it before any async tip, so verifyData later reads
     * that same group; the invoice reorder also sets it, leaving it on the group shown in row 0.
     */
    private var mCurrentFeeGroupInfo: FeeGroupInfo? = null
    /**
     * Lazy, so it is read from the intent on first use in loadData; -1 when the extra is absent.
     */
    private val mJumpType by lazy {
        intent.getIntExtra(PARAM_JUMP_TYPE, -1)
    }

    override fun initView() {
        toolbar.setPadding(0, StatusUtil.getStatusBarHeight(mContext), 0, 0)
        setStatus(
            resources.getColor(R.color.transparent),
            true,
            false
        )
        mId = intent.getStringExtra(PARAM_ID)

        // The lambda gets a FeeGroupBtnInfo and branches on its type: 1 to 3 lead to
        // Alipay-related paths, 4 opens the scanner, 6 a FEE_RULE list and 7 the rule detail
        // screen. Any other value, including 5, falls through without action.
        mAdapter = FeeGroupAdapter {
            when (it.type) {
                in 1..3 -> {
                    when (it.type) {
                        1 -> {
                            FunGetOrgAliPayParams.getOrgAliPayUrl(
                                mContext,
                                null,
                                it.id,
                                it.type
                            )
                        }
                        2 -> {
                            // The fee list only opens from inside the tip callback, so it depends
                            // on getFeeServiceTip invoking that lambda.
                            FuncFeeServiceTip.getFeeServiceTip(mContext, it.id, "扫码付") {
                                getFeeList("ALI_SCAN", it.id, btnInfo = it)
                            }
                        }
                        3 -> {
                            FuncFeeServiceTip.getFeeServiceTip(mContext, it.id, "付款码") {
                                // ruleId is null here, and because this branch only runs for type
                                // 3, jumpAliCode's choice rests solely on the Alipay code guide
                                // flag.
                                jumpAliCode(it, null)
                            }
                        }
                    }
                }
                4 -> {
                    InvoiceProviderUtils.openScanCode(mContext)
                }
                6 -> {
                    getFeeList("FEE_RULE", it.id, btnInfo = it)
                }
                7 -> {
                    RuleDescInvoiceDetailActivity.start(mContext, it.id)
                }
            }
        }.apply {
            setGroupId(mId)
        }
        // Fades the toolbar in with scrolling. Example: with totalDistance 200 and scrollY 50,
        // alpha is 50 / 200 * 255 = 63.75, truncated to 63; from scrollY 200 on it stays at 255,
        // fully opaque over the fixed colour rgb(5, 87, 255).
        mBinding.scrollView.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, scrollY, _, _ ->
            val totalDistance = mBinding.toolbar.bottom + StatusUtil.getStatusBarHeight(mContext)
            val alpha =
                if (scrollY <= totalDistance) scrollY.toFloat() / totalDistance * 255 else 255f
            mBinding.toolbar.setBgColor(Color.argb(alpha.toInt(), 5, 87, 255))
        })
        mAdapter?.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.tv_btn) {
                val feeGroupInfo = adapter.getItem(position) as FeeGroupInfo
                mCurrentFeeGroupInfo = feeGroupInfo
                // Types 3 and 4 need the service tip and verifyData; every other type, including 5
                // and 6, goes straight to a FEE_DATA list with the group's logo.
                if (feeGroupInfo.type == 3 || feeGroupInfo.type == 4) {
                    val sceneGroupInfo = FeeSceneGroupInfo(feeGroupInfo.name, feeGroupInfo.type)
                    FuncFeeServiceTip.getFeeServiceTip(
                        mContext,
                        feeGroupInfo.id,
                        sceneGroupInfo.name,
                        true,
                        sceneGroupInfo
                    ) {
                        verifyData()
                    }
                } else {
                    getFeeList("FEE_DATA", feeGroupInfo.id, feeGroupInfo.logo)
                }
            }
        }
        mBinding.toolbar.setListener(this)
        mBinding.toolbar.setPadding(0, StatusUtil.getStatusBarHeight(mContext), 0, 0)
        mBinding.toolbar.setBgColor(resources.getColor(R.color.transparent))
        mBinding.toolbar.setMainTitleColor(resources.getColor(R.color.white))
        mBinding.toolbar.setMainTitleLeftDrawable(R.mipmap.icon_back_white)
        mBinding.recyclerView.layoutManager = linearLayoutManager
        mBinding.recyclerView.adapter = mAdapter
        mViewModel.feeGroupInfos.observeState(this, object : IStateObserver<FeeGroupInfos> {
            override fun onError(code: String?, jsonStr: String?, msg: String?) {
            }

            override fun onSuccess(data: FeeGroupInfos?, jsonStr: String?, msg: String?) {
                hideToolbar()
                // Null data or an empty items list leaves the header and list untouched.
                if (data != null && !data.items.isNullOrEmpty()) {
                    mBinding.imgPic.setImageURI(data.group_bg)
                    mBinding.toolbar.setMainTitle(data.group_name)
                    mBinding.tvName.text = data.group_name
                    mBinding.tvDesc.text = data.group_remark
                    mBinding.tvName.visibility =
                        if (!data.group_name.isNullOrEmpty()) View.VISIBLE else View.GONE
                    mBinding.tvDesc.visibility =
                        if (!data.group_remark.isNullOrEmpty()) View.VISIBLE else View.GONE

                    //是否展示过发票引导
                    val hasGuideInvoice =
                        Hawk.get(
                            "KEY_FEE_INVOICE_GUIDE",
                            false
                        )
                    // Within this class the flag is only set by guideJumpActivity, so the reorder
                    // and guide repeat on each load until the guide is tapped.
                    if (!hasGuideInvoice) {
                        var needGuide = false
                        //含发票按钮的分组
                        val needRaiseViews =
                            data.items?.toMutableList()?.mapNotNull {
                                val invoiceBtn =
                                    it.buttons?.find { btn -> btn.type == 7 }
                                if (invoiceBtn != null) {
                                    needGuide = true
                                    invoiceBtn to it
                                } else {
                                    null
                                }
                            }?.toMap()
                        //推导出group，这些group需要放在数组的最上层
                        val needSwitchGroups = needRaiseViews?.values
                        // Works on a copy of items. Each matching group is removed and reinserted
                        // at index 0, so matching groups end up first in reverse of their original
                        // order: [A, B, C] with B and C matching becomes [C, B, A]. The last group
                        // moved is what mCurrentFeeGroupInfo keeps.
                        data.items?.toMutableList().apply {
                            needSwitchGroups?.forEach {
                                mCurrentFeeGroupInfo = it
                                this?.remove(it)
                                this?.add(0, it)
                            }
                        }.apply {
                            // apply returns its receiver, so this is the reordered copy built
                            // above.
                            mAdapter?.setList(this)
                        }
                        // The guide only appears when at least one group carries an invoice
                        // button; otherwise the reordered list is just shown.
                        if (needGuide) {
                            showAbsPosLayer()
                        }
                    } else {
                        mAdapter?.setList(data.items)
                    }

                }
            }
        })
        loadData()
    }

    /**
     * Non-type-3 buttons, or type 3 once the guide flag is set, open the payment URL directly with
     * the given ruleId. Otherwise the button takes mId as its ruleId and the guide activity opens
     * instead; this class never writes that flag.
     */
    fun jumpAliCode(info: FeeGroupBtnInfo, ruleId: String?) {
        if (info.type != 3 || Hawk.get("KEY_ALIPAY_CODE_GUIDE", false)) {
            FunGetOrgAliPayParams.getOrgAliPayUrl(mContext, ruleId, info.id, info.type)
            return
        }
        info.ruleId = mId
        AlipayCodeGuideActivity.start(mContext, null, info)
    }

    override fun onLeftIconClickListener(leftView: View?) {
        super.onLeftIconClickListener(leftView)
        finish()
    }

    /**
     * Without an id neither the loading state nor the request is started.
     */
    override fun loadData() {
        super.loadData()
        mId?.run {
            basePageHelper.showLoading()
            mViewModel.loadFeeGroupList(this, mJumpType)
        }
    }

    /**
     * Thin wrapper so each caller only names the request key ("ALI_SCAN", "FEE_RULE" or "FEE_DATA"
     * here) and the id; imgUrl and btnInfo default to null.
     */
    private fun getFeeList(
        request: String,
        id: String?,
        imgUrl: String? = null,
        btnInfo: FeeGroupBtnInfo? = null
    ) {
        FunFeeList.getFeeList(mContext, request, id, imgUrl, btnInfo)
    }

    private fun verifyData() {
        // The groupInfo label lets the nested links block reach the group's name through
        // this@groupInfo, since there this is the links object. A null current group does nothing.
        mCurrentFeeGroupInfo?.run groupInfo@{
            //type:3 获取商城参数跳转，4 按链接打开外部应用或小程序
            when (this.type) {
                3 -> {
                    FuncGetMallParams.getUrlParam(mContext, "0", id, null, null)
                }
                4 -> {
                    // Order of choice: launch the installed app from the scheme; else open the
                    // mini program URL in a web view; else show the tip only when no scheme
                    // exists, and open the app store when a scheme exists but the app is missing.
                    // Null links means no action.
                    links?.run {
                        if (!android_scheme_url.isNullOrEmpty() && AppUtils.isInstallApp(
                                mContext, android_scheme_url
                            )
                        ) {
                            AppUtils.launchApp(mContext, android_scheme_url)
                        } else if (!alipay_mini_program_url.isNullOrEmpty()) {
                            WebViewActivity.start(mContext, alipay_mini_program_url)
                        } else {
                            if (android_scheme_url.isNullOrEmpty() && !tip.isNullOrEmpty()) {
                                //如果服务端给了提示文案，直接提示
                                showToast(tip)
                            }
                            if (!android_scheme_url.isNullOrEmpty()) {
                                BaseUtils.openAppStore(mContext, android_scheme_url, this@groupInfo.name)
                            }
                        }
                    }
                }
                // Types 5 and 6 behave like the default tv_btn path, opening a FEE_DATA list with
                // the logo.
                5, 6 -> {
                    getFeeList("FEE_DATA", id, logo)
                }
            }
        }
    }

    /**
     * The flag is written before navigating, so the next load shows neither the reorder nor the
     * guide; the target is the current group, which after the reorder is the one in row 0.
     */
    fun guideJumpActivity() {
        Hawk.put("KEY_FEE_INVOICE_GUIDE", true)
        RuleDescInvoiceDetailActivity.start(this, mCurrentFeeGroupInfo?.id)
    }

    /**
     * Waits for a layout pass so positions and sizes are known, and removes its listener at once
     * so the guide is built once per call. Nothing is shown when the adapter is empty or row 0 has
     * no laid-out view.
     */
    fun showAbsPosLayer() {
        val location = IntArray(2)
        mBinding.recyclerView.viewTreeObserver
            .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    //绘制完成后取到视图宽高
                    mBinding.recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    mBinding.recyclerView.getLocationInWindow(location)   //获取在当前窗口内的绝对坐标
                    val adapter: RecyclerView.Adapter<*> = mBinding.recyclerView.adapter!!
                    if (adapter.itemCount > 0) {
                        val layoutManager = mBinding.recyclerView.layoutManager
                        if (layoutManager != null) {
                            val itemview = layoutManager.findViewByPosition(0)
                            if (itemview != null) {
                                val clipHeight = itemview.height
                                // location[1] is the RecyclerView's top in window coordinates;
                                // with row 0 at the top it is also that row's top.
                                val clipTop = location[1]
                                SmartGuide.newGuide(this@FeeGroupActivity)
                                    .initBaseColor(Color.parseColor("#e6000000")).newLayer("TAG_USER_HEADER")
                                    .buildCustomClip {
                                        // The highlight sits clipTop minus the status bar minus
                                        // 50dp from the top, with 14dp x offset. Example at
                                        // density 3 on a 1080px screen with a 600px row: size is
                                        // 1080 - 90 = 990 by 600 - 60 = 540, with a 24px corner
                                        // radius.
                                        CustomClip.newClipPos()
                                            .setAlignX(SmartGuide.AlignX.ALIGN_RIGHT)
                                            .setAlignY(SmartGuide.AlignY.ALIGN_TOP)
                                            .setOffsetX(SmartUtils.dip2px(applicationContext, 14f))
                                            .setOffsetY(clipTop - SmartUtils.getStatusBarHeight(
                                                this@FeeGroupActivity
                                            ) - SmartUtils.dip2px(
                                                applicationContext,
                                                50f
                                            )).setClipSize(
                                            DisplayUtil.getScreenWidth(this@FeeGroupActivity) - SmartUtils.dip2px(
                                                applicationContext,
                                                30f
                                            ),
                                            clipHeight - SmartUtils.dip2px(
                                                applicationContext,
                                                20f
                                            )
                                        )
                                            .clipRadius(
                                                SmartUtils.dip2px(
                                                    applicationContext,
                                                    8f
                                                )
                                            )
                                    }
                                    .buildIntroPanel {
                                        // The default image is replaced for group id "3",
                                        // otherwise for a current group with more than two
                                        // buttons; the first matching case wins.
                                        IntroPanel.newIntroPanel(applicationContext)
                                            .setIntroBmp(R.mipmap.yindaoye_xinxi01)
                                            .also { panel ->
                                                when {
                                                    mId == "3" -> {
                                                        panel.setIntroBmp(R.mipmap.yindaoye_xinxi05)
                                                    }
                                                    mCurrentFeeGroupInfo?.buttons != null && mCurrentFeeGroupInfo?.buttons?.isNotEmpty() == true && mCurrentFeeGroupInfo!!.buttons!!.size > 2 -> {
                                                        panel.setIntroBmp(R.mipmap.yindaoye_xinxi04)
                                                    }
                                                }
                                            }
                                            .setAlign(
                                                SmartGuide.AlignX.ALIGN_RIGHT,
                                                SmartGuide.AlignY.ALIGN_BOTTOM
                                            )
                                            .setSize(
                                                DisplayUtil.getScreenWidth(this@FeeGroupActivity) - SmartUtils.dip2px(
                                                    applicationContext,
                                                    20f
                                                ),
                                                (DisplayUtil.getScreenWidth(this@FeeGroupActivity) - SmartUtils.dip2px(
                                                    applicationContext,
                                                    30f
                                                )) * 213 / 375
                                            )
                                            .setOffset(
                                                -(DisplayUtil.getScreenWidth(this@FeeGroupActivity) - SmartUtils.dip2px(
                                                    applicationContext,
                                                    30f
                                                )).toFloat(),
                                                SmartUtils.dip2px(
                                                    applicationContext,
                                                    -60f
                                                )
                                            )
                                    }
                                    .setOnGuidClickListener(object : SmartGuide.OnGuidClickListener() {
                                        // Tapping either the intro panel or the highlighted clip
                                        // has the same effect: dismiss, then guideJumpActivity.
                                        override fun introClicked(
                                            guide: SmartGuide,
                                            view: GuidView,
                                            viewTag: String
                                        ) {
                                            guide.dismiss() // 关闭当前显示的高亮图层
                                            guideJumpActivity()
                                        }

                                        override fun clipClicked(
                                            guide: SmartGuide,
                                            view: GuidView,
                                            viewTag: String
                                        ) {
                                            guide.dismiss() // 关闭当前显示的高亮图层

                                            guideJumpActivity()
                                        }

                                        override fun emptyErrorClicked(guide: SmartGuide): Boolean {
                                            return false
                                            // 返回true则消费掉事件，不继续传播；返回false则不拦截，事件继续在视图中传递
                                        }
                                    }) // 引导图层的点击监听器
                                    .show() // 构建引导图层
                            }
                        }
                    }
                }
            })
    }


}
