/*
 * Binds the activity_store_list layout, a LinearLayout root, to a LinearLayout, three
 * BaseRecyclerViews and a CustomSearchView. Both inflate overloads inflate the layout and pass its
 * root to bind. bind checks the five children in order before calling the private constructor, so
 * an instance exists only when all are present.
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
import com.rensarix.fino.base.view.CustomSearchView;
import com.rensarix.fino.user.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ActivityStoreListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout lyStore;

    @NonNull
    public final BaseRecyclerView rvStoreGroup;

    @NonNull
    public final BaseRecyclerView rvStoreList;

    @NonNull
    public final BaseRecyclerView rvStoreSearch;

    @NonNull
    public final CustomSearchView viewSearch;

    @NonNull
    public static ActivityStoreListBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, so the caller receives an unattached
        // root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityStoreListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated without attaching; the root is added to parent only when
        // attachToParent is true, which needs a non-null parent.
        int layoutresId = R.layout.activity_store_list;
        // Inflation is routed through the monitoring SDK's instrumentation hook
        View root = ((!(inflater instanceof LayoutInflater)) ? inflater.inflate(layoutresId, parent, false) : XMLParseInstrumentation.inflate(inflater, layoutresId, parent, false));
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    private ActivityStoreListBinding(@NonNull LinearLayout rootView,
                                     @NonNull LinearLayout lyStore,
                                     @NonNull BaseRecyclerView rvStoreGroup,
                                     @NonNull BaseRecyclerView rvStoreList,
                                     @NonNull BaseRecyclerView rvStoreSearch,
                                     @NonNull CustomSearchView viewSearch) {
        this.rootView = rootView;
        this.lyStore = lyStore;
        this.rvStoreGroup = rvStoreGroup;
        this.rvStoreList = rvStoreList;
        this.rvStoreSearch = rvStoreSearch;
        this.viewSearch = viewSearch;
    }

    @NonNull
    public static ActivityStoreListBinding bind(@NonNull View rootView) {
        // id is updated before each search, so on failure it holds the missing view's ID; with
        // ly_store and rv_store_group found but rv_store_list absent, the exception names
        // rv_store_list and the remaining lookups are skipped.
        int id = R.id.ly_store;
        LinearLayout lyStore = ((LinearLayout) ViewBindings.findChildViewById(rootView, id));
        if (lyStore != null) {
            id = R.id.rv_store_group;
            BaseRecyclerView rvStoreGroup = ((BaseRecyclerView) ViewBindings.findChildViewById(rootView, id));
            if (rvStoreGroup != null) {
                id = R.id.rv_store_list;
                BaseRecyclerView rvStoreList = ((BaseRecyclerView) ViewBindings.findChildViewById(rootView, id));
                if (rvStoreList != null) {
                    id = R.id.rv_store_search;
                    BaseRecyclerView rvStoreSearch = ((BaseRecyclerView) ViewBindings.findChildViewById(rootView, id));
                    if (rvStoreSearch != null) {
                        id = R.id.view_search;
                        CustomSearchView viewSearch = ((CustomSearchView) ViewBindings.findChildViewById(rootView, id));
                        if (viewSearch != null) {
                            // The casts throw ClassCastException if the root is not a LinearLayout
                            // or any child has another type.
                            return new ActivityStoreListBinding(((LinearLayout) rootView), lyStore, rvStoreGroup, rvStoreList, rvStoreSearch, viewSearch);
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
