/*
 * Gives typed access to the item_index_line layout: a ConstraintLayout root holding one required
 * child, view_line. Because there is only one lookup, bind checks it directly without a labelled
 * block. It throws the same NullPointerException naming the id when the child is absent.
 */
package com.rensarix.fino.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.fino.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ItemIndexLineBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View viewLine;

    @NonNull
    public static ItemIndexLineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemIndexLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root;
        int layoutResId = R.layout.item_index_line;
        if (!(inflater instanceof LayoutInflater)) {
            root = inflater.inflate(layoutResId, parent, false);
        } else {
            root = XMLParseInstrumentation.inflate(inflater, layoutResId, parent, false);
        }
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

    /**
     * Reached only from bind, once view_line has been found.
     */
    private ItemIndexLineBinding(@NonNull ConstraintLayout rootView, @NonNull View viewLine) {
        this.rootView = rootView;
        this.viewLine = viewLine;
    }

    @NonNull
    public static ItemIndexLineBinding bind(@NonNull View rootView) {
        // findChildViewById searches below rootView. A view_line id placed on the root itself
        // would therefore not satisfy this lookup.
        int id = R.id.view_line;
        View viewLine = ViewBindings.findChildViewById(rootView, id);
        if (viewLine == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // All inflate calls end here, so a root that is not a ConstraintLayout throws
        // ClassCastException at this cast.
        return new ItemIndexLineBinding((ConstraintLayout) rootView, viewLine);
    }
}
