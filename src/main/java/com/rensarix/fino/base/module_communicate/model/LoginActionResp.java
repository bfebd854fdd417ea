package com.rensarix.fino.base.module_communicate.model;

import java.io.Serializable;

/**
 * Result of the login action: status is the login screen's result code (callers treat -1,
 * RESULT_OK, as logged in and 0 as cancelled).
 */
public class LoginActionResp implements Serializable {
    public int status;

    public LoginActionResp(int status) {
        this.status = status;
    }
}
