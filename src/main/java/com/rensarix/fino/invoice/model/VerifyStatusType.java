/*
 * Names three verification outcomes, STOP, TIPS and NORMAL, declared in that ordinal order.
 */
package com.rensarix.fino.invoice.model;

public enum VerifyStatusType {
    STOP, TIPS, NORMAL
}
