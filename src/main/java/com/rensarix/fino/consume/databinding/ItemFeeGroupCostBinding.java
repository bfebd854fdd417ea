/*
 * Binds the item_fee_group_cost layout to typed fields: an icon, a second image, a button
 * container, an inner ConstraintLayout, three text views and two divider views. inflate creates
 * the view tree and hands its root to bind. bind can also be called on a root created elsewhere.
 * bind looks up nine children one after another and returns a holder only when every one is
 * present; otherwise it throws with the name of the first absent ID.
 */
package com.rensarix.fino.consume.databinding;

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
import com.rensarix.fino.consume.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ItemFeeGroupCostBinding implements ViewBinding {
   /**
    * The outer root that getRoot returns. It is distinct from lyContent, which is a nested
    * ConstraintLayout found by ID underneath it.
    */
   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final SimpleDraweeView imgIcon;

   @NonNull
   public final ImageView imgMore;

   @NonNull
   public final LinearLayout lyButton;

   @NonNull
   public final ConstraintLayout lyContent;

   @NonNull
   public final TextView tvDesc;

   @NonNull
   public final TextView tvFeeDescTag;

   @NonNull
   public final TextView tvTitle;

   @NonNull
   public final View viewLine;

   @NonNull
   public final View viewLineBottom;

   /**
    * Only bind calls this, after every lookup has succeeded, so none of the stored references is
    * null.
    */
   private ItemFeeGroupCostBinding(@NonNull ConstraintLayout rootView, @NonNull SimpleDraweeView imgIcon, @NonNull ImageView imgMore, @NonNull LinearLayout lyButton, @NonNull ConstraintLayout lyContent, @NonNull TextView tvDesc, @NonNull TextView tvFeeDescTag, @NonNull TextView tvTitle, @NonNull View viewLine, @NonNull View viewLineBottom) {
      this.rootView = rootView;
      this.imgIcon = imgIcon;
      this.imgMore = imgMore;
      this.lyButton = lyButton;
      this.lyContent = lyContent;
      this.tvDesc = tvDesc;
      this.tvFeeDescTag = tvFeeDescTag;
      this.tvTitle = tvTitle;
      this.viewLine = viewLine;
      this.viewLineBottom = viewLineBottom;
   }

   @NonNull
   public static ItemFeeGroupCostBinding inflate(@NonNull LayoutInflater inflater) {
      // Passes a null parent together with a false attach flag, so no container is touched.
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static ItemFeeGroupCostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      View rootView;
      // A non-null inflater always satisfies the instanceof check, so this layout is inflated
      // through XMLParseInstrumentation.inflate.
      if (!(inflater instanceof LayoutInflater)) {
         rootView = inflater.inflate(R.layout.item_fee_group_cost, parent, false);
      } else {
         rootView = XMLParseInstrumentation.inflate(inflater, R.layout.item_fee_group_cost, parent, false);
      }
      // attachToParent set to true requires a non-null parent, since addView is invoked on it with
      // no check.
      if (attachToParent) {
         parent.addView(rootView);
      }

      return bind(rootView);
   }

   @NonNull
   public static ItemFeeGroupCostBinding bind(@NonNull View rootView) {
      // The lookup order here decides which ID is reported when several views are missing: only
      // the first failure is named.
      int id = R.id.img_icon;
      SimpleDraweeView imgIcon = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (imgIcon != null) {
         id = R.id.img_more;
         ImageView imgMore = (ImageView) ViewBindings.findChildViewById(rootView, id);
         if (imgMore != null) {
            id = R.id.ly_button;
            LinearLayout lyButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (lyButton != null) {
               id = R.id.ly_content;
               // The cast assumes the view carrying ly_content is declared as a ConstraintLayout;
               // a different class under that ID throws ClassCastException.
               ConstraintLayout lyContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
               if (lyContent != null) {
                  id = R.id.tv_desc;
                  TextView tvDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
                  if (tvDesc != null) {
                     id = R.id.tv_fee_desc_tag;
                     TextView tvFeeDescTag = (TextView) ViewBindings.findChildViewById(rootView, id);
                     if (tvFeeDescTag != null) {
                        id = R.id.tv_title;
                        TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (tvTitle != null) {
                           id = R.id.view_line;
                           View viewLine = ViewBindings.findChildViewById(rootView, id);
                           if (viewLine != null) {
                              id = R.id.view_line_bottom;
                              View viewLineBottom = ViewBindings.findChildViewById(rootView, id);
                              if (viewLineBottom != null) {
                                 // The root is cast to ConstraintLayout as well, so both the outer
                                 // and the inner container must be of that type.
                                 return new ItemFeeGroupCostBinding((ConstraintLayout)rootView, imgIcon, imgMore, lyButton, lyContent, tvDesc, tvFeeDescTag, tvTitle, viewLine, viewLineBottom);
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // For instance, if the first seven views resolve but view_line is absent, id equals
      // R.id.view_line and the NullPointerException names that resource.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return this.rootView;
   }
}
