/*
 * Shows a paged, pull-to-refresh list of purchase tasks for one PurchaseTaskType, passed in
 * through arguments by newInstance. PageLoadUtils drives the loading: its onLoadData calls
 * requestTasks, which asks the view model for a page. The view model's taskData observer then
 * feeds the result back through loadSuccess or loadFailed, which land in onLoadSuccess or
 * onLoadFailed to update the adapter or show an error. EventBus events and the retry button
 * restart loading from the first page.
 */
package com.rensarix.fino.user.fragment

import android.graphics.Color
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.rensarix.fino.base.databinding.CommonRecyclerviewRefreshBinding
import com.rensarix.fino.base.model.BillIndexEvent
import com.rensarix.fino.base.model.CommonPageData
import com.rensarix.fino.base.mv.IStateObserver
import com.rensarix.fino.base.mv.MvBaseFragment
import com.rensarix.fino.base.utils.EmptyViewUtils
import com.rensarix.fino.base.utils.PageLoadUtils
import com.rensarix.fino.user.adapter.PurchaseTaskAdapter
import com.rensarix.fino.user.entity.PurchaseRelateOrderEvent
import com.rensarix.fino.user.entity.PurchaseTaskInfo
import com.rensarix.fino.user.entity.PurchaseTaskType
import com.rensarix.fino.user.viewmodel.PurchaseTaskViewModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PurchaseTaskFragment :
	MvBaseFragment<CommonRecyclerviewRefreshBinding, PurchaseTaskViewModel>() {
	private val adapter by lazy {
		PurchaseTaskAdapter()
	}

	/**
	 * Read from the arguments written by newInstance under TYPE_KEY. Without them the non-null
	 * cast throws on first access.
	 */
	private val taskType by lazy {
		arguments?.getSerializable(TYPE_KEY) as PurchaseTaskType
	}

	private var pageLoader: PageLoadUtils<PurchaseTaskInfo>? = null

	/**
	 * Maps the tab to status codes plus a flag. UNFINISHED sends [0, 1, 4, 5] with flag 0, and
	 * ING_TASK sends [2] with flag 0. NEW_TASK falls to the else branch, so it sends a null status
	 * list with flag 1.
	 */
	private fun requestTasks() {
		// Task status codes queried for each tab
		val type = when (taskType) {
			PurchaseTaskType.UNFINISHED -> listOf(0, 1, 4, 5)
			PurchaseTaskType.ING_TASK -> listOf(2)
			PurchaseTaskType.FINISHED -> listOf(3)
			PurchaseTaskType.TERMINATED -> listOf(6)
			else -> null
		}

		// The page number comes from the loader, so paging state lives in PageLoadUtils and not in
		// this fragment.
		viewModel.fetchPurchaseTaskList(
			pageLoader?.getPageNum(),
			type,
			if (taskType == PurchaseTaskType.NEW_TASK) {
				1
			} else {
				0
			}
		)
	}

	/**
	 * Reloads from the first page when a related order changes. These handlers are only reached
	 * because initViews calls registerEventBus.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onRelateOrderEvent(event: PurchaseRelateOrderEvent) {
		pageLoader?.initData()
	}

	/**
	 * A BillIndexEvent also resets the list to its first page.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onBillIndexEvent(event: BillIndexEvent) {
		pageLoader?.initData()
	}


	override fun initViews() {

		registerEventBus()

		mBinding.apply {

			mBinding.lyContent.setBackgroundColor(Color.parseColor("#FFE0E6EA"))
			viewRefresh.setPadding(0, 0, 0, 0)

			recyclerView.apply {
				layoutManager = LinearLayoutManager(requireContext())

				this@PurchaseTaskFragment.adapter.let {
					adapter = it

					val emptyView = EmptyViewUtils().emptyView
					it.setEmptyView(emptyView)
				}
			}

			// onLoadData shows the full loading view only for the initial load. Refresh and
			// load-more rely on the refresh view's own indicator.
			pageLoader = object : PageLoadUtils<PurchaseTaskInfo>(viewRefresh) {
				override fun onLoadData(type: LoadType?) {
					if (type == LoadType.TYPE_INIT) {
						basePageHelper.showLoading()
					}

					requestTasks()
				}

				override fun onLoadFailed(
					type: LoadType?,
					data: List<PurchaseTaskInfo>?,
					code: String?,
					msg: String?
				) {
					basePageHelper.dismissLoading()
					// Failures while refreshing or paging show no error view. Only a failed initial
					// load shows one.
					if (type == LoadType.TYPE_INIT) {
						pageHelper.showError(msg)
					}
				}

				override fun onLoadSuccess(
					type: LoadType?,
					allData: List<PurchaseTaskInfo>?
				) {
					basePageHelper.dismissLoading()
					// Replaces the adapter contents with the list the loader hands back.
					adapter.setList(allData)
				}

			}.apply {
				initData()
			}

			// Retry restarts with an initial load, so the loading view appears again.
			pageHelper.setRetryListener { pageLoader?.initData() }

		}

		// Bridges view-model results into the loader. Errors forward code and msg, and successes
		// forward page info and items; a null result passes nulls for both.
		viewModel.taskData.observeState(this, object : IStateObserver<CommonPageData<PurchaseTaskInfo>> {
			override fun onError(code: String?, jsonStr: String?, msg: String?) {
				pageLoader?.loadFailed(code, msg)
			}

			override fun onSuccess(
				data: CommonPageData<PurchaseTaskInfo>?,
				jsonStr: String?,
				msg: String?
			) {
				pageLoader?.loadSuccess(data?.page, data?.items)
			}

		})
	}

	companion object {
		/**
		 * Key shared by newInstance and the taskType lookup.
		 */
		private const val TYPE_KEY = "type"
		fun newInstance(type: PurchaseTaskType): PurchaseTaskFragment {
			val fragment = PurchaseTaskFragment()
			val bundle = Bundle()
			bundle.putSerializable(TYPE_KEY, type)
			fragment.arguments = bundle
			return fragment
		}
	}
}
