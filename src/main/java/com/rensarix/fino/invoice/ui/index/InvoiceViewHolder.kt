/*
 * Binds one InvoiceBean to an invoice list row: bindItem fills the texts and visibilities, picks
 * either the normal layout or the OCR-failure layout, loads a thumbnail by file suffix, rebuilds
 * the tag strip and makes a tap on the thumbnail open a preview. Each call sets every view state
 * again, because a holder is reused for other rows, and the tag group is emptied before tags are
 * added. The suffix is taken from the first dot in invoicePic onward, once for the thumbnail and
 * again when the thumbnail is tapped.
 */
package com.rensarix.fino.invoice.ui.index

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.utils.TimeUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.rensarix.fino.base.image_support.imghandle.picker.PictureUtils
import com.rensarix.fino.base.image_support.utils.FileUtils
import com.rensarix.fino.base.image_support.utils.ImageLoader
import com.rensarix.fino.base.utils.DisplayUtil
import com.rensarix.fino.base.utils.PriceUtils
import com.rensarix.fino.base.webview.WebViewActivity
import com.rensarix.fino.invoice.R
import com.rensarix.fino.invoice.constant.Constant
import com.rensarix.fino.invoice.model.InvoiceBean
import com.rensarix.fino.invoice.ui.input.data.InvoiceSource
import com.rensarix.fino.invoice.util.Utils
import com.rensarix.fino.invoice.view.TagViewGroup
import com.luck.picture.lib.entity.LocalMedia
import java.util.ArrayList
import java.util.Locale

class InvoiceViewHolder(view: View) : BaseViewHolder(view) {
    private fun dp2px(dp: Float): Float {
        return DisplayUtil.dp2px(itemView.context, dp).toFloat()
    }

    private fun getColor(id: Int): Int {
        return itemView.context.resources.getColor(id)
    }

