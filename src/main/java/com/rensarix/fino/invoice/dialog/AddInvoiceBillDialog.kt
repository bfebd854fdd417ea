/*
 * Shows bill types in a two-column grid, first from a per-user Hawk cache and then from a network
 * request that replaces the list and refreshes the cache. Tapping an item with a non-empty url
 * passes that url to the constructor's callback, while the invoice text opens the invoice screen
 * instead. Requests run in the fragment's own MainScope, which is cancelled in onDestroyView so
 * that pending work stops with the view. The cache load and the request share billTypes, which is
 * cleared before each response is applied.
 */
package com.rensarix.fino.invoice.dialog

import android.graphics.BitmapFactory
import android.graphics.Color
import android.util.Base64
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.rensarix.fino.base.adapters.BaseQuickBindingAdapter
import com.rensarix.fino.base.adapters.BaseVBViewHolder
import com.rensarix.fino.base.dialog.BaseDialogFragment
import com.rensarix.fino.base.httpUtils.createService
import com.rensarix.fino.base.httpUtils.handleRequest
import com.rensarix.fino.base.module_communicate.model.JSParamActionReq
import com.rensarix.fino.base.provider.InvoiceProviderUtils
import com.rensarix.fino.base.user.UserManagerUtils
import com.rensarix.fino.invoice.databinding.DialogAddInvoiceBillBinding
import com.rensarix.fino.invoice.databinding.ItemInvoiceBillTypeBinding
import com.rensarix.fino.invoice.model.BillTypeBean
import com.rensarix.fino.invoice.service_api.InvoiceApiService
import com.orhanobut.hawk.Hawk
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class AddInvoiceBillDialog(private val method: (String) -> Unit) :
    BaseDialogFragment<DialogAddInvoiceBillBinding>(), CoroutineScope by MainScope() {

    /**
     * Appended to the user id to form the cache key; see buildCacheKey.
     */
    private val cacheKeySuffix = "INVOICE_BILL_DATA_LIST"

    private val mAdapter by lazy {
        InvoiceBillAdapter()
    }

    /**
     * Backing list handed to the adapter; it is refilled on each response, so the cached entries
     * are dropped even when the response has no items.
     */
    private val billTypes = mutableListOf<BillTypeBean>()

    override fun onDestroyView() {
        cancel()
        super.onDestroyView()
    }

    override fun initView() {
        binding?.run {
            recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
            recyclerView.adapter = mAdapter
        }
        // The cached list is shown at once, before the request returns; an empty or absent entry
        // leaves the grid unchanged.
        Hawk.get<List<BillTypeBean>>(buildCacheKey())?.let {
            if (it.isNotEmpty()) {
                billTypes.addAll(it)
                mAdapter.setList(billTypes)
            }
        }
        getBillTypeList()
        binding.tvInvoice.setOnClickListener {
            val param = JSParamActionReq(null, null).apply {
                from = "ENTER_TYPE_HOME"
            }
            InvoiceProviderUtils.openInvoice(requireContext(), param)
        }
        mAdapter.setOnItemClickListener { adapter, _, position ->
            val data = adapter.getItem(position) as BillTypeBean
            if (!data.url.isNullOrEmpty()) {
                method.invoke(data.url!!)
            }
        }
    }

    private fun getBillTypeList() {
        launch {
            handleRequest(
                { createService(InvoiceApiService::class.java).getBillTypeList() },
                { showMessage(it.msg) }) {
                // Cleared before the null check, so a null result or an empty first group ends
                // with an empty list and a hidden grid, while the old cache entry stays in Hawk.
                billTypes.clear()
                it?.let {
                    if (it.items.isNotEmpty()) {
                        // Only the first group's list is used; any further items are ignored.
                        val list = it.items[0].list
                        if (!list.isNullOrEmpty()) {
                            billTypes.addAll(list)
                            Hawk.put(buildCacheKey(), billTypes)
                        }
                    }
                }

                updateList(billTypes)
            }
        }
    }

    /**
     * The key is the user id followed by the suffix, e.g. user 42 gives
     * "42INVOICE_BILL_DATA_LIST"; with no user info, the bare suffix is used as a shared key.
     */
    private fun buildCacheKey(): String {
        val userInfo = UserManagerUtils.getInstance().getUserInfo()
        return if (userInfo != null)
            "${userInfo.user_id}$cacheKeySuffix"
        else
            cacheKeySuffix
    }

    private fun updateList(list: List<BillTypeBean>?) {
        if (list.isNullOrEmpty()) {
            binding.recyclerView.visibility = View.GONE
        } else {
            binding.recyclerView.visibility = View.VISIBLE
            mAdapter.setList(list)
        }
    }

    private class InvoiceBillAdapter : BaseQuickBindingAdapter<ItemInvoiceBillTypeBinding, BillTypeBean>() {

        override fun convert(helper: BaseVBViewHolder<ItemInvoiceBillTypeBinding>, item: BillTypeBean) {
            helper.binding.apply {
                tvName.text = item.name
                val icon = item.icon
                // Reset first because view holders are recycled; otherwise an item without an icon
                // would keep the previous item's image and color.
                imgIcon.setImageDrawable(null)
                imgBg.setBackgroundColor(Color.TRANSPARENT)
                if (!icon.isNullOrBlank()) {
                    // the icon holds a prefix and Base64 image data separated by a comma
                    val iconData = icon.split(",")[1]
                    val byteArray = Base64.decode(iconData, Base64.DEFAULT)
                    val bmp = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size)
                    imgIcon.setImageBitmap(bmp)
                    // The background color is applied only when an icon is present.
                    item.color?.let {
                        if (it.isNotBlank()) {
                            // Color.parseColor expects a form such as "#RRGGBB" and throws
                            // IllegalArgumentException on strings it cannot parse.
                            imgBg.setBackgroundColor(Color.parseColor(it))
                        }
                    }
                }

            }
        }
    }
}
