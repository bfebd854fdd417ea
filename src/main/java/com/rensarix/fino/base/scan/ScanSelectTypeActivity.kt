/*
 * Shows a scan-type chooser screen that sends the user to invoice scanning or to one of two
 * payment scan flows, with a bottom help sheet on top. A CheckPayInfo read from the launch intent
 * in initView decides which payment entries are visible. Every clickable view goes to the single
 * onClick dispatcher, which either starts an external flow or moves the help sheet. The lazy
 * BottomSheetBehavior is shared by the first-run check, the click handlers and a state callback
 * that keeps the dim mask in step with the sheet. checkOrgPay requests a link and either opens it
 * in WebViewActivity or decodes it into an external intent.
 */
package com.rensarix.fino.base.scan

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.LinearLayout
import com.blankj.utilcode.utils.AppUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.rensarix.fino.base.R
import com.rensarix.fino.base.databinding.ActivityScanSelectBinding
import com.rensarix.fino.base.func.FuncAliPayCodeRequest
import com.rensarix.fino.base.func.FuncFeeServiceTip
import com.rensarix.fino.base.model.CheckPayInfo
import com.rensarix.fino.base.model.PayType
import com.rensarix.fino.base.mv.MvBaseActivity
import com.rensarix.fino.base.provider.InvoiceProviderUtils
import com.rensarix.fino.base.utils.BaseUtils
import com.rensarix.fino.base.utils.DisplayUtil
import com.rensarix.fino.base.utils.StatusUtil
import com.rensarix.fino.base.utils.setOnThrottledClickListener
import com.rensarix.fino.base.webview.WebViewActivity
import com.orhanobut.hawk.Hawk
import java.net.URLDecoder

class ScanSelectTypeActivity: MvBaseActivity<ActivityScanSelectBinding, CodeViewModel>() {
    /**
     * Stays null when the launcher passed no info, in which case initView leaves entry visibility
     * as the layout defines it.
     */
    private var mCheckPayInfo: CheckPayInfo? = null
    private val KEY_SCAN_HELP = "scan_help"
    /**
     * Lazy, so the behavior is only looked up from the bound layout on first use, after binding
     * exists.
     */
    private val behavior:BottomSheetBehavior<LinearLayout> by lazy { BottomSheetBehavior.from(mBinding.llBottomSheet) }

    companion object {
        const val PARAM_CHECK_INFO = "check_pay_info"

        /**
         * Passes info as a Serializable extra, matching the getSerializableExtra cast in initView.
         */
        fun start(context: Context, info: CheckPayInfo?) {
            val intent = Intent(context, ScanSelectTypeActivity::class.java)
            intent.putExtra(PARAM_CHECK_INFO, info)
            context.startActivity(intent);
        }
    }


    override fun IsDefaultLayout(): Boolean {
        return false
    }


