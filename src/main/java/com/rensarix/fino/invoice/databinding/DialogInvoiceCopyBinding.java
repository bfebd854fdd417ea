/*
 * Wraps dialog_invoice_copy: a ConstraintLayout root with six required children, namely imgClose,
 * a nested ConstraintLayout lyContent, the TextViews tvPageNum, tvSave and tvTitle, and the
 * ViewPager viewpage. inflate builds the tree and forwards it to bind. bind resolves the children
 * one by one and returns a binding only when all six exist. Otherwise it throws a
 * NullPointerException naming the first absent id.
 */
package com.rensarix.fino.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.rensarix.fino.invoice.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class DialogInvoiceCopyBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgClose;

    /**
     * A separate ConstraintLayout inside the root. getRoot returns rootView, not this view.
     */
    @NonNull
    public final ConstraintLayout lyContent;

    @NonNull
    public final TextView tvPageNum;

    @NonNull
    public final TextView tvSave;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final ViewPager viewpage;

    @NonNull
    public static DialogInvoiceCopyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogInvoiceCopyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The instrumented branch handles every non-null inflater, with attachment turned off.
        View root = !(inflater instanceof LayoutInflater) ?
            inflater.inflate(R.layout.dialog_invoice_copy, parent, false) :
            XMLParseInstrumentation.inflate(inflater, R.layout.dialog_invoice_copy, parent, false);
        if (attachToParent) {
            // Attaching after inflation means parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    private DialogInvoiceCopyBinding(@NonNull ConstraintLayout rootView,
        @NonNull ImageView imgClose, @NonNull ConstraintLayout lyContent,
        @NonNull TextView tvPageNum, @NonNull TextView tvSave, @NonNull TextView tvTitle,
        @NonNull ViewPager viewpage) {
        this.rootView = rootView;
        this.imgClose = imgClose;
        this.lyContent = lyContent;
        this.tvPageNum = tvPageNum;
        this.tvSave = tvSave;
        this.tvTitle = tvTitle;
        this.viewpage = viewpage;
    }

    @NonNull
    public static DialogInvoiceCopyBinding bind(@NonNull View rootView) {
        int id;
        // Six lookups run in the order img_close, ly_content, tv_page_num, tv_save, tv_title,
        // viewpage. For example, if img_close and ly_content are found but tv_page_num is not, the
        // search stops there and the message names tv_page_num.
        missingId: {
            id = R.id.img_close;
            ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
            if (imgClose == null) {
                break missingId;
            }

            id = R.id.ly_content;
            // Typed as ConstraintLayout by the assignment, so an ly_content view of another class
            // throws ClassCastException.
            ConstraintLayout lyContent = ViewBindings.findChildViewById(rootView, id);
            if (lyContent == null) {
                break missingId;
            }

            id = R.id.tv_page_num;
            TextView tvPageNum = ViewBindings.findChildViewById(rootView, id);
            if (tvPageNum == null) {
                break missingId;
            }

            id = R.id.tv_save;
            TextView tvSave = ViewBindings.findChildViewById(rootView, id);
            if (tvSave == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.viewpage;
            // viewpage is checked last, so it is named only when the five earlier views all exist.
            ViewPager viewpage = ViewBindings.findChildViewById(rootView, id);
            if (viewpage == null) {
                break missingId;
            }

            return new DialogInvoiceCopyBinding((ConstraintLayout) rootView, imgClose, lyContent,
                tvPageNum, tvSave, tvTitle, viewpage);
        }
        // getResourceName is called only on this failure path, to build a readable message from
        // the numeric id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
