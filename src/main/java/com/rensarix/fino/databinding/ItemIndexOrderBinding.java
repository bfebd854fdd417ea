/*
 * Gives typed access to the six child views of the item_index_order layout. The inflate overloads
 * build the tree without attaching, optionally add it to parent, and then pass it to bind. bind
 * resolves each id in declaration order and constructs the binding only when all six exist. A
 * missing id raises a NullPointerException whose message carries the resource name of the first
 * miss.
 */
package com.rensarix.fino.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.fino.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ItemIndexOrderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvAmount;

    @NonNull
    public final TextView tvInvoiceRelation;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvRefundAmount;

    @NonNull
    public final TextView tvTime;

    /**
     * A plain View, so any view type with id view_line fits here.
     */
    @NonNull
    public final View viewLine;

    @NonNull
    public static ItemIndexOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false. With true, the null parent is
     * dereferenced at addView.
     */
    @NonNull
    public static ItemIndexOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root;
        int layoutResId = R.layout.item_index_order;
        if (!(inflater instanceof LayoutInflater)) {
            root = inflater.inflate(layoutResId, parent, false);
        } else {
            root = XMLParseInstrumentation.inflate(inflater, layoutResId, parent, false);
        }
        // Attaching after inflation keeps root pointing at the layout root rather than at parent.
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

    private ItemIndexOrderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvAmount,
            @NonNull TextView tvInvoiceRelation, @NonNull TextView tvName, @NonNull TextView tvRefundAmount,
            @NonNull TextView tvTime, @NonNull View viewLine) {
        this.rootView = rootView;
        this.tvAmount = tvAmount;
        this.tvInvoiceRelation = tvInvoiceRelation;
        this.tvName = tvName;
        this.tvRefundAmount = tvRefundAmount;
        this.tvTime = tvTime;
        this.viewLine = viewLine;
    }

    /**
     * Looks up tv_amount first and view_line last. The order matters only for which id gets
     * reported when several are absent.
     */
    @NonNull
    public static ItemIndexOrderBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the first missing one can be reported by name.
        int id;
        // Each break jumps past the return, so the throw below runs with id equal to the view that
        // was not found.
        missingId: {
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

            id = R.id.view_line;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws even though every child was
            // found.
            return new ItemIndexOrderBinding((ConstraintLayout) rootView, tvAmount, tvInvoiceRelation, tvName,
                    tvRefundAmount, tvTime, viewLine);
        }
        // Example: with tv_refund_amount missing, the earlier lookups succeed, id holds
        // R.id.tv_refund_amount, and its full resource name is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
