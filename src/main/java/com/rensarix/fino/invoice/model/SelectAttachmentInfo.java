package com.rensarix.fino.invoice.model;

import java.io.Serializable;
import java.util.List;

/**
 * What a caller of the attachment screen asks for: callback name, source, record id, mode, how many files, files already there.
 */
public class SelectAttachmentInfo implements Serializable {

    private String jsMethodName;
    private String from;
    private String id;
    private String mode;
    private int multiNumber;
    private List<String> items;

    public String getJsMethodName() {
        return jsMethodName;
    }

    public void setJsMethodName(String jsMethodName) {
        this.jsMethodName = jsMethodName;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public int getMultiNumber() {
        return multiNumber;
    }

    public void setMultiNumber(int multiNumber) {
        this.multiNumber = multiNumber;
    }

    /** Editable only in mode "edit" (as the web bridge's request reads it). */
    public boolean isEdit() {
        return "edit".equals(mode);
    }

    public List<String> getItems() {
        return items;
    }

    public void setItems(List<String> items) {
        this.items = items;
    }
}
