/*
 * Wraps the inflated order-list layout, a ConstraintLayout holding a TabLayout and a ViewPager, as
 * a view binding. Both inflate overloads produce the root view and hand it to bind. bind looks up
 * each required child by id and either returns a binding holding direct references or throws
 * naming the first absent id.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.rensarix.fino.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ActivityOrderListBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager viewpager;

    private ActivityOrderListBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TabLayout tabLayout,
            @NonNull ViewPager viewpager) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.viewpager = viewpager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOrderListBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root;
        // Because inflater is declared as LayoutInflater, this instanceof test holds for every
        // non-null inflater, so such calls inflate through XMLParseInstrumentation.inflate.
        if(!(inflater instanceof LayoutInflater)) {
            root = inflater.inflate(R.layout.activity_order_list, parent, false);
        } else {
           root = XMLParseInstrumentation.inflate(inflater, R.layout.activity_order_list, parent, false);
        }
        // Attaching is done here with addView, not by the inflate call; passing true with a null
        // parent throws a NullPointerException at this line.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOrderListBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first view that is missing.
        int id;
        // id holds the id of the lookup in progress; tab_layout is checked before viewpager, so if
        // both are absent only tab_layout is reported.
        missingId: {
            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.viewpager;
            ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
            if (viewpager == null) {
                break missingId;
            }

            // The cast assumes the layout root is a ConstraintLayout; any other root type fails
            // here with a ClassCastException.
            return new ActivityOrderListBinding((ConstraintLayout) rootView, tabLayout, viewpager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
