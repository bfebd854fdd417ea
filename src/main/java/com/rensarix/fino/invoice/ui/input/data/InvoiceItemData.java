/*
 * Builds, per invoice type, an ordered list of InvoiceItemInfo field descriptors, fills their
 * values from a nested invoice map, and writes edited values back into such a map. getItemList
 * picks a fixed descriptor set for the type string, then fillData runs setValue on each
 * descriptor, which resolves its dot-separated key (such as trainEx.riderName) through nested
 * maps. List descriptors are expanded into one cloned group per entry of the json list and then
 * normalised by fillData. infosToMap and putValue walk the descriptors the other way, creating
 * intermediate maps as needed and mutating the map they are given rather than returning a copy.
 */
package com.rensarix.fino.invoice.ui.input.data;

import android.text.TextUtils;

import com.blankj.utilcode.utils.LogUtils;
import com.rensarix.baselibrary.NoProguard;
import com.rensarix.baselibrary.utils.ListUtils;
import com.rensarix.fino.invoice.constant.Constant;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.rensarix.fino.invoice.ui.input.data.InvoiceItemInfo.ITEM_TYPE.*;

/**
 * 解析数据类型
 */
public class InvoiceItemData implements NoProguard {

    static Map<String, String> typeMap;

    /**
     * 生成字段列表
     */
    public static List<InvoiceItemInfo> getItemList(String invoiceType, Map<String, Object> json, boolean isInput) {
        // An unknown type falls through every branch, so this empty list goes through fillData and
        // comes back empty; a null type returns it at once.
        List<InvoiceItemInfo> itemData = new ArrayList<>();
        if (invoiceType == null) {
            return itemData;
        }
        if (Constant.trainType.equals(invoiceType)) {//火车票

            // Rows are returned in this order. Only the total is visible and required here;
            // amount, tax rate and tax are kept as hidden rows, so they still receive values read
            // from json.
            itemData = createItemList(
                    new InvoiceItemInfo(INPUT_TYPE_DOUBLE, "价税合计", "amountTax").setMoneySeparator(true).setRequired(true).setMaxLength(13).setMoney(true).setPositive(true).setHighlight(true),
                    new InvoiceItemInfo(INPUT_TYPE_DOUBLE, "金额(不含税)", "amount").setMoneySeparator(true).setHideView(true).setMoney(true),
                    new InvoiceItemInfo(INPUT_TYPE_DOUBLE, "税率", "taxRate").setHideView(true),
                    new InvoiceItemInfo(INPUT_TYPE_DOUBLE, "税额", "tax").setMoneySeparator(true).setHideView(true).setMoney(true),
                    new InvoiceItemInfo(INPUT_TYPE_ENGLISH, "发票号码", "number").setRequired(true).setMaxLength(20),
                    new InvoiceItemInfo(INPUT_TYPE_DATE_YMD, "开票日期", "billingDate").setLine(true),
                    new InvoiceItemInfo(INPUT_TYPE_DATE_HM, "乘车时间", "trainEx.certainTime"),
                    new InvoiceItemInfo(INPUT_TYPE_TEXT, "乘车人", "trainEx.riderName"),
                    new InvoiceItemInfo(INPUT_TYPE_ENGLISH, "身份证", "trainEx.idCard"),
                    new InvoiceItemInfo(INPUT_TYPE_ENGLISH, "车次", "trainEx.trainNumber"),
                    new InvoiceItemInfo(INPUT_TYPE_TEXT, "座位席别", "trainEx.seatLevel"),
                    new InvoiceItemInfo(INPUT_TYPE_TEXT, "座位号", "trainEx.seatNumber"),
                    new InvoiceItemInfo(INPUT_TYPE_TEXT, "始发站", "trainEx.stationGetOn"),
                    new InvoiceItemInfo(INPUT_TYPE_TEXT, "终点站", "trainEx.stationGetOff")
            );

        } else if (Constant.electronicTrainType.equals(invoiceType)) {//电子发票（铁路电子客票）

            // Unlike the paper train ticket, amount and tax are visible rows, and the electronic
            // ticket serial number is required with up to 40 characters.
            itemData = createItemList(
                    new InvoiceItemInfo(INPUT_TYPE_DOUBLE, "金额(不含税)", "amount").setMoneySeparator(true).setMoney(true),
                    new InvoiceItemInfo(INPUT_TYPE_DOUBLE, "税额", "tax").setMoneySeparator(true).setMoney(true),
                    new InvoiceItemInfo(INPUT_TYPE_DOUBLE, "价税合计", "amountTax").setPositive(true).setMoneySeparator(true).setRequired(true).setMaxLength(13).setMoney(true).setHighlight(true),
                    new InvoiceItemInfo(INPUT_TYPE_ENGLISH, "发票号码", "number").setRequired(true).setMaxLength(20),
                    new InvoiceItemInfo(INPUT_TYPE_ENGLISH, "电子客票号", "trainEx.serialNumber").setRequired(true).setMaxLength(40),
                    new InvoiceItemInfo(INPUT_TYPE_DATE_YMD, "开票日期", "billingDate").setRequired(true).setLine(true),
                    new InvoiceItemInfo(INPUT_TYPE_TEXT, "购买方", "buyerName"),
                    new InvoiceItemInfo(INPUT_TYPE_TEXT, "纳税人识别号", "buyerTaxCode"),
                    new InvoiceItemInfo(INPUT_TYPE_DATE_YMD, "乘车日期", "trainEx.certainDate"),
                    new InvoiceItemInfo(INPUT_TYPE_DATE_HM, "乘车时间", "trainEx.certainTime"),
                    new InvoiceItemInfo(INPUT_TYPE_TEXT, "乘车人", "trainEx.riderName"),
                    new InvoiceItemInfo(INPUT_TYPE_ENGLISH, "证件号码", "trainEx.idCard"),
                    new InvoiceItemInfo(INPUT_TYPE_ENGLISH, "车次", "trainEx.trainNumber"),
                    new InvoiceItemInfo(INPUT_TYPE_TEXT, "座位席别", "trainEx.seatLevel"),
                    new InvoiceItemInfo(INPUT_TYPE_TEXT, "座位号", "trainEx.seatNumber"),
                    new InvoiceItemInfo(INPUT_TYPE_TEXT, "始发站", "trainEx.stationGetOn"),
                    new InvoiceItemInfo(INPUT_TYPE_TEXT, "终点站", "trainEx.stationGetOff")
            );
        } else if (Constant.generalType.equals(invoiceType) || Constant.specialType.equals(invoiceType) || Constant.electronicSpecialType.equals(invoiceType) ||
                Constant.ticketType.equals(invoiceType) || Constant.tollType.equals(invoiceType) || Constant.electronicType.equals(invoiceType) ||
                Constant.vatElectronicSpecialType.equals(invoiceType) || Constant.vatElectronicType.equals(invoiceType) || Constant.vatPaperSpecialType.equals(invoiceType) ||
                Constant.vatPaperGeneralType.equals(invoiceType) || Constant.bcType.equals(invoiceType)) {//增值税

            // A missing flag counts as false, while a present one is cast directly, so it must be
            // a Boolean. json is read here before any null check, so for this branch it must not
            // be null.
            boolean wasAllTaxFree = json.get("wasAllTaxFree") != null && (boolean) json.get("wasAllTaxFree");
            // Only these four types make the invoice code and check code mandatory; the other
            // types accepted by the branch condition get both rows as optional.
            boolean required = Constant.specialType.equals(invoiceType) || Constant.generalType.equals(invoiceType) || Constant.electronicSpecialType.equals(invoiceType) || Constant.electronicType.equals(invoiceType);//这几种发票代码、校验码必填
            // The tax row carries the wasAllTaxFree flag read above, and the code and checkCode
            // rows take the required flag computed above.
            itemData = createItemList(
                    new InvoiceItemInfo(INPUT_TYPE_DOUBLE, "金额(不含税)", "amount").setMoneySeparator(true).setMoney(true),
                    new InvoiceItemInfo(INPUT_TYPE_DOUBLE, "税额", "tax").setMoneySeparator(true).setMoney(true).setWasAllTaxFree(wasAllTaxFree),
                    new InvoiceItemInfo(INPUT_TYPE_DOUBLE, "价税合计", "amountTax").setPositive(true).setRequired(true).setMoneySeparator(true).setLine(true).setMoney(true).setHighlight(true),
                    new InvoiceItemInfo(INPUT_TYPE_ENGLISH, "发票代码", "code").setRequired(required).setMaxLength(15),
                    new InvoiceItemInfo(INPUT_TYPE_ENGLISH, "发票号码", "number").setRequired(true).setMaxLength(20),
                    new InvoiceItemInfo(INPUT_TYPE_DATE_YMD, "开票日期", "billingDate").setRequired(true).setEnable(false),
                    new InvoiceItemInfo(INPUT_TYPE_ENGLISH, "校验码", "checkCode").setRequired(required).setLine(true).setSplit(true),
                    new InvoiceItemInfo(INPUT_TYPE_TEXT, "购买方", "buyerName"),
                    new InvoiceItemInfo(INPUT_TYPE_ENGLISH, "纳税人识别号", "buyerTaxCode"),
                    new InvoiceItemInfo(INPUT_TYPE_TEXT, "地址、电话", "buyerAddressAndTel"),
                    new InvoiceItemInfo(INPUT_TYPE_TEXT, "开户行及账号", "buyerBankAndAccount").setLine(true),
                    new InvoiceItemInfo(INPUT_TYPE_TEXT, "销售方", "sellerName"),
                    new InvoiceItemInfo(INPUT_TYPE_ENGLISH, "纳税人识别号", "sellerTaxCode"),
                    new InvoiceItemInfo(INPUT_TYPE_TEXT, "地址、电话", "sellerAddressAndTel"),
                    new InvoiceItemInfo(INPUT_TYPE_TEXT, "开户行及账号", "sellerBankAndAccount"),
                    new InvoiceItemInfo(INPUT_TYPE_TEXT, "备注", "remark").setLine(true)
            );
        } else if (Constant.busType.equals(invoiceType)) {//汽车票


            // Same hidden amount, tax rate and tax rows as the train ticket; the invoice code is
            // optional with up to 15 characters.
            itemData = createItemList(
                    new InvoiceItemInfo(INPUT_TYPE_DOUBLE, "价税合计", "amountTax").setMoneySeparator(true).setRequired(true).setPositive(true).setMaxLength(13).setMoney(true).setHighlight(true),
                    new InvoiceItemInfo(INPUT_TYPE_DOUBLE, "金额(不含税)", "amount").setMoneySeparator(true).setHideView(true).setMoney(true),
                    new InvoiceItemInfo(INPUT_TYPE_DOUBLE, "税率", "taxRate").setHideView(true),
                    new InvoiceItemInfo(INPUT_TYPE_DOUBLE, "税额", "tax").setMoneySeparator(true).setHideView(true).setMoney(true),
                    new InvoiceItemInfo(INPUT_TYPE_ENGLISH, "发票代码", "code").setMaxLength(15),
                    new InvoiceItemInfo(INPUT_TYPE_ENGLISH, "发票号码", "number").setRequired(true).setMaxLength(20),
                    new InvoiceItemInfo(INPUT_TYPE_DATE_YMD, "开票日期", "billingDate").setLine(true),
                    new InvoiceItemInfo(INPUT_TYPE_DATE_HM, "时间", "busEx.billingTime"),
                    new InvoiceItemInfo(INPUT_TYPE_TEXT, "出发车站", "busEx.stationGetOn"),
                    new InvoiceItemInfo(INPUT_TYPE_TEXT, "到达车站", "busEx.stationGetOff"),
                    new InvoiceItemInfo(INPUT_TYPE_TEXT, "姓名", "busEx.riderName"),
                    new InvoiceItemInfo(INPUT_TYPE_ENGLISH, "身份证", "busEx.idCard")
            );
        } else if (Constant.taxiType.equals(invoiceType)) {//出租车

            // Only the total is stored here, with no amount or tax rows; mileage uses the decimal
            // input type.
            itemData = createItemList(
                    new InvoiceItemInfo(INPUT_TYPE_DOUBLE, "价税合计", "amountTax").setMoneySeparator(true).setRequired(true).setPositive(true).setMaxLength(13).setMoney(true).setHighlight(true),
                    new InvoiceItemInfo(INPUT_TYPE_ENGLISH, "发票代码", "code").setMaxLength(15),
                    new InvoiceItemInfo(INPUT_TYPE_ENGLISH, "发票号码", "number").setRequired(true).setMaxLength(20),
                    new InvoiceItemInfo(INPUT_TYPE_DATE_YMD, "开票日期", "billingDate").setLine(true),
                    new InvoiceItemInfo(INPUT_TYPE_TEXT, "车牌号", "taxiEx.licensePlate"),
                    new InvoiceItemInfo(INPUT_TYPE_DOUBLE, "里程", "taxiEx.mileage"),
                    new InvoiceItemInfo(INPUT_TYPE_DATE_HM, "上车时间", "taxiEx.timeGetOn"),
                    new InvoiceItemInfo(INPUT_TYPE_DATE_HM, "下车时间", "taxiEx.timeGetOff"),
                    new InvoiceItemInfo(INPUT_TYPE_TEXT, "发票所在地", "taxiEx.place")
            );

        } else if (Constant.airType.equals(invoiceType)) {//机票行程单

            // airEx.items is a list descriptor whose single template object describes one trip: a
            // head row, seven field rows keyed relative to a trip map (from, to and so on) and a
            // footer row, nine rows in all. setValue clones the template once per entry of
            // json.airEx.items.
            itemData = createItemList(
                    new InvoiceItemInfo(INPUT_TYPE_DOUBLE, "价税合计", "amountTax").setMoneySeparator(true).setRequired(true).setPositive(true).setMaxLength(13).setMoney(true).setHighlight(true),
                    new InvoiceItemInfo(INPUT_TYPE_DOUBLE, "金额(不含税)", "amount").setMoneySeparator(true).setHideView(true).setMoney(true),
                    new InvoiceItemInfo(INPUT_TYPE_DOUBLE, "税率", "taxRate").setHideView(true),
                    new InvoiceItemInfo(INPUT_TYPE_DOUBLE, "税额", "tax").setMoneySeparator(true).setHideView(true).setMoney(true),
                    new InvoiceItemInfo(INPUT_TYPE_ENGLISH, "电子客票号码", "airEx.airNumber").setRequired(true),
                    new InvoiceItemInfo(INPUT_TYPE_ENGLISH, "验证码", "airEx.checkCode"),
                    new InvoiceItemInfo(INPUT_TYPE_DATE_YMD, "开票日期", "billingDate").setRequired(true).setLine(true),
                    new InvoiceItemInfo(INPUT_TYPE_TEXT, "乘客姓名", "airEx.userName"),
                    new InvoiceItemInfo(INPUT_TYPE_ENGLISH, "身份证号", "airEx.idCard"),
                    new InvoiceItemInfo(INPUT_TYPE_ENGLISH, "销售单位代号", "airEx.sellerCode"),
                    new InvoiceItemInfo(INPUT_TYPE_TEXT, "填开单位", "airEx.issueBy").setLine(true),
                    new InvoiceItemInfo(INPUT_TYPE_DOUBLE, "票价", "airEx.fare").setMoneySeparator(true).setMaxLength(13),
                    new InvoiceItemInfo(INPUT_TYPE_DOUBLE, "燃油附加费", "airEx.fuelSurcharges").setMoneySeparator(true).setMaxLength(13),
                    new InvoiceItemInfo(INPUT_TYPE_DOUBLE, "民航发展基金", "airEx.caacDevelopmentFund").setMoneySeparator(true).setMaxLength(13),
                    new InvoiceItemInfo(INPUT_TYPE_DOUBLE, "保险费", "airEx.insurance").setMoneySeparator(true).setMaxLength(13),
                    new InvoiceItemInfo(INPUT_TYPE_DOUBLE, "总额", "airEx.total").setMoneySeparator(true).setMaxLength(13).setLine(true),
                    InvoiceItemInfo.createArray("行程明细", "airEx.items",
                            InvoiceItemInfo.createObject("行程明细", null,
                                    new InvoiceItemInfo(TYPE_AIR_HEAD, "行程信息", ""),
                                    new InvoiceItemInfo(INPUT_TYPE_TEXT, "出发站", "from").setCanDelete(true),
                                    new InvoiceItemInfo(INPUT_TYPE_TEXT, "到达站", "to"),
                                    new InvoiceItemInfo(INPUT_TYPE_ENGLISH, "航班号", "flightNumber"),
                                    new InvoiceItemInfo(INPUT_TYPE_TEXT, "乘机日期", "certainDate"),
                                    new InvoiceItemInfo(INPUT_TYPE_TEXT, "乘机时间", "certainTime"),
                                    new InvoiceItemInfo(INPUT_TYPE_ENGLISH, "舱位等级", "seatLevel"),
                                    new InvoiceItemInfo(INPUT_TYPE_TEXT, "承运人", "carrier").setLine(true),
                                    new InvoiceItemInfo(TYPE_AIR_FOOTER, "添加行程明细", "")
                            )
                    )
            );
        } else if (Constant.electronicAirType.equals(invoiceType)) {//电子发票（航空运输电子客票行程单）

            // Uses the same nine-row trip template as the paper itinerary, but amount and tax are
            // visible and the fare breakdown rows are absent.
            itemData = createItemList(
                    new InvoiceItemInfo(INPUT_TYPE_DOUBLE, "金额(不含税)", "amount").setMoneySeparator(true).setMoney(true),
                    new InvoiceItemInfo(INPUT_TYPE_DOUBLE, "税额", "tax").setMoneySeparator(true).setMoney(true),
                    new InvoiceItemInfo(INPUT_TYPE_DOUBLE, "价税合计", "amountTax").setPositive(true).setMoneySeparator(true).setRequired(true).setMaxLength(13).setMoney(true).setHighlight(true),
                    new InvoiceItemInfo(INPUT_TYPE_ENGLISH, "发票号码", "number").setRequired(true).setMaxLength(20),
                    new InvoiceItemInfo(INPUT_TYPE_DATE_YMD, "开票日期", "billingDate").setRequired(true).setLine(true),
                    new InvoiceItemInfo(INPUT_TYPE_TEXT, "购买方", "buyerName"),
                    new InvoiceItemInfo(INPUT_TYPE_TEXT, "纳税人识别号", "buyerTaxCode"),
                    new InvoiceItemInfo(INPUT_TYPE_ENGLISH, "电子客票号码", "airEx.airNumber").setRequired(true),
                    new InvoiceItemInfo(INPUT_TYPE_TEXT, "乘客姓名", "airEx.userName"),
                    new InvoiceItemInfo(INPUT_TYPE_ENGLISH, "证件号码", "airEx.idCard"),
                    InvoiceItemInfo.createArray("行程明细", "airEx.items",
                            InvoiceItemInfo.createObject("行程明细", null,
                                    new InvoiceItemInfo(TYPE_AIR_HEAD, "行程信息", ""),
                                    new InvoiceItemInfo(INPUT_TYPE_TEXT, "出发站", "from").setCanDelete(true),
                                    new InvoiceItemInfo(INPUT_TYPE_TEXT, "到达站", "to"),
                                    new InvoiceItemInfo(INPUT_TYPE_ENGLISH, "航班号", "flightNumber"),
                                    new InvoiceItemInfo(INPUT_TYPE_TEXT, "乘机日期", "certainDate"),
                                    new InvoiceItemInfo(INPUT_TYPE_TEXT, "乘机时间", "certainTime"),
                                    new InvoiceItemInfo(INPUT_TYPE_ENGLISH, "舱位等级", "seatLevel"),
                                    new InvoiceItemInfo(INPUT_TYPE_TEXT, "承运人", "carrier").setLine(true),
                                    new InvoiceItemInfo(TYPE_AIR_FOOTER, "添加行程明细", "")
                            )
                    )
            );

        } else if (Constant.roadTollType.equals(invoiceType)) {//过路费

            // The time row uses the hours-minutes-seconds input type, and the highway flag uses
            // the dialog input type instead of free text.
            itemData = createItemList(
                    new InvoiceItemInfo(INPUT_TYPE_DOUBLE, "价税合计", "amountTax").setMoneySeparator(true).setRequired(true).setPositive(true).setMaxLength(13).setMoney(true).setHighlight(true),
                    new InvoiceItemInfo(INPUT_TYPE_ENGLISH, "发票代码", "code").setMaxLength(15),
                    new InvoiceItemInfo(INPUT_TYPE_ENGLISH, "发票号码", "number").setRequired(true).setMaxLength(20),
                    new InvoiceItemInfo(INPUT_TYPE_DATE_YMD, "开票日期", "billingDate").setLine(true),
                    new InvoiceItemInfo(INPUT_TYPE_DATE_HMS, "时间", "roadTollEx.billingTime"),
                    new InvoiceItemInfo(INPUT_TYPE_TEXT, "入口站", "roadTollEx.entrance").setLine(true),
                    new InvoiceItemInfo(INPUT_TYPE_TEXT, "出口站", "roadTollEx.exit"),
                    new InvoiceItemInfo(INPUT_TYPE_TEXT_DIALOG, "是否高速", "roadTollEx.highwayFlag")
            );
        } else if (Constant.fixedType.equals(invoiceType)) {//定额发票

            // Only the total, code, number, date and area are kept for this type.
            itemData = createItemList(
                    new InvoiceItemInfo(INPUT_TYPE_DOUBLE, "价税合计", "amountTax").setMoneySeparator(true).setRequired(true).setPositive(true).setMaxLength(13).setMoney(true).setHighlight(true),
                    new InvoiceItemInfo(INPUT_TYPE_ENGLISH, "发票代码", "code").setMaxLength(15),
                    new InvoiceItemInfo(INPUT_TYPE_ENGLISH, "发票号码", "number").setRequired(true).setMoney(true).setMaxLength(20),
                    new InvoiceItemInfo(INPUT_TYPE_DATE_YMD, "开票日期", "billingDate").setLine(true),
                    new InvoiceItemInfo(INPUT_TYPE_TEXT, "发票所在地", "fixedEx.area")
            );
        } else if (Constant.machineType.equals(invoiceType)) {//机打发票

            // Buyer and seller details live under machineEx rather than the top-level buyer and
            // seller keys used by the VAT branch.
            itemData = createItemList(
                    new InvoiceItemInfo(INPUT_TYPE_DOUBLE, "价税合计", "amountTax").setMoneySeparator(true).setRequired(true).setPositive(true).setMaxLength(13).setMoney(true).setHighlight(true),
                    new InvoiceItemInfo(INPUT_TYPE_ENGLISH, "发票代码", "code").setMaxLength(15),
                    new InvoiceItemInfo(INPUT_TYPE_ENGLISH, "发票号码", "number").setRequired(true).setMoney(true).setMaxLength(20),
                    new InvoiceItemInfo(INPUT_TYPE_DATE_YMD, "开票日期", "billingDate").setLine(true),
                    new InvoiceItemInfo(INPUT_TYPE_ENGLISH, "校验码", "machineEx.checkCode"),
                    new InvoiceItemInfo(INPUT_TYPE_TEXT, "购买名称", "machineEx.buyer"),
                    new InvoiceItemInfo(INPUT_TYPE_TEXT, "纳税人识别号", "machineEx.buyerTaxId"),
                    new InvoiceItemInfo(INPUT_TYPE_TEXT, "销售名称", "machineEx.seller"),
                    new InvoiceItemInfo(INPUT_TYPE_ENGLISH, "纳税人识别号", "machineEx.sellerTaxId")
            );
        } else if (Constant.motorVehicleType.equals(invoiceType)) {//机动车
            // Most rows use the constructor without an input type, so they take whatever type
            // InvoiceItemInfo defaults to, and no row is marked required. Tax rate and tax are
            // read from motorVehicleEx, while the amount excluding tax comes from the top-level
            // amount key.
            itemData = createItemList(
                    new InvoiceItemInfo("价税合计", "amountTax").setMoneySeparator(true).setMoney(true).setPositive(true).setHighlight(true),
                    new InvoiceItemInfo("发票代码", "code").setMaxLength(15),
                    new InvoiceItemInfo("发票号码", "number").setMaxLength(20),
                    new InvoiceItemInfo(INPUT_TYPE_DATE_YMD, "开票日期", "billingDate").setLine(true).setEnable(false),
                    new InvoiceItemInfo("购买方", "buyerName"),
                    new InvoiceItemInfo("纳税人识别号", "buyerTaxCode"),
                    new InvoiceItemInfo("销售方", "sellerName"),
                    new InvoiceItemInfo("纳税人识别号", "sellerTaxCode"),
                    new InvoiceItemInfo("地址、电话", "sellerAddressAndTel"),
                    new InvoiceItemInfo("开户行及账号", "sellerBankAndAccount").setLine(true),
                    new InvoiceItemInfo("税率(%)", "motorVehicleEx.taxRate"),
                    new InvoiceItemInfo("税额", "motorVehicleEx.tax").setMoneySeparator(true),
                    new InvoiceItemInfo("不含税价", "amount")
            );
        } else if (Constant.secondHandCarType.equals(invoiceType)) {//二手车
            // The total is read from amountTax under a different label, and every party field is
            // stored under secondHandCarEx.
            itemData = createItemList(
                    new InvoiceItemInfo("车价合计", "amountTax").setMoneySeparator(true).setMoney(true).setPositive(true).setHighlight(true),
                    new InvoiceItemInfo("发票代码", "code").setMaxLength(15),
                    new InvoiceItemInfo("发票号码", "number").setMaxLength(20),
                    new InvoiceItemInfo(INPUT_TYPE_DATE_YMD, "开票日期", "billingDate").setLine(true).setEnable(false),
                    new InvoiceItemInfo("买方单位/个人", "secondHandCarEx.buyerName"),
                    new InvoiceItemInfo("单位代码/身份证号码", "secondHandCarEx.buyerTaxCode"),
                    new InvoiceItemInfo("买方单位/个人住址", "secondHandCarEx.buyerAddress"),
                    new InvoiceItemInfo("买方电话", "secondHandCarEx.buyerPhone"),
                    new InvoiceItemInfo("卖方单位/个人", "secondHandCarEx.sellerName"),
                    new InvoiceItemInfo("单位代码/身份证号码", "secondHandCarEx.sellerTaxCode"),
                    new InvoiceItemInfo("卖方单位/个人住址", "secondHandCarEx.sellerAddress"),
                    new InvoiceItemInfo("卖方电话", "secondHandCarEx.sellerPhone")
            );
        } else if (Constant.otherType.equals(invoiceType)) {
            // Minimal set of total, code, number and date; the date row has no line flag, unlike
            // most other branches.
            itemData = createItemList(
                    new InvoiceItemInfo(INPUT_TYPE_DOUBLE, "价税合计", "amountTax").setMoneySeparator(true).setRequired(true).setPositive(true).setMaxLength(13).setMoney(true).setHighlight(true),
                    new InvoiceItemInfo(INPUT_TYPE_ENGLISH, "发票代码", "code").setMaxLength(15),
                    new InvoiceItemInfo(INPUT_TYPE_ENGLISH, "发票号码", "number").setMaxLength(20).setRequired(true),
                    new InvoiceItemInfo(INPUT_TYPE_DATE_YMD, "开票日期", "billingDate")
            );
        } else if (Constant.shipType.equals(invoiceType)) {//船票
            // Travel details are read from shipEx; the number row is marked required with up to 20
            // characters.
            itemData = createItemList(
                    new InvoiceItemInfo(INPUT_TYPE_DOUBLE, "价税合计", "amountTax").setMoneySeparator(true).setRequired(true).setPositive(true).setMaxLength(13).setMoney(true).setHighlight(true),
                    new InvoiceItemInfo(INPUT_TYPE_ENGLISH, "发票代码", "code").setMaxLength(15),
                    new InvoiceItemInfo(INPUT_TYPE_ENGLISH, "发票号码", "number").setMoney(true).setRequired(true).setMaxLength(20),
                    new InvoiceItemInfo(INPUT_TYPE_DATE_YMD, "开票日期", "billingDate").setLine(true),
                    new InvoiceItemInfo(INPUT_TYPE_DATE_HM, "乘船时间", "shipEx.billingTime"),
                    new InvoiceItemInfo(INPUT_TYPE_TEXT, "始发站", "shipEx.stationGetOn"),
                    new InvoiceItemInfo(INPUT_TYPE_TEXT, "终点站", "shipEx.stationGetOff"),
                    new InvoiceItemInfo(INPUT_TYPE_TEXT, "姓名", "shipEx.riderName"),
                    new InvoiceItemInfo(INPUT_TYPE_ENGLISH, "身份证号", "shipEx.idCard")
            );
        } else if (Constant.areaType.equals(invoiceType)) {
            // Payer, payee and location are read from areaEx.
            itemData = createItemList(
                    new InvoiceItemInfo(INPUT_TYPE_DOUBLE, "价税合计", "amountTax").setMoneySeparator(true).setRequired(true).setPositive(true).setMaxLength(13).setMoney(true).setHighlight(true),
                    new InvoiceItemInfo(INPUT_TYPE_ENGLISH, "发票代码", "code").setMaxLength(15),
                    new InvoiceItemInfo(INPUT_TYPE_ENGLISH, "发票号码", "number").setRequired(true).setMaxLength(20),
                    new InvoiceItemInfo(INPUT_TYPE_DATE_YMD, "开票日期", "billingDate").setLine(true),
                    new InvoiceItemInfo(INPUT_TYPE_TEXT, "付款单位", "areaEx.paymentUnit"),
                    new InvoiceItemInfo(INPUT_TYPE_TEXT, "收款单位", "areaEx.payeeUnit"),
                    new InvoiceItemInfo(INPUT_TYPE_TEXT, "发票所在地", "areaEx.area")
            );
        } else if (Constant.itineraryType.equals(invoiceType)) {//行程单

            // The phone row uses the integer input type; the trip start and end dates are separate
            // date rows.
            itemData = createItemList(
                    new InvoiceItemInfo(INPUT_TYPE_DOUBLE, "价税合计", "amountTax").setMoneySeparator(true).setRequired(true).setPositive(true).setMaxLength(13).setMoney(true).setHighlight(true),
                    new InvoiceItemInfo(INPUT_TYPE_DATE_YMD, "开票日期", "billingDate").setLine(true),
                    new InvoiceItemInfo(INPUT_TYPE_INT, "手机号码", "itineraryEx.phone"),
                    new InvoiceItemInfo(INPUT_TYPE_DATE_YMD, "行程开始日期", "itineraryEx.dateStart"),
                    new InvoiceItemInfo(INPUT_TYPE_DATE_YMD, "行程结束日期", "itineraryEx.dateEnd")
            );
        } else if (Constant.smallType.equals(invoiceType)) {//小票

            // Only the total, the date and the merchant name under smallEx are kept.
            itemData = createItemList(
                    new InvoiceItemInfo(INPUT_TYPE_DOUBLE, "金额合计", "amountTax").setMoneySeparator(true).setMaxLength(13).setRequired(true).setPositive(true).setMoney(true).setHighlight(true),
                    new InvoiceItemInfo(INPUT_TYPE_DATE_YMD, "开票日期", "billingDate").setLine(true),
                    new InvoiceItemInfo(INPUT_TYPE_TEXT, "商户名称", "smallEx.sellerName")
            );
        }

        // Values are filled in before returning, so callers receive descriptors that already hold
        // the json data.
        return fillData(itemData, json);
    }

