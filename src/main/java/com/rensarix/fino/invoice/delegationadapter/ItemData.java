package com.rensarix.fino.invoice.delegationadapter;

/**
 * An item that wraps the data its delegate's callbacks receive.
 */
public interface ItemData<T> {
    T getData();
}
