/*
 * Gives typed access to the views of the item_index_feerule_cost layout. Either inflate overload
 * creates the view tree and hands it to bind, which finds fifteen child views by id and passes
 * them with the root to the private constructor. Callers then use the final fields instead of
 * looking views up again. If any required id is absent, creation fails at once with a
 * NullPointerException that names it, rather than failing later at use. The root must be a
 * LinearLayout, because bind casts it.
 */
package com.rensarix.fino.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.fino.R;
import com.rensarix.fino.base.view.BaseRecyclerView;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ItemIndexFeeruleCostBinding implements ViewBinding {
    /**
     * The layout root, kept private and returned by getRoot so the override can declare the
     * narrower LinearLayout type.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each public view field is set once in the constructor and is never null, because bind
     * refuses to build the binding unless every id was found.
     */
    @NonNull
    public final Barrier barrier;

    @NonNull
    public final LinearLayout lyBind;

    @NonNull
    public final ConstraintLayout lyBindCard;

    @NonNull
    public final LinearLayout lyContainer;

    @NonNull
    public final LinearLayout lyContent;

    @NonNull
    public final LinearLayout lyDesc;

    @NonNull
    public final LinearLayout lyFee;

    @NonNull
    public final LinearLayout lyOrderMore;

    /**
     * This field uses the project's BaseRecyclerView type, so the view with id recyclerView must
     * be that class or a subclass. Otherwise the assignment in bind throws ClassCastException
     * instead of the missing-view error.
     */
    @NonNull
    public final BaseRecyclerView recyclerView;

    @NonNull
    public final TextView tvBindAction;

    @NonNull
    public final TextView tvBindTips;

    @NonNull
    public final TextView tvClaim;

    @NonNull
    public final TextView tvIssueStatus;

    @NonNull
    public final TextView tvOrderMore;

    @NonNull
    public final TextView tvTitle;

    /**
     * Inflates without a parent, so the result is detached and the XML root's layout_ attributes
     * have no container to resolve against.
     */
    @NonNull
    public static ItemIndexFeeruleCostBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because it is dereferenced for
     * addView. When it is false, parent only serves as the layout-params source.
     */
    @NonNull
    public static ItemIndexFeeruleCostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root;
        int layoutResId = R.layout.item_index_feerule_cost;
        // Both branches pass attachToRoot false, so inflation never attaches. Attaching is done
        // separately below.
        if (!(inflater instanceof LayoutInflater)) {
            root = inflater.inflate(layoutResId, parent, false);
        } else {
            // XMLParseInstrumentation.inflate takes the same inflater, layout id, parent and false
            // flag as the plain call above.
            root = XMLParseInstrumentation.inflate(inflater, layoutResId, parent, false);
        }
        // Adding the view here, rather than passing true to inflate, keeps root as the layout's
        // own root view. With true, LayoutInflater would return the parent instead, and bind would
        // search the wrong tree.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional addView, so a missing id throws only after root has already
        // been added to parent.
        return bind(root);
    }

    /**
     * Returns the same view object bind received, already cast to LinearLayout.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Private, so the only way to get an instance is through bind, which supplies arguments it has
     * already checked for null.
     */
    private ItemIndexFeeruleCostBinding(@NonNull LinearLayout rootView, @NonNull Barrier barrier,
            @NonNull LinearLayout lyBind, @NonNull ConstraintLayout lyBindCard, @NonNull LinearLayout lyContainer,
            @NonNull LinearLayout lyContent, @NonNull LinearLayout lyDesc, @NonNull LinearLayout lyFee,
            @NonNull LinearLayout lyOrderMore, @NonNull BaseRecyclerView recyclerView,
            @NonNull TextView tvBindAction, @NonNull TextView tvBindTips, @NonNull TextView tvClaim,
            @NonNull TextView tvIssueStatus, @NonNull TextView tvOrderMore, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.lyBind = lyBind;
        this.lyBindCard = lyBindCard;
        this.lyContainer = lyContainer;
        this.lyContent = lyContent;
        this.lyDesc = lyDesc;
        this.lyFee = lyFee;
        this.lyOrderMore = lyOrderMore;
        this.recyclerView = recyclerView;
        this.tvBindAction = tvBindAction;
        this.tvBindTips = tvBindTips;
        this.tvClaim = tvClaim;
        this.tvIssueStatus = tvIssueStatus;
        this.tvOrderMore = tvOrderMore;
        this.tvTitle = tvTitle;
    }

    /**
     * Works on any already inflated tree, for example one built by a RecyclerView adapter. Lookups
     * run in a fixed order from barrier to tv_title and stop at the first id not found among
     * rootView's descendants.
     */
    @NonNull
    public static ItemIndexFeeruleCostBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the first missing one can be reported by name.
        int id;
        // The successful path ends with the return inside this labelled block. Any break skips
        // that return and falls to the error code after the block, with id still holding the
        // failing resource.
        missingId: {
            id = R.id.barrier;
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = R.id.ly_bind;
            LinearLayout lyBind = ViewBindings.findChildViewById(rootView, id);
            if (lyBind == null) {
                break missingId;
            }

            id = R.id.ly_bind_card;
            ConstraintLayout lyBindCard = ViewBindings.findChildViewById(rootView, id);
            if (lyBindCard == null) {
                break missingId;
            }

            id = R.id.ly_container;
            LinearLayout lyContainer = ViewBindings.findChildViewById(rootView, id);
            if (lyContainer == null) {
                break missingId;
            }

            id = R.id.ly_content;
            LinearLayout lyContent = ViewBindings.findChildViewById(rootView, id);
            if (lyContent == null) {
                break missingId;
            }

            id = R.id.ly_desc;
            LinearLayout lyDesc = ViewBindings.findChildViewById(rootView, id);
            if (lyDesc == null) {
                break missingId;
            }

            id = R.id.ly_fee;
            LinearLayout lyFee = ViewBindings.findChildViewById(rootView, id);
            if (lyFee == null) {
                break missingId;
            }

            id = R.id.ly_order_more;
            LinearLayout lyOrderMore = ViewBindings.findChildViewById(rootView, id);
            if (lyOrderMore == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            BaseRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tv_bind_action;
            TextView tvBindAction = ViewBindings.findChildViewById(rootView, id);
            if (tvBindAction == null) {
                break missingId;
            }

            id = R.id.tv_bind_tips;
            TextView tvBindTips = ViewBindings.findChildViewById(rootView, id);
            if (tvBindTips == null) {
                break missingId;
            }

            id = R.id.tv_claim;
            TextView tvClaim = ViewBindings.findChildViewById(rootView, id);
            if (tvClaim == null) {
                break missingId;
            }

            id = R.id.tv_issue_status;
            TextView tvIssueStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvIssueStatus == null) {
                break missingId;
            }

            id = R.id.tv_order_more;
            TextView tvOrderMore = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderMore == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Even when every child is found, this cast throws ClassCastException if the root of
            // the tree is not a LinearLayout.
            return new ItemIndexFeeruleCostBinding((LinearLayout) rootView, barrier, lyBind, lyBindCard, lyContainer,
                    lyContent, lyDesc, lyFee, lyOrderMore, recyclerView, tvBindAction, tvBindTips, tvClaim,
                    tvIssueStatus, tvOrderMore, tvTitle);
        }
        // Example: if ly_fee is absent, id equals R.id.ly_fee at the break. getResourceName turns
        // it into the package:type/entry form, and that string ends the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
