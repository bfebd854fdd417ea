/*
 * Builds the list of labelled invoice fields shown for one invoice type, then fills each field
 * from a nested map of invoice data. getItemList picks a fixed field layout by comparing the type
 * string against Constant values and hands it to fillData. fillData runs setValue on every
 * top-level field, then flattens repeated groups and drops empty object arrays. setValue walks the
 * field tree recursively, resolving dotted keys through getValue into nested maps and expanding
 * array templates into one clone per data element. All methods are static and keep no state
 * between calls; the field objects they build go back to the caller.
 */
package com.rensarix.fino.invoice.ui.input.data;

import android.text.TextUtils;

import com.blankj.utilcode.utils.LogUtils;
import com.google.gson.reflect.TypeToken;
import com.rensarix.baselibrary.NoProguard;
import com.rensarix.baselibrary.utils.JsonConversion;
import com.rensarix.baselibrary.utils.ListUtils;
import com.rensarix.fino.invoice.constant.Constant;
import com.rensarix.fino.invoice.model.InvoiceProductBean;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class InvoiceDetailItemData implements NoProguard {


    /**
     * Copies the varargs into a resizable ArrayList because the list from Arrays.asList alone is
     * fixed-size, and fillData removes entries from the list it receives.
     */
    private static List<InvoiceItemInfo> createItemList(InvoiceItemInfo...itemInfo) {
        return new ArrayList<>(Arrays.asList(itemInfo));
    }

    /**
     * Fills the top-level fields, then reshapes array fields for display; the same list is
     * modified in place and returned, and a null list comes back as null.
     */
    private static List<InvoiceItemInfo> fillData(List<InvoiceItemInfo> itemList, Map<String,Object> data) {
        if (itemList != null) {
            // This pass must finish before the loop below, because setValue replaces an array
            // field's template items with per-element clones, and those clones are what the next
            // loop flattens.
            for (InvoiceItemInfo info : itemList) {
                setValue(info, data);
            }

            for (int i = 0; i < itemList.size(); i++) {
                InvoiceItemInfo parent = itemList.get(i);
                // For plain and air arrays each child is a group whose own fields are lifted into
                // one flat list, so the group level itself is never shown.
                if (parent.getItemTypes() == InvoiceItemInfo.ITEM_TYPE.TYPE_ARRAY || 
                        parent.getItemTypes() == InvoiceItemInfo.ITEM_TYPE.TYPE_AIR_ARRAY) {
                    // After filling, there is one group per data element; if the data had no list
                    // at the key, the children are still the template groups, so the template's
                    // own fields are flattened and shown.
                    List<InvoiceItemInfo> children = parent.getItems();
                    List<InvoiceItemInfo> showChildren = new ArrayList<>();
                    if (children != null) {
                        for (int j = 0; j < children.size(); j++) {
                            // Example: two itinerary entries with six fields each become twelve
                            // flat fields, the first six carrying groupIndex 0 and the rest
                            // groupIndex 1.
                            showChildren.addAll(children.get(j).getItems());
                        }
                    }
                    // An empty data list leaves no groups, so the parent gets null items instead
                    // of an empty list.
                    if (ListUtils.isEmpty(showChildren)) {
                        parent.setItems(null);  //为空，不显示了
                    } else {
                        // Only the last flattened field has its line flag cleared; the others keep
                        // the flag their template had.
                        showChildren.get(showChildren.size() - 1).setLine(false);
                        parent.setItems(showChildren);
                    }
                }
                // Object arrays are removed outright when they hold nothing; the flattening block
                // above never touches TYPE_ARRAY_OBJECT, so its items are exactly what setValue
                // left.
                if (parent.getItemTypes() == InvoiceItemInfo.ITEM_TYPE.TYPE_ARRAY_OBJECT && (parent.getItems() == null || parent.getItems().isEmpty())) {
                    itemList.remove(i);
                    // Steps the index back so the element that shifted into slot i after the
                    // removal is still checked.
                    i--;
                }
            }
        }
        return itemList;
    }

    /**
     * Same as getItemList with isResult passed as false.
     */
    public static List<InvoiceItemInfo> getInvoiceItemList(String invoiceType, Map<String,Object> data) {
        return getItemList(invoiceType, data, false);
    }

    /**
     * Chooses a layout by exact string match on invoiceType. A null type returns an empty list at
     * once. A type that matches no branch leaves the list empty, and fillData returns it
     * unchanged.
     */
    public static List<InvoiceItemInfo> getItemList(String invoiceType, Map<String,Object> data, boolean isResult) {
        List<InvoiceItemInfo> itemList = new ArrayList<>();

        if (invoiceType == null) {
            return itemList;
        }
        // Each branch lists fields in display order. A key with dots, such as trainEx.riderName,
        // is a path into nested maps resolved by getValue. One key may back two fields: here
        // billingDate feeds both the billing date and the ride date, so both show the same value.
        if (Constant.trainType.equals(invoiceType)) {
            // The horizontal expand group reads amountTax for itself and amount, taxRate and tax
            // for its children, all from the top-level map.
            itemList = createItemList(InvoiceItemInfo.createExpandArrayHor("价税合计", "amountTax", new InvoiceItemInfo("金额(不含税)", "amount"), new InvoiceItemInfo("税率", "taxRate"), new InvoiceItemInfo("税额", "tax")),
                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_DATE_YMD, "开票日期", "billingDate"),
                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_TEXT, "乘车人", "trainEx.riderName"),
                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_ENGLISH, "发票号码", "number").setLine(true).setRequired(true).setMaxLength(12),
                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_DATE_YMD, "乘车日期", "billingDate"),
                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_TEXT, "始发站", "trainEx.stationGetOn"),
                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_TEXT, "终点站", "trainEx.stationGetOff"),
                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_TEXT, "座位席别", "trainEx.seatLevel"),
                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_TEXT, "座位号", "trainEx.seatNumber"));
        } else if (Constant.electronicTrainType.equals(invoiceType)) {
            // The rider and ride-date groups pair a trainEx value with further trainEx children;
            // each of them is a separate path lookup into the same nested map.
            itemList = createItemList(InvoiceItemInfo.createExpandArrayHor("价税合计", "amountTax", new InvoiceItemInfo("金额(不含税)", "amount"), new InvoiceItemInfo("税率", "taxRate"), new InvoiceItemInfo("税额", "tax")),
                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_DATE_YMD, "开票日期", "billingDate"),
                    InvoiceItemInfo.createExpandArray("购买方", "buyerName", new InvoiceItemInfo("纳税人识别号", "buyerTaxCode")),
                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_ENGLISH, "发票号码", "number").setLine(true).setRequired(true).setMaxLength(12),
                    InvoiceItemInfo.createExpandArrayHor("乘车人", "trainEx.riderName", new InvoiceItemInfo("席位", "trainEx.seatLevel"), new InvoiceItemInfo("座位号", "trainEx.seatNumber")),
                    InvoiceItemInfo.createExpandArrayHor("乘车日期", "trainEx.certainDate", new InvoiceItemInfo("始发站", "trainEx.stationGetOn"), new InvoiceItemInfo("终点站", "trainEx.stationGetOff")));
        } else if (Constant.electronicType.equals(invoiceType) || Constant.generalType.equals(invoiceType) || Constant.specialType.equals(invoiceType)
                || Constant.tollType.equals(invoiceType) || Constant.ticketType.equals(invoiceType) || Constant.electronicSpecialType.equals(invoiceType)
                || Constant.vatPaperGeneralType.equals(invoiceType) || Constant.vatPaperSpecialType.equals(invoiceType) || Constant.vatElectronicSpecialType.equals(invoiceType)
                || Constant.vatElectronicType.equals(invoiceType) || Constant.bcType.equals(invoiceType)) {
            // One shared layout serves all the listed VAT-style types. The billing date is
            // disabled here, and productList is a VAT_DETAIL field that setValue fills with the
            // joined product names instead of the raw list.
            itemList = createItemList(InvoiceItemInfo.createExpandArrayHor("价税合计", "amountTax", new InvoiceItemInfo("金额(不含税)", "amount"), new InvoiceItemInfo("税率", "taxRate"), new InvoiceItemInfo("税额", "tax")),
                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_DATE_YMD, "开票日期", "billingDate").setEnable(false),
                    InvoiceItemInfo.createExpandArray("销售方", "sellerName", new InvoiceItemInfo("纳税人识别号", "sellerTaxCode"), new InvoiceItemInfo("地址、电话", "sellerAddressAndTel"), new InvoiceItemInfo("开户行及账号", "sellerBankAndAccount")),
                    InvoiceItemInfo.createExpandArray("购买方", "buyerName", new InvoiceItemInfo("纳税人识别号", "buyerTaxCode"), new InvoiceItemInfo("地址、电话", "buyerAddressAndTel"), new InvoiceItemInfo("开户行及账号", "buyerBankAndAccount")).setLine(true),
                    new InvoiceItemInfo("发票代码", "code"),
                    new InvoiceItemInfo("发票号码", "number"),
                    new InvoiceItemInfo("校验码", "checkCode").setLine(true).setSplit(true),
                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.VAT_DETAIL, "消费内容", "productList"));
        } else if (Constant.busType.equals(invoiceType)) {
            // Bus fields read rider and station data from the busEx sub-map. The invoice number is
            // the only required field in this layout.
            itemList = createItemList(InvoiceItemInfo.createExpandArrayHor("价税合计", "amountTax", new InvoiceItemInfo("金额(不含税)", "amount"), new InvoiceItemInfo("税率", "taxRate"), new InvoiceItemInfo("税额", "tax")),
                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_DATE_YMD, "开票日期", "billingDate"),
                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_TEXT, "姓名", "busEx.riderName"),
                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_ENGLISH, "发票代码", "code").setMaxLength(15),
                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_ENGLISH, "发票号码", "number").setLine(true).setRequired(true).setMaxLength(20),
                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_DATE_YMD, "乘车日期", "billingDate"),
                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_TEXT, "出发车站", "busEx.stationGetOn"),
                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_TEXT, "到达车站", "busEx.stationGetOff"));
        } else if (Constant.taxiType.equals(invoiceType)) {
            // The ride-date expand group reuses billingDate for its own value and reads the
            // boarding and drop-off times from taxiEx.
            itemList = createItemList(new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_DOUBLE, "价税合计", "amountTax"),
                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_DATE_YMD, "开票日期", "billingDate"),
                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_TEXT, "车牌号", "taxiEx.licensePlate"),
                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_ENGLISH, "发票代码", "code").setMaxLength(15),
                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_ENGLISH, "发票号码", "number").setLine(true).setRequired(true).setMaxLength(20),
                    InvoiceItemInfo.createExpandArray("乘车日期", "billingDate", new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_DATE_HM, "上车时间", "taxiEx.timeGetOn"), new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_DATE_HM, "下车时间", "taxiEx.timeGetOff")),
                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_TEXT, "发票所在地", "taxiEx.place"));
        } else if (Constant.airType.equals(invoiceType)) {
            // The trip list is a TYPE_AIR_ARRAY holding one object template with a null key, so
            // each element map of airEx.items is read directly by from, to, flightNumber and the
            // other keys. Only the first field of a trip is marked deletable.
            itemList = createItemList(InvoiceItemInfo.createExpandArrayHor("价税合计", "amountTax",
                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_DOUBLE, "金额(不含税)", "amount").setMoneySeparator(true).setHideView(true).setMoney(true), new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_DOUBLE, "税率", "taxRate"), new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_DOUBLE, "税额", "tax").setMoneySeparator(true).setHideView(true).setMoney(true)),
                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_DATE_YMD, "开票日期", "billingDate"),
                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_TEXT, "乘客姓名", "airEx.userName"),
                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_ENGLISH, "电子客票号码", "airEx.airNumber").setRequired(true),
                    InvoiceItemInfo.createExpandArray("填开单位", "airEx.issueBy", new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_ENGLISH, "销售单位代号", "airEx.sellerCode")),
                    InvoiceItemInfo.create(InvoiceItemInfo.ITEM_TYPE.TYPE_AIR_ARRAY, "行程明细", "airEx.items",
                            InvoiceItemInfo.createObject("行程明细", null,
                                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_TEXT, "出发站", "from").setCanDelete(true),
                                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_TEXT, "到达站", "to"),
                                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_ENGLISH, "航班号", "flightNumber"),
                                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_TEXT, "乘机日期", "certainDate"),
                                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_TEXT, "乘机时间", "certainTime"),
                                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_ENGLISH, "舱位等级", "seatLevel"))));
        } else if (Constant.electronicAirType.equals(invoiceType)) {
            // Uses the same trip template as the airType branch, plus buyer and invoice-number
            // fields.
            itemList = createItemList(InvoiceItemInfo.createExpandArrayHor("价税合计", "amountTax", new InvoiceItemInfo("金额(不含税)", "amount"), new InvoiceItemInfo("税率", "taxRate"), new InvoiceItemInfo("税额", "tax")),
                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_DATE_YMD, "开票日期", "billingDate"),
                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_TEXT, "乘客姓名", "airEx.userName"),
                    InvoiceItemInfo.createExpandArray("购买方", "buyerName",  new InvoiceItemInfo("纳税人识别号",  "buyerTaxCode")),
                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_ENGLISH, "发票号码", "number").setLine(true).setRequired(true).setMaxLength(12),
                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_ENGLISH, "电子客票号码", "airEx.airNumber").setRequired(true),
                    InvoiceItemInfo.create(InvoiceItemInfo.ITEM_TYPE.TYPE_AIR_ARRAY, "行程明细", "airEx.items",
                            InvoiceItemInfo.createObject("行程明细", null,
                                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_TEXT, "出发站", "from").setCanDelete(true),
                                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_TEXT, "到达站", "to"),
                                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_ENGLISH, "航班号", "flightNumber"),
                                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_TEXT, "乘机日期", "certainDate"),
                                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_TEXT, "乘机时间", "certainTime"),
                                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_ENGLISH, "舱位等级", "seatLevel"))));
        } else if (Constant.roadTollType.equals(invoiceType)) {
            // Here the invoice number comes before the code, and the line flag sits on the code
            // field.
            itemList = createItemList(new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_DOUBLE, "价税合计", "amountTax"),
                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_DATE_YMD, "开票日期", "billingDate"),
                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_ENGLISH, "发票号码", "number").setRequired(true).setMaxLength(20),
                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_ENGLISH, "发票代码", "code").setLine(true).setMaxLength(15),
                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_DATE_YMD, "通行日期", "billingDate"),
                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_TEXT, "入口站", "roadTollEx.entrance"),
                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_TEXT, "出口站", "roadTollEx.exit"));
        } else if (Constant.fixedType.equals(invoiceType)) {
            // The total is the only highlighted field; it is required, limited to 13 characters
            // and formatted as money.
            itemList = createItemList(new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_DOUBLE, "价税合计", "amountTax").setMoneySeparator(true).setRequired(true).setMaxLength(13).setMoney(true).setHighlight(true),
                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_DATE_YMD, "开票日期", "billingDate"),
                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_ENGLISH, "发票号码", "number").setMoney(true).setMaxLength(20),
                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_ENGLISH, "发票代码", "code").setMaxLength(15),
                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_TEXT, "发票所在地", "fixedEx.area"));
        } else if (Constant.machineType.equals(invoiceType)) {
            // Seller and buyer details come from machineEx, while productList is read from the
            // top-level map as in the VAT layout.
            itemList = createItemList(new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_DOUBLE, "价税合计", "amountTax"),
                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_DATE_YMD, "开票日期", "billingDate"),
                    InvoiceItemInfo.createExpandArray("销售名称", "machineEx.seller", new InvoiceItemInfo("纳税人识别号", "machineEx.sellerTaxId")),
                    InvoiceItemInfo.createExpandArray("购买名称", "machineEx.buyer", new InvoiceItemInfo("纳税人识别号", "machineEx.buyerTaxId")).setLine(true),
                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_ENGLISH, "发票代码", "code").setMaxLength(15),
                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_ENGLISH, "发票号码", "number").setMoney(true).setMaxLength(20),
                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_ENGLISH, "校验码", "machineEx.checkCode"),
                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.VAT_DETAIL, "消费内容", "productList"));
        } else if (Constant.motorVehicleType.equals(invoiceType)) {
            // The untaxed amount comes from the top-level amount key, while the tax rate and tax
            // are read from the motorVehicleEx sub-map.
            itemList = createItemList(InvoiceItemInfo.createExpandArrayHor("价税合计", "amountTax",
                    new InvoiceItemInfo("不含税价", "amount"), new InvoiceItemInfo("税率", "motorVehicleEx.taxRate"), new InvoiceItemInfo("税额", "motorVehicleEx.tax").setMoneySeparator(true)),
                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_DATE_YMD, "开票日期", "billingDate").setEnable(false),
                    InvoiceItemInfo.createExpandArray("销方名称", "sellerName", new InvoiceItemInfo("纳税人识别号", "sellerTaxCode"), new InvoiceItemInfo("地址、电话", "sellerAddressAndTel"), new InvoiceItemInfo("开户行及账号", "sellerBankAndAccount")),
                    InvoiceItemInfo.createExpandArray("购方名称", "buyerName", new InvoiceItemInfo("纳税人识别号", "buyerTaxCode")).setLine(true),
                    new InvoiceItemInfo("发票代码", "code").setMaxLength(15),
                    new InvoiceItemInfo("发票号码", "number").setMaxLength(20)
            );
        } else if (Constant.secondHandCarType.equals(invoiceType)) {
            // Every party detail comes from the secondHandCarEx sub-map; only the total, date,
            // code and number are top-level keys.
            itemList = createItemList(new InvoiceItemInfo("车价合计", "amountTax"),
                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_DATE_YMD, "开票日期", "billingDate"),
                    InvoiceItemInfo.createExpandArray("卖方单位/个人", "secondHandCarEx.sellerName",
                            new InvoiceItemInfo("单位代码/身份证号码", "secondHandCarEx.sellerTaxCode"),
                            new InvoiceItemInfo("卖方单位/个人住址", "secondHandCarEx.sellerAddress"),
                            new InvoiceItemInfo("卖方电话", "secondHandCarEx.sellerPhone")),
                    InvoiceItemInfo.createExpandArray("买方单位/个人", "secondHandCarEx.buyerName",
                            new InvoiceItemInfo("单位代码/身份证号码", "secondHandCarEx.buyerTaxCode"),
                            new InvoiceItemInfo("买方单位/个人住址", "secondHandCarEx.buyerAddress"),
                            new InvoiceItemInfo("买方电话", "secondHandCarEx.buyerPhone")).setLine(true),
                    new InvoiceItemInfo("发票代码", "code").setMaxLength(15),
                    new InvoiceItemInfo("发票号码", "number").setMaxLength(20)
            );
        } else if (Constant.otherType.equals(invoiceType)) {
            // Only the total and the invoice number are required in this generic layout.
            itemList = createItemList(new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_DOUBLE, "价税合计", "amountTax").setMoneySeparator(true).setRequired(true).setMaxLength(13).setMoney(true).setHighlight(true),
                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_DATE_YMD, "开票日期", "billingDate"),
                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_ENGLISH, "发票号码", "number").setMaxLength(20).setRequired(true),
                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_ENGLISH, "发票代码", "code").setMaxLength(15));
        } else if (Constant.shipType.equals(invoiceType)) {
            // The boarding-date group reuses billingDate and adds the boarding time from shipEx.
            itemList = createItemList(InvoiceItemInfo.createExpandArrayHor("价税合计", "amountTax",
                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_DOUBLE, "金额(不含税)", "amount"),
                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_DOUBLE, "税率", "taxRate"),
                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_DOUBLE, "税额", "tax")),
                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_DATE_YMD, "开票日期", "billingDate"),
                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_TEXT, "姓名", "shipEx.riderName"),
                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_ENGLISH, "发票代码", "code").setMaxLength(15),
                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_ENGLISH, "发票号码", "number").setLine(true).setMoney(true).setMaxLength(20),
                    InvoiceItemInfo.createExpandArray("乘船日期", "billingDate", new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_DATE_HM, "乘船时间", "shipEx.billingTime")),
                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_TEXT, "始发站", "shipEx.stationGetOn"),
                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_TEXT, "终点站", "shipEx.stationGetOff"));
        } else if (Constant.areaType.equals(invoiceType)) {
            itemList = createItemList(new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_DOUBLE, "价税合计", "amountTax"),
                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_DATE_YMD, "开票日期", "billingDate"),
                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_TEXT, "收款单位", "areaEx.payeeUnit"),
                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_TEXT, "付款单位", "areaEx.paymentUnit"),
                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_TEXT, "发票所在地", "areaEx.area").setLine(true),
                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_ENGLISH, "发票号码", "number").setRequired(true).setMaxLength(20),
                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_ENGLISH, "发票代码", "code").setMaxLength(15));
        } else if (Constant.itineraryType.equals(invoiceType)) {
            // The phone number uses the integer input type, and both trip dates come from
            // itineraryEx.
            itemList = createItemList(new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_DOUBLE, "价税合计", "amountTax").setMoneySeparator(true).setRequired(true).setMaxLength(13).setMoney(true).setHighlight(true),
                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_DATE_YMD, "开票日期", "billingDate"),
                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_INT, "手机号码", "itineraryEx.phone"),
                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_DATE_YMD, "行程开始日期", "itineraryEx.dateStart"),
                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_DATE_YMD, "行程结束日期", "itineraryEx.dateEnd"));
        } else if (Constant.smallType.equals(invoiceType)) {
            // Smallest layout: a required, highlighted total, the billing date and the merchant
            // name.
            itemList = createItemList(new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_DOUBLE, "金额合计", "amountTax").setMoneySeparator(true).setRequired(true).setMaxLength(13).setMoney(true).setHighlight(true),
                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_DATE_YMD, "开票日期", "billingDate"),
                    new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_TEXT, "商户名称", "smallEx.sellerName"));
        }
        // Filling runs for every branch, including the empty list from an unmatched type.
        return fillData(itemList, data);
    }

    /**
     * @Description 把data放对应的地方
     */
    private static void setValue(InvoiceItemInfo info, Map<String,Object> data) {
        // With no data, every field keeps its template state, and fillData still reshapes the
        // arrays afterwards.
        if (data == null) {
            return;
        }
        // An object field scopes its children. A non-null key selects a nested map for them to
        // read; a null key, as in the itinerary templates, lets them read the same map the object
        // was given.
        if (info.getItemTypes() == InvoiceItemInfo.ITEM_TYPE.TYPE_OBJECT) {
            if (info.getKey() != null) {
                Object object = getValue(info, data);
                // A missing sub-object leaves every child unfilled.
                if (object == null) {
                    return;
                }
                if (object instanceof Map) {
                    data = (Map<String, Object>) object;
                } else {
                    // A value that is not a map is logged, and the children are skipped.
                    LogUtils.e("配置了一个非对象类型");
                    return;
                }
            }
            // The children of an object field are expected to be non-null here.
            for (int i = 0; i < info.getItems().size(); i++) {
                setValue(info.getItems().get(i), data);
            }
            // Returning stops object fields from reaching the own-value branch at the end.
            return;
        }
        // Expand groups fill their children from the same map and then fall through. The parent
        // therefore also gets its own value from its key in the final else branch.
        if (info.getItemTypes() == InvoiceItemInfo.ITEM_TYPE.TYPE_EXPAND_ARRAY || info.getItemTypes() == InvoiceItemInfo.ITEM_TYPE.TYPE_EXPAND_ARRAY_HOR) {
            for (InvoiceItemInfo item : info.getItems()) {
                setValue(item, data);
            }
        }
        // Only a List under the raw key is handled here; this path uses data.get directly, not the
        // dotted walk in getValue. A VAT_DETAIL value that is not a List reaches the final else
        // and is stored as it is.
        if (info.getItemTypes() == InvoiceItemInfo.ITEM_TYPE.VAT_DETAIL && data.get(info.getKey()) != null && data.get(info.getKey()) instanceof List) { //特殊处理一下商品名称
            // The TypeToken keeps the generic element type, so the JSON parse produces
            // InvoiceProductBean objects rather than plain maps.
            Type listType = new TypeToken<List<InvoiceProductBean>>(){}.getType();
            // Round-trips the raw value through JSON to turn its entries into InvoiceProductBean
            // instances.
            List<InvoiceProductBean> productBeanList = (List<InvoiceProductBean>) JsonConversion.fromJsonType(JsonConversion.toJson(data.get(info.getKey())), listType);
            if (!ListUtils.isEmpty(productBeanList)) {
                StringBuffer stringBuffer = new StringBuffer();
                // Names are appended with no separator, so products named A and B show as AB.
                productBeanList.forEach(it -> stringBuffer.append(it.getCommodityName()));
                // The buffer object itself is stored as the field value.
                info.setValue(stringBuffer);
            } else {
                // An empty parsed list stores an empty string, so the field still has a value.
                info.setValue("");
            }
        } else if (info.getItemTypes() == InvoiceItemInfo.ITEM_TYPE.TYPE_ARRAY || info.getItemTypes() == InvoiceItemInfo.ITEM_TYPE.TYPE_ARRAY_OBJECT || info.getItemTypes() == InvoiceItemInfo.ITEM_TYPE.TYPE_AIR_ARRAY) {
            //todo 数组现在只支持一层
            List<Map<String, Object>> dataList = (List<Map<String, Object>>) getValue(info, data);
            // The value at the key is cast to a list of maps without a check. A missing key
            // returns here and leaves the template items in place, and fillData then flattens
            // those.
            if (dataList == null) {
                return;
            }
            // temp keeps the templates; the finished clones replace them at the end.
            List<InvoiceItemInfo> temp = info.getItems();
            List<InvoiceItemInfo> items = new ArrayList<>();
            // first is shared across all elements and templates. Only the first single template
            // met is added, and only once in total; every later single template is skipped.
            boolean first = true;
            // Runs once per data element per template: with three elements and one non-single
            // template, items ends with three clones.
            for (int i = 0; i < dataList.size(); i++) {
                for (InvoiceItemInfo tempInfo : temp) {
                    if (tempInfo.isSingle()) {
                        if (!first) {
                            continue;
                        }
                        first = false;
                    }
                    // Each element gets its own clone, so filling it leaves the template in temp
                    // as it was for the next element.
                    InvoiceItemInfo item = tempInfo.clone();
                    // groupIndex records which data element each child field came from; the
                    // clone's items are expected to be non-null.
                    for (InvoiceItemInfo infoItem : item.getItems()) {
                        infoItem.setGroupIndex(i);
                    }
                    // The clone is filled from element i's map, so a null-key object template
                    // reads that element's fields directly.
                    setValue(item, dataList.get(i));
                    items.add(item);
                }
            }
            // An empty data list yields an empty items list, which fillData then sets to null or
            // removes.
            info.setItems(items);
        } else {
            // A plain field with no key keeps whatever value it already had.
            if (TextUtils.isEmpty(info.getKey())) {
                return;
            }
            // The stored value is null when any segment of the path is missing.
            info.setValue(getValue(info, data));
        }
    }

    /**
     * @Description 通过key获取data里那一项
     */
    @SuppressWarnings("unchecked")
    private static Object getValue(InvoiceItemInfo info, Map<String,Object> data) {
        // Resolves a dotted key by walking nested maps from the root. Example: key
        // trainEx.seatNumber on a map whose trainEx entry is a map holding seatNumber returns that
        // inner value.
        Object v = data;
        String key = info.getKey();
        // A null key yields null, so callers treat it like a missing value.
        if (key == null) {
            return null;
        }
        // The dot is escaped because String.split takes a regular expression, and a bare dot would
        // match every character.
        String[] ks = key.split("\\.");
        for (String k : ks) {
            // Segments apply only while the current value is a map. A missing segment gives null,
            // which ends further lookups. A non-map value reached early is returned as it is, and
            // the remaining segments are ignored.
            if (v instanceof Map) {
                v = ((Map<String, Object>) v).get(k);
            }
        }
        return v;
    }

}
