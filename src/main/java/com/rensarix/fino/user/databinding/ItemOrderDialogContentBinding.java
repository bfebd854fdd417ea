/*
 * Binds the item_order_dialog_content layout: a ConstraintLayout root with two TextViews, tv_name
 * and tv_title. inflate creates the tree, optionally adds it to a parent, and calls bind. bind
 * looks up tv_name, then tv_title, and builds the instance when both exist; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.rensarix.fino.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.fino.user.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ItemOrderDialogContentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so instances come only from bind, after both lookups succeeded.
     */
    private ItemOrderDialogContentBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView tvName, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvName = tvName;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOrderDialogContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOrderDialogContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // For any non-null inflater the instanceof test holds, so inflation goes through
        // XMLParseInstrumentation.inflate without attaching; addView below does that and needs a
        // non-null parent.
        View root = !(inflater instanceof LayoutInflater) ? inflater.inflate(R.layout.item_order_dialog_content, parent, false) : XMLParseInstrumentation.inflate(inflater, R.layout.item_order_dialog_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOrderDialogContentBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that could not be found.
        int id;
        missingId: {
            // The search is limited to rootView, so tv_title here finds this layout's view even
            // though other item layouts use the same id.
            id = R.id.tv_name;
            TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Throws ClassCastException when the root is not a ConstraintLayout, even if both text
            // views were found.
            return new ItemOrderDialogContentBinding((ConstraintLayout) rootView, tvName, tvTitle);
        }
        // id names the lookup that failed: if tv_name exists but tv_title does not, the message
        // ends with the full resource name id/tv_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
