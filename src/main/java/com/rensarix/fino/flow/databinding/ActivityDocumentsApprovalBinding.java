/*
 * Gives typed references to the views of the activity_documents_approval layout, so callers reach
 * each child without their own ID lookups. A caller either inflates the layout through one of the
 * two inflate methods, which hand the new root to bind, or passes an already inflated root
 * straight to bind. bind looks up every required child by ID in a fixed order. It builds the
 * instance through the private constructor only when all of them are found, and throws otherwise.
 * All fields are final and set once, so a binding never changes after it is built.
 */
package com.rensarix.fino.flow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.fino.base.view.BaseRecyclerView;
import com.rensarix.fino.flow.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

/**
 * <p>
 * 审核单据
 * <p>
 */
@Instrumented
public final class ActivityDocumentsApprovalBinding implements ViewBinding {

    /**
     * Root of the inflated layout, kept private and exposed only through getRoot. bind casts the
     * view it receives to ConstraintLayout, so the layout's root must be of that type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Barrier barrier;

    @NonNull
    public final EditText edReason;

    @NonNull
    public final ImageView imgApproveAfter;

    @NonNull
    public final ImageView imgApproveBefore;

    @NonNull
    public final ConstraintLayout lyAddPersons;

    /**
     * 审批顺序
     */
    @NonNull
    public final ConstraintLayout lyApprovalSequence;

    /**
     * 底部布局
     */
    @NonNull
    public final LinearLayout lyBottom;

    @NonNull
    public final ConstraintLayout lyReasonContent;

    @NonNull
    public final ConstraintLayout lyReject;

    @NonNull
    public final LinearLayout lyRiskContent;

    /**
     * Typed as the project's BaseRecyclerView, so the view with ID opinion_recyclerView must be
     * that class or extend it. Otherwise the assignment in bind fails with a ClassCastException
     * instead of the missing-view error.
     */
    @NonNull
    public final BaseRecyclerView opinionRecyclerView;

    @NonNull
    public final RadioGroup radioGroupSign;

    /**
     * 会签
     */
    @NonNull
    public final RadioButton rbAndSign;

    /**
     * 或签
     */
    @NonNull
    public final RadioButton rbOrSign;

    /**
     * 顺签
     */
    @NonNull
    public final RadioButton rbOrderSign;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextView tvAddOpinion;

    /**
     * 审批顺序
     */
    @NonNull
    public final TextView tvApprovalSequenceTitle;

    @NonNull
    public final TextView tvApproveAfter;

    @NonNull
    public final TextView tvApproveBefore;

    @NonNull
    public final TextView tvConfirmed;

    @NonNull
    public final TextView tvCounter;

    @NonNull
    public final TextView tvOpinionEdit;

    @NonNull
    public final TextView tvOpinionTitle;

    @NonNull
    public final TextView tvPersons;

    @NonNull
    public final TextView tvPersonsTitle;

    /**
     * 理由title
     */
    @NonNull
    public final TextView tvReasonTitle;

    @NonNull
    public final TextView tvRejectStatus;

    @NonNull
    public final TextView tvRejectTitle;

    /**
     * 风险
     */
    @NonNull
    public final TextView tvRiskTitle;

    /**
     * Declared as plain View, so the layout may use any view class under view_line without the
     * lookup failing on a cast. The same holds for viewLine2 and viewLineReason below.
     */
    @NonNull
    public final View viewLine;

    @NonNull
    public final View viewLine2;

    @NonNull
    public final View viewLineReason;

