package com.rensarix.fino.user.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 后台返回的订单详情
 */
public class OrderDetailResp implements Serializable {
    /**
     * Each order kind has its own sub-object below, and order_type, read through
     * OrderType.getInstance, tells which kind this order is.
     */
    public String business_scenario; //业务场景
    public String city_id; //城市id
    public String consume_rule_id ; //规则id
    public String consume_rule_name; //规则名称
    public String order_details_url; // 订单详情h5链接
    public String order_id; //订单id
    /**
     * These codes match OrderListInfo.OrderButtonType.getType(), not the ordinal of that enum.
     */
    public List<Integer> display_button; // 前端需要显示的按钮类型  1  去支付  2 取消订单  3.删除订单  4.查看物流 5,确认收货
    public long order_time; //下单时间
    public int order_type; //订单类型  0:默认订单类型  1:外卖 2:网约车 3:商城 4:电影票 5:到店消费
    public int order_status; //订单状态
    public String order_status_desc; //订单状态描述
    public String pay_order_id; //支付订单id
    public long pay_deadline; //最晚支付时间
    public int pay_type ; //支付方式
    public String pay_type_desc; //支付方式描述
    public long pay_time; //支付完成时间
    public int order_source ; //订单来源
    public int service_status; //服务状态
    public String total_amount; //总金额
    public MovieInfo movie_info; //电影票订单信息
    public MallInfo mall_info; //商城订单信息
    public TakeawayInfo dining_info; //外卖订单信息
    public TakeCarInfo car_info; //网约车订单信息
    public StoreInfo store_info; //到店消费信息
    public String remark; //备注信息
    public String showcase_id; //橱窗id
    public int invoice_type;
    public String invoice_type_desc;
    public String apply_url; //申请链接
    public String report_url; //报告链接
    public String source_user_id; //用户id
    public String scene_id; // 场景id
    public String scene_name; //场景名称
    public String scene_rule_type_id; //玩法权益id
    public String scene_rule_type_name; //玩法权益名称
    public String scene_rule_type_logo; //玩法权益logo
    public String refund_amount; //退款金额
    public String h5_order_id; // h5订单id
    public String order_title; //订单标题
    public List<PayInfo> pay_info_list; //多种支付方式
    public String raw_data; // 原始数据
    public AmountInfo amount_info; // 金额信息

    /**
     * This class is non-static, so every instance holds a reference to its enclosing
     * OrderDetailResp and can only be created through one. Java serialization writes that
     * enclosing object along with it.
     */
    public class AmountInfo implements Serializable {
        public String amount_desc; // 金额描述
        public String amount_str; // 金额文案
        public String total_amount_str; // 总金额
        /**
         * Entries are of the same type, so amount lines can nest to any depth.
         */
        public List<AmountInfo> items; // 子项金额信息
    }

    public static class PayInfo implements Serializable {
        public int pay_type;
        public String pay_type_desc;
        public String pay_amount;
    }

    //电影票订单信息
    public static class MovieInfo implements Serializable {
        public String cinema_name; // 影院名称
        public String film_name; //影片名称
        public String film_cover; //影片封面
        public String foretell; //取票密语
        public int ticker_count; //票数
        public String[] seat_number; //座位号
    }

    //商城订单信息
    public static class MallInfo implements Serializable {
        public String[] product_image; //商品图片
        public int delivery_price; //快递费
        public int product_count; //商品种类
        public List<MallInfoItems> items; // 商品详细信息
    }

    public static class MallInfoItems implements Serializable {
        public String product_name; //商品名称
        public String product_price; //商品价格
        public int product_count; //商品数量
        public String specifications; // 规格
    }

    //外卖订单信息
    public static class TakeawayInfo implements Serializable {
        public String dining_room; //门店名称
        public String pick_up_code; //取餐密码
    }

    //网约车订单信息
    public static class TakeCarInfo implements Serializable {
        public String end_address; // 目的地址
        public String order_status_desc; // 订单状态描述
        public String start_address; // 起始地址
    }

    //到店消费信息
    public static class StoreInfo implements Serializable {
        public String verification_status; // 核销状态
        public String store_name; //门店名称
        public String verification_time; //核销时间
    }

    //订单类型
    public enum OrderType {
        /**
         * These numbers must stay equal to the order_type codes listed on the field above.
         */
        Type_Default(0), // 默认类型
        Type_Takeaway(1), // 外卖
        Type_TakeCar(2), // 网约车
        Type_Mall(3), //商城
        Type_Movie(4), // 电影票
        Type_Store(5); // 到店消费

        private int value;

        OrderType(int value) {
            this.value = value;
        }

        /**
         * This is a linear scan. Any code not listed, such as 6 or -1, yields Type_Default, so it
         * never returns null.
         */
        public static OrderType getInstance(int value) {
            for (OrderType type : OrderType.values()) {
                if (type.value == value) {
                    return type;
                }
            }
            return Type_Default;
        }
    }
}
