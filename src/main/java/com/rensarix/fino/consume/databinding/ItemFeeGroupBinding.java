/*
 * Holds typed references to the views of the item_fee_group layout so callers can reach its icon,
 * text fields, button containers and divider lines without repeated lookups. Callers either
 * inflate the layout, which feeds the new root into bind, or pass an existing root straight to
 * bind. bind resolves twelve child views in a fixed order and builds the holder only when all of
 * them exist; otherwise it throws, naming the first missing ID. The root is kept private and
 * handed out through getRoot, which a parent uses to place the row.
 */
package com.rensarix.fino.consume.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.rensarix.fino.consume.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

/**
 * All fields are final and set once in the private constructor, so an instance exists only after
 * bind has found every required view.
 */
@Instrumented
public final class ItemFeeGroupBinding implements ViewBinding {
   /**
    * Root of the inflated row. bind casts it to ConstraintLayout, so a layout with a different
    * root type fails there with ClassCastException rather than with a missing-ID error.
    */
   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final SimpleDraweeView imgIcon;

   @NonNull
   public final Barrier lineGroup;

   @NonNull
   public final LinearLayout lyContentBtn;

   @NonNull
   public final LinearLayout lyContentBtn2;

   @NonNull
   public final TextView tvBtn;

   @NonNull
   public final TextView tvDiscountDesc;

   @NonNull
   public final TextView tvFeeRule;

   @NonNull
   public final TextView tvGuide;

   @NonNull
   public final TextView tvLabel;

   @NonNull
   public final TextView tvTitle;

   @NonNull
   public final View viewLine;

   @NonNull
   public final View viewLine2;

   /**
    * Private so that bind is the only way to create a binding; it stores the views bind has
    * already checked and does no validation of its own.
    */
   private ItemFeeGroupBinding(@NonNull ConstraintLayout rootView, @NonNull SimpleDraweeView imgIcon, @NonNull Barrier lineGroup, @NonNull LinearLayout lyContentBtn, @NonNull LinearLayout lyContentBtn2, @NonNull TextView tvBtn, @NonNull TextView tvDiscountDesc, @NonNull TextView tvFeeRule, @NonNull TextView tvGuide, @NonNull TextView tvLabel, @NonNull TextView tvTitle, @NonNull View viewLine, @NonNull View viewLine2) {
      this.rootView = rootView;
      this.imgIcon = imgIcon;
      this.lineGroup = lineGroup;
      this.lyContentBtn = lyContentBtn;
      this.lyContentBtn2 = lyContentBtn2;
      this.tvBtn = tvBtn;
      this.tvDiscountDesc = tvDiscountDesc;
      this.tvFeeRule = tvFeeRule;
      this.tvGuide = tvGuide;
      this.tvLabel = tvLabel;
      this.tvTitle = tvTitle;
      this.viewLine = viewLine;
      this.viewLine2 = viewLine2;
   }

   @NonNull
   public static ItemFeeGroupBinding inflate(@NonNull LayoutInflater inflater) {
      // Inflates with no parent and no attaching, so the root gets no layout params from a
      // container until a caller adds it somewhere.
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static ItemFeeGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      View rootView;
      // The parameter is already typed LayoutInflater, so any non-null inflater passes the
      // instanceof test and inflation goes through XMLParseInstrumentation.inflate with the same
      // layout, parent and a false attach flag.
      if (!(inflater instanceof LayoutInflater)) {
         rootView = inflater.inflate(R.layout.item_fee_group, parent, false);
      } else {
         rootView = XMLParseInstrumentation.inflate(inflater, R.layout.item_fee_group, parent, false);
      }
      // When attachToParent is true, parent must be non-null because addView is called on it
      // directly. Inflation itself always passes false, so attaching happens only here.
      if (attachToParent) {
         parent.addView(rootView);
      }

      return bind(rootView);
   }

   @NonNull
   public static ItemFeeGroupBinding bind(@NonNull View rootView) {
      // id is reassigned before each lookup. When a lookup returns null, id still holds that
      // view's ID, so the code after the nested ifs can report exactly which view was missing.
      int id = R.id.img_icon;
      // findChildViewById searches only the descendants of rootView, so an ID placed on the root
      // itself is not matched.
      SimpleDraweeView imgIcon = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (imgIcon != null) {
         id = R.id.line_group;
         Barrier lineGroup = (Barrier) ViewBindings.findChildViewById(rootView, id);
         if (lineGroup != null) {
            id = R.id.ly_content_btn;
            LinearLayout lyContentBtn = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (lyContentBtn != null) {
               id = R.id.ly_content_btn2;
               LinearLayout lyContentBtn2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
               if (lyContentBtn2 != null) {
                  id = R.id.tv_btn;
                  TextView tvBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
                  if (tvBtn != null) {
                     id = R.id.tv_discount_desc;
                     TextView tvDiscountDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
                     if (tvDiscountDesc != null) {
                        id = R.id.tv_fee_rule;
                        TextView tvFeeRule = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (tvFeeRule != null) {
                           id = R.id.tv_guide;
                           TextView tvGuide = (TextView) ViewBindings.findChildViewById(rootView, id);
                           if (tvGuide != null) {
                              id = R.id.tv_label;
                              TextView tvLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                              if (tvLabel != null) {
                                 id = R.id.tv_title;
                                 TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                 if (tvTitle != null) {
                                    id = R.id.view_line;
                                    View viewLine = ViewBindings.findChildViewById(rootView, id);
                                    if (viewLine != null) {
                                       id = R.id.view_line2;
                                       View viewLine2 = ViewBindings.findChildViewById(rootView, id);
                                       if (viewLine2 != null) {
                                          // Reached only when all twelve lookups returned non-null
                                          // views.
                                          return new ItemFeeGroupBinding((ConstraintLayout)rootView, imgIcon, lineGroup, lyContentBtn, lyContentBtn2, tvBtn, tvDiscountDesc, tvFeeRule, tvGuide, tvLabel, tvTitle, viewLine, viewLine2);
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
         }
      }

      // For example, if img_icon, line_group and both button containers are found but tv_btn is
      // not, id still holds R.id.tv_btn and the message ends with that resource's full name in
      // package:id/tv_btn form.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return this.rootView;
   }
}
