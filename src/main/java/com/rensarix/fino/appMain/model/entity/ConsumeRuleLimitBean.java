/*
 * Serializable set of spending limits for one consumption rule. It holds a per-order amount, a
 * per-day total and an averaged amount, each with its own int type code and its own list of
 * per-city-group amounts. It also holds a head-count limit and codes for excess handling and
 * report type. Values are only stored here; no limit is checked or applied.
 */
package com.rensarix.fino.appMain.model.entity;

import java.io.Serializable;
import java.util.List;

public class ConsumeRuleLimitBean implements Serializable {

    /**
     * avg_amount is a String while day_amount and order_amount are long, so callers must parse it
     * themselves, and an absent or non-numeric value reaches them unchanged.
     */
    private String avg_amount;//均摊报销/申请限额
    /**
     * Every int type code defaults to 0 when the source omits it, so a stored 0 cannot be told
     * apart from a missing value.
     */
    private int avg_amount_type;//均摊报销/申请类型
    /**
     * Each of the three city lists is null, not empty, when never set, so callers must check
     * before iterating.
     */
    private List<LimitCity> avg_limit_city;//均摊报销/申请限额城市
    /**
     * The long limits likewise default to 0 when absent.
     */
    private long day_amount;//当日累计限额
    private int day_amount_type;//当日累计限额类型
    private List<LimitCity> day_limit_city;//当日限额城市
    private int excess_pay_type;//超额消费公司支付类型
    private int excess_reimbursement_type;//超额消费支持类型
    private long order_amount;//单笔消费金额限额
    private int order_amount_type;//单笔消费金额限额类型
    private int order_count;//单笔限额的类型
    private List<LimitCity> order_limit_city;//单笔消费金额限额城市
    private int order_number;//单笔消费人数限额
    private int report_type;//报销申请类型

    public String getAvg_amount() {
        return avg_amount;
    }

    public int getAvg_amount_type() {
        return avg_amount_type;
    }

    public List<LimitCity> getAvg_limit_city() {
        return avg_limit_city;
    }

    public long getDay_amount() {
        return day_amount;
    }

    public int getDay_amount_type() {
        return day_amount_type;
    }

    public List<LimitCity> getDay_limit_city() {
        return day_limit_city;
    }

    public int getExcess_pay_type() {
        return excess_pay_type;
    }

    public int getExcess_reimbursement_type() {
        return excess_reimbursement_type;
    }

    public long getOrder_amount() {
        return order_amount;
    }

    public int getOrder_amount_type() {
        return order_amount_type;
    }

    public int getOrder_count() {
        return order_count;
    }

    public List<LimitCity> getOrder_limit_city() {
        return order_limit_city;
    }

    public int getOrder_number() {
        return order_number;
    }

    public int getReport_type() {
        return report_type;
    }

    public void setAvg_amount(String avg_amount) {
        this.avg_amount = avg_amount;
    }

    public void setAvg_amount_type(int avg_amount_type) {
        this.avg_amount_type = avg_amount_type;
    }

    public void setAvg_limit_city(List<LimitCity> avg_limit_city) {
        this.avg_limit_city = avg_limit_city;
    }

    public void setDay_amount(long day_amount) {
        this.day_amount = day_amount;
    }

    public void setDay_amount_type(int day_amount_type) {
        this.day_amount_type = day_amount_type;
    }

    public void setDay_limit_city(List<LimitCity> day_limit_city) {
        this.day_limit_city = day_limit_city;
    }

    public void setExcess_pay_type(int excess_pay_type) {
        this.excess_pay_type = excess_pay_type;
    }

    public void setExcess_reimbursement_type(int excess_reimbursement_type) {
        this.excess_reimbursement_type = excess_reimbursement_type;
    }

    public void setOrder_amount(long order_amount) {
        this.order_amount = order_amount;
    }

    public void setOrder_amount_type(int order_amount_type) {
        this.order_amount_type = order_amount_type;
    }

    public void setOrder_count(int order_count) {
        this.order_count = order_count;
    }

    public void setOrder_limit_city(List<LimitCity> order_limit_city) {
        this.order_limit_city = order_limit_city;
    }

    public void setOrder_number(int order_number) {
        this.order_number = order_number;
    }

    public void setReport_type(int report_type) {
        this.report_type = report_type;
    }

    /**
     * One entry inside any of the three city lists: a group id and name with the amount for that
     * group, kept as a String like avg_amount.
     */
    public static class LimitCity implements Serializable{
        private String amount;
        private String group_id;
        private String group_name;

        public String getAmount() {
            return amount;
        }

        public String getGroup_id() {
            return group_id;
        }

        public String getGroup_name() {
            return group_name;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setGroup_id(String group_id) {
            this.group_id = group_id;
        }

        public void setGroup_name(String group_name) {
            this.group_name = group_name;
        }
    }
}
