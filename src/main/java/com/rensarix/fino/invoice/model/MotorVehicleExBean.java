/*
 * Holds one vehicle invoice record as flat text fields covering the buyer, seller, vehicle,
 * certificates and tax figures, each reached through a getter and setter pair. Nothing is
 * computed, parsed, checked or cross-linked between fields. Whatever a caller stores is handed
 * back unchanged, and any field that was never set reads as null. The class implements
 * Serializable and declares no serial version identifier, so the identifier is derived from the
 * class shape. Adding, removing or retyping a field therefore breaks reading previously serialized
 * instances.
 */
package com.rensarix.fino.invoice.model;

import java.io.Serializable;

/**
 * Every field is a private String with direct accessors and no constructor logic. Amounts, counts,
 * rates and dates all travel as text, so the bean never throws on malformed or empty values.
 */
public class MotorVehicleExBean implements Serializable {

    /**
     * 区
     */
    private String area;
    /**
     * 购买方名称
     */
    private String buyerName;
    /**
     * 购买方纳税人识别号
     */
    private String buyerTaxCode;
    /**
     * 厂牌车型
     */
    private String carCode;
    /**
     * 发动机号码
     */
    private String carEngineCode;
    /**
     * 车辆型号
     */
    private String carModel;
    /**
     * 车辆类型
     */
    private String carType;
    /**
     * 合格证号
     */
    private String certificateNumber;
    /**
     * 市
     */
    private String city;
    /**
     * 校验码
     */
    private String codeConfirm;
    /**
     * 公司公章
     */
    private String companySeal;
    /**
     * 日期
     */
    private String createDate;
    /**
     * 发票名称
     */
    private String formName;
    /**
     * 发票类型
     */
    private String formType;
    /**
     * 进口证明书号
     */
    private String importNumber;
    /**
     * 商检单号
     */
    private String inspectionNumber;
    /**
     * 发证日期
     */
    private String issuance;
    /**
     * 发证单位
     */
    private String issuer;
    /**
     * 机打 手填种类
     */
    private String kindType;
    /**
     * 机打代码
     */
    private String machineCode;
    /**
     * 最大限载人数
     */
    private String maxPeopleNum;
    /**
     * 机打号码
     */
    private String numberConfirm;
    /**
     * 原产地
     */
    private String origin;
    /**
     * 不含税价
     */
    private String pretaxAmount;
    /**
     * 省
     */
    private String province;
    /**
     * 销售方地址
     */
    private String sellerAddress;
    /**
     * 销售方开户行账号
     */
    private String sellerBankAccount;
    /**
     * 销售方银行名称
     */
    private String sellerBankName;
    /**
     * 销售方名称
     */
    private String sellerName;
    /**
     * 销售方电话
     */
    private String sellerPhone;
    /**
     * 销售方纳税人识别号
     */
    private String sellerTaxCode;
    /**
     * 税额
     */
    private String tax;
    /**
     * 税务机关
     */
    private String taxAuthorities;
    /**
     * 税务代码
     */
    private String taxAuthoritiesCode;
    /**
     * Has no descriptive comment of its own, unlike the fields around it, and is separate from
     * taxAuthoritiesCode, taxRate and taxRateIdentification. It follows the same text-only,
     * null-until-set handling as every other field here.
     */
    private String taxNum;
    /**
     * 税率
     */
    private String taxRate;
    /**
     * 税率标识
     */
    private String taxRateIdentification;
    /**
     * 发票代码
     */
    private String ticketCode;
    /**
     * 发票号码
     */
    private String ticketNumber;
    /**
     * 标题
     */
    private String title;
    /**
     * 吨位
     */
    private String tonnage;
    /**
     * 合计价税
     */
    private String total;
    /**
     * 价税总计大写
     */
    private String totalCn;

    /**
     * Each getter in this class returns the stored reference directly, with no defaulting: an
     * unset field gives null, and an empty string stays empty.
     */
    public String getArea() {
        return area;
    }

