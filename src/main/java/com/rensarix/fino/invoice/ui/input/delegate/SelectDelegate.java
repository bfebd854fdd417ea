/*
 * Renders single-choice picker rows. renderItem fills in the title and option list, picking the
 * options by the item's type and by whether manual entry is on. Choices go through applySelection,
 * which either stores the value on the item or broadcasts a SelectDataEvent. renderItem then locks
 * the picker in some input modes, and it also writes helper.manualEntry, which other binds read.
 */
package com.rensarix.fino.invoice.ui.input.delegate;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.auto.service.AutoService;
import com.rensarix.fino.base.utils.ParamUtil;
import com.rensarix.fino.base.utils.ViewUtil;
import com.rensarix.fino.invoice.R;
import com.rensarix.fino.invoice.constant.Constant;
import com.rensarix.fino.invoice.databinding.DelegateSelectViewBinding;
import com.rensarix.fino.invoice.ui.input.SelectDataEvent;
import com.rensarix.fino.invoice.ui.input.data.InvoiceItemInfo;
import com.rensarix.fino.invoice.util.InjectInterface;

import org.greenrobot.eventbus.EventBus;

@AutoService(InjectInterface.class)
public class SelectDelegate extends BaseItemDelegate<InvoiceItemInfo, SelectDelegate.ViewHolder> {
    @Override
    public boolean isForViewType(InvoiceItemInfo item, int position) {
        return BaseItemDelegate.selectType.equals(BaseItemDelegate.typeOf(item.getItemTypes().name()));
    }

