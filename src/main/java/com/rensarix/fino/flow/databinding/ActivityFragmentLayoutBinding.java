/*
 * Binds the activity_fragment_layout layout, whose ConstraintLayout root holds one FrameLayout
 * found by the ID ly_framelayout. With only one child to resolve, bind checks it directly and
 * throws at once if it is absent, rather than using a labeled block.
 */
package com.rensarix.fino.flow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.fino.flow.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ActivityFragmentLayoutBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout lyFramelayout;

    private ActivityFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
        @NonNull FrameLayout lyFramelayout) {
        this.rootView = rootView;
        this.lyFramelayout = lyFramelayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Same flow as the other bindings. The layout is inflated unattached and added to parent
     * afterwards when asked, so parent must be non-null in that case.
     */
    @NonNull
    public static ActivityFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        int layoutId = R.layout.activity_fragment_layout;
        View root;
        // Inflation is routed through XMLParseInstrumentation
        if (!(inflater instanceof LayoutInflater)) {
            root = inflater.inflate(layoutId, parent, false);
        } else {
            root = XMLParseInstrumentation.inflate(inflater, layoutId, parent, false);
        }
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFragmentLayoutBinding bind(@NonNull View rootView) {
        // findChildViewById returns null when nothing under rootView carries this ID. That leads
        // to the throw below, which names the ID by its resource name.
        int id = R.id.ly_framelayout;
        FrameLayout lyFramelayout = ViewBindings.findChildViewById(rootView, id);
        if (lyFramelayout == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast fails with a ClassCastException when the root passed in is not a
        // ConstraintLayout.
        return new ActivityFragmentLayoutBinding((ConstraintLayout)rootView, lyFramelayout);
    }
}
