/*
 * An ItemTouchHelper subclass that only forwards its callback to the superclass constructor.
 */
package com.rensarix.fino.invoice.recy_callback;

import androidx.recyclerview.widget.ItemTouchHelper;

public class DefaultItemTouchHelper extends ItemTouchHelper {

    public DefaultItemTouchHelper(Callback callback) {
        super(callback);
    }
}
