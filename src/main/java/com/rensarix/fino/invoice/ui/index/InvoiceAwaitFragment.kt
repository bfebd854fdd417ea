/*
 * Shows a paged, searchable list of invoices through InvoiceAwaitAdapter and lets the user tick
 * several and delete them in one request. PageLoadUtils drives paging: its load callback calls
 * loadData, which asks InvoiceManageViewModel for the current page, and the invoiceList observer
 * hands the result back through loadSuccess or loadFailed. Ticked invoices live in
 * selectedInvoices, keyed by id, and survive reloads. Each new page re-marks matching beans, and
 * updateTotal recomputes the count and tax sum. A row tap fetches the invoice detail, while a
 * successful delete or an InvoiceIndexEvent clears the selection and reloads.
 */
package com.rensarix.fino.invoice.ui.index

import android.app.Dialog
import android.text.Html
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.rensarix.fino.base.dialog.BaseDialogOnClickListener
import com.rensarix.fino.base.dialog.DialogUtils
import com.rensarix.fino.base.model.ButtonType
import com.rensarix.fino.base.model.ButtonTypeInfo
import com.rensarix.fino.base.model.CommonPageData
import com.rensarix.fino.base.mv.IStateObserver
import com.rensarix.fino.base.mv.MvBaseFragment
import com.rensarix.fino.base.utils.EmptyViewUtils
import com.rensarix.fino.base.utils.PageLoadUtils
import com.rensarix.fino.base.utils.formatDouble
import com.rensarix.fino.invoice.R
import com.rensarix.fino.invoice.databinding.FragmentInvoiceAwaitBinding
import com.rensarix.fino.invoice.dialog.AddInvoiceDialog
import com.rensarix.fino.invoice.model.InvoiceBean
import com.rensarix.fino.invoice.ui.input.EditInvoiceActivity
import com.rensarix.fino.invoice.ui.manage.InvoiceManageViewModel
import com.rensarix.fino.invoice.view.CustomBottomGroupView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 失败发票
 */
class InvoiceAwaitFragment : MvBaseFragment<FragmentInvoiceAwaitBinding, InvoiceManageViewModel>() {

    companion object {
        fun newInstance(): InvoiceAwaitFragment {
            return InvoiceAwaitFragment()
        }
    }

    /**
     * Created in initViews; loadData dereferences it with !!, so loadData must not run before
     * initViews.
     */
    private var pageLoader: PageLoadUtils<InvoiceBean>? = null
    private var searchKey: String? = null

    //选择的发票数据 key:发票id
    private val selectedInvoices = mutableMapOf<String, InvoiceBean>()
    private val mAdapter: InvoiceAwaitAdapter by lazy {
        InvoiceAwaitAdapter()
    }
    /**
     * Kept in a field so the delete-success observer can close the confirmation dialog.
     */
    private var deleteDialog: Dialog? = null

