/*
 * Binds the activity_select_company layout, whose root is a ConstraintLayout, to typed references
 * for its bottom LinearLayout, a BaseRecyclerView and a confirm TextView. Both inflate overloads
 * inflate the layout and pass the root to bind. bind looks up each child by ID and is the only
 * caller of the private constructor, so every instance holds all four views.
 */
package com.rensarix.fino.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.fino.base.view.BaseRecyclerView;
import com.rensarix.fino.user.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ActivitySelectCompanyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout lyBottom;

    @NonNull
    public final BaseRecyclerView recyclerView;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public static ActivitySelectCompanyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySelectCompanyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated with attachToRoot false; parent only supplies layout
        // params, and the root is added by hand below so bind still receives the root itself
        // rather than the parent.
        int layoutresId = R.layout.activity_select_company;
        // Inflation is routed through the monitoring SDK's instrumentation hook
        View root = ((!(inflater instanceof LayoutInflater)) ? inflater.inflate(layoutresId, parent, false) : XMLParseInstrumentation.inflate(inflater, layoutresId, parent, false));
        // attachToParent true requires a non-null parent, or addView throws a
        // NullPointerException.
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

    private ActivitySelectCompanyBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull LinearLayout lyBottom,
                                         @NonNull BaseRecyclerView recyclerView,
                                         @NonNull TextView tvConfirm) {
        this.rootView = rootView;
        this.lyBottom = lyBottom;
        this.recyclerView = recyclerView;
        this.tvConfirm = tvConfirm;
    }

    @NonNull
    public static ActivitySelectCompanyBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so on failure it still holds the missing view's ID;
        // if ly_bottom is found but recyclerView is not, the exception names R.id.recyclerView.
        int id = R.id.ly_bottom;
        LinearLayout lyBottom = ((LinearLayout) ViewBindings.findChildViewById(rootView, id));
        if (lyBottom != null) {
            id = R.id.recyclerView;
            BaseRecyclerView recyclerView = ((BaseRecyclerView) ViewBindings.findChildViewById(rootView, id));
            if (recyclerView != null) {
                id = R.id.tv_confirm;
                TextView tvConfirm = ((TextView) ViewBindings.findChildViewById(rootView, id));
                if (tvConfirm != null) {
                    // The casts throw ClassCastException if the root is not a ConstraintLayout or
                    // a child has another type.
                    return new ActivitySelectCompanyBinding(((ConstraintLayout) rootView), lyBottom, recyclerView, tvConfirm);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
