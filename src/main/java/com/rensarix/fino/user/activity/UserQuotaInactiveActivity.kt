/*
 * Hosts one quota fragment for inactive items, passing it the caller's type together with
 * INACTIVE. The toolbar title changes when the type is QUOTA_RULE.
 */
package com.rensarix.fino.user.activity

import android.content.Context
import android.content.Intent
import com.rensarix.fino.base.databinding.CommonFragmentlayoutBinding
import com.rensarix.fino.base.mv.MvBaseActivity
import com.rensarix.fino.base.mv.MvBaseViewModel
import com.rensarix.fino.user.R
import com.rensarix.fino.user.fragment.UserQuotaFragment

class UserQuotaInactiveActivity : MvBaseActivity<CommonFragmentlayoutBinding, MvBaseViewModel>() {

    companion object {
        private const val PARAM_TYPE: String = "TYPE"

        fun startWithType(context: Context, type:String?){
            val intent = Intent(context,UserQuotaInactiveActivity::class.java)
            intent.putExtra(PARAM_TYPE,type)
            context.startActivity(intent)
        }
    }

    /**
     * Read lazily from the launching intent on first use in initView; it is null when no type was
     * passed.
     */
    private val type by lazy { intent.getStringExtra(PARAM_TYPE) }

    override fun initView() {
        setToolbarTitle("非可用的额度")
        if(type=="QUOTA_RULE"){
            setToolbarTitle("已失效的规则")
        }

        // Skips adding a fragment when one restored after recreation already fills the container,
        // which avoids duplicates.
        if (supportFragmentManager.findFragmentById(R.id.fragment_container) == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.fragment_container,
                    UserQuotaFragment.newInstance(type, "INACTIVE")).commitAllowingStateLoss()
        }
    }
}
