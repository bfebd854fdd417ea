/*
 * Shows a list of fee rules passed in through the fragment arguments and reacts to a tap on one of
 * them. newInstance packs the list, a scene id and an icon URL into the Bundle, and initView reads
 * them back. initView then sets up the shared recycler layout and hands the scene id and icon URL
 * to the nested adapter before the list. The adapter binds each row. On a click it calls the
 * listener registered through setListener or, when none is set, requests mall URL params with the
 * rule id and scene id.
 */
package com.rensarix.fino.consume.dialog

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.rensarix.fino.base.adapters.BaseQuickBindingAdapter
import com.rensarix.fino.base.adapters.BaseVBViewHolder
import com.rensarix.fino.base.databinding.DialogRecyclerviewBinding
import com.rensarix.fino.base.dialog.BaseDialogFragment
import com.rensarix.fino.base.func.FuncGetMallParams
import com.rensarix.fino.base.image_support.utils.ImageLoader
import com.rensarix.fino.base.utils.PriceUtils
import com.rensarix.fino.consume.R
import com.rensarix.fino.consume.databinding.ItemDialogFeeruleBinding
import com.rensarix.fino.consume.entity.FeeRuleBean
import com.rensarix.fino.consume.utils.RuleUtils

class FeeRuleDialog : BaseDialogFragment<DialogRecyclerviewBinding>() {

    /**
     * Read by the inner adapter at click time, so a listener set after initView still takes
     * effect.
     */
    private var listener: ((FeeRuleBean) -> Unit)? = null
    private val mAdapter by lazy { RuleAdapter() }
    private var feeRules: MutableList<FeeRuleBean>? = null
    private var sceneId: String? = null
    private var iconUrl: String? = null

    companion object {
        /**
         * newInstance writes under these keys and initView reads under them, so changing only one
         * side leaves the matching field null.
         */
        const val LIST_KEY = "list"
        const val SCENE_ID_KEY = "sceneId"
        const val ICON_URL_KEY = "iconUrl"

        fun newInstance(list: ArrayList<FeeRuleBean>?, sceneId: String?, iconUrl: String?) =
            FeeRuleDialog().apply {
                arguments = Bundle().apply {
                    putSerializable(LIST_KEY, list)
                    putString(SCENE_ID_KEY, sceneId)
                    putString(ICON_URL_KEY, iconUrl)
                }
            }
    }

    override fun initView() {
        // The list argument is cast to a nullable type, so newInstance may have been given no
        // list.
        feeRules = arguments?.getSerializable(LIST_KEY) as MutableList<FeeRuleBean>?
        sceneId = arguments?.getString(SCENE_ID_KEY)
        iconUrl = arguments?.getString(ICON_URL_KEY)
        binding.tvTitle.text = "选择费用"
        binding.lyContent.setBackgroundResource(R.drawable.bg_dialog_head_gray)

        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = this.mAdapter
        // The scene id and icon URL go to the adapter before setList, so rows bound from the list
        // already see them.
        this.mAdapter.setSceneId(sceneId)
        this.mAdapter.setIconUrl(iconUrl)
        feeRules?.let { this.mAdapter.setList(it) }
    }

    fun setListener(listener: (FeeRuleBean) -> Unit) {
        this.listener = listener
    }

    /**
     * Inner so that rows can reach the dialog's listener field. Its own sceneId and iconUrl fields
     * shadow the dialog's fields of the same names and are filled only through the two setters.
     */
    inner class RuleAdapter : BaseQuickBindingAdapter<ItemDialogFeeruleBinding, FeeRuleBean>() {
        private var sceneId: String? = null
        private var iconUrl: String? = null

        override fun convertItem(helper: BaseVBViewHolder<ItemDialogFeeruleBinding>, item: FeeRuleBean) {
            helper.binding.tvName.text = item.rule_name
            // Cleared first because row views are reused. The amount shows only when quota_amount
            // is non-blank and parses above zero, so "0" leaves it empty while "12.5" is formatted
            // by PriceUtils.
            helper.binding.tvAmount.text = ""
            if (!item.quota_amount.isNullOrBlank() && item.quota_amount!!.toDouble() > 0 ) {
                helper.binding.tvAmount.text = PriceUtils.getInstance().formatAmount(item.quota_amount)
            }
            if (!iconUrl.isNullOrBlank()) {
                ImageLoader.displayImage(iconUrl, helper.binding.imgIcon)
            }

            RuleUtils.setRuleDataView(context, helper.binding.lyContent, item, false)
            helper.itemView.setOnClickListener {
                // Without a listener, fall back to the mall URL params for this rule
                listener?.invoke(item)?: FuncGetMallParams.getUrlParam(context, item.rule_id, sceneId, null, null)
            }
        }

        fun setSceneId(sceneId: String?) {
            this.sceneId = sceneId
        }

        fun setIconUrl(iconUrl: String?) {
            this.iconUrl = iconUrl
        }
    }

}
