/*
 * Binds the fee-group cost item layout. Its ConstraintLayout root holds a SimpleDraweeView icon,
 * an ImageView, a LinearLayout, an inner ConstraintLayout, title and description TextViews and two
 * plain Views. The inflate overloads build the tree and delegate to bind, which needs all eight
 * children present. bind returns a binding with final references, or throws on the first absent
 * id. bind can also be called on its own with a view already inflated from this layout.
 */
package com.rensarix.fino.databinding;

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
import com.rensarix.fino.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ItemFeeGroupCostBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SimpleDraweeView imgIcon;

    @NonNull
    public final ImageView imgMore;

    @NonNull
    public final LinearLayout lyButton;

    /**
     * Unlike rootView, this inner ConstraintLayout is a separate view found by id ly_content among
     * the root's children.
     */
    @NonNull
    public final ConstraintLayout lyContent;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvTitle;

    /**
     * viewLine and viewLineBottom are typed as plain View, so only View methods are available on
     * them without a cast.
     */
    @NonNull
    public final View viewLine;

    @NonNull
    public final View viewLineBottom;

    private ItemFeeGroupCostBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull SimpleDraweeView imgIcon,
            @NonNull ImageView imgMore,
            @NonNull LinearLayout lyButton,
            @NonNull ConstraintLayout lyContent,
            @NonNull TextView tvDesc,
            @NonNull TextView tvTitle,
            @NonNull View viewLine,
            @NonNull View viewLineBottom) {
        this.rootView = rootView;
        this.imgIcon = imgIcon;
        this.imgMore = imgMore;
        this.lyButton = lyButton;
        this.lyContent = lyContent;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
        this.viewLine = viewLine;
        this.viewLineBottom = viewLineBottom;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFeeGroupCostBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given and attachment is off, so the returned root is not attached to
        // anything.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFeeGroupCostBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root;
        // Given the declared parameter type, this test is true for every non-null inflater, which
        // is therefore routed through XMLParseInstrumentation.inflate.
        if(!(inflater instanceof LayoutInflater)) {
            root = inflater.inflate(R.layout.item_fee_group_cost, parent, false);
        } else {
           root = XMLParseInstrumentation.inflate(inflater, R.layout.item_fee_group_cost, parent, false);
        }
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFeeGroupCostBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first view that is missing.
        int id;
        // The eight lookups run in constructor argument order, img_icon through view_line_bottom,
        // and id is reassigned before each. A row lacking both img_more and tv_title therefore
        // reports img_more.
        missingId: {
            id = R.id.img_icon;
            SimpleDraweeView imgIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgIcon == null) {
                break missingId;
            }

            id = R.id.img_more;
            ImageView imgMore = ViewBindings.findChildViewById(rootView, id);
            if (imgMore == null) {
                break missingId;
            }

            id = R.id.ly_button;
            LinearLayout lyButton = ViewBindings.findChildViewById(rootView, id);
            if (lyButton == null) {
                break missingId;
            }

            id = R.id.ly_content;
            ConstraintLayout lyContent = ViewBindings.findChildViewById(rootView, id);
            if (lyContent == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.view_line;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            id = R.id.view_line_bottom;
            View viewLineBottom = ViewBindings.findChildViewById(rootView, id);
            if (viewLineBottom == null) {
                break missingId;
            }

            // Reaching this line means every lookup succeeded; the cast still requires the root to
            // be a ConstraintLayout.
            return new ItemFeeGroupCostBinding((ConstraintLayout) rootView, imgIcon, imgMore,
                    lyButton, lyContent, tvDesc, tvTitle, viewLine, viewLineBottom);
        }
        // Reached only through a break, so id always holds a looked-up id here; getResourceName
        // turns it into its readable package:id/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
