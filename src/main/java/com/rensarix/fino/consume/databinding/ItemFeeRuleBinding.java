/*
 * Wraps the item_fee_rule layout, a LinearLayout root holding one required text view, and exposes
 * both through typed fields after either inflate or bind.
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

import com.rensarix.fino.consume.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ItemFeeRuleBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final TextView tvName;

   private ItemFeeRuleBinding(@NonNull LinearLayout rootView, @NonNull TextView tvName) {
      this.rootView = rootView;
      this.tvName = tvName;
   }

   @NonNull
   public static ItemFeeRuleBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static ItemFeeRuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      View rootView;
      // Every non-null inflater matches its own declared type, so this call routes through
      // XMLParseInstrumentation.inflate.
      if (!(inflater instanceof LayoutInflater)) {
         rootView = inflater.inflate(R.layout.item_fee_rule, parent, false);
      } else {
         rootView = XMLParseInstrumentation.inflate(inflater, R.layout.item_fee_rule, parent, false);
      }

      // The parent is dereferenced here without a check, so callers that pass true must also
      // supply a container.
      if (attachToParent) {
         parent.addView(rootView);
      }

      return bind(rootView);
   }

   @NonNull
   public static ItemFeeRuleBinding bind(@NonNull View rootView) {
      // With a single required child the check is a plain if/else: if tv_name is present the
      // binding is built; if not, a NullPointerException carries its resource name.
      int id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName != null) {
         // The root must be a LinearLayout, otherwise this cast throws before any binding is
         // returned.
         return new ItemFeeRuleBinding((LinearLayout)rootView, tvName);
      } else {
         String missingId = rootView.getResources().getResourceName(id);
         throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return this.rootView;
   }
}
