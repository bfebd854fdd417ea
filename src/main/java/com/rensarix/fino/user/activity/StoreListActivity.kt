/*
 * Shows the stores of one rule grouped by category, with a category column beside a list of
 * sections. The view model's sceneCategoryInfo result fills both adapters. Clicking a category
 * records its position and item, and upData then narrows the sections to that category. Typing a
 * search filters a copy of all sections by resource name. mCurrentIndex is shared with
 * StoreGroupAdapter for highlighting, so it must be updated before that adapter is redrawn.
 */
package com.rensarix.fino.user.activity

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.rensarix.fino.base.model.ValueBean
import com.rensarix.fino.base.mv.IStateObserver
import com.rensarix.fino.base.mv.MvBaseActivity
import com.rensarix.fino.base.utils.EmptyViewUtils
import com.rensarix.fino.base.utils.Util
import com.rensarix.fino.user.R
import com.rensarix.fino.user.databinding.ActivityStoreListBinding
import com.rensarix.fino.user.entity.SceneCategoryInfo
import com.rensarix.fino.user.viewmodel.StoreListViewModel

// 商户列表
class StoreListActivity : MvBaseActivity<ActivityStoreListBinding, StoreListViewModel>() {

    /**
     * Read from the launching intent and passed to loadStoreList; it is null if the extra was not
     * supplied.
     */
    private var mRuleId: String? = null
    /**
     * Last loaded result, used by upData and searchData; it stays null until the first successful
     * load.
     */
    private var mSceneCategoryInfo: SceneCategoryInfo? = null

    private var mCurrentInfo: ValueBean? = null
    /**
     * Public because StoreGroupAdapter reads it while binding; it starts at 0, so the first
     * category is highlighted before any click.
     */
    var mCurrentIndex = 0

    private val mAdapterGroup: StoreGroupAdapter by lazy { StoreGroupAdapter(this, R.layout.item_store_group) }
    private val mAdapterList: StoreListAdapter by lazy { StoreListAdapter(this, R.layout.item_store_list) }

    override fun initView() {
        setToolbarTitle("商户列表")
        mRuleId = intent.getStringExtra(PARAM_RULE_ID)
        mBinding?.let {
            it.rvStoreGroup.layoutManager = LinearLayoutManager(mContext)
            it.rvStoreList.layoutManager = LinearLayoutManager(mContext)

            it.rvStoreGroup.adapter = mAdapterGroup
            it.rvStoreList.adapter = mAdapterList
            mAdapterList.setEmptyView(EmptyViewUtils().emptyView)
        }

        // The position is stored before upData runs, because upData's notifyDataSetChanged redraws
        // the group rows using it.
        mAdapterGroup.setOnItemClickListener { adapter, _, position ->
            mCurrentIndex = position
            mCurrentInfo = adapter.getItem(position) as ValueBean
            upData()
        }

        loadData()

        mViewModel.sceneCategoryInfo.observe(this, object : IStateObserver<SceneCategoryInfo> {
            override fun onError(code: String?, jsonStr: String?, msg: String?) {
                basePageHelper.dismissLoading()
            }

            // Null data keeps the current lists; otherwise setList replaces both lists, while
            // mCurrentIndex keeps its previous value.
            override fun onSuccess(data: SceneCategoryInfo?, jsonStr: String?, msg: String?) {
                basePageHelper.dismissLoading()
                data?.let {
                    mSceneCategoryInfo = it
                    mAdapterGroup.setList(it.categories)
                    mAdapterList.setList(it.sections)
                }
            }
        })

        // Retry reloads with the same rule id.
        basePageHelper.setRetryListener {
            loadData()
        }

        // Non-blank text searches and hides the category column; blank text restores the current
        // category view through upData and shows the column again.
        mBinding!!.viewSearch.setSearchListener {
            if (!it.isNullOrBlank()) {
                searchData(it)
                mBinding!!.rvStoreGroup.visibility = View.GONE
            } else {
                upData()
                mBinding!!.rvStoreGroup.visibility = View.VISIBLE
            }
        }
    }

    private fun searchData(content: String) {
        // filter a copy so the loaded data stays intact
        val copy = Util.deepCopy(mSceneCategoryInfo ?: return)
        copy.sections?.forEach {
            // contains is case-sensitive, so "Cafe" matches "Cafe One" but not "cafe one";
            // resources with a null or empty name are always dropped.
            it.resources = it.resources?.filter { resources ->
                !resources.name.isNullOrEmpty() && resources.name!!.contains(content)
            }
        }
        // Sections left with no matching resource are removed, so a search with no hits shows the
        // empty view.
        val data = copy.sections?.filter {
            !it.resources.isNullOrEmpty()
        }
        mAdapterList.setList(data)
    }

    /**
     * Picks which sections to show. With a selected id "3" and a section whose category_id is "3",
     * only that section is shown. With id "0", an empty id or no selection, all sections are
     * shown. An id that matches no section also falls back to all sections.
     */
    private fun upData() {
        var notify = true
        if (mCurrentInfo != null && mCurrentInfo!!.id != "0" && !mCurrentInfo!!.id.isNullOrEmpty()) {
            val data = mSceneCategoryInfo?.sections?.firstOrNull {
                it.category_id == mCurrentInfo!!.id
            }
            if (data != null) {
                mAdapterList.setList(listOf(data))
                notify = false
            }
        } else {
            mAdapterList.setList(mSceneCategoryInfo?.sections)
            notify = false
        }

        if (notify) {
            mAdapterList.setList(mSceneCategoryInfo?.sections)
        }

        // Redraws the group rows so the highlight follows mCurrentIndex.
        mAdapterGroup.notifyDataSetChanged()
    }

    override fun loadData() {
        super.loadData()
        // The loading indicator is dismissed in the observer on both success and error.
        basePageHelper.showLoading()
        mViewModel.loadStoreList(mRuleId)
    }

    companion object {
        private const val PARAM_RULE_ID = "rule_id"

        fun start(context: Context, ruleId: String?) {
            val intent = Intent(context, StoreListActivity::class.java)
            intent.putExtra(PARAM_RULE_ID, ruleId)
            context.startActivity(intent)
        }
    }

}
