/*
 * Empty serializable base type for the request payloads of routed actions.
 */
package com.rensarix.moduleconnection.model;

import java.io.Serializable;

public class BaseActionReq implements Serializable {
    public BaseActionReq() {
        super();
    }
}
