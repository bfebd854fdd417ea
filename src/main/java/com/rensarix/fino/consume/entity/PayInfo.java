/*
 * Holds a payment response, made of an order ID, the values a client-side payment call needs, a
 * follow-up NextAction, and text fields such as tip and finish_url. The values for the payment
 * call are the prepay IDs, nonce, timestamp, signature, partner ID and package. The class has only
 * getters and setters: nothing is checked or derived, and fields a route does not use simply stay
 * null. NextAction is a separate nested object and describes where the client goes next, keyed by
 * its action_code string. Both classes are Serializable, so a filled PayInfo can travel whole
 * through Java serialization.
 */
package com.rensarix.fino.consume.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PayInfo implements Serializable {

    /**
     * orderId				:String 	// 缴费单号
     * tip					:String 	// 提示说明
     * prepay_id			:String 	// 小程序或app支付id
     * prepay_str			:String 	// app支付所需值
     * nonce_str			:String 	// 随机字符串
     * time_stamp			:String 	// 时间戳
     * sign				:String 	// 签名
     * partner_id			:String 	// 合作伙伴id
     * package				:String
     */

    private String orderId;
    /**
     * Null when the response carries no next_action object, so check before reading its fields.
     */
    private NextAction next_action;
    private String raw_data;
    private String prepay_id;
    private String prepay_str;
    private String nonce_str;
    private String time_stamp;
    private String sign;
    private String partner_id;
    /**
     * package is a Java keyword, so the field is named packageValue and this annotation maps it to
     * the JSON key package for both reading and writing.
     */
    @SerializedName("package")
    private String packageValue;
    private String pay_session_id;
    private String finish_url;
    private String tip;

    /**
     * Primitive int, so an absent pay_state reads as 0. Nothing in this class gives meaning to any
     * value.
     */
    private int pay_state;

    public String getFinish_url() {
        return finish_url;
    }

    public NextAction getNext_action() {
        return next_action;
    }

    public String getNonce_str() {
        return nonce_str;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getPartner_id() {
        return partner_id;
    }

    public String getPay_session_id() {
        return pay_session_id;
    }

    /**
     * Returns the raw number unchanged; mapping it to a state is left to callers.
     */
    public int getPay_state() {
        return pay_state;
    }

    public String getPrepay_id() {
        return prepay_id;
    }

    public String getPrepay_str() {
        return prepay_str;
    }

    public String getRaw_data() {
        return raw_data;
    }

    public String getSign() {
        return sign;
    }

    public String getTime_stamp() {
        return time_stamp;
    }

    public String getTip() {
        return tip;
    }

    public void setFinish_url(String finish_url) {
        this.finish_url = finish_url;
    }

    public void setNext_action(NextAction next_action) {
        this.next_action = next_action;
    }

    public void setNonce_str(String nonce_str) {
        this.nonce_str = nonce_str;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPackageValue(String packageValue) {
        this.packageValue = packageValue;
    }

    public void setPartner_id(String partner_id) {
        this.partner_id = partner_id;
    }

    public void setPay_session_id(String pay_session_id) {
        this.pay_session_id = pay_session_id;
    }

    public void setPay_state(int pay_state) {
        this.pay_state = pay_state;
    }

    public void setPrepay_id(String prepay_id) {
        this.prepay_id = prepay_id;
    }

    public void setPrepay_str(String prepay_str) {
        this.prepay_str = prepay_str;
    }

    public void setRaw_data(String raw_data) {
        this.raw_data = raw_data;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setTime_stamp(String time_stamp) {
        this.time_stamp = time_stamp;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    /**
     * Static, so Gson or Java serialization can create it without an enclosing PayInfo instance.
     */
    public static class NextAction implements Serializable {

        /**
         * action_code	:String // 跳转操作类型 scheme:协议跳转,传递参数action_payload,客户端拉起原生页面
         * redirect:跳站外,传递参数H5跳详情页, weixin:微信跳转, alipay:支付宝跳转
         * content:跳内容页面url, double_code:双码, qr_code:单码
         * tip		       :String	// 提示内容
         * url		         :String	// 跳转页面路径
         * action_payload:String	// 跳转参数
         */
        private String action_code;
        private String tip;
        private String url;
        private String action_payload;
        /**
         * Not listed in the field notes above; like the others it stays null unless the payload
         * supplies it.
         */
        private String title;

        /**
         * Returned as a raw string; comparing it against the listed codes is left to callers.
         */
        public String getAction_code() {
            return action_code;
        }

        public String getAction_payload() {
            return action_payload;
        }

        public String getTip() {
            return tip;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public void setAction_code(String action_code) {
            this.action_code = action_code;
        }

        public void setAction_payload(String action_payload) {
            this.action_payload = action_payload;
        }

        public void setTip(String tip) {
            this.tip = tip;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
