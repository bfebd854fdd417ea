/*
 * Binds the item_cost_feerule layout, whose root is a ConstraintLayout, to seven typed children: a
 * tab ConstraintLayout, a BaseRecyclerView, three TextViews and two ImageFilterView lines. Both
 * inflate overloads inflate the layout unattached, optionally add it to a parent, and pass the
 * root to bind. bind looks up each child by id in declaration order and either builds the binding
 * with every field set or throws NullPointerException naming the first id it could not find.
 */
package com.rensarix.fino.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.fino.R;
import com.rensarix.fino.base.view.BaseRecyclerView;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ItemCostFeeruleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout lyTab;

    @NonNull
    public final BaseRecyclerView recyclerView;

    @NonNull
    public final TextView tvFeeTitle;

    @NonNull
    public final TextView tvInvoiceTitle;

    @NonNull
    public final TextView tvTitle;

    /**
     * Typed as ImageFilterView, as is viewInvoiceLine. The lookup casts to this type, so a plain
     * View under view_fee_line fails with ClassCastException.
     */
    @NonNull
    public final ImageFilterView viewFeeLine;

    @NonNull
    public final ImageFilterView viewInvoiceLine;

    /**
     * Private, so bind is the only way to get an instance, and it calls this only after all seven
     * lookups succeed.
     */
    private ItemCostFeeruleBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout lyTab, @NonNull BaseRecyclerView recyclerView,
            @NonNull TextView tvFeeTitle, @NonNull TextView tvInvoiceTitle,
            @NonNull TextView tvTitle, @NonNull ImageFilterView viewFeeLine,
            @NonNull ImageFilterView viewInvoiceLine) {
        this.rootView = rootView;
        this.lyTab = lyTab;
        this.recyclerView = recyclerView;
        this.tvFeeTitle = tvFeeTitle;
        this.tvInvoiceTitle = tvInvoiceTitle;
        this.tvTitle = tvTitle;
        this.viewFeeLine = viewFeeLine;
        this.viewInvoiceLine = viewInvoiceLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCostFeeruleBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attach, so the item root is inflated on its own.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCostFeeruleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // For a non-null inflater the instanceof test holds, so the XMLParseInstrumentation branch
        // does the inflation. Attach is false so that the item root, not the parent, is what
        // reaches bind.
        View root = !(inflater instanceof LayoutInflater)?inflater.inflate(R.layout.item_cost_feerule, parent, false):XMLParseInstrumentation.inflate(inflater, R.layout.item_cost_feerule, parent, false);
        if (attachToParent) {
            // Adds the root only when asked; parent must then be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCostFeeruleBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        // id is updated before every lookup, so after a break it names the view that was missing.
        // For example, if all views up to tv_invoice_title are found but tv_title is absent, id
        // ends as R.id.tv_title.
        missingId: {
            id = R.id.ly_tab;
            ConstraintLayout lyTab = ViewBindings.findChildViewById(rootView, id);
            if (lyTab == null) {
                break missingId;
            }

            // The same R.id.recyclerView id appears in ItemCommonGoodsStyleBinding, so both item
            // layouts use one id for their list.
            id = R.id.recyclerView;
            BaseRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tv_fee_title;
            TextView tvFeeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvFeeTitle == null) {
                break missingId;
            }

            id = R.id.tv_invoice_title;
            TextView tvInvoiceTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvInvoiceTitle == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.view_fee_line;
            ImageFilterView viewFeeLine = ViewBindings.findChildViewById(rootView, id);
            if (viewFeeLine == null) {
                break missingId;
            }

            id = R.id.view_invoice_line;
            ImageFilterView viewInvoiceLine = ViewBindings.findChildViewById(rootView, id);
            if (viewInvoiceLine == null) {
                break missingId;
            }

            // Casting the root throws ClassCastException if item_cost_feerule's root is not a
            // ConstraintLayout.
            return new ItemCostFeeruleBinding((ConstraintLayout) rootView, lyTab, recyclerView,
                    tvFeeTitle, tvInvoiceTitle, tvTitle, viewFeeLine, viewInvoiceLine);
        }
        // Runs only after a break, turning the stored id into a readable resource name for the
        // exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
