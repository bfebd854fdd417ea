/*
 * Supplies one static row to a list laid out by the given LayoutHelper: the count is always 1,
 * every position reports view type 4, and bindItem is empty, so the row shows only its layout's
 * own content.
 */
package com.rensarix.fino.user.adapter;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rensarix.fino.base.adapters.BaseDelegateBindingAdapter;
import com.rensarix.fino.user.databinding.ItemOrganizeCardFootBinding;

/**
 * footer
 */
public class OrganizeCardFootAdapter extends BaseDelegateBindingAdapter<ItemOrganizeCardFootBinding> {

    public OrganizeCardFootAdapter(LayoutHelper helper) {
        super(helper);
    }


    @Override
    public void bindItem(BaseDelegateBDViewHolder<ItemOrganizeCardFootBinding> BaseDelegateBDViewHolder, int position) {

    }

    @Override
    public int getItemViewType(int position) {
        return 4;
    }

    @Override
    public int getItemCount() {
        return 1;
    }
}
