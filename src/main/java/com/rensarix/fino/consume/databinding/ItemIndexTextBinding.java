/*
 * Wraps the item_index_text layout, a ConstraintLayout root with a single required tv_name text
 * view. inflate produces the tree and passes it to bind, which returns the holder or throws when
 * tv_name cannot be found.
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
public final class ItemIndexTextBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;

   /**
    * The only child this binding tracks; callers set its text through this field after bind
    * returns.
    */
   @NonNull
   public final TextView tvName;

   private ItemIndexTextBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvName) {
      this.rootView = rootView;
      this.tvName = tvName;
   }

   @NonNull
   public static ItemIndexTextBinding inflate(@NonNull LayoutInflater inflater) {
      // Inflates detached, with no parent supplying layout params.
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static ItemIndexTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      View rootView;
      // A non-null inflater always satisfies this check, so the instrumented inflate call is the
      // one taken.
      if (!(inflater instanceof LayoutInflater)) {
         rootView = inflater.inflate(R.layout.item_index_text, parent, false);
      } else {
         rootView = XMLParseInstrumentation.inflate(inflater, R.layout.item_index_text, parent, false);
      }

      // Attaching happens here, not during inflation. A true flag with a null parent fails on
      // addView.
      if (attachToParent) {
         parent.addView(rootView);
      }

      return bind(rootView);
   }

   @NonNull
   public static ItemIndexTextBinding bind(@NonNull View rootView) {
      // If tv_name is absent the else branch throws, so a returned binding always has a non-null
      // tvName.
      int id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName != null) {
         // The cast requires the layout root to be a ConstraintLayout.
         return new ItemIndexTextBinding((ConstraintLayout)rootView, tvName);
      } else {
         String missingId = rootView.getResources().getResourceName(id);
         throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return this.rootView;
   }
}
