/*
 * Shows a paged, pull-to-refresh list of order bills that the user can tick and untick, with the
 * chosen bills kept in a map held by the host activity. The paging helper asks for a page, the
 * view model fetches it, and the observer passes the result or error back to the helper, which
 * fills the adapter. Each page that arrives has its tick marks rebuilt from the shared map, so
 * selections made earlier or on other tabs still show. The order type must come from the arguments
 * before the adapter is first used.
 */
package com.rensarix.fino.user.fragment

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.rensarix.fino.base.databinding.CommonRecyclerviewRefreshBinding
import com.rensarix.fino.base.model.CommonPageData
import com.rensarix.fino.base.model.OrderBillInfo
import com.rensarix.fino.base.mv.IStateObserver
import com.rensarix.fino.base.mv.MvBaseFragment
import com.rensarix.fino.base.utils.DisplayUtil
import com.rensarix.fino.base.utils.EmptyViewUtils
import com.rensarix.fino.base.utils.PageLoadUtils
import com.rensarix.fino.user.activity.OrderRelateBillActivity
import com.rensarix.fino.user.adapter.OrderBillAdapter
import com.rensarix.fino.flow.entity.SelectDataInfo
import com.rensarix.fino.user.viewmodel.OrderRelateBillViewModel

class OrderRelateBillFragment : MvBaseFragment<CommonRecyclerviewRefreshBinding, OrderRelateBillViewModel>() {

    companion object {
        private const val orderTypeKey = "ORDER_TYPE"

        /**
         * The order type goes into the arguments under orderTypeKey and is read back as a String
         * in initViews.
         */
        fun newInstance(orderType: String): OrderRelateBillFragment {
            val fragment = OrderRelateBillFragment()
            val bundle = Bundle()
            bundle.putSerializable(orderTypeKey, orderType)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var pageLoader: PageLoadUtils<OrderBillInfo>? = null
    private var orderType: String? = null
    /**
     * The adapter is built lazily on its first use in initViews, after orderType has been set from
     * the arguments, so it gets that value.
     */
    private val mAdapter: OrderBillAdapter by lazy {
        OrderBillAdapter(orderType)
    }

    /**
     * The map belongs to the host activity and is shared by every fragment it hosts. Under any
     * other host a new empty map is returned, so selections made there are lost.
     */
    private fun getSelectMap(): HashMap<String, OrderBillInfo> {
        if (activity is OrderRelateBillActivity) {
            return (activity as OrderRelateBillActivity).mSelectMap
        }
        return HashMap()
    }

    private fun getSelectDataInfo(): SelectDataInfo<OrderBillInfo>? {
        return if (activity is OrderRelateBillActivity) {
            (activity as OrderRelateBillActivity).mSelectDataInfo
        } else null
    }

    override fun initViews() {
        this.orderType = arguments?.getString(orderTypeKey)

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = mAdapter
        binding.recyclerView.setPadding(0, DisplayUtil.dp2px(requireContext(), 6f), 0, 0)
        mAdapter.setEmptyView(EmptyViewUtils().emptyView)

        // initData and refresh or load-more call onLoadData, which only sends the request; the
        // result comes back through the relateBillState observer below.
        pageLoader = object : PageLoadUtils<OrderBillInfo>(binding.viewRefresh) {
            override fun onLoadData(type: LoadType?) {
                if (type == LoadType.TYPE_INIT) {
                    basePageHelper.showLoading()
                }
                requestData()
            }

            // An error page is shown only when the first load fails; failures on refresh or
            // load-more show nothing here.
            override fun onLoadFailed(type: LoadType?, data: List<OrderBillInfo>?, code: String?, msg: String?) {
                if (type == LoadType.TYPE_INIT) {
                    getBasePageHelper().showError(msg)
                }
            }

            override fun onLoadSuccess(type: LoadType?, allData: List<OrderBillInfo>?) {
                basePageHelper.dismissLoading()
                mAdapter.setList(allData)
            }

        }
        pageLoader?.initData()

        viewModel.relateBillState.observeState(this, object : IStateObserver<CommonPageData<OrderBillInfo>> {
            override fun onError(code: String?, jsonStr: String?, msg: String?) {
                pageLoader?.loadFailed(code, msg)
            }

            override fun onSuccess(data: CommonPageData<OrderBillInfo>?, jsonStr: String?, msg: String?) {
                if (data != null) {
                    // restore the selection state of items already chosen
                    data.items?.forEach {
                        // Each item is first cleared and then marked again from the shared map, so
                        // a bill unticked elsewhere does not come back ticked.
                        it.isSelect = false
                        val selectOrderInfo = getSelectMap().get(it.id)
                        if (selectOrderInfo != null) {
                            it.isSelect = true
                        }
                    }
                    pageLoader?.loadSuccess(data.page, data.items)
                }
            }
        })

        basePageHelper.setRetryListener {
            pageLoader?.initData()
        }

        mAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as OrderBillInfo
            item.isSelect = !item.isSelect
            if (item.isSelect) {
                // The flag has already been flipped, but the item is not in the map yet. With
                // multiNumber 3 and three bills in the map, a fourth tap sets the flag back to
                // false and returns before anything is stored.
                if (getSelectDataInfo() != null && isSelectFull()) {
                    showToast("当前最多可选择${getSelectDataInfo()?.multiNumber}条,你选择的数量已超出")
                    item.isSelect = false
                    return@setOnItemClickListener
                }
                // The bill id is the map key, and a null id throws here.
                getSelectMap()[item.id!!] = item
            } else {
                getSelectMap().remove(item.id)
            }
            mAdapter.notifyItemChanged(position)
            (activity as OrderRelateBillActivity).upTotalSelect()
        }
    }

    private fun isSelectFull(): Boolean {
        // The !! is only reached after the caller has checked that getSelectDataInfo() is not
        // null.
        return getSelectMap().size >= getSelectDataInfo()!!.multiNumber
    }

    private fun requestData() {
        pageLoader?.apply {
            // "ORDER_MANAGE_THRID" sends type 2. Any other value, null included, sends type 1.
            val type = if ("ORDER_MANAGE_THRID" == orderType) 2 else 1
            viewModel.loadRelateBillList(getPageNum(), getSelectDataInfo()?.realUserId, type)
        }
    }

}
