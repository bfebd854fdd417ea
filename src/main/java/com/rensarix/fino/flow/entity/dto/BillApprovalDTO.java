/*
 * Carries the fields of one approval action: approval ID, user list, business object JSON,
 * operation type, opinion, sign mode, user IDs and reject node ID. Plain getters and setters
 * expose them with no checks and no copying.
 */
package com.rensarix.fino.flow.entity.dto;

import com.rensarix.baselibrary.NoProguard;
import com.rensarix.fino.base.model.UserBean;

import java.util.ArrayList;

/**
 * 功能描述: 审批相关DTO
 */
public class BillApprovalDTO implements NoProguard {
    /**
     * 会签
     */
    public static final String TYPE_AND_SIGN = "and";
    /**
     * 或签
     */
    public static final String TYPE_OR_SIGN = "or";
    /**
     * 顺签
     */
    public static final String TYPE_ORDER_SIGN = "order";

    /**
     * 审批ID
     */
    private String id;
    /**
     * 实际审批人范围(审批人、转签人)
     */
    private ArrayList<UserBean> listUser;
    /**
     * 业务对象 Json数据
     */
    private String data;
    /**
     * 操作类型
     */
    private String operateType;
    /**
     * 审批意见
     */
    private String opinion;
    /**
     * 会签 或签 顺签标志
     */
    private String approveType = TYPE_AND_SIGN;
    /**
     * 会签、或签 人员
     */
    private String userIds;
    /**
     * 顺签 拒绝后的节点id
     */
    private String rejectNodeId;

    /**
     * Returns TYPE_AND_SIGN until setApproveType is called, because the field starts with that
     * value.
     */
    public String getApproveType() {
        return approveType;
    }

    public String getData() {
        return data;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns the stored list reference, so changes made through it change this object's list; it
     * is null until setListUser is called.
     */
    public ArrayList<UserBean> getListUser() {
        return listUser;
    }

    public String getOperateType() {
        return operateType;
    }

    public String getOpinion() {
        return opinion;
    }

    public String getRejectNodeId() {
        return rejectNodeId;
    }

    public String getUserIds() {
        return userIds;
    }

    /**
     * Accepts any string, including null; nothing here checks it against TYPE_AND_SIGN,
     * TYPE_OR_SIGN or TYPE_ORDER_SIGN.
     */
    public void setApproveType(String approveType) {
        this.approveType = approveType;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setListUser(ArrayList<UserBean> listUser) {
        this.listUser = listUser;
    }

    public void setOperateType(String operateType) {
        this.operateType = operateType;
    }

    public void setOpinion(String opinion) {
        this.opinion = opinion;
    }

    public void setRejectNodeId(String rejectNodeId) {
        this.rejectNodeId = rejectNodeId;
    }

    /**
     * userIds is one String, and no format for several IDs is enforced here.
     */
    public void setUserIds(String userIds) {
        this.userIds = userIds;
    }
}
