/*
 * Holds a payment result made of a pay order ID, a URL, a tip, a numeric result_type, the affected
 * order IDs and an order source. result_type is kept as a raw int, and ResultType.getInstance
 * turns it into a named case that callers can switch on.
 */
package com.rensarix.fino.consume.entity;

import java.io.Serializable;
import java.util.List;

public class PayResourceResult implements Serializable {

	private String pay_order_id;
	private String url;
	private String tip;
	/**
	 * An absent result_type stays 0, which getInstance maps to Type_Pay_Success.
	 */
	private int result_type;
	private List<String> order_id_list;
	private int order_source;

	public enum ResultType {
		Type_Default(-1),
		Type_Pay_Success(0),
		Type_Need_supplementary(1),
		Type_Referesh(2),//结果不确定，进入结果页
		Type_No_PayPwd(3),//未设置支付密码
		Type_PayPwd_Error(4),//支付密码错误
		Type_PayPwd_Freeze(5),//支付密码冻结
		Type_NotSet_PayPwe(6);//去设置支付密码
		private int value;
		ResultType(int value) {
			this.value = value;
		}
		/**
		 * Scans all eight constants in order and returns the one whose value matches, or
		 * Type_Default if none does. For example, 4 gives Type_PayPwd_Error and 7 gives
		 * Type_Default. Passing -1 matches Type_Default directly.
		 */
		public static ResultType getInstance(int value){
			for (ResultType item : values()){
				if(item.getValue() == value){
					return item;
				}
			}
			return Type_Default;
		}

		public int getValue() {
			return value;
		}
	}

	public List<String> getOrder_id_list() {
		return order_id_list;
	}

	public int getOrder_source() {
		return order_source;
	}

	public String getPay_order_id() {
		return pay_order_id;
	}

	public int getResult_type() {
		return result_type;
	}

	public String getTip() {
		return tip;
	}

	public String getUrl() {
		return url;
	}

	public void setOrder_id_list(List<String> order_id_list) {
		this.order_id_list = order_id_list;
	}

	public void setOrder_source(int order_source) {
		this.order_source = order_source;
	}

	public void setPay_order_id(String pay_order_id) {
		this.pay_order_id = pay_order_id;
	}

	public void setResult_type(int result_type) {
		this.result_type = result_type;
	}

	public void setTip(String tip) {
		this.tip = tip;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
