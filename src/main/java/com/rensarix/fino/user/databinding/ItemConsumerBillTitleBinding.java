/*
 * Binds the item_consumer_bill_title layout. inflate builds the view tree and hands its root to
 * bind, which looks up nine child views by id and stores them, with the root, in final fields of a
 * new instance. Callers may also call bind directly on a view they inflated themselves, as long as
 * its root is a ConstraintLayout holding all nine ids. Lookups run in a fixed order, and the first
 * missing one stops binding with a NullPointerException that names that id, so an instance only
 * exists with every field set.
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
public final class ItemConsumerBillTitleBinding implements ViewBinding {
    /**
     * Root of the inflated layout, kept private and exposed through getRoot, whose return type
     * narrows the ViewBinding contract to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout lyMonth;

    @NonNull
    public final TextView tvMonth;

    @NonNull
    public final TextView tvMonthDay;

    @NonNull
    public final TextView tvUnAmount;

    @NonNull
    public final TextView tvUnStatus;

    @NonNull
    public final TextView tvVerificationAmount;

    @NonNull
    public final TextView tvVerificationStatus;

    @NonNull
    public final TextView tvYear;

    /**
     * Held as a plain View rather than a TextView, so bind takes the lookup result without a cast.
     */
    @NonNull
    public final View viewLine;

    /**
     * Private, so the only caller is bind, after every lookup has returned non-null; the
     * constructor stores the references without checking them.
     */
    private ItemConsumerBillTitleBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout lyMonth, @NonNull TextView tvMonth,
            @NonNull TextView tvMonthDay, @NonNull TextView tvUnAmount,
            @NonNull TextView tvUnStatus, @NonNull TextView tvVerificationAmount,
            @NonNull TextView tvVerificationStatus, @NonNull TextView tvYear,
            @NonNull View viewLine) {
        this.rootView = rootView;
        this.lyMonth = lyMonth;
        this.tvMonth = tvMonth;
        this.tvMonthDay = tvMonthDay;
        this.tvUnAmount = tvUnAmount;
        this.tvUnStatus = tvUnStatus;
        this.tvVerificationAmount = tvVerificationAmount;
        this.tvVerificationStatus = tvVerificationStatus;
        this.tvYear = tvYear;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemConsumerBillTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemConsumerBillTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Because inflater is declared as LayoutInflater, the instanceof test holds for any
        // non-null inflater, so the XMLParseInstrumentation.inflate branch is the one taken; both
        // branches pass false for attaching.
        View root = !(inflater instanceof LayoutInflater) ? inflater.inflate(R.layout.item_consumer_bill_title, parent, false) : XMLParseInstrumentation.inflate(inflater, R.layout.item_consumer_bill_title, parent, false);
        // Attaching is done here instead of during inflation; with attachToParent true, a null
        // parent makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemConsumerBillTitleBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that could not be found.
        int id;
        missingId: {
            id = R.id.ly_month;
            // id is set before each lookup so that, if the lookup returns null, it still names the
            // view just searched for.
            ConstraintLayout lyMonth = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (lyMonth == null) {
                break missingId;
            }

            id = R.id.tv_month;
            TextView tvMonth = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvMonth == null) {
                break missingId;
            }

            id = R.id.tv_month_day;
            TextView tvMonthDay = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvMonthDay == null) {
                break missingId;
            }

            id = R.id.tv_un_amount;
            TextView tvUnAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvUnAmount == null) {
                break missingId;
            }

            id = R.id.tv_un_status;
            TextView tvUnStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvUnStatus == null) {
                break missingId;
            }

            id = R.id.tv_verification_amount;
            TextView tvVerificationAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvVerificationAmount == null) {
                break missingId;
            }

            id = R.id.tv_verification_status;
            TextView tvVerificationStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvVerificationStatus == null) {
                break missingId;
            }

            id = R.id.tv_year;
            TextView tvYear = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvYear == null) {
                break missingId;
            }

            id = R.id.view_line;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            // Reached only after all nine lookups succeed; the cast throws ClassCastException if
            // the layout's root is not a ConstraintLayout.
            return new ItemConsumerBillTitleBinding((ConstraintLayout) rootView, lyMonth, tvMonth,
                    tvMonthDay, tvUnAmount, tvUnStatus, tvVerificationAmount,
                    tvVerificationStatus, tvYear, viewLine);
        }
        // Example: if ly_month and tv_month are found but tv_month_day is not, id still holds
        // R.id.tv_month_day, and the message ends with its full resource name in
        // package:id/tv_month_day form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
