/*
 * Shows a two-column grid of bill types and passes the url of a tapped item to the callback given
 * to newInstance. initView fills the grid from the Hawk cache at once, then loadBillTypes fetches
 * the list from the service, refills billTypes and rewrites the cache. The cached path, the
 * fetched path and the adapter all share the one billTypes list. Requests run in the dialog's own
 * MainScope, which onDestroy cancels.
 */
package com.rensarix.fino.base.dialog

import android.graphics.BitmapFactory
import android.graphics.Color
import android.util.Base64
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.rensarix.fino.base.R
import com.rensarix.fino.base.adapters.BaseQuickBindingAdapter
import com.rensarix.fino.base.adapters.BaseVBViewHolder
import com.rensarix.fino.base.databinding.DialogAddInvoiceBillBinding
import com.rensarix.fino.base.databinding.ItemInvoiceBillTypeBinding
import com.rensarix.fino.base.httpUtils.createService
import com.rensarix.fino.base.httpUtils.requestWithCallbacks
import com.rensarix.fino.base.model.BillTypeBean
import com.rensarix.fino.base.servce_api.BaseApiService
import com.rensarix.fino.base.user.UserManagerUtils
import com.orhanobut.hawk.Hawk
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * The CoroutineScope is delegated to a MainScope, so launch runs on the main thread and every job
 * started here ends when the scope is cancelled.
 */
class AddInvoiceBillDialog: BaseDialogFragment<DialogAddInvoiceBillBinding>(), CoroutineScope {
    private val scope = MainScope()
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    private val cacheKey: String = "INVOICE_BILL_DATA_LIST"

    private val adapter by lazy { InvoiceBillAdapter() }
    /**
     * Filled from the cache in initView, then cleared and refilled by each successful load.
     */
    private val billTypes: MutableList<BillTypeBean> = mutableListOf()

    companion object {
        fun newInstance(method: ((String) -> Unit)): AddInvoiceBillDialog {
            val fragment = AddInvoiceBillDialog()
            fragment.setOnUrlSelected(method)
            return fragment
        }
    }

    /**
     * lateinit: newInstance sets it. Tapping an item with a url before it is set does nothing.
     */
    private lateinit var onUrlSelected: ((String) -> Unit)

    /**
     * Only the list of the first item group is used. If a successful response has no data, the
     * list becomes empty and the grid is hidden, but the cache is written only for a non-empty
     * list, so the next opening shows the old entry again.
     */
    private fun loadBillTypes() {
        launch {
            requestWithCallbacks(
                this,
                {
                    createService(BaseApiService::class.java).getFlowGroupApply()
                },
                onSuccess = { data ->
                    billTypes.clear()
                    if (data != null && data.items.isNotEmpty()) {
                        val list = data.items[0].list
                        if (!list.isNullOrEmpty()) {
                            billTypes.addAll(list)
                            Hawk.put(getCacheKey(), billTypes)
                        }
                    }
                    refreshAdapter(billTypes)
                },
                onFailed = { showToast(it.msg) }
            )
        }
    }

    // The cache is kept per user when a user is logged in
    private fun getCacheKey(): String {
        val userInfo = UserManagerUtils.getInstance().getUserInfo()
        if (userInfo != null) {
            // For user_id 42 the key is "42INVOICE_BILL_DATA_LIST". With no user info, the bare
            // key is shared.
            return "${userInfo.user_id}$cacheKey"
        }
        return cacheKey
    }

    private fun refreshAdapter(billTypes: MutableList<BillTypeBean>) {
        // An empty list only hides the grid, and the adapter keeps its previous items.
        if (billTypes.isEmpty()){
            binding?.recyclerView?.visibility = View.GONE
        }else{
            binding?.recyclerView?.visibility = View.VISIBLE
            adapter.setList(billTypes)
        }
    }

    fun setOnUrlSelected(method: ((String) -> Unit))  {
        onUrlSelected = method
    }

    override fun initView() {
        binding?.let {
            it.recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
            it.recyclerView.adapter = adapter
        }
        // The cached items fill the grid before the request returns.
        Hawk.get<List<BillTypeBean>>(getCacheKey())?.apply {
            if (this.isNotEmpty()){
                billTypes.addAll(this)
                adapter.setList(billTypes)
            }
        }

        loadBillTypes()

        adapter.setOnItemClickListener { baseQuickAdapter, _, i ->
            val url = (baseQuickAdapter.getItem(i) as BillTypeBean).url
            if (!url.isNullOrEmpty() && ::onUrlSelected.isInitialized){
                onUrlSelected.invoke(url)
            }
        }
    }

    override fun onDestroy() {
        // Stops the request coroutine from loadBillTypes if it is still running.
        scope.cancel()
        super.onDestroy()
    }
    private class InvoiceBillAdapter: BaseQuickBindingAdapter<ItemInvoiceBillTypeBinding, BillTypeBean>() {
        override fun convertItem(
            helper: BaseVBViewHolder<ItemInvoiceBillTypeBinding>,
            item: BillTypeBean
        ) {
            // The default icon and background are set first because view holders are reused and
            // would otherwise keep an earlier item's image.
            helper.binding.tvName.text = item.name
            helper.binding.imgIcon.setImageResource(R.mipmap.artwork_default)
            helper.binding.imgBg.setBackgroundResource(R.color.bg_color_purchase)
            if (!item.icon.isNullOrBlank()){
                val icon = item.icon!!
                // Only the text after the first comma is decoded as Base64 image data. A value of
                // the form "prefix,data" decodes "data".
                val decodedBytes = Base64.decode(icon.split(",")[1], Base64.DEFAULT)
                val decodedBitmap = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.size)
                helper.binding.imgIcon.setImageBitmap(decodedBitmap)
                // The custom color is applied only when an icon is present. Color.parseColor takes
                // forms such as "#RRGGBB".
                if (!item.color.isNullOrBlank()){
                    helper.binding.imgBg.setBackgroundColor(Color.parseColor(item.color))
                }
            }
        }
    }

}
