/*
 * Shared base for the invoice-form row delegates: it maps each item's ITEM_TYPE name to a category
 * string that subclasses compare against in isForViewType. bindItem runs first for every row,
 * resets the item view, collapses hidden items when helper.enabled is false, and only then calls
 * the subclass's renderItem. It also supplies layout helpers (dp conversion, last-row divider
 * hiding, dashed separators) and invoice checks that read the shared InvoiceHelper. helper must be
 * set before binding, because several subclasses read helper.enabled without a null check.
 */
package com.rensarix.fino.invoice.ui.input.delegate;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.rensarix.fino.base.utils.DisplayUtil;
import com.rensarix.fino.base.utils.ViewUtil;
import com.rensarix.fino.invoice.R;
import com.rensarix.fino.invoice.constant.Constant;
import com.rensarix.fino.invoice.delegationadapter.AdapterDelegate;
import com.rensarix.fino.invoice.delegationadapter.DelegationAdapter;
import com.rensarix.fino.invoice.ui.input.InvoiceHelper;
import com.rensarix.fino.invoice.ui.input.data.InvoiceItemInfo;
import com.rensarix.fino.invoice.ui.input.data.InvoiceItemInfo.ITEM_TYPE;
import com.rensarix.fino.invoice.util.InjectInterface;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseItemDelegate<T, VH extends RecyclerView.ViewHolder> extends AdapterDelegate<T, VH> implements InjectInterface {

    /**
     * Shared state injected from outside: the current invoice, the adapter and the enabled flag.
     * Subclasses read all three while rendering.
     */
    public InvoiceHelper helper;
    //输入框类型
    public static String textType = "TEXT";
    //日期类型
    public static String dateType = "DATE";
    //选择框类型
    public static String selectType = "SELECT";
    //多项类型
    public static String multipleType = "MULTIPLE";
    //飞机类型
    public static String airMultipleType = "AIR_MULTIPLE";
    //可展开类型
    public static String expandType = "EXPAND";
    //横向主条可展开类型
    public static String expandHorType = "EXPAND_HOR";
    //可展开输入框类型
    public static String expandTxtType = "EXPAND_TXT";
    //其他类型
    public static String otherType = "OTHER";
    //底部报销金额发票详情
    public static String footerType = "FOOTER";
    //详情头部
    public static String detailHeadType = "DETAIL_HEAD";

    protected int dpToPx(View view, float dp) {
        return DisplayUtil.dp2px(view.getContext(), dp);
    }

    /**
     * Hides the divider only on the adapter's last data position; with 5 items, only position 4
     * loses it. It never sets the view back to visible, and it does nothing without a helper or an
     * adapter.
     */
    protected void hideLastDivider(int position, View view) {
        if (helper != null) {
            DelegationAdapter adapter = helper.adapter;
            if (adapter != null && (position == (adapter.getDataCount() - 1))) {
                view.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Maps an ITEM_TYPE name to its delegate category, for example INPUT_TYPE_INT to textType and
     * TYPE_AIR_ARRAY to airMultipleType. Any other name, including null, falls through to
     * otherType, so each item resolves to a single category.
     */
    public static String typeOf(String type) {
        if (ITEM_TYPE.INPUT_TYPE_DOUBLE.name().equals(type)
                || ITEM_TYPE.INPUT_TYPE_TEXT.name().equals(type)
                || ITEM_TYPE.INPUT_TYPE_INT.name().equals(type)
                || ITEM_TYPE.INPUT_TYPE_ENGLISH.name().equals(type)) {
            //输入框类型
            return textType;
        } else if (ITEM_TYPE.VAT_DETAIL.name().equals(type)) {
            //可展开输入框类型
            return expandTxtType;
        } else if (ITEM_TYPE.INPUT_TYPE_DATE_HM.name().equals(type)
                || ITEM_TYPE.INPUT_TYPE_DATE_HMS.name().equals(type)
                || ITEM_TYPE.INPUT_TYPE_DATE_YMD.name().equals(type)) {
            //日期类型
            return dateType;
        } else if (ITEM_TYPE.INPUT_TYPE_TEXT_DIALOG.name().equals(type)
                || ITEM_TYPE.TYPE_INVOICE_DIALOG.name().equals(type)) {
            //选择框类型
            return selectType;
        } else if (ITEM_TYPE.TYPE_ARRAY.name().equals(type)) {
            //多项类型
            return multipleType;
        } else if (ITEM_TYPE.DETAIL_FOOTER.name().equals(type)) {
            //底部报销金额
            return footerType;
        } else if (ITEM_TYPE.DETAIL_HEAD.name().equals(type)) {
            //详情头部发票统一图片和信息
            return detailHeadType;
        } else if (ITEM_TYPE.TYPE_EXPAND_ARRAY.name().equals(type)) {
            //可展开处理项
            return expandType;
        } else if (ITEM_TYPE.TYPE_EXPAND_ARRAY_HOR.name().equals(type)) {
            //横向主条可展开处理项
            return expandHorType;
        } else if (ITEM_TYPE.TYPE_AIR_ARRAY.name().equals(type)) {
            //飞机类型
            return airMultipleType;
        }
        return otherType;
    }

    /**
     * Marking the holder non-recyclable keeps RecyclerView from returning it to the pool for
     * reuse. Visibility and WRAP_CONTENT height are reset first because an earlier bind may have
     * collapsed this view to GONE with zero height.
     */
    @Override
    public void bindItem(VH holder, int position, T item) {
        holder.setIsRecyclable(false);
        holder.itemView.setVisibility(View.VISIBLE);
        ViewUtil.setViewHeight(holder.itemView, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (item instanceof InvoiceItemInfo) {
            InvoiceItemInfo infoData = (InvoiceItemInfo) item;
            // Hidden items are collapsed only when helper exists and enabled is false; in that
            // case renderItem is skipped entirely.
            if ((helper != null && !helper.enabled)) {
                if (infoData.isHideView()) {
                    holder.itemView.setVisibility(View.GONE);
                    ViewUtil.setViewHeight(holder.itemView, 0);
                    return;
                }
            }
        }
        renderItem(holder, position, item);
    }

    /**
     * Subclasses fill the row here; it is called only from bindItem, after the visibility reset.
     */
    protected abstract void renderItem(VH holder, int position, T item);

    /**
     * Turns a view into a 2dp-tall dashed separator with 12dp margins on the left, top and right.
     * It replaces the view's layout params with LinearLayout.LayoutParams, so the parent is
     * expected to accept those.
     */
    protected void setDashedLine(View view, boolean isShow) {
        view.setVisibility(isShow ? View.VISIBLE : View.GONE);
        view.setBackgroundResource(R.drawable.shape_dash_line);
        int dp_12 = dpToPx(view, 12);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(view, 2));
        layoutParams.setMargins(dp_12, dp_12, dp_12, 0);
        view.setLayoutParams(layoutParams);
    }

    /**
     * 是否是特殊发票
     */
    public boolean isSpecialInvoice() {
        // Dereferences helper.invoice directly, so callers must check that the invoice is non-null
        // first, as DateDelegate and InputDelegate do.
        return Constant.vatType.equals(helper.invoice.getKind())
                || Constant.bcType.equals((helper.invoice.getType()));
    }

    /**
     * 类型是否支持展开布局
     */
    public boolean supportsExpandLayout() {
        // The method returns true for every invoice; callers that pick padding from it therefore
        // always take their first branch.
        List allTypes = new ArrayList();
        allTypes.add(Constant.roadTollType);
        allTypes.add(Constant.fixedType);
        allTypes.add(Constant.areaType);
        allTypes.add(Constant.itineraryType);
        allTypes.add(Constant.smallType);
        allTypes.add(Constant.otherType);
        return true;
    }
}
