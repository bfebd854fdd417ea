/*
 * Opens the fee rule screen by putting a FeeRuleFragment in the shared fragment container, passing
 * it the rule id read from the intent extra.
 */
package com.rensarix.fino.user.activity

import android.content.Context
import android.content.Intent
import com.rensarix.fino.base.databinding.CommonFragmentlayoutBinding
import com.rensarix.fino.base.mv.MvBaseActivity
import com.rensarix.fino.user.R
import com.rensarix.fino.user.fragment.FeeRuleFragment
import com.rensarix.fino.user.viewmodel.FeeRuleViewModel

/**
 * 费率信息
 */
class FeeRuleActivity : MvBaseActivity<CommonFragmentlayoutBinding, FeeRuleViewModel>() {
    private var ruleId: String? = null

    companion object {

        private const val key_rule_id = "Key_rule_id"
        private const val TAG = "FeeRuleAcvitity"

        @JvmStatic
        fun toActivity(context: Context, rule_id: String?) {
            val intent = Intent(context, FeeRuleActivity::class.java)
            // The rule id is put in the extra even when null, and nothing checks it before
            // launching.
            intent.putExtra(key_rule_id, rule_id)
            context.startActivity(intent)
        }

        @JvmStatic
        fun start(context: Context, rule_id: String?) = toActivity(context, rule_id)

    }

    override fun initView() {
        getToolbar().setMainTitle("使用规则")
        ruleId = intent.getStringExtra(key_rule_id)
        // replace swaps out any fragment already in fragment_container instead of stacking another
        // one on top.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, FeeRuleFragment.newInstance(ruleId))
            .commit()
    }
}
