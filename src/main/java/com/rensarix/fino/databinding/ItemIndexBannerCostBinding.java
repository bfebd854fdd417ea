/*
 * Inflates or wraps the item_index_banner_cost layout and holds typed references to its
 * ConstraintLayout root, a Banner, a Barrier, the ly_content_btn ConstraintLayout, four TextViews
 * and the plain View view_line. It follows the item_index_banner holder with one extra required
 * child, looked up last. bind builds the holder only when all eight lookups succeed and passes the
 * root as both rootView and lyContent. Otherwise it throws a NullPointerException naming the first
 * missing id.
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
public final class ItemIndexBannerCostBinding implements ViewBinding {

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

    /**
     * Typed as View, so whatever view class carries view_line is accepted without a cast.
     */
    @NonNull
    public final View viewLine;

    @NonNull
    public static ItemIndexBannerCostBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemIndexBannerCostBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        int layoutId = R.layout.item_index_banner_cost;
        View view;
        // inflation goes through the monitoring SDK when possible
        if (!(inflater instanceof LayoutInflater)) {
            view = inflater.inflate(layoutId, parent, false);
        } else {
            // Any non-null inflater passes the instanceof test, so this instrumented call is the
            // one that runs, always with attachToRoot false.
            view = XMLParseInstrumentation
                    .inflate(inflater, layoutId, parent, false);
        }
        // attachToParent true requires a non-null parent; adding the view here keeps the binding
        // rooted at the inflated layout instead of parent.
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

    private ItemIndexBannerCostBinding(@NonNull ConstraintLayout rootView,
            @NonNull Banner bannerView, @NonNull Barrier barrier,
            @NonNull ConstraintLayout lyContent,
            @NonNull ConstraintLayout lyContentBtn, @NonNull TextView tvAlipayCode,
            @NonNull TextView tvCompanyName, @NonNull TextView tvInvoice,
            @NonNull TextView tvScan, @NonNull View viewLine) {
        this.rootView = rootView;
        this.bannerView = bannerView;
        this.barrier = barrier;
        this.lyContent = lyContent;
        this.lyContentBtn = lyContentBtn;
        this.tvAlipayCode = tvAlipayCode;
        this.tvCompanyName = tvCompanyName;
        this.tvInvoice = tvInvoice;
        this.tvScan = tvScan;
        this.viewLine = viewLine;
    }

    @NonNull
    public static ItemIndexBannerCostBinding bind(@NonNull View view) {
        // id is reassigned before each lookup, so after a failure it holds the id that was not
        // found; for example, with the first seven views present and view_line absent, the message
        // names view_line.
        int id = R.id.bannerView;
        Banner banner = (Banner) ViewBindings.findChildViewById(view, id);
        if (banner != null) {
            id = R.id.barrier;
            Barrier barrier = (Barrier) ViewBindings.findChildViewById(view, id);
            if (barrier != null) {
                // the root layout is also the content layout
                ConstraintLayout lyContent = (ConstraintLayout) view;
                // The root is cast to ConstraintLayout only after bannerView and barrier are
                // found, so those two are reported missing before a wrongly typed root could throw
                // ClassCastException.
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
                                    id = R.id.view_line;
                                    View lineView = ViewBindings.findChildViewById(view, id);
                                    if (lineView != null) {
                                        // lyContent is the cast root and is passed twice, so the
                                        // binding's lyContent and getRoot() are the same object.
                                        return new ItemIndexBannerCostBinding(lyContent, banner,
                                                barrier, lyContent, lyContentBtn, tvAlipayCode,
                                                tvCompanyName, tvInvoice, tvScan, lineView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; the message carries the full resource name
        // of that id.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
