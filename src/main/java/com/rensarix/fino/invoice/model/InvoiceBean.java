/*
 * Holds one invoice record: ownership ids, the printed header fields, an optional product list,
 * one nested extension bean per supported ticket or invoice kind, and workflow, audit and
 * list-display state. Nearly every member is a plain field accessor. Three getters derive a value
 * on read: getAmountTax falls back to "0.00", getShareStatus falls back to "NONE", and
 * getInvoiceStatusIcon maps status to a drawable. Java serialization of an instance needs every
 * non-null nested bean and list element to be serializable too. Through MultiItemEntity every
 * instance reports item type 0, so a multi-type adapter treats all InvoiceBeans as one row kind.
 */
package com.rensarix.fino.invoice.model;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.rensarix.fino.invoice.R;
import com.rensarix.fino.invoice.constant.Constant;

import java.io.Serializable;
import java.util.List;

/**
 * 发票详情bean
 */
public class InvoiceBean implements Serializable, MultiItemEntity {

    /**
     * The tenant, organisation and department ids are opaque strings; no accessor in this class
     * validates or parses them.
     */
    private String tenantId;
    private String orgId;
    private String deptId;
    private String enterId;
    private String enterStatus;
    private String ownerId;
    private String uniqueKey;
    private String fileName;//文件标示
    private String source;//发票来源 自动导入:AUTO_IMPORT 手动新增:MANUAL_ADD 企业导入:ENTERPRISE_IMPORT
    /**
     * invoicePic and originalPic are independent fields; neither getter falls back to the other
     * when one is empty.
     */
    private String invoicePic;//原图地址
    /**
     * List fields are held by reference: the getter returns the stored list and the setter keeps
     * the caller's list, so a change made through either side is visible to the other. A list that
     * was never set stays null.
     */
    private List<InvoiceAttachmentInfo> attachmentList;//附件
    //*********Header Start ************核心信息*****************/
    private String area;//地区id
    private String province;//省
    private String city;//市
    private String subject;//科目
    private String title;//标题
    private String machineCode;//机器编号
    private String ciphertext;//发票密文
    private String qrCode;//二维码
    private String codeConfirm;//发票代码缺失状态 0正常 1代表缺失
    private String numberConfirm;//发票号码缺失状态 0正常 1代表缺失
    private String code;//发票代码
    private String number;//发票号码
    private String billingDate;//开票日期
    private String checkCode;//校验码后6位
    /**
     * amount, tax and amountTax are decimals kept as text, so this class does no arithmetic and no
     * consistency check between them. Only amountTax gets a default on read.
     */
    private String amount;//金额
    private String tax;//税额
    private String amountTax;//价税合计
    private String amountTaxCn;//价税合计大写
    private String taxRate;//税率
    private String sellerName;//销方名称
    private String sellerTaxCode;//销方税号
    private String sellerAddressAndTel;//销方地址电话
    private String sellerBankAndAccount;//销方银行及账户
    private String buyerName;//买方名称
    private String buyerTaxCode;//买方税号
    private String buyerAddressAndTel;//买方地址电话
    private String buyerBankAndAccount;//买方银行及账户
    private String remark;//备注
    private String payee;//收款人
    private String reviewer;//复核人
    private String drawer;//开票人
    private String companySeal;//公司章
    private String companySealMark;//公司章识别标识
    /**
     * type is a free string. Nothing in this class keeps it in step with which extension bean
     * below is non-null.
     */
    private String type;//发票类型
    private String reason;//作废原因
    //*********Header End */

    //BEGIN 商品列表
    private List<InvoiceProductBean> productList;//商品
    //END 商品
    private RoadTollExBean roadTollEx;//过路费
    /**
     * Each extension bean stays null unless its setter is called. toString prints them through
     * their own toString, so an unset one shows as "null".
     */
    private SmallExBean smallEx;//小票
    //BEGIN 机动车发票
    private MotorVehicleExBean motorVehicleEx;//机动车发票
    //END 机动车发票

    //BEGIN 二手车发票
    private SecondHandCarExBean secondHandCarEx;//二手车发票
    //END 二手车发票


    //BEGIN 火车票
    private TrainExBean trainEx;//火车票
    //END 火车票

    //BEGIN 航空行程单
    private AirExBean airEx;//航空行程单
    //END 航空行程单

