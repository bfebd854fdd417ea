/*
 * Binds the item_mall_pic layout: a LinearLayout root holding one SimpleDraweeView with id
 * img_pic. inflate creates the tree and, if asked, adds it to a parent. bind then looks up the
 * image view and builds the instance; a missing img_pic ends binding with a NullPointerException
 * that names that id.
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
public final class ItemMallPicBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Found by id under the root during bind and never null in a constructed instance; a view of
     * another class under img_pic makes the cast in bind throw ClassCastException.
     */
    @NonNull
    public final SimpleDraweeView imgPic;

    private ItemMallPicBinding(@NonNull LinearLayout rootView,
            @NonNull SimpleDraweeView imgPic) {
        this.rootView = rootView;
        this.imgPic = imgPic;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMallPicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMallPicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not passed to inflation; with attachToParent true, a null parent makes
        // addView throw NullPointerException.
        View root = !(inflater instanceof LayoutInflater) ? inflater.inflate(R.layout.item_mall_pic, parent, false) : XMLParseInstrumentation.inflate(inflater, R.layout.item_mall_pic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMallPicBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that could not be found.
        int id;
        missingId: {
            id = R.id.img_pic;
            SimpleDraweeView imgPic = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
            if (imgPic == null) {
                break missingId;
            }

            // Here the root must be a LinearLayout, unlike the ConstraintLayout roots bound in the
            // neighbouring bindings, or the cast throws ClassCastException.
            return new ItemMallPicBinding((LinearLayout) rootView, imgPic);
        }
        // With only one lookup, id at this point is always R.id.img_pic.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
