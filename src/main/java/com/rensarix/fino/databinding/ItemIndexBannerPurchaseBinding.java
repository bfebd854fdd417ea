/*
 * Inflates or wraps the item_index_banner_purchase layout and holds typed references to its
 * ConstraintLayout root and thirteen required child views: a Barrier, three nested
 * ConstraintLayouts, a LinearLayout, seven TextViews and the plain View view_bg. The root is also
 * stored again as lyContent, and unlike the other banner holders there is no Banner. bind searches
 * the thirteen children in a fixed order and builds the holder only when all are found. Otherwise
 * it throws a NullPointerException naming the first missing id. The inflate overloads only produce
 * a view and hand it to bind.
 */
package com.rensarix.fino.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.fino.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ItemIndexBannerPurchaseBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Barrier barrier;

    @NonNull
    public final ConstraintLayout lyAvailableQuota;

    @NonNull
    public final ConstraintLayout lyContent;

    @NonNull
    public final ConstraintLayout lyContentBtn;

    @NonNull
    public final ConstraintLayout lyPurchaseCard;

    /**
     * The one container here typed LinearLayout; bind casts the ly_unsettled_quota view to it, so
     * a different class in the layout fails with ClassCastException.
     */
    @NonNull
    public final LinearLayout lyUnsettledQuota;

    @NonNull
    public final TextView tvAlipayCode;

    @NonNull
    public final TextView tvAvailableQuota;

    @NonNull
    public final TextView tvAvailableQuotaTitle;

    @NonNull
    public final TextView tvCompanyName;

    @NonNull
    public final TextView tvInvoice;

    @NonNull
    public final TextView tvScan;

    @NonNull
    public final TextView tvUnsettledQuota;

    /**
     * Plain View, so bind stores whatever view carries view_bg without a cast.
     */
    @NonNull
    public final View viewBg;

    @NonNull
    public static ItemIndexBannerPurchaseBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Delegates with no parent and attachToParent false, so the root gets no layout params
        // from a container until it is added to one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemIndexBannerPurchaseBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        int layoutId = R.layout.item_index_banner_purchase;
        View view;
        // inflation goes through the monitoring SDK when possible
        if (!(inflater instanceof LayoutInflater)) {
            view = inflater.inflate(layoutId, parent, false);
        } else {
            // A non-null inflater always passes the instanceof test given its declared type, so
            // inflation goes through XMLParseInstrumentation; attachToRoot is false in both
            // branches.
            view = XMLParseInstrumentation
                    .inflate(inflater, layoutId, parent, false);
        }
        // Attaching is done here so the value passed to bind is the inflated root, not parent,
        // which the inflater would return if asked to attach; parent must be non-null when
        // attachToParent is true.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private ItemIndexBannerPurchaseBinding(@NonNull ConstraintLayout rootView,
            @NonNull Barrier barrier, @NonNull ConstraintLayout lyAvailableQuota,
            @NonNull ConstraintLayout lyContent,
            @NonNull ConstraintLayout lyContentBtn,
            @NonNull ConstraintLayout lyPurchaseCard,
            @NonNull LinearLayout lyUnsettledQuota, @NonNull TextView tvAlipayCode,
            @NonNull TextView tvAvailableQuota, @NonNull TextView tvAvailableQuotaTitle,
            @NonNull TextView tvCompanyName, @NonNull TextView tvInvoice,
            @NonNull TextView tvScan, @NonNull TextView tvUnsettledQuota,
            @NonNull View viewBg) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.lyAvailableQuota = lyAvailableQuota;
        this.lyContent = lyContent;
        this.lyContentBtn = lyContentBtn;
        this.lyPurchaseCard = lyPurchaseCard;
        this.lyUnsettledQuota = lyUnsettledQuota;
        this.tvAlipayCode = tvAlipayCode;
        this.tvAvailableQuota = tvAvailableQuota;
        this.tvAvailableQuotaTitle = tvAvailableQuotaTitle;
        this.tvCompanyName = tvCompanyName;
        this.tvInvoice = tvInvoice;
        this.tvScan = tvScan;
        this.tvUnsettledQuota = tvUnsettledQuota;
        this.viewBg = viewBg;
    }

    @NonNull
    public static ItemIndexBannerPurchaseBinding bind(@NonNull View view) {
        // Lookups run in the order barrier, ly_available_quota, ly_content_btn, ly_purchase_card,
        // ly_unsettled_quota, tv_alipay_code, tv_available_quota, tv_available_quota_title,
        // tv_company_name, tv_invoice, tv_scan, tv_unsettled_quota, view_bg; each nested check
        // stops the chain at the first null.
        int id = R.id.barrier;
        Barrier barrier = (Barrier) ViewBindings.findChildViewById(view, id);
        if (barrier != null) {
            // For example, if barrier is found but ly_available_quota is missing, id is left at
            // R.id.ly_available_quota, the root is never cast and no later view is searched before
            // the exception.
            id = R.id.ly_available_quota;
            ConstraintLayout lyAvailableQuota = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (lyAvailableQuota != null) {
                // the root layout is also the content layout
                ConstraintLayout lyContent = (ConstraintLayout) view;
                // The root cast above happens only after barrier and ly_available_quota are found,
                // so a wrongly typed root surfaces as ClassCastException only in layouts that have
                // both.
                id = R.id.ly_content_btn;
                ConstraintLayout lyContentBtn = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                if (lyContentBtn != null) {
                    id = R.id.ly_purchase_card;
                    ConstraintLayout lyPurchaseCard = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                    if (lyPurchaseCard != null) {
                        id = R.id.ly_unsettled_quota;
                        LinearLayout lyUnsettledQuota = (LinearLayout) ViewBindings.findChildViewById(view, id);
                        if (lyUnsettledQuota != null) {
                            id = R.id.tv_alipay_code;
                            TextView tvAlipayCode = (TextView) ViewBindings.findChildViewById(view, id);
                            if (tvAlipayCode != null) {
                                id = R.id.tv_available_quota;
                                TextView tvAvailableQuota = (TextView) ViewBindings.findChildViewById(view, id);
                                if (tvAvailableQuota != null) {
                                    id = R.id.tv_available_quota_title;
                                    TextView tvAvailableQuotaTitle = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (tvAvailableQuotaTitle != null) {
                                        id = R.id.tv_company_name;
                                        TextView tvCompanyName = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (tvCompanyName != null) {
                                            id = R.id.tv_invoice;
                                            TextView tvInvoice = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (tvInvoice != null) {
                                                id = R.id.tv_scan;
                                                TextView tvScan = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (tvScan != null) {
                                                    id = R.id.tv_unsettled_quota;
                                                    TextView tvUnsettledQuota = (TextView) ViewBindings.findChildViewById(view, id);
                                                    if (tvUnsettledQuota != null) {
                                                        id = R.id.view_bg;
                                                        // view_bg is the last lookup; reaching the
                                                        // constructor call means all thirteen searches
                                                        // returned a view.
                                                        View bgView = ViewBindings.findChildViewById(view, id);
                                                        if (bgView != null) {
                                                            // lyContent (the root) goes in as both rootView
                                                            // and lyContent.
                                                            return new ItemIndexBannerPurchaseBinding(lyContent,
                                                                    barrier, lyAvailableQuota,
                                                                    lyContent, lyContentBtn,
                                                                    lyPurchaseCard, lyUnsettledQuota, tvAlipayCode,
                                                                    tvAvailableQuota, tvAvailableQuotaTitle, tvCompanyName, tvInvoice,
                                                                    tvScan, tvUnsettledQuota, bgView);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed check falls through to here with id still set to the view that was not
        // found, which getResourceName turns into the full resource name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
