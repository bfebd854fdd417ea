/*
 * Binds the item_order_bill layout: a ConstraintLayout root holding a SimpleDraweeView, an
 * ImageView, a LinearLayout and six TextViews, each found by id. inflate builds the tree,
 * optionally adds it to a parent, and hands the root to bind. bind checks the nine ids in a fixed
 * order and creates the instance only when all are present. Otherwise it throws a
 * NullPointerException naming the first id that failed, so a constructed binding never holds a
 * null view.
 */
package com.rensarix.fino.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.rensarix.fino.user.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ItemOrderBillBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as SimpleDraweeView, so bind casts the lookup result; a view of another class under
     * img_avatar throws ClassCastException.
     */
    @NonNull
    public final SimpleDraweeView imgAvatar;

    @NonNull
    public final ImageView imgSelect;

    /**
     * Held as LinearLayout, so whatever sits under ly_select must be a LinearLayout or a subclass
     * of it for the cast in bind to succeed.
     */
    @NonNull
    public final LinearLayout lySelect;

    @NonNull
    public final TextView tvAmount;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvEnterprisePayment;

    @NonNull
    public final TextView tvOrderNo;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private; bind calls it only after all nine lookups returned non-null, and it stores the
     * references as given.
     */
    private ItemOrderBillBinding(@NonNull ConstraintLayout rootView,
            @NonNull SimpleDraweeView imgAvatar, @NonNull ImageView imgSelect,
            @NonNull LinearLayout lySelect, @NonNull TextView tvAmount, @NonNull TextView tvDate,
            @NonNull TextView tvDesc, @NonNull TextView tvEnterprisePayment,
            @NonNull TextView tvOrderNo, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.imgAvatar = imgAvatar;
        this.imgSelect = imgSelect;
        this.lySelect = lySelect;
        this.tvAmount = tvAmount;
        this.tvDate = tvDate;
        this.tvDesc = tvDesc;
        this.tvEnterprisePayment = tvEnterprisePayment;
        this.tvOrderNo = tvOrderNo;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOrderBillBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOrderBillBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // For any non-null inflater the instanceof test holds, so the
        // XMLParseInstrumentation.inflate branch runs; both branches inflate without attaching.
        View root = !(inflater instanceof LayoutInflater) ? inflater.inflate(R.layout.item_order_bill, parent, false) : XMLParseInstrumentation.inflate(inflater, R.layout.item_order_bill, parent, false);
        // With attachToParent true, parent must be non-null or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOrderBillBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that could not be found.
        int id;
        missingId: {
            // Lookups run in declaration order; the first null one breaks out with id still set to
            // that view's id.
            id = R.id.img_avatar;
            SimpleDraweeView imgAvatar = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
            if (imgAvatar == null) {
                break missingId;
            }

            id = R.id.img_select;
            ImageView imgSelect = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgSelect == null) {
                break missingId;
            }

            id = R.id.ly_select;
            LinearLayout lySelect = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (lySelect == null) {
                break missingId;
            }

            id = R.id.tv_amount;
            TextView tvAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAmount == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_enterprise_payment;
            TextView tvEnterprisePayment = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvEnterprisePayment == null) {
                break missingId;
            }

            id = R.id.tv_order_no;
            TextView tvOrderNo = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvOrderNo == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded; the root cast throws ClassCastException if
            // the layout's root is not a ConstraintLayout.
            return new ItemOrderBillBinding((ConstraintLayout) rootView, imgAvatar, imgSelect,
                    lySelect, tvAmount, tvDate, tvDesc, tvEnterprisePayment, tvOrderNo, tvTitle);
        }
        // Example: if img_avatar, img_select and ly_select are found but tv_amount is absent, id
        // holds R.id.tv_amount and the message ends with its full resource name, id/tv_amount;
        // later ids are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
