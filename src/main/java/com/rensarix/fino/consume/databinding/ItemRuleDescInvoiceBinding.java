/*
 * Binds the item_rule_desc_invoice layout, whose ConstraintLayout root holds an image view for an
 * icon and two text views, to typed fields. Either inflate builds the view tree and passes its
 * root to bind, and callers that already have the root call bind directly. bind looks up each
 * child by ID and throws if one is absent, so every returned binding has all fields non-null.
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
public final class ItemRuleDescInvoiceBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final SimpleDraweeView imgIcon;

   @NonNull
   public final TextView tvLabel;

   @NonNull
   public final TextView tvName;

   @NonNull
   public static ItemRuleDescInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
      // Inflates with no parent and no attaching, so the caller must add getRoot to a container
      // itself.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ItemRuleDescInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
      final int view = R.layout.item_rule_desc_invoice;
      View root = null;
      if (!(inflater instanceof LayoutInflater)) {
         root = inflater.inflate(view, parent, false);
      } else {
         root = XMLParseInstrumentation.inflate(inflater, view, parent, false);
      }

      // The inflate calls above always pass false for attaching, so attaching is done only here;
      // parent must be non-null when attachToParent is true.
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

   private ItemRuleDescInvoiceBinding(@NonNull ConstraintLayout rootView,
       @NonNull SimpleDraweeView imgIcon, @NonNull TextView tvLabel, @NonNull TextView tvName) {
      this.rootView = rootView;
      this.imgIcon = imgIcon;
      this.tvLabel = tvLabel;
      this.tvName = tvName;
   }

   @NonNull
   public static ItemRuleDescInvoiceBinding bind(@NonNull View rootView) {
      // id holds the ID under check, so after a break it names the first missing view in the order
      // icon, label, name.
      int id;
      missingId: {
         id = R.id.img_icon;
         SimpleDraweeView imgIcon = ViewBindings.findChildViewById(rootView, id);
         if (imgIcon == null) {
            break missingId;
         }

         id = R.id.tv_label;
         TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
         if (tvLabel == null) {
            break missingId;
         }

         id = R.id.tv_name;
         TextView tvName = ViewBindings.findChildViewById(rootView, id);
         if (tvName == null) {
            break missingId;
         }

         // The cast requires the layout root to be a ConstraintLayout.
         return new ItemRuleDescInvoiceBinding((ConstraintLayout) rootView, imgIcon, tvLabel,
             tvName);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
