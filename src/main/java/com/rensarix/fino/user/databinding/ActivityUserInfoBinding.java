/*
 * Binds the activity_user_info layout, whose root is a LinearLayout, to typed fields. Four fields
 * hold plain views. The other six each hold a nested ViewUserInfoItemBinding built from an item
 * view found in this layout, so callers reach each item's own views through that field. The
 * inflate methods inflate the layout and pass its root to bind. bind resolves every id in a fixed
 * order before creating the object through the private constructor.
 */
package com.rensarix.fino.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.rensarix.fino.user.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ActivityUserInfoBinding implements ViewBinding {
    /**
     * Typed as LinearLayout because bind casts the view it receives to that class; getRoot returns
     * it.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as Fresco's SimpleDraweeView, so the view with id img_user_head must be of that class
     * or the cast in bind fails.
     */
    @NonNull
    public final SimpleDraweeView imgUserHead;

    @NonNull
    public final LinearLayout viewUserBaseInfo;

    @NonNull
    public final LinearLayout viewUserInfo;

    /**
     * Holds a binding object, not a view: bind wraps the found view with
     * ViewUserInfoItemBinding.bind, and the same holds for the other five item fields.
     */
    @NonNull
    public final ViewUserInfoItemBinding viewUserInfoBirthday;

    @NonNull
    public final LinearLayout viewUserInfoHeadIcon;

    @NonNull
    public final ViewUserInfoItemBinding viewUserInfoIdcard;

    @NonNull
    public final ViewUserInfoItemBinding viewUserInfoMail;

    @NonNull
    public final ViewUserInfoItemBinding viewUserInfoNickname;

    @NonNull
    public final ViewUserInfoItemBinding viewUserInfoSex;

    @NonNull
    public final ViewUserInfoItemBinding viewUserInfoSign;

    /**
     * Inflates with no parent and no attachment, so no parent's layout params are applied to the
     * returned root.
     */
    @NonNull
    public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root;
        int layoutId = R.layout.activity_user_info;
        // Any non-null inflater passes this instanceof test, so inflation normally goes through
        // XMLParseInstrumentation.inflate with attachment left to the step below.
        if (!(inflater instanceof LayoutInflater)) {
            root = inflater.inflate(layoutId, parent, false);
        } else {
            root = XMLParseInstrumentation.inflate(inflater, layoutId, parent, false);
        }
        // parent must be non-null here. Adding by hand keeps the inflated root as the view handed
        // to bind.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Called only from bind after all lookups succeed, so every field, including the six nested
     * bindings, is non-null.
     */
    private ActivityUserInfoBinding(@NonNull LinearLayout rootView,
            @NonNull SimpleDraweeView imgUserHead, @NonNull LinearLayout viewUserBaseInfo,
            @NonNull LinearLayout viewUserInfo, @NonNull ViewUserInfoItemBinding viewUserInfoBirthday,
            @NonNull LinearLayout viewUserInfoHeadIcon,
            @NonNull ViewUserInfoItemBinding viewUserInfoIdcard,
            @NonNull ViewUserInfoItemBinding viewUserInfoMail,
            @NonNull ViewUserInfoItemBinding viewUserInfoNickname,
            @NonNull ViewUserInfoItemBinding viewUserInfoSex,
            @NonNull ViewUserInfoItemBinding viewUserInfoSign) {
        this.rootView = rootView;
        this.imgUserHead = imgUserHead;
        this.viewUserBaseInfo = viewUserBaseInfo;
        this.viewUserInfo = viewUserInfo;
        this.viewUserInfoBirthday = viewUserInfoBirthday;
        this.viewUserInfoHeadIcon = viewUserInfoHeadIcon;
        this.viewUserInfoIdcard = viewUserInfoIdcard;
        this.viewUserInfoMail = viewUserInfoMail;
        this.viewUserInfoNickname = viewUserInfoNickname;
        this.viewUserInfoSex = viewUserInfoSex;
        this.viewUserInfoSign = viewUserInfoSign;
    }

    /**
     * rootView must be a LinearLayout inflated from this layout. Every id must be present beneath
     * it with a compatible type, or an exception is thrown instead of a binding being returned.
     */
    @NonNull
    public static ActivityUserInfoBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing id is reported below.
        int id;
        // A break exits with id holding the id that failed. For example, if view_user_info_mail is
        // missing, the first six lookups and their nested binds succeed, id is
        // R.id.view_user_info_mail, and the message below names it.
        missingId: {
            id = R.id.img_user_head;
            SimpleDraweeView imgUserHead = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
            if (imgUserHead == null) {
                break missingId;
            }

            id = R.id.view_user_base_info;
            LinearLayout viewUserBaseInfo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (viewUserBaseInfo == null) {
                break missingId;
            }

            id = R.id.view_user_info;
            LinearLayout viewUserInfo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (viewUserInfo == null) {
                break missingId;
            }

            id = R.id.view_user_info_birthday;
            // Found as a plain View because it is only handed to ViewUserInfoItemBinding.bind,
            // which produces the typed item binding.
            View viewUserInfoBirthday = ViewBindings.findChildViewById(rootView, id);
            if (viewUserInfoBirthday == null) {
                break missingId;
            }
            // The nested bind runs before the next id is tried. Any exception it throws propagates
            // straight out of this method and does not reach the missing-id message below.
            ViewUserInfoItemBinding binding_viewUserInfoBirthday = ViewUserInfoItemBinding.bind(viewUserInfoBirthday);

            id = R.id.view_user_info_head_icon;
            LinearLayout viewUserInfoHeadIcon = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (viewUserInfoHeadIcon == null) {
                break missingId;
            }

            id = R.id.view_user_info_idcard;
            View viewUserInfoIdcard = ViewBindings.findChildViewById(rootView, id);
            if (viewUserInfoIdcard == null) {
                break missingId;
            }
            ViewUserInfoItemBinding binding_viewUserInfoIdcard = ViewUserInfoItemBinding.bind(viewUserInfoIdcard);

            id = R.id.view_user_info_mail;
            View viewUserInfoMail = ViewBindings.findChildViewById(rootView, id);
            if (viewUserInfoMail == null) {
                break missingId;
            }
            ViewUserInfoItemBinding binding_viewUserInfoMail = ViewUserInfoItemBinding.bind(viewUserInfoMail);

            id = R.id.view_user_info_nickname;
            View viewUserInfoNickname = ViewBindings.findChildViewById(rootView, id);
            if (viewUserInfoNickname == null) {
                break missingId;
            }
            ViewUserInfoItemBinding binding_viewUserInfoNickname = ViewUserInfoItemBinding.bind(viewUserInfoNickname);

            id = R.id.view_user_info_sex;
            View viewUserInfoSex = ViewBindings.findChildViewById(rootView, id);
            if (viewUserInfoSex == null) {
                break missingId;
            }
            ViewUserInfoItemBinding binding_viewUserInfoSex = ViewUserInfoItemBinding.bind(viewUserInfoSex);

            id = R.id.view_user_info_sign;
            View viewUserInfoSign = ViewBindings.findChildViewById(rootView, id);
            if (viewUserInfoSign == null) {
                break missingId;
            }
            ViewUserInfoItemBinding binding_viewUserInfoSign = ViewUserInfoItemBinding.bind(viewUserInfoSign);

            // Reached only after all ten lookups succeed; the cast of rootView happens last, after
            // every child was resolved.
            return new ActivityUserInfoBinding((LinearLayout) rootView, imgUserHead,
                    viewUserBaseInfo, viewUserInfo, binding_viewUserInfoBirthday,
                    viewUserInfoHeadIcon, binding_viewUserInfoIdcard, binding_viewUserInfoMail,
                    binding_viewUserInfoNickname, binding_viewUserInfoSex, binding_viewUserInfoSign);
        }
        // Converts the last tried id into its resource name so the exception states which view is
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
