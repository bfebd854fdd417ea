/*
 * Shows the details of one quota rule, chosen by a rule id passed in the launch intent, in a
 * collapsing header above a three-page tab pager. initView reads the id, wires the toolbar, the
 * show-flag switch, the pager and its custom tab indicator, then clears the header with
 * showInfo(null) and calls initData. initData registers the view-model observer and starts
 * loadData, and each successful result, including reloads triggered by an IndexRefEvent, flows
 * into showInfo. showInfo fills the header, passes the data to the scene fragment and may open a
 * one-time invoice guide overlay or a once-a-day claim guide, whose shown state is persisted in
 * Hawk. The showFlag field is shared by showInfo and the switch listener, so switch changes made
 * by showInfo do not call showOrgAlipayChanged.
 */
package com.rensarix.fino.user.activity

import aiven.guide.view.SmartGuide
import aiven.guide.view.clip.ViewRectClip
import aiven.guide.view.face.IntroPanel
import aiven.guide.view.layer.GuidView
import aiven.guide.view.util.SmartUtils

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.Html
import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.blankj.utilcode.utils.TimeUtils
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.rensarix.baselibrary.Logger
import com.rensarix.fino.base.adapters.TabLayoutAdapter
import com.rensarix.fino.base.model.IndexRefEvent
import com.rensarix.fino.base.mv.IStateObserver
import com.rensarix.fino.base.mv.MvBaseActivity
import com.rensarix.fino.base.provider.ConsumeProviderUtils
import com.rensarix.fino.base.utils.DisplayUtil
import com.rensarix.fino.base.utils.PriceUtils
import com.rensarix.fino.base.utils.StatusUtil
import com.rensarix.fino.base.utils.ViewUtil
import com.rensarix.fino.base.utils.setOnThrottledClickListener
import com.rensarix.fino.user.R
import com.rensarix.fino.user.databinding.ActivityQuotaInfoBinding
import com.rensarix.fino.user.entity.OrgAlipayInfo
import com.rensarix.fino.user.entity.ShowFlag
import com.rensarix.fino.user.entity.UserQuotaInfo
import com.rensarix.fino.user.fragment.ConsumeBillFragment
import com.rensarix.fino.user.fragment.FeeRuleFragment
import com.rensarix.fino.user.fragment.QuotaSceneFragment
import com.rensarix.fino.user.viewmodel.QuotaInfoViewModel
import com.orhanobut.hawk.Hawk

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Delegating CoroutineScope to MainScope() makes coroutines launched on this activity run on the
 * main dispatcher.
 */
