/*
 * Gathers the parameters of one action request in a mutable serializable bean: a JSON parameter
 * string with a JS method name, plus optional title, url, mode, ids, amounts, flags and a bill
 * object. Three constructors set nothing, only from, or the JSON parameter and method name; every
 * other field goes through a setter. isEdit and isSingle derive booleans by comparing mode and
 * numberOfValue with fixed strings.
 */
package com.rensarix.fino.base.module_communicate.model;

import android.content.Intent;
import android.text.TextUtils;

import androidx.activity.result.ActivityResultLauncher;

import com.rensarix.fino.base.model.ConsumerBillInfo;
import com.rensarix.fino.base.model.UserBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class  JSParamActionReq implements Serializable {
    /**
     * Kept as raw text; nothing in this class parses or checks it.
     */
    private String jsonParam;
    private String jsMethodName;
    private String data;
    private String title;
    private String url;
    private String source;
    private String mode;
    private String service_id;
    private String orderSource;
    private String flowId;
    private String pay_order_id;
    private List<String> listId;
    private ConsumerBillInfo consumerBillInfo;
    private int noBack;
    private int type;
    private String from;
    /**
     * Instance fields rather than static constants, so every object carries them; isSingle
     * compares numberOfValue against the single value.
     */
    private final String TYPE_SELECT_MULTI = "multi";
    private final String TYPE_SELECT_SINGLE = "single";
    private String numberOfValue;
    /**
     * Starts at 1000 until setMultiNumber runs; no bounds are applied, so zero or a negative
     * number is stored as given.
     */
    private int multiNumber = 1000;
    private boolean ignoreOther;
    private String id;
    private int receipt;
    private String invoiceId;
    private String amount;
    private boolean checkable;
    /**
     * Starts true, while every other boolean field starts false; setClick writes it and isClick
     * reads it.
     */
    private boolean isClick = true;
    private String extraData;
    private String realUserId;

    /**
     * Public fields with no accessors, read and written directly; both are null in a new instance.
     */
    public ActivityResultLauncher<Intent> activityResultLauncher;
    public ArrayList<UserBean> listUser;

    /**
     * Leaves each field at its default: null, 0 or false, except multiNumber at 1000 and isClick
     * at true.
     */
    public JSParamActionReq(){

    }

    public JSParamActionReq(String from){
        this.from = from;
    }

    /**
     * Stores both strings as given, with no parsing or null check; from and the rest stay at their
     * defaults.
     */
    public JSParamActionReq(String jsonParam, String jsMethodName) {
        this.jsonParam = jsonParam;
        this.jsMethodName = jsMethodName;
    }

    public String getAmount() {
        return amount;
    }

    public ConsumerBillInfo getConsumerBillInfo() {
        return consumerBillInfo;
    }

    public String getData() {
        return data;
    }

    public String getExtraData() {
        return extraData;
    }

    public String getFlowId() {
        return flowId;
    }

    public String getFrom() {
        return from;
    }

    public String getId() {
        return id;
    }

    public String getInvoiceId() {
        return invoiceId;
    }

    public String getJsMethodName() {
        return jsMethodName;
    }

    public String getJsonParam() {
        return jsonParam;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show through this object;
     * null until setListId.
     */
    public List<String> getListId() {
        return listId;
    }

    public String getMode() {
        return mode;
    }

    public int getMultiNumber() {
        return multiNumber;
    }

    public int getNoBack() {
        return noBack;
    }

    public String getNumberOfValue() {
        return numberOfValue;
    }

    public String getOrderSource() {
        return orderSource;
    }

    public String getPay_order_id() {
        return pay_order_id;
    }

    public String getRealUserId() {
        return realUserId;
    }

    public int getReceipt() {
        return receipt;
    }

    public String getService_id() {
        return service_id;
    }

    public String getSource() {
        return source;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public boolean isCheckable() {
        return checkable;
    }

    public boolean isClick() {
        return isClick;
    }

    /**
     * True only when mode is exactly "edit"; TextUtils.equals tolerates null, so an unset mode
     * gives false instead of throwing, and so does "Edit" since the match is case-sensitive.
     */
    public boolean isEdit() {
        if (TextUtils.equals("edit", mode)){
            return true;
        }
        else {
            return false;
        }
    }

    public boolean isIgnoreOther() {
        return ignoreOther;
    }

    /**
     * True only when numberOfValue equals "single"; null, "multi" or any other text gives false,
     * so a request whose numberOfValue was never set reports false.
     */
    public boolean isSingle() {
        if (TextUtils.equals(TYPE_SELECT_SINGLE, numberOfValue)){
            return true;
        }
        else {
            return false;
        }
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCheckable(boolean checkable) {
        this.checkable = checkable;
    }

    /**
     * The parameter is named click while the field is isClick; the assignment needs no this.
     * because the names differ.
     */
    public void setClick(boolean click) {
        isClick = click;
    }

    public void setConsumerBillInfo(ConsumerBillInfo consumerBillInfo) {
        this.consumerBillInfo = consumerBillInfo;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setExtraData(String extraData) {
        this.extraData = extraData;
    }

    public void setFlowId(String flowId) {
        this.flowId = flowId;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIgnoreOther(boolean ignoreOther) {
        this.ignoreOther = ignoreOther;
    }

    public void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }

    public void setJsMethodName(String jsMethodName) {
        this.jsMethodName = jsMethodName;
    }

    public void setJsonParam(String jsonParam) {
        this.jsonParam = jsonParam;
    }

    public void setListId(List<String> listId) {
        this.listId = listId;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setMultiNumber(int multiNumber) {
        this.multiNumber = multiNumber;
    }

    public void setNoBack(int noBack) {
        this.noBack = noBack;
    }

    public void setNumberOfValue(String numberOfValue) {
        this.numberOfValue = numberOfValue;
    }

    public void setOrderSource(String orderSource) {
        this.orderSource = orderSource;
    }

    public void setPay_order_id(String pay_order_id) {
        this.pay_order_id = pay_order_id;
    }

    public void setRealUserId(String realUserId) {
        this.realUserId = realUserId;
    }

    public void setReceipt(int receipt) {
        this.receipt = receipt;
    }

    public void setService_id(String service_id) {
        this.service_id = service_id;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }


}
