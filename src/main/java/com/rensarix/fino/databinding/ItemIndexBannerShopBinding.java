/*
 * Inflates or wraps the item_index_banner_shop layout and holds typed references to its
 * ConstraintLayout root, a Banner and the plain View view_bottom_bg. bind looks up bannerView and
 * then view_bottom_bg, and casts the root only once bannerView is found. It passes the root as
 * both rootView and lyContent. A missing child makes bind throw a NullPointerException naming that
 * id.
 */
package com.rensarix.fino.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.baselibrary.view.banner.Banner;
import com.rensarix.fino.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ItemIndexBannerShopBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Banner bannerView;

    @NonNull
    public final ConstraintLayout lyContent;

    @NonNull
    public final View viewBottomBg;

    @NonNull
    public static ItemIndexBannerShopBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemIndexBannerShopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        int layoutId = R.layout.item_index_banner_shop;
        View view;
        // inflation goes through the monitoring SDK when possible
        if (!(inflater instanceof LayoutInflater)) {
            view = inflater.inflate(layoutId, parent, false);
        } else {
            // Any non-null inflater passes the instanceof test, so this instrumented path runs,
            // with attachToRoot false.
            view = XMLParseInstrumentation
                    .inflate(inflater, layoutId, parent, false);
        }
        // parent must be non-null when attachToParent is true; view, not parent, is what bind
        // receives.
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

    private ItemIndexBannerShopBinding(@NonNull ConstraintLayout rootView,
            @NonNull Banner bannerView, @NonNull ConstraintLayout lyContent,
            @NonNull View viewBottomBg) {
        this.rootView = rootView;
        this.bannerView = bannerView;
        this.lyContent = lyContent;
        this.viewBottomBg = viewBottomBg;
    }

    @NonNull
    public static ItemIndexBannerShopBinding bind(@NonNull View view) {
        int id = R.id.bannerView;
        Banner banner = (Banner) ViewBindings.findChildViewById(view, id);
        if (banner != null) {
            // the root layout is also the content layout
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            // id now names view_bottom_bg, so if only that view is absent the message names it
            // rather than bannerView.
            id = R.id.view_bottom_bg;
            View bottomBgView = ViewBindings.findChildViewById(view, id);
            if (bottomBgView != null) {
                // The root is passed twice, so lyContent and getRoot() return the same
                // ConstraintLayout.
                return new ItemIndexBannerShopBinding(constraintLayout, banner, constraintLayout,
                        bottomBgView);
            }
        }
        // Reached when either lookup returned null; with bannerView absent the root is never cast.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
