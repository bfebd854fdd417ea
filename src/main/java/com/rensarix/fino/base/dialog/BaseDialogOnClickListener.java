/*
 * Callback for dialog button clicks, receiving the dialog and a value of any type.
 */
package com.rensarix.fino.base.dialog;

import android.app.Dialog;

public interface BaseDialogOnClickListener {

    void onClick(Dialog dialog, Object which);
}
