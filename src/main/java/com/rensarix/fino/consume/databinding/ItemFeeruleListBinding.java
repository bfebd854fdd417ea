/*
 * Binds the item_feerule_list layout, whose ConstraintLayout root holds a BaseRecyclerView list
 * and a title text. inflate creates the tree and delegates to bind. bind requires both children
 * and returns the holder only if the list and then the title are found. If either is absent, the
 * first missing ID is named in a NullPointerException.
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

import com.rensarix.fino.base.view.BaseRecyclerView;
import com.rensarix.fino.consume.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ItemFeeruleListBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;

   /**
    * Typed as the project's BaseRecyclerView. bind casts the found view to that class, so the
    * layout must declare it, or a subclass of it, under the recyclerView ID.
    */
   @NonNull
   public final BaseRecyclerView recyclerView;

   @NonNull
   public final TextView tvTitle;

   private ItemFeeruleListBinding(@NonNull ConstraintLayout rootView, @NonNull BaseRecyclerView recyclerView, @NonNull TextView tvTitle) {
      this.rootView = rootView;
      this.recyclerView = recyclerView;
      this.tvTitle = tvTitle;
   }

   @NonNull
   public static ItemFeeruleListBinding inflate(@NonNull LayoutInflater inflater) {
      // Creates the list row with no parent and does not attach it.
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static ItemFeeruleListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      View rootView;
      // A non-null inflater always passes this type test, so inflation uses
      // XMLParseInstrumentation.inflate.
      if (!(inflater instanceof LayoutInflater)) {
         rootView = inflater.inflate(R.layout.item_feerule_list, parent, false);
      } else {
         rootView = XMLParseInstrumentation.inflate(inflater, R.layout.item_feerule_list, parent, false);
      }

      // A container is required here whenever attachToParent is true, because addView is called on
      // it directly.
      if (attachToParent) {
         parent.addView(rootView);
      }

      return bind(rootView);
   }

   @NonNull
   public static ItemFeeruleListBinding bind(@NonNull View rootView) {
      // The list is looked up first, so a layout missing both children reports recyclerView rather
      // than tv_title.
      int id = R.id.recyclerView;
      BaseRecyclerView recyclerView = (BaseRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView != null) {
         id = R.id.tv_title;
         TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (tvTitle != null) {
            return new ItemFeeruleListBinding((ConstraintLayout)rootView, recyclerView, tvTitle);
         }
      }

      // Reached when either lookup returned null; id holds whichever ID failed.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return this.rootView;
   }
}
