/*
 * Inflates or wraps the item_index_banner layout and holds typed references to its
 * ConstraintLayout root, a Banner, a Barrier, the ly_content_btn ConstraintLayout and four
 * TextViews. bind searches the required ids in a fixed order and casts the root only after
 * bannerView and barrier are found. It builds the holder only when every lookup succeeds, storing
 * the root as both rootView and lyContent. If any child is missing, bind throws a
 * NullPointerException naming the first id it failed to find.
 */
package com.rensarix.fino.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.baselibrary.view.banner.Banner;
import com.rensarix.fino.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ItemIndexBannerBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Banner bannerView;

    @NonNull
    public final Barrier barrier;

    @NonNull
    public final ConstraintLayout lyContent;

    @NonNull
    public final ConstraintLayout lyContentBtn;

    @NonNull
    public final TextView tvAlipayCode;

    @NonNull
    public final TextView tvCompanyName;

    @NonNull
    public final TextView tvInvoice;

    @NonNull
    public final TextView tvScan;

    @NonNull
    public static ItemIndexBannerBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemIndexBannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        int layoutId = R.layout.item_index_banner;
        View view;
        // inflation goes through the monitoring SDK when possible
        if (!(inflater instanceof LayoutInflater)) {
            view = inflater.inflate(layoutId, parent, false);
        } else {
            // Any non-null inflater satisfies the instanceof test, so this instrumented call is
            // the one used; attachToRoot is false in both branches, so view is the layout root.
            view = XMLParseInstrumentation
                    .inflate(inflater, layoutId, parent, false);
        }
        // A non-null parent is required when attachToParent is true; the view is added with the
        // layout params the inflater built against parent.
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

    private ItemIndexBannerBinding(@NonNull ConstraintLayout rootView,
            @NonNull Banner bannerView, @NonNull Barrier barrier,
            @NonNull ConstraintLayout lyContent,
            @NonNull ConstraintLayout lyContentBtn, @NonNull TextView tvAlipayCode,
            @NonNull TextView tvCompanyName, @NonNull TextView tvInvoice,
            @NonNull TextView tvScan) {
        this.rootView = rootView;
        this.bannerView = bannerView;
        this.barrier = barrier;
        this.lyContent = lyContent;
        this.lyContentBtn = lyContentBtn;
        this.tvAlipayCode = tvAlipayCode;
        this.tvCompanyName = tvCompanyName;
        this.tvInvoice = tvInvoice;
        this.tvScan = tvScan;
    }

    @NonNull
    public static ItemIndexBannerBinding bind(@NonNull View view) {
        // Lookups run in the order bannerView, barrier, ly_content_btn, tv_alipay_code,
        // tv_company_name, tv_invoice, tv_scan, and id is updated before each one, so the
        // exception names the first view that is absent. For example, if tv_company_name is
        // missing, tv_invoice and tv_scan are never searched and the message names
        // tv_company_name.
        int id = R.id.bannerView;
        Banner banner = (Banner) ViewBindings.findChildViewById(view, id);
        if (banner != null) {
            id = R.id.barrier;
            Barrier barrier = (Barrier) ViewBindings.findChildViewById(view, id);
            if (barrier != null) {
                // the root layout is also the content layout
                ConstraintLayout lyContent = (ConstraintLayout) view;
                // The root cast sits after the barrier lookup, so a missing bannerView or barrier
                // is reported before a wrongly typed root could raise ClassCastException.
                id = R.id.ly_content_btn;
                ConstraintLayout lyContentBtn = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                if (lyContentBtn != null) {
                    id = R.id.tv_alipay_code;
                    TextView tvAlipayCode = (TextView) ViewBindings.findChildViewById(view, id);
                    if (tvAlipayCode != null) {
                        id = R.id.tv_company_name;
                        TextView tvCompanyName = (TextView) ViewBindings.findChildViewById(view, id);
                        if (tvCompanyName != null) {
                            id = R.id.tv_invoice;
                            TextView tvInvoice = (TextView) ViewBindings.findChildViewById(view, id);
                            if (tvInvoice != null) {
                                id = R.id.tv_scan;
                                TextView tvScan = (TextView) ViewBindings.findChildViewById(view, id);
                                if (tvScan != null) {
                                    // lyContent fills both the rootView and lyContent slots.
                                    return new ItemIndexBannerBinding(lyContent, banner,
                                            barrier, lyContent, lyContentBtn, tvAlipayCode,
                                            tvCompanyName, tvInvoice, tvScan);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the id held at this point into its full resource name for the
        // message; the exception type is NullPointerException whichever lookup failed.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
