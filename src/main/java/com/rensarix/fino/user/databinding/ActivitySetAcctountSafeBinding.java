/*
 * Binds the activity_set_acctount_safe layout, a LinearLayout root, to four LinearLayout rows and
 * six TextViews. The inflate overloads inflate it and pass the root to bind. bind resolves the ten
 * children in a fixed order and calls the private constructor only after all are found. A built
 * instance therefore never holds a null field, and callers read its public final fields for the
 * rows and their labels.
 */
package com.rensarix.fino.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.fino.user.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ActivitySetAcctountSafeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout itemModityPhone;

    @NonNull
    public final LinearLayout itemModityPwd;

    @NonNull
    public final LinearLayout itemPayPwd;

    @NonNull
    public final LinearLayout lyWxAuth;

    @NonNull
    public final TextView tvLogoutAccount;

    @NonNull
    public final TextView tvPhone;

    @NonNull
    public final TextView tvPwdTips;

    @NonNull
    public final TextView tvWxAuthTip;

    @NonNull
    public final TextView txtModityPwd;

    @NonNull
    public final TextView txtPayPwdTip;

    @NonNull
    public static ActivitySetAcctountSafeBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and attachToParent false, so the result is a detached tree with
        // no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySetAcctountSafeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here; when attachToParent is true the root is added to
        // parent manually, and a null parent in that case throws a NullPointerException at
        // addView.
        int layoutresId = R.layout.activity_set_acctount_safe;
        // Inflation is routed through the monitoring SDK's instrumentation hook
        View root = ((!(inflater instanceof LayoutInflater)) ? inflater.inflate(layoutresId, parent, false) : XMLParseInstrumentation.inflate(inflater, layoutresId, parent, false));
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
     * Private so that bind, which checks every view first, is the only way to create an instance.
     */
    private ActivitySetAcctountSafeBinding(@NonNull LinearLayout rootView,
                                           @NonNull LinearLayout itemModityPhone,
                                           @NonNull LinearLayout itemModityPwd,
                                           @NonNull LinearLayout itemPayPwd,
                                           @NonNull LinearLayout lyWxAuth,
                                           @NonNull TextView tvLogoutAccount,
                                           @NonNull TextView tvPhone,
                                           @NonNull TextView tvPwdTips,
                                           @NonNull TextView tvWxAuthTip,
                                           @NonNull TextView txtModityPwd,
                                           @NonNull TextView txtPayPwdTip) {
        this.rootView = rootView;
        this.itemModityPhone = itemModityPhone;
        this.itemModityPwd = itemModityPwd;
        this.itemPayPwd = itemPayPwd;
        this.lyWxAuth = lyWxAuth;
        this.tvLogoutAccount = tvLogoutAccount;
        this.tvPhone = tvPhone;
        this.tvPwdTips = tvPwdTips;
        this.tvWxAuthTip = tvWxAuthTip;
        this.txtModityPwd = txtModityPwd;
        this.txtPayPwdTip = txtPayPwdTip;
    }

    @NonNull
    public static ActivitySetAcctountSafeBinding bind(@NonNull View rootView) {
        // The lookups are nested, so each runs only if the ones before it succeeded, and id always
        // holds the ID last searched. If item_modity_phone through tv_phone are present but
        // tv_pwd_tips is absent, control falls out of the nesting with id equal to
        // R.id.tv_pwd_tips. The exception then reports that name, and the lookups after it never
        // run.
        int id = R.id.item_modity_phone;
        LinearLayout itemModityPhone = ((LinearLayout) ViewBindings.findChildViewById(rootView, id));
        if (itemModityPhone != null) {
            id = R.id.item_modity_pwd;
            LinearLayout itemModityPwd = ((LinearLayout) ViewBindings.findChildViewById(rootView, id));
            if (itemModityPwd != null) {
                id = R.id.item_pay_pwd;
                LinearLayout itemPayPwd = ((LinearLayout) ViewBindings.findChildViewById(rootView, id));
                if (itemPayPwd != null) {
                    id = R.id.ly_wx_auth;
                    LinearLayout lyWxAuth = ((LinearLayout) ViewBindings.findChildViewById(rootView, id));
                    if (lyWxAuth != null) {
                        id = R.id.tv_logout_account;
                        TextView tvLogoutAccount = ((TextView) ViewBindings.findChildViewById(rootView, id));
                        if (tvLogoutAccount != null) {
                            id = R.id.tv_phone;
                            TextView tvPhone = ((TextView) ViewBindings.findChildViewById(rootView, id));
                            if (tvPhone != null) {
                                id = R.id.tv_pwd_tips;
                                TextView tvPwdTips = ((TextView) ViewBindings.findChildViewById(rootView, id));
                                if (tvPwdTips != null) {
                                    id = R.id.tv_wx_auth_tip;
                                    TextView tvWxAuthTip = ((TextView) ViewBindings.findChildViewById(rootView, id));
                                    if (tvWxAuthTip != null) {
                                        id = R.id.txt_modity_pwd;
                                        TextView txtModityPwd = ((TextView) ViewBindings.findChildViewById(rootView, id));
                                        if (txtModityPwd != null) {
                                            id = R.id.txt_pay_pwd_tip;
                                            TextView txtPayPwdTip = ((TextView) ViewBindings.findChildViewById(rootView, id));
                                            if (txtPayPwdTip != null) {
                                                // The root cast requires a LinearLayout; each child
                                                // cast likewise throws ClassCastException if the
                                                // view with that ID has a different type.
                                                return new ActivitySetAcctountSafeBinding(((LinearLayout) rootView), itemModityPhone, itemModityPwd, itemPayPwd, lyWxAuth, tvLogoutAccount, tvPhone, tvPwdTips, tvWxAuthTip, txtModityPwd, txtPayPwdTip);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message names just the first missing view,
        // even if several are absent.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
