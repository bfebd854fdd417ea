/*
 * Serializable pair of public param and flag strings, set together through the single constructor.
 */
package com.rensarix.fino.base.module_communicate.model;

import java.io.Serializable;

public class TestActionModelReq implements Serializable {
    public String param;
    public String flag;

    public TestActionModelReq(String param, String flag) {
        this.param = param;
        this.flag = flag;
    }
}
