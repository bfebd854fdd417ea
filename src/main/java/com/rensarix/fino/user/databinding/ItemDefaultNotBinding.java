/*
 * Binds the item_default_not layout, whose binding holds only its ConstraintLayout root and no
 * child views. inflate builds the tree, optionally adds it to parent, and passes the root to bind.
 */
package com.rensarix.fino.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rensarix.fino.user.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ItemDefaultNotBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private ItemDefaultNotBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDefaultNotBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDefaultNotBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // For any non-null inflater the instanceof test holds, so inflation goes through
        // XMLParseInstrumentation.inflate; attaching is left to addView below, which needs a
        // non-null parent.
        View root = !(inflater instanceof LayoutInflater) ? inflater.inflate(R.layout.item_default_not, parent, false) : XMLParseInstrumentation.inflate(inflater, R.layout.item_default_not, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDefaultNotBinding bind(@NonNull View rootView) {
        // The NonNull annotation is not enforced at runtime, hence this check. A root that is not
        // a ConstraintLayout passes it but fails the cast below with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ItemDefaultNotBinding((ConstraintLayout) rootView);
    }
}