    /**
     * Fills every top-level descriptor from json, then normalises list descriptors: a TYPE_ARRAY
     * row has its cloned groups replaced by their child rows, and a TYPE_ARRAY_OBJECT row with no
     * entries is dropped from the list.
     */
    private static List<InvoiceItemInfo> fillData(List<InvoiceItemInfo> itemData, Map json) {
        // A null list is returned as is.
        if (itemData != null) {
            for (InvoiceItemInfo infoItem : itemData) {
                // setValue recurses into object and list descriptors, so one call per top-level
                // row fills the whole tree.
                setValue(infoItem, json);//赋值
            }

            //去掉空的list
            int i = 0;
            // An index loop is used because rows are removed during the walk; after a removal i is
            // not advanced, so the row that shifted into slot i is checked next.
            while (i < itemData.size()) {
                InvoiceItemInfo info = itemData.get(i);
                // After setValue, items holds one cloned group per json entry. With two trip
                // entries of nine rows each, flattened ends up with 18 rows, group 0 first.
                if (info.getItemTypes() == TYPE_ARRAY) {
                    List<InvoiceItemInfo> items = info.getItems();
                    List<InvoiceItemInfo> flattened = new ArrayList<>();
                    if (items != null) {
                        for (int x = 0; x < items.size(); x++) {
                            flattened.addAll(items.get(x).getItems());
                        }
                    }
                    if (!ListUtils.isEmpty(flattened)) {
                        // Only the last row of the whole flattened block has its line flag
                        // cleared; the last rows of earlier groups keep theirs.
                        flattened.get(flattened.size() - 1).setLine(false);
                        info.setItems(flattened);
                    } else {
                        // With no groups the items become null rather than an empty list, but the
                        // TYPE_ARRAY row itself stays in itemData.
                        info.setItems(null);
                    }
                }
                if (info.getItemTypes() == TYPE_ARRAY_OBJECT) {
                    List<InvoiceItemInfo> items = info.getItems();
                    // Removal happens only when setValue found an empty json list or items were
                    // already null. A missing json list leaves the template in place, so that row
                    // survives.
                    if (items == null || items.isEmpty()) {
                        itemData.remove(i);
                        continue;
                    }
                }

                i++;
            }
        }
        return itemData;
    }

