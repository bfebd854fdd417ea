/*
 * Binds the item_image_banner layout, whose only view is its root, a SimpleDraweeView. The inflate
 * overloads inflate it unattached, optionally add it to a parent, and then call bind. bind needs
 * no id lookups; it only checks the root for null and casts it.
 */
package com.rensarix.fino.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.rensarix.fino.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ItemImageBannerBinding implements ViewBinding {
    @NonNull
    private final SimpleDraweeView rootView;

    /**
     * Private, so instances come only from bind.
     */
    private ItemImageBannerBinding(@NonNull SimpleDraweeView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public SimpleDraweeView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemImageBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemImageBannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Any non-null inflater takes the XMLParseInstrumentation branch. Attach is false so that
        // the drawee view itself reaches bind.
        View root = !(inflater instanceof LayoutInflater)?inflater.inflate(R.layout.item_image_banner, parent, false):XMLParseInstrumentation.inflate(inflater, R.layout.item_image_banner, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemImageBannerBinding bind(@NonNull View rootView) {
        // A null root throws NullPointerException with the message rootView before the cast is
        // reached.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a SimpleDraweeView throws ClassCastException here.
        return new ItemImageBannerBinding((SimpleDraweeView) rootView);
    }
}
