/*
 * Collects string keys and values shared across the library. It holds the shared-preferences file
 * name and keys for location, carrier, location type, a third-party app id, delivery address and
 * city, the city data file and the equipment id. It also holds flags recording whether guide
 * animations were shown, and URI prefixes that open a payment wallet app. Every field from
 * ConfigSP to MAIZUO_EquipmentId is public static but not final, so it can be reassigned at
 * runtime; the fields from KEY_SCAN_GUIDE onward are constants.
 */
package com.rensarix.baselibrary;

/**
 * @desciption 全局变量
 */
public class BaseConstants implements NoProguard {

    /**
     * @desciption SP
     */
    public static String ConfigSP = "Hyx_BaseCommon_SP";

    /**
     * @desciption gps 城市id
     */
    public static String MAIZUO_gps_cur_CityId = "Config_gps_cur_City_Id";

    /**
     * Its value differs from MAIZUO_gps_cur_CityId's only by "CityId" versus "City_Id", so the two
     * name separate preference entries.
     */
    public static String MAIZUO_gps_cur_code = "Config_gps_cur_CityId";
    /**
     * @desciption gps 经度
     */
    public static String MAIZUO_gps_cur_lng = "Config_Gps_lng";
    /**
     * @desciption gps 纬度
     */
    public static String MAIZUO_gps_cur_lat = "Config_Gps_lat";
    /**
     * @description 运营商
     */
    public static String MAIZUO_gps_Operators = "Config_Gps_Operators";
    /**
     * @desciption gps 定位方式
     */
    public static String MAIZUO_gps_locationType = "Config_Gps_LocType";

    /**
     * @desciption 微信的appid
     */
    public static String Config_Wechat_AppId = "config_wechat_appId";

    /**
     * @desctiption APP 存储的 配送地址
     */
    public static String Base_Business_AddressId = "Base_Business_AddressId";

    /**
     * @desctiption APP 存储的 配送城市
     */
    public static String Base_Business_CityId = "Base_Business_CityId";
    /**
     * @descption 城市数据 文件名
     */
    public static String Config_Base_City_Path = "config_city_paty";
    /**
     * @desciption 获取设备id
     */
    public static String MAIZUO_EquipmentId = "Config_EquipmentId";

    /**
     * 扫一扫入口有个动画提示，是否进过此页面
     */
    public static final String KEY_SCAN_GUIDE = "KEY_SCAN_GUIDE";

    /**
     * 支付码入口有个动画提示，是否进过此页面
     */
    public static final String KEY_SELECT_PAY_CODE_GUIDE = "SELECT_PAY_CODE_GUIDE";

    /**
     * 云闪付二维码前缀(跳到云闪付app)
     */
    public static final String SCHEME_YUN_QRCODE = "upwallet://pay";
    /**
     * 云闪付API(扫码器)，云闪付二维码(跳到云闪付sdk)
     */
    public static final String SCHEME_YUN_SCAN_CODE = "upwallet://native/scanCode";

    /**
     * 动画提示，是否进过此页面
     */
    public static final String KEY_ALIPAY_CODE_GUIDE = "KEY_ALIPAY_CODE_GUIDE";

    /**
     * 代缴费发票提示，是否进过此页面
     */
    public static final String KEY_FEE_INVOICE_GUIDE = "KEY_FEE_INVOICE_GUIDE";

    public static final String PARAM_USER_ID = "USER_ID";


}
