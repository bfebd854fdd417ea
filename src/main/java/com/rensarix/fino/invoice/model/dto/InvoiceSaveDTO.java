package com.rensarix.fino.invoice.model.dto;

import java.io.Serializable;

/**
 * One invoice of /invoice/saveInvoices: its id and, when replaced, its original file.
 */
public class InvoiceSaveDTO implements Serializable {

    private String id;
    private String filePath;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