    /**
     * isEditState shows or hides the selection area, and the checkbox image at the end follows
     * model.isSelect.
     */
    fun bindItem(model: InvoiceBean, isEditState: Boolean, invoiceRecentStatus: String? = null) {

        if (model.purchaser.isNullOrEmpty() && model.shareStatus == "NONE") {
        }

        // setText and setGone return the holder, so the calls chain, and setGone(id, true) hides
        // the view. The amount is hidden only when amountTax parses to exactly 0.0, so "0" hides
        // it while "12.5" or an unparsable value shows it. The billing date shows "-" for an empty
        // value or "0"; otherwise it is read as epoch millis and formatted as yyyy-MM-dd. img_pic
        // shows only for Constant.smallType, and the dot hides when isReadStatus is true, with
        // null counted as unread.
        setText(R.id.tv_name, model.subject)
                .setText(R.id.tv_title, model.purchaser)
                .setGone(R.id.tv_share_status, model.shareStatus=="NONE")
                .setText(R.id.tv_amount, PriceUtils.getInstance().formatPrice("￥${model.amountTax}", 15, 15))
                .setGone(R.id.tv_amount, !(model.amountTax.toDoubleOrNull() != 0.0))
                .setText(R.id.tv_time, "开票日期:${if (model.billingDate.isNullOrEmpty() || model.billingDate == "0") "-" else TimeUtils.millis2String(model.billingDate.toLong(), "yyyy-MM-dd")}")
                .setText(R.id.tv_recent_status,model.recentTip)
                    .setGone(R.id.tv_recent_status,model.recentTip.isNullOrEmpty())

                .setGone(R.id.img_pic, Constant.smallType != model.type)
                .setGone(R.id.ly_select, !isEditState)
                .setGone(R.id.img_dot, (model.isReadStatus ?: false))
                .setGone(R.id.tv_pic_tips,!model.invoicePic.isNullOrEmpty()?:false)

        // Both layouts are reset first, so a recycled row that showed a failed invoice goes back
        // to the normal layout.
        val layoutErrorInvoice = getView<View>(R.id.ly_invoice_error_item)
        val layoutInvoice = getView<View>(R.id.ly_invoice_item)
        layoutErrorInvoice.visibility = View.GONE
        layoutInvoice.visibility = View.VISIBLE

        // The failure layout needs both conditions: an OCR_FAILED invoice whose amountTax is "35"
        // keeps the normal layout.
        if (model.checkStatus == "OCR_FAILED" && (model.amountTax.toDoubleOrNull() == 0.0)) {
            layoutErrorInvoice.visibility = View.VISIBLE
            layoutInvoice.visibility = View.GONE
        }

        //invoice pic
        val imgPic = getView<SimpleDraweeView>(R.id.img_pic)
        // For "inv/scan.PDF" the suffix is ".PDF", and it is lowercased to ".pdf" before the
        // FileUtils checks. With no dot, or with a suffix that none of the checks accept, imgPic
        // is left as it was.
        if (!model.invoicePic.isNullOrEmpty() && model.invoicePic.indexOf(".") >= 0) {
            val posStart = model.invoicePic.indexOf(".")
            val endSubString = model.invoicePic.substring(posStart, model.invoicePic.length)

            if (FileUtils.isImageFile(endSubString.lowercase(Locale.getDefault()))) {
                ImageLoader.displayImage(
                        model.invoicePic,
                        imgPic
                )
                // The same image also goes into the failure layout's picture, so it shows
                // whichever layout is visible.
                ImageLoader.displayImage(
                        model.invoicePic,
                        getView<SimpleDraweeView>(R.id.img_ocr_pic)
                )
            } else if (FileUtils.isPdfFile(endSubString.lowercase(Locale.getDefault()))) {
                // A Fresco resource URI built from the mipmap id shows a fixed PDF icon instead of
                // the file.
                imgPic.setImageURI(
                        "res://mipmap/" + R.mipmap.icon_pdf
                )
            } else if (FileUtils.isOfdFile(endSubString.lowercase(Locale.getDefault()))) {
                imgPic.setImageURI(
                        "res://mipmap/" + R.mipmap.icon_ofd
                )
            }
        }

        //标签
        val tvTagView = getView<TagViewGroup>(R.id.view_tag)

        // Emptied on every bind so tags from a previously bound invoice do not stay.
        tvTagView.removeAllViews()
        tvTagView.setRemoveView(false)
        if (model.source!=InvoiceSource.MANUAL_ENTRY.name
                && !model.unionStatusText.isNullOrEmpty()
                && model.unionStatusText != "识别失败"
        ) {
            // Color.parseColor throws IllegalArgumentException for a malformed color string;
            // catching it lets the row bind without the status tag.
            try {
                // Server colors are used when present; otherwise white text on a green background.
                val unionStatusFontColor=if (!model.unionStatusFontColor.isNullOrEmpty()) model.unionStatusFontColor 
                                        else "#ffffff"
                val unionStatusBgColor=if (!model.unionStatusBgColor.isNullOrEmpty()) model.unionStatusBgColor
                                        else "#07C160"

                tvTagView.setTagViewsWithStyle(

                        Color.parseColor(unionStatusFontColor),
                        Color.parseColor(unionStatusBgColor),
                        Color.parseColor(unionStatusBgColor),
                        model.unionStatusText)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
//        设置时效性状态的颜色
        val recentTipColor=model.recentTipColor
        // The default is used when the model gives no color.
        var mRecentTipColor=if(recentTipColor.isNullOrEmpty())"#FF6430" else recentTipColor
        getView<TextView>(R.id.tv_recent_status).setTextColor(Color.parseColor(mRecentTipColor))
        // 设置标签
        if (!model.tagList.isNullOrEmpty()) {
            val mTagList = ArrayList<String>()
            // Only tag names reach the tag view; every tag gets the same fixed grey style.
            for (it in model.tagList) {
                mTagList.add(it.name)
            }
            try {
                tvTagView.setTagListWithStyle(
                        mTagList,
                        Color.parseColor("#FF323233"),
                        Color.parseColor("#FFEBEDF0"),
                        Color.parseColor("#FFEBEDF0")
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Runs only when shareStatus is non-null. "SHARING" gives the sharing text and any other
        // value gives the pending-claim text. For "NONE" the view was already hidden above.
        model.shareStatus?.let {
            val txt = if ("SHARING" == model.shareStatus) {
                "分享中..."
            } else {
                "待领取"
            }
            setText(R.id.tv_share_status, txt)

        }
        // At click time, PDF and OFD files open their viewer URL in a web view.
        // Anything else is previewed as a single image at index 0.
        imgPic.setOnClickListener {
            // Reads model.invoicePic when tapped and does nothing if there is no dot.
            if (!model.invoicePic.isNullOrEmpty()) {
                val posStart = model.invoicePic.indexOf(".")
                if (posStart < 0) return@setOnClickListener

                val endSubString = model.invoicePic.substring(posStart, model.invoicePic.length).lowercase(Locale.getDefault())

                if (FileUtils.isPdfFile(endSubString)) {
                    WebViewActivity.start(it.context, null, null, Utils.buildPdfViewUrl(model.invoicePic))
                } else if (FileUtils.isOfdFile(endSubString)) {
                    WebViewActivity.start(it.context, null, null, Utils.buildOfdViewUrl(model.invoicePic))
                } else {
                    // A one-element list previewed from index 0.
                    val selectList = ArrayList<LocalMedia>()
                    selectList.add(LocalMedia.generateHttpAsLocalMedia(model.invoicePic))

                    PictureUtils.previewImages(it.context, 0, selectList)
                }
            }


        }
        getView<ImageView>(R.id.img_select).setImageResource(
                if (model.isSelect) {
                    R.mipmap.checkbox_enable
                } else {
                    R.mipmap.checkbox_normal
                }
        )
    }


}
