/*
 * Binds the activity_select_organize layout, a LinearLayout root, to the single BaseRecyclerView
 * it must contain. inflate builds the view tree and delegates to bind, which fails fast if that
 * list is missing, so rvOrgnize is never null on a built instance.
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
import com.rensarix.fino.user.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ActivitySelectOrganizeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final BaseRecyclerView rvOrgnize;

    @NonNull
    public static ActivitySelectOrganizeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySelectOrganizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches the view itself; the root is added to parent afterwards only
        // when attachToParent is true, and that case needs a non-null parent.
        int layoutresId = R.layout.activity_select_organize;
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

    private ActivitySelectOrganizeBinding(@NonNull LinearLayout rootView, @NonNull BaseRecyclerView rvOrgnize) {
        this.rootView = rootView;
        this.rvOrgnize = rvOrgnize;
    }

    @NonNull
    public static ActivitySelectOrganizeBinding bind(@NonNull View rootView) {
        int id = R.id.rv_orgnize;
        BaseRecyclerView rvOrgnize = ((BaseRecyclerView) ViewBindings.findChildViewById(rootView, id));
        // A missing rv_orgnize throws here, with getResourceName giving the full resource name in
        // the message.
        if (rvOrgnize == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        // Throws ClassCastException if the view passed in is not a LinearLayout.
        return new ActivitySelectOrganizeBinding(((LinearLayout) rootView), rvOrgnize);
    }
}