    /**
     * 添加数据到列表
     */
    public static void append(List<InvoiceItemInfo> data, InvoiceItemInfo... itemInfos) {
        // A null target list is ignored; the rows are copied into a new list before being added.
        if (data == null) {
            return;
        }
        List<InvoiceItemInfo> mData = new ArrayList<>(Arrays.asList(itemInfos));
        data.addAll(mData);
    }

    /**
     * 创建列表
     */
    private static List<InvoiceItemInfo> createItemList(InvoiceItemInfo... data) {
        // Copies into an ArrayList because Arrays.asList is fixed-size, and fillData removes
        // entries from the list returned here.
        return new ArrayList<>(Arrays.asList(data));
    }

    /**
     * 获取输入列表
     */
    public static List<InvoiceItemInfo> getInputItemList(String invoiceType, Map<String, Object> data) {
        return getItemList(invoiceType, data, true);
    }

    /**
     * 获取展示列表
     */
    public static List<InvoiceItemInfo> getInvoiceItemList(String invoiceType, Map<String, Object> data) {
        return getItemList(invoiceType, data, false);
    }

    /**
     * 解析对象
     * key . 继续解析
     */
    private static Object getValue(InvoiceItemInfo data, Map json) {
        // Walks the dot-separated key one segment at a time: for trainEx.riderName and json
        // {trainEx:{riderName:"A"}} it yields "A". A missing segment yields null, and null is not
        // a Map, so later segments are skipped. A null json also yields null for the same reason.
        Object value = json;
        //有多个 key 解析
        if (data.getKey() == null) {
            return null;
        }
        // If a segment reaches a value that is not a Map, that value is kept and returned with the
        // remaining segments ignored.
        String[] keys = data.getKey().split("\\.");
        for (String key : keys) {
            if (value instanceof Map) {
                value = ((Map) value).get(key);
            }
        }
        return value;
    }

