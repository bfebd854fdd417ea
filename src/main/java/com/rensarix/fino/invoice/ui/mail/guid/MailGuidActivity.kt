/*
 * Shows the mail-import guide screen, which only sets its toolbar title and is opened through the
 * static start helper.
 */
package com.rensarix.fino.invoice.ui.mail.guid

import android.content.Context
import android.content.Intent

import com.rensarix.fino.base.mv.MvBaseActivity
import com.rensarix.fino.base.mv.MvBaseViewModel
import com.rensarix.fino.invoice.databinding.ActivityMailGuidBinding

/**
 * 邮箱导票引导页
 */
class MailGuidActivity : MvBaseActivity<ActivityMailGuidBinding, MvBaseViewModel>() {
    override fun initView() {
        setToolbarTitle("邮箱引导")
    }

    companion object {
        /**
         * Takes no extras, so the guide screen needs no arguments to open.
         */
        fun start(context: Context) {
            val intent = Intent(context, MailGuidActivity::class.java)
            context.startActivity(intent)
        }
    }
}
