/*
 * Binds the item_office_address layout: a ConstraintLayout root with three text views for an
 * address, a name and a confirm action. inflate builds the tree and always finishes in bind. bind
 * checks tv_address, tv_confirm and tv_name in that order and builds the holder only when all
 * three exist; otherwise it throws, naming the first ID that was not found.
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

import com.rensarix.fino.consume.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ItemOfficeAddressBinding implements ViewBinding {
   /**
    * Root handed back by getRoot; bind casts it to ConstraintLayout before storing it.
    */
   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final TextView tvAddress;

   @NonNull
   public final TextView tvConfirm;

   @NonNull
   public final TextView tvName;

   private ItemOfficeAddressBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvAddress, @NonNull TextView tvConfirm, @NonNull TextView tvName) {
      this.rootView = rootView;
      this.tvAddress = tvAddress;
      this.tvConfirm = tvConfirm;
      this.tvName = tvName;
   }

   @NonNull
   public static ItemOfficeAddressBinding inflate(@NonNull LayoutInflater inflater) {
      // Delegates with a null parent and a false flag, so the row is not attached anywhere.
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static ItemOfficeAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      View rootView;
      // Any non-null inflater matches its declared type, so inflation is routed through
      // XMLParseInstrumentation.inflate.
      if (!(inflater instanceof LayoutInflater)) {
         rootView = inflater.inflate(R.layout.item_office_address, parent, false);
      } else {
         rootView = XMLParseInstrumentation.inflate(inflater, R.layout.item_office_address, parent, false);
      }

      // The parent must be non-null whenever this flag is true, because addView is called on it
      // unchecked.
      if (attachToParent) {
         parent.addView(rootView);
      }

      return bind(rootView);
   }

   @NonNull
   public static ItemOfficeAddressBinding bind(@NonNull View rootView) {
      // The lookup order is address, then confirm, then name; id follows along so that a failure
      // can be named after the nested checks.
      int id = R.id.tv_address;
      TextView tvAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAddress != null) {
         id = R.id.tv_confirm;
         TextView tvConfirm = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (tvConfirm != null) {
            id = R.id.tv_name;
            TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvName != null) {
               return new ItemOfficeAddressBinding((ConstraintLayout)rootView, tvAddress, tvConfirm, tvName);
            }
         }
      }

      // For example, if tv_address and tv_confirm exist but tv_name does not, id holds
      // R.id.tv_name and the message ends with that resource's name.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return this.rootView;
   }
}
