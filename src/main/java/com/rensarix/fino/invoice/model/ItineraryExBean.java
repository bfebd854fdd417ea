/*
 * Holds the extra fields of a flight itinerary: kind, title, phone, apply date, total and a date
 * range, plus the list of individual trips, each an ItineraryExItemBean. All scalar values are
 * Strings stored as given, with no checks.
 */
package com.rensarix.fino.invoice.model;

import java.io.Serializable;
import java.util.List;

/**
 * 机票行程单 扩展字段对象
 */
public class ItineraryExBean implements Serializable {

    // 发票种类
    private String kindType;

    // 标题
    private String title;

    // 手机号码
    private String phone;

    // 申请日期
    private String applyDate;

    // 合计金额
    private String total;

    // 行程单的本体信息   因为一张行程单中可以涵盖多条行程 因此此处使用 List 结构进行存储
    private List<ItineraryExItemBean> itemList;

    // 开始时间
    private String dateStart;

    // 截止时间
    private String dateEnd;

    public String getApplyDate() {
        return applyDate;
    }

    public String getDateEnd() {
        return dateEnd;
    }

    public String getDateStart() {
        return dateStart;
    }

    /**
     * Returns the same list reference that was set, not a copy, so changes made through it alter
     * this bean; it is null until setItemList is called. For Java serialization of this bean to
     * succeed, the list set here must itself be serializable.
     */
    public List<ItineraryExItemBean> getItemList() {
        return itemList;
    }

    public String getKindType() {
        return kindType;
    }

    public String getPhone() {
        return phone;
    }

    public String getTitle() {
        return title;
    }

    public String getTotal() {
        return total;
    }

    public void setApplyDate(String applyDate) {
        this.applyDate = applyDate;
    }

    public void setDateEnd(String dateEnd) {
        this.dateEnd = dateEnd;
    }

    public void setDateStart(String dateStart) {
        this.dateStart = dateStart;
    }

    public void setItemList(List<ItineraryExItemBean> itemList) {
        this.itemList = itemList;
    }

    public void setKindType(String kindType) {
        this.kindType = kindType;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
