/*
 * Plain RecyclerView holder used as the holder bound of BaseRecyclerAdapter; getView finds a child
 * by id under itemView and returns it as the type the caller expects.
 */
package com.rensarix.fino.base.adapters;

import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base ViewHolder
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public <T extends View> T getView(@IdRes int id) {
        return itemView.findViewById(id);
    }
}
