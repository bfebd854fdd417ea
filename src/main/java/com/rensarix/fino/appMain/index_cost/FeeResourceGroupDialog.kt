/*
 * Shows a centered dialog listing fee resource groups, built from a Bundle that newInstance fills.
 * initView passes the list, ruleId and isCard flag to a vertically stacked
 * FeeResourceGroupAdapter. onStart then sizes and styles the window once the dialog exists.
 */
package com.rensarix.fino.appMain.index_cost

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.rensarix.fino.R
import com.rensarix.fino.base.dialog.BaseDialogFragment
import com.rensarix.fino.base.model.SceneRuleTypeBean
import com.rensarix.fino.base.utils.DisplayUtil
import com.rensarix.fino.databinding.DialogFeeResourceGroupBinding

class FeeResourceGroupDialog : BaseDialogFragment<DialogFeeResourceGroupBinding>() {
    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun initView() {
        binding.tvRuleName.text = title

        val adapter = FeeResourceGroupAdapter(ruleId, isCard)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        adapter.setList(listData)
    }

    override fun onStart() {
        super.onStart()

        val dialog = dialog
        if (dialog != null) {
            val window = dialog.window
            if (window != null) {
                val layoutParams = window.attributes
                window.setWindowAnimations(R.style.dialogAlphaAnim)
                layoutParams.gravity = getGravity()
                // The width is 85% of the screen width truncated to whole pixels, so a 1080 px
                // screen gives 918 px; the height wraps the content.
                layoutParams.width = (DisplayUtil.getScreenWidth(requireActivity()) * 0.85f).toInt()
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                window.attributes = layoutParams
                // A transparent window background means only the layout's own background is drawn.
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
    }

    /**
     * Arguments are read lazily on first use, so the fragment must be created through newInstance,
     * or be given the same keys, before initView runs.
     */
    private val listData by lazy { arguments?.getSerializable(KEY_LIST_DATA) as List<SceneRuleTypeBean>? }
    private val ruleId by lazy { arguments?.getString(KEY_RULE_ID) }
    private val title by lazy { arguments?.getString(KEY_TITLE) }
    /** 是否是卡商户，用于独立路由跳转 */
    private val isCard by lazy { arguments?.getBoolean(KEY_IS_CARD, false) ?: false }

    companion object {
        const val KEY_LIST_DATA = "list_data"
        const val KEY_RULE_ID = "rule_id"
        const val KEY_TITLE = "title"
        const val KEY_IS_CARD = "is_card"

        /**
         * isCard defaults to false. The list is stored as a Serializable ArrayList and cast back
         * to a List when read.
         */
        fun newInstance(listData: ArrayList<SceneRuleTypeBean>?, ruleId: String?, title: String?, isCard: Boolean = false): FeeResourceGroupDialog {
            val fragment = FeeResourceGroupDialog()
            val bundle = Bundle()
            bundle.putSerializable(KEY_LIST_DATA, listData)
            bundle.putString(KEY_RULE_ID, ruleId)
            bundle.putString(KEY_TITLE, title)
            bundle.putBoolean(KEY_IS_CARD, isCard)
            fragment.arguments = bundle
            return fragment
        }
    }
}
