/*
 * Binds the documents screen layout: a ConstraintLayout root with an add ImageView, a top
 * LinearLayout, a TabLayout, a CustomToolbar and a ViewPager2. inflate creates the view tree and
 * passes its root to bind. bind resolves the children by id in a fixed order and fails with a
 * NullPointerException naming the first one not found. The root itself is exposed twice, through
 * getRoot() and as lyContent.
 */
package com.rensarix.fino.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.rensarix.fino.R;
import com.rensarix.fino.base.view.CustomToolbar;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class FragmentDocumentsBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgAdd;

    /**
     * Same object as rootView: bind casts the root to fill this field rather than searching for a
     * child.
     */
    @NonNull
    public final ConstraintLayout lyContent;

    @NonNull
    public final LinearLayout lyTop;

    @NonNull
    public final TabLayout tableLayout;

    @NonNull
    public final CustomToolbar viewToolbar;

    @NonNull
    public final ViewPager2 viewpage;

    private FragmentDocumentsBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView imgAdd,
            @NonNull ConstraintLayout lyContent,
            @NonNull LinearLayout lyTop,
            @NonNull TabLayout tableLayout,
            @NonNull CustomToolbar viewToolbar,
            @NonNull ViewPager2 viewpage) {
        this.rootView = rootView;
        this.imgAdd = imgAdd;
        this.lyContent = lyContent;
        this.lyTop = lyTop;
        this.tableLayout = tableLayout;
        this.viewToolbar = viewToolbar;
        this.viewpage = viewpage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDocumentsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDocumentsBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root;
        // Any non-null inflater satisfies instanceof LayoutInflater, given the parameter type, so
        // the XMLParseInstrumentation.inflate branch is the one taken for it.
        if(!(inflater instanceof LayoutInflater)) {
            root = inflater.inflate(R.layout.fragment_documents, parent, false);
        } else {
           root = XMLParseInstrumentation.inflate(inflater, R.layout.fragment_documents, parent, false);
        }
        // A true attachToParent needs a non-null parent; the new root is added to it before bind
        // runs, so the returned binding's root is already in the hierarchy.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDocumentsBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first view that is missing.
        int id;
        // Each step sets id before its lookup, so a break leaves id at the failing view; with
        // img_add present but ly_top and viewpage missing, the message names ly_top.
        missingId: {
            id = R.id.img_add;
            ImageView imgAdd = ViewBindings.findChildViewById(rootView, id);
            if (imgAdd == null) {
                break missingId;
            }

            // The root itself serves as lyContent instead of a looked-up child; a root that is not
            // a ConstraintLayout fails here with a ClassCastException, before any later lookup
            // runs.
            ConstraintLayout lyContent = (ConstraintLayout) rootView;

            id = R.id.ly_top;
            LinearLayout lyTop = ViewBindings.findChildViewById(rootView, id);
            if (lyTop == null) {
                break missingId;
            }

            id = R.id.table_layout;
            TabLayout tableLayout = ViewBindings.findChildViewById(rootView, id);
            if (tableLayout == null) {
                break missingId;
            }

            id = R.id.view_toolbar;
            CustomToolbar viewToolbar = ViewBindings.findChildViewById(rootView, id);
            if (viewToolbar == null) {
                break missingId;
            }

            id = R.id.viewpage;
            ViewPager2 viewpage = ViewBindings.findChildViewById(rootView, id);
            if (viewpage == null) {
                break missingId;
            }

            return new FragmentDocumentsBinding((ConstraintLayout) rootView, imgAdd, lyContent,
                    lyTop, tableLayout, viewToolbar, viewpage);
        }
        // getResourceName turns the numeric id into its full package:type/entry name, so the
        // message ends in something like id/ly_top rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
