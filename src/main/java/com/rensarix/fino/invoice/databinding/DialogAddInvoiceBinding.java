/*
 * Wraps dialog_add_invoice: a ConstraintLayout root with a BaseRecyclerView, a title TextView and
 * a viewLine View. inflate builds the tree and passes it to bind. bind finds the three children in
 * a fixed order and throws for the first one missing. getRoot returns the root as a
 * ConstraintLayout, not the LinearLayout used by the delegate bindings.
 */
package com.rensarix.fino.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.fino.base.view.BaseRecyclerView;
import com.rensarix.fino.invoice.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class DialogAddInvoiceBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BaseRecyclerView recyclerView;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View viewLine;

    @NonNull
    public static DialogAddInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAddInvoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With a non-null inflater the instrumented branch always runs, and attaching is deferred.
        View root = !(inflater instanceof LayoutInflater) ?
            inflater.inflate(R.layout.dialog_add_invoice, parent, false) :
            XMLParseInstrumentation.inflate(inflater, R.layout.dialog_add_invoice, parent, false);
        if (attachToParent) {
            // Runs only on request. parent cannot be null in that case.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    private DialogAddInvoiceBinding(@NonNull ConstraintLayout rootView,
        @NonNull BaseRecyclerView recyclerView, @NonNull TextView tvTitle, @NonNull View viewLine) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.tvTitle = tvTitle;
        this.viewLine = viewLine;
    }

    @NonNull
    public static DialogAddInvoiceBinding bind(@NonNull View rootView) {
        int id;
        // id holds the lookup in progress, so the exception names the first missing child. For
        // example, if recyclerView and tv_title are found but view_line is not, the message
        // reports view_line.
        missingId: {
            id = R.id.recyclerView;
            // The generic lookup is cast to BaseRecyclerView at this assignment. A recyclerView id
            // on a plain RecyclerView would throw ClassCastException.
            BaseRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.view_line;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            // All three children are non-null here. The root cast needs a ConstraintLayout.
            return new DialogAddInvoiceBinding((ConstraintLayout) rootView, recyclerView, tvTitle,
                viewLine);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
