/*
 * Generic callback reporting a clicked View with its typed data item and position.
 */
package com.rensarix.fino.invoice.listener;

import android.view.View;

public interface OnItemClickListener<T> {

    void onItemClick(View view, T data, int position);
}
