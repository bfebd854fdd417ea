/*
 * Wraps the delegate_multiple_view layout, a LinearLayout root holding a RecyclerView and a
 * TextView, and exposes both children as final fields. Both inflate overloads build the view tree
 * and pass it to bind. bind is the only caller of the private constructor and can also wrap a root
 * that was inflated elsewhere.
 */
package com.rensarix.fino.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.fino.invoice.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class DelegateMultipleViewBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvExpand;

    @NonNull
    public static DelegateMultipleViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DelegateMultipleViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // A non-null inflater is always an instance of LayoutInflater, so the condition is false
        // and inflation goes through XMLParseInstrumentation.inflate. The attach flag is passed as
        // false, so the parent only supplies layout parameters.
        View root = !(inflater instanceof LayoutInflater) ?
            inflater.inflate(R.layout.delegate_multiple_view, parent, false) :
            XMLParseInstrumentation.inflate(inflater, R.layout.delegate_multiple_view, parent, false);
        if (attachToParent) {
            // Attaching happens here, after inflation. When attachToParent is true, parent must be
            // non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    private DelegateMultipleViewBinding(@NonNull LinearLayout rootView,
        @NonNull RecyclerView recyclerView, @NonNull TextView tvExpand) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.tvExpand = tvExpand;
    }

    @NonNull
    public static DelegateMultipleViewBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so breaking out reports the view that failed. For
        // example, if recyclerView is found but tv_expand is not, the message names tv_expand.
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tv_expand;
            TextView tvExpand = ViewBindings.findChildViewById(rootView, id);
            if (tvExpand == null) {
                break missingId;
            }

            // The root is cast without a check, so a root that is not a LinearLayout throws
            // ClassCastException.
            return new DelegateMultipleViewBinding((LinearLayout) rootView, recyclerView,
                tvExpand);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
