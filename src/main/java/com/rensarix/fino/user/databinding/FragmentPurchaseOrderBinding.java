/*
 * Binds fragment_purchase_order, whose root is a ConstraintLayout, to five typed child views held
 * in public final fields. Data moves from inflate through an optional attach to bind and then the
 * private constructor. bind throws instead of returning a partial binding, so a caller holding an
 * instance can use every field without null checks. The root keeps its declared ConstraintLayout
 * type through getRoot.
 */
package com.rensarix.fino.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.fino.base.view.BaseRecyclerView;
import com.rensarix.fino.base.view.refresh.CusRefreshLayout;
import com.rensarix.fino.user.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class FragmentPurchaseOrderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout filterLayout;

    @NonNull
    public final BaseRecyclerView recyclerView;

    @NonNull
    public final RecyclerView tagRecyclerView;

    @NonNull
    public final TextView tvFilter;

    /**
     * Bound from the id named viewRefresh, so renaming that id in the layout means changing the
     * lookup in bind as well.
     */
    @NonNull
    public final CusRefreshLayout viewRefresh;

    @NonNull
    public static FragmentPurchaseOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument overload, with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPurchaseOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root;
        if (!(inflater instanceof LayoutInflater)) {
            // Both branches pass false for attaching, so a given parent only supplies layout
            // params to the root, and attaching is left to the step below.
            root = inflater.inflate(R.layout.fragment_purchase_order, parent, false);
        } else {
            root = XMLParseInstrumentation.inflate(inflater, R.layout.fragment_purchase_order, parent, false);
        }
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true; otherwise addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPurchaseOrderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The five lookups run in this order, and the first null stops the search, so the
            // error names that view even if later ones are also missing. For example, a layout
            // lacking both tag_recycler_view and tv_filter reports only tag_recycler_view.
            id = R.id.filter_layout;
            ConstraintLayout filterLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (filterLayout == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            BaseRecyclerView recyclerView = (BaseRecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tag_recycler_view;
            // Cast to plain RecyclerView, unlike the BaseRecyclerView cast above. A view of the
            // wrong class under either id throws ClassCastException rather than the missing-view
            // error.
            RecyclerView tagRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (tagRecyclerView == null) {
                break missingId;
            }

            id = R.id.tv_filter;
            TextView tvFilter = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvFilter == null) {
                break missingId;
            }

            id = R.id.viewRefresh;
            CusRefreshLayout viewRefresh = (CusRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (viewRefresh == null) {
                break missingId;
            }

            // Reached only when all five lookups returned non-null. The root cast throws
            // ClassCastException if the layout root is not a ConstraintLayout.
            return new FragmentPurchaseOrderBinding((ConstraintLayout) rootView, filterLayout, recyclerView,
                    tagRecyclerView, tvFilter, viewRefresh);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    private FragmentPurchaseOrderBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout filterLayout, @NonNull BaseRecyclerView recyclerView,
            @NonNull RecyclerView tagRecyclerView, @NonNull TextView tvFilter,
            @NonNull CusRefreshLayout viewRefresh) {
        this.rootView = rootView;
        this.filterLayout = filterLayout;
        this.recyclerView = recyclerView;
        this.tagRecyclerView = tagRecyclerView;
        this.tvFilter = tvFilter;
        this.viewRefresh = viewRefresh;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
