/*
 * Serializable holder of one rule result, filled through its setters; status stays a raw string
 * that readers match by name, and it is null until set.
 */
package com.rensarix.fino.invoice.model;

import java.io.Serializable;

/**
 * One verify rule result: rule name, message and status (a VerifyStatusType name).
 */
public class VerifyRecordItemBean implements Serializable {

    /**
     * The rule name, kept apart from the message in text.
     */
    private String typeText;
    private String text;
    private String status;

    public String getTypeText() {
        return typeText;
    }

    public void setTypeText(String typeText) {
        this.typeText = typeText;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
