/*
 * Serializable response that wraps a UserInfo as base. It also holds the current organization
 * fields, the last logged org, memberships, ui_type and the current tenant id. Several fields
 * share names with UserInfo fields, but this class never copies them into base or reads them back
 * from it.
 */
package com.rensarix.fino.base.model;

import java.io.Serializable;
import java.util.List;

public class UserOrgnizeResp implements Serializable {

    /**
     * Held by reference, so getBase returns the same UserInfo object and changes to it are seen
     * through this response.
     */
    private UserInfo base;
    private String curr_logged_org;
    private String curr_logged_org_name;
    private String curr_logged_org_top;
    private String curr_logged_org_top_name;
    /**
     * This field is found only here, not in UserInfo, and the same holds for curr_tenant_id.
     */
    private String last_logged_org;
    /**
     * Same element type as UserInfo.owners, so the list can be passed to UserInfo.setOwners
     * without conversion.
     */
    private List<UserOrgnizeInfo> owners;
    private String ui_type;
    private String curr_tenant_id;

    public UserInfo getBase() {
        return base;
    }

    public String getCurr_logged_org() {
        return curr_logged_org;
    }

    public String getCurr_logged_org_name() {
        return curr_logged_org_name;
    }

    public String getCurr_logged_org_top() {
        return curr_logged_org_top;
    }

    public String getCurr_logged_org_top_name() {
        return curr_logged_org_top_name;
    }

    public String getCurr_tenant_id() {
        return curr_tenant_id;
    }

    public String getLast_logged_org() {
        return last_logged_org;
    }

    public List<UserOrgnizeInfo> getOwners() {
        return owners;
    }

    public String getUi_type() {
        return ui_type;
    }

    public void setBase(UserInfo base) {
        this.base = base;
    }

    public void setCurr_logged_org(String curr_logged_org) {
        this.curr_logged_org = curr_logged_org;
    }

    public void setCurr_logged_org_name(String curr_logged_org_name) {
        this.curr_logged_org_name = curr_logged_org_name;
    }

    public void setCurr_logged_org_top(String curr_logged_org_top) {
        this.curr_logged_org_top = curr_logged_org_top;
    }

    public void setCurr_logged_org_top_name(String curr_logged_org_top_name) {
        this.curr_logged_org_top_name = curr_logged_org_top_name;
    }

    public void setCurr_tenant_id(String curr_tenant_id) {
        this.curr_tenant_id = curr_tenant_id;
    }

    public void setLast_logged_org(String last_logged_org) {
        this.last_logged_org = last_logged_org;
    }

    public void setOwners(List<UserOrgnizeInfo> owners) {
        this.owners = owners;
    }

    public void setUi_type(String ui_type) {
        this.ui_type = ui_type;
    }
}
