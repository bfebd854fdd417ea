/*
 * Holds one row of an order list and tells a multi-type list adapter, through getItemType, which
 * layout to use for it. Setters fill the fields and getters read them back unchanged. getItemType
 * and getOrderKey are the only methods that derive anything: the first maps order_type to a layout
 * constant, and the second bundles the identifying fields into an OrderKey. OrderButtonType maps
 * the numeric button codes 1 to 5 to a label, a background drawable and a text colour resource.
 */
package com.rensarix.fino.user.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.rensarix.fino.base.model.OrderKey;
import com.rensarix.fino.user.entity.OrderDetailResp.StoreInfo;
import com.rensarix.fino.user.R;

import java.io.Serializable;
import java.util.List;

/**
 * 订单列表信息
 */
public class OrderListInfo implements Serializable, MultiItemEntity {
    /**
     * This is the fallback view type from getItemType. At 100 it sits well away from the values 1
     * to 5 used by the other constants, so it never matches one of them.
     */
    public static final int TYPE_ITEM_DEFAULT = 100; // 默认样式
    public static final int TYPE_ITEM_TAKEAWAYS = 1; // 外卖样式
    public static final int TYPE_ITEM_RIDE_HAILING = 2; // 网约车样式
    public static final int TYPE_ITEM_MALL = 3; // 商城样式
    public static final int TYPE_ITEM_MOVIE = 4; // 电影票样式
    public static final int TYPE_ITEM_STORE = 5; // 到店消费
    private CarInfo car_info;
    private StoreInfo dining_info;
    /**
     * Holds button codes. The values 1 to 5 are the codes carried by the OrderButtonType
     * constants.
     */
    private List<Integer> display_button;
    private MallInfo mall_info;
    private MovieInfo movie_info;
    private String order_id;
    private int order_source;
    private int order_status;
    private String order_status_desc;
    private long order_time;
    private int order_type;
    private long pay_deadline;
    private String pay_order_id;
    private long pay_time;
    private String raw_data;
    private String scene_id;
    private String scene_rule_type_logo;
    private String scene_rule_type_name;
    private String service_status;
    private StoreInfo store_info;
    private String total_amount;

    /**
     * Each constant holds a code, a label, an R.drawable id for the background and an R.color id
     * for the text. The two solid buttons, confirm and pay, use white text, while the hollow gray
     * ones use the main text colour.
     */
    public enum OrderButtonType {
        ORDER_CANCEL(2, "取消订单", R.drawable.bg_btn_hollow_gray, R.color.txt_color_main),
        ORDER_DELETE(3, "删除订单", R.drawable.bg_btn_hollow_gray, R.color.txt_color_main),
        ORDER_EXPRESS(4, "查看物流", R.drawable.bg_btn_hollow_gray, R.color.txt_color_main),
        ORDER_CONFIRM(5, "确认收货", R.drawable.bg_btn_solid, R.color.white),
        /**
         * ORDER_PAY has code 1 but is declared last, so values() and ordinal() do not follow the
         * code order. Match on getType instead.
         */
        ORDER_PAY(1, "去支付", R.drawable.bg_btn_solid, R.color.white),;

        /**
         * The bgColor parameter receives a drawable resource id, not a colour value, even though
         * its name says colour.
         */
        OrderButtonType(int type, String txt, int bgColor, int txtColor) {
            this.txt = txt;
            this.type = type;
            this.bgColor = bgColor;
            this.txtColor = txtColor;
        }

        private String txt;
        private int type;
        private int bgColor;
        private int txtColor;

        public int getBgColor() {
            return bgColor;
        }

        public String getTxt() {
            return txt;
        }

        public int getTxtColor() {
            return txtColor;
        }

        public int getType() {
            return type;
        }

        /**
         * Each enum constant is a single shared instance, so these setters change the button for
         * every caller that reads it afterwards.
         */
        public void setBgColor(int bgColor) {
            this.bgColor = bgColor;
        }

        public void setTxt(String txt) {
            this.txt = txt;
        }

