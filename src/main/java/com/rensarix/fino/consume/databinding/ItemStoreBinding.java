/*
 * Binds the item_store layout, a ConstraintLayout root with an image view and three text views for
 * name, address and distance, to typed fields. inflate creates the view tree from the layout and
 * then calls bind on its root, so both entry points share one lookup path. bind checks the four
 * children in a fixed order and stops at the first one not found, throwing with that view's
 * resource name instead of returning a partial binding.
 */
package com.rensarix.fino.consume.databinding;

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
import com.rensarix.fino.consume.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ItemStoreBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final SimpleDraweeView imgIcon;

   @NonNull
   public final TextView tvAddress;

   @NonNull
   public final TextView tvDistance;

   @NonNull
   public final TextView tvName;

   /**
    * Convenience form with no parent; the returned root is left detached.
    */
   @NonNull
   public static ItemStoreBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ItemStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
      final int view = R.layout.item_store;
      View root = null;
      if (!(inflater instanceof LayoutInflater)) {
         root = inflater.inflate(view, parent, false);
      } else {
         root = XMLParseInstrumentation.inflate(inflater, view, parent, false);
      }

      // Attaching is a separate step after inflation; parent must be non-null when attachToParent
      // is true.
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return rootView;
   }

   /**
    * Private, so instances come only from bind, after every child has been found.
    */
   private ItemStoreBinding(@NonNull ConstraintLayout rootView,
       @NonNull SimpleDraweeView imgIcon, @NonNull TextView tvAddress,
       @NonNull TextView tvDistance, @NonNull TextView tvName) {
      this.rootView = rootView;
      this.imgIcon = imgIcon;
      this.tvAddress = tvAddress;
      this.tvDistance = tvDistance;
      this.tvName = tvName;
   }

   @NonNull
   public static ItemStoreBinding bind(@NonNull View rootView) {
      int id;
      missingId: {
         // The lookup order is img_icon, tv_address, tv_distance, tv_name; if several are missing,
         // the error names only the earliest.
         id = R.id.img_icon;
         SimpleDraweeView imgIcon = ViewBindings.findChildViewById(rootView, id);
         if (imgIcon == null) {
            break missingId;
         }

         id = R.id.tv_address;
         TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
         if (tvAddress == null) {
            break missingId;
         }

         id = R.id.tv_distance;
         TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
         if (tvDistance == null) {
            break missingId;
         }

         id = R.id.tv_name;
         TextView tvName = ViewBindings.findChildViewById(rootView, id);
         if (tvName == null) {
            break missingId;
         }

         return new ItemStoreBinding((ConstraintLayout) rootView, imgIcon, tvAddress, tvDistance,
             tvName);
      }
      // getResourceName gives the ID's full name in the package:type/entry form for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