    /**
     * 把修改保存回去
     * key 从修改里面抽取
     */
    public static Map infosToMap(List<InvoiceItemInfo> data, Map json) {
        // Writes each descriptor back in list order; the map passed in is mutated and is also the
        // return value.
        for (InvoiceItemInfo infoItem : data) {
            putValue(infoItem, json);
        }

        return json;
    }

    /**
     * 保存字段
     * key 从修改里面抽取
     */
    public static void putValue(InvoiceItemInfo item, Map json) {
        // An object holds no value of its own, so its children write into the same map passed
        // here; the object's key is not applied, whereas setValue does descend into it.
        if (item.getItemTypes() == TYPE_OBJECT) {//类型不含值 直接 找他的子元素
            for (InvoiceItemInfo infoItem : item.getItems()) {
                putValue(infoItem, json);
            }
            return;
        }

        String key = item.getKey();
        // Rows with a null or empty key, such as head and footer rows keyed with "", write
        // nothing.
        if (TextUtils.isEmpty(key)) {
            return;
        }
        String[] keys = key.split("\\.");
        // tempData tracks the map that owns the current segment, starting at the top level.
        Map tempData = json;
        for (int i = 0; i < keys.length; i++) {
            String k = keys[i];
            // Last segment reached: the value is written here, and earlier segments only ensure
            // the parent map exists.
            if (i == keys.length - 1) {//找到了 设值
                if (item.getItemTypes() == TYPE_ARRAY || item.getItemTypes() == TYPE_ARRAY_OBJECT) {//类型是list 添加到 list里面

                    // The trip rows arrive flattened, each tagged by setValue with its group
                    // index. A new map starts whenever the tag differs from the running index,
                    // which only counts up by one, so tags must come as ordered runs. Rows tagged
                    // 0 nine times and then 1 nine times give two maps holding from, to,
                    // flightNumber and the other trip keys.
                    if ("airEx.items".equals(key)) {//行程明细特殊处理 (需要 json原数组也有值)

                        List<Map> data = new ArrayList<>();
                        Map<String, Object> tempGroup = null;
                        int index = -1;
                        for (InvoiceItemInfo infoItem : item.getItems()) {
                            if (infoItem.getGroupIndex() != index) {

                                if (tempGroup != null) {
                                    data.add(tempGroup);
                                }

                                tempGroup = new HashMap<>();
                                index++;
                            }

                            // Trip row keys are plain names, so they go straight into the group
                            // map; head and footer rows with empty keys are left out.
                            if (!TextUtils.isEmpty(infoItem.getKey()) && tempGroup != null) {
                                tempGroup.put(infoItem.getKey(), infoItem.getValue());
                            }
                        }

                        if (tempGroup != null) {
                            data.add(tempGroup);
                        }
                        // The rebuilt maps replace the contents of the list already in json, in
                        // place. If json has no such list, nothing is written for the trips.
                        List list = (List) tempData.get(k);
                        if (list != null) {
                            list.clear();
                            list.addAll(data);
                        }

                    } else if (item.getItems() != null && !item.getItems().isEmpty()) {
                        // Other lists: item.getIndex() picks which element map of the json list
                        // the children are written into, recursively through putValue.
                        List list = (List) tempData.get(k);
                        if (list == null) {
                            list = new ArrayList();
                            tempData.put(k, list);
                        }
                        Map data = (Map) list.get(item.getIndex());
                        for (InvoiceItemInfo infoItem : item.getItems()) {
                            putValue(infoItem, data);
                        }
                    }

                } else {
                    // Empty currency text is not written back, so any value already in the map
                    // stays.
                    if (item.getItemTypes() == INPUT_TYPE_TEXT_CURRENCY) {//金额类型为空时不写回
                        if (!TextUtils.isEmpty(item.getValue().toString())) {
                            json.put(k, item.getValue());
                        }
                    } else {
                        // Every other row overwrites its slot, including with a null value.
                        tempData.put(k, item.getValue());
                    }
                }
            } else {
                // Intermediate segment: a missing map is created and stored before descending, so
                // the final write has a parent to go into.
                tempData = (Map) json.get(k);
                if (tempData == null) {//没有元素 先创建对象
                    tempData = new HashMap();
                    json.put(k, tempData);
                }
            }
        }
    }

