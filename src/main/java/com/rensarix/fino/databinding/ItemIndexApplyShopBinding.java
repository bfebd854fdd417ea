/*
 * Inflates or wraps the item_index_apply_shop layout and keeps typed references to its root
 * LinearLayout, the ly_dot LinearLayout and the viewpage ViewPager. The root is exposed twice, as
 * getRoot and as lyContent, and both point to the same object. Both inflate overloads end in bind.
 * bind throws a NullPointerException naming the first required child it cannot find.
 */
package com.rensarix.fino.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.rensarix.fino.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ItemIndexApplyShopBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout lyContent;

    @NonNull
    public final LinearLayout lyDot;

    @NonNull
    public final ViewPager viewpage;

    @NonNull
    public static ItemIndexApplyShopBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemIndexApplyShopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        int layoutId = R.layout.item_index_apply_shop;
        View view;
        // inflation goes through the monitoring SDK when possible
        if (!(inflater instanceof LayoutInflater)) {
            view = inflater.inflate(layoutId, parent, false);
        } else {
            // Any non-null inflater is a LayoutInflater, so this instrumented path is the one
            // taken; attachToRoot is false so the returned view is the layout root.
            view = XMLParseInstrumentation
                    .inflate(inflater, layoutId, parent, false);
        }
        // parent must be non-null when attachToParent is true, or addView throws.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private ItemIndexApplyShopBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout lyContent, @NonNull LinearLayout lyDot,
            @NonNull ViewPager viewpage) {
        this.rootView = rootView;
        this.lyContent = lyContent;
        this.lyDot = lyDot;
        this.viewpage = viewpage;
    }

    @NonNull
    public static ItemIndexApplyShopBinding bind(@NonNull View view) {
        // the root layout is also the content layout
        LinearLayout linearLayout = (LinearLayout) view;
        // The root cast above runs before any lookup, so a root that is not a LinearLayout fails
        // with ClassCastException rather than the missing-view message; id then tracks each lookup
        // so a failure names the absent view.
        int id = R.id.ly_dot;
        LinearLayout dotLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (dotLayout != null) {
            id = R.id.viewpage;
            ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(view, id);
            if (viewPager != null) {
                // linearLayout fills both rootView and lyContent, so changes made through
                // lyContent also apply to getRoot().
                return new ItemIndexApplyShopBinding(linearLayout, linearLayout,
                        dotLayout, viewPager);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
