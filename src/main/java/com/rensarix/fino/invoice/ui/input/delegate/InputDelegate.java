/*
 * Renders a titled text-entry row for the text, integer, English-character and decimal input
 * types. Each bind detaches the watchers left on the EditText by the previous bind, configures the
 * input rules for the exact type, fills in the stored value, and then attaches a watcher that
 * copies every edit back into the item. When helper.enabled is set or the invoice is special, the
 * field is made non-focusable; enabled mode additionally restyles padding, the separator and the
 * title. The holder keeps the EditText's original input type and colours so that every bind can
 * restore them.
 */
package com.rensarix.fino.invoice.ui.input.delegate;

import android.content.res.ColorStateList;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.auto.service.AutoService;
import com.rensarix.fino.base.utils.DecimalInputTextWatcher;
import com.rensarix.fino.base.utils.ViewUtil;
import com.rensarix.fino.invoice.R;
import com.rensarix.fino.invoice.databinding.DelegateInputViewBinding;
import com.rensarix.fino.invoice.ui.input.data.InvoiceItemInfo;
import com.rensarix.fino.invoice.ui.input.data.InvoiceItemInfo.ITEM_TYPE;
import com.rensarix.fino.invoice.util.InjectInterface;

@AutoService(InjectInterface.class)
public class InputDelegate extends BaseItemDelegate<InvoiceItemInfo, InputDelegate.ViewHolder> {

    @Override
    public boolean isForViewType(InvoiceItemInfo infoDataEntity, int i) {
        return textType.equals(typeOf(infoDataEntity.getItemTypes().name()));
    }

