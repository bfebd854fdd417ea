/*
 * Binds the item_common_goods_style layout, whose root is a LinearLayout, to a background
 * ConstraintLayout, a BaseRecyclerView and two TextViews. The inflate overloads inflate the layout
 * without attaching it, optionally add it to a parent, then call bind. bind looks up four children
 * by id and throws NullPointerException naming the first that is missing. The lyContent field is
 * not looked up; it is the root itself, so it and rootView are the same object.
 */
package com.rensarix.fino.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.fino.R;
import com.rensarix.fino.base.view.BaseRecyclerView;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ItemCommonGoodsStyleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout lyBg;

    /**
     * Same view as rootView: bind fills it by casting the root.
     */
    @NonNull
    public final LinearLayout lyContent;

    @NonNull
    public final BaseRecyclerView recyclerView;

    @NonNull
    public final TextView tvSubTitle;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so instances come only from bind, once every lookup has succeeded.
     */
    private ItemCommonGoodsStyleBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout lyBg, @NonNull LinearLayout lyContent,
            @NonNull BaseRecyclerView recyclerView, @NonNull TextView tvSubTitle,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.lyBg = lyBg;
        this.lyContent = lyContent;
        this.recyclerView = recyclerView;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCommonGoodsStyleBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCommonGoodsStyleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Any non-null inflater passes the instanceof test, so this inflates through
        // XMLParseInstrumentation. Attach is false so that the returned view is the item root.
        View root = !(inflater instanceof LayoutInflater)?inflater.inflate(R.layout.item_common_goods_style, parent, false):XMLParseInstrumentation.inflate(inflater, R.layout.item_common_goods_style, parent, false);
        if (attachToParent) {
            // attachToParent set with a null parent throws NullPointerException from addView.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCommonGoodsStyleBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        // Lookups run in the order ly_bg, recyclerView, tv_subTitle, tv_title. Each sets id first,
        // so a break leaves id on the missing view.
        missingId: {
            id = R.id.ly_bg;
            ConstraintLayout lyBg = ViewBindings.findChildViewById(rootView, id);
            if (lyBg == null) {
                break missingId;
            }

            // Set between two lookups without changing id. A wrong root type fails here with
            // ClassCastException, not with the missing-view message.
            LinearLayout lyContent = (LinearLayout) rootView;

            // The id is the camel-case R.id.recyclerView, which is also used by
            // ItemCostFeeruleBinding.
            id = R.id.recyclerView;
            BaseRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tv_subTitle;
            TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubTitle == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ItemCommonGoodsStyleBinding((LinearLayout) rootView, lyBg, lyContent,
                    recyclerView, tvSubTitle, tvTitle);
        }
        // The numeric id is resolved to its resource name only on failure, for the message below.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
