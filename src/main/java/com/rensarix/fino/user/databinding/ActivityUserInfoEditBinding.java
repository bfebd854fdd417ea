/*
 * Binds the activity_user_info_edit layout, a LinearLayout root holding one editable field and two
 * text views, to typed fields. The inflate methods inflate the layout and pass its root to bind.
 * bind looks up the three ids in order and builds the object only once all are found.
 */
package com.rensarix.fino.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.fino.user.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ActivityUserInfoEditBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatEditText editValue;

    @NonNull
    public final TextView txtEditDesc;

    @NonNull
    public final TextView txtEditTitle;

    /**
     * Inflates with no parent and no attachment, so no parent's layout params are applied to the
     * returned root.
     */
    @NonNull
    public static ActivityUserInfoEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUserInfoEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root;
        int layoutId = R.layout.activity_user_info_edit;
        // Any non-null inflater passes this test, so inflation normally goes through
        // XMLParseInstrumentation.inflate without attaching.
        if (!(inflater instanceof LayoutInflater)) {
            root = inflater.inflate(layoutId, parent, false);
        } else {
            root = XMLParseInstrumentation.inflate(inflater, layoutId, parent, false);
        }
        // parent must be non-null when attachToParent is true. Attaching here keeps the inflated
        // root as the view passed to bind.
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

    private ActivityUserInfoEditBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatEditText editValue, @NonNull TextView txtEditDesc,
            @NonNull TextView txtEditTitle) {
        this.rootView = rootView;
        this.editValue = editValue;
        this.txtEditDesc = txtEditDesc;
        this.txtEditTitle = txtEditTitle;
    }

    /**
     * rootView must be a LinearLayout from this layout whose three ids exist with matching types,
     * or an exception is thrown.
     */
    @NonNull
    public static ActivityUserInfoEditBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing id is reported below.
        int id;
        // If txt_edit_desc is missing, edit_value has already been found, id holds
        // R.id.txt_edit_desc when the block is left, and the message below names that entry.
        missingId: {
            id = R.id.edit_value;
            AppCompatEditText editValue = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
            if (editValue == null) {
                break missingId;
            }

            id = R.id.txt_edit_desc;
            TextView txtEditDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtEditDesc == null) {
                break missingId;
            }

            id = R.id.txt_edit_title;
            TextView txtEditTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtEditTitle == null) {
                break missingId;
            }

            // rootView is cast only after all three lookups succeed.
            return new ActivityUserInfoEditBinding((LinearLayout) rootView, editValue,
                    txtEditDesc, txtEditTitle);
        }
        // Resolves the failed id to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