    /**
     * 解析数据
     */
    private static void setValue(InvoiceItemInfo data, Map<String, Object> json) {

        // A null map leaves the descriptor untouched; this also covers a null entry inside a json
        // list, since each entry is passed here as the map.
        if (json == null) {
            return;
        }
        //类型是对象
        if (data.getItemTypes() == TYPE_OBJECT) {//类型不含值 直接 找他的子元素
            // A keyed object switches json to its sub-map. A null key makes the children read from
            // the current map, as the trip template does with from, to and the other trip keys.
            if (data.getKey() != null) {
                Object value = getValue(data, json);
                // A missing sub-object leaves the children unfilled; a value that is not a Map is
                // logged and skipped the same way.
                if (value == null) {
                    return;
                }
                if (!(value instanceof Map)) {
                    LogUtils.e("配置了一个非对象类型");
                    return;
                }
                json = (Map) value;
            }
            for (int i = 0; i < data.getItems().size(); i++) {

                setValue(data.getItems().get(i), json);
            }


        } else if (data.getItemTypes() == TYPE_ARRAY || data.getItemTypes() == TYPE_ARRAY_OBJECT) {//子元素是列表

            // The value is cast to List and each entry to Map below, so json must hold those
            // shapes under this key.
            List value = (List) getValue(data, json);
            // A missing list leaves the template items as they are.
            if (value == null) {
                return;
            }

            List<InvoiceItemInfo> items = data.getItems();
            List<InvoiceItemInfo> list = new ArrayList<>();
            // The flag is shared across all entries, so a template marked single is cloned only
            // for the first entry. With three entries and the templates single and normal, the
            // result has 1 + 3 = 4 clones.
            boolean mIsAdd = false;//只能有一个单独行

            for (int i = 0; i < value.size(); i++) {
                Map temp = (Map) value.get(i);
                for (InvoiceItemInfo item : items) {
                    if (item.isSingle()) {//单独行单独处理

                        if (mIsAdd) {//有了就不处理了
                            continue;
                        }
                        mIsAdd = true;
                    }
                    // Each entry gets its own clone of each template, and every child of the clone
                    // is tagged with the entry index i; putValue's airEx.items branch regroups
                    // rows by this tag.
                    InvoiceItemInfo copy = item.clone();
                    for (InvoiceItemInfo itemInfo : copy.getItems()) {
                        itemInfo.setGroupIndex(i);//设置分组
                    }
                    // The clone is filled from this entry's map, so child keys resolve relative to
                    // the entry.
                    setValue(copy, temp);
                    list.add(copy);
                }
            }

            // The templates are replaced by the clones. An empty json list leaves an empty items
            // list, which fillData then sets to null or removes.
            data.setItems(list);
        } else {
            // Rows without a key, such as head and footer rows, keep no value.
            if (TextUtils.isEmpty(data.getKey())) {
                return;
            }
            Object value = getValue(data, json);

            // The value is stored as found, possibly null or a non-String object; no conversion
            // happens here.
            data.setValue(value);

        }

    }


}
