/*
 * Shows the user's quota screen. It first asks the view model for card quota, then builds a tabbed
 * pager whose card quota tab appears only when that result reports bills. The exchange button
 * first fetches fee control tips, which can warn, block, or lead straight to a dialog where a card
 * code is typed or scanned and then sent for exchange. A successful exchange closes that dialog
 * and refreshes the shared quota fragment. The toolbar menu opens either the exchange record
 * screen or the transfer record screen.
 */
package com.rensarix.fino.user.activity

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayoutMediator
import com.rensarix.baselibrary.base.encryption.Md5
import com.rensarix.fino.base.adapters.TabLayoutAdapter
import com.rensarix.fino.base.dialog.BaseDialog
import com.rensarix.fino.base.dialog.DialogUtils
import com.rensarix.fino.base.model.CardQuotaInfo
import com.rensarix.fino.base.model.CommonPageData
import com.rensarix.fino.base.model.FeeControlTipsInfo
import com.rensarix.fino.base.mv.IStateObserver
import com.rensarix.fino.base.mv.MvBaseActivity
import com.rensarix.fino.base.popupwindow.BasePopupWindowUtil
import com.rensarix.fino.base.scan.BaseScanActivity
import com.rensarix.fino.base.utils.DisplayUtil
import com.rensarix.fino.base.utils.setOnThrottledClickListener
import com.rensarix.fino.user.R
import com.rensarix.fino.user.databinding.ActivityUserQuotaBinding
import com.rensarix.fino.user.databinding.DialogQuotaCardBinding
import com.rensarix.fino.user.fragment.UserQuotaCardFragment
import com.rensarix.fino.user.fragment.UserQuotaFragment
import com.rensarix.fino.user.viewmodel.UserQuotaViewModel

class UserQuotaActivity : MvBaseActivity<ActivityUserQuotaBinding, UserQuotaViewModel>() {
    /**
     * Keys given to the popup menu items and compared in its callback to pick which record screen
     * to open.
     */
    private val TYPE_QUOTA_CARD_RECORD = "quota_exchange_record"

    private val TYPE_QUOTA_TRANSFER_RECORD = "quota_transfer_record"

    /**
     * Titles are matched to pages by index, so this list must stay in the same order as
     * fragmentList; the card title is put at the front only when the card page is.
     */
    private val titleList: MutableList<String> = mutableListOf("可用额度","支付规则")

    private var fragmentList: MutableList<Fragment> = mutableListOf()

    /**
     * Kept as a field so the same instance placed in the pager can be refreshed after a successful
     * exchange.
     */
    private val quotaFragment : UserQuotaFragment by lazy { UserQuotaFragment.newInstance("USER_QUOTA") }

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, UserQuotaActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Builds pages and titles in parallel. With cards shown, the pages are card, quota and rule,
     * with three titles and the card title at index 0; without cards there are two of each.
     */
    private fun bindDingTabLayout(isSHowCard:Boolean){

        if(isSHowCard){
            fragmentList.add(UserQuotaCardFragment.newInstance())
            titleList.add(0,"卡内可用")
        }

        fragmentList.add(quotaFragment)
        fragmentList.add(UserQuotaFragment.newInstance("QUOTA_RULE"))
        mBinding.viewpage.adapter = TabLayoutAdapter(fragmentList,supportFragmentManager,lifecycle)

        // The mediator labels tab n with titleList[n], so both lists must have the same length.
        TabLayoutMediator(mBinding.tableLayout, mBinding.viewpage) { tab, position ->
            tab.text = titleList[position]
        }.attach()
    }