    //BEGIN 汽车票
    private BusExBean busEx;//汽车票
    //END 汽车票

    //BEGIN 出租车
    private TaxiExBean taxiEx;//出租车
    //END 出租车

    //BEGIN 机打发票
    private MachineExBean machineEx;//机打发票
    //END 机打发票

    //BEGIN 定额发票
    private FixedExBean fixedEx;//定额发票
    //END 定额发票

    //BEGIN 行程单
    private ItineraryExBean itineraryEx;//行程单
    //END 行程单

    //BEGIN 完税证明
    private TaxCertificateExBean taxCertificateEx; //完税证明
    //END 完税证明

    //BEGIN 船票
    private ShipExBean shipEx; //船票
    //END 船票

    //BEGIN 不动产发票
    private AreaExBean areaEx; //不动产发票
    //END 不动产发票

    //BEGIN 其他发票
    private OtherExBean otherEx; //其他发票
    //END 其他发票

    private String dealStatus;//处理状态
    /**
     * Boolean flags are false until set, so a record with no setInvoiceLock call reads as
     * unlocked. Neither invoiceLock nor editable is checked by any setter here: a locked or
     * non-editable record still accepts every change.
     */
    private boolean invoiceLock;//发票锁定
    private List<LabelBean> tagList;//标签

    private boolean voucherFlag;

    private boolean readStatus;

    /**
     * createAt and updateAt are longs that read 0 when never set, while deleteAt is a string.
     * Comparing deleteAt with the other two needs a conversion first.
     */
    private long createAt;


    private String redirect;

    /**
     * status alone drives getInvoiceStatusIcon. statusText is a separate display string and is
     * never derived from status here.
     */
    private String status;//状态
    private String statusText;//状态
    private String checkStatus;//审核状态

    /**
     * recentStatus is included in toString, but recentStatusText is not.
     */
    private String recentStatus;//审批状态
    private String verifyStatus;//核验状态
    private String verifyReason;//核验失败信息
    private String invoiceId;
    private String realUserId;

    /**
     * times holds a count as a string. toString prints it without the quote marks it puts around
     * the other string fields.
     */
    private String times;//重复次数

    private String recentStatusText;//审批状态

    /**
     * typeColor and typeText are stored as given. There is no lookup from type to either of them.
     */
    private String typeColor;//背景色
    private String typeText;//发票类型名称

    private long updateAt;
    private boolean editable;//是否可以编辑
    private String deleteAt;
    private String originalPic;//原始图片路径
    private String agentMark;
    private String kind;
    private String customizeRemark;
    private String shareBanner;

    /**
     * These audit texts and colours are display values stored verbatim. None of them appear in
     * toString.
     */
    private String unionStatusText;//稽查状态
    private String unionFullStatusText;//稽查完整状态
    private String unionStatusFontColor;//稽查状态字体颜色
    private String unionStatusBgColor;//稽查状态背景颜色
    private String unionFullStatusColor;//稽查完整状态颜色

    private String sourceText;//发票来自
    private String recentTip;//最近状态说明
    private String recentTipColor;//最近状态说明颜色
    private String userOrgName;//归属

    private VerifyRecordBean verifyRecord;//核验明细

    /**
     * The field itself can stay null. Only getShareStatus substitutes "NONE", and toString does
     * not print this field at all.
     */
    private String shareStatus;//为空时按 NONE 处理
    /**
     * Selection flag read through isSelect() and written through setSelect(). It is left out of
     * toString.
     */
    private boolean isSelect;

    public String getAgentMark() {
        return agentMark;
    }

    public AirExBean getAirEx() {
        return airEx;
    }

    public String getAmount() {
        return amount;
    }

    /**
     * Returns "0.00" when amountTax is null or empty, and the stored text otherwise. For example,
     * "" gives "0.00" and "128.50" gives "128.50". A blank " " is not empty for TextUtils.isEmpty,
     * so it is returned unchanged. The field keeps the raw value, so toString can print null while
     * this getter reports "0.00".
     */
    public String getAmountTax() {
        if (TextUtils.isEmpty(amountTax)) {
            return "0.00";
        }
        return amountTax;
    }

    public String getAmountTaxCn() {
        return amountTaxCn;
    }

