/*
 * Pairs a list of root ViewOrgnizeInfo nodes with three org id strings in one serializable bean;
 * the class does not check that those ids occur in the tree.
 */
package com.rensarix.fino.base.model;

import java.io.Serializable;
import java.util.List;

public class ViewOrgnizeInfoResp implements Serializable {

    private String curr_logged_org;
    private String last_logged_org;
    private String curr_logged_org_top;
    /**
     * Top level only; deeper nodes are reached by recursing through each node's getChildren. Null
     * until setOrg_tree is called.
     */
    private List<ViewOrgnizeInfo> org_tree;

    public String getCurr_logged_org() {
        return curr_logged_org;
    }

    public String getCurr_logged_org_top() {
        return curr_logged_org_top;
    }

    public String getLast_logged_org() {
        return last_logged_org;
    }

    public List<ViewOrgnizeInfo> getOrg_tree() {
        return org_tree;
    }

    public void setCurr_logged_org(String curr_logged_org) {
        this.curr_logged_org = curr_logged_org;
    }

    public void setCurr_logged_org_top(String curr_logged_org_top) {
        this.curr_logged_org_top = curr_logged_org_top;
    }

    public void setLast_logged_org(String last_logged_org) {
        this.last_logged_org = last_logged_org;
    }

    public void setOrg_tree(List<ViewOrgnizeInfo> org_tree) {
        this.org_tree = org_tree;
    }
}
