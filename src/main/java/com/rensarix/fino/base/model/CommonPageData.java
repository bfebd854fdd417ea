/*
 * Generic page of results read by Gson: a list of items of type O and a Page with the paging
 * numbers, plus billQty, postUrl and unReadCount.
 */
package com.rensarix.fino.base.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CommonPageData<O> implements Serializable {

    /**
     * Gson fills items from the key items or from any of the four alternate keys, so one class
     * reads lists that different responses name differently. When written, the key is items.
     */
    @SerializedName(alternate = {"order_count", "list", "city_list", "orderPayRefundInfo"}, value = "items")
    private List<O> items;
    private Page page;//page:{total： 5，page_size：5，page_num”：1}
    private int billQty;//开发票数量
    private String postUrl;
    private int unReadCount;//未读消息数

    public int getBillQty() {
        return billQty;
    }

    public List<O> getItems() {
        return items;
    }

    public Page getPage() {
        return page;
    }

    public String getPostUrl() {
        return postUrl;
    }

    public int getUnReadCount() {
        return unReadCount;
    }

    public void setBillQty(int billQty) {
        this.billQty = billQty;
    }

    public void setItems(List<O> items) {
        this.items = items;
    }

    public void setPage(Page page) {
        this.page = page;
    }

    public void setPostUrl(String postUrl) {
        this.postUrl = postUrl;
    }

    public void setUnReadCount(int unReadCount) {
        this.unReadCount = unReadCount;
    }

    /**
     * Fixed page size of 20, exposed as a public constant.
     */
    public static final int DefaultPageSize = 20;

}
