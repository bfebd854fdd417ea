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

/**
 * Binding for item_index_banner_purchase. It holds fourteen view fields, all non-null after bind,
 * and the root doubles as lyContent.
 */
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

    @NonNull
    public final View viewBg;

    @NonNull
    public static ItemIndexBannerPurchaseBinding inflate(
            @NonNull LayoutInflater inflater) {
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
            view = XMLParseInstrumentation
                    .inflate(inflater, layoutId, parent, false);
        }
        // The view was inflated without attaching, so it is the layout root that bind expects.
        // Adding it here needs a non-null parent whenever the flag is true.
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
        // Lookups go in alphabetical id order, and id is set before each one. The exception then
        // names the first required view that is missing.
        int id = R.id.barrier;
        Barrier barrier = (Barrier) ViewBindings.findChildViewById(view, id);
        if (barrier != null) {
            id = R.id.ly_available_quota;
            // This is ly_available_quota, not the root. The local numbering does not match the
            // constructor's field order.
            ConstraintLayout constraintLayout1 = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (constraintLayout1 != null) {
                // the root layout is also the content layout
                ConstraintLayout constraintLayout2 = (ConstraintLayout) view;
                id = R.id.ly_content_btn;
                ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                if (constraintLayout3 != null) {
                    id = R.id.ly_purchase_card;
                    ConstraintLayout constraintLayout4 = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                    if (constraintLayout4 != null) {
                        id = R.id.ly_unsettled_quota;
                        // ly_unsettled_quota is cast to LinearLayout while its sibling containers
                        // are ConstraintLayout. Changing its type in the layout breaks this cast.
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                        if (linearLayout != null) {
                            id = R.id.tv_alipay_code;
                            TextView textView1 = (TextView) ViewBindings.findChildViewById(view, id);
                            if (textView1 != null) {
                                id = R.id.tv_available_quota;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                                if (textView2 != null) {
                                    id = R.id.tv_available_quota_title;
                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (textView3 != null) {
                                        id = R.id.tv_company_name;
                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (textView4 != null) {
                                            id = R.id.tv_invoice;
                                            TextView textView5 = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (textView5 != null) {
                                                id = R.id.tv_scan;
                                                TextView textView6 = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (textView6 != null) {
                                                    id = R.id.tv_unsettled_quota;
                                                    TextView textView7 = (TextView) ViewBindings.findChildViewById(view, id);
                                                    if (textView7 != null) {
                                                        id = R.id.view_bg;
                                                        // view_bg is read as a plain View, so its concrete
                                                        // widget type does not matter here.
                                                        View bgView = ViewBindings.findChildViewById(view, id);
                                                        if (bgView != null) {
                                                            // constraintLayout2 (the root) goes in as both
                                                            // rootView and lyContent. constraintLayout1, 3 and 4
                                                            // map to ly_available_quota, ly_content_btn and
                                                            // ly_purchase_card.
                                                            return new ItemIndexBannerPurchaseBinding(constraintLayout2,
                                                                    barrier, constraintLayout1,
                                                                    constraintLayout2, constraintLayout3,
                                                                    constraintLayout4, linearLayout, textView1,
                                                                    textView2, textView3, textView4, textView5,
                                                                    textView6, textView7, bgView);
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
        // This line runs only after a lookup returned null. id still holds that view's id.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
