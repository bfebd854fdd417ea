/*
 * Shows a scrollable usage guide with two header labels that act as section tabs. Tapping a label
 * scrolls to the top of the guide or to the second guide image. A scroll listener moves the
 * highlight colour and the underline between the labels as the user scrolls past that image.
 */
package com.rensarix.fino.user.activity

import android.content.Context
import android.content.Intent
import android.view.View
import com.rensarix.fino.base.mv.MvBaseActivity
import com.rensarix.fino.base.mv.MvBaseViewModel
import com.rensarix.fino.base.utils.DisplayUtil
import com.rensarix.fino.user.R
import com.rensarix.fino.user.databinding.ActivityQuotaCardExplainBinding

class QuotaCardExplainActivity : MvBaseActivity<ActivityQuotaCardExplainBinding, MvBaseViewModel>() {

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, QuotaCardExplainActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun initView() {
        setToolbarTitle("云闪付使用说明")
        mBinding.tvTab.setOnClickListener {
            mBinding.scrollView.scrollTo(0, 0)
        }
        mBinding.tvTab2.setOnClickListener {
            // Scrolls so that imgCodeGuide2's top edge, measured within its parent, lines up with
            // the top of the viewport.
            mBinding.scrollView.scrollTo(0, mBinding.imgCodeGuide2.top)
        }
        // The second tab becomes active 50dp before the image reaches the top. For example, with
        // the image top at 1200px and 50dp converting to 150px, any scrollY of 1050 or more
        // highlights tvTab2.
        mBinding.scrollView.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, scrollY, _, _ ->
            if (scrollY >= mBinding.imgCodeGuide2.top - DisplayUtil.dp2px(mContext, 50f)) {
                mBinding.tvTab.setTextColor(resources.getColor(R.color.txt_color_main))
                mBinding.tvTab2.setTextColor(resources.getColor(R.color.theme_color))
                mBinding.viewLine2.visibility = View.VISIBLE
                mBinding.viewLine.visibility = View.GONE
            } else {
                // Above the threshold the first label and its underline are active again, so
                // scrolling back up reverses the switch.
                mBinding.tvTab.setTextColor(resources.getColor(R.color.theme_color))
                mBinding.tvTab2.setTextColor(resources.getColor(R.color.txt_color_main))
                mBinding.viewLine2.visibility = View.GONE
                mBinding.viewLine.visibility = View.VISIBLE
            }
        })
    }
}
