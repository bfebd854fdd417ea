/*
 * Shows a usage-guide screen whose content depends on the "from" extra that initView reads. The
 * start helper packs the from and title extras into the launch intent. The call-charge variant
 * hides the scan text and swaps the icon. Any other value stores a Hawk flag and lets the scan
 * text close the screen.
 */
package com.rensarix.fino.base.scan

import android.content.Context
import android.content.Intent
import android.view.View
import com.rensarix.fino.base.R
import com.rensarix.fino.base.databinding.ActivityScanGuideBinding
import com.rensarix.fino.base.mv.MvBaseActivity
import com.rensarix.fino.base.mv.MvBaseViewModel
import com.orhanobut.hawk.Hawk

/**
 * Function: 扫码使用说明activity
 */
class ScanGuideActivity : MvBaseActivity<ActivityScanGuideBinding, MvBaseViewModel>() {

    private var mFrom: String? = null
    private  var mTitle: String? = null

    override fun initView() {
        setToolbarTitle("扫一扫使用说明")
        mFrom = intent.getStringExtra(PARAM_FROM)
        mTitle = intent.getStringExtra(PARAM_TITLE)
        // The constant is on the left, so a null or missing "from" extra falls into the else
        // branch without a null check.
        if ( FROM_CALL_CHARGE == mFrom ) {
            setToolbarTitle("使用说明")
            // This replaces the generic title only when a title extra was passed; a null title
            // keeps "使用说明".
            mTitle?.let { setToolbarTitle(it) }
            mBinding.tvScan.visibility = View.GONE
            mBinding.imgIcon.setImageResource(R.mipmap.icon_yidong_tip)
        }else {
            //写入扫码说明不再提示在第一个页面出现进入扫一扫页面就必定出现
            Hawk.put("KEY_SCAN_GUIDE", true)
            mBinding.tvScan.setOnClickListener { finish() }
        }
    }

    companion object {
        const val FROM_CALL_CHARGE = "CALL_CHARGE"
        const val PARAM_FROM = "from"
        const val PARAM_TITLE = "title"

        fun start(context: Context, from: String? = null, title: String? = null) {
            val intent = Intent(context, ScanGuideActivity::class.java)
            intent.putExtra(PARAM_FROM, from)
            intent.putExtra(PARAM_TITLE, title)
            context.startActivity(intent)
        }
    }
}