    override fun initView() {
        mCheckPayInfo = intent.getSerializableExtra(PARAM_CHECK_INFO) as CheckPayInfo?
        setStatus(getResources().getColor(R.color.transparent), true,false)
        mBinding?.let {
            it.toolbar.setMainTitle("扫一扫")
            it.toolbar.setListener(this)
            it.toolbar.setPadding(0,StatusUtil.getStatusBarHeight(mContext),0,0)
            it.toolbar.setBgColor(resources.getColor(R.color.transparent))
            it.toolbar.setMainTitleColor(resources.getColor(R.color.white))
            it.toolbar.setMainTitleLeftDrawable(R.mipmap.icon_back_white)

            // Hides all four payment views first, so each branch only has to turn on the ones it
            // wants: ORG_PAY shows one entry and its explain image, CBS_PAY shows the other pair,
            // and any other value shows both pairs.
            mCheckPayInfo?.apply {
                it.lyScanYushanfu.visibility = View.GONE
                it.lyScanPay.visibility = View.GONE
                it.imgAlipayExplain.visibility = View.GONE
                it.imgYunExplain.visibility = View.GONE

                if (showPayType == PayType.ORG_PAY){
                    it.lyScanPay.visibility = View.VISIBLE
                    it.imgAlipayExplain.visibility = View.VISIBLE
                }else if (showPayType == PayType.CBS_PAY){
                    it.lyScanYushanfu.visibility = View.VISIBLE
                    it.imgYunExplain.visibility = View.VISIBLE
                }else{
                    it.lyScanPay.visibility = View.VISIBLE
                    it.lyScanYushanfu.visibility = View.VISIBLE
                    it.imgAlipayExplain.visibility = View.VISIBLE
                    it.imgYunExplain.visibility = View.VISIBLE
                }
            }

            // Each view gets a throttled listener that hands it to onClick, which tells views
            // apart by id.
            val views:List<View> = listOf(it.lyScanInvoice,it.lyScanPay,it.lyScanYushanfu,it.imgClose,it.tvHelp,it.viewMask,it.tvTitle,it.viewLineRound)
            views.forEach{ view->
                view.setOnThrottledClickListener{onClick(it)}
            }

            // The flag defaults to true, so on the first launch the help sheet opens at a 70dp
            // peek with the mask shown. The flag is then stored as false, so later launches start
            // with the sheet in its layout state.
            val first = Hawk.get(KEY_SCAN_HELP, true)
            if (first) {
                Hawk.put(KEY_SCAN_HELP, false);
                behavior.setPeekHeight(DisplayUtil.dp2px(mContext,70f))
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                mBinding.viewMask.visibility = View.VISIBLE
            }

        }

        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {

            }
            // Only expanded, hidden and collapsed change the mask. Dragging and settling leave it
            // as it was.
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        mBinding.viewMask.visibility = View.VISIBLE
                    }
                    BottomSheetBehavior.STATE_HIDDEN ->{
                        mBinding.viewMask.visibility = View.GONE
                    }
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        mBinding.viewMask.visibility = View.GONE
                    }
                }
            }
        })



    }

    private fun onClick(v:View?){
        when(v?.id){
            mBinding.lyScanInvoice.id->{
                InvoiceProviderUtils.openScanCode(mContext)

            }

            mBinding.lyScanPay.id->{
                FuncFeeServiceTip.getFeeServiceTip(mContext,null,"扫码付"){
                    checkOrgPay()
                }
            }

            mBinding.lyScanYushanfu.id->{
                // The fee tip is shown first. Its callback then runs the quota check, which in
                // turn opens the scheme and asks the view model to sync the quota.
                FuncFeeServiceTip.getFeeServiceTip(v!!.context,null,"付款码"){
                    FuncFeeServiceTip.getCardQuotaList(mContext, "upwallet://native/scanCode") {
                        BaseUtils.openScheme(mContext, "upwallet://native/scanCode")
                        //同步一下扫码的额度
                        mViewModel.syncCardQuota()
                    }
                }

            }
            // Setting the peek height to 0 before collapsing moves the sheet fully out of view,
            // not just down to its peek strip.
            mBinding.imgClose.id,mBinding.viewMask.id->{
                behavior.setPeekHeight(0)
                behavior.setState(BottomSheetBehavior.STATE_COLLAPSED)
            }

            // Puts back the same 70dp peek used on the first run before expanding, undoing the
            // zero peek set by close.
            mBinding.tvHelp.id,mBinding.tvTitle.id,mBinding.viewLineRound.id->{
                behavior.setPeekHeight(DisplayUtil.dp2px(mContext,70f))
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
            }

        }
    }


    /**
     * 获取支付宝链接并跳转
     */
    private fun checkOrgPay() {
        // On EMUI devices the install check is skipped and the request always goes ahead.
        if (!BaseUtils.isEmui() && !AppUtils.isInstallApp(mContext, "com.eg.android.AlipayGphone")) {
            showToast("请先安装支付宝APP")
            return
        }

        FuncAliPayCodeRequest.checkOrgPay(mContext, FuncAliPayCodeRequest.REDIRECT_INVOICE) { link, show ->
            if (link == null) {
                return@checkOrgPay
            }

            // Any show value other than "1", including null, opens the link in the in-app web view
            // and keeps this screen.
            if ("1" != show) {
                WebViewActivity.start(mContext, link)
                return@checkOrgPay
            }

            var result: String? = link
            if (link.startsWith("https://ds.alipay.com/?scheme=")) {
                result = link.replace("https://ds.alipay.com/?scheme=", "");
            }
            // If decoding or launching throws, the error is only printed and this screen stays
            // open. finish runs only after startActivity succeeds.
            try {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(URLDecoder.decode(result, "UTF-8")))
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
                finish()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }








}
