/*
 * Binds the fragment_order_list layout and exposes its root LinearLayout, a BaseRecyclerView and a
 * CusRefreshLayout as final fields. Either inflate overload inflates the layout detached, may add
 * the root to the parent, and then hands it to bind. bind looks up each required child in a fixed
 * order and builds the instance only when all of them are found.
 */
package com.rensarix.fino.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.fino.base.view.BaseRecyclerView;
import com.rensarix.fino.base.view.refresh.CusRefreshLayout;
import com.rensarix.fino.user.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class FragmentOrderListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final BaseRecyclerView recyclerView;

    @NonNull
    public final CusRefreshLayout viewRefresh;

    @NonNull
    public static FragmentOrderListBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument overload, with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOrderListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root;
        if (!(inflater instanceof LayoutInflater)) {
            root = inflater.inflate(R.layout.fragment_order_list, parent, false);
        } else {
            root = XMLParseInstrumentation.inflate(inflater, R.layout.fragment_order_list, parent, false);
        }
        if (attachToParent) {
            // parent must be non-null here; a null parent with attachToParent true fails with
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOrderListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is reassigned before every lookup so that after a break it still holds the id
            // that failed. Example: if recyclerView is found but view_refresh is absent, id is
            // left at R.id.view_refresh, and the exception reads "Missing required view with ID: "
            // followed by that id's full resource name.
            id = R.id.recyclerView;
            BaseRecyclerView recyclerView = (BaseRecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.view_refresh;
            CusRefreshLayout viewRefresh = (CusRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (viewRefresh == null) {
                break missingId;
            }

            return new FragmentOrderListBinding((LinearLayout) rootView, recyclerView, viewRefresh);
        }
        // getResourceName gives the id in package:type/entry form. Only the first missing view is
        // reported, even when several are absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    private FragmentOrderListBinding(@NonNull LinearLayout rootView, @NonNull BaseRecyclerView recyclerView,
            @NonNull CusRefreshLayout viewRefresh) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.viewRefresh = viewRefresh;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
