/*
 * Hosts a single MyDocumentsFragment that is always opened with the type "ADDITION_WAIT_INVOICE"
 * and has no tab strip. The fragment does all of the loading and display; the activity only sets
 * the toolbar and places the fragment. The view-model type is nullable, and the code here makes no
 * request of its own.
 */
package com.rensarix.fino.flow.activity

import android.content.Context
import android.content.Intent
import com.rensarix.fino.base.mv.MvBaseActivity
import com.rensarix.fino.base.mv.MvBaseViewModel
import com.rensarix.fino.flow.R
import com.rensarix.fino.flow.databinding.ActivityFragmentLayoutBinding
import com.rensarix.fino.flow.fragment.MyDocumentsFragment

/**
 * @Description : 只有待我录入 -> 添加发票
 */
class MyDocumentsActivity : MvBaseActivity<ActivityFragmentLayoutBinding, MvBaseViewModel?>() {

    companion object {
        @JvmStatic
        fun toActivity(context: Context) {
            val intent = Intent(context, MyDocumentsActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun initView() {
        setToolbarTitle("待我录入")
        //只有待我录入 ，不需要 tableLayout布局
        toolbar.setLineVisible(false)
        // Replacing the content of ly_framelayout, instead of adding to it, leaves at most one
        // fragment in that container.
        supportFragmentManager.beginTransaction()
            .replace(R.id.ly_framelayout, MyDocumentsFragment.newInstance("ADDITION_WAIT_INVOICE"))
            .commit()
    }
}
