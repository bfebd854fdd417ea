/*
 * Holds the result of a login: the session token, a status code, several ids and names of the
 * logged-in organization, and the UserInfo for the account. The getters and setters only store and
 * return fields. getUser is the one method with logic: it writes the token and organization fields
 * into the held UserInfo before returning it, so callers receive a user already stamped with the
 * current session.
 */
package com.rensarix.fino.user.entity;

import android.text.TextUtils;

import com.rensarix.fino.base.model.UserInfo;

import java.io.Serializable;

public class LoginResult implements Serializable {
    private int status;
    private String token;
    private String switched_org;//登录组织id
    private String switched_org_name;//登录组织名称
    private String ui_type;
    private String curr_logged_org_operator_id;
    private String curr_logged_org_tenant_id;//登录组织租户id
    private String curr_logged_org_name;//登录组织名称
    private String curr_logged_org_top;//登录组织顶级节点id
    private String curr_logged_org_top_name;//登录组织顶级节点名称
    /**
     * Shared by reference: getUser changes and returns this same object rather than a copy.
     */
    private UserInfo user;


    public String getCurr_logged_org_name() {
        return curr_logged_org_name;
    }

    public String getCurr_logged_org_operator_id() {
        return curr_logged_org_operator_id;
    }

    public String getCurr_logged_org_tenant_id() {
        return curr_logged_org_tenant_id;
    }

    public String getCurr_logged_org_top() {
        return curr_logged_org_top;
    }

    public String getCurr_logged_org_top_name() {
        return curr_logged_org_top_name;
    }

    public int getStatus() {
        return status;
    }

    public String getSwitched_org() {
        return switched_org;
    }

    public String getSwitched_org_name() {
        return switched_org_name;
    }

    public String getToken() {
        return token;
    }

    public String getUi_type() {
        return ui_type;
    }

    /**
     * When token is non-empty, user must have been set, or the first setter call throws
     * NullPointerException. With an empty or null token the user is returned untouched, so it
     * keeps whatever token and organization it already had. The writes repeat on every call, so
     * later setter changes to this result reach the user the next time getUser runs.
     */
    public UserInfo getUser() {
        if (!TextUtils.isEmpty(token)) {
            user.setToken(token);
            // A null switched_org is copied as null.
            // switched_org_name, ui_type and the operator and tenant ids are never copied.
            user.setCurr_logged_org(switched_org);
            user.setCurr_logged_org_top(curr_logged_org_top);
            // The user's organization name comes from curr_logged_org_name, not from
            // switched_org_name.
            user.setCurr_logged_org_name(curr_logged_org_name);
            user.setCurr_logged_org_top_name(curr_logged_org_top_name);
        }
        return user;
    }

    public void setCurr_logged_org_name(String curr_logged_org_name) {
        this.curr_logged_org_name = curr_logged_org_name;
    }

    public void setCurr_logged_org_operator_id(String curr_logged_org_operator_id) {
        this.curr_logged_org_operator_id = curr_logged_org_operator_id;
    }

    public void setCurr_logged_org_tenant_id(String curr_logged_org_tenant_id) {
        this.curr_logged_org_tenant_id = curr_logged_org_tenant_id;
    }

    public void setCurr_logged_org_top(String curr_logged_org_top) {
        this.curr_logged_org_top = curr_logged_org_top;
    }

    public void setCurr_logged_org_top_name(String curr_logged_org_top_name) {
        this.curr_logged_org_top_name = curr_logged_org_top_name;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSwitched_org(String switched_org) {
        this.switched_org = switched_org;
    }

    public void setSwitched_org_name(String switched_org_name) {
        this.switched_org_name = switched_org_name;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUi_type(String ui_type) {
        this.ui_type = ui_type;
    }

    public void setUser(UserInfo user) {
        this.user = user;
    }
}
