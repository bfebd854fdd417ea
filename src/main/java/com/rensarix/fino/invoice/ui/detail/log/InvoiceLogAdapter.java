/*
 * Renders each invoice log entry as one timeline row with an optional collapsible panel of
 * verification results. convertItem fills in the entry's text and time and builds a summary of the
 * stop and tips counts. It also attaches a nested adapter over the record's items, which
 * InvoiceLogActivity has already merged and tagged with STOP or TIPS. Tapping tvMore toggles the
 * panel and swaps the arrow icon. Row position sets the timeline decoration: the first row gets a
 * distinct dot and the last row hides the connecting line.
 */
package com.rensarix.fino.invoice.ui.detail.log;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.utils.TimeUtils;
import com.rensarix.fino.base.adapters.BaseQuickBindingAdapter;
import com.rensarix.fino.base.adapters.BaseVBViewHolder;
import com.rensarix.fino.base.utils.ViewUtil;
import com.rensarix.fino.invoice.R;
import com.rensarix.fino.invoice.databinding.ItemInvoiceLogBinding;
import com.rensarix.fino.invoice.databinding.ItemInvoiceVerifyBinding;
import com.rensarix.fino.invoice.model.InvoiceLogBean;
import com.rensarix.fino.invoice.model.VerifyRecordBean;
import com.rensarix.fino.invoice.model.VerifyRecordItemBean;
import com.rensarix.fino.invoice.model.VerifyStatusType;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.MethodInfo;

import java.util.List;

@Instrumented
public class InvoiceLogAdapter extends BaseQuickBindingAdapter<ItemInvoiceLogBinding, InvoiceLogBean> {
    public InvoiceLogAdapter(@Nullable List<InvoiceLogBean> data) {
        super(data);
    }

    @Override
    protected void convertItem(@NonNull BaseVBViewHolder<ItemInvoiceLogBinding> holder, InvoiceLogBean item) {
        // STOP entries are wrapped in the invoice_log_error string resource and parsed as HTML, so
        // that resource's markup styles the text; any other status shows the plain content text.
        if (VerifyStatusType.STOP.name().equals(item.getStatus())) {
            // 异常消息
            holder.binding.tvName.setText(Html.fromHtml(getContext().getResources().getString(R.string.invoice_log_error, item.getContentText())));
        } else {
            holder.binding.tvName.setText(item.getContentText());
        }
        // getCreateAt is formatted as epoch milliseconds.
        holder.binding.tvTime.setText(TimeUtils.millis2String(item.getCreateAt()));
        // 是否有校验规则列表数据
        holder.binding.verifyGroup.setVisibility(item.getVerifyRecord() == null ? View.GONE : View.VISIBLE);
        // 自动校验规则
        if (item.getVerifyRecord() != null) {
            VerifyRecordBean verifyRecordBean = item.getVerifyRecord();
            // The two counts are joined into one summary. With 2 stops and 3 tips, titleMsg is
            // "2条异常," and tipsMsg is "3条警告". With 2 stops and no tips, the trailing comma is
            // dropped. With zero of both, both strings stay empty.
            String tipsMsg = "";
            if (verifyRecordBean.getTipsCount() > 0) {
                tipsMsg = verifyRecordBean.getTipsCount() + "条警告";
            }
            String titleMsg = "";
            if (verifyRecordBean.getStopCount() > 0) {
                titleMsg = verifyRecordBean.getStopCount() + "条异常" + (TextUtils.isEmpty(tipsMsg) ? "" : ",");
            }
            holder.binding.tvCompanyName.setText("组织全称:" + verifyRecordBean.getOrgName());
            holder.binding.tvDesc.setText(Html.fromHtml(getContext().getString(R.string.invoice_verify_tips, titleMsg, tipsMsg)));
            // A fresh layout manager and adapter are created on every bind because rows are
            // recycled and each entry has its own items list.
            holder.binding.ruleRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            holder.binding.ruleRecyclerView.setAdapter(new BaseQuickBindingAdapter<ItemInvoiceVerifyBinding, VerifyRecordItemBean>(verifyRecordBean.getItems()) {
                @Override
                protected void convertItem(@NonNull BaseVBViewHolder<ItemInvoiceVerifyBinding> holder, VerifyRecordItemBean item) {
                    holder.binding.tvName.setText(item.getTypeText());
                    holder.binding.tvDesc.setText(item.getText());
                    // Each rule first gets the warning label and colour and switches to the error
                    // style only when its status is STOP. Setting the default first also resets a
                    // recycled row that last showed a STOP rule.
                    holder.binding.tvStatus.setText("警告");
                    holder.binding.tvStatus.setTextColor(getContext().getResources().getColor(R.color.color_warning));
                    if (VerifyStatusType.STOP.name().equals(item.getStatus())) {
                        holder.binding.tvStatus.setText("禁止");
                        holder.binding.tvStatus.setTextColor(getContext().getResources().getColor(R.color.color_error));
                    }
                }
            });
        }
        // The listener is set again on each bind, so it toggles the panel of the holder currently
        // showing this entry.
        holder.binding.tvMore.setOnClickListener(view -> toggleVerifyVisibility(holder, view));
        // Reset to visible before the check because a recycled row may still have its line hidden
        // from an earlier bind as the last row.
        holder.binding.viewLine.setVisibility(View.VISIBLE);
        // Only the row at the last adapter position hides the line below its dot, so the timeline
        // ends there.
        if (holder.getAdapterPosition() == getData().size() -1) {
            holder.binding.viewLine.setVisibility(View.GONE);
        }
        // 设置时间线
        holder.binding.imgDot.setImageDrawable(null);
        holder.binding.imgDot.setBackgroundColor(getContext().getColor(R.color.theme_color));
        if (holder.getLayoutPosition() == 0) {
            holder.binding.imgDot.setImageResource(R.mipmap.icon_invoice_dot_bg);
            holder.binding.imgDot.setBackground(null);
        }
    }

    /**
     * 切换验证信息显示隐藏
     */
    private void toggleVerifyVisibility(BaseVBViewHolder<ItemInvoiceLogBinding> holder, View v) {
        MethodInfo.onClickEventEnter(v, InvoiceLogAdapter.class);
        // Flips lyVerify between VISIBLE and GONE; the icon call below reads the new visibility,
        // so it must run after this line.
        holder.binding.lyVerify.setVisibility(holder.binding.lyVerify.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        ViewUtil.setRightDrawable(getContext(), holder.binding.tvMore, holder.binding.lyVerify.getVisibility() == View.VISIBLE ? R.mipmap.icons_more_down_blue : R.mipmap.icon_more_right_blue);
        MethodInfo.onClickEventEnd();
    }
}
