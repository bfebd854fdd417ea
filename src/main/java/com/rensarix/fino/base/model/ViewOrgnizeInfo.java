/*
 * Holds one node of an org tree as a serializable bean: id, name, tax fields, an expired flag, an
 * int type and a list of child nodes of the same class, so a whole tree nests through children.
 */
package com.rensarix.fino.base.model;

import java.io.Serializable;
import java.util.List;

public class ViewOrgnizeInfo implements Serializable {
    /**
     * Values 1 and 2; nothing here ties them to typeItem, which accepts any int and starts at 0,
     * matching neither.
     */
    public static final int TYPE_TOP_ORG = 1;
    public static final int TYPE_ORG = 2;

    private String org_id;
    private String org_name;
    private String tax_id;
    private boolean expired;
    private int tax_type;
    /**
     * Same-class children form the recursion; null until set, and the getter returns this very
     * list, not a copy.
     */
    private List<ViewOrgnizeInfo> children;

    private int typeItem;

    public List<ViewOrgnizeInfo> getChildren() {
        return children;
    }

    public String getOrg_id() {
        return org_id;
    }

    public String getOrg_name() {
        return org_name;
    }

    public String getTax_id() {
        return tax_id;
    }

    public int getTax_type() {
        return tax_type;
    }

    public int getTypeItem() {
        return typeItem;
    }

    public boolean isExpired() {
        return expired;
    }

    public void setChildren(List<ViewOrgnizeInfo> children) {
        this.children = children;
    }

    public void setExpired(boolean expired) {
        this.expired = expired;
    }

    public void setOrg_id(String org_id) {
        this.org_id = org_id;
    }

    public void setOrg_name(String org_name) {
        this.org_name = org_name;
    }

    public void setTax_id(String tax_id) {
        this.tax_id = tax_id;
    }

    public void setTax_type(int tax_type) {
        this.tax_type = tax_type;
    }

    public void setTypeItem(int typeItem) {
        this.typeItem = typeItem;
    }
}
