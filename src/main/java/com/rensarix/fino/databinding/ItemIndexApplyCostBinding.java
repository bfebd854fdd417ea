/*
 * Inflates or wraps the item_index_apply_cost layout and keeps typed references to its root
 * LinearLayout, the ly_dot LinearLayout and the viewpage ViewPager. Both inflate overloads end in
 * bind. bind finds each required child by id and passes them to the private constructor, so every
 * instance holds non-null views. A layout missing either child makes bind throw a
 * NullPointerException naming the id it could not find.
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
public final class ItemIndexApplyCostBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout lyDot;

    @NonNull
    public final ViewPager viewpage;

    @NonNull
    public static ItemIndexApplyCostBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemIndexApplyCostBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        int layoutId = R.layout.item_index_apply_cost;
        View view;
        // inflation goes through the monitoring SDK when possible
        if (!(inflater instanceof LayoutInflater)) {
            view = inflater.inflate(layoutId, parent, false);
        } else {
            // Since inflater is declared as LayoutInflater, any non-null inflater passes the
            // instanceof test and this instrumented inflate is the call that runs; attachToRoot
            // stays false in both branches.
            view = XMLParseInstrumentation
                    .inflate(inflater, layoutId, parent, false);
        }
        // Attaching happens here rather than in the inflater so that view stays the inflated
        // layout root, not parent, which the inflater returns when asked to attach; passing true
        // with a null parent throws a NullPointerException.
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

    private ItemIndexApplyCostBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout lyDot, @NonNull ViewPager viewpage) {
        this.rootView = rootView;
        this.lyDot = lyDot;
        this.viewpage = viewpage;
    }

    @NonNull
    public static ItemIndexApplyCostBinding bind(@NonNull View view) {
        // id is reassigned before each lookup, so the exception below names the first view not
        // found: with ly_dot present but viewpage absent, id ends as R.id.viewpage.
        int id = R.id.ly_dot;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (linearLayout != null) {
            id = R.id.viewpage;
            ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(view, id);
            if (viewPager != null) {
                return new ItemIndexApplyCostBinding((LinearLayout) view, linearLayout,
                        viewPager);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
