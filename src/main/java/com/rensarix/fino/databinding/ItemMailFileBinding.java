/*
 * Binds the mail-file item layout: a ConstraintLayout root with an ImageView and four TextViews
 * for file name, status, error tip and tv_reocr. Inflation yields the root. bind looks up all five
 * children by id and stores them in final fields. If any child is absent, bind throws with that
 * id's resource name.
 */
package com.rensarix.fino.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.fino.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ItemMailFileBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgPic;

    @NonNull
    public final TextView tvErrorTip;

    @NonNull
    public final TextView tvFileName;

    /**
     * bind requires this view to exist in every layout variant, so a layout without tv_reocr
     * cannot be bound at all.
     */
    @NonNull
    public final TextView tvReocr;

    @NonNull
    public final TextView tvStatus;

    private ItemMailFileBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView imgPic,
            @NonNull TextView tvErrorTip,
            @NonNull TextView tvFileName,
            @NonNull TextView tvReocr,
            @NonNull TextView tvStatus) {
        this.rootView = rootView;
        this.imgPic = imgPic;
        this.tvErrorTip = tvErrorTip;
        this.tvFileName = tvFileName;
        this.tvReocr = tvReocr;
        this.tvStatus = tvStatus;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMailFileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMailFileBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root;
        // For a non-null inflater the instanceof check is always true under this parameter type,
        // so inflation goes through XMLParseInstrumentation.inflate.
        if(!(inflater instanceof LayoutInflater)) {
            root = inflater.inflate(R.layout.item_mail_file, parent, false);
        } else {
           root = XMLParseInstrumentation.inflate(inflater, R.layout.item_mail_file, parent, false);
        }
        // parent is @Nullable, so passing attachToParent true is only valid together with a real
        // parent; otherwise addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMailFileBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first view that is missing.
        int id;
        // The labeled block lets each failed lookup jump straight to the error path with id
        // already set. For example, if tv_file_name is null, tv_reocr and tv_status are never
        // searched and tv_file_name is reported.
        missingId: {
            id = R.id.img_pic;
            ImageView imgPic = ViewBindings.findChildViewById(rootView, id);
            if (imgPic == null) {
                break missingId;
            }

            id = R.id.tv_error_tip;
            TextView tvErrorTip = ViewBindings.findChildViewById(rootView, id);
            if (tvErrorTip == null) {
                break missingId;
            }

            id = R.id.tv_file_name;
            TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
            if (tvFileName == null) {
                break missingId;
            }

            id = R.id.tv_reocr;
            TextView tvReocr = ViewBindings.findChildViewById(rootView, id);
            if (tvReocr == null) {
                break missingId;
            }

            id = R.id.tv_status;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            return new ItemMailFileBinding((ConstraintLayout) rootView, imgPic, tvErrorTip,
                    tvFileName, tvReocr, tvStatus);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is a NullPointerException carrying the resource name, so a layout and
        // binding that disagree fail at bind time instead of later on a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
