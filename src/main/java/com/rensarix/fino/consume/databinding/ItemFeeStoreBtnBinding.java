/*
 * Gives typed access to the item_fee_store_btn layout: a LinearLayout root containing a
 * SimpleDraweeView icon and a name label. Both inflate overloads end in bind. bind checks the two
 * children in order and either builds the holder or throws, naming the missing ID.
 */
package com.rensarix.fino.consume.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.rensarix.fino.consume.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ItemFeeStoreBtnBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final SimpleDraweeView imgIcon;

   @NonNull
   public final TextView tvName;

   /**
    * Stores references that bind has already verified; it is private, so no caller can pass
    * unchecked views.
    */
   private ItemFeeStoreBtnBinding(@NonNull LinearLayout rootView, @NonNull SimpleDraweeView imgIcon, @NonNull TextView tvName) {
      this.rootView = rootView;
      this.imgIcon = imgIcon;
      this.tvName = tvName;
   }

   @NonNull
   public static ItemFeeStoreBtnBinding inflate(@NonNull LayoutInflater inflater) {
      // Convenience overload that leaves the new root detached and without a parent.
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static ItemFeeStoreBtnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      View rootView;
      // Because inflater is declared as LayoutInflater, a non-null value always takes the
      // instrumented branch below.
      if (!(inflater instanceof LayoutInflater)) {
         rootView = inflater.inflate(R.layout.item_fee_store_btn, parent, false);
      } else {
         rootView = XMLParseInstrumentation.inflate(inflater, R.layout.item_fee_store_btn, parent, false);
      }

      // Attaching is done manually after inflation with a false flag. A true attachToParent with a
      // null parent throws NullPointerException.
      if (attachToParent) {
         parent.addView(rootView);
      }

      return bind(rootView);
   }

   @NonNull
   public static ItemFeeStoreBtnBinding bind(@NonNull View rootView) {
      // img_icon is checked before tv_name. If both are missing, only img_icon is reported, since
      // id never moves past the first failed lookup.
      int id = R.id.img_icon;
      SimpleDraweeView imgIcon = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (imgIcon != null) {
         id = R.id.tv_name;
         TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (tvName != null) {
            return new ItemFeeStoreBtnBinding((LinearLayout)rootView, imgIcon, tvName);
         }
      }

      // getResourceName turns the stored integer ID into its readable name for the exception
      // message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return this.rootView;
   }
}
