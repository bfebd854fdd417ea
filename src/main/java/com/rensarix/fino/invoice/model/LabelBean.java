package com.rensarix.fino.invoice.model;

import java.io.Serializable;

/**
 * Invoice label (tag): id, name, whether it is ticked in a picker, and how many invoices carry it.
 */
public class LabelBean implements Serializable {

    private String id;
    private String name;
    private boolean select;
    private int num;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
