/*
 * Paging state read by Gson, which accepts snake_case or camelCase keys for size and number. It
 * can tell whether the current page is the last one.
 */
package com.rensarix.fino.base.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Page implements Serializable {

    private int total;
    @SerializedName(alternate = "pageSize", value = "page_size")
    private int page_size;
    @SerializedName(alternate = "pageNum", value = "page_num")
    private int page_num;

    public Page(int total, int page_size, int page_num) {
        this.total = total;
        this.page_size = page_size;
        this.page_num = page_num;
    }

    public Page() {
    }

    public int getPage_num() {
        return page_num;
    }

    public int getPage_size() {
        return page_size;
    }

    public int getTotal() {
        return total;
    }

    /**
     * A page is last when the items up to it cover total. For example, with total 45 and size 20,
     * page 2 gives 40 and is not last, while page 3 gives 60 and is last. With total 0, every page
     * counts as last.
     */
    public boolean isLast() {
        return page_num * page_size >= total;
    }

    public void setPage_num(int page_num) {
        this.page_num = page_num;
    }

    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    @Override
    public String toString() {
        return "Page{" +
                "total=" + total +
                ", page_size=" + page_size +
                ", page_num=" + page_num +
                '}';
    }
}
