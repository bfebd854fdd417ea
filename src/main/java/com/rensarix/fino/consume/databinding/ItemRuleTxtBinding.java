/*
 * Binds the item_rule_txt layout, a ConstraintLayout root with a name text view and a plain View,
 * to typed fields. inflate builds the tree and defers to bind, which looks up both children by ID
 * and throws if either is missing, so a binding exists only when both are found.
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
public final class ItemRuleTxtBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final TextView tvName;

   /**
    * Typed as a plain View, so only View methods such as visibility or background apply without a
    * cast.
    */
   @NonNull
   public final View viewLine;

   @NonNull
   public static ItemRuleTxtBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ItemRuleTxtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
      final int view = R.layout.item_rule_txt;
      View root = null;
      if (!(inflater instanceof LayoutInflater)) {
         root = inflater.inflate(view, parent, false);
      } else {
         root = XMLParseInstrumentation.inflate(inflater, view, parent, false);
      }

      // Adds root after inflating it unattached; parent must not be null here, or addView is
      // called on null.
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

   private ItemRuleTxtBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvName,
       @NonNull View viewLine) {
      this.rootView = rootView;
      this.tvName = tvName;
      this.viewLine = viewLine;
   }

   @NonNull
   public static ItemRuleTxtBinding bind(@NonNull View rootView) {
      int id;
      // Breaking out of this labeled block skips the return and reaches the throw with id still
      // set to the lookup that failed.
      missingId: {
         id = R.id.tv_name;
         TextView tvName = ViewBindings.findChildViewById(rootView, id);
         if (tvName == null) {
            break missingId;
         }

         id = R.id.view_line;
         View viewLine = ViewBindings.findChildViewById(rootView, id);
         if (viewLine == null) {
            break missingId;
         }

         // Needs rootView to be a ConstraintLayout, as getRoot returns that type.
         return new ItemRuleTxtBinding((ConstraintLayout) rootView, tvName, viewLine);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