    public String getArea() {
        return area;
    }

    public AreaExBean getAreaEx() {
        return areaEx;
    }

    public List<InvoiceAttachmentInfo> getAttachmentList() {
        return attachmentList;
    }

    public String getBillingDate() {
        return billingDate;
    }

    public BusExBean getBusEx() {
        return busEx;
    }

    public String getBuyerAddressAndTel() {
        return buyerAddressAndTel;
    }

    public String getBuyerBankAndAccount() {
        return buyerBankAndAccount;
    }

    public String getBuyerName() {
        return buyerName;
    }

    public String getBuyerTaxCode() {
        return buyerTaxCode;
    }

    public String getCheckCode() {
        return checkCode;
    }

    public String getCheckStatus() {
        return checkStatus;
    }

    public String getCiphertext() {
        return ciphertext;
    }

    public String getCity() {
        return city;
    }

    public String getCode() {
        return code;
    }

    public String getCodeConfirm() {
        return codeConfirm;
    }

    public String getCompanySeal() {
        return companySeal;
    }

    public String getCompanySealMark() {
        return companySealMark;
    }

    public long getCreateAt() {
        return createAt;
    }

    public String getCustomizeRemark() {
        return customizeRemark;
    }

    public String getDealStatus() {
        return dealStatus;
    }

    public String getDeleteAt() {
        return deleteAt;
    }

    public String getDeptId() {
        return deptId;
    }

    public String getDrawer() {
        return drawer;
    }

    public String getEnterId() {
        return enterId;
    }

    public String getEnterStatus() {
        return enterStatus;
    }

    public String getFileName() {
        return fileName;
    }

    /**
     * finishAmount and finishingAmount are declared near the end of the class; Java lets the
     * accessors use fields declared later. Neither getter applies a default, so both return null
     * when unset.
     */
    public String getFinishAmount() {
        return finishAmount;
    }

    public String getFinishingAmount() {
        return finishingAmount;
    }

    public FixedExBean getFixedEx() {
        return fixedEx;
    }

    /**
     * id and invoiceId are two separate fields with their own accessors; neither is filled from
     * the other. Neither appears in toString.
     */
    public String getId() {
        return id;
    }

    public String getInvoiceId() {
        return invoiceId;
    }

    public String getInvoicePic() {
        return invoicePic;
    }

    public int getInvoiceStatusIcon() {
        // Starts from the verified icon and replaces it only when status equals one of four
        // constants. They are checked in the order cancel, out of control, credit note, anomaly,
        // and the first match wins. Status is the argument of equals, not its receiver, so a null
        // status is never dereferenced; it matches nothing and keeps the verified icon. Example: a
        // status equal to Constant.anomalyStatus fails the first three tests and yields
        // icon_exception.
        int result = R.mipmap.icon_verified;
        if (Constant.cancelStatus.equals(getStatus())) {//作废状态
            result = R.mipmap.icon_nullification;
        } else if (Constant.outOfControlStatus.equals(getStatus())) {//失控发票
            result = R.mipmap.icon_outofcontrol;
        } else if (Constant.creditNoteStatus.equals(getStatus())) {//红冲发票
            result = R.mipmap.icon_redrush;
        } else if (Constant.anomalyStatus.equals(getStatus())) {//异常发票
            result = R.mipmap.icon_exception;
        }
        return result;
    }

    @Override
    public int getItemType() {
        return 0;
    }

    public ItineraryExBean getItineraryEx() {
        return itineraryEx;
    }

    public String getKind() {
        return kind;
    }

    public String getMachineCode() {
        return machineCode;
    }

    public MachineExBean getMachineEx() {
        return machineEx;
    }

    public MotorVehicleExBean getMotorVehicleEx() {
        return motorVehicleEx;
    }

    public String getNumber() {
        return number;
    }

