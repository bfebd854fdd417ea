/*
 * Lists a rule's trip cities and filters them by the search text. Each successful load caches the
 * full list in cities, and showCities filters that cache, so typing sends no request. A fresh load
 * applies the current search text again.
 */
package com.rensarix.fino.consume.activity

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.rensarix.fino.base.adapters.BaseQuickBindingAdapter
import com.rensarix.fino.base.adapters.BaseVBViewHolder
import com.rensarix.fino.base.model.CommonPageData
import com.rensarix.fino.base.mv.IStateObserver
import com.rensarix.fino.base.mv.MvBaseActivity
import com.rensarix.fino.consume.databinding.ActivityTripCityBinding
import com.rensarix.fino.consume.databinding.ViewCityItemBinding
import com.rensarix.fino.consume.entity.ValueInfo
import com.rensarix.fino.consume.viewmodel.TripCityViewModel

/**
 * 规则的行程城市列表，可按名称检索
 */
class TripCityActivity : MvBaseActivity<ActivityTripCityBinding, TripCityViewModel>() {

    private var ruleId: String? = null
    /**
     * The last loaded list, unfiltered; it is empty before the first success and after a null
     * result.
     */
    private var cities: List<ValueInfo> = emptyList()

    private val mAdapter = object : BaseQuickBindingAdapter<ViewCityItemBinding, ValueInfo>() {
        override fun convertItem(holder: BaseVBViewHolder<ViewCityItemBinding>, item: ValueInfo) {
            holder.binding.txtItemName.text = item.name
        }
    }

    override fun initView() {
        ruleId = intent.getStringExtra(KEY_RULE_ID)
        setToolbarTitle("行程城市")
        mBinding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        mBinding.recyclerView.adapter = mAdapter
        // Filters the cached cities on each search callback.
        mBinding.lySearch.setSearchListener { value -> showCities(value) }
        mViewModel.tripCityList.observe(this, object : IStateObserver<CommonPageData<ValueInfo>> {
            override fun onSuccess(data: CommonPageData<ValueInfo>?, jsonStr: String?, msg: String?) {
                cities = data?.items ?: emptyList()
                // Applies the current keyword again, so a result that arrives after typing still
                // respects it.
                showCities(mBinding.lySearch.text)
            }

            // Errors are ignored and the shown list stays.
            override fun onError(code: String?, jsonStr: String?, msg: String?) {
            }
        })
        loadData()
    }

    override fun loadData() {
        mViewModel.getTripCity(ruleId.orEmpty())
    }

    private fun showCities(keyword: String?) {
        // Case-sensitive substring match: the keyword 北 keeps 北京 and drops 上海. A null or empty
        // keyword shows all cities, and cities with a null name drop out while filtering.
        mAdapter.setList(if (keyword.isNullOrEmpty()) cities else cities.filter { it.name?.contains(keyword) == true })
    }

    companion object {
        private const val KEY_RULE_ID = "KEY_RULE_ID"

        @JvmStatic
        fun start(context: Context, ruleId: String?) {
            val intent = Intent(context, TripCityActivity::class.java)
            intent.putExtra(KEY_RULE_ID, ruleId)
            context.startActivity(intent)
        }
    }
}
