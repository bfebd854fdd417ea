package com.rensarix.fino.invoice.model;

import java.io.Serializable;

/**
 * Element type of the status filter's list.
 */
public class InvoiceStatusBean implements Serializable {

}
