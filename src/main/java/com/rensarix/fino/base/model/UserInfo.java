/*
 * Serializable record of a user's profile, token, tenant, current organization, organization
 * memberships, bank accounts and login state. Most members are plain getters and setters. The
 * others derive values from stored fields: the birthday is kept as a yyyy-MM-dd string and
 * converted to and from Date, gender codes map to display text through the GenderType enum, and
 * the logged int drives the login and password checks.
 */
package com.rensarix.fino.base.model;

import com.rensarix.baselibrary.utils.DateUtils;
import com.rensarix.baselibrary.utils.StringUtils;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class UserInfo implements Serializable {

    private String operator_id;
    private String user_id;
    private String user_name;
    private String phone;
    private String token;
    private String tenant_id;
    private String identity_id;
    private String gender;//1 男 2 女 0 未知
    private String birthday;
    private String email;
    private String signature;
    private String avatar;
    private String real_name;
    private String curr_logged_org;//当前登录的组织ID
    private String curr_logged_org_name; //当前登录的组织名称
    private String curr_logged_org_top;
    private String curr_logged_org_top_name;
    /**
     * The getter and setter pass this list reference through without copying it.
     */
    private List<UserOrgnizeInfo> owners;
    private String ui_type;
    private boolean bind_wechat;//false 未绑定 true:已绑定
    private List<BankAccountBean> banks;
    /**
     * Read three ways: NotLogged tests for 0, isHasPwd tests for 2, and getLogged and isLogged
     * both return the raw value.
     */
    private int logged; //0:未登录

    /**
     * Stores the Date as a yyyy-MM-dd string through DateUtils.formatDate, so any time-of-day part
     * is dropped.
     */
    public void setBirthday(Date birthday) {
        this.birthday = DateUtils.formatDate(birthday, "yyyy-MM-dd");
    }

    /**
     * Stored without any format check; if parsing later throws, getBirthdayDate returns null.
     */
    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public boolean NotLogged() {
        return logged == 0;
    }

    /**
     * Maps a gender code string to display text; value is the code held in the gender field.
     */
    public enum GenderType implements Serializable {
        Gender_MALE("1", "男"),
        Gender_FEMALE("2", "女"),
        Gender_UNKOWN("0", "未知");

        public String value;
        public String txt;

        GenderType(String value, String txt) {
            this.value = value;
            this.txt = txt;
        }

        /**
         * Scans the three constants in order, comparing value with equals. It returns null when no
         * code matches, including for a null argument, since equals(null) is false.
         */
        public static String getTxt(String value) {
            for (GenderType e : values()) {
                if (e.value.equals(value)) {
                    return e.txt;
                }
            }
            return null;
        }
    }

    public String getAvatar() {
        return avatar;
    }

    public List<BankAccountBean> getBanks() {
        return banks;
    }

    public String getBirthday() {
        return birthday;
    }

    /**
     * Returns null for empty text or when parsing throws; otherwise it returns the Date parsed
     * with the pattern yyyy-MM-dd.
     */
    public Date getBirthdayDate() {
        if (StringUtils.isEmptyText(getBirthday()))
            return null;
        try {
            return DateUtils.parseDateWithPattern(getBirthday(), "yyyy-MM-dd");
        } catch (Exception e) {
            return null;
        }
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

    public String getEmail() {
        return email;
    }

    public String getGender() {
        return gender;
    }

    /**
     * For example, gender 1 gives the Gender_MALE text, and a code such as 5 gives null.
     */
    public String getGenderStr() {
        return GenderType.getTxt(getGender());
    }

    public String getIdentity_id() {
        return identity_id;
    }

    public int getLogged() {
        return logged;
    }

    public String getOperator_id() {
        return operator_id;
    }

    public List<UserOrgnizeInfo> getOwners() {
        return owners;
    }

    public String getPhone() {
        return phone;
    }

    public String getReal_name() {
        return real_name;
    }

    public String getSignature() {
        return signature;
    }

    public String getTenant_id() {
        return tenant_id;
    }

    public String getToken() {
        return token;
    }

    public String getUi_type() {
        return ui_type;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public boolean isBind_wechat() {
        return bind_wechat;
    }

    /*
     *费控版
     */
    public boolean isFeeControl() {
        // Uses constant-first equals, so a null ui_type gives false rather than an exception.
        return "fee_control".equals(ui_type);
    }

    /**
     * Only the value 2 gives true; 0, 1 or any other value gives false.
     */
    public boolean isHasPwd() {
        return logged == 2;
    }

    /**
     * Returns the raw int, the same value as getLogged.
     */
    public int isLogged() {
        return logged;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBanks(List<BankAccountBean> banks) {
        this.banks = banks;
    }

    public void setBind_wechat(boolean bind_wechat) {
        this.bind_wechat = bind_wechat;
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

    public void setEmail(String email) {
        this.email = email;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setIdentity_id(String identity_id) {
        this.identity_id = identity_id;
    }

    public void setLogged(int logged) {
        this.logged = logged;
    }

    public void setOperator_id(String operator_id) {
        this.operator_id = operator_id;
    }

    public void setOwners(List<UserOrgnizeInfo> owners) {
        this.owners = owners;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setTenant_id(String tenant_id) {
        this.tenant_id = tenant_id;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUi_type(String ui_type) {
        this.ui_type = ui_type;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }
}
