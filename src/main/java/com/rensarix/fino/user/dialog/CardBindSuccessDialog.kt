/*
 * Shows a confirmation dialog after a card is bound, with the card's bill name and the last four
 * characters of its card number. onCreate sets the content view and sizes the window to 90% of the
 * screen width over a transparent background. It then blocks back-press and outside-touch
 * dismissal and calls bindViews. bindViews fills the text views from cardInfo and wires the close
 * icon and the cancel text, and both of them dismiss the dialog.
 */
package com.rensarix.fino.user.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Html
import android.view.View
import com.rensarix.fino.base.model.CardQuotaInfo
import com.rensarix.fino.base.utils.DisplayUtil
import com.rensarix.fino.base.utils.setOnThrottledClickListener
import com.rensarix.fino.user.R
import com.rensarix.fino.user.databinding.DialogCardBindSuccessBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

class CardBindSuccessDialog(val activity: Context, val cardInfo: CardQuotaInfo) :
    Dialog(activity, R.style.DialogStyle), CoroutineScope by MainScope() {
    private val mBinding by lazy { DialogCardBindSuccessBinding.inflate(layoutInflater) }

    private fun bindViews() {
        // cardInfo is declared non-nullable, so this block runs every time the views are bound.
        cardInfo?.let {
            // Only the last four characters of the card number are shown
            var cardNum = it.cardNum?.let { data->
                data.takeLast(4)
            } ?: ""
            // The formatted resource strings go through Html.fromHtml, so markup inside them is
            // rendered rather than shown literally.
            mBinding.tvCardName.text = Html.fromHtml(
                context.getString(
                    R.string.card_tips_name,
                    it.billName
                )
            )

            mBinding.tvCardNumber.text = Html.fromHtml(
                context.getString(
                    R.string.card_tips_number,
                    it.billName,cardNum
                )
            )

            mBinding.tvTipsCardName.text = it.billName
            mBinding.tvTipsNumer.text = "数字凭据[${cardNum}]"
        }
        mBinding.imgClose.setOnThrottledClickListener { onCloseClick(it) }
        mBinding.tvCancel.setOnThrottledClickListener { onCancelClick(it) }
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onCancelClick(view: View){
        dismiss()
    }

    private fun initViews() {
        bindViews()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mBinding.root)
        val window = this.window
        val p = window?.attributes
        // The width is 90% of the screen, so a 1080 px screen gives 972 px. The cast means the
        // dialog must be built with an Activity context.
        p?.width = (DisplayUtil.getScreenWidth(activity as Activity) * 0.9).toInt()
        window?.attributes = p
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setCanceledOnTouchOutside(false)
        // Since back presses and outside touches are ignored, the close icon and the cancel text
        // are the only ways out.
        setCancelable(false)
        initViews()
    }
}
