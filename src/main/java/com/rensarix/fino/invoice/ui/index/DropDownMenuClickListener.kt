/*
 * Handles the invoice list's dropdown menu. Opening the status or company menu syncs that inline
 * filter view with the fragment's current filterDto, while the label and "other" menus open
 * dialogs whose results are written back into filterDto and trigger pageLoadUtils.initData to
 * reload the list. Closing any menu restyles the dropdown's filter text from filterDto and
 * refreshes the tag list. The fragment's filterDto is the shared state, and the private top-level
 * helpers only read fragment members.
 */
package com.rensarix.fino.invoice.ui.index

import com.rensarix.fino.base.utils.ParamUtil
import com.rensarix.fino.invoice.databinding.FragmentInvoiceListBinding
import com.rensarix.fino.invoice.dialog.InvoiceLabelFilterDialog
import com.rensarix.fino.invoice.dialog.InvoiceStatusFilterDialog
import com.rensarix.fino.invoice.model.LabelBean
import com.rensarix.fino.invoice.model.dto.InvoiceFilterDTO
import com.rensarix.fino.invoice.ui.index.viewfilter.CompanyViewFilter
import com.rensarix.fino.invoice.ui.index.viewfilter.InvoiceClaimStatusViewFilter
import com.rensarix.fino.invoice.view.InvoiceDownMenu

class DropDownMenuClickListener constructor(private val claimStatusFilter: InvoiceClaimStatusViewFilter,
                                            private val fragment: InvoiceListFragment, private val companyFilter: CompanyViewFilter) : InvoiceDownMenu.OnClickMenu {


    /**
     * 发票消费标签被选中
     */
    private fun onLabelsSelected(fragment: InvoiceListFragment, value:Int, obj:Any?) {
        // Results that are null or not a list are ignored; list elements are then treated as
        // LabelBean.
        if (null == obj || obj !is List<*>) return
        val lstLabel = obj as List<LabelBean>
        val lstIds: MutableList<String> = ArrayList()
        // One pass builds the display text while collecting ids; labels (a,"Food") and (b,"Taxi")
        // give ids [a, b] and text "Food,Taxi".
        val dataSelected = lstLabel.joinToString(",") {
            val id: String = it.id
            lstIds.add(id)
            it.name
        }
        // Ids are stored through ParamUtil.fromList, and the label menu reads them back with
        // ParamUtil.toList to preselect the dialog.
        filterOf(fragment).tagIdList = ParamUtil.fromList(lstIds)
        filterOf(fragment).tagTxt = dataSelected
        // The reload is skipped when pageLoadUtils is null.
        pageLoadOf(fragment)?.initData()
    }

    /**
     * 发票状态被选中
     */
    private fun onStatusFiltered(fragment:InvoiceListFragment,value:Int, obj:Any?) {
        val invoiceFilterDTO = obj
        // The dialog's DTO replaces the whole filter object instead of merging fields into it; any
        // other result is ignored.
        if (invoiceFilterDTO is InvoiceFilterDTO) {
            fragment.setFilterOf(invoiceFilterDTO)
            pageLoadOf(fragment)?.initData()
        }
    }

    override fun onMenuSelected(value: Int) {
        when (value) {
            InvoiceDownMenu.MENU_APPLY_STATE -> {
                // No dialog here: the inline filter view is only told which statuses are currently
                // selected.
                claimStatusFilter.setSelectedId(filterOf(fragment).invoiceRecentStatusList)
            }
            InvoiceDownMenu.MENU_COMPANY -> companyFilter.setSelectedId(filterOf(fragment).buyerTaxCodeList)
            InvoiceDownMenu.MENU_LABEL -> {
                // The label menu is highlighted while its dialog is shown.
                fragment.bindingOf<FragmentInvoiceListBinding>().viewDropdownMenu.setMenuSelected(InvoiceDownMenu.MENU_LABEL, true)
                val dialogFragment = InvoiceLabelFilterDialog(selectInvoiceInfoOf(fragment).realUserId)
                dialogFragment.setSelectedIds(ParamUtil.toList(filterOf(fragment).tagIdList))
                dialogFragment.showSafely(fragment.childFragmentManager)
                dialogFragment.setOnDialogClickListener { value, obj ->
                    onLabelsSelected(fragment,value,obj)
                }
                dialogFragment.setOnDismissListener(dismissListenerOf(fragment))
            }
            InvoiceDownMenu.MENU_OTHER -> {
                fragment.bindingOf<FragmentInvoiceListBinding>().viewDropdownMenu.setMenuSelected(InvoiceDownMenu.MENU_OTHER, true)
                // The second argument tells the dialog whether the fragment is the other-invoice
                // entry.
                val statusFilterDialog = InvoiceStatusFilterDialog(selectInvoiceInfoOf(fragment).realUserId,isOtherEntryOf(fragment))
                // The dialog receives the current filter object itself.
                statusFilterDialog.setFilterInfo(filterOf(fragment))
                statusFilterDialog.showSafely(fragment.childFragmentManager)
                statusFilterDialog.setClickListener { value, obj ->
                    onStatusFiltered(fragment,value,obj)
                }
                statusFilterDialog.setOnDismissListener(dismissListenerOf(fragment))
            }
        }
    }

    /**
     * Runs for every menu, so the filter text style always reflects filterDto after a close.
     */
    override fun onMenuClosed() {
        val bindingOf = fragment.bindingOf<FragmentInvoiceListBinding>()
        bindingOf.viewDropdownMenu.setTextFilterStyle(filterOf(fragment))
        refreshTagListOf(fragment)
    }



}

private fun filterOf(f: InvoiceListFragment) = f.filterDto
private fun pageLoadOf(f: InvoiceListFragment) = f.pageLoadUtils
private fun selectInvoiceInfoOf(f: InvoiceListFragment) = f.selectInvoiceInfo
private fun isOtherEntryOf(f: InvoiceListFragment) = f.isOtherInvoiceEntry()
private fun dismissListenerOf(f: InvoiceListFragment) = f.dismissListener
private fun refreshTagListOf(f: InvoiceListFragment) = f.refreshTagList()
/**
 * Setter used by the status dialog callback to swap in a new filter object.
 */
internal fun InvoiceListFragment.setFilterOf(dto: InvoiceFilterDTO) { filterDto = dto }
