/*
 * Plain state shared between EditInvoiceFragment and the row delegates; the fragment sets adapter,
 * invoice and inputType, and reads manualEntry on submit.
 */
package com.rensarix.fino.invoice.ui.input;

import com.rensarix.fino.invoice.delegationadapter.DelegationAdapter;
import com.rensarix.fino.invoice.model.InvoiceBean;

public class InvoiceHelper {

    public DelegationAdapter adapter;

    public InvoiceBean invoice;

    public boolean manualEntry;

    public boolean enabled;

    public String inputType;

    public String label;
}
