/*
 * Describes one organization membership of a user. It holds tenant, operator, organization, staff,
 * grade and post ids, a default department, lists of department and role ids, a status code, a
 * leader flag and department details as id/name pairs. It is serializable and has no logic beyond
 * getters and setters, so nothing ties the department id list to the department_infos entries.
 */
package com.rensarix.fino.base.model;

import java.io.Serializable;
import java.util.List;

public class UserOrgnizeInfo implements Serializable {
    private String tenant_id;
    private String operator_id;
    private String org_id;
    private String org_name;
    private String staff_id;
    private String grade_id;
    private String post_id;
    private String default_dept_id;//默认部门ID
    private String default_dept_name;//部门名称
    /**
     * department holds ids only, while department_infos holds DeptInfo objects with an id and a
     * name. The two lists are set separately, so they may differ in length or order.
     */
    private List<String> department;//部门ID
    private List<String> role;//人员角色ID
    /**
     * Plain int with no values defined in this class; it defaults to 0.
     */
    private int status;
    /**
     * Defaults to false when unset; its getter is isIs_leader.
     */
    private boolean is_leader;
    private List<DeptInfo> department_infos;

    public String getDefault_dept_id() {
        return default_dept_id;
    }

    public String getDefault_dept_name() {
        return default_dept_name;
    }

    /**
     * Getters return the stored list references directly, without copying.
     */
    public List<String> getDepartment() {
        return department;
    }

    public List<DeptInfo> getDepartment_infos() {
        return department_infos;
    }

    public String getGrade_id() {
        return grade_id;
    }

    public String getOperator_id() {
        return operator_id;
    }

    public String getOrg_id() {
        return org_id;
    }

    public String getOrg_name() {
        return org_name;
    }

    public String getPost_id() {
        return post_id;
    }

    public List<String> getRole() {
        return role;
    }

    public String getStaff_id() {
        return staff_id;
    }

    public int getStatus() {
        return status;
    }

    public String getTenant_id() {
        return tenant_id;
    }

    public boolean isIs_leader() {
        return is_leader;
    }

    public void setDefault_dept_id(String default_dept_id) {
        this.default_dept_id = default_dept_id;
    }

    public void setDefault_dept_name(String default_dept_name) {
        this.default_dept_name = default_dept_name;
    }

    public void setDepartment(List<String> department) {
        this.department = department;
    }

    public void setDepartment_infos(List<DeptInfo> department_infos) {
        this.department_infos = department_infos;
    }

    public void setGrade_id(String grade_id) {
        this.grade_id = grade_id;
    }

    public void setIs_leader(boolean is_leader) {
        this.is_leader = is_leader;
    }

    public void setOperator_id(String operator_id) {
        this.operator_id = operator_id;
    }

    public void setOrg_id(String org_id) {
        this.org_id = org_id;
    }

    public void setOrg_name(String org_name) {
        this.org_name = org_name;
    }

    public void setPost_id(String post_id) {
        this.post_id = post_id;
    }

    public void setRole(List<String> role) {
        this.role = role;
    }

    public void setStaff_id(String staff_id) {
        this.staff_id = staff_id;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTenant_id(String tenant_id) {
        this.tenant_id = tenant_id;
    }

    /**
     * Nested serializable holder with two public, directly writable string fields and no methods.
     */
    public static class DeptInfo implements Serializable {
        public String dept_id;
        public String dept_name;
    }

}