    public String getBuyerName() {
        return buyerName;
    }

    public String getBuyerTaxCode() {
        return buyerTaxCode;
    }

    public String getCarCode() {
        return carCode;
    }

    public String getCarEngineCode() {
        return carEngineCode;
    }

    public String getCarModel() {
        return carModel;
    }

    public String getCarType() {
        return carType;
    }

    public String getCertificateNumber() {
        return certificateNumber;
    }

    public String getCity() {
        return city;
    }

    public String getCodeConfirm() {
        return codeConfirm;
    }

    public String getCompanySeal() {
        return companySeal;
    }

    /**
     * The date is returned exactly as stored, with no parsing and no format check, so "2020-01-01"
     * and "2020年1月1日" are equally acceptable.
     */
    public String getCreateDate() {
        return createDate;
    }

    public String getFormName() {
        return formName;
    }

    public String getFormType() {
        return formType;
    }

    public String getImportNumber() {
        return importNumber;
    }

    public String getInspectionNumber() {
        return inspectionNumber;
    }

    public String getIssuance() {
        return issuance;
    }

    public String getIssuer() {
        return issuer;
    }

    public String getKindType() {
        return kindType;
    }

    public String getMachineCode() {
        return machineCode;
    }

    /**
     * A head count kept as text, so callers that need a number must parse it themselves and handle
     * null or non-numeric content.
     */
    public String getMaxPeopleNum() {
        return maxPeopleNum;
    }

    public String getNumberConfirm() {
        return numberConfirm;
    }

    public String getOrigin() {
        return origin;
    }

    /**
     * Not tied to tax or total in any way: for example, pretaxAmount "100.00" and tax "13.00" can
     * sit beside total "200.00" without any complaint from this bean.
     */
    public String getPretaxAmount() {
        return pretaxAmount;
    }

    public String getProvince() {
        return province;
    }

    public String getSellerAddress() {
        return sellerAddress;
    }

    public String getSellerBankAccount() {
        return sellerBankAccount;
    }

    public String getSellerBankName() {
        return sellerBankName;
    }

    public String getSellerName() {
        return sellerName;
    }

    public String getSellerPhone() {
        return sellerPhone;
    }

    public String getSellerTaxCode() {
        return sellerTaxCode;
    }

    /**
     * Returned as the raw stored text; no rounding or currency handling is applied.
     */
    public String getTax() {
        return tax;
    }

    public String getTaxAuthorities() {
        return taxAuthorities;
    }

    public String getTaxAuthoritiesCode() {
        return taxAuthoritiesCode;
    }

    public String getTaxNum() {
        return taxNum;
    }

    public String getTaxRate() {
        return taxRate;
    }

    public String getTaxRateIdentification() {
        return taxRateIdentification;
    }

    public String getTicketCode() {
        return ticketCode;
    }

    public String getTicketNumber() {
        return ticketNumber;
    }

    public String getTitle() {
        return title;
    }

    /**
     * A weight figure kept as text with no unit conversion, so any unit suffix in the stored value
     * comes back as is.
     */
    public String getTonnage() {
        return tonnage;
    }

    /**
     * The total is stored independently of pretaxAmount and tax, so any sum check must be done by
     * the caller.
     */
    public String getTotal() {
        return total;
    }

    /**
     * Not generated from total, so the two can disagree if callers set them separately.
     */
    public String getTotalCn() {
        return totalCn;
    }

    /**
     * Each setter here assigns the argument directly, with no trimming or validation; passing null
     * clears the field, and a second call overwrites the first.
     */
    public void setArea(String area) {
        this.area = area;
    }

    public void setBuyerName(String buyerName) {
        this.buyerName = buyerName;
    }

    public void setBuyerTaxCode(String buyerTaxCode) {
        this.buyerTaxCode = buyerTaxCode;
    }

