/*
 * Click callback that carries the view type, position and item of the clicked row.
 */
package com.rensarix.fino.base.adapters;

public interface OnItemClickListener<T> {
    void onItemClick(int viewType, int position, T entity);
}
