/*
 * Binds the views of the item_city_top_view layout, whose root is a LinearLayout. inflate creates
 * the tree and passes its root to bind. bind finds the title text and the line view by ID and
 * keeps them in a holder with final fields. bind throws if either child is missing, so a returned
 * binding always has both.
 */
package com.rensarix.fino.flow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.fino.flow.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ItemCityTopViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final View textViewline;

  private ItemCityTopViewBinding(@NonNull LinearLayout rootView, @NonNull TextView textTitle,
      @NonNull View textViewline) {
    this.rootView = rootView;
    this.textTitle = textTitle;
    this.textViewline = textViewline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCityTopViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so placing the root is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCityTopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null inflater always takes the XMLParseInstrumentation branch. A null inflater reaches
    // the other branch and throws there.
    View root = !(inflater instanceof LayoutInflater) ? inflater.inflate(R.layout.item_city_top_view, parent, false) : XMLParseInstrumentation.inflate(inflater, R.layout.item_city_top_view, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCityTopViewBinding bind(@NonNull View rootView) {
    int id;
    // text_title is searched first, so if both views are absent the error names text_title.
    missingId: {
      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.text_viewline;
      View textViewline = ViewBindings.findChildViewById(rootView, id);
      if (textViewline == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ItemCityTopViewBinding((LinearLayout) rootView, textTitle, textViewline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
