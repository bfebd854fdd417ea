/*
 * Binds recognised invoices to result rows. Each row shows the subject, billing date,
 * tax-inclusive amount, verification error, type tag, a selection checkbox and a preview of the
 * invoice file. Only the select area forwards child clicks. The selectVisible flag is shared by
 * every row and controls whether the checkbox area is shown.
 */
package com.rensarix.fino.invoice.ui.ocr;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.utils.TimeUtils;
import com.blankj.utilcode.utils.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.rensarix.fino.base.image_support.utils.FileUtils;
import com.rensarix.fino.base.image_support.utils.ImageLoader;
import com.rensarix.fino.base.utils.DisplayUtil;
import com.rensarix.fino.base.utils.ViewUtil;
import com.rensarix.fino.invoice.R;
import com.rensarix.fino.invoice.constant.Constant;
import com.rensarix.fino.invoice.model.InvoiceBean;

import java.util.List;

/**
 * @describe (发票列表数据适配器)
 */
public class OcrResultAdapter extends BaseQuickAdapter<InvoiceBean, BaseViewHolder> {
    /**
     * Read only during binding, so a change shows on a row only when that row is next bound.
     */
    private boolean selectVisible = true;

    public OcrResultAdapter(@Nullable List<InvoiceBean> data) {
        super(R.layout.item_result_list, data);
        // Registers the select area so taps on it reach the adapter's child-click listener and do
        // not count as a plain item click.
        addChildClickViewIds(R.id.ly_select);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder viewHolder, InvoiceBean item) {
        String time = "";
        if (!TextUtils.isEmpty(item.getBillingDate())) {
            // The billing date is held as epoch milliseconds in a string; a non-numeric value
            // makes Long.parseLong throw. An empty date leaves the label as "开票日期:" with nothing
            // after it.
            time = TimeUtils.millis2String(Long.parseLong(item.getBillingDate()), "yyyy-MM-dd");
        }
        viewHolder.setText(R.id.tv_name, item.getSubject())
                .setText(R.id.tv_time, "开票日期:" + time)
                .setText(R.id.tv_amount, !TextUtils.isEmpty(item.getAmountTax()) ? item.getAmountTax() + "元" : "")
                .setText(R.id.tv_error, item.getVerifyReason())
                .setText(R.id.tv_tag, item.getTypeText())
                .setGone(R.id.tv_error, TextUtils.isEmpty(item.getVerifyReason()))
                .setGone(R.id.ly_select, !selectVisible);
        ((ImageView) viewHolder.getView(R.id.img_select)).setImageResource(item.isSelect() ? R.mipmap.checkbox_enable : R.mipmap.checkbox_normal);
        // Any enter status other than Constant.normalStatus overrides the checkbox just set with the disabled
        // image, whatever isSelect() returns.
        if(!Constant.normalStatus.equals(item.getEnterStatus())){
            ((ImageView) viewHolder.getView(R.id.img_select)).setImageResource( R.mipmap.checkbox_disable );
        }
             // The file preview is always requested first, then replaced with a static file-type
             // icon for PDF or OFD files, since those cannot be shown as pictures.
             ImageLoader.displayImage(item.getInvoicePic(), (SimpleDraweeView) viewHolder.getView(R.id.img_ocr_photo));
        if (!TextUtils.isEmpty(item.getInvoicePic())) {
            if (FileUtils.isPdfFile(item.getInvoicePic())) {
                ((SimpleDraweeView) viewHolder.getView(R.id.img_ocr_photo)).setImageURI("res://mipmap/" + R.mipmap.filetype_pdf);
            } else if (FileUtils.isOfdFile(item.getInvoicePic())) {
                ((SimpleDraweeView) viewHolder.getView(R.id.img_ocr_photo)).setImageURI("res://mipmap/" + R.mipmap.filetype_ofd);
            }
        }
        // The tag background uses the invoice's type colour, or "#FF9900" when that colour is
        // null.
        ViewUtil.setGradientBackgroundPx(viewHolder.getView(R.id.tv_tag), 1,
                DisplayUtil.dp2px(Utils.getContext(), 2.0F),
                null, item.getTypeColor() !=null ? item.getTypeColor() : "#FF9900");
    }

    /**
     * Does not refresh any rows; the caller must trigger a rebind for visible rows to pick up the
     * change.
     */
    public void setSelectVisible(boolean visible) {
        this.selectVisible = visible;
    }
}
