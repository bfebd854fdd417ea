/*
 * Wraps delegate_select_view: a LinearLayout root with a CustomLayoutDialogView named lyRedio and
 * a plain View named viewLine. inflate builds the tree and defers to bind. bind finds both
 * children before calling the private constructor, so a returned binding never holds a null field.
 */
package com.rensarix.fino.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.fino.invoice.R;
import com.rensarix.fino.invoice.view.CustomLayoutDialogView;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class DelegateSelectViewBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CustomLayoutDialogView lyRedio;

    @NonNull
    public final View viewLine;

    @NonNull
    public static DelegateSelectViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DelegateSelectViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Non-null inflaters always reach XMLParseInstrumentation.inflate here. attachToParent
        // only decides the explicit addView that follows.
        View root = !(inflater instanceof LayoutInflater) ?
            inflater.inflate(R.layout.delegate_select_view, parent, false) :
            XMLParseInstrumentation.inflate(inflater, R.layout.delegate_select_view, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    private DelegateSelectViewBinding(@NonNull LinearLayout rootView,
        @NonNull CustomLayoutDialogView lyRedio, @NonNull View viewLine) {
        this.rootView = rootView;
        this.lyRedio = lyRedio;
        this.viewLine = viewLine;
    }

    @NonNull
    public static DelegateSelectViewBinding bind(@NonNull View rootView) {
        int id;
        // ly_redio is looked up first, so if both ids are absent the exception names ly_redio. id
        // tracks the current lookup, so the failure path reports whichever view was missing.
        missingId: {
            id = R.id.ly_redio;
            // The generic lookup casts at this assignment, so a view with this id but of another
            // class throws ClassCastException instead of yielding null.
            CustomLayoutDialogView lyRedio = ViewBindings.findChildViewById(rootView, id);
            if (lyRedio == null) {
                break missingId;
            }

            id = R.id.view_line;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            return new DelegateSelectViewBinding((LinearLayout) rootView, lyRedio, viewLine);
        }
        // getResourceName turns the numeric id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