    override fun initViews() {
        registerEventBus()
        binding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        binding.recyclerView.adapter = mAdapter
        mAdapter.setEmptyView(EmptyViewUtils().emptyView)
        // Only the first load shows the full-page loading view. Every load type then requests the
        // loader's current page, and the answer arrives through the invoiceList observer.
        pageLoader = object : PageLoadUtils<InvoiceBean>(binding.viewRefresh) {
            override fun onLoadData(type: LoadType?) {
                if (type == LoadType.TYPE_INIT) {
                    basePageHelper.showLoading()
                }
                loadData()
            }

            override fun onLoadSuccess(type: LoadType?, allData: List<InvoiceBean>?) {
                basePageHelper.dismissLoading()
                mAdapter.setList(allData)
            }

            override fun onLoadFailed(type: LoadType?, data: List<InvoiceBean>?, code: String?, msg: String?) {
                basePageHelper.dismissLoading()
                if (type == LoadType.TYPE_INIT) {
                    // Failures show the error view only for the first load. Refresh and load-more
                    // failures stay silent.
                    basePageHelper.showError(msg)
                }
            }

        }
        pageLoader?.initData()
        // Retry restarts paging with initData, so the loading view shows again and a second
        // failure shows the error view again.
        basePageHelper.setRetryListener { view -> onRetryClick(view) }
        mAdapter.setOnItemClickListener { adapter, view, position -> onItemClick(adapter, view, position) }
        mViewModel.invoiceList.observe(this, object : IStateObserver<CommonPageData<InvoiceBean>> {
            override fun onError(code: String?, jsonStr: String?, msg: String?) {
                pageLoader?.loadFailed(code, msg)
            }

            override fun onSuccess(data: CommonPageData<InvoiceBean>?, jsonStr: String?, msg: String?) {
                data?.let {
                    // Beans in a new page carry their own isSelect, so earlier ticks are restored
                    // by id; if invoice "A" was ticked and reappears after a search, its new bean
                    // is marked selected.
                    if (!selectedInvoices.isNullOrEmpty()) {
                        for (invoiceInfo in it.items) {
                            val temp = selectedInvoices[invoiceInfo.id]
                            if (temp != null) {
                                invoiceInfo.isSelect = true
                            }
                        }
                    }
                    pageLoader?.loadSuccess(it.page, it.items)
                }
            }
        })
        binding.tvAdd.setOnClickListener { view -> onAddClick(view) }
        // Child clicks come only from ly_select, the single view the adapter registers.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            onItemSelectClick(adapter, view, position)
        }
        mViewModel.invoiceDetail.observe(this, object : IStateObserver<InvoiceBean> {
            override fun onError(code: String?, jsonStr: String?, msg: String?) {
                showToast(msg)
                basePageHelper.dismissLoadingDialog()
            }

            override fun onSuccess(data: InvoiceBean?, jsonStr: String?, msg: String?) {
                // The loading dialog closes whether or not the detail arrives. On success the edit
                // screen opens in retry-edit mode.
                basePageHelper.dismissLoadingDialog()
                data?.let {
                    EditInvoiceActivity.toActivity(mContext, it, "ENTER_MANAGE", "RETRY_EDIT", null)
                }
            }

        })
        mViewModel.deleteResult.observe(this, object : IStateObserver<Map<String, Any>> {
            override fun onError(code: String?, jsonStr: String?, msg: String?) {
                basePageHelper.dismissLoadingDialog()
                showToast(msg)
            }

            override fun onSuccess(data: Map<String, Any>?, jsonStr: String?, msg: String?) {
                basePageHelper.dismissLoadingDialog()
                deleteDialog?.dismiss()
                // The selection is emptied before reloading from page one, so the total stops
                // counting deleted invoices.
                clearSelection()
                pageLoader?.setPageNum(1)
                loadData()
            }
        })
        binding.viewSearch.setSearchListener { v -> onSearchChanged(v) }
        initBottomGroup()
    }

    private fun initBottomGroup() {
        ButtonTypeInfo(ButtonType.DELETE).apply {
            val data: MutableList<ButtonTypeInfo> = mutableListOf()
            data.add(this)
            binding.lyBottomGroup.setDataList(data)
        }
        // DELETE is the only button configured, and any press first requires at least one ticked
        // invoice.
        binding.lyBottomGroup.setOnMoreBtnClickListener(object : CustomBottomGroupView.OnMoreBtnClickListener {
            override fun onMoreBtnClick(type: ButtonType?) {
                if (selectedInvoices.isEmpty()) {
                    showToast("请至少选择一张发票")
                    return
                }
                when (type) {
                    ButtonType.DELETE -> {
                        // Ids are copied when the dialog is built, so ticks changed while it is
                        // open do not alter what this confirmation deletes.
                        val listId = mutableListOf<String>()
                        selectedInvoices.keys.forEach {
                            listId.add(it)
                        }
                        // The confirm button does not dismiss the dialog; the deleteResult success
                        // observer closes it, while on error it stays open after the toast.
                        deleteDialog = DialogUtils.createDialog(mContext, "确认提示", "确定要删除此发票吗？", 0, null, "取消",
                        BaseDialogOnClickListener { dialog, which ->
                            dialog.dismiss()
                        }, "确定删除", BaseDialogOnClickListener { dialog, which ->
                            basePageHelper.showLoadingDialog()
                            mViewModel.deleteInvoice(listId)
                        }, false, false)
                        deleteDialog?.show()

                    }
                    else -> {}
                }
            }
        })
    }

    private fun onRetryClick(view: View) {
        pageLoader?.initData()
    }

    /**
     * A new search key resets paging to page one but keeps the selection, so ticked invoices
     * hidden by the search still count in the total.
     */
    private fun onSearchChanged(v: String?) {
        this.searchKey = v
        pageLoader?.setPageNum(1)
        loadData()
    }

    /**
     * The loading dialog stays up until the invoiceDetail observer reports success or error.
     */
    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val info = adapter.getItem(position) as InvoiceBean
        basePageHelper.showLoadingDialog()
        mViewModel.fetchInvoiceDetail(info.id)
    }

    private fun onItemSelectClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val invoiceInfo = adapter.getItem(position) as InvoiceBean
        when (view.id) {
            R.id.ly_select -> {
                // The bean's flag drives the checkbox image, and the map feeds the total and the
                // delete ids; both are updated together.
                invoiceInfo.isSelect = !invoiceInfo.isSelect
                if (invoiceInfo.isSelect) {
                    selectedInvoices[invoiceInfo.id] = invoiceInfo
                } else {
                    selectedInvoices.remove(invoiceInfo.id)
                }
                mAdapter.notifyItemChanged(position)
                updateTotal()
            }
        }
    }

    private fun onAddClick(view: View) {
        AddInvoiceDialog.newInstance("ENTER_TYPE_HOME", null).showSafely(childFragmentManager)
    }

    /**
     * Both the map and every bean in the adapter are reset, because rows draw their tick from each
     * bean's isSelect.
     */
    private fun clearSelection() {
        selectedInvoices.clear()
        for (invoiceInfo in mAdapter.data) {
            invoiceInfo.isSelect = false
        }
        mAdapter.notifyDataSetChanged()
        updateTotal()
    }

    private fun updateTotal() {
        var amountTax = 0.0
        for (invoiceInfo in selectedInvoices.values) {
            if (!invoiceInfo.amountTax.isNullOrEmpty()) {
                amountTax += invoiceInfo.amountTax.toDouble()
            }
        }
        val html = getString(R.string.invoice_select_num, selectedInvoices.size, amountTax.formatDouble(2))
        binding.tvTotal.text = Html.fromHtml(html)
    }

    fun loadData() {
        // Requests the loader's current page with the current search key, which may be null before
        // any search.
        mViewModel.fetchInvoiceAllList(pageLoader!!.getPageNum(), searchKey, false)
    }

    /**
     * Runs on the main thread for each posted InvoiceIndexEvent; registerEventBus in initViews
     * sets up the subscription.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onIndexEvent(event: InvoiceIndexEvent) {
        // The selection is dropped before paging restarts, since the restarted list may no longer
        // contain the ticked invoices.
        clearSelection()
        pageLoader?.initData()
    }
}
