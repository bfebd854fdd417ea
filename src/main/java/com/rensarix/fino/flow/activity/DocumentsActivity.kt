/*
 * Hosts a DocumentsFragment in a container, passing it the tab index and the source taken from the
 * launching intent.
 */
package com.rensarix.fino.flow.activity

import android.content.Context
import android.content.Intent
import com.rensarix.fino.base.databinding.CommonFragmentlayoutBinding
import com.rensarix.fino.base.mv.MvBaseActivity
import com.rensarix.fino.base.mv.MvBaseViewModel
import com.rensarix.fino.flow.R
import com.rensarix.fino.flow.fragment.DocumentsFragment

class DocumentsActivity : MvBaseActivity<CommonFragmentlayoutBinding, MvBaseViewModel>() {

    override fun IsDefaultLayout()=false

    companion object {
        /**
         * Tab的位置下标
         */
        const val PARAM_TAB_INDEX = "tab_index"

        const val PARAM_FROM = "FROM"

        /**
         * The receiving side falls back to tab 0 when no index is present.
         */
        fun launchDocuments(context: Context, index: Int, from: String? = null) {
            val intent = Intent(context, DocumentsActivity::class.java)
            intent.putExtra(PARAM_TAB_INDEX, index)
            intent.putExtra(PARAM_FROM, from)
            context.startActivity(intent)
        }
    }

    override fun initView() {
        setStatus(resources.getColor(R.color.transparent), true, false)
        // Adding only into an empty container keeps a second fragment from being stacked when the
        // activity is recreated and the fragment manager has already restored one.
        if (supportFragmentManager.findFragmentById(mBinding.fragmentContainer.id) == null) {
            supportFragmentManager.beginTransaction()
                .add(
                    mBinding.fragmentContainer.id,
                    DocumentsFragment.newInstance(intent.getIntExtra(PARAM_TAB_INDEX, 0), intent.getStringExtra(PARAM_FROM))
                )
                .commitAllowingStateLoss()
        }
    }
}
