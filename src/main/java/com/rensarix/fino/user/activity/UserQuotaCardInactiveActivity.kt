/*
 * Shows the user's non-usable cards by hosting a single card fragment created with the INACTIVE
 * argument inside the shared fragment container layout.
 */
package com.rensarix.fino.user.activity

import android.content.Context
import android.content.Intent
import com.rensarix.fino.base.databinding.CommonFragmentlayoutBinding
import com.rensarix.fino.base.mv.MvBaseActivity
import com.rensarix.fino.base.mv.MvBaseViewModel
import com.rensarix.fino.user.R
import com.rensarix.fino.user.fragment.UserQuotaCardFragment

class UserQuotaCardInactiveActivity:MvBaseActivity<CommonFragmentlayoutBinding,MvBaseViewModel>() {


    override fun initView() {
        setToolbarTitle("非可用卡")
        // Adds the fragment only when the container is empty, so a fragment restored after the
        // activity is recreated is not added a second time.
        if (supportFragmentManager.findFragmentById(R.id.fragment_container) == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.fragment_container,
                    UserQuotaCardFragment.newInstance("INACTIVE")).commitAllowingStateLoss()
        }
    }
    companion object{
        fun start(context: Context){
            val intent = Intent(context,UserQuotaCardInactiveActivity::class.java)
            context.startActivity(intent)
        }
    }
}