    @Override
    public void renderItem(ViewHolder simpleViewHolder, int position, InvoiceItemInfo info) {
        // The previous bind's value watcher is kept in the view tag; leaving it attached would let
        // edits keep writing into that earlier item.
        if (simpleViewHolder.viewBinding.etContent.getTag() instanceof TextWatcher) {
            simpleViewHolder.viewBinding.etContent.removeTextChangedListener((TextWatcher) simpleViewHolder.viewBinding.etContent.getTag());
        }
        // The decimal watcher is tracked on the holder and dropped on each bind, so only decimal
        // types keep one.
        if (simpleViewHolder.decimalInputTextWatcher != null) {
            simpleViewHolder.viewBinding.etContent.removeTextChangedListener(simpleViewHolder.decimalInputTextWatcher);
            simpleViewHolder.decimalInputTextWatcher = null;
        }
        // Only hides the divider on the last row; the line's visibility is not reset otherwise.
        hideLastDivider(position, simpleViewHolder.viewBinding.viewLine);
        ITEM_TYPE type = info.getItemTypes();
        simpleViewHolder.viewBinding.etContent.setHint("请输入" + info.getTitle());
        if (type == ITEM_TYPE.INPUT_TYPE_INT) {
            simpleViewHolder.viewBinding.etContent.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else if (type == ITEM_TYPE.INPUT_TYPE_ENGLISH) {
            // Restricts keys to digits, Latin letters, '-', '、' and '_'.
            simpleViewHolder.viewBinding.etContent.setKeyListener(DigitsKeyListener.getInstance("0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ-、_"));
        } else if (type == ITEM_TYPE.INPUT_TYPE_DOUBLE || type == ITEM_TYPE.INPUT_TYPE_DOUBLE_NEGATIVE) {
            simpleViewHolder.viewBinding.etContent.setHint("￥请输入" + info.getTitle());
            // The signed variant adds TYPE_NUMBER_FLAG_SIGNED so that a minus sign can be typed;
            // both variants also allow a decimal point.
            if (type == ITEM_TYPE.INPUT_TYPE_DOUBLE_NEGATIVE) {
                simpleViewHolder.viewBinding.etContent.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
            } else {
                simpleViewHolder.viewBinding.etContent.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            }
            // The no-op callback is passed only to satisfy the constructor; the watcher is stored
            // so the next bind can remove it.
            DecimalInputTextWatcher decimalInputTextWatcher = new DecimalInputTextWatcher(simpleViewHolder.viewBinding.etContent, 10, 2, new DecimalInputTextWatcher.TextChangedImpl() {
                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            simpleViewHolder.viewBinding.etContent.addTextChangedListener(decimalInputTextWatcher);
            simpleViewHolder.decimalInputTextWatcher = decimalInputTextWatcher;
        } else {
            // Other types get back the input type captured when the holder was created.
            simpleViewHolder.viewBinding.etContent.setInputType(simpleViewHolder.defaultInputType);
        }
        simpleViewHolder.viewBinding.tvTitle.setText(info.getTitle());
        simpleViewHolder.viewBinding.tvRequired.setVisibility(info.isRequired() ? View.VISIBLE : View.INVISIBLE);
        // The text is set before the new watcher is attached, so filling the field does not call
        // setValue.
        simpleViewHolder.viewBinding.etContent.setText(info.getString());
        TextWatcher listener = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Copies the whole current text into the item on every change, including
                // deletions.
                info.setValue(simpleViewHolder.viewBinding.etContent.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        simpleViewHolder.viewBinding.etContent.addTextChangedListener(listener);
        // Stored in the tag so the next renderItem can find and detach it.
        simpleViewHolder.viewBinding.etContent.setTag(listener);
        // Highlighted items show their text in the error colour, and others return to the captured
        // default colours.
        if (info.isHighlight()){
            simpleViewHolder.viewBinding.etContent.setTextColor(simpleViewHolder.itemView.getContext().getResources().getColor(R.color.color_error));
        } else {
            simpleViewHolder.viewBinding.etContent.setTextColor(simpleViewHolder.defaultTextColors);
        }
        // The field becomes read-only and multi-line with no clear button.
        if (helper.enabled || (helper.invoice != null && isSpecialInvoice())) {
            ViewUtil.setEditTextFocusable(simpleViewHolder.viewBinding.etContent, false);
            simpleViewHolder.viewBinding.etContent.setSingleLine(false);
            simpleViewHolder.viewBinding.etContent.setClearBtn(false);
            if (TextUtils.isEmpty(info.getString())) {
                // The value watcher is detached around the placeholder space, so the item's value
                // stays empty instead of becoming " ".
                simpleViewHolder.viewBinding.etContent.removeTextChangedListener(listener);
                simpleViewHolder.viewBinding.etContent.setText(" ");
                simpleViewHolder.viewBinding.etContent.addTextChangedListener(listener);
            }
            if (helper.enabled) {
                simpleViewHolder.viewBinding.tvRequired.setVisibility(View.GONE);
                int dp_12 = dpToPx(simpleViewHolder.itemView, 12);
                simpleViewHolder.viewBinding.etContent.setPadding(0, 0, 0, 0);
                // Because supportsExpandLayout returns true, the content gets 21dp of right
                // padding and 12dp of top padding.
                simpleViewHolder.viewBinding.lyContent.setPadding(0, dp_12, supportsExpandLayout() ? dpToPx(simpleViewHolder.itemView, 21) : 0, 0);
                setDashedLine(simpleViewHolder.viewBinding.viewLine, info.isLine());
                simpleViewHolder.viewBinding.tvTitle.setTextColor(simpleViewHolder.itemView.getContext().getResources().getColor(R.color.txt_color_desc));
            }
        }
    }

    @Override
    public ViewHolder createViewHolder(ViewGroup viewGroup) {
        DelegateInputViewBinding viewBinding = DelegateInputViewBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new ViewHolder(viewBinding.getRoot(), viewBinding);
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        DelegateInputViewBinding viewBinding;
        DecimalInputTextWatcher decimalInputTextWatcher;
        final int defaultInputType;
        final ColorStateList defaultTextColors;

        public ViewHolder(@NonNull View itemView, @NonNull DelegateInputViewBinding viewBinding) {
            super(itemView);
            this.viewBinding = viewBinding;
            // Captured once from the freshly inflated layout, before any bind changes the input
            // type or text colours.
            this.defaultInputType = viewBinding.etContent.getInputType();
            this.defaultTextColors = viewBinding.etContent.getTextColors();
        }

    }
}
