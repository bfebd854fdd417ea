/*
 * Binds each attachment of a mail to a row showing the file name, an optional reason line, a
 * status label, a type icon and a re-OCR button. Rows are recycled, so convertItem first resets
 * every styled part to its default and then applies the per-item overrides. The defaults are a
 * theme-colored label on the success background, a hidden button and the layout's icon. This keeps
 * state from an earlier item out of a reused row. Tapping a row opens the file in WebViewActivity.
 * Taps on the re-OCR button reach the activity, which registers that child id.
 */
package com.rensarix.fino.invoice.ui.mail.detail;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rensarix.fino.base.adapters.BaseQuickBindingAdapter;
import com.rensarix.fino.base.adapters.BaseVBViewHolder;
import com.rensarix.fino.base.image_support.utils.FileUtils;
import com.rensarix.fino.base.webview.WebViewActivity;
import com.rensarix.fino.invoice.R;
import com.rensarix.fino.invoice.databinding.ItemMailFileBinding;
import com.rensarix.fino.invoice.model.MailFileBean;
import com.rensarix.fino.invoice.util.Utils;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.MethodInfo;

import java.util.List;

/**
 * 功能描述:邮件附件适配器
 */
@Instrumented
public class MailFileAdapter extends BaseQuickBindingAdapter<ItemMailFileBinding, MailFileBean> {
    public MailFileAdapter(@Nullable List<MailFileBean> data) {
        super(data);
    }

    @Override
    protected void convertItem(@NonNull BaseVBViewHolder<ItemMailFileBinding> vbHolder, MailFileBean item) {
        vbHolder.binding.tvFileName.setText(item.getFileName());
        // The reason line shows only when the item has a non-empty reason. Otherwise it is GONE
        // and takes no space.
        vbHolder.binding.tvErrorTip.setVisibility(!TextUtils.isEmpty(item.getReason()) ? View.VISIBLE : View.GONE);
        vbHolder.binding.tvErrorTip.setText(item.getReason());
        // The label text comes straight from the item. Only its color and background depend on the
        // status.
        vbHolder.binding.tvStatus.setText(item.getStatusText());
        vbHolder.binding.tvStatus.setTextColor(getContext().getResources().getColor(R.color.theme_color));
        vbHolder.binding.tvStatus.setBackgroundResource(R.drawable.bg_mail_import_success);

        // Hidden first, so a recycled row that last showed a failed file does not keep the button.
        vbHolder.binding.tvReocr.setVisibility(View.GONE);
        // FAILED and RETRY both get the error style and the retry button.
        if (MailFileBean.MailFileStatusType.FAILED.name().equals(item.getStatus()) ||
                MailFileBean.MailFileStatusType.RETRY.name().equals(item.getStatus())) {
            vbHolder.binding.tvReocr.setVisibility(View.VISIBLE);
            vbHolder.binding.tvStatus.setTextColor(getContext().getResources().getColor(R.color.color_error));
            vbHolder.binding.tvStatus.setBackgroundResource(R.drawable.bg_mail_import_error);
        }

        // The icon is set only for PDF or OFD paths. Any other file gets back the image the view
        // had from its layout.
        resetIcon(vbHolder.binding.imgPic);
        if (!TextUtils.isEmpty(item.getFilePath())) {
            if (FileUtils.isPdfFile(item.getFilePath())) {
                vbHolder.binding.imgPic.setImageResource(R.mipmap.icon_document_pdf);
            } else if (FileUtils.isOfdFile(item.getFilePath())) {
                vbHolder.binding.imgPic.setImageResource(R.mipmap.icon_file_ofd);
            }
        }

        vbHolder.itemView.setOnClickListener(v -> {
            MethodInfo.onClickEventEnter(v, MailFileAdapter.class);

            // OFD files open through buildOfdViewUrl and all others through buildPdfViewUrl. An
            // empty path makes the row click do nothing.
            if (!TextUtils.isEmpty(item.getFilePath())) {
                String url = Utils.buildPdfViewUrl(item.getFilePath());
                if (FileUtils.isOfdFile(item.getFilePath())) {
                    url = Utils.buildOfdViewUrl(item.getFilePath());
                }
                // The URL is opened with the adapter's context, so the web screen starts from
                // whatever context the adapter holds.
                WebViewActivity.toActivity(getContext(), url);
            }

            MethodInfo.onClickEventEnd();
        });
    }

    /**
     * On its first call for a view, stores the view's current drawable in the view's tag as a
     * one-element array. Every call then restores that drawable. Example: a row first bound to a
     * PDF saves the layout image before the PDF icon is set. When the row is reused for a file of
     * another type, resetIcon puts the layout image back before the type checks run. The array
     * wrapper marks the tag as set even when the saved drawable is null.
     */
    private static void resetIcon(ImageView icon) {
        if (!(icon.getTag() instanceof Drawable[])) {
            icon.setTag(new Drawable[]{icon.getDrawable()});
        }
        icon.setImageDrawable(((Drawable[]) icon.getTag())[0]);
    }
}
