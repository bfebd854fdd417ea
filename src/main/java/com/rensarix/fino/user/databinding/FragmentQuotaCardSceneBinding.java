/*
 * Binds fragment_quota_card_scene, whose root is a NestedScrollView, to thirty-two required child
 * views: image views, ConstraintLayout and LinearLayout containers, a BaseRecyclerView, many
 * TextViews and two plain View lines. Inflation feeds the root to bind, which looks up every child
 * by id in one fixed sequence and throws on the first one it cannot find. Only a fully resolved
 * set reaches the private constructor, so no field of a built instance is null. Callers then set
 * text, images or list content on the exposed fields and place the root from getRoot.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.fino.base.view.BaseRecyclerView;
import com.rensarix.fino.user.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class FragmentQuotaCardSceneBinding implements ViewBinding {
    /**
     * Held only as the NestedScrollView passed to bind and exposed through getRoot, not as a
     * public field.
     */
    @NonNull
    private final NestedScrollView rootView;

    /**
     * The child fields are public and final and are set once by the constructor. Callers may
     * change the views' state but cannot swap the references.
     */
    @NonNull
    public final ImageView imgTipIcon;

    @NonNull
    public final ImageView imgTipIcon1;

    @NonNull
    public final ImageView imgTipUp;

    @NonNull
    public final ConstraintLayout lyCardContent;

    @NonNull
    public final ConstraintLayout lyCardContent2;

    @NonNull
    public final ConstraintLayout lyCardContent3;

    @NonNull
    public final ConstraintLayout lyCardContent4;

    @NonNull
    public final ConstraintLayout lyCardItem1;

    @NonNull
    public final ConstraintLayout lyCardItem2;

    @NonNull
    public final ConstraintLayout lyCardItemContent;

    @NonNull
    public final ConstraintLayout lyContent;

    @NonNull
    public final LinearLayout lyTipTop;

    @NonNull
    public final BaseRecyclerView recyclerView;

    @NonNull
    public final TextView tvCardName;

    @NonNull
    public final TextView tvCardName1;

    @NonNull
    public final TextView tvCardNumber;

    @NonNull
    public final TextView tvCardNumber1;

    @NonNull
    public final TextView tvCardNumber3;

    @NonNull
    public final TextView tvCardNumber4;

    @NonNull
    public final TextView tvCardNumber5;

    @NonNull
    public final TextView tvCardTip;

    @NonNull
    public final TextView tvLabel;

    @NonNull
    public final TextView tvLabel2;

    @NonNull
    public final TextView tvLabel4;

    @NonNull
    public final TextView tvTipsDesc;

    @NonNull
    public final TextView tvTipsDesc2;

    @NonNull
    public final TextView tvTipsDesc4;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTitle2;

    @NonNull
    public final TextView tvTitle4;

    /**
     * viewLine and viewLine2 are typed only as View, so bind casts neither of them and accepts any
     * view class under those ids.
     */
    @NonNull
    public final View viewLine;

    @NonNull
    public final View viewLine2;

    @NonNull
    public static FragmentQuotaCardSceneBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument overload, with no parent and the root left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentQuotaCardSceneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root;
        if (!(inflater instanceof LayoutInflater)) {
            // Both branches inflate with attachToParent false, so a given parent only provides
            // layout params. The actual attach, if requested, happens afterwards.
            root = inflater.inflate(R.layout.fragment_quota_card_scene, parent, false);
        } else {
            root = XMLParseInstrumentation.inflate(inflater, R.layout.fragment_quota_card_scene, parent, false);
        }
        if (attachToParent) {
            // A true attachToParent with a null parent throws NullPointerException here, before
            // bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentQuotaCardSceneBinding bind(@NonNull View rootView) {
        // id works as a cursor. Each of the 32 steps first stores its resource id, then looks the
        // view up, and a null result breaks out of the labeled block with id still set. Worked
        // case: if every lookup through tv_card_tip succeeds but tv_label is absent, control
        // leaves at the 22nd lookup and the message names tv_label.
        int id;
        missingId: {
            // The lookup order matches the constructor's parameter order. Reordering the steps
            // changes which id is reported when several are absent, but not the result when all
            // are present.
            id = R.id.img_tip_icon;
            ImageView imgTipIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgTipIcon == null) {
                break missingId;
            }

            id = R.id.img_tip_icon1;
            ImageView imgTipIcon1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgTipIcon1 == null) {
                break missingId;
            }

            id = R.id.img_tip_up;
            ImageView imgTipUp = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgTipUp == null) {
                break missingId;
            }

            id = R.id.ly_card_content;
            ConstraintLayout lyCardContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (lyCardContent == null) {
                break missingId;
            }

            id = R.id.ly_card_content2;
            ConstraintLayout lyCardContent2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (lyCardContent2 == null) {
                break missingId;
            }

            id = R.id.ly_card_content3;
            ConstraintLayout lyCardContent3 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (lyCardContent3 == null) {
                break missingId;
            }

            id = R.id.ly_card_content4;
            ConstraintLayout lyCardContent4 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (lyCardContent4 == null) {
                break missingId;
            }

            id = R.id.ly_card_item1;
            ConstraintLayout lyCardItem1 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (lyCardItem1 == null) {
                break missingId;
            }

            id = R.id.ly_card_item2;
            ConstraintLayout lyCardItem2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (lyCardItem2 == null) {
                break missingId;
            }

            id = R.id.ly_card_item_content;
            // Each cast like this one throws ClassCastException if the view under the id is of
            // another class. That replaces the missing-view NullPointerException, and the lookups
            // after it do not run.
            ConstraintLayout lyCardItemContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (lyCardItemContent == null) {
                break missingId;
            }

            id = R.id.ly_content;
            ConstraintLayout lyContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (lyContent == null) {
                break missingId;
            }

            id = R.id.ly_tip_top;
            // lyTipTop is the only container looked up as a LinearLayout, so its id must refer to
            // a LinearLayout or a subclass.
            LinearLayout lyTipTop = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (lyTipTop == null) {
                break missingId;
            }

            // This layout uses the id recycler_view, so the field name differs from the id name. A
            // layout edit must keep recycler_view or update this line.
            id = R.id.recycler_view;
            BaseRecyclerView recyclerView = (BaseRecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tv_card_name;
            TextView tvCardName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCardName == null) {
                break missingId;
            }

            id = R.id.tv_card_name1;
            TextView tvCardName1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCardName1 == null) {
                break missingId;
            }

            id = R.id.tv_card_number;
            TextView tvCardNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCardNumber == null) {
                break missingId;
            }

            id = R.id.tv_card_number1;
            TextView tvCardNumber1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCardNumber1 == null) {
                break missingId;
            }

            id = R.id.tv_card_number3;
            TextView tvCardNumber3 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCardNumber3 == null) {
                break missingId;
            }

            id = R.id.tv_card_number4;
            TextView tvCardNumber4 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCardNumber4 == null) {
                break missingId;
            }

            id = R.id.tv_card_number5;
            TextView tvCardNumber5 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCardNumber5 == null) {
                break missingId;
            }

            id = R.id.tv_card_tip;
            TextView tvCardTip = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCardTip == null) {
                break missingId;
            }

            id = R.id.tv_label;
            TextView tvLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvLabel == null) {
                break missingId;
            }

            id = R.id.tv_label2;
            TextView tvLabel2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvLabel2 == null) {
                break missingId;
            }

            id = R.id.tv_label4;
            TextView tvLabel4 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvLabel4 == null) {
                break missingId;
            }

            id = R.id.tv_tips_desc;
            TextView tvTipsDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTipsDesc == null) {
                break missingId;
            }

            id = R.id.tv_tips_desc2;
            TextView tvTipsDesc2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTipsDesc2 == null) {
                break missingId;
            }

            id = R.id.tv_tips_desc4;
            TextView tvTipsDesc4 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTipsDesc4 == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_title2;
            TextView tvTitle2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle2 == null) {
                break missingId;
            }

            id = R.id.tv_title4;
            TextView tvTitle4 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle4 == null) {
                break missingId;
            }

            id = R.id.view_line;
            // No cast here: the lookup result is assigned directly to a View, so only absence can
            // fail this step.
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            id = R.id.view_line2;
            View viewLine2 = ViewBindings.findChildViewById(rootView, id);
            if (viewLine2 == null) {
                break missingId;
            }

            // Reached only when all 32 lookups returned non-null. The root cast throws
            // ClassCastException if the layout root is not a NestedScrollView. Arguments are
            // positional and many share a type, so swapping two TextViews here or in the
            // constructor would compile but bind the wrong views.
            return new FragmentQuotaCardSceneBinding((NestedScrollView) rootView, imgTipIcon, imgTipIcon1, imgTipUp,
                    lyCardContent, lyCardContent2, lyCardContent3, lyCardContent4, lyCardItem1, lyCardItem2,
                    lyCardItemContent, lyContent, lyTipTop, recyclerView, tvCardName, tvCardName1, tvCardNumber,
                    tvCardNumber1, tvCardNumber3, tvCardNumber4, tvCardNumber5, tvCardTip, tvLabel, tvLabel2, tvLabel4,
                    tvTipsDesc, tvTipsDesc2, tvTipsDesc4, tvTitle, tvTitle2, tvTitle4, viewLine, viewLine2);
        }
        // Runs only after a break. The resource name comes from the last id stored, and it ends
        // the NullPointerException message that starts "Missing required view with ID: ".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Assigns each argument to the field of the same name without checks. bind has already
     * rejected nulls, and the private constructor is reachable only from bind.
     */
    private FragmentQuotaCardSceneBinding(@NonNull NestedScrollView rootView, @NonNull ImageView imgTipIcon,
            @NonNull ImageView imgTipIcon1, @NonNull ImageView imgTipUp,
            @NonNull ConstraintLayout lyCardContent, @NonNull ConstraintLayout lyCardContent2,
            @NonNull ConstraintLayout lyCardContent3, @NonNull ConstraintLayout lyCardContent4,
            @NonNull ConstraintLayout lyCardItem1, @NonNull ConstraintLayout lyCardItem2,
            @NonNull ConstraintLayout lyCardItemContent, @NonNull ConstraintLayout lyContent,
            @NonNull LinearLayout lyTipTop, @NonNull BaseRecyclerView recyclerView, @NonNull TextView tvCardName,
            @NonNull TextView tvCardName1, @NonNull TextView tvCardNumber, @NonNull TextView tvCardNumber1,
            @NonNull TextView tvCardNumber3, @NonNull TextView tvCardNumber4, @NonNull TextView tvCardNumber5,
            @NonNull TextView tvCardTip, @NonNull TextView tvLabel, @NonNull TextView tvLabel2,
            @NonNull TextView tvLabel4, @NonNull TextView tvTipsDesc, @NonNull TextView tvTipsDesc2,
            @NonNull TextView tvTipsDesc4, @NonNull TextView tvTitle, @NonNull TextView tvTitle2,
            @NonNull TextView tvTitle4, @NonNull View viewLine, @NonNull View viewLine2) {
        this.rootView = rootView;
        this.imgTipIcon = imgTipIcon;
        this.imgTipIcon1 = imgTipIcon1;
        this.imgTipUp = imgTipUp;
        this.lyCardContent = lyCardContent;
        this.lyCardContent2 = lyCardContent2;
        this.lyCardContent3 = lyCardContent3;
        this.lyCardContent4 = lyCardContent4;
        this.lyCardItem1 = lyCardItem1;
        this.lyCardItem2 = lyCardItem2;
        this.lyCardItemContent = lyCardItemContent;
        this.lyContent = lyContent;
        this.lyTipTop = lyTipTop;
        this.recyclerView = recyclerView;
        this.tvCardName = tvCardName;
        this.tvCardName1 = tvCardName1;
        this.tvCardNumber = tvCardNumber;
        this.tvCardNumber1 = tvCardNumber1;
        this.tvCardNumber3 = tvCardNumber3;
        this.tvCardNumber4 = tvCardNumber4;
        this.tvCardNumber5 = tvCardNumber5;
        this.tvCardTip = tvCardTip;
        this.tvLabel = tvLabel;
        this.tvLabel2 = tvLabel2;
        this.tvLabel4 = tvLabel4;
        this.tvTipsDesc = tvTipsDesc;
        this.tvTipsDesc2 = tvTipsDesc2;
        this.tvTipsDesc4 = tvTipsDesc4;
        this.tvTitle = tvTitle;
        this.tvTitle2 = tvTitle2;
        this.tvTitle4 = tvTitle4;
        this.viewLine = viewLine;
        this.viewLine2 = viewLine2;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        // Returns the same NestedScrollView instance on every call, typed as NestedScrollView
        // rather than a plain View.
        return rootView;
    }
}
