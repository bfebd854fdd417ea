/*
 * Gives typed access to the views of the item_index_order_cost layout, whose root must be a
 * ConstraintLayout. The inflate overloads create the tree, optionally attach it, and delegate to
 * bind. bind finds eight children in declaration order and constructs the binding only when all
 * are present. If any is missing, it throws a NullPointerException naming the first missing id.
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

import com.rensarix.fino.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ItemIndexOrderCostBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed Barrier, so the view with id group_bottom in the layout must be a Barrier. Another
     * type fails the assignment in bind with ClassCastException.
     */
    @NonNull
    public final Barrier groupBottom;

    @NonNull
    public final TextView tvAmount;

    @NonNull
    public final TextView tvInvoiceRelation;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvOrgAmount;

    @NonNull
    public final TextView tvRefundAmount;

    @NonNull
    public final TextView tvTime;

    /**
     * Declared as plain View, so any view class with id view_dash_line is accepted.
     */
    @NonNull
    public final View viewDashLine;

    @NonNull
    public static ItemIndexOrderCostBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches directly. When attachToParent is true the root is added afterwards,
     * so parent must then be non-null.
     */
    @NonNull
    public static ItemIndexOrderCostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root;
        int layoutResId = R.layout.item_index_order_cost;
        if (!(inflater instanceof LayoutInflater)) {
            root = inflater.inflate(layoutResId, parent, false);
        } else {
            root = XMLParseInstrumentation.inflate(inflater, layoutResId, parent, false);
        }
        // Separate addView keeps the inflated root, not the parent, as the view that bind
        // examines.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    private ItemIndexOrderCostBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier groupBottom,
            @NonNull TextView tvAmount, @NonNull TextView tvInvoiceRelation, @NonNull TextView tvName,
            @NonNull TextView tvOrgAmount, @NonNull TextView tvRefundAmount, @NonNull TextView tvTime,
            @NonNull View viewDashLine) {
        this.rootView = rootView;
        this.groupBottom = groupBottom;
        this.tvAmount = tvAmount;
        this.tvInvoiceRelation = tvInvoiceRelation;
        this.tvName = tvName;
        this.tvOrgAmount = tvOrgAmount;
        this.tvRefundAmount = tvRefundAmount;
        this.tvTime = tvTime;
        this.viewDashLine = viewDashLine;
    }

    /**
     * Checks each required id among rootView's descendants in order from group_bottom to
     * view_dash_line and stops at the first one that is absent.
     */
    @NonNull
    public static ItemIndexOrderCostBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the first missing one can be reported by name.
        int id;
        // The labelled block sends every failed lookup to the single throw after it, while a
        // complete pass returns from inside.
        missingId: {
            id = R.id.group_bottom;
            Barrier groupBottom = ViewBindings.findChildViewById(rootView, id);
            if (groupBottom == null) {
                break missingId;
            }

            id = R.id.tv_amount;
            TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvAmount == null) {
                break missingId;
            }

            id = R.id.tv_invoice_relation;
            TextView tvInvoiceRelation = ViewBindings.findChildViewById(rootView, id);
            if (tvInvoiceRelation == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_org_amount;
            TextView tvOrgAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvOrgAmount == null) {
                break missingId;
            }

            id = R.id.tv_refund_amount;
            TextView tvRefundAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvRefundAmount == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.view_dash_line;
            View viewDashLine = ViewBindings.findChildViewById(rootView, id);
            if (viewDashLine == null) {
                break missingId;
            }

            // This cast is the last check: every child can be found and creation can still fail if
            // the root is not a ConstraintLayout.
            return new ItemIndexOrderCostBinding((ConstraintLayout) rootView, groupBottom, tvAmount,
                    tvInvoiceRelation, tvName, tvOrgAmount, tvRefundAmount, tvTime, viewDashLine);
        }
        // Example: if only tv_org_amount is missing, lookups stop right after tv_name succeeds,
        // and the message reports tv_org_amount by its package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