class QuotaInfoActivity : MvBaseActivity<ActivityQuotaInfoBinding, QuotaInfoViewModel>(),
    CoroutineScope by MainScope() {

    companion object {
        private const val TAG = "QuotaInfoActivity"
        private const val key_Rule_Id = "key_Rule_Id"
        /**
         * Prefix of a Hawk key; the rule id is appended, and the stored value is the yyyy-MM-dd
         * string of the day the claim guide was last shown for that rule.
         */
        private const val KEY_CLAIM_GUIDE = "claim_guide" //余额领取引导key

        /**
         * SINGLE_TOP with CLEAR_TOP reuses an existing instance when it is on top and clears any
         * activities above it. A null ruleId is allowed here, but initData then shows the error
         * page.
         */
        fun launch(context: Context, ruleId: String?) {
            val intent = Intent(context, QuotaInfoActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.putExtra(key_Rule_Id, ruleId)
            context.startActivity(intent)
        }
    }

    /**
     * Set once in initView from the intent extra. It is passed to the fragments, to every reload
     * and to the Hawk claim-guide key.
     */
    private var ruleId: String? = null
    /**
     * Last known state of the index show switch. It stays null until showInfo or the switch
     * listener sets it; the listener uses null to skip the first change.
     */
    private var showFlag: ShowFlag? = null
    /**
     * showInfo runs on every successful load, so this guard keeps showClaimGuide from adding its
     * two listeners more than once.
     */
    private var claimGuideListenersAdded = false

    private val quotaSceneFragment: QuotaSceneFragment by lazy {
        QuotaSceneFragment()
    }
    /**
     * The order must match tabTitles and the page indices used by the custom tab click handlers: 0
     * is scenes, 1 is rules and 2 is bills.
     */
    private val fragmentList: ArrayList<Fragment> = ArrayList()
    private val tabTitles: Array<String> by lazy {
        arrayOf(
            getString(R.string.txt_quota_info_tab_scene),
            "使用规则",
            "消费账单"
        )
    }

    /**
     * Shared by both overlay click callbacks. Storing KEY_FEE_INVOICE_GUIDE as true makes later
     * showViewPosLayer calls return early, and only this path stores it.
     */
    private fun guideJumpActivity(guide: SmartGuide) {
        guide.dismiss()
        Hawk.put("KEY_FEE_INVOICE_GUIDE", true)
        ConsumeProviderUtils.openRuleDescInvoiceDetail(this, ruleId)
    }

    /**
     * Relies on initView having already read ruleId. A null or empty id shows the error page
     * without starting a load; otherwise the observer is registered once and the first load
     * begins.
     */
    private fun initData() {
        if (ruleId.isNullOrEmpty()) {
            getBasePageHelper().showError(null)
        } else {
            getBasePageHelper().setOnRetryListener {
                loadData()
            }
            mViewModel.quotaInfo.observe(this, object : IStateObserver<UserQuotaInfo> {
                override fun onError(code: String?, jsonStr: String?, msg: String?) {
                    getBasePageHelper().dismissLoading()
                    getBasePageHelper().showError(getString(R.string.err_msg_null))
                }

                override fun onSuccess(data: UserQuotaInfo?, jsonStr: String?, msg: String?) {
                    getBasePageHelper().dismissLoading()
                    showInfo(data)
                }
            })
            loadData()
        }
    }

    /**
     * The layout listener places tvClaimGuide a fixed 360 px above the on-screen top of tvCoupon
     * on every layout pass, so it follows the button as the layout changes. The offset listener
     * hides the guide as soon as the app bar leaves its fully expanded position (verticalOffset
     * 0).
     */
    private fun showClaimGuide() {
        if (claimGuideListenersAdded) return
        claimGuideListenersAdded = true
        mBinding.tvCoupon.viewTreeObserver.addOnGlobalLayoutListener {
            val location = IntArray(2)
            mBinding.tvCoupon.getLocationOnScreen(location)
            val y: Int = location[1]
            mBinding.tvClaimGuide.y = (y - 360).toFloat()
        }
        mBinding.viewAppBarLayout.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                if (verticalOffset != 0) {
                    mBinding.tvClaimGuide.visibility = View.GONE
                }
            }
        })
    }

    /**
     * A null argument resets the header to an empty state; initView uses this before the first
     * response arrives. With data, defaults are applied first and then overridden in order: the
     * invoice entry, rule mode (quota_mode 2), then the expired state (rule_status 2).
     */
    private fun showInfo(data: UserQuotaInfo?) {
        if (null != mBinding) {
            if (null == data) {
                mBinding.viewContentTab.visibility = View.GONE
                mBinding.txtQuotaAmount.setText("")
                mBinding.txtQuotaReleaseMode.setText("")
                mBinding.txtQuotaReleaseMode.visibility = View.INVISIBLE
                mBinding.viewQuotaShowFlag.visibility = View.GONE
                mBinding.imgQuotaStatus.visibility = View.GONE
                return
            }
            mBinding.txtQuotaAmount.setText(PriceUtils.getInstance().formatPrice(data.quota_amount))
            mBinding.txtQuotaReleaseMode.setText(data.release_mode_desc)
            mBinding.tvExpireDate.visibility =
                if (data.quota_valid_period_desc.isNullOrEmpty()) View.GONE else View.VISIBLE
            // tvExpireDate and tvRuleDesc both show quota_valid_period_desc rendered as HTML.
            // Which one is seen depends on lyQuota and lyRule below.
            mBinding.tvExpireDate.setText(Html.fromHtml(data.quota_valid_period_desc ?: ""))
            mBinding.tvRuleDesc.setText(Html.fromHtml(data.quota_valid_period_desc ?: ""))
            mBinding.tvRuleDesc.visibility =
                if (data.quota_valid_period_desc.isNullOrEmpty()) View.GONE else View.VISIBLE
            // Default to the amount block. The quota_mode 2 branch swaps it for the rule block,
            // and since both are reset here, each load redoes the choice.
            mBinding.lyQuota.visibility = View.VISIBLE
            mBinding.lyRule.visibility = View.GONE
            mBinding.tvConsumerAmount.setText(
                PriceUtils.getInstance().formatPrice(data.consume_total_amount)
            )
            mBinding.tvInvoiceAmount.setText(
                PriceUtils.getInstance().formatPrice(data.un_invoice_total_amount)
            )
            mBinding.viewQuotaShowFlag.visibility = View.GONE
            mBinding.tvTitle.setText(
                data.rule_name
            )
            // 可开具使用说明 蒙层
            if (data.have_use_desc_invoice_desc == 1 && data.rule_status == 1) {
                // Reached only when the rule offers an invoice usage description and rule_status
                // is 1. showViewPosLayer may then dim the screen around this entry.
                mBinding.tvInvoiceDesc.visibility = View.VISIBLE
                showViewPosLayer()
            }
            if (data.quota_mode == 2) {//规则额度
                mBinding.lyQuota.visibility = View.GONE
                mBinding.lyRule.visibility = View.VISIBLE
                mBinding.tvRuleTitle.setText(data.rule_name)
            }

            //失效状态
            if (data.rule_status == 2) {
                // Overrides the visibility chosen from the description above. For example, with
                // rule_status 2 and an empty quota_valid_period_desc, tvExpireDate was first set
                // GONE, then is forced VISIBLE here with the error colour and the 已失效 text.
                mBinding.imgQuotaStatus.visibility = View.GONE
                mBinding.tvExpireDate.visibility = View.VISIBLE
                mBinding.tvRuleDesc.visibility = View.VISIBLE
                mBinding.tvExpireDate.setTextColor(
                    resources.getColor(
                        R.color.color_error
                    )
                )
                mBinding.tvRuleDesc.setTextColor(
                    resources.getColor(
                        R.color.color_error
                    )
                )
                mBinding.tvRuleDesc.setText("已失效")
                mBinding.tvExpireDate.setText("已失效")
            } else {
                mBinding.imgQuotaStatus.visibility = View.GONE
                //展示规则标识
                val orgAlipayInfo: OrgAlipayInfo? = data.org_alipay
                // When org_alipay is null, viewQuotaShowFlag stays GONE from the earlier reset and
                // the switch keeps its previous state. showFlag is assigned before isChecked, so
                // the checked-change listener sees matching values and makes no request.
                if (orgAlipayInfo != null) {
                    mBinding.viewQuotaShowFlag.visibility = View.VISIBLE
                    if (orgAlipayInfo != null) {
                        if (orgAlipayInfo.switch == ShowFlag.INDEX_SHOW.value) {
                            showFlag = ShowFlag.INDEX_SHOW
                            mBinding.switchShowFlag.isChecked = true
                        } else {
                            showFlag = ShowFlag.INDEX_NOT_SHOW
                            mBinding.switchShowFlag.isChecked = false
                        }
                    }
                }
                // The label is derived from the switch itself, so it is also correct when
                // org_alipay is null and the switch was not touched.
                mBinding.txtShowFlag.setText(
                    getString(if (mBinding.switchShowFlag.isChecked) R.string.txt_quota_show_flag else R.string.txt_quota_not_show_flag)
                )
            }

            mBinding.viewContentTab.visibility = View.VISIBLE
            // Called on every successful load, so the scene page always gets the latest quota data
            // together with the rule id.
            quotaSceneFragment.updateQuota(ruleId, data)

            //可领取
            if (data.apply_type == 4 || data.apply_type == 5) {
                // Only apply_type 4 or 5 shows the claim section. The banner text appears only
                // when claim_banner is non-empty.
                if (!data.claim_banner.isNullOrEmpty()) {
                    mBinding.tvCouponTip.visibility = View.VISIBLE
                    mBinding.tvCouponTip.setText(data.claim_banner)
                }
                mBinding.viewDashLine.visibility = View.VISIBLE

                mBinding.tvCoupon.visibility = View.VISIBLE
                // The claim button is tappable only when claim_button_status is 1.
                mBinding.tvCoupon.isEnabled = data.claim_button_status == 1
                val time = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd")
                // Hawk returns null when nothing was stored for this rule, and null never equals
                // today's string, so the first eligible visit shows the guide.
                val guideDate = Hawk.get<String>(KEY_CLAIM_GUIDE + ruleId)
                if (data.claim_button_status == 1 && time != guideDate) {
                    mBinding.tvClaimGuide.visibility = View.VISIBLE
                    showClaimGuide()
                    // Storing today's formatted date means later loads on the same local day skip
                    // the guide; on the next day the strings differ again.
                    Hawk.put(
                        KEY_CLAIM_GUIDE + ruleId,
                        TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd")
                    )
                }

            }

        }
    }

    /**
     * Stops once guideJumpActivity has stored the flag, so the overlay comes back on each eligible
     * load until the user taps the clip or the intro. The intro image is screen width minus 20dp
     * wide and (screen width minus 30dp)×259/375 tall, then shifted left by its own width. For
     * example, on a 1080 px screen at density 3 it is 1020 px wide and about 683 px tall.
     */
    private fun showViewPosLayer() {
        val isPost = Hawk.get("KEY_FEE_INVOICE_GUIDE", false)
        if (isPost == true) {
            return
        }
        SmartGuide.newGuide(this)
            .initBaseColor(Color.parseColor("#e6000000"))
            .newLayer("TAG_MUSIC_IMG")
            .buildViewRectClip {
                ViewRectClip.newClipPos().setDstView(R.id.tv_invoice_desc)
                    .setPadding(SmartUtils.dip2px(applicationContext, 0.0f))
                    .clipRadius(SmartUtils.dip2px(applicationContext, 8.0f))
            }
            .buildIntroPanel {
                IntroPanel.newIntroPanel(applicationContext).setIntroBmp(R.mipmap.yindaoye_xinxi02)
                    .setAlign(
                        SmartGuide.AlignX.ALIGN_RIGHT,
                        SmartGuide.AlignY.ALIGN_BOTTOM
                    )
                    .setSize(
                        SmartUtils.getScreenWidth(mContext) - SmartUtils.dip2px(applicationContext, 20.0f),
                        (SmartUtils.getScreenWidth(mContext) - SmartUtils.dip2px(applicationContext, 30.0f)) * 259 / 375
                    )
                    .setOffset(
                        (-(SmartUtils.getScreenWidth(mContext) - SmartUtils.dip2px(
                            applicationContext,
                            20.0f
                        ))).toFloat(),
                        SmartUtils.dip2px(applicationContext, -70.0f)
                    )
            }.setOnGuidClickListener(object : SmartGuide.OnGuidClickListener() {
                override fun clipClicked(guide: SmartGuide, view: GuidView, tag: String) {
                    guideJumpActivity(guide)
                }

                override fun emptyErrorClicked(smartGuide: SmartGuide): Boolean {
                    return false
                }

                override fun introClicked(guide: SmartGuide, view: GuidView, tag: String) {
                    guideJumpActivity(guide)
                }

            }).show()
    }

    /**
     * The order matters: ruleId must be read before the fragments are created with it and before
     * initData runs. addEventBus is what lets onIndexRefData receive events.
     */
    override fun initView() {
        addEventBus()

        setToolbarTitle(getString(R.string.title_quota_info))
        setStatus(resources.getColor(R.color.transparent), true, false)
        // setStatus makes the status bar transparent, so the toolbar is padded down by the status
        // bar height to keep its content below it.
        toolbar.setPadding(0, StatusUtil.getStatusBarHeight(mContext), 0, 0)
        toolbar.setBgColor(resources.getColor(R.color.theme_color))
        toolbar.setMainTitleColor(resources.getColor(R.color.white))
        toolbar.setMainTitleLeftDrawable(R.mipmap.icon_back_white)
        val drawable = GradientDrawable()
        drawable.setColors(intArrayOf(Color.parseColor("#0557FF"), Color.parseColor("#F6F7FA")))
        drawable.gradientType = GradientDrawable.LINEAR_GRADIENT
        drawable.orientation = GradientDrawable.Orientation.TOP_BOTTOM
        mBinding.viewBg.background = drawable
        ViewUtil.setGradientBackgroundPx(
            mBinding.tvCouponTip,
            1,
            8,
            "#FFFBE8",
            "#FFFBE8"
        )
        ruleId = intent.getStringExtra(key_Rule_Id)
        // The first change, while showFlag is still null, only records the state. After that,
        // showOrgAlipayChanged is called only when the new value differs from showFlag and ruleId
        // is set, so repeated or programmatic changes to the same value send nothing.
        mBinding.switchShowFlag.setOnCheckedChangeListener { buttonView, isChecked ->
            Logger.i(TAG, "onCheckedChanged  : " + isChecked)
            mBinding.txtShowFlag.setText(
                getString(if (isChecked) R.string.txt_quota_show_flag else R.string.txt_quota_not_show_flag)
            )
            val switchValue =
                if (isChecked) ShowFlag.INDEX_SHOW else ShowFlag.INDEX_NOT_SHOW
            if (null == showFlag) {
                showFlag = switchValue
                return@setOnCheckedChangeListener
            }
            if (showFlag != switchValue) {
                showFlag = switchValue
                if (null != ruleId) {
                    mViewModel.showOrgAlipayChanged(ruleId!!, showFlag!!)
                }
            }
        }

        fragmentList.add(quotaSceneFragment)
        fragmentList.add(FeeRuleFragment.newInstance(ruleId))
        fragmentList.add(ConsumeBillFragment.newInstance(ruleId))

        // A limit of 1 keeps the pages next to the current one created and alive.
        mBinding.vpPage.setOffscreenPageLimit(1)
        mBinding.vpPage.adapter =
            TabLayoutAdapter(
                fragmentList, supportFragmentManager, lifecycle
            )
        TabLayoutMediator(
            mBinding.tabLayout,
            mBinding.vpPage,
            TabLayoutMediator.TabConfigurationStrategy { tab, position -> tab.setText(tabTitles[position]) }).attach()

        // ViewPager2 hosts its pages in an internal RecyclerView as its first child, so this turns
        // off the overscroll glow for the pager.
        val child = mBinding.vpPage.getChildAt(0)
        if (child is RecyclerView) {
            child.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER)
        }

        // 加载内容
        showInfo(null)
        // Runs after showInfo(null) so the response always replaces an already cleared header.
        initData()

        // Page 0 is selected at start, so its tab icon starts fully opaque; onPageScrolled
        // cross-fades the alphas afterwards.
        mBinding.tvQuotaTab.setIconAlpha(1.0f)
        mBinding.txtQuotaAmount.setOnThrottledClickListener(View.OnClickListener {
            if (null != ruleId) {
                QuotaDetailListActivity.start(mContext, ruleId!!)
            }
        })

        mBinding.lyRule.setOnThrottledClickListener(View.OnClickListener {

        })
        mBinding.tvInvoiceDesc.setOnThrottledClickListener(View.OnClickListener {
            ConsumeProviderUtils.openRuleDescInvoiceDetail(
                mContext,
                ruleId
            )
        })
        // The three custom tabs jump to pages 2, 0 and 1, matching the order of fragmentList.
        mBinding.tvConsumerTab.setOnThrottledClickListener(View.OnClickListener {
            mBinding.vpPage.setCurrentItem(2)
        })
        mBinding.tvQuotaTab.setOnThrottledClickListener(View.OnClickListener {
            mBinding.vpPage.setCurrentItem(0)
        })
        mBinding.tvRuleTab.setOnThrottledClickListener(View.OnClickListener {
            mBinding.vpPage.setCurrentItem(1)
        })
        // Tapping claim hides the daily guide before opening the claim screen for this rule.
        mBinding.tvCoupon.setOnThrottledClickListener(View.OnClickListener {
            mBinding.tvClaimGuide.visibility = View.GONE
            if (null != ruleId) {
                QuotaCouponActivity.launch(mContext, ruleId!!)
            }
        })

        // Moves the tvTabBg indicator and fades tab icons in proportion to the swipe. For example,
        // with an indicator width W of 300 px and 4dp equal to 12 px, position 0 at offset 0.5
        // gives x = 150 + 12 = 162, and position 1 at offset 0.5 gives x = 150 + 300 + 12 = 462.
        mBinding.vpPage.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                val perTabX: Float
                // At offset 0 (page settled) nothing is updated, so the indicator keeps the last
                // position computed during the swipe.
                if (positionOffset > 0) {
                    perTabX = if (position == 0) {
                        mBinding.tvQuotaTab.setIconAlpha(1 - positionOffset)
                        mBinding.tvRuleTab.setIconAlpha(positionOffset)

                        positionOffset * (mBinding.tvTabBg.width) + DisplayUtil.dp2px(
                            mContext,
                            4f
                        )
                    } else {
                        (mBinding.tvTabBg.width) * positionOffset + (mBinding.tvTabBg.width) + DisplayUtil.dp2px(
                            mContext,
                            4f
                        )
                    }
                    if (position != 0) {
                        if (perTabX > mBinding.tvTabBg.width * 2 - DisplayUtil.dp2px(
                                mContext, 60f
                            )
                        ) {
                            mBinding.tvRuleTab.setIconAlpha(1 - positionOffset)
                            mBinding.tvConsumerTab.setIconAlpha(positionOffset)
                        } else {
                            mBinding.tvRuleTab.setIconAlpha(1 - positionOffset)
                            mBinding.tvConsumerTab.setIconAlpha(positionOffset)
                        }
                    }
                    mBinding.tvTabBg.x = perTabX
                }
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
            }
        })
    }

    /**
     * Does nothing while ruleId is null. The result does not come back here; it arrives through
     * the quotaInfo observer registered in initData, which dismisses the loading state.
     */
    override fun loadData() {
        ruleId?.let {
            getBasePageHelper().showLoading()
            mViewModel.loadUserQuotaInfo(it)
        }
    }

    /**
     * Delivered on the main thread. Any IndexRefEvent reloads this rule's quota info, whatever the
     * event carries.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onIndexRefData(event: IndexRefEvent?) {
        loadData()
    }

    /**
     * 置顶
     */
    fun scrollToTop() {
        // Moves the app bar up by its full height, collapsing the header at once. This works only
        // when the CoordinatorLayout behavior is an AppBarLayout.Behavior; otherwise nothing
        // happens.
        val layoutParams = mBinding.viewAppBarLayout.layoutParams as CoordinatorLayout.LayoutParams
        val behavior = layoutParams.behavior
        if (behavior is AppBarLayout.Behavior) {
            val ht = mBinding.viewAppBarLayout.height
            behavior.setTopAndBottomOffset(-ht)
        }
    }

}
