/*
 * Shows the detail screen for one quota card whose id comes from the launching intent. initView
 * builds the header backgrounds, a three-page ViewPager2 with tab titles, a sliding tab indicator
 * and click handlers, then calls showInfo(null) and initData. initData registers an observer on
 * the view model's cardQuotaData, and loadData asks the view model for the card detail. On success
 * the observer passes the result to showInfo, which fills the header, enables or dims the scan and
 * pay buttons and forwards the data to the scene and rule fragments. The last result is kept in
 * mCardQuotaInfo for the click handlers, and an EventBus IndexRefEvent triggers a reload.
 */
package com.rensarix.fino.user.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.rensarix.baselibrary.utils.DateUtils
import com.rensarix.fino.base.adapters.TabLayoutAdapter
import com.rensarix.fino.base.model.CardQuotaInfo
import com.rensarix.fino.base.model.IndexRefEvent
import com.rensarix.fino.base.mv.IStateObserver
import com.rensarix.fino.base.mv.MvBaseActivity
import com.rensarix.fino.base.utils.BaseUtils
import com.rensarix.fino.base.utils.DisplayUtil
import com.rensarix.fino.base.utils.PriceUtils
import com.rensarix.fino.base.utils.StatusUtil
import com.rensarix.fino.user.R
import com.rensarix.fino.user.databinding.ActivityQuotaCardInfoBinding
import com.rensarix.fino.user.dialog.CardNumberVerifyDialog
import com.rensarix.fino.user.fragment.CardRuleFragment
import com.rensarix.fino.user.fragment.ConsumeBillFragment
import com.rensarix.fino.user.fragment.QuotaCardSceneFragment
import com.rensarix.fino.user.viewmodel.QuotaCardInfoViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class QuotaCardInfoActivity : MvBaseActivity<ActivityQuotaCardInfoBinding, QuotaCardInfoViewModel>(),
    CoroutineScope by MainScope() {
    /**
     * Read from the intent in initView before the fragments and data loading use it; null or empty
     * makes initData show the error page.
     */
    private var cardId: String? = null
    private val quotaSceneFragment by lazy { QuotaCardSceneFragment() }
    private val cardRuleFragment by lazy { CardRuleFragment() }
    /**
     * Order fixes the page positions: 0 is scenes, 1 is rules, 2 is the bill list, matching the
     * title array and the tab ids handled in onClick.
     */
    private val fragmentList = ArrayList<Fragment>()
    /**
     * Lazy because getString needs the activity's resources, which are only usable once the
     * activity exists.
     */
    private val title by lazy {
        arrayOf(
            getString(R.string.txt_quota_info_tab_scene),
            "使用规则", "消费账单"
        )
    }
    /**
     * Last value given to showInfo, null until the first successful load; scan, pay and card
     * number clicks read it.
     */
    private var mCardQuotaInfo: CardQuotaInfo? = null

    private fun initData() {
        // Returning here skips both the retry listener and the observer, so a missing id leaves
        // the error page with nothing to reload.
        if (cardId.isNullOrEmpty()) {
            getBasePageHelper().showError(null)
            return
        }
        basePageHelper.setRetryListener {
            loadData()
        }

        // Registered before loadData so the first result is delivered to this observer.
        mViewModel.cardQuotaData.observe(this, object : IStateObserver<CardQuotaInfo> {
            override fun onError(code: String?, jsonStr: String?, msg: String?) {
                basePageHelper.dismissLoading()
                // The retry listener set above re-runs loadData from this error page.
                getBasePageHelper().showError(getString(R.string.err_msg_null))
            }

            override fun onSuccess(data: CardQuotaInfo?, jsonStr: String?, msg: String?) {
                basePageHelper.dismissLoading()
                showInfo(data)
            }
        })
        loadData()
    }

    /**
     * A null end time counts as not expired, so it never dims the buttons through this check.
     */
    private fun isExpired(timestampFromServer: Long?): Boolean {
        if (timestampFromServer == null) {
            return false
        }
        val currentTime = System.currentTimeMillis()
        // Example: an end value of 100 seconds becomes 100000 ms and is compared with the current
        // epoch milliseconds.
        return currentTime > timestampFromServer * 1000  // 服务器返回的时间戳是秒级，需要转换为毫秒
    }

    private fun onClick(v: View) {
        // The three tab ids select pages 2, 0 and 1, the same order as fragmentList.
        when (v.id) {
            R.id.tv_consumer_tab -> {
                mBinding.vpPage.currentItem = 2
            }
            R.id.tv_quota_tab -> {
                mBinding.vpPage.currentItem = 0
            }
            R.id.tv_rule_tab -> {
                mBinding.vpPage.currentItem = 1
            }
            R.id.ly_scan_code -> {
                //数据为空， 卡失效 不能使用
                if (mCardQuotaInfo?.isCardInvalid() != true) return;
                BaseUtils.openScheme(this, "upwallet://native/scanCode")
            }
            R.id.ly_pay_code -> {
                //数据为空， 卡失效 不能使用
                if (mCardQuotaInfo?.isCardInvalid() != true) return;

                BaseUtils.openScheme(this, "upwallet://pay")
            }
            R.id.tv_amount -> {
                // Passes the card id and the fixed type string to the list screen; nothing opens
                // while cardId is null.
                cardId?.run {
                    QuotaDetailListActivity.start(this@QuotaCardInfoActivity, this, "QUOTA_CARD")
                }
            }
            R.id.tv_card_num -> {
                // The dialog receives the whole loaded card, so before the first load the tap does
                // nothing.
                mCardQuotaInfo?.run {
                    CardNumberVerifyDialog(mContext, this).show()
                }
            }
            R.id.tv_help -> {
                QuotaCardExplainActivity.start(mContext)
            }
        }
    }

    private fun showInfo(data: CardQuotaInfo?) {
        // Stored before the null checks, so showInfo(null) also clears the card that click
        // handlers read.
        this.mCardQuotaInfo = data
        val binding = mBinding ?: return
        if (data == null) return
        binding.tvCardName.text = data.billName
        binding.tvAmount.text = PriceUtils.getInstance().formatPrice(data.availableAmount)
        binding.tvCardNum.text = "卡号: " + data.billId
        // billValidEnd is formatted as seconds, the same unit isExpired assumes.
        binding.tvExpiryDate.text = DateUtils.formatSeconds(data.billValidEnd, "yyyy-MM-dd") + " 到期"

        if (data.isCardInvalid()) {// 特殊状态展示
            binding.tvStatus.visibility = View.GONE
        } else {
            binding.tvStatus.visibility = View.VISIBLE
        }

        // Buttons are dimmed and disabled if the card is not bound, isCardInvalid() is false, the
        // end time has passed, billScanAuth is 1, or a nonzero use limit is reached; for example
        // max 5 with 5 used disables them, while max 0 skips the limit check.
        if (!data.isCardBind() ||
            (!data.isCardInvalid()
                    || isExpired(data.billValidEnd)//失效
                    || data.billScanAuth == 1//禁止扫码
                    || (data.billMaxTimes != 0 && data.billMaxTimes == data.billUsedTimes))//已用完
        ) {
            binding.lyScanCode.alpha = 0.5f
            binding.lyPayCode.alpha = 0.5f
            binding.lyScanCode.isEnabled = false
            binding.lyPayCode.isEnabled = false
        } else {
            binding.lyScanCode.alpha = 1f
            binding.lyPayCode.alpha = 1f
            binding.lyScanCode.isEnabled = true
            binding.lyPayCode.isEnabled = true
        }

        // Both fragments get the same data object on every successful load.
        cardRuleFragment?.showCardInfo(data)
        quotaSceneFragment.setCardInfo(data)
        binding.tvStatus.visibility = View.GONE
    }

    override fun initView() {
        // Registers this activity so onIndexRefData receives events.
        addEventBus()
        setToolbarTitle("卡详情")
        setStatus(resources.getColor(R.color.transparent), true, false)
        // Top padding equal to the status bar height keeps the toolbar content below the
        // transparent status bar.
        toolbar.setPadding(0, StatusUtil.getStatusBarHeight(mContext), 0, 0)
        toolbar.setBgColor(resources.getColor(R.color.theme_color))
        toolbar.setMainTitleColor(resources.getColor(R.color.white))
        toolbar.setMainTitleLeftDrawable(R.mipmap.icon_back_white)

        // Vertical multi-stop gradient used as the page header background.
        val drawable = GradientDrawable()
        drawable.setColors(
            intArrayOf(
                Color.parseColor("#0557FF"),
                Color.parseColor("#0587FF"),
                Color.parseColor("#ACE1FF"),
                Color.parseColor("#F6F7FA")
            )
        )
        drawable.gradientType = GradientDrawable.LINEAR_GRADIENT
        drawable.orientation = GradientDrawable.Orientation.TOP_BOTTOM
        mBinding.viewBg.background = drawable

        val drawable2 = GradientDrawable()
        drawable2.setColors(
            intArrayOf(
                Color.parseColor("#D9FFFFFF"),
                Color.parseColor("#FFFFFFFF"),
                Color.parseColor("#FFFFFFFF")
            )
        )
        drawable2.gradientType = GradientDrawable.LINEAR_GRADIENT
        drawable2.orientation = GradientDrawable.Orientation.TOP_BOTTOM
        // Corner radius of 8dp and a 1dp white stroke are converted to pixels for the current
        // display density.
        drawable2.cornerRadius = DisplayUtil.dp2px(mContext, 8F).toFloat()
        drawable2.setStroke(DisplayUtil.dp2px(mContext, 1F), Color.WHITE)
        mBinding.lyTopContent.background = drawable2

        cardId = intent.getStringExtra(PARAM_CARD_ID)
        fragmentList.add(quotaSceneFragment)
        fragmentList.add(cardRuleFragment)
        // The bill fragment receives the card id directly, which is why cardId must be read before
        // this line.
        fragmentList.add(ConsumeBillFragment.newInstance(null, cardId))

        mBinding.vpPage.offscreenPageLimit = 1
        mBinding.vpPage.adapter = TabLayoutAdapter(fragmentList, supportFragmentManager, lifecycle)
        // Tab text comes from title by page position, so title and fragmentList must have the same
        // length and order.
        TabLayoutMediator(mBinding.tabLayout, mBinding.vpPage) { tab, position ->
            tab.setText(title[position])
        }.attach()
        (mBinding.vpPage.getChildAt(0) as? RecyclerView)?.overScrollMode = View.OVER_SCROLL_NEVER
        // Clears any stored card before loading, so taps on scan, pay or card number do nothing
        // until data arrives.
        showInfo(null)
        initData()

        // The first tab's icon starts fully visible because page 0 is shown first.
        mBinding.tvQuotaTab.setIconAlpha(1F)
        mBinding.vpPage.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                // Only moves the indicator while a page is partly offset; at a settled page the
                // offset is 0 and the indicator keeps its last position.
                if (positionOffset > 0) {
                    val x: Float
                    if (position == 0) {
                        mBinding.tvQuotaTab.setIconAlpha(1 - positionOffset)
                        mBinding.tvRuleTab.setIconAlpha(positionOffset)
                        // Example: with a tab background 200px wide and offset 0.5, x is 100px
                        // plus the 4dp inset in pixels.
                        x = positionOffset * mBinding.tvTabBg.width + DisplayUtil.dp2px(mContext, 4F)
                    } else {
                        // From page 1 the indicator starts one tab width to the right; offset 0.5
                        // with a 200px width gives 300px plus the 4dp inset.
                        x =
                            (mBinding.tvTabBg.width) * positionOffset + mBinding.tvTabBg.width + DisplayUtil.dp2px(
                                mContext,
                                4F
                            )
                        if (x > (mBinding.tvTabBg.width) * 2 - DisplayUtil.dp2px(mContext, 60F)) {
                            mBinding.tvRuleTab.setIconAlpha(1 - positionOffset)
                            mBinding.tvConsumerTab.setIconAlpha(positionOffset)
                        } else {
                            mBinding.tvRuleTab.setIconAlpha(1 - positionOffset)
                            mBinding.tvConsumerTab.setIconAlpha(positionOffset)
                        }
                    }
                    mBinding.tvTabBg.x = x
                }
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
            }
        })

        // Every listed view routes its click to onClick, which picks the action by view id.
        arrayOf(
            mBinding.tvConsumerTab,
            mBinding.tvQuotaTab,
            mBinding.tvRuleTab,
            mBinding.lyScanCode,
            mBinding.lyPayCode,
            mBinding.tvAmount,
            mBinding.tvCardNum,
            mBinding.tvHelp
        ).forEach {
            it.setOnClickListener { v ->
                onClick(v)
            }
        }
    }

    override fun loadData() {
        // Only a null id skips the request; the loading view is shown before the view model call,
        // and the observer dismisses it.
        cardId?.run {
            basePageHelper.showLoading()
            mViewModel.loadCardQuotaDetail(this)
        }
    }

    /**
     * Runs on the main thread for any IndexRefEvent, including null, and always reloads the
     * current card.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onIndexRefData(event: IndexRefEvent?) {
        loadData()
    }

    companion object {
        /**
         * Intent extra key shared by start and initView.
         */
        private const val PARAM_CARD_ID = "key_card_Id"
        fun start(context: Context, cardId: String?) {
            context.startActivity(Intent(context, QuotaCardInfoActivity::class.java).apply {
                // If this screen is already in the task, the activities above it are cleared and
                // the existing instance is recreated with the new card id, so a second copy is not stacked.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                putExtra(PARAM_CARD_ID, cardId)
            })
        }
    }
}
