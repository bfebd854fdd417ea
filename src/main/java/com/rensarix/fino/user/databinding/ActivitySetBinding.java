/*
 * Binds the activity_set layout, a FrameLayout root, to its ten children: LinearLayout and
 * TextView rows, a FrameLayout container and a LinearLayout section. inflate inflates the layout
 * and hands the root to bind, which finds each child by ID in a fixed order. bind builds the
 * instance through the private constructor only when all ten exist, so no public field is ever
 * null. getRoot returns the same FrameLayout that bind received.
 */
package com.rensarix.fino.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
public final class ActivitySetBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout itemAbout;

    @NonNull
    public final TextView itemAccountSafe;

    @NonNull
    public final LinearLayout itemCache;

    @NonNull
    public final LinearLayout itemLogout;

    @NonNull
    public final TextView itemPrivacy;

    @NonNull
    public final TextView itemUserServices;

    @NonNull
    public final TextView txtItemAbout;

    @NonNull
    public final TextView txtItemCache;

    @NonNull
    public final FrameLayout viewFragment;

    @NonNull
    public final LinearLayout viewUserSet;

    @NonNull
    public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and attachToParent false, so the root is returned detached and without
        // parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached in both cases; parent only supplies layout params, and
        // the root is added to it afterwards only on request, which needs a non-null parent.
        int layoutresId = R.layout.activity_set;
        // Inflation is routed through the monitoring SDK's instrumentation hook
        View root = ((!(inflater instanceof LayoutInflater)) ? inflater.inflate(layoutresId, parent, false) : XMLParseInstrumentation.inflate(inflater, layoutresId, parent, false));
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Only bind calls this, after every lookup has returned a non-null view.
     */
    private ActivitySetBinding(@NonNull FrameLayout rootView,
                               @NonNull LinearLayout itemAbout,
                               @NonNull TextView itemAccountSafe,
                               @NonNull LinearLayout itemCache,
                               @NonNull LinearLayout itemLogout,
                               @NonNull TextView itemPrivacy,
                               @NonNull TextView itemUserServices,
                               @NonNull TextView txtItemAbout,
                               @NonNull TextView txtItemCache,
                               @NonNull FrameLayout viewFragment,
                               @NonNull LinearLayout viewUserSet) {
        this.rootView = rootView;
        this.itemAbout = itemAbout;
        this.itemAccountSafe = itemAccountSafe;
        this.itemCache = itemCache;
        this.itemLogout = itemLogout;
        this.itemPrivacy = itemPrivacy;
        this.itemUserServices = itemUserServices;
        this.txtItemAbout = txtItemAbout;
        this.txtItemCache = txtItemCache;
        this.viewFragment = viewFragment;
        this.viewUserSet = viewUserSet;
    }

    @NonNull
    public static ActivitySetBinding bind(@NonNull View rootView) {
        // Each nested lookup overwrites id before searching, so a failure leaves id at the first
        // missing view. If item_about through txt_item_cache are found but view_fragment is not,
        // id equals R.id.view_fragment, the view_user_set lookup is skipped, and the exception
        // below names view_fragment. Reordering the lookups changes which view is reported when
        // several are missing.
        int id = R.id.item_about;
        LinearLayout itemAbout = ((LinearLayout) ViewBindings.findChildViewById(rootView, id));
        if (itemAbout != null) {
            id = R.id.item_account_safe;
            TextView itemAccountSafe = ((TextView) ViewBindings.findChildViewById(rootView, id));
            if (itemAccountSafe != null) {
                id = R.id.item_cache;
                LinearLayout itemCache = ((LinearLayout) ViewBindings.findChildViewById(rootView, id));
                if (itemCache != null) {
                    id = R.id.item_logout;
                    LinearLayout itemLogout = ((LinearLayout) ViewBindings.findChildViewById(rootView, id));
                    if (itemLogout != null) {
                        id = R.id.item_privacy;
                        TextView itemPrivacy = ((TextView) ViewBindings.findChildViewById(rootView, id));
                        if (itemPrivacy != null) {
                            id = R.id.item_user_services;
                            TextView itemUserServices = ((TextView) ViewBindings.findChildViewById(rootView, id));
                            if (itemUserServices != null) {
                                id = R.id.txt_item_about;
                                TextView txtItemAbout = ((TextView) ViewBindings.findChildViewById(rootView, id));
                                if (txtItemAbout != null) {
                                    id = R.id.txt_item_cache;
                                    TextView txtItemCache = ((TextView) ViewBindings.findChildViewById(rootView, id));
                                    if (txtItemCache != null) {
                                        id = R.id.view_fragment;
                                        FrameLayout viewFragment = ((FrameLayout) ViewBindings.findChildViewById(rootView, id));
                                        if (viewFragment != null) {
                                            id = R.id.view_user_set;
                                            LinearLayout viewUserSet = ((LinearLayout) ViewBindings.findChildViewById(rootView, id));
                                            if (viewUserSet != null) {
                                                // The root cast needs a FrameLayout; a child of the
                                                // wrong type, such as a non-TextView at
                                                // item_account_safe, throws ClassCastException
                                                // rather than the missing-view exception.
                                                return new ActivitySetBinding(((FrameLayout) rootView), itemAbout, itemAccountSafe, itemCache, itemLogout, itemPrivacy, itemUserServices, txtItemAbout, txtItemCache, viewFragment, viewUserSet);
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
        // getResourceName turns the stored ID into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
