/*
 * Serializable holder for an action: a type, a JSON data string, a handler name and the
 * ActionObject parsed from that data. getActionObject parses lazily when no object has been set
 * and the data has text, caching the result. The three Flag constants are string keys defined
 * alongside.
 */
package com.rensarix.fino.base.commonAction;

import com.rensarix.baselibrary.Logger;
import com.rensarix.baselibrary.utils.JsonConversion;
import com.rensarix.baselibrary.utils.StringUtils;

import java.io.Serializable;

public class ActionEntity implements Serializable {

    public static final String Flag_Entity = "actionEntity";
    public static final String Flag_Type = "at";
    public static final String Flag_Data = "ad";
    public static final String TAG = "ActionEntity";

    /**
     * 动作类型
     */
    private String actionType;

    /**
     * 动作数据
     */
    private String actionData;

    /**
     * 动作对象
     */
    private ActionObject actionObject;
    /**
     * 处理器名称
     */
    private String handlerName;

    public String getActionData() {
        return actionData;
    }

    public ActionObject getActionObject() {
        // Parses only when nothing is cached and actionData has text; a parse failure is logged
        // and null is returned, and the next call tries again because the field stays null.
        if (actionObject == null && !StringUtils.isEmptyText(actionData)) {
            try {
                actionObject = JsonConversion.fromJson(actionData, ActionObject.class);
            } catch (Exception e) {
                Logger.e(TAG, "getActionObject  : " + e.getMessage());
            }
        }
        return actionObject;
    }

    public String getActionType() {
        return actionType;
    }

    public String getHandlerName() {
        return handlerName;
    }

    public void setActionData(String actionData) {
        this.actionData = actionData;
    }

    public void setActionObject(ActionObject actionObject) {
        // A set object is returned by getActionObject as is, even if actionData holds different
        // JSON.
        this.actionObject = actionObject;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public void setHandlerName(String handlerName) {
        this.handlerName = handlerName;
    }

    @Override
    public String toString() {
        return "ActionEntity{" +
                "actionType='" + actionType + '\'' +
                ", actionData='" + actionData + '\'' +
                ", actionObject=" + actionObject +
                ", handlerName='" + handlerName + '\'' +
                '}';
    }
}
