/*
 * Keeps one shared loading dialog for the whole app. Showing a new one first dismisses the current
 * one, so only the newest dialog stays tracked and can be updated or dismissed.
 */
package com.rensarix.fino.base.utils

import android.content.Context
import com.rensarix.fino.base.loading.ActionLoadingDialog

/*
* Global loading */
object ActionLoadingDialogUtil {

    private var loadingDialog: ActionLoadingDialog? = null

    /**
     * Dismiss loading dialog
     */
    fun dismissLoading() {
        if (loadingDialog?.isShowing == true)
            loadingDialog?.dismiss()
    }

    /**
     * update loading dialog's tips
     */
    fun updateTips(tips: String) {
        loadingDialog?.showTips(tips)
    }

    /**
     * Uses the default, so this dialog can be cancelled with back.
     */
    fun showLoading(context: Context) = showLoadingDialog(context)

    /**
     *  Show loading dialog
     */
    fun showLoadingDialog(context: Context,isCancelable:Boolean = true) {
        // Closes the previous dialog before its reference is replaced, so it is not left on screen
        // untracked.
        dismissLoading()
        loadingDialog = ActionLoadingDialog(context)
        loadingDialog!!.setCancelable(isCancelable)
        // A touch outside never cancels the dialog; only back, when isCancelable is true, can.
        loadingDialog?.setCanceledOnTouchOutside(false)
        if(loadingDialog?.isShowing == false){
            loadingDialog?.show()
        }
    }

}
