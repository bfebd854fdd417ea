package com.rensarix.fino.base.model;

import androidx.annotation.DrawableRes;

import java.io.Serializable;

/**
 * One option of a filter or picker list: id sent to the server, name shown, optional icon and the
 * selected flag. Company lists from the server also carry a tax code.
 */
public class ValueBean implements Serializable {

    private String id;
    private String name;
    private int icon;
    private String taxCode;
    /** Public so Kotlin code may read it as select as well as isSelect. */
    public boolean select;

    public ValueBean() {
    }

    public ValueBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public ValueBean(String id, String name, boolean select) {
        this(id, name);
        this.select = select;
    }

    public ValueBean(String id, String name, @DrawableRes int icon) {
        this(id, name);
        this.icon = icon;
    }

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

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getTaxCode() {
        return taxCode;
    }

    public void setTaxCode(String taxCode) {
        this.taxCode = taxCode;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
