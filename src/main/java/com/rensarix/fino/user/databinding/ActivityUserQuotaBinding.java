/*
 * Binds the activity_user_quota layout, a ConstraintLayout root, to typed fields for its toolbar,
 * tab strip, pager and action text, eight child views in all. The inflate methods inflate the
 * layout, optionally attach it and pass the root to bind. bind resolves each id in a fixed order
 * and builds the object through the private constructor only when every view was found, so all
 * fields are non-null afterwards.
 */
package com.rensarix.fino.user.databinding;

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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.rensarix.fino.user.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ActivityUserQuotaBinding implements ViewBinding {
    /**
     * Typed as ConstraintLayout because bind casts the view it receives to that class; getRoot
     * returns it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout lyToolbar;

    /**
     * Typed as a Material TabLayout; bind casts the view with id table_layout to this class.
     */
    @NonNull
    public final TabLayout tableLayout;

    @NonNull
    public final TextView tvExchangeNow;

    @NonNull
    public final TextView tvToolbarBack;

    /**
     * An ImageView, so the view with id tv_toolbar_more must be an image view for the cast in bind
     * to succeed.
     */
    @NonNull
    public final ImageView tvToolbarMore;

    @NonNull
    public final TextView tvToolbarTitle;

    /**
     * A plain View, looked up without a cast.
     */
    @NonNull
    public final View viewLine;

    /**
     * An androidx ViewPager2; the view with id viewpage must be of that class.
     */
    @NonNull
    public final ViewPager2 viewpage;

    /**
     * Inflates with no parent and no attachment, so no parent's layout params are applied to the
     * returned root.
     */
    @NonNull
    public static ActivityUserQuotaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUserQuotaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root;
        int layoutId = R.layout.activity_user_quota;
        // Any non-null inflater passes this instanceof test, so inflation normally goes through
        // XMLParseInstrumentation.inflate. Both branches leave attaching to the step below.
        if (!(inflater instanceof LayoutInflater)) {
            root = inflater.inflate(layoutId, parent, false);
        } else {
            root = XMLParseInstrumentation.inflate(inflater, layoutId, parent, false);
        }
        // parent must be non-null when attaching. Adding by hand keeps the inflated root, not the
        // parent, as the view passed to bind.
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
     * Called only from bind once every lookup has succeeded.
     */
    private ActivityUserQuotaBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout lyToolbar, @NonNull TabLayout tableLayout,
            @NonNull TextView tvExchangeNow, @NonNull TextView tvToolbarBack,
            @NonNull ImageView tvToolbarMore, @NonNull TextView tvToolbarTitle,
            @NonNull View viewLine, @NonNull ViewPager2 viewpage) {
        this.rootView = rootView;
        this.lyToolbar = lyToolbar;
        this.tableLayout = tableLayout;
        this.tvExchangeNow = tvExchangeNow;
        this.tvToolbarBack = tvToolbarBack;
        this.tvToolbarMore = tvToolbarMore;
        this.tvToolbarTitle = tvToolbarTitle;
        this.viewLine = viewLine;
        this.viewpage = viewpage;
    }

    /**
     * rootView must be a ConstraintLayout from this layout. Each of the eight ids must be present
     * beneath it with a type matching its field, otherwise a NullPointerException or
     * ClassCastException is thrown.
     */
    @NonNull
    public static ActivityUserQuotaBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing id is reported below.
        int id;
        // A break exits this block with id holding the failed id. For example, if tv_toolbar_more
        // is missing, the four earlier lookups succeed, id is R.id.tv_toolbar_more, and that name
        // appears in the message below.
        missingId: {
            id = R.id.ly_toolbar;
            ConstraintLayout lyToolbar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (lyToolbar == null) {
                break missingId;
            }

            id = R.id.table_layout;
            TabLayout tableLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
            if (tableLayout == null) {
                break missingId;
            }

            id = R.id.tv_exchange_now;
            TextView tvExchangeNow = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvExchangeNow == null) {
                break missingId;
            }

            id = R.id.tv_toolbar_back;
            TextView tvToolbarBack = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvToolbarBack == null) {
                break missingId;
            }

            id = R.id.tv_toolbar_more;
            ImageView tvToolbarMore = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (tvToolbarMore == null) {
                break missingId;
            }

            id = R.id.tv_toolbar_title;
            TextView tvToolbarTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvToolbarTitle == null) {
                break missingId;
            }

            id = R.id.view_line;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            id = R.id.viewpage;
            ViewPager2 viewpage = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
            if (viewpage == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeed; rootView is cast here, after the
            // children.
            return new ActivityUserQuotaBinding((ConstraintLayout) rootView, lyToolbar, tableLayout,
                    tvExchangeNow, tvToolbarBack, tvToolbarMore, tvToolbarTitle, viewLine, viewpage);
        }
        // Turns the numeric id into its full resource name so the message identifies the missing
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
