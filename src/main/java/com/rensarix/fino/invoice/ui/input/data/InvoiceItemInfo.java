/*
 * Describes one node in a tree of invoice form fields. Each node holds a field type, a title, a
 * key, an untyped value, display flags and an optional list of child nodes. The static factories
 * build group nodes around their children. Most setters return the node so calls can be chained.
 * clone copies the whole child tree, getItemType reduces the many field types to three view types
 * for a multi-item list, and getString turns the value into display text.
 */
package com.rensarix.fino.invoice.ui.input.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.rensarix.baselibrary.NoProguard;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class InvoiceItemInfo implements Cloneable, MultiItemEntity, NoProguard {

    /**
     * Object.clone copies every field shallowly, so the copy shares the same value object, strings
     * and tag. Only items is replaced: it gets a new list of recursively cloned children, so
     * changing a copy's child tree leaves the original's tree alone. A null items list stays null
     * in the copy.
     */
    public InvoiceItemInfo clone() {
        InvoiceItemInfo invoiceItemInfo = null;
        try {
            invoiceItemInfo = (InvoiceItemInfo) super.clone();
            if (this.items != null) {
                List<InvoiceItemInfo> list = new ArrayList<>();
                for (InvoiceItemInfo item : items) {
                    list.add(item.clone());
                }
                invoiceItemInfo.setItems(list);
            }
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return invoiceItemInfo;
    }

    /**
     * Leaves itemTypes null, so getItemType returns TYPE_ITEM and isEdit returns false until
     * setItemTypes is called.
     */
    public InvoiceItemInfo() {
    }

    public InvoiceItemInfo(String title, String key) {
        this.itemTypes = ITEM_TYPE.INPUT_TYPE_TEXT;
        this.title = title;
        this.key = key;
    }

    public InvoiceItemInfo(ITEM_TYPE itemTypes, String title, String key) {
        this.itemTypes = itemTypes;
        this.title = title;
        this.key = key;
    }

    /**
     * A call with no children still passes an empty varargs array, so items becomes an empty list.
     * Only an explicit null array leaves items null. For example, create(TYPE_OBJECT, "A", "a")
     * gives items = []. The copy into an ArrayList makes the list resizable, whereas Arrays.asList
     * on its own would be fixed-size.
     */
    public static InvoiceItemInfo create(ITEM_TYPE type, String title, String key, InvoiceItemInfo... childs) {
        InvoiceItemInfo invoiceAction = new InvoiceItemInfo(type, title, key);
        if (childs != null) {
            invoiceAction.setItems(new ArrayList<>(Arrays.asList(childs)));
        }
        return invoiceAction;
    }

    /**
     * This factory and the four below each fix the node type and delegate to create, so the
     * child-list rules of create apply to them too.
     */
    public static InvoiceItemInfo createArray(String title, String key, InvoiceItemInfo... childs) {
        return create(ITEM_TYPE.TYPE_ARRAY, title, key, childs);
    }

    public static InvoiceItemInfo createArrayObject(String title, String key, InvoiceItemInfo... childs) {
        return create(ITEM_TYPE.TYPE_ARRAY_OBJECT, title, key, childs);
    }

    public static InvoiceItemInfo createExpandArray(String title, String key, InvoiceItemInfo... childs) {
        return create(ITEM_TYPE.TYPE_EXPAND_ARRAY, title, key, childs);
    }

    public static InvoiceItemInfo createExpandArrayHor(String title, String key, InvoiceItemInfo... childs) {
        return create(ITEM_TYPE.TYPE_EXPAND_ARRAY_HOR, title, key, childs);
    }

    public static InvoiceItemInfo createObject(String title, String key, InvoiceItemInfo... childs) {
        return create(ITEM_TYPE.TYPE_OBJECT, title, key, childs);
    }

    private ITEM_TYPE itemTypes;
    /**
     * Defaults to 120 until setMaxLength changes it.
     */
    private int maxLength = 120;
    private String title;
    private String key;
    private Object value;
    private boolean line;
    boolean single;
    private String tag;
    private boolean required;
    /**
     * Nodes start enabled, while all other boolean flags start false.
     */
    private boolean enable = true;
    private boolean money;
    private boolean highlight;
    private boolean hideView;
    private boolean split;
    private int index;
    /**
     * 时间输入格式
     */
    private String datePattern;
    private String hint;
    /**
     * Null for nodes built by the constructors. The factories set it, and clone copies it deeply.
     */
    private List<InvoiceItemInfo> items;
    /**
     * 用来区分哪一个组
     */
    private int groupIndex;
    /**
     * 手动输入时是否加逗号
     */
    private boolean moneySeparator;
    /**
     * 是否是正数
     */
    private boolean isPositive;
    /**
     * 发票总金额为空,合计减免税额有值
     */
    private boolean wasAllTaxFree;
    /**
     * 能否被删除(default is false)
     */
    private boolean canDelete = false;

    /**
     * 是否展开了编辑
     */
    private boolean isExpand;

    /**
     * 是否显示展示收起
     */
    private boolean isShowExpand;


    /**
     * Prints items through each child's own toString, so the whole subtree appears. datePattern,
     * groupIndex and the expand and delete flags are not included.
     */
    @Override

    public String toString() {
        return "InvoiceItemInfo{" +
                "itemType=" + itemTypes +
                ", maxLength=" + maxLength +
                ", title='" + title + '\'' +
                ", key='" + key + '\'' +
                ", value=" + value +
                ", line=" + line +
                ", single=" + single +
                ", tag='" + tag + '\'' +
                ", required=" + required +
                ", enable=" + enable +
                ", money=" + money +
                ", highlight=" + highlight +
                ", hideView=" + hideView +
                ", split=" + split +
                ", index=" + index +
                ", hint='" + hint + '\'' +
                ", items=" + items +
                '}';
    }

    public int getMaxLength() {
        return maxLength;
    }

    /**
     * This setter and most others return this, so calls can chain, as in
     * createObject(...).setRequired(true).setMoney(true). setDatePattern, setItems, setExpand,
     * setShowExpand, setTitle, setKey and setItemTypes return void and end a chain.
     */
    public InvoiceItemInfo setMaxLength(int maxLength) {
        this.maxLength = maxLength;
        return this;
    }

    public ITEM_TYPE getItemTypes() {
        return itemTypes;
    }

    public List<InvoiceItemInfo> getItems() {
        return items;
    }

    public boolean isSingle() {
        return single;
    }

    public InvoiceItemInfo setSingle(boolean single) {
        this.single = single;
        return this;
    }

    public String getHint() {
        return hint;
    }

    public InvoiceItemInfo setHint(String hint) {
        this.hint = hint;
        return this;
    }

    public int getIndex() {
        return index;
    }

    public InvoiceItemInfo setIndex(int index) {
        this.index = index;
        return this;
    }

    public boolean isHighlight() {
        return highlight;
    }

    public boolean isHideView() {
        return hideView;
    }

    public InvoiceItemInfo setHideView(boolean hideView) {
        this.hideView = hideView;
        return this;
    }

    public InvoiceItemInfo setHighlight(boolean highlight) {
        this.highlight = highlight;
        return this;
    }

    public boolean isSplit() {
        return split;
    }

    public InvoiceItemInfo setSplit(boolean split) {
        this.split = split;
        return this;
    }

    public InvoiceItemInfo setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public String getTag() {
        return tag;
    }

    public boolean isEnable() {
        return enable;
    }

    public InvoiceItemInfo setEnable(boolean enable) {
        this.enable = enable;
        return this;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Appends a full-width colon. A null title gives "null：" through string concatenation.
     */
    public String getTitleWithSymbol() {
        return title+"：";
    }

    public String getKey() {
        return key;
    }

    public boolean isRequired() {
        return required;
    }


    public InvoiceItemInfo setRequired(boolean required) {
        this.required = required;
        return this;
    }

    public boolean isLine() {
        return line;
    }

    public boolean isMoney() {
        return money;
    }

    public InvoiceItemInfo setMoney(boolean money) {
        this.money = money;
        return this;
    }

    /**
     * The value is untyped. Callers must cast it, or use getString to get text.
     */
    public Object getValue() {
        return value;
    }

    public InvoiceItemInfo setLine(boolean line) {
        this.line = line;
        return this;
    }

    public InvoiceItemInfo setValue(Object value) {
        this.value = value;
        return this;
    }

    public boolean isMoneySeparator() {
        return moneySeparator;
    }

    public InvoiceItemInfo setMoneySeparator(boolean moneySeparator) {
        this.moneySeparator = moneySeparator;
        return this;
    }

    public boolean isPositive() {
        return isPositive;
    }

    public InvoiceItemInfo setPositive(boolean positive) {
        isPositive = positive;
        return this;
    }

    public boolean isWasAllTaxFree() {
        return wasAllTaxFree;
    }

    public InvoiceItemInfo setWasAllTaxFree(boolean wasAllTaxFree) {
        this.wasAllTaxFree = wasAllTaxFree;
        return this;
    }

    public InvoiceItemInfo setGroupIndex(int groupIndex) {
        this.groupIndex = groupIndex;
        return this;
    }

    public int getGroupIndex() {
        return groupIndex;
    }

    /**
     * TYPE_AIR_HEAD maps to 1 and TYPE_AIR_FOOTER maps to 2. Every other type, including a null
     * itemTypes, maps to 0. The result is what the multi-item adapter reads to choose a layout.
     */
    @Override
    public int getItemType() {
        return itemTypes == ITEM_TYPE.TYPE_AIR_HEAD ? TYPE_AIR_HEAD : itemTypes == ITEM_TYPE.TYPE_AIR_FOOTER ? TYPE_AIR_FOOTER : TYPE_ITEM;
    }

    /**
     * These view-type ids are separate from the enum ordinals; for example, TYPE_AIR_HEAD has
     * ordinal 14 but view type 1.
     */
    public static final int TYPE_ITEM = 0;
    public static final int TYPE_AIR_HEAD = 1;
    public static final int TYPE_AIR_FOOTER = 2;

    public boolean isCanDelete() {
        return canDelete;
    }

    public InvoiceItemInfo setCanDelete(boolean canDelete) {
        this.canDelete = canDelete;
        return this;
    }

    public String getDatePattern() {
        return datePattern;
    }

    public void setDatePattern(String datePattern) {
        this.datePattern = datePattern;
    }

    /**
     * Stores the list that is passed in without copying it, so later changes the caller makes to
     * that list show up in this node.
     */
    public void setItems(List items) {
        this.items = items;
    }

    /**
     * The constants mix container kinds (OBJECT, ARRAY and the expand variants) with input kinds.
     * Only TYPE_AIR_HEAD and TYPE_AIR_FOOTER change getItemType, and isEdit recognises five of the
     * input kinds.
     */
    public enum ITEM_TYPE {
        TYPE_INVOICE_DIALOG,
        TYPE_OBJECT,
        TYPE_ARRAY_OBJECT,
        TYPE_ARRAY,
        INPUT_TYPE_DATE_YMD,
        INPUT_TYPE_DATE_HM,
        INPUT_TYPE_DATE_HMS,

        INPUT_TYPE_TEXT,
        INPUT_TYPE_INT,
        INPUT_TYPE_DOUBLE,
        INPUT_TYPE_ENGLISH,
        INPUT_TYPE_TEXT_DIALOG,
        INPUT_TYPE_TEXT_CURRENCY,
        //负金额
        INPUT_TYPE_DOUBLE_NEGATIVE,

        TYPE_AIR_HEAD,
        TYPE_AIR_FOOTER,
        TYPE_AIR_ARRAY,
        /**
         * 头部
         */
        DETAIL_HEAD,
        /**
         * 脚部
         */
        DETAIL_FOOTER,

        VAT_DETAIL,

        /**
         * 可以展开项
         */
        TYPE_EXPAND_ARRAY,
        TYPE_EXPAND_ARRAY_HOR
    }

    /**
     * Returns true only for the five free-typing inputs. Date, dialog and currency inputs,
     * container types and a null type all return false.
     */
    public boolean isEdit() {
        return itemTypes == ITEM_TYPE.INPUT_TYPE_TEXT || itemTypes == ITEM_TYPE.INPUT_TYPE_INT ||
                itemTypes == ITEM_TYPE.INPUT_TYPE_DOUBLE || itemTypes == ITEM_TYPE.INPUT_TYPE_ENGLISH || itemTypes == ITEM_TYPE.INPUT_TYPE_DOUBLE_NEGATIVE;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    /**
     * A null value gives "" whatever wasAllTaxFree holds. A non-null value is masked as "***" when
     * wasAllTaxFree is set, and is otherwise passed through toString, so a value of 12.5 gives
     * "12.5".
     */
    public String getString() {
        if (null != value) {
            if (wasAllTaxFree) {
                return "***";
            }
            return value.toString();
        } else {
            return "";
        }
    }

    public boolean isShowExpand() {
        return isShowExpand;
    }

    public void setShowExpand(boolean showExpand) {
        isShowExpand = showExpand;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setKey(String key) {
        this.key = key;
    }

    /**
     * Changing the type after construction moves the node between view types and changes the
     * result of isEdit.
     */
    public void setItemTypes(ITEM_TYPE itemTypes) {
        this.itemTypes = itemTypes;
    }
}