    public void setCarCode(String carCode) {
        this.carCode = carCode;
    }

    public void setCarEngineCode(String carEngineCode) {
        this.carEngineCode = carEngineCode;
    }

    public void setCarModel(String carModel) {
        this.carModel = carModel;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public void setCertificateNumber(String certificateNumber) {
        this.certificateNumber = certificateNumber;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCodeConfirm(String codeConfirm) {
        this.codeConfirm = codeConfirm;
    }

    public void setCompanySeal(String companySeal) {
        this.companySeal = companySeal;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setFormName(String formName) {
        this.formName = formName;
    }

    public void setFormType(String formType) {
        this.formType = formType;
    }

    public void setImportNumber(String importNumber) {
        this.importNumber = importNumber;
    }

    public void setInspectionNumber(String inspectionNumber) {
        this.inspectionNumber = inspectionNumber;
    }

    public void setIssuance(String issuance) {
        this.issuance = issuance;
    }

    public void setIssuer(String issuer) {
        this.issuer = issuer;
    }

    /**
     * Accepts any text, since the bean enforces no fixed set of kind values.
     */
    public void setKindType(String kindType) {
        this.kindType = kindType;
    }

    public void setMachineCode(String machineCode) {
        this.machineCode = machineCode;
    }

    public void setMaxPeopleNum(String maxPeopleNum) {
        this.maxPeopleNum = maxPeopleNum;
    }

    public void setNumberConfirm(String numberConfirm) {
        this.numberConfirm = numberConfirm;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    /**
     * Stores the amount text verbatim, so "1,000.00" keeps its comma and no NumberFormatException
     * can arise here.
     */
    public void setPretaxAmount(String pretaxAmount) {
        this.pretaxAmount = pretaxAmount;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setSellerAddress(String sellerAddress) {
        this.sellerAddress = sellerAddress;
    }

    public void setSellerBankAccount(String sellerBankAccount) {
        this.sellerBankAccount = sellerBankAccount;
    }

    public void setSellerBankName(String sellerBankName) {
        this.sellerBankName = sellerBankName;
    }

    public void setSellerName(String sellerName) {
        this.sellerName = sellerName;
    }

    public void setSellerPhone(String sellerPhone) {
        this.sellerPhone = sellerPhone;
    }

    public void setSellerTaxCode(String sellerTaxCode) {
        this.sellerTaxCode = sellerTaxCode;
    }

    /**
     * Kept as text and never recomputed from pretaxAmount and taxRate.
     */
    public void setTax(String tax) {
        this.tax = tax;
    }

    public void setTaxAuthorities(String taxAuthorities) {
        this.taxAuthorities = taxAuthorities;
    }

    public void setTaxAuthoritiesCode(String taxAuthoritiesCode) {
        this.taxAuthoritiesCode = taxAuthoritiesCode;
    }

    public void setTaxNum(String taxNum) {
        this.taxNum = taxNum;
    }

    /**
     * The rate format is not normalised: "13%" and "0.13" are both stored and returned unchanged.
     */
    public void setTaxRate(String taxRate) {
        this.taxRate = taxRate;
    }

    public void setTaxRateIdentification(String taxRateIdentification) {
        this.taxRateIdentification = taxRateIdentification;
    }

    public void setTicketCode(String ticketCode) {
        this.ticketCode = ticketCode;
    }

    public void setTicketNumber(String ticketNumber) {
        this.ticketNumber = ticketNumber;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTonnage(String tonnage) {
        this.tonnage = tonnage;
    }

    /**
     * Overwrites only total, and totalCn is left untouched, so updating one without the other
     * leaves them out of step.
     */
    public void setTotal(String total) {
        this.total = total;
    }

    /**
     * No conversion to or from total takes place, and the text is stored exactly as passed.
     */
    public void setTotalCn(String totalCn) {
        this.totalCn = totalCn;
    }
}
