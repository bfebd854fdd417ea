/*
 * Binds the fragment_test layout, whose root is a ConstraintLayout, to four typed fields: a
 * BaseRecyclerView, a FrameLayout content area, a CusRefreshLayout and a CustomToolbar. The
 * inflate overloads inflate the layout without attaching it, optionally add it to a parent, then
 * hand the root to bind. bind resolves each child by id and either builds the binding with all
 * four set or throws NullPointerException naming the first missing id.
 */
package com.rensarix.fino.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.fino.R;
import com.rensarix.fino.base.view.BaseRecyclerView;
import com.rensarix.fino.base.view.CustomToolbar;
import com.rensarix.fino.base.view.refresh.CusRefreshLayout;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class FragmentTestBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BaseRecyclerView rvDemo;

    @NonNull
    public final FrameLayout viewContent;

    @NonNull
    public final CusRefreshLayout viewRefresh;

    @NonNull
    public final CustomToolbar viewToolbar;

    /**
     * Private, so only bind creates instances, and only once all four lookups have returned
     * non-null.
     */
    private FragmentTestBinding(@NonNull ConstraintLayout rootView,
            @NonNull BaseRecyclerView rvDemo, @NonNull FrameLayout viewContent,
            @NonNull CusRefreshLayout viewRefresh, @NonNull CustomToolbar viewToolbar) {
        this.rootView = rootView;
        this.rvDemo = rvDemo;
        this.viewContent = viewContent;
        this.viewRefresh = viewRefresh;
        this.viewToolbar = viewToolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's XML layout params have nothing to resolve
        // against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // For any non-null inflater the instanceof test is true, so inflation goes through
        // XMLParseInstrumentation. Attach stays false so the returned view is the layout root, not
        // the parent.
        View root = !(inflater instanceof LayoutInflater)?inflater.inflate(R.layout.fragment_test, parent, false):XMLParseInstrumentation.inflate(inflater, R.layout.fragment_test, parent, false);
        if (attachToParent) {
            // The parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTestBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        // The lookups run in the order rv_demo, view_content, view_refresh, view_toolbar. If two
        // are missing, the exception names the earlier one; for example, with both view_content
        // and view_toolbar absent, it names view_content.
        missingId: {
            id = R.id.rv_demo;
            BaseRecyclerView rvDemo = ViewBindings.findChildViewById(rootView, id);
            if (rvDemo == null) {
                break missingId;
            }

            id = R.id.view_content;
            FrameLayout viewContent = ViewBindings.findChildViewById(rootView, id);
            if (viewContent == null) {
                break missingId;
            }

            id = R.id.view_refresh;
            CusRefreshLayout viewRefresh = ViewBindings.findChildViewById(rootView, id);
            if (viewRefresh == null) {
                break missingId;
            }

            id = R.id.view_toolbar;
            CustomToolbar viewToolbar = ViewBindings.findChildViewById(rootView, id);
            if (viewToolbar == null) {
                break missingId;
            }

            // Casting the root throws ClassCastException if the layout's root is not a
            // ConstraintLayout.
            return new FragmentTestBinding((ConstraintLayout) rootView, rvDemo, viewContent,
                    viewRefresh, viewToolbar);
        }
        // Reached only through a break, with id holding the failed lookup's id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
