/*
 * Shows a paged list of orders for one order type and keeps its rows in step with order events
 * posted on EventBus. The order type travels in the fragment arguments set by newInstance.
 * onCreate registers the event bus and the view model observers, initViews reads the type and
 * wires the adapter, and the first page loads only on the first onPageShown. Page results go from
 * orderListState into pageLoadUtils, which hands the whole list to the adapter. A single-order
 * event either removes a row locally or refetches that order and merges it into the adapter's
 * list.
 */
package com.rensarix.fino.user.fragment

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.rensarix.baselibrary.Logger
import com.rensarix.baselibrary.utils.StringUtils
import com.rensarix.fino.base.model.CommonPageData
import com.rensarix.fino.base.model.OrderKey
import com.rensarix.fino.base.model.OrderListEvent
import com.rensarix.fino.base.module_communicate.model.CashierActionReq
import com.rensarix.fino.base.mv.IStateObserver
import com.rensarix.fino.base.mv.MvBaseFragment
import com.rensarix.fino.base.provider.ConsumeProviderUtils
import com.rensarix.fino.base.utils.DoubleClickUtils
import com.rensarix.fino.base.utils.EmptyViewUtils
import com.rensarix.fino.base.utils.PageLoadUtils
import com.rensarix.fino.base.webview.WebViewActivity
import com.rensarix.fino.user.activity.OrderDetailActivity
import com.rensarix.fino.user.adapter.OrderListAdapter
import com.rensarix.fino.user.databinding.FragmentOrderListBinding
import com.rensarix.fino.user.entity.OrderButtonType
import com.rensarix.fino.user.entity.OrderInfo
import com.rensarix.fino.user.utils.OrderRepository
import com.rensarix.fino.user.viewmodel.OrderListViewModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class OrderListFragment : MvBaseFragment<FragmentOrderListBinding, OrderListViewModel>() {
    private val mOrderAdapter: OrderListAdapter by lazy { OrderListAdapter() }
    /**
     * Makes the first page load only once per fragment instance; later loads come from refresh,
     * load-more or the retry listener.
     */
    private  var dataInitialized: Boolean = false
    private  var orderType: Int = 0
    /**
     * Built lazily on first access, and it reads binding.viewRefresh, so it must not be touched
     * before the binding exists; onLoadData fetches whatever page getPageNum reports.
     */
    val pageLoadUtils: PageLoadUtils<OrderInfo>? by lazy {
        object : PageLoadUtils<OrderInfo>(binding.viewRefresh) {
            override fun onLoadData(type: LoadType?) {
                if (type == LoadType.TYPE_INIT) {
                    basePageHelper.showLoading()
                }
                requestOrders()
            }

            override fun onLoadFailed(type: LoadType?, data: List<OrderInfo>?, code: String?, msg: String?) {
                // A failed first load shows the error view; failures on later pages are not
                // reported here.
                if (type == LoadType.TYPE_INIT) {
                    basePageHelper.showError(msg)
                }
            }

            /**
             * allData is the list handed back by PageLoadUtils, and setList replaces the adapter
             * contents with it rather than appending.
             */
            override fun onLoadSuccess(type: LoadType?, allData: List<OrderInfo>?) {
                if (type == LoadType.TYPE_INIT) {
                    basePageHelper.dismissLoading()
                }
                mOrderAdapter.setList(allData)
            }
        }
    }

    companion object {
        private const val ORDER_TYPE_KEY = "ORDER_TYPE"

        const val ORDER_TYPE_0 = 0
        const val ORDER_TYPE_1 = 1
        const val ORDER_TYPE_2 = 2
        const val ORDER_TYPE_3 = 3
        const val ORDER_TYPE_4 = 4

        /**
         * The type is stored under ORDER_TYPE_KEY; initViews falls back to 0 when the fragment has
         * no arguments.
         */
        fun newInstance(orderType: Int): OrderListFragment {
            val fragment = OrderListFragment()
            val bundle = Bundle()
            bundle.putInt(ORDER_TYPE_KEY, orderType)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * 订单取消成功
     */
    private fun onOrderCancel(orderkey: OrderKey?) {
        // A cancelled order stays in the list: its row is refetched by payOrderId, and mergeOrders
        // later swaps in the new state.
        if (orderkey == null) return
        val payOrderId = orderkey.payOrderId
        requestOrderItem(payOrderId)
    }

	/**
	 * 订单删除成功
	 */
	private fun removeOrder(orderKey: OrderKey?) {
		if (orderKey == null) return
		val data = mOrderAdapter.data
		if (!data.isNullOrEmpty()) {

			// The loop does not stop at the first hit, so delIndex ends on the last row whose
			// pay_order_id matches; only that one row is removed, e.g. matches at 2 and 5 remove
			// only index 5.
			var delIndex = -1
			for ((j, t) in data.withIndex()) {
				if (t.pay_order_id == orderKey.payOrderId) {
					delIndex = j
				}
			}
			if (delIndex >= 0) {
				data.removeAt(delIndex)
			}

			// Passes the adapter's own data list back in, which refreshes the view even when no
			// row was removed.
			mOrderAdapter.setList(data)
		}
	}

    private fun initAdapter() {
        mOrderAdapter.run {
            setOnItemClickListener { adapter, view, position ->
                if (DoubleClickUtils.isRapidClick(1000)) return@setOnItemClickListener
                val orderInfo = adapter.getItem(position) as OrderInfo?
                if(orderInfo!=null){
                    OrderDetailActivity.start(requireContext(),orderInfo.orderKey)
                }
            }
            setChildClickListener(object : OrderListAdapter.OnChildClickListener{
                override fun onChildClick(type: Int, orderInfo: OrderInfo?, position: Int) {
                    val key = orderInfo?.orderKey
                    // The pay check is a separate if, not part of the else-if chain below, and it
                    // opens the cashier only when raw_data is non-empty; delete gets the whole
                    // OrderInfo, while cancel and confirm get only its key.
                    if (type == OrderButtonType.ORDER_PAY.type) {
                        //付款
                        if (orderInfo != null && !StringUtils.isEmptyText(orderInfo.raw_data)) {
                            ConsumeProviderUtils.openCashier(baseActivity,CashierActionReq(orderInfo.raw_data))
                        }
                    }
                    if (type == OrderButtonType.ORDER_DELETE.type) {
						//删除订单
						OrderRepository.showDeleteDialog(context = requireContext(), orderInfo = orderInfo, basePageHelper)
					} else if (type == OrderButtonType.ORDER_CANCEL.type) {
						//取消订单
						OrderRepository.showCancelDialog(context = requireContext(), key, basePageHelper)
					} else if (type == OrderButtonType.ORDER_EXPRESS.type) {
                        //查看物流
                        if (!orderInfo?.raw_data.isNullOrEmpty()) {
                            // raw_data is handed to WebViewActivity.start only when it is
                            // non-empty; a null orderInfo skips this too.
                            WebViewActivity.start(this@OrderListFragment.context,null,null,orderInfo?.raw_data)
                        }
                    } else if (type == OrderButtonType.ORDER_CONFIRM.type) {

						//确认收货
						OrderRepository.showReceiptDialog(context = requireContext(), key, basePageHelper)
					}
				}

			})
		}

        binding.recyclerView.adapter = mOrderAdapter
        val emptyViewUtils = EmptyViewUtils()
        mOrderAdapter.setEmptyView(emptyViewUtils.emptyView)
    }

    private fun observeViewModel() {
        // Observers are registered in onCreate with the fragment as lifecycle owner, before
        // initViews runs.
        viewModel.orderListState.observe(this, object : IStateObserver<CommonPageData<OrderInfo>> {
            override fun onError(code: String?, jsonStr: String?, msg: String?) {
                pageLoadUtils?.loadFailed(code, msg)
            }

            override fun onSuccess(data: CommonPageData<OrderInfo>?, jsonStr: String?, msg: String?) {
                pageLoadUtils?.loadSuccess(data?.page, data?.items)
            }

        })
        viewModel.orderListItemState.observe(this, object : IStateObserver<CommonPageData<OrderInfo>> {
            override fun onError(code: String?, jsonStr: String?, msg: String?) {
                basePageHelper.dismissLoadingDialog()
            }

            override fun onSuccess(data: CommonPageData<OrderInfo>?, jsonStr: String?, msg: String?) {
                // The loading dialog closes on both success and failure of the single-item request,
                // before any merge.
                basePageHelper.dismissLoadingDialog()
                if (data != null && !data.items.isNullOrEmpty()) {
                    mergeOrders(data.items)
                }

            }

        })
    }

    private fun requestOrders() {
        // The lazy initializer always builds an object, so the non-null assertion holds once the
        // binding exists.
        viewModel.loadOrderList(pageLoadUtils!!.getPageNum(), orderType)

    }

    private fun requestOrderItem(payOrderId: String?) {
        // Blank or null ids are dropped before any request is made.
        if (payOrderId.isNullOrBlank()) return
        viewModel.loadOrderListItem(payOrderId);
    }

    private fun requestOrderItemIfValid(payOrderId: String?) {
        if (payOrderId.isNullOrBlank()) return

        requestOrderItem(payOrderId)
    }

    /**
     * 合并列表
     */
    private fun mergeOrders(infos: List<OrderInfo>?) {
        if (infos.isNullOrEmpty()) {
            return;
        }
        val data = mOrderAdapter.data
        if (data.isNullOrEmpty()) {
            return;
        }

        // Rows whose pay_order_id contains the first fetched id decide the mode: with more than
        // one such row, rows are matched on both pay_order_id and order_id; otherwise they are
        // matched on pay_order_id alone.
        val sameIdlist = data.filter { it.pay_order_id.orEmpty().contains(infos[0].pay_order_id.orEmpty()) }

        // Holds the index of the last replaced row, which later anchors the inserts.
        var upIndex = -1
        l1@ for (t in infos) {
            for ((index, pre) in data.withIndex()) {
                // In the multi-row mode every fetched item replaces every row equal on both ids,
                // and every row is scanned.
                if (sameIdlist.size > 1) {

                    if (t.pay_order_id == pre.pay_order_id && t.order_id == pre.order_id) {
                        data[index] = t
                        upIndex = index
                    }
                } else {
                    if (t.pay_order_id == pre.pay_order_id) {
                        data[index] = t
                        upIndex = index
                        break
                    }
                }
            }
            // With one matching row, the first replacement ends the merge loop.
            if (sameIdlist.size == 1 && upIndex != -1) {
                break@l1
            }
        }

        // 其余的订单依次插在被替换项之后
        if (upIndex >= 0 && infos!!.size > 1 && sameIdlist.size == 1) {
            val subList = infos.drop(1)

            for (t in subList) {
                upIndex++
                data.add(upIndex, t)
            }
        }


        mOrderAdapter.setList(data)

    }

    /**
     * Handled on the main thread, so the adapter changes in the branches below run on the UI
     * thread; a data object of another type makes the cast throw, and unknown event types are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOrderEvent(event: OrderListEvent) {
        if ("order_cancel" == event.type) {
            val data = event.data as OrderKey
            Logger.i(
                "MvBaseFragment",
                "onEvent  : EventType_Cancel_Order  $orderType"
            )
			onOrderCancel(data)
        } else  if ("order_del" == event.type) {
			val data = event.data as OrderKey
			removeOrder(data)
        } else  if ("order_item" == event.type) {
            val data = event.data as String
            requestOrderItemIfValid(data)
        }
    }

    override fun onPageShown() {
        super.onPageShown()
        Logger.i("MvBaseFragment", "onMyResume  : =====" + orderType)
        // Set before initData so a repeated show does not start a second initial load.
        if(!dataInitialized) {
            dataInitialized = true
            pageLoadUtils?.initData()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerEventBus()
        observeViewModel()
    }

    override fun initViews() {
        orderType = arguments?.getInt(ORDER_TYPE_KEY) ?: 0
        Logger.i("MvBaseFragment", "initView  : $orderType")
        binding.recyclerView.layoutManager = LinearLayoutManager(context)

        initAdapter()
        // Retry restarts from the initial load, so onLoadData shows the full-page loading state
        // again.
        basePageHelper.setRetryListener {
            pageLoadUtils?.initData()
        }

    }
}