    override fun initView() {
        hideToolbar();
        toolbar.setBackVisible(false);
        toolbar.setMainTitle(getString(R.string.title_user_quota));
        // The request is started before the observers are registered; the tabs are built only when
        // its result, success or error, arrives.
        mViewModel.loadCardQuotaList()
        mViewModel.cardQuotaList.observeState(this, object : IStateObserver<CommonPageData<CardQuotaInfo>> {
            override fun onError(code: String?, jsonStr: String?, msg: String?) {
                // On error the pager is still built, just without the card page.
                bindDingTabLayout(false)
            }

            override fun onSuccess(
                data: CommonPageData<CardQuotaInfo>?,
                jsonStr: String?,
                msg: String?
            ) {
                // The card page is shown only when the reported bill count is above zero.
                bindDingTabLayout(data?.billQty!!>0)
            }

        })

        // Result of exchangeQuotaCard, which is started from the exchange dialog's confirm button.
        mViewModel.exchangeResult.observeState(this, object : IStateObserver<Any> {
            override fun onError(code: String?, jsonStr: String?, msg: String?) {
                basePageHelper.dismissLoading()
                showToast(msg)
            }

            override fun onSuccess(data: Any?, jsonStr: String?, msg: String?) {
                basePageHelper.dismissLoading()
                // Closes the exchange dialog only on success; on error the dialog stays open so
                // the code can be corrected.
                dialog?.dismiss()
                quotaFragment.refreshData()
            }
        })

        // Result of checkConsumerRule, which is started by the exchange button and decides whether
        // the exchange dialog may be opened.
        mViewModel.feeControlTips.observeState(this, object : IStateObserver<CommonPageData<FeeControlTipsInfo>> {
            override fun onError(code: String?, jsonStr: String?, msg: String?) {
                basePageHelper.dismissLoading()
                showToast(msg)
            }

            override fun onSuccess(
                data: CommonPageData<FeeControlTipsInfo>?,
                jsonStr: String?,
                msg: String?
            ) {
                basePageHelper.dismissLoading()
                // No fee control tips: go straight to the exchange dialog
                if (data?.items.isNullOrEmpty()) {
                    showQuotaCardDialog()
                    return
                }
                // Only the first tip's level is checked, but its content is replaced with every
                // tip's content joined by line breaks. For example, tips with contents A and B
                // show A and B on separate lines in one dialog.
                data?.items?.let {
                    it.first().let {feeControlTip->
                        feeControlTip.content = if (it.size == 1) {
                            feeControlTip.content.toString()
                        } else {
                            it.joinToString("\n") { it.content.toString() }
                        }
                        // A warning with text asks for confirmation and opens the exchange dialog
                        // only if the user accepts. A stop shows a notice with only an acknowledge
                        // button. Any other level shows nothing.
                        if (feeControlTip.level == "WARN" && !feeControlTip.content.isNullOrEmpty()) {
                            DialogUtils.showCancelableConfirmDialog(
                                mContext,
                                "提示",
                                feeControlTip.content,
                                "取消",
                                null,
                                "立即兑换",
                                { dialog, _ ->
                                    dialog?.dismiss()
                                    showQuotaCardDialog()
                                }, true, true
                            )
                        } else if (feeControlTip.level== "STOP") {
                            DialogUtils.showCancelableConfirmDialog(
                                mContext,
                                "禁止兑换",
                                feeControlTip.content,
                                null,
                                null,
                                "我知道了",
                                null, true, true
                            )
                        }
                    }
                }
            }

        })

        mBinding?.let {
            it.tvExchangeNow.setOnThrottledClickListener {
                // The loading indicator stays up until one of the feeControlTips callbacks
                // dismisses it.
                basePageHelper.showLoading()
                mViewModel.checkConsumerRule()
            }
            it.tvToolbarBack.setOnThrottledClickListener {
                this.finish()
            }
            it.tvToolbarMore.setOnThrottledClickListener {
                showMorePop(it)
            }
        }
    }

    private fun showMorePop(v: View) {
        val items = mutableListOf<BasePopupWindowUtil.NameTypeItem>()
        items.add(BasePopupWindowUtil.NameTypeItem("兑换记录",TYPE_QUOTA_CARD_RECORD))
        items.add(BasePopupWindowUtil.NameTypeItem("转赠记录",TYPE_QUOTA_TRANSFER_RECORD))
        val basePopupWindowUtil = BasePopupWindowUtil(mContext)
        basePopupWindowUtil.showItemsAt(
            R.drawable.bg_pop_up2, v, items
        ) { t: Any? ->
            basePopupWindowUtil.dismiss()
            // t is the type key of the chosen menu item.
            if(t==TYPE_QUOTA_CARD_RECORD){
                QuotaCardRecordActivity.start(mContext)
            }else if(t==TYPE_QUOTA_TRANSFER_RECORD){
                QuotaTransferListActivity.start(mContext)
            }
        }
    }


    /**
     * Holds the most recent exchange dialog so the exchangeResult observer can close it.
     */
    private var dialog: BaseDialog?=null
    private fun showQuotaCardDialog() {
        val binding = DialogQuotaCardBinding.inflate(LayoutInflater.from(mContext))
        binding.tvScan.setOnThrottledClickListener {
            // A scanned result replaces whatever is already typed in the card number field.
            BaseScanActivity.start(mContext, object : BaseScanActivity.OnScanResultListener {
                override fun onResult(result: String?) {
                    binding.etCardNum.setText(result)
                }
            })
        }
        dialog = DialogUtils.showDialog(mContext,
            "兑换卡劵",
            null,
            0,
            binding.root,
            "取消",
            null,
            "兑换",
            { dialog, _ ->
                val cardNo = binding.etCardNum.text.toString()
                // An empty code shows a toast and sends no request.
                if (cardNo.isEmpty()) {
                    showToast("请输入卡劵兑换码")
                    return@showDialog
                }
                // This loading indicator is dismissed by the exchangeResult observer.
                basePageHelper.showLoading()
                // The exchange code is sent as the MD5 of its uppercase form
                val exchangeCode: String =
                    Md5.getVal_UTF8(cardNo.uppercase())
                // Because of the uppercasing, codes typed as abc1 and ABC1 produce the same value.
                mViewModel.exchangeQuotaCard(exchangeCode)
            },
            true, false
        )

        // Adjusts the shown dialog's own layout: 20dp above and below the whole dialog and 16dp on
        // each side of its bottom bar.
        dialog?.let {
            it.getBinding.let {
                it.root?.setPadding(0, DisplayUtil.dp2px(mContext, 20f), 0, DisplayUtil.dp2px(mContext, 20f))
                it.lyBottom.setPadding(DisplayUtil.dp2px(mContext, 16f), 0, DisplayUtil.dp2px(mContext, 16f), 0)
            }
        }

    }


}
