/*
 * Wraps delegate_txt_view, a LinearLayout root with four required children: a LinearLayout
 * lyContent, the TextViews tvContent and tvTitle, and viewLine. inflate creates the tree and hands
 * it to bind. bind checks each child in turn and builds the binding only when all four are
 * present.
 */
package com.rensarix.fino.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.fino.invoice.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class DelegateTxtViewBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout lyContent;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View viewLine;

    @NonNull
    public static DelegateTxtViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DelegateTxtViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // A non-null inflater takes the XMLParseInstrumentation.inflate branch with attachment
        // off. The parent, if given, still shapes the root's layout parameters.
        View root = !(inflater instanceof LayoutInflater) ?
            inflater.inflate(R.layout.delegate_txt_view, parent, false) :
            XMLParseInstrumentation.inflate(inflater, R.layout.delegate_txt_view, parent, false);
        // Attachment is explicit, so a true flag with a null parent fails at addView.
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

    private DelegateTxtViewBinding(@NonNull LinearLayout rootView,
        @NonNull LinearLayout lyContent, @NonNull TextView tvContent, @NonNull TextView tvTitle,
        @NonNull View viewLine) {
        this.rootView = rootView;
        this.lyContent = lyContent;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
        this.viewLine = viewLine;
    }

    @NonNull
    public static DelegateTxtViewBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order ly_content, tv_content, tv_title, view_line, and the first null
        // stops the search. For example, if only tv_title and view_line are missing, the exception
        // names tv_title.
        missingId: {
            id = R.id.ly_content;
            // The lookup is typed by the assignment, so a matching id on a view of another class
            // fails with ClassCastException.
            LinearLayout lyContent = ViewBindings.findChildViewById(rootView, id);
            if (lyContent == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.view_line;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            // Reached only when all four lookups returned views. The root itself must be a
            // LinearLayout for the cast.
            return new DelegateTxtViewBinding((LinearLayout) rootView, lyContent, tvContent,
                tvTitle, viewLine);
        }
        // The resource name is resolved only on this failure path.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
