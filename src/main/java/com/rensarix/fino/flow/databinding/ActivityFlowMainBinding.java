/*
 * Binds the activity_flow_main layout: four Button references, one TextView and the
 * ConstraintLayout root. Callers inflate through one of the inflate methods or pass an existing
 * root to bind. bind resolves all five children by ID and throws on the first one that is absent.
 * Instances are built only by bind, so every field is non-null.
 */
package com.rensarix.fino.flow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.fino.flow.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

/**
 * <p>
 * 工作流模块主页
 * <p>
 */
@Instrumented
public final class ActivityFlowMainBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The lookup casts to Button, so the view under tv_add_approval must be a Button or a subclass
     * of it. The same applies to the next three fields.
     */
    @NonNull
    public final Button tvAddApproval;

    @NonNull
    public final Button tvBillList;

    @NonNull
    public final Button tvOther;

    @NonNull
    public final Button tvWaitApproval;

    @NonNull
    public final TextView txtTest;

    private ActivityFlowMainBinding(@NonNull ConstraintLayout rootView,
        @NonNull Button tvAddApproval, @NonNull Button tvBillList, @NonNull Button tvOther,
        @NonNull Button tvWaitApproval, @NonNull TextView txtTest) {
        this.rootView = rootView;
        this.tvAddApproval = tvAddApproval;
        this.tvBillList = tvBillList;
        this.tvOther = tvOther;
        this.tvWaitApproval = tvWaitApproval;
        this.txtTest = txtTest;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root has no layout params until it is attached somewhere.
     */
    @NonNull
    public static ActivityFlowMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Parses with attachment off, then attaches by hand if asked. parent must be non-null whenever
     * attachToParent is true.
     */
    @NonNull
    public static ActivityFlowMainBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        int layoutId = R.layout.activity_flow_main;
        View root;
        // Inflation is routed through XMLParseInstrumentation
        if (!(inflater instanceof LayoutInflater)) {
            root = inflater.inflate(layoutId, parent, false);
        } else {
            root = XMLParseInstrumentation.inflate(inflater, layoutId, parent, false);
        }
        // addView runs before bind, so the root stays attached to parent even if bind then throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFlowMainBinding bind(@NonNull View rootView) {
        // id keeps the last ID tried, so after a break it names the missing view.
        int id;
        missingId:
        {
            id = R.id.tv_add_approval;
            Button tvAddApproval = ViewBindings.findChildViewById(rootView, id);
            if (tvAddApproval == null) {
                break missingId;
            }

            id = R.id.tv_bill_list;
            Button tvBillList = ViewBindings.findChildViewById(rootView, id);
            if (tvBillList == null) {
                break missingId;
            }

            id = R.id.tv_other;
            Button tvOther = ViewBindings.findChildViewById(rootView, id);
            if (tvOther == null) {
                break missingId;
            }

            id = R.id.tv_wait_approval;
            Button tvWaitApproval = ViewBindings.findChildViewById(rootView, id);
            if (tvWaitApproval == null) {
                break missingId;
            }

            id = R.id.txt_test;
            TextView txtTest = ViewBindings.findChildViewById(rootView, id);
            if (txtTest == null) {
                break missingId;
            }

            // The four Button arguments are passed by position. Reordering them still compiles but
            // swaps which button each field refers to.
            return new ActivityFlowMainBinding((ConstraintLayout)rootView, tvAddApproval, tvBillList,
                tvOther, tvWaitApproval, txtTest);
        }
        // Turns the failing numeric ID into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
