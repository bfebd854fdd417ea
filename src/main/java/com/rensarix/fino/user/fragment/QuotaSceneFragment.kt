/*
 * Shows a user's quota resources as a grouped list, with an optional HTML description shown as a
 * header above it. updateQuota stores the rule id and the quota info. initViews sets up the list
 * and binds whatever was stored. When a view already exists, updateQuota clears the old header and
 * binds again. Links in the description that carry the merchant action open the store list for the
 * stored rule id.
 */
package com.rensarix.fino.user.fragment

import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.rensarix.fino.base.mv.MvBaseFragment
import com.rensarix.fino.base.mv.MvBaseViewModel
import com.rensarix.fino.base.utils.DisplayUtil
import com.rensarix.fino.base.utils.EmptyViewUtils
import com.rensarix.fino.base.utils.HtmlUtils
import com.rensarix.fino.user.R
import com.rensarix.fino.user.activity.StoreListActivity
import com.rensarix.fino.user.adapter.QuotaSceneGroupAdapter
import com.rensarix.fino.user.databinding.LayoutQuotaSceneBinding
import com.rensarix.fino.user.entity.UserQuotaInfo

class QuotaSceneFragment : MvBaseFragment<LayoutQuotaSceneBinding, MvBaseViewModel>() {

    private val quotaSceneGroupAdapter by lazy { QuotaSceneGroupAdapter() }
    private var quotaInfo: UserQuotaInfo? = null
    private var ruleId: String? = null

    /**
     * This is true when there are two or more groups, or when the single group holds more than one
     * resource. For example, one group with 3 resources gives true and one group with 1 gives
     * false. A null info or a null group list gives false.
     */
    private fun hasMultipleResources(): Boolean {
        return quotaInfo?.resource_groups?.run {
            if (isEmpty()) return@run false
            if (size > 1) return@run true
            first().resources!!.size > 1
        } ?: false
    }

    private fun bindAdapter() {
        binding.rvQuotaScence.adapter = quotaSceneGroupAdapter


        val title = quotaInfo?.resource_desc
        // A header is added only for a non-empty description; without one, the adapter shows the
        // empty view instead.
        if (!title.isNullOrEmpty()) {

            TextView(requireContext()).run {
                HtmlUtils.fromHtmlCustom(this, title) { onResourceDescClick(it) }
                textSize = 14f
                setTextColor(this@QuotaSceneFragment.resources.getColor(R.color.txt_color_main))
                setPadding(
                    DisplayUtil.dp2px(mContext, 12f),
                    DisplayUtil.dp2px(mContext, 12f),
                    DisplayUtil.dp2px(mContext, 12f),
                    DisplayUtil.dp2px(mContext, 12f)
                )

                quotaSceneGroupAdapter.addHeaderView(this)
            }

        } else {
            quotaSceneGroupAdapter.setEmptyView(EmptyViewUtils().emptyView)
        }


        quotaSceneGroupAdapter.setQuotaInfo(quotaInfo)
        // Group titles are shown only when there is more than one resource to tell apart.
        quotaSceneGroupAdapter.setShowTitle(hasMultipleResources())
        quotaSceneGroupAdapter.setList(quotaInfo?.resource_groups)

    }

    private fun onResourceDescClick(ref: String) {
        when {
            // Every link in the description is routed here, but only refs containing this marker
            // navigate; other links do nothing.
            ref.contains("action_general_resource_merchant") -> {
                StoreListActivity.start(mContext, ruleId)
            }
        }
    }

    public override fun initViews() {
        binding.rvQuotaScence.layoutManager = LinearLayoutManager(requireContext())
        bindAdapter()
    }

    fun updateQuota(ruleId: String?, info: UserQuotaInfo?) {
        // The fields are stored first, so a later initViews binds this data. A page already on
        // screen rebuilds its header and group list from them.
        this.quotaInfo = info
        this.ruleId = ruleId
        try {
            if (binding != null) {
                // bindAdapter adds a new header on every call, so the old one is removed first;
                // otherwise repeated updates would stack description headers.
                quotaSceneGroupAdapter.removeAllHeaderView()
                bindAdapter()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
