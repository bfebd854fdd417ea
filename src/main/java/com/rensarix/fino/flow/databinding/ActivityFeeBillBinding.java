/*
 * Binds the activity_fee_bill layout to six typed child references plus its ConstraintLayout root.
 * inflate parses the layout and passes the result to bind. bind looks up each child by ID in field
 * order, then either builds the binding through the private constructor or throws, naming the
 * first ID it could not find. Once built, every field is final and non-null.
 */
package com.rensarix.fino.flow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.fino.base.view.BaseRecyclerView;
import com.rensarix.fino.base.view.refresh.CusRefreshLayout;
import com.rensarix.fino.flow.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ActivityFeeBillBinding implements ViewBinding {

    /**
     * Private root, reached through getRoot. bind casts the incoming view to ConstraintLayout, so
     * the layout root must be that type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * 底部布局
     */
    @NonNull
    public final ConstraintLayout lyBottom;

    /**
     * 列表
     */
    @NonNull
    public final BaseRecyclerView recyclerView;

    @NonNull
    public final TextView tvAdd;

    @NonNull
    public final TextView tvAddBill;

    @NonNull
    public final TextView tvTips;

    /**
     * 刷新
     */
    @NonNull
    public final CusRefreshLayout viewRefresh;

    private ActivityFeeBillBinding(@NonNull ConstraintLayout rootView,
        @NonNull ConstraintLayout lyBottom, @NonNull BaseRecyclerView recyclerView,
        @NonNull TextView tvAdd, @NonNull TextView tvAddBill, @NonNull TextView tvTips,
        @NonNull CusRefreshLayout viewRefresh) {
        this.rootView = rootView;
        this.lyBottom = lyBottom;
        this.recyclerView = recyclerView;
        this.tvAdd = tvAdd;
        this.tvAddBill = tvAddBill;
        this.tvTips = tvTips;
        this.viewRefresh = viewRefresh;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFeeBillBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachment off and adds the root itself when asked, so parent must be non-null
     * whenever attachToParent is true. A non-null parent is still used during inflation to build
     * the root's layout params.
     */
    @NonNull
    public static ActivityFeeBillBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        int layoutId = R.layout.activity_fee_bill;
        View root;
        // Inflation is routed through XMLParseInstrumentation
        if (!(inflater instanceof LayoutInflater)) {
            root = inflater.inflate(layoutId, parent, false);
        } else {
            // Any non-null inflater takes this branch, so parsing goes through
            // XMLParseInstrumentation.
            root = XMLParseInstrumentation.inflate(inflater, layoutId, parent, false);
        }
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks IDs from ly_bottom to view_refresh in order. If tv_add and tv_tips are both missing,
     * the exception names tv_add, since the block is left at the first null.
     */
    @NonNull
    public static ActivityFeeBillBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.ly_bottom;
            ConstraintLayout lyBottom = ViewBindings.findChildViewById(rootView, id);
            if (lyBottom == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            BaseRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tv_add;
            TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
            if (tvAdd == null) {
                break missingId;
            }

            id = R.id.tv_add_bill;
            TextView tvAddBill = ViewBindings.findChildViewById(rootView, id);
            if (tvAddBill == null) {
                break missingId;
            }

            id = R.id.tv_tips;
            TextView tvTips = ViewBindings.findChildViewById(rootView, id);
            if (tvTips == null) {
                break missingId;
            }

            id = R.id.view_refresh;
            // Assigned to the project's CusRefreshLayout type, so a view of another class under
            // view_refresh fails with a ClassCastException, not the missing-view message.
            CusRefreshLayout viewRefresh = ViewBindings.findChildViewById(rootView, id);
            if (viewRefresh == null) {
                break missingId;
            }

            // Arguments are positional and three are TextView, so swapping tvAdd, tvAddBill or
            // tvTips here would still compile but bind the wrong views.
            return new ActivityFeeBillBinding((ConstraintLayout)rootView, lyBottom, recyclerView,
                tvAdd, tvAddBill, tvTips, viewRefresh);
        }
        // Only reached after a break, when id holds the ID whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
