/*
 * Serializable value holder with one int and two String fields, each read and written only through
 * its getter and setter.
 */
package com.rensarix.fino.base.commonAction;

import java.io.Serializable;

public class ExtraData implements Serializable {
    private int c;
    private String ep;
    private String i;

    public int getC() {
        return c;
    }

    public String getEp() {
        return ep;
    }

    public String getI() {
        return i;
    }

    public void setC(int c) {
        this.c = c;
    }

    public void setEp(String ep) {
        this.ep = ep;
    }

    public void setI(String i) {
        this.i = i;
    }
}