    @Override
    public void renderItem(ViewHolder viewHolder, int position, InvoiceItemInfo invoiceItemInfo) {
        hideLastDivider(position, viewHolder.binding.viewLine);

        viewHolder.binding.lyRedio.getTitleTextView().setText(invoiceItemInfo.getTitle());
        viewHolder.binding.lyRedio.setDateTitle("选择" + invoiceItemInfo.getTitle());

        viewHolder.binding.lyRedio.setMultiSelect(false);

        // This sets shared helper state rather than local state. Once an unknown or small invoice
        // type is bound, manualEntry stays true here for every later bind, and this method never
        // clears it.
        if( helper.invoice != null && ( Constant.unknownType.equals(helper.invoice.getType()) ||  Constant.smallType.equals(helper.invoice.getType()) ) ){
            helper.manualEntry = true;
        }


        // For the invoice-type picker, manual entry uses a fixed inline option list; otherwise the
        // list comes from ParamUtil.getInvoiceTypeList(). The current invoice type is then
        // preselected when present.
        if (InvoiceItemInfo.ITEM_TYPE.TYPE_INVOICE_DIALOG.equals(invoiceItemInfo.getItemTypes())) {
            if(helper.manualEntry){
                viewHolder.binding.lyRedio.setListCotentDefault(ParamUtil.parseOptionList("[{id: \"GENERAL\", name: \"增值税普通发票\" },{id: \"ELECTRONIC\", name: \"增值税普通发票（电子）\" },{id: \"SPECIAL\", name: \"增值税专用发票\" },{id: \"ELECTRONIC_SPECIAL\", name: \"增值税专用发票（电子）\" },{id: \"VAT_ELECTRONIC\", name: \"全电普通发票\" },{id: \"VAT_ELECTRONIC_SPECIAL\", name: \"全电专用发票\" },{id: \"ELECTRONIC_AIR\", name: \"电子发票（航空运输电子客票行程单）\" },{id: \"ELECTRONIC_TRAIN\", name: \"电子发票（铁路电子客票）\"},{id: \"AIR\", name: \"机票行程单\" },{id: \"TAXI\", name: \"出租车发票\" },{id: \"BUS\", name: \"客运汽车票\" },{id: \"ROAD_TOLL\", name: \"过路费\" },{id: \"FIXED\", name: \"定额发票\" },{id: \"SHIP\", name: \"船票\" },{id: \"AREA\", name: \"地方票据\" },{id: \"OTHER\", name: \"其它发票\" },{id: \"SMALL\", name: \"小票\" }]"));
            }else{
                viewHolder.binding.lyRedio.setListCotentDefault(ParamUtil.getInvoiceTypeList());
            }

            if (helper.invoice != null && !TextUtils.isEmpty(helper.invoice.getType())) {
                viewHolder.binding.lyRedio.setText(helper.invoice.getType());
            }

        } else if (InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_TEXT_DIALOG.equals(invoiceItemInfo.getItemTypes())) {
            viewHolder.binding.lyRedio.setListCotentDefault(ParamUtil.getTextOptionList());
        }

        // The stored value is displayed only when it is non-empty.
        if (!TextUtils.isEmpty(invoiceItemInfo.getString())) {
            viewHolder.binding.lyRedio.getRightTextView().setText(invoiceItemInfo.getString());
        }
        viewHolder.binding.lyRedio.setOnClickPickListener((id, message) -> {
            applySelection(invoiceItemInfo, id, message);

        });

        // In OCR_LIST mode, or in RETRY_EDIT and RETRY_EDIT_DETAIL without manual entry, pickers
        // become read-only: the click listener and arrow are removed. Text-option pickers are left
        // selectable.
        if("OCR_LIST".equals(helper.inputType) ||   (("RETRY_EDIT_DETAIL".equals(helper.inputType) || "RETRY_EDIT".equals(helper.inputType) ) && !helper.manualEntry) ){
            if (!InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_TEXT_DIALOG.equals(invoiceItemInfo.getItemTypes())) {
                viewHolder.binding.lyRedio.getCotentView().setOnClickListener(null);
                ViewUtil.clearRightDrawable(viewHolder.binding.lyRedio.getRightTextView());
            }

        }

        // The same read-only lock applies in enabled mode or when an invoice is present and
        // isSpecialInvoice() holds.
        if(helper.enabled || ((helper.invoice != null) && isSpecialInvoice())){
            if (!InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_TEXT_DIALOG.equals(invoiceItemInfo.getItemTypes())) {
                viewHolder.binding.lyRedio.getCotentView().setOnClickListener(null);
                ViewUtil.clearRightDrawable(viewHolder.binding.lyRedio.getRightTextView());
            }
        }

        if(helper.enabled) {
            // Padding is 12dp left and top with no bottom padding. The right side is 28dp when
            // supportsExpandLayout() holds and 7dp otherwise.
            viewHolder.binding.lyRedio.getCotentView().setPadding(dpToPx(viewHolder.itemView, 12), dpToPx(viewHolder.itemView, 12), dpToPx(viewHolder.itemView, supportsExpandLayout() ? 28 : 7), 0);
            viewHolder.binding.lyRedio.getRequiredTextView().setVisibility(View.GONE);

            setDashedLine(viewHolder.binding.viewLine,  invoiceItemInfo.isLine());

            viewHolder.binding.lyRedio.getTitleTextView().setTextColor(viewHolder.itemView.getContext().getResources().getColor(R.color.txt_color_desc));
        }
    }

    /**
     * Invoice-type picks are not stored on the item; their id is posted as a SelectDataEvent on
     * the default EventBus. Text-option picks store the display message, and every other picker
     * stores the id.
     */
    private static void applySelection(InvoiceItemInfo invoiceItemInfo, String id, String message) {
        if (InvoiceItemInfo.ITEM_TYPE.TYPE_INVOICE_DIALOG.equals(invoiceItemInfo.getItemTypes())) {
            SelectDataEvent selectDataEvent = new SelectDataEvent();
            selectDataEvent.setId(id);
            EventBus.getDefault().post(selectDataEvent);

        } else if (InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_TEXT_DIALOG.equals(invoiceItemInfo.getItemTypes())) {
            invoiceItemInfo.setValue(message);
        } else {
            invoiceItemInfo.setValue(id);
        }
    }

    @Override
    public ViewHolder createViewHolder(ViewGroup parent) {
        DelegateSelectViewBinding binding = DelegateSelectViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding.getRoot(), binding);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        DelegateSelectViewBinding binding;

        public ViewHolder(@NonNull View itemView, @NonNull DelegateSelectViewBinding binding) {
            super(itemView);
            this.binding = binding;
        }
    }
}
