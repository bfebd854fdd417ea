/*
 * A form row that lets the user pick one ValueBean from a list shown in a dialog. It displays the
 * chosen name and keeps the chosen id as the content view's tag. Callers first supply the list
 * with setListCotent or setListCotentDefault. A tap on the content row then opens the dialog, and
 * the pick comes back through onItemSelected, which updates the selection, text and tag before
 * notifying the pick listener. setText selects by id the same way but does not notify the
 * listener.
 */
package com.rensarix.fino.invoice.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.rensarix.fino.base.model.ValueBean;
import com.rensarix.fino.base.utils.ParamUtil;
import com.rensarix.fino.base.utils.ViewUtil;
import com.rensarix.fino.base.view.BaseCustomLayout;
import com.rensarix.fino.invoice.R;
import com.rensarix.fino.invoice.dialog.CommonListDialogFragment;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public class CustomLayoutDialogView extends BaseCustomLayout {

    private List<ValueBean> items;

    /**
     * When false, taps are ignored; it is changed only through setIsClick.
     */
    private boolean isClickable = true;
    private boolean multiSelect;

    /**
     * The current choice, written by onItemSelected, setListCotentDefault and setText, and handed
     * to the dialog on each open.
     */
    private ValueBean selected;

    public OnClickPickListener pickListener;

    public CustomLayoutDialogView(Context context) {
        super(context);
        initView();
    }

    public CustomLayoutDialogView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public void initView() {
        // The listener sits on the whole content row, not just the text view.
        binding.lyContent.setOnClickListener(this::onContentClick);
        ViewUtil.setRightDrawable(context, binding.commonTvContent, R.mipmap.icon_more_right);
    }

    public void onContentClick(View view) {
        if (!isClickable) {
            return;
        }
        // With no list set, a tap does nothing.
        if (items != null) {
            // The list is copied into an ArrayList, so callers may pass any List. The dialog title
            // is the prefix plus the field title, or the bare prefix when the title is empty.
            CommonListDialogFragment dialogFragment = CommonListDialogFragment.Companion.newInstance(new ArrayList<>(items),
                    !TextUtils.isEmpty(getTitleTextView().getText().toString()) ? "请选择" + getTitleTextView().getText().toString() : "请选择",
                    this::onItemSelected);
            dialogFragment.showSafely(((AppCompatActivity) context).getSupportFragmentManager());
            dialogFragment.setSelectedData(selected);
        }
    }

    /**
     * Dialog callback. It stores the pick, shows its name and tags its id, then calls onPick with
     * the id first and the name second.
     */
    private Unit onItemSelected(ValueBean bean) {
        selected = bean;
        binding.commonTvContent.setText(bean.getName());
        binding.commonTvContent.setTag(bean.getId());
        if (pickListener != null) {
            pickListener.onPick(bean.getId(), bean.getName());
        }
        return null;
    }

    /**
     * The list dialog picks one item; a multi-select request is kept but the dialog stays single
     * choice.
     */
    public void setMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
    }

    public void setIsClick(boolean isClickable) {
        this.isClickable = isClickable;
        if (!isClickable) {
            // Remove the arrow drawable when the view is not selectable
            ViewUtil.setCompoundDrawableResources(getContext(), binding.commonTvContent, 0, 0, 0, 0);
        }
    }

    /**
     * Replaces the list only; the shown text, tag and selection keep their old values.
     */
    public void setListCotent(List<ValueBean> data) {
        this.items = data;
    }

    /**
     * Preselects the first item without calling the pick listener. A null or empty list leaves the
     * text and selection unchanged.
     */
    public void setListCotentDefault(List<ValueBean> data) {
        this.items = data;
        if (data != null && data.size() > 0) {
            ValueBean bean = data.get(0);
            binding.commonTvContent.setText(bean.getName());
            selected = bean;
            binding.commonTvContent.setTag(bean.getId());
        }
    }

    public void setOnClickPickListener(OnClickPickListener pickListener) {
        this.pickListener = pickListener;
    }


    @Override
    public void setText(String text) {
        // Takes an id, not a display name, and changes nothing unless getNameById returns a
        // non-empty name for it. If that maps "2" to "Cash", the row shows "Cash" in the main text
        // colour and its tag holds "2".
        if (!TextUtils.isEmpty(text) && items != null && !TextUtils.isEmpty(ParamUtil.getNameById(items, text))) {
            binding.commonTvContent.setTextColor(getContext().getResources().getColor(R.color.txt_color_main));
            binding.commonTvContent.setText(ParamUtil.getNameById(items, text));
            binding.commonTvContent.setTag(text);
            selected = ParamUtil.getBeanById(items, text);
        }
    }

    /**
     * value receives the item's id and text its display name.
     */
    public interface OnClickPickListener {
        void onPick(String value, String text);
    }

}