    public String getNumberConfirm() {
        return numberConfirm;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getOriginalPic() {
        return originalPic;
    }

    public OtherExBean getOtherEx() {
        return otherEx;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public String getPayee() {
        return payee;
    }

    /**
     * Returns the stored list itself, or null when none was set. Callers iterating it must handle
     * both.
     */
    public List<InvoiceProductBean> getProductList() {
        return productList;
    }

    public String getProvince() {
        return province;
    }

    public String getPurchaser() {
        return purchaser;
    }

    public String getQrCode() {
        return qrCode;
    }

    public String getRealUserId() {
        return realUserId;
    }

    public String getReason() {
        return reason;
    }

    public String getRecentStatus() {
        return recentStatus;
    }

    public String getRecentStatusText() {
        return recentStatusText;
    }

    public String getRecentTip() {
        return recentTip;
    }

    public String getRecentTipColor() {
        return recentTipColor;
    }

    public String getRedirect() {
        return redirect;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * resultObj is declared after the accessors and is not printed by toString.
     */
    public InvoiceResultBean getResultObj() {
        return resultObj;
    }

    public String getReviewer() {
        return reviewer;
    }

    public RoadTollExBean getRoadTollEx() {
        return roadTollEx;
    }

    public SecondHandCarExBean getSecondHandCarEx() {
        return secondHandCarEx;
    }

    public String getSellerAddressAndTel() {
        return sellerAddressAndTel;
    }

    public String getSellerBankAndAccount() {
        return sellerBankAndAccount;
    }

    public String getSellerName() {
        return sellerName;
    }

    public String getSellerTaxCode() {
        return sellerTaxCode;
    }

    public String getShareBanner() {
        return shareBanner;
    }

    /**
     * Substitutes "NONE" only for null; an empty string is returned as is. This differs from
     * getAmountTax, which also treats empty as missing. Example: unset gives "NONE", while ""
     * gives "".
     */
    public String getShareStatus() {
        if (shareStatus == null) {
            return "NONE";
        }
        return shareStatus;
    }

    public ShipExBean getShipEx() {
        return shipEx;
    }

    public SmallExBean getSmallEx() {
        return smallEx;
    }

    public String getSource() {
        return source;
    }

    public String getSourceText() {
        return sourceText;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusText() {
        return statusText;
    }

    public String getSubject() {
        return subject;
    }

    public List<LabelBean> getTagList() {
        return tagList;
    }

    public String getTax() {
        return tax;
    }

    public TaxCertificateExBean getTaxCertificateEx() {
        return taxCertificateEx;
    }

    public String getTaxRate() {
        return taxRate;
    }

    public TaxiExBean getTaxiEx() {
        return taxiEx;
    }

    public String getTenantId() {
        return tenantId;
    }

    public String getTimes() {
        return times;
    }

    public String getTitle() {
        return title;
    }

    public TrainExBean getTrainEx() {
        return trainEx;
    }

    public String getType() {
        return type;
    }

    public String getTypeColor() {
        return typeColor;
    }

    public String getTypeText() {
        return typeText;
    }

    /**
     * Returns the raw field with no default, so an unset value reads as null rather than "0.00".
     */
    public String getUnfinishAmount() {
        return unfinishAmount;
    }

    public String getUnionFullStatusColor() {
        return unionFullStatusColor;
    }

    public String getUnionFullStatusText() {
        return unionFullStatusText;
    }

    public String getUnionStatusBgColor() {
        return unionStatusBgColor;
    }

    public String getUnionStatusFontColor() {
        return unionStatusFontColor;
    }

    public String getUnionStatusText() {
        return unionStatusText;
    }

    public String getUniqueKey() {
        return uniqueKey;
    }

    public long getUpdateAt() {
        return updateAt;
    }

    public String getUserOrgName() {
        return userOrgName;
    }

    public String getVerifyReason() {
        return verifyReason;
    }

    public VerifyRecordBean getVerifyRecord() {
        return verifyRecord;
    }

    public String getVerifyStatus() {
        return verifyStatus;
    }

    /**
     * The backing field is declared after the accessors and reads false until setActive is called.
     */
    public boolean isActive() {
        return active;
    }

    public boolean isEditable() {
        return editable;
    }

    public boolean isInvoiceLock() {
        return invoiceLock;
    }

    public boolean isReadStatus() {
        return readStatus;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public boolean isVoucherFlag() {
        return voucherFlag;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setAgentMark(String agentMark) {
        this.agentMark = agentMark;
    }

    public void setAirEx(AirExBean airEx) {
        this.airEx = airEx;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    /**
     * Stores the value untouched; null or "" is accepted. Either one only changes what
     * getAmountTax reports, which is "0.00".
     */
    public void setAmountTax(String amountTax) {
        this.amountTax = amountTax;
    }

    public void setAmountTaxCn(String amountTaxCn) {
        this.amountTaxCn = amountTaxCn;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setAreaEx(AreaExBean areaEx) {
        this.areaEx = areaEx;
    }

    public void setAttachmentList(List<InvoiceAttachmentInfo> attachmentList) {
        this.attachmentList = attachmentList;
    }

    public void setBillingDate(String billingDate) {
        this.billingDate = billingDate;
    }

    public void setBusEx(BusExBean busEx) {
        this.busEx = busEx;
    }

    public void setBuyerAddressAndTel(String buyerAddressAndTel) {
        this.buyerAddressAndTel = buyerAddressAndTel;
    }

    public void setBuyerBankAndAccount(String buyerBankAndAccount) {
        this.buyerBankAndAccount = buyerBankAndAccount;
    }

    public void setBuyerName(String buyerName) {
        this.buyerName = buyerName;
    }

    public void setBuyerTaxCode(String buyerTaxCode) {
        this.buyerTaxCode = buyerTaxCode;
    }

    public void setCheckCode(String checkCode) {
        this.checkCode = checkCode;
    }

    public void setCheckStatus(String checkStatus) {
        this.checkStatus = checkStatus;
    }

    public void setCiphertext(String ciphertext) {
        this.ciphertext = ciphertext;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCodeConfirm(String codeConfirm) {
        this.codeConfirm = codeConfirm;
    }

    public void setCompanySeal(String companySeal) {
        this.companySeal = companySeal;
    }

    public void setCompanySealMark(String companySealMark) {
        this.companySealMark = companySealMark;
    }

    public void setCreateAt(long createAt) {
        this.createAt = createAt;
    }

    public void setCustomizeRemark(String customizeRemark) {
        this.customizeRemark = customizeRemark;
    }

    public void setDealStatus(String dealStatus) {
        this.dealStatus = dealStatus;
    }

    public void setDeleteAt(String deleteAt) {
        this.deleteAt = deleteAt;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public void setDrawer(String drawer) {
        this.drawer = drawer;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void setEnterId(String enterId) {
        this.enterId = enterId;
    }

    public void setEnterStatus(String enterStatus) {
        this.enterStatus = enterStatus;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFinishAmount(String finishAmount) {
        this.finishAmount = finishAmount;
    }

    public void setFinishingAmount(String finishingAmount) {
        this.finishingAmount = finishingAmount;
    }

    public void setFixedEx(FixedExBean fixedEx) {
        this.fixedEx = fixedEx;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }

    public void setInvoiceLock(boolean invoiceLock) {
        this.invoiceLock = invoiceLock;
    }

    public void setInvoicePic(String invoicePic) {
        this.invoicePic = invoicePic;
    }

    public void setItineraryEx(ItineraryExBean itineraryEx) {
        this.itineraryEx = itineraryEx;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public void setMachineCode(String machineCode) {
        this.machineCode = machineCode;
    }

    public void setMachineEx(MachineExBean machineEx) {
        this.machineEx = machineEx;
    }

    public void setMotorVehicleEx(MotorVehicleExBean motorVehicleEx) {
        this.motorVehicleEx = motorVehicleEx;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setNumberConfirm(String numberConfirm) {
        this.numberConfirm = numberConfirm;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setOriginalPic(String originalPic) {
        this.originalPic = originalPic;
    }

    public void setOtherEx(OtherExBean otherEx) {
        this.otherEx = otherEx;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public void setPayee(String payee) {
        this.payee = payee;
    }

    public void setProductList(List<InvoiceProductBean> productList) {
        this.productList = productList;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setPurchaser(String purchaser) {
        this.purchaser = purchaser;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public void setReadStatus(boolean readStatus) {
        this.readStatus = readStatus;
    }

    public void setRealUserId(String realUserId) {
        this.realUserId = realUserId;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setRecentStatus(String recentStatus) {
        this.recentStatus = recentStatus;
    }

    public void setRecentStatusText(String recentStatusText) {
        this.recentStatusText = recentStatusText;
    }

    public void setRecentTip(String recentTip) {
        this.recentTip = recentTip;
    }

    public void setRecentTipColor(String recentTipColor) {
        this.recentTipColor = recentTipColor;
    }

    public void setRedirect(String redirect) {
        this.redirect = redirect;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setResultObj(InvoiceResultBean resultObj) {
        this.resultObj = resultObj;
    }

    public void setReviewer(String reviewer) {
        this.reviewer = reviewer;
    }

    public void setRoadTollEx(RoadTollExBean roadTollEx) {
        this.roadTollEx = roadTollEx;
    }

    public void setSecondHandCarEx(SecondHandCarExBean secondHandCarEx) {
        this.secondHandCarEx = secondHandCarEx;
    }

    /**
     * Writes the field named isSelect. Because the parameter is named select, no this qualifier is
     * needed to avoid shadowing.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setSellerAddressAndTel(String sellerAddressAndTel) {
        this.sellerAddressAndTel = sellerAddressAndTel;
    }

    public void setSellerBankAndAccount(String sellerBankAndAccount) {
        this.sellerBankAndAccount = sellerBankAndAccount;
    }

    public void setSellerName(String sellerName) {
        this.sellerName = sellerName;
    }

    public void setSellerTaxCode(String sellerTaxCode) {
        this.sellerTaxCode = sellerTaxCode;
    }

    public void setShareBanner(String shareBanner) {
        this.shareBanner = shareBanner;
    }

    /**
     * Passing null makes getShareStatus report "NONE" again.
     */
    public void setShareStatus(String shareStatus) {
        this.shareStatus = shareStatus;
    }

    public void setShipEx(ShipExBean shipEx) {
        this.shipEx = shipEx;
    }

    public void setSmallEx(SmallExBean smallEx) {
        this.smallEx = smallEx;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setSourceText(String sourceText) {
        this.sourceText = sourceText;
    }

    /**
     * getInvoiceStatusIcon recomputes on every call instead of caching, so its next call already
     * reflects the new status.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setTagList(List<LabelBean> tagList) {
        this.tagList = tagList;
    }

    public void setTax(String tax) {
        this.tax = tax;
    }

    public void setTaxCertificateEx(TaxCertificateExBean taxCertificateEx) {
        this.taxCertificateEx = taxCertificateEx;
    }

    public void setTaxRate(String taxRate) {
        this.taxRate = taxRate;
    }

    public void setTaxiEx(TaxiExBean taxiEx) {
        this.taxiEx = taxiEx;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public void setTimes(String times) {
        this.times = times;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTrainEx(TrainExBean trainEx) {
        this.trainEx = trainEx;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTypeColor(String typeColor) {
        this.typeColor = typeColor;
    }

    public void setTypeText(String typeText) {
        this.typeText = typeText;
    }

    public void setUnfinishAmount(String unfinishAmount) {
        this.unfinishAmount = unfinishAmount;
    }

    public void setUnionFullStatusColor(String unionFullStatusColor) {
        this.unionFullStatusColor = unionFullStatusColor;
    }

    public void setUnionFullStatusText(String unionFullStatusText) {
        this.unionFullStatusText = unionFullStatusText;
    }

    public void setUnionStatusBgColor(String unionStatusBgColor) {
        this.unionStatusBgColor = unionStatusBgColor;
    }

    public void setUnionStatusFontColor(String unionStatusFontColor) {
        this.unionStatusFontColor = unionStatusFontColor;
    }

    public void setUnionStatusText(String unionStatusText) {
        this.unionStatusText = unionStatusText;
    }

    public void setUniqueKey(String uniqueKey) {
        this.uniqueKey = uniqueKey;
    }

    public void setUpdateAt(long updateAt) {
        this.updateAt = updateAt;
    }

    public void setUserOrgName(String userOrgName) {
        this.userOrgName = userOrgName;
    }

    public void setVerifyReason(String verifyReason) {
        this.verifyReason = verifyReason;
    }

    public void setVerifyRecord(VerifyRecordBean verifyRecord) {
        this.verifyRecord = verifyRecord;
    }

    public void setVerifyStatus(String verifyStatus) {
        this.verifyStatus = verifyStatus;
    }

    public void setVoucherFlag(boolean voucherFlag) {
        this.voucherFlag = voucherFlag;
    }

    /**
     * These fields sit below the accessors; declaration order has no effect on behaviour in Java.
     * None of them appear in toString.
     */
    private InvoiceResultBean resultObj;

    /**
     * The three acceptance amounts are plain strings with no read-time default.
     */
    private String unfinishAmount;//未验收金额
    private String finishAmount;//已验收金额
    private String finishingAmount;//待验收金额
    private String id;
    private String purchaser;//所属人

    /**
     * Reads false until setActive is called.
     */
    private boolean active;

    @Override
    public String toString() {
        // Builds the text from the fields directly, not the getters, so the "0.00" and "NONE"
        // defaults never show. It covers the ids, most header fields, the product list, kind,
        // type, status and the extension beans. It leaves out the display texts and colours, the
        // boolean flags, the timestamps, tags, attachments, verifyRecord, resultObj, id, invoiceId
        // and the acceptance amounts. Nested beans and lists print through their own toString.
        return "InvoiceBean{" +
                "tenantId='" + tenantId + '\'' +
                ", orgId='" + orgId + '\'' +
                ", deptId='" + deptId + '\'' +
                ", enterId='" + enterId + '\'' +
                ", ownerId='" + ownerId + '\'' +
                ", fileName='" + fileName + '\'' +
                ", source='" + source + '\'' +
                ", invoicePic='" + invoicePic + '\'' +
                ", area='" + area + '\'' +
                ", province='" + province + '\'' +
                ", city='" + city + '\'' +
                ", subject='" + subject + '\'' +
                ", title='" + title + '\'' +
                ", machineCode='" + machineCode + '\'' +
                ", ciphertext='" + ciphertext + '\'' +
                ", qrCode='" + qrCode + '\'' +
                ", codeConfirm='" + codeConfirm + '\'' +
                ", numberConfirm='" + numberConfirm + '\'' +
                ", code='" + code + '\'' +
                ", number='" + number + '\'' +
                ", billingDate='" + billingDate + '\'' +
                ", checkCode='" + checkCode + '\'' +
                ", amount='" + amount + '\'' +
                ", tax='" + tax + '\'' +
                ", amountTax='" + amountTax + '\'' +
                ", amountTaxCn='" + amountTaxCn + '\'' +
                ", taxRate='" + taxRate + '\'' +
                ", sellerName='" + sellerName + '\'' +
                ", sellerTaxCode='" + sellerTaxCode + '\'' +
                ", sellerAddressAndTel='" + sellerAddressAndTel + '\'' +
                ", sellerBankAndAccount='" + sellerBankAndAccount + '\'' +
                ", buyerName='" + buyerName + '\'' +
                ", buyerTaxCode='" + buyerTaxCode + '\'' +
                ", buyerAddressAndTel='" + buyerAddressAndTel + '\'' +
                ", buyerBankAndAccount='" + buyerBankAndAccount + '\'' +
                ", remark='" + remark + '\'' +
                ", payee='" + payee + '\'' +
                ", reviewer='" + reviewer + '\'' +
                ", drawer='" + drawer + '\'' +
                ", companySeal='" + companySeal + '\'' +
                ", companySealMark='" + companySealMark + '\'' +
                ", productList=" + productList +
                ", kind='" + kind + '\'' +
                ", type='" + type + '\'' +
                ", status='" + status + '\'' +
                ", agentMark='" + agentMark + '\'' +
                ", times=" + times +
                ", customizeRemark='" + customizeRemark + '\'' +
                ", verifyStatus='" + verifyStatus + '\'' +
                ", verifyReason='" + verifyReason + '\'' +
                ", recentStatus='" + recentStatus + '\'' +
                ", uniqueKey='" + uniqueKey + '\'' +
                ", motorVehicleEx=" + motorVehicleEx +
                ", secondHandCarEx=" + secondHandCarEx +
                ", trainEx=" + trainEx +
                ", airEx=" + airEx +
                ", busEx=" + busEx +
                ", taxiEx=" + taxiEx +
                ", roadTollEx=" + roadTollEx +
                ", machineEx=" + machineEx +
                ", fixedEx=" + fixedEx +
                ", itineraryEx=" + itineraryEx +
                ", taxCertificateEx=" + taxCertificateEx +
                ", shipEx=" + shipEx +
                ", areaEx=" + areaEx +
                ", smallEx=" + smallEx +
                ", otherEx=" + otherEx +
                '}';
    }
}
