/*
 * Generic callback passing the clicked View, a position, typed data and a separate selected
 * position.
 */
package com.rensarix.fino.invoice.listener;

import android.view.View;

public interface OnSelectItemClickListener<T> {

    void onSelectItemClick(View view, int position, T data, int selectPosition);
}
