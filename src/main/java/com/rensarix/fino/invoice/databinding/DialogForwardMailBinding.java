/*
 * Wraps dialog_forward_mail: a ConstraintLayout root with an EmailAutoCompleteTextView named
 * etContent and two TextViews, tvRecord and tvTitle. inflate builds the tree and passes it to
 * bind. bind resolves each child before calling the private constructor, so every public field is
 * non-null once a binding exists.
 */
package com.rensarix.fino.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.fino.invoice.R;
import com.rensarix.fino.invoice.view.EmailAutoCompleteTextView;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class DialogForwardMailBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EmailAutoCompleteTextView etContent;

    @NonNull
    public final TextView tvRecord;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public static DialogForwardMailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogForwardMailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // For any non-null inflater this uses XMLParseInstrumentation.inflate without attaching.
        View root = !(inflater instanceof LayoutInflater) ?
            inflater.inflate(R.layout.dialog_forward_mail, parent, false) :
            XMLParseInstrumentation.inflate(inflater, R.layout.dialog_forward_mail, parent, false);
        if (attachToParent) {
            // Explicit attach step. It needs a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    private DialogForwardMailBinding(@NonNull ConstraintLayout rootView,
        @NonNull EmailAutoCompleteTextView etContent, @NonNull TextView tvRecord,
        @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.etContent = etContent;
        this.tvRecord = tvRecord;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static DialogForwardMailBinding bind(@NonNull View rootView) {
        int id;
        // Order is et_content, tv_record, tv_title. The first lookup returning null ends the
        // block, and id still holds that view's id for the message.
        missingId: {
            id = R.id.et_content;
            // The assignment fixes the expected class. A view with this id of another class throws
            // ClassCastException rather than reaching the null check.
            EmailAutoCompleteTextView etContent = ViewBindings.findChildViewById(rootView, id);
            if (etContent == null) {
                break missingId;
            }

            id = R.id.tv_record;
            TextView tvRecord = ViewBindings.findChildViewById(rootView, id);
            if (tvRecord == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast assumes the inflated root is a ConstraintLayout.
            return new DialogForwardMailBinding((ConstraintLayout) rootView, etContent, tvRecord,
                tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
