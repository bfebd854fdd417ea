/*
 * Serializable status code and message, set once by the constructor; the class exposes no
 * accessors.
 */
package com.rensarix.fino.base.module_communicate.model;

import java.io.Serializable;

public class TestActionModelResp implements Serializable {
    private int status;
    private String msg;

    public TestActionModelResp(int status, String msg) {
        this.status = status;
        this.msg = msg;
    }
}
