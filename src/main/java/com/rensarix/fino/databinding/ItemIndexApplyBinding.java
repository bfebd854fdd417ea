/*
 * Binds the item_index_apply layout, whose root is a LinearLayout, to a LinearLayout named lyDot
 * and a ViewPager. The inflate overloads inflate the layout without attaching it, optionally add
 * it to a parent, and pass the root to bind. bind looks up the two children by id, lyDot first. A
 * missing child ends in NullPointerException naming its id.
 */
package com.rensarix.fino.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.rensarix.fino.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ItemIndexApplyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout lyDot;

    @NonNull
    public final ViewPager viewpage;

    /**
     * Private, so bind is the only caller, and it passes this only lookups that returned non-null.
     */
    private ItemIndexApplyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lyDot,
            @NonNull ViewPager viewpage) {
        this.rootView = rootView;
        this.lyDot = lyDot;
        this.viewpage = viewpage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemIndexApplyBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemIndexApplyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The instanceof test is true for any non-null inflater, so inflation goes through
        // XMLParseInstrumentation. Attach is false so the returned view is the item root rather
        // than the parent.
        View root = !(inflater instanceof LayoutInflater)?inflater.inflate(R.layout.item_index_apply, parent, false):XMLParseInstrumentation.inflate(inflater, R.layout.item_index_apply, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent makes addView throw NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemIndexApplyBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        // If both children are missing, the exception names ly_dot, because that lookup runs first
        // and its break skips the viewpage lookup.
        missingId: {
            id = R.id.ly_dot;
            LinearLayout lyDot = ViewBindings.findChildViewById(rootView, id);
            if (lyDot == null) {
                break missingId;
            }

            id = R.id.viewpage;
            ViewPager viewpage = ViewBindings.findChildViewById(rootView, id);
            if (viewpage == null) {
                break missingId;
            }

            // Casting the root throws ClassCastException if the layout root is not a LinearLayout.
            return new ItemIndexApplyBinding((LinearLayout) rootView, lyDot, viewpage);
        }
        // Reached only after a break, with id holding the failed lookup's id, which is resolved to
        // a resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