        public void setTxtColor(int txtColor) {
            this.txtColor = txtColor;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    public CarInfo getCar_info() {
        return car_info;
    }

    public StoreInfo getDining_info() {
        return dining_info;
    }

    public List<Integer> getDisplay_button() {
        return display_button;
    }

    /**
     * Order types 1, 2, 3 and 5 all map to TYPE_ITEM_TAKEAWAYS, and type 4 maps to
     * TYPE_ITEM_MOVIE. Any other value, including 0, maps to TYPE_ITEM_DEFAULT. For example,
     * order_type 3 gives 1, and order_type 7 gives 100.
     */
    @Override
    public int getItemType() {
        int itemType;
        switch (order_type) {
            case 1:
            case 5:
            case 2:
            case 3:
                itemType = TYPE_ITEM_TAKEAWAYS;
                break;
            case 4:
                itemType = TYPE_ITEM_MOVIE;
                break;
            // This branch covers order type 0 and any code not listed above, so an unknown type
            // still gets a layout.
            default:
                itemType = TYPE_ITEM_DEFAULT;
        }
        return itemType;
    }

    public MallInfo getMall_info() {
        return mall_info;
    }

    public MovieInfo getMovie_info() {
        return movie_info;
    }

    /**
     * Each call builds a new OrderKey from the current order_id, order_source and pay_order_id.
     * Later setter calls reassign these fields, so a key that was already returned keeps the old
     * values. A null order_id or pay_order_id is passed through as it is.
     */
    public OrderKey getOrderKey() {
        return new OrderKey(order_id, order_source, pay_order_id);
    }

    public String getOrder_id() {
        return order_id;
    }

    public int getOrder_source() {
        return order_source;
    }

    public int getOrder_status() {
        return order_status;
    }

    public String getOrder_status_desc() {
        return order_status_desc;
    }

    public long getOrder_time() {
        return order_time;
    }

    public int getOrder_type() {
        return order_type;
    }

    public long getPay_deadline() {
        return pay_deadline;
    }

    public String getPay_order_id() {
        return pay_order_id;
    }

    public long getPay_time() {
        return pay_time;
    }

    public String getRaw_data() {
        return raw_data;
    }

    public String getScene_id() {
        return scene_id;
    }

    public String getScene_rule_type_logo() {
        return scene_rule_type_logo;
    }

    public String getScene_rule_type_name() {
        return scene_rule_type_name;
    }

    public String getService_status() {
        return service_status;
    }

    public StoreInfo getStore_info() {
        return store_info;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public void setCar_info(CarInfo car_info) {
        this.car_info = car_info;
    }

    public void setDining_info(StoreInfo dining_info) {
        this.dining_info = dining_info;
    }

    public void setDisplay_button(List<Integer> display_button) {
        this.display_button = display_button;
    }

    public void setMall_info(MallInfo mall_info) {
        this.mall_info = mall_info;
    }

    public void setMovie_info(MovieInfo movie_info) {
        this.movie_info = movie_info;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setOrder_source(int order_source) {
        this.order_source = order_source;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

    public void setOrder_status_desc(String order_status_desc) {
        this.order_status_desc = order_status_desc;
    }

    public void setOrder_time(long order_time) {
        this.order_time = order_time;
    }

    /**
     * getItemType reads this value, so set it before the adapter asks this row for its view type.
     */
    public void setOrder_type(int order_type) {
        this.order_type = order_type;
    }

    public void setPay_deadline(long pay_deadline) {
        this.pay_deadline = pay_deadline;
    }

    public void setPay_order_id(String pay_order_id) {
        this.pay_order_id = pay_order_id;
    }

    public void setPay_time(long pay_time) {
        this.pay_time = pay_time;
    }

    public void setRaw_data(String raw_data) {
        this.raw_data = raw_data;
    }

    public void setScene_id(String scene_id) {
        this.scene_id = scene_id;
    }

    public void setScene_rule_type_logo(String scene_rule_type_logo) {
        this.scene_rule_type_logo = scene_rule_type_logo;
    }

    public void setScene_rule_type_name(String scene_rule_type_name) {
        this.scene_rule_type_name = scene_rule_type_name;
    }

    public void setService_status(String service_status) {
        this.service_status = service_status;
    }

    public void setStore_info(StoreInfo store_info) {
        this.store_info = store_info;
    }

    /**
     * The amount is stored as the text received, with no parsing or checking.
     */
    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }
}
