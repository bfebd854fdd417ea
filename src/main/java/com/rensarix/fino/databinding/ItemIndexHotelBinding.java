/*
 * Gives typed access to the views of the item_index_hotel layout, whose root must be a
 * ConstraintLayout. The inflate overloads create the tree and delegate to bind. bind looks up
 * twelve children in declaration order and builds the instance only when all are present.
 * Otherwise it throws a NullPointerException naming the first id it could not find.
 */
package com.rensarix.fino.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
public final class ItemIndexHotelBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as SimpleDraweeView, so the view with id img_avatar must be that class. Otherwise the
     * assignment inside bind fails with ClassCastException.
     */
    @NonNull
    public final SimpleDraweeView imgAvatar;

    @NonNull
    public final TextView tvInLabel;

    @NonNull
    public final TextView tvInTime;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvOutLabel;

    @NonNull
    public final TextView tvOutTime;

    @NonNull
    public final TextView tvRoomNum;

    @NonNull
    public final TextView tvRoomType;

    @NonNull
    public final TextView tvTitle;

    /**
     * Declared as plain View, so any view class with id view_line is accepted, as are the two
     * fields after it.
     */
    @NonNull
    public final View viewLine;

    @NonNull
    public final View viewLineV;

    @NonNull
    public final View viewLineV2;

    /**
     * Shortcut that inflates detached, with no parent, and returns the binding.
     */
    @NonNull
    public static ItemIndexHotelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates item_index_hotel without attaching, then adds the root to parent only when asked.
     * In that case parent must not be null.
     */
    @NonNull
    public static ItemIndexHotelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root;
        int layoutResId = R.layout.item_index_hotel;
        if (!(inflater instanceof LayoutInflater)) {
            root = inflater.inflate(layoutResId, parent, false);
        } else {
            root = XMLParseInstrumentation.inflate(inflater, layoutResId, parent, false);
        }
        // Manual addView keeps root as the layout's own root, which is what bind must receive.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after attachment, so a missing id is reported after the view has already
        // joined parent.
        return bind(root);
    }

    /**
     * Returns the root exactly as bind stored it, typed as ConstraintLayout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Only bind calls this, after checking every argument for null.
     */
    private ItemIndexHotelBinding(@NonNull ConstraintLayout rootView, @NonNull SimpleDraweeView imgAvatar,
            @NonNull TextView tvInLabel, @NonNull TextView tvInTime, @NonNull TextView tvName,
            @NonNull TextView tvOutLabel, @NonNull TextView tvOutTime, @NonNull TextView tvRoomNum,
            @NonNull TextView tvRoomType, @NonNull TextView tvTitle, @NonNull View viewLine,
            @NonNull View viewLineV, @NonNull View viewLineV2) {
        this.rootView = rootView;
        this.imgAvatar = imgAvatar;
        this.tvInLabel = tvInLabel;
        this.tvInTime = tvInTime;
        this.tvName = tvName;
        this.tvOutLabel = tvOutLabel;
        this.tvOutTime = tvOutTime;
        this.tvRoomNum = tvRoomNum;
        this.tvRoomType = tvRoomType;
        this.tvTitle = tvTitle;
        this.viewLine = viewLine;
        this.viewLineV = viewLineV;
        this.viewLineV2 = viewLineV2;
    }

    /**
     * Searches rootView's descendants for each required id in order from img_avatar to
     * view_line_v2. The first miss ends the search.
     */
    @NonNull
    public static ItemIndexHotelBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the first missing one can be reported by name.
        int id;
        // A break leaves this block with id set to the missing view. Only a full pass reaches the
        // return at the end of the block.
        missingId: {
            id = R.id.img_avatar;
            SimpleDraweeView imgAvatar = ViewBindings.findChildViewById(rootView, id);
            if (imgAvatar == null) {
                break missingId;
            }

            id = R.id.tv_in_label;
            TextView tvInLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvInLabel == null) {
                break missingId;
            }

            id = R.id.tv_in_time;
            TextView tvInTime = ViewBindings.findChildViewById(rootView, id);
            if (tvInTime == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_out_label;
            TextView tvOutLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvOutLabel == null) {
                break missingId;
            }

            id = R.id.tv_out_time;
            TextView tvOutTime = ViewBindings.findChildViewById(rootView, id);
            if (tvOutTime == null) {
                break missingId;
            }

            id = R.id.tv_room_num;
            TextView tvRoomNum = ViewBindings.findChildViewById(rootView, id);
            if (tvRoomNum == null) {
                break missingId;
            }

            id = R.id.tv_room_type;
            TextView tvRoomType = ViewBindings.findChildViewById(rootView, id);
            if (tvRoomType == null) {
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

            id = R.id.view_line_v;
            View viewLineV = ViewBindings.findChildViewById(rootView, id);
            if (viewLineV == null) {
                break missingId;
            }

            id = R.id.view_line_v2;
            View viewLineV2 = ViewBindings.findChildViewById(rootView, id);
            if (viewLineV2 == null) {
                break missingId;
            }

            // The cast requires the inflated root itself to be a ConstraintLayout.
            return new ItemIndexHotelBinding((ConstraintLayout) rootView, imgAvatar, tvInLabel, tvInTime, tvName,
                    tvOutLabel, tvOutTime, tvRoomNum, tvRoomType, tvTitle, viewLine, viewLineV, viewLineV2);
        }
        // Turns the numeric id into its package:type/entry name. For example, a missing
        // tv_room_num is reported by that name, not by a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
