package com.rensarix.fino.user.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Describes one entry in a quota history: the amount changed, the balance afterwards, when and why
 * it happened, the operation type, and any orders offset or returned. Gson fills it from JSON and
 * accepts both snake_case and camelCase keys for most fields through SerializedName alternates.
 * The only derived value is the operation description, which getOperate_type_desc fills in from
 * the numeric type when the payload has none.
 */
public class QuotaDetailResp implements Serializable {
    /**
     * When reading, Gson accepts either key; when writing, it always emits the first, snake_case
     * name.
     */
    @SerializedName(value = "operate_amount", alternate = "operateAmount")
    private String operate_amount;
    /**
     * There is no annotation here, so only the exact key operateReason is read.
     */
    private String operateReason;
    @SerializedName(value = "operate_type_desc", alternate = "operateTypeDesc")
    private String operate_type_desc;
    @SerializedName(value = "available_amount", alternate = "availableAmount")
    private String available_amount;
    /**
     * Also filled from a createdAt key.
     */
    @SerializedName(value = "operate_time", alternate = "createdAt")
    private long operate_time;
    /**
     * Read only under its field name; with no camelCase alternate declared, a camelCase payload
     * leaves it null.
     */
    private List<QuotaDetailOrder> offsetting_order;
    @SerializedName(value = "operate_type", alternate = "operateType")
    private int operate_type;
    /**
     * Three keys map here: serial_number as well as both spellings of operate_id.
     */
    @SerializedName(value = "operate_id", alternate = {"operateId", "serial_number"})
    private String operate_id;
    //退货的订单
    private List<QuotaDetailOrder> return_order;

    public String getAvailable_amount() {
        return available_amount;
    }

    public List<QuotaDetailOrder> getOffsetting_order() {
        return offsetting_order;
    }

    public String getOperateReason() {
        return operateReason;
    }

    public String getOperate_amount() {
        return operate_amount;
    }

    public String getOperate_id() {
        return operate_id;
    }

    public long getOperate_time() {
        return operate_time;
    }

    public int getOperate_type() {
        return operate_type;
    }

    /**
     * Fills the field from operate_type when it is null or empty, then keeps that value. For
     * example, with operate_type 5 and no description, the first call stores "消费". Later calls
     * return that same text even if operate_type is changed afterwards. Types outside 1 to 7 leave
     * the stored null or empty string as it is.
     */
    public String getOperate_type_desc() {
        if (TextUtils.isEmpty(operate_type_desc)) {
            if (operate_type == 1) {
                operate_type_desc = "额度发放";
            } else if (operate_type == 2) {
                operate_type_desc = "增加额度";
            } else if (operate_type == 3) {
                operate_type_desc = "扣减额度";
            } else if (operate_type == 4) {
                operate_type_desc = "凭据作废";
            } else if (operate_type == 5) {
                operate_type_desc = "消费";
            } else if (operate_type == 6) {
                operate_type_desc = "退款";
            } else if (operate_type == 7) {
                operate_type_desc = "修改有效期";
            }
        }
        return operate_type_desc;
    }

    public List<QuotaDetailOrder> getReturn_order() {
        return return_order;
    }

    public void setAvailable_amount(String available_amount) {
        this.available_amount = available_amount;
    }

    public void setOffsetting_order(List<QuotaDetailOrder> offsetting_order) {
        this.offsetting_order = offsetting_order;
    }

    public void setOperateReason(String operateReason) {
        this.operateReason = operateReason;
    }

    public void setOperate_amount(String operate_amount) {
        this.operate_amount = operate_amount;
    }

    public void setOperate_id(String operate_id) {
        this.operate_id = operate_id;
    }

    public void setOperate_time(long operate_time) {
        this.operate_time = operate_time;
    }

    public void setOperate_type(int operate_type) {
        this.operate_type = operate_type;
    }

    public void setOperate_type_desc(String operate_type_desc) {
        this.operate_type_desc = operate_type_desc;
    }

    public void setReturn_order(List<QuotaDetailOrder> return_order) {
        this.return_order = return_order;
    }

    /**
     * One order linked to a quota operation. Its fields have no SerializedName, so JSON keys must
     * match the snake_case field names.
     */
    public static class QuotaDetailOrder implements Serializable {

        private String pay_order_id;
        private String order_details_url;
        private int order_source;
        private String order_id;
        private List<String> product_name;

        public String getOrder_details_url() {
            return this.order_details_url;
        }

        public String getOrder_id() {
            return this.order_id;
        }

        public int getOrder_source() {
            return this.order_source;
        }

        public String getPay_order_id() {
            return this.pay_order_id;
        }

        public List<String> getProduct_name() {
            return this.product_name;
        }

        public void setOrder_details_url(String order_details_url) {
            this.order_details_url = order_details_url;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public void setOrder_source(int order_source) {
            this.order_source = order_source;
        }

        public void setPay_order_id(String pay_order_id) {
            this.pay_order_id = pay_order_id;
        }

        public void setProduct_name(List<String> product_name) {
            this.product_name = product_name;
        }
    }
}
