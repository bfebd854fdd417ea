/*
 * Empty serializable base type for the response payloads of routed actions.
 */
package com.rensarix.moduleconnection.model;

import java.io.Serializable;

public class BaseActionResp implements Serializable {
    public BaseActionResp() {
        super();
    }
}
