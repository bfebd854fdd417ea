/*
 * A dialog that shows share targets in a four-column grid and acts on the ShareInfo handed to it.
 * newInstance stores the ShareInfo in the fragment arguments, and the lazy shareInfo reads it back
 * on first use in initView. Tapping a tile shares through WeChat, DingTalk or the clipboard, then
 * closes the dialog. A separate inner-share button opens person selection instead, and it is
 * hidden when the invoice is locked.
 */
package com.rensarix.fino.base.share

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.utils.ClipboardUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rensarix.baselibrary.thirdparty.weChat.WXBaseApi
import com.rensarix.fino.base.R
import com.rensarix.fino.base.databinding.DialogShareViewBinding
import com.rensarix.fino.base.dialog.BaseDialogFragment
import com.rensarix.fino.base.model.ShareInfo
import com.rensarix.fino.base.module_communicate.model.JSParamActionReq
import com.rensarix.fino.base.provider.FlowProviderUtils
import com.rensarix.fino.base.third.AliUtils
import com.rensarix.fino.base.third.WxUtils
import com.rensarix.fino.base.utils.setOnThrottledClickListener

class ShareFragmentDialog : BaseDialogFragment<DialogShareViewBinding>() {

    private val mAdapter: ShareAdapter by lazy {
        ShareAdapter()
    }

    /**
     * Requires the dialog to be built through newInstance; if the arguments or this key are
     * missing, the cast to ShareInfo fails at first access.
     */
    private val shareInfo: ShareInfo by lazy {
        arguments?.getSerializable(SHARE_INFO_KEY) as ShareInfo
    }

    companion object {
        const val SHARE_INFO_KEY = "share_info"
        /**
         * Puts the ShareInfo into the arguments Bundle so it survives the fragment being
         * recreated.
         */
        fun newInstance(shareInfo: ShareInfo): ShareFragmentDialog {
            val shareFragmentDialog = ShareFragmentDialog()
            val bundle = Bundle()
            bundle.putSerializable(SHARE_INFO_KEY, shareInfo)
            shareFragmentDialog.arguments = bundle
            return shareFragmentDialog
        }
    }

    override fun initView() {
        mBinding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 4)
        mBinding.recyclerView.adapter = mAdapter
        // ShareType.QQ is never added, so only three tiles appear, and the else branch below is
        // not reached for them.
        val list: MutableList<ShareType> = ArrayList()
        list.add(ShareType.WECHAT)
        list.add(ShareType.DINGDIN)
        list.add(ShareType.COPY_URL)
        mAdapter.setList(list)
        // The adapter is typed on ShareType, so the item at position casts back to its enum value.
        mAdapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, _: View, position: Int ->
            val shareType = adapter.getItem(position) as ShareType
            when (shareType) {
                ShareType.WECHAT -> WxUtils.getInstance().shareWebPage(
                    context,
                    shareInfo.shareBitmap,
                    shareInfo.title,
                    shareInfo.content,
                    shareInfo.url,
                    WXBaseApi.WxSceneEnum.WXSceneSession
                )

                ShareType.DINGDIN -> AliUtils.getInstance().shareToDingTalk(
                    context,
                    shareInfo.title,
                    shareInfo.url,
                    shareInfo.content
                )

                ShareType.COPY_URL -> {
                    // Joins content and url with one space, so content "abc" and url "u" copy as
                    // "abc u".
                    ClipboardUtils.copyText(shareInfo.content + " " + shareInfo.url)
                    showToast("已复制至剪切板")
                }

                else -> {
                }
            }
            // Closes the dialog after any tile, including the branch that does nothing.
            dismiss()
        }
        // The throttled listener ignores quick repeated taps, so person selection opens once per
        // tap burst; the request is tagged as an invoice share with this listId.
        mBinding.tvInnerShare.setOnThrottledClickListener(block = {
            val reqParam = JSParamActionReq()
            reqParam.from = "ENTER_TYPE_INVOICE_SHARE"
            reqParam.listId = shareInfo.listId
            FlowProviderUtils.openSelectPerson(context, reqParam)
            dismiss()
        })
        // Only a true invoiceLock hides the title and the inner-share button; null or false leaves
        // both visible.
        shareInfo?.invoiceLock?.let {
            if (it) {
                mBinding.tvThirdTitle.visibility = View.GONE
                mBinding.tvInnerShare.visibility = View.GONE
            }
        }
    }


    private inner class ShareAdapter : BaseQuickAdapter<ShareType, BaseViewHolder>(
        R.layout.item_base_txt
    ) {
        /**
         * Each tile shows the icon and title carried by its enum value.
         */
        override fun convert(holder: BaseViewHolder, item: ShareType) {
            holder.setImageResource(R.id.iv_icon, item.icon)
            holder.setText(R.id.tv_name, item.title)
        }

    }


}
