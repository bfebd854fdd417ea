package com.rensarix.fino.invoice.ui.input;


/**
 * EventBus event: the invoice type chosen in the field editor's type selector.
 */
public class SelectDataEvent {

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
