/*
 * Wraps the inflated fragment_custom_date layout so callers reach its root LinearLayout and the
 * FrameLayout child ly_content through typed fields instead of repeated lookups. Both inflate
 * overloads end in bind, which is the only path to the private constructor, so every instance
 * holds views already found to be present.
 */
package com.rensarix.fino.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.fino.user.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class FragmentCustomDateBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout lyContent;

    @NonNull
    public static FragmentCustomDateBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCustomDateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root;
        if (!(inflater instanceof LayoutInflater)) {
            root = inflater.inflate(R.layout.fragment_custom_date, parent, false);
        } else {
            root = XMLParseInstrumentation.inflate(inflater, R.layout.fragment_custom_date, parent, false);
        }
        if (attachToParent) {
            // A true attachToParent needs a non-null parent, or addView throws
            // NullPointerException. Inflation above always passes false, so attaching happens only
            // here, and then bind runs on the same root.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCustomDateBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.ly_content;
            // A null result jumps past the return, where id still names ly_content for the error
            // message.
            FrameLayout lyContent = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (lyContent == null) {
                break missingId;
            }

            // Throws ClassCastException if the given root is not a LinearLayout.
            return new FragmentCustomDateBinding((LinearLayout) rootView, lyContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    private FragmentCustomDateBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout lyContent) {
        this.rootView = rootView;
        this.lyContent = lyContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
