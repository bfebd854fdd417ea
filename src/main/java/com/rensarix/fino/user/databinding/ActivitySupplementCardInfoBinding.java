/*
 * Binds the activity_supplement_card_info layout to typed fields, so callers reach its sixteen
 * child views and its root without repeated lookups. Callers normally use one of the inflate
 * methods. These inflate the layout, optionally attach it to a parent and hand the root to bind.
 * bind can also be called directly on a view already inflated from this layout. bind resolves
 * every id in a fixed order before calling the private constructor, so a binding object exists
 * only when all views were found.
 */
package com.rensarix.fino.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.fino.user.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ActivitySupplementCardInfoBinding implements ViewBinding {
    /**
     * The layout's root, typed as ConstraintLayout because bind casts the view it receives to that
     * class; getRoot returns it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView btnSubmit;

    @NonNull
    public final AppCompatEditText edtCertId;

    @NonNull
    public final AppCompatEditText edtName;

    @NonNull
    public final AppCompatEditText edtPhone;

    @NonNull
    public final FrameLayout lyBottom;

    @NonNull
    public final ConstraintLayout lyCardContent;

    @NonNull
    public final LinearLayout lyError;

    @NonNull
    public final TextView tvCardAmount;

    @NonNull
    public final TextView tvCardExpiry;

    @NonNull
    public final TextView tvCardName;

    @NonNull
    public final TextView tvCardNameLabel;

    @NonNull
    public final TextView tvCardQuotaLabel;

    @NonNull
    public final TextView tvCardTitle;

    @NonNull
    public final TextView tvErrorMsg;

    @NonNull
    public final TextView tvErrorTitle;

    /**
     * Kept as a plain View, so bind looks it up without a cast and accepts any view class carrying
     * the id view_line.
     */
    @NonNull
    public final View viewLine;

    /**
     * Inflates with no parent and no attachment, so no parent's layout params are applied to the
     * returned root.
     */
    @NonNull
    public static ActivitySupplementCardInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because it is passed straight to
     * addView.
     */
    @NonNull
    public static ActivitySupplementCardInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root;
        int layoutId = R.layout.activity_supplement_card_info;
        // Any non-null inflater passes this instanceof test, so inflation normally runs through
        // XMLParseInstrumentation.inflate. Both branches pass false for attachment and leave
        // attaching to the step below.
        if (!(inflater instanceof LayoutInflater)) {
            root = inflater.inflate(layoutId, parent, false);
        } else {
            root = XMLParseInstrumentation.inflate(inflater, layoutId, parent, false);
        }
        // Attaching by hand after inflating keeps the inflated root, not the parent, as the view
        // that reaches bind. Passing parent to inflate above still lets it supply the root's
        // layout params.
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
     * Only bind calls this, and only after every lookup has succeeded, so none of the stored
     * references is null.
     */
    private ActivitySupplementCardInfoBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView btnSubmit, @NonNull AppCompatEditText edtCertId,
            @NonNull AppCompatEditText edtName, @NonNull AppCompatEditText edtPhone,
            @NonNull FrameLayout lyBottom, @NonNull ConstraintLayout lyCardContent,
            @NonNull LinearLayout lyError, @NonNull TextView tvCardAmount,
            @NonNull TextView tvCardExpiry, @NonNull TextView tvCardName,
            @NonNull TextView tvCardNameLabel, @NonNull TextView tvCardQuotaLabel,
            @NonNull TextView tvCardTitle, @NonNull TextView tvErrorMsg,
            @NonNull TextView tvErrorTitle, @NonNull View viewLine) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.edtCertId = edtCertId;
        this.edtName = edtName;
        this.edtPhone = edtPhone;
        this.lyBottom = lyBottom;
        this.lyCardContent = lyCardContent;
        this.lyError = lyError;
        this.tvCardAmount = tvCardAmount;
        this.tvCardExpiry = tvCardExpiry;
        this.tvCardName = tvCardName;
        this.tvCardNameLabel = tvCardNameLabel;
        this.tvCardQuotaLabel = tvCardQuotaLabel;
        this.tvCardTitle = tvCardTitle;
        this.tvErrorMsg = tvErrorMsg;
        this.tvErrorTitle = tvErrorTitle;
        this.viewLine = viewLine;
    }

    /**
     * rootView must come from this layout. Each id must be found under rootView and be castable to
     * its field's type, or a NullPointerException or ClassCastException results. rootView itself
     * must be a ConstraintLayout.
     */
    @NonNull
    public static ActivitySupplementCardInfoBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing id is reported below.
        int id;
        // Each break leaves this labeled block with id still holding the id that failed. For
        // example, if edt_name is absent, the btn_submit and edt_cert_id lookups succeed, id is
        // R.id.edt_name at the break, and the message below names that entry.
        missingId: {
            id = R.id.btn_submit;
            TextView btnSubmit = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.edt_cert_id;
            AppCompatEditText edtCertId = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
            if (edtCertId == null) {
                break missingId;
            }

            id = R.id.edt_name;
            AppCompatEditText edtName = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
            if (edtName == null) {
                break missingId;
            }

            id = R.id.edt_phone;
            AppCompatEditText edtPhone = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
            if (edtPhone == null) {
                break missingId;
            }

            id = R.id.ly_bottom;
            FrameLayout lyBottom = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (lyBottom == null) {
                break missingId;
            }

            id = R.id.ly_card_content;
            ConstraintLayout lyCardContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (lyCardContent == null) {
                break missingId;
            }

            id = R.id.ly_error;
            LinearLayout lyError = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (lyError == null) {
                break missingId;
            }

            id = R.id.tv_card_amount;
            TextView tvCardAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCardAmount == null) {
                break missingId;
            }

            id = R.id.tv_card_expiry;
            TextView tvCardExpiry = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCardExpiry == null) {
                break missingId;
            }

            id = R.id.tv_card_name;
            TextView tvCardName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCardName == null) {
                break missingId;
            }

            id = R.id.tv_card_name_label;
            TextView tvCardNameLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCardNameLabel == null) {
                break missingId;
            }

            id = R.id.tv_card_quota_label;
            TextView tvCardQuotaLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCardQuotaLabel == null) {
                break missingId;
            }

            id = R.id.tv_card_title;
            TextView tvCardTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCardTitle == null) {
                break missingId;
            }

            id = R.id.tv_error_msg;
            TextView tvErrorMsg = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvErrorMsg == null) {
                break missingId;
            }

            id = R.id.tv_error_title;
            TextView tvErrorTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvErrorTitle == null) {
                break missingId;
            }

            id = R.id.view_line;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            // Reached only when all sixteen lookups succeed. rootView is cast here, so a root of
            // the wrong type fails only after every child was found.
            return new ActivitySupplementCardInfoBinding((ConstraintLayout) rootView, btnSubmit,
                    edtCertId, edtName, edtPhone, lyBottom, lyCardContent, lyError, tvCardAmount,
                    tvCardExpiry, tvCardName, tvCardNameLabel, tvCardQuotaLabel, tvCardTitle,
                    tvErrorMsg, tvErrorTitle, viewLine);
        }
        // getResourceName turns the numeric id into its full resource name, so the exception
        // message is readable instead of a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
