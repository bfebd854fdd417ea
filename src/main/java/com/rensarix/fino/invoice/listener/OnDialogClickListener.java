/*
 * Single-method callback receiving an int click value and an arbitrary Object payload.
 */
package com.rensarix.fino.invoice.listener;

public interface OnDialogClickListener {
    void onDialogClick(int click, Object bean);
}
