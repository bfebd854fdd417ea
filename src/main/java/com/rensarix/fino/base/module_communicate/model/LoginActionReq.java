/*
 * Serializable request with a public from field and one string constant.
 */
package com.rensarix.fino.base.module_communicate.model;

import java.io.Serializable;

public class LoginActionReq implements Serializable {
    public static final String TYPE_NOTIFICATION = "TYPE_NOTIFICATION";
    public String from;

}
