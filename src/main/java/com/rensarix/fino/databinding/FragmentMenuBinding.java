/*
 * Binds the fragment_menu layout, whose root is a ConstraintLayout, to typed final fields so
 * callers can reach its views directly. Both inflate overloads end in bind, and callers that
 * already hold an inflated root can call bind themselves. bind looks up fourteen child views by id
 * in a fixed order. It throws NullPointerException naming the first id it cannot find, so a
 * returned binding has every field set. The root is stored twice, as rootView and as viewMenu.
 */
package com.rensarix.fino.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.fino.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class FragmentMenuBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout llDocuments;

    @NonNull
    public final LinearLayout llFinance;

    @NonNull
    public final LinearLayout llIndex;

    /**
     * Typed as FrameLayout, unlike the other ll fields. The generic lookup in bind casts whatever
     * view carries ll_mine to this type, so a different widget there fails with
     * ClassCastException.
     */
    @NonNull
    public final FrameLayout llMine;

    @NonNull
    public final LinearLayout llPurchaseAi;

    @NonNull
    public final LinearLayout llPurchaseOrder;

    @NonNull
    public final LinearLayout llUser;

    @NonNull
    public final ConstraintLayout lyBottom;

    @NonNull
    public final TextView txtDocuments;

    @NonNull
    public final TextView txtFinance;

    @NonNull
    public final TextView txtIndex;

    @NonNull
    public final TextView txtPurchaseOrder;

    @NonNull
    public final TextView txtUser;

    @NonNull
    public final View viewLine;

    /**
     * Same object as rootView: bind fills it by casting the root, not by an id lookup.
     */
    @NonNull
    public final ConstraintLayout viewMenu;

    /**
     * Private, so instances come only from bind, after every lookup has succeeded.
     */
    private FragmentMenuBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llDocuments, @NonNull LinearLayout llFinance, @NonNull LinearLayout llIndex, @NonNull FrameLayout llMine, @NonNull LinearLayout llPurchaseAi, @NonNull LinearLayout llPurchaseOrder, @NonNull LinearLayout llUser, @NonNull ConstraintLayout lyBottom, @NonNull TextView txtDocuments, @NonNull TextView txtFinance, @NonNull TextView txtIndex, @NonNull TextView txtPurchaseOrder, @NonNull TextView txtUser, @NonNull View viewLine, @NonNull ConstraintLayout viewMenu) {
        this.rootView = rootView;
        this.llDocuments = llDocuments;
        this.llFinance = llFinance;
        this.llIndex = llIndex;
        this.llMine = llMine;
        this.llPurchaseAi = llPurchaseAi;
        this.llPurchaseOrder = llPurchaseOrder;
        this.llUser = llUser;
        this.lyBottom = lyBottom;
        this.txtDocuments = txtDocuments;
        this.txtFinance = txtFinance;
        this.txtIndex = txtIndex;
        this.txtPurchaseOrder = txtPurchaseOrder;
        this.txtUser = txtUser;
        this.viewLine = viewLine;
        this.viewMenu = viewMenu;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root that bind received, which is the view to add to a container or return
        // as the fragment's content.
        return rootView;
    }

    @NonNull
    public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root is not attached anywhere and has no parent
        // to resolve its XML layout params against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater parameter is typed LayoutInflater, so the instanceof test is true for any
        // non-null inflater and the XMLParseInstrumentation branch runs. Attach is always false
        // here because inflating with attach set would return the parent instead of the layout
        // root, and bind needs the root.
        View root = !(inflater instanceof LayoutInflater)?inflater.inflate(R.layout.fragment_menu, parent, false):XMLParseInstrumentation.inflate(inflater, R.layout.fragment_menu, parent, false);
        if (attachToParent) {
            // Attaching is done by hand after inflation, so the root is what gets bound. When
            // attachToParent is true, parent must be non-null or addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMenuBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        // id is set before each lookup, so a break leaves it naming the view that was missing. For
        // example, if ll_documents and ll_finance are found but ll_index is absent, the block ends
        // with id equal to R.id.ll_index, and the exception names that resource.
        missingId: {
            id = R.id.ll_documents;
            LinearLayout llDocuments = ViewBindings.findChildViewById(rootView, id);
            if (llDocuments == null) {
                break missingId;
            }

            id = R.id.ll_finance;
            LinearLayout llFinance = ViewBindings.findChildViewById(rootView, id);
            if (llFinance == null) {
                break missingId;
            }

            id = R.id.ll_index;
            LinearLayout llIndex = ViewBindings.findChildViewById(rootView, id);
            if (llIndex == null) {
                break missingId;
            }

            id = R.id.ll_mine;
            FrameLayout llMine = ViewBindings.findChildViewById(rootView, id);
            if (llMine == null) {
                break missingId;
            }

            id = R.id.ll_purchase_ai;
            LinearLayout llPurchaseAi = ViewBindings.findChildViewById(rootView, id);
            if (llPurchaseAi == null) {
                break missingId;
            }

            id = R.id.ll_purchase_order;
            LinearLayout llPurchaseOrder = ViewBindings.findChildViewById(rootView, id);
            if (llPurchaseOrder == null) {
                break missingId;
            }

            id = R.id.ll_user;
            LinearLayout llUser = ViewBindings.findChildViewById(rootView, id);
            if (llUser == null) {
                break missingId;
            }

            id = R.id.ly_bottom;
            ConstraintLayout lyBottom = ViewBindings.findChildViewById(rootView, id);
            if (lyBottom == null) {
                break missingId;
            }

            id = R.id.txt_documents;
            TextView txtDocuments = ViewBindings.findChildViewById(rootView, id);
            if (txtDocuments == null) {
                break missingId;
            }

            id = R.id.txt_finance;
            TextView txtFinance = ViewBindings.findChildViewById(rootView, id);
            if (txtFinance == null) {
                break missingId;
            }

            id = R.id.txt_index;
            TextView txtIndex = ViewBindings.findChildViewById(rootView, id);
            if (txtIndex == null) {
                break missingId;
            }

            id = R.id.txt_purchase_order;
            TextView txtPurchaseOrder = ViewBindings.findChildViewById(rootView, id);
            if (txtPurchaseOrder == null) {
                break missingId;
            }

            id = R.id.txt_user;
            TextView txtUser = ViewBindings.findChildViewById(rootView, id);
            if (txtUser == null) {
                break missingId;
            }

            id = R.id.view_line;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            // No id lookup is made for viewMenu, so it cannot trigger the break. A root that is
            // not a ConstraintLayout throws ClassCastException here instead of the
            // NullPointerException below.
            ConstraintLayout viewMenu = (ConstraintLayout) rootView;

            return new FragmentMenuBinding((ConstraintLayout) rootView, llDocuments, llFinance,
                    llIndex, llMine, llPurchaseAi, llPurchaseOrder, llUser, lyBottom, txtDocuments,
                    txtFinance, txtIndex, txtPurchaseOrder, txtUser, viewLine, viewMenu);
        }
        // Turns the numeric id into its resource name in package:type/entry form for the message.
        // This runs only when a lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is the failure type for any missing view, and the message carries
        // the name resolved above.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
