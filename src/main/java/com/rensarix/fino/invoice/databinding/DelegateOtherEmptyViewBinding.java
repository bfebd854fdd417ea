/*
 * Wraps the delegate_other_empty_view layout, whose LinearLayout root exposes no child views:
 * inflate builds the tree and bind wraps it.
 */
package com.rensarix.fino.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rensarix.fino.invoice.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class DelegateOtherEmptyViewBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public static DelegateOtherEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DelegateOtherEmptyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // For any non-null inflater this takes the XMLParseInstrumentation.inflate branch without
        // attaching. Attaching is left to the step below.
        View root = !(inflater instanceof LayoutInflater) ?
            inflater.inflate(R.layout.delegate_other_empty_view, parent, false) :
            XMLParseInstrumentation.inflate(inflater, R.layout.delegate_other_empty_view, parent, false);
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

    private DelegateOtherEmptyViewBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static DelegateOtherEmptyViewBinding bind(@NonNull View rootView) {
        // No child lookups are done, so this guard is the only check. A null root fails with a
        // NullPointerException whose message is rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast requires the root to be a LinearLayout.
        return new DelegateOtherEmptyViewBinding((LinearLayout) rootView);
    }
}