    /**
     * Private, so instances come only from bind, and bind passes nothing here until every lookup
     * has returned a non-null view. The constructor only stores the references and does no lookups
     * or checks of its own.
     */
    private ActivityDocumentsApprovalBinding(@NonNull ConstraintLayout rootView,
        @NonNull Barrier barrier, @NonNull EditText edReason, @NonNull ImageView imgApproveAfter,
        @NonNull ImageView imgApproveBefore, @NonNull ConstraintLayout lyAddPersons,
        @NonNull ConstraintLayout lyApprovalSequence, @NonNull LinearLayout lyBottom,
        @NonNull ConstraintLayout lyReasonContent, @NonNull ConstraintLayout lyReject,
        @NonNull LinearLayout lyRiskContent, @NonNull BaseRecyclerView opinionRecyclerView,
        @NonNull RadioGroup radioGroupSign, @NonNull RadioButton rbAndSign,
        @NonNull RadioButton rbOrSign, @NonNull RadioButton rbOrderSign,
        @NonNull NestedScrollView scrollView, @NonNull TextView tvAddOpinion,
        @NonNull TextView tvApprovalSequenceTitle, @NonNull TextView tvApproveAfter,
        @NonNull TextView tvApproveBefore, @NonNull TextView tvConfirmed,
        @NonNull TextView tvCounter, @NonNull TextView tvOpinionEdit,
        @NonNull TextView tvOpinionTitle, @NonNull TextView tvPersons,
        @NonNull TextView tvPersonsTitle, @NonNull TextView tvReasonTitle,
        @NonNull TextView tvRejectStatus, @NonNull TextView tvRejectTitle,
        @NonNull TextView tvRiskTitle, @NonNull View viewLine, @NonNull View viewLine2,
        @NonNull View viewLineReason) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.edReason = edReason;
        this.imgApproveAfter = imgApproveAfter;
        this.imgApproveBefore = imgApproveBefore;
        this.lyAddPersons = lyAddPersons;
        this.lyApprovalSequence = lyApprovalSequence;
        this.lyBottom = lyBottom;
        this.lyReasonContent = lyReasonContent;
        this.lyReject = lyReject;
        this.lyRiskContent = lyRiskContent;
        this.opinionRecyclerView = opinionRecyclerView;
        this.radioGroupSign = radioGroupSign;
        this.rbAndSign = rbAndSign;
        this.rbOrSign = rbOrSign;
        this.rbOrderSign = rbOrderSign;
        this.scrollView = scrollView;
        this.tvAddOpinion = tvAddOpinion;
        this.tvApprovalSequenceTitle = tvApprovalSequenceTitle;
        this.tvApproveAfter = tvApproveAfter;
        this.tvApproveBefore = tvApproveBefore;
        this.tvConfirmed = tvConfirmed;
        this.tvCounter = tvCounter;
        this.tvOpinionEdit = tvOpinionEdit;
        this.tvOpinionTitle = tvOpinionTitle;
        this.tvPersons = tvPersons;
        this.tvPersonsTitle = tvPersonsTitle;
        this.tvReasonTitle = tvReasonTitle;
        this.tvRejectStatus = tvRejectStatus;
        this.tvRejectTitle = tvRejectTitle;
        this.tvRiskTitle = tvRiskTitle;
        this.viewLine = viewLine;
        this.viewLine2 = viewLine2;
        this.viewLineReason = viewLineReason;
    }

    /**
     * Implements ViewBinding.getRoot, narrowed to ConstraintLayout so callers need no cast. It
     * returns the same view that bind received.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the root gets no layout params from a
     * parent. The caller must add it to a hierarchy itself, for example through setContentView.
     */
    @NonNull
    public static ActivityDocumentsApprovalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation always passes false for attachment, so the new root is returned even when
     * attachToParent is true, and the attach is done afterwards with addView. When attachToParent
     * is true, parent must not be null, because addView is called on it directly.
     */
    @NonNull
    public static ActivityDocumentsApprovalBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        int layoutId = R.layout.activity_documents_approval;
        View root;
        // Inflation is routed through XMLParseInstrumentation
        if (!(inflater instanceof LayoutInflater)) {
            root = inflater.inflate(layoutId, parent, false);
        } else {
            // Any non-null inflater passes the instanceof test, so this is the branch taken for a
            // real inflater. The layout is parsed through XMLParseInstrumentation with attachment
            // off.
            root = XMLParseInstrumentation.inflate(inflater, layoutId, parent, false);
        }
        if (attachToParent) {
            // addView is called without explicit params. The params that inflation generated from
            // parent stay on root, so it attaches with the sizes the layout declares.
            parent.addView(root);
        }
        // addView has already run at this point, so if bind throws, the root stays attached to
        // parent even though no binding is returned.
        return bind(root);
    }

    /**
     * Resolves every required child under rootView by ID and builds the binding. Lookups run in a
     * fixed order, and the first missing one ends the search. For example, if both ed_reason and
     * view_line are absent, the error names ed_reason, because it is checked second, right after
     * barrier.
     */
    @NonNull
    public static ActivityDocumentsApprovalBinding bind(@NonNull View rootView) {
        // Holds the ID currently being looked up. After a break it still names the view that was
        // not found, and the error message below reads it.
        int id;
        // Labeled block: each failed lookup breaks out to the shared throw after it, while full
        // success returns from inside it. Code after the block therefore runs only on failure.
        missingId:
        {
            id = R.id.barrier;
            // findChildViewById searches the tree under rootView and returns null when no view
            // there has the ID. Its result is cast to the declared local type, so a view of the
            // wrong class fails with a ClassCastException rather than the missing-view message.
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = R.id.ed_reason;
            EditText edReason = ViewBindings.findChildViewById(rootView, id);
            if (edReason == null) {
                break missingId;
            }

            id = R.id.img_approve_after;
            ImageView imgApproveAfter = ViewBindings.findChildViewById(rootView, id);
            if (imgApproveAfter == null) {
                break missingId;
            }

            id = R.id.img_approve_before;
            ImageView imgApproveBefore = ViewBindings.findChildViewById(rootView, id);
            if (imgApproveBefore == null) {
                break missingId;
            }

            id = R.id.ly_add_persons;
            ConstraintLayout lyAddPersons = ViewBindings.findChildViewById(rootView, id);
            if (lyAddPersons == null) {
                break missingId;
            }

            id = R.id.ly_approval_sequence;
            ConstraintLayout lyApprovalSequence = ViewBindings.findChildViewById(rootView, id);
            if (lyApprovalSequence == null) {
                break missingId;
            }

            id = R.id.ly_bottom;
            LinearLayout lyBottom = ViewBindings.findChildViewById(rootView, id);
            if (lyBottom == null) {
                break missingId;
            }

            id = R.id.ly_reason_content;
            ConstraintLayout lyReasonContent = ViewBindings.findChildViewById(rootView, id);
            if (lyReasonContent == null) {
                break missingId;
            }

            id = R.id.ly_reject;
            ConstraintLayout lyReject = ViewBindings.findChildViewById(rootView, id);
            if (lyReject == null) {
                break missingId;
            }

            id = R.id.ly_risk_content;
            LinearLayout lyRiskContent = ViewBindings.findChildViewById(rootView, id);
            if (lyRiskContent == null) {
                break missingId;
            }


            id = R.id.opinion_recyclerView;
            BaseRecyclerView opinionRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (opinionRecyclerView == null) {
                break missingId;
            }

            id = R.id.radioGroup_sign;
            RadioGroup radioGroupSign = ViewBindings.findChildViewById(rootView, id);
            if (radioGroupSign == null) {
                break missingId;
            }

            id = R.id.rb_and_sign;
            RadioButton rbAndSign = ViewBindings.findChildViewById(rootView, id);
            if (rbAndSign == null) {
                break missingId;
            }

            id = R.id.rb_or_sign;
            RadioButton rbOrSign = ViewBindings.findChildViewById(rootView, id);
            if (rbOrSign == null) {
                break missingId;
            }

            id = R.id.rb_order_sign;
            RadioButton rbOrderSign = ViewBindings.findChildViewById(rootView, id);
            if (rbOrderSign == null) {
                break missingId;
            }

            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.tv_add_opinion;
            TextView tvAddOpinion = ViewBindings.findChildViewById(rootView, id);
            if (tvAddOpinion == null) {
                break missingId;
            }

            id = R.id.tv_approval_sequence_title;
            TextView tvApprovalSequenceTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvApprovalSequenceTitle == null) {
                break missingId;
            }

            id = R.id.tv_approve_after;
            TextView tvApproveAfter = ViewBindings.findChildViewById(rootView, id);
            if (tvApproveAfter == null) {
                break missingId;
            }

            id = R.id.tv_approve_before;
            TextView tvApproveBefore = ViewBindings.findChildViewById(rootView, id);
            if (tvApproveBefore == null) {
                break missingId;
            }

            id = R.id.tv_confirmed;
            TextView tvConfirmed = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirmed == null) {
                break missingId;
            }

            // This R.id name is camel case, unlike the snake_case IDs around it. It must match the
            // android:id in the layout exactly, so renaming the ID there also requires changing
            // this line.
            id = R.id.tvCounter;
            TextView tvCounter = ViewBindings.findChildViewById(rootView, id);
            if (tvCounter == null) {
                break missingId;
            }

            id = R.id.tv_opinion_edit;
            TextView tvOpinionEdit = ViewBindings.findChildViewById(rootView, id);
            if (tvOpinionEdit == null) {
                break missingId;
            }

            id = R.id.tv_opinion_title;
            TextView tvOpinionTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvOpinionTitle == null) {
                break missingId;
            }

            id = R.id.tv_persons;
            TextView tvPersons = ViewBindings.findChildViewById(rootView, id);
            if (tvPersons == null) {
                break missingId;
            }

            id = R.id.tv_persons_title;
            TextView tvPersonsTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPersonsTitle == null) {
                break missingId;
            }

            id = R.id.tv_reason_title;
            TextView tvReasonTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvReasonTitle == null) {
                break missingId;
            }

            id = R.id.tv_reject_status;
            TextView tvRejectStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvRejectStatus == null) {
                break missingId;
            }

            id = R.id.tv_reject_title;
            TextView tvRejectTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvRejectTitle == null) {
                break missingId;
            }

            id = R.id.tv_risk_title;
            TextView tvRiskTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvRiskTitle == null) {
                break missingId;
            }

            id = R.id.view_line;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            id = R.id.view_line2;
            View viewLine2 = ViewBindings.findChildViewById(rootView, id);
            if (viewLine2 == null) {
                break missingId;
            }

            id = R.id.view_line_reason;
            View viewLineReason = ViewBindings.findChildViewById(rootView, id);
            if (viewLineReason == null) {
                break missingId;
            }

            // Reached only after all 33 lookups succeed. Arguments are positional and many share
            // the TextView type, so swapping two of them here still compiles but binds the wrong
            // views to the fields. The cast throws a ClassCastException if the root passed in is
            // not a ConstraintLayout.
            return new ActivityDocumentsApprovalBinding((ConstraintLayout)rootView, barrier,
                edReason, imgApproveAfter, imgApproveBefore, lyAddPersons, lyApprovalSequence,
                lyBottom, lyReasonContent, lyReject, lyRiskContent, opinionRecyclerView, radioGroupSign, rbAndSign, rbOrSign, rbOrderSign, scrollView, tvAddOpinion,
                tvApprovalSequenceTitle, tvApproveAfter, tvApproveBefore, tvConfirmed, tvCounter,
                tvOpinionEdit, tvOpinionTitle, tvPersons, tvPersonsTitle, tvReasonTitle,
                tvRejectStatus, tvRejectTitle, tvRiskTitle, viewLine, viewLine2, viewLineReason);
        }
        // getResourceName turns the numeric ID into its full name in the package:type/entry form,
        // so the message shows a readable ID rather than a number. It throws
        // Resources.NotFoundException if the ID is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is reported as a NullPointerException carrying that name, and both inflate
        // methods pass it on to their callers unchanged.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
