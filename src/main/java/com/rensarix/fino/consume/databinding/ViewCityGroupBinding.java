/*
 * Binds the view_city_group layout, a FrameLayout root with one required TextView for the group
 * name. inflate builds the tree and passes its root to bind, which finds the text view by id and
 * throws if it is absent.
 */
package com.rensarix.fino.consume.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.fino.consume.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ViewCityGroupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found by searching beneath the root for txt_group_name; bind throws instead of storing null
   * here.
   */
  @NonNull
  public final TextView txtGroupName;

  /**
   * Private, so instances come only from bind after its lookup has succeeded.
   */
  private ViewCityGroupBinding(@NonNull FrameLayout rootView, @NonNull TextView txtGroupName) {
    this.rootView = rootView;
    this.txtGroupName = txtGroupName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCityGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCityGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // A non-null inflater always takes the XMLParseInstrumentation branch, and false is passed so
    // the returned view is the layout root, not the parent.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.view_city_group, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.view_city_group, parent, false);
    }

    // attachToParent true needs a non-null parent, and the root is added before bind checks it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCityGroupBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the required view if it is missing.
    int id;
    missingId: {
      // id is set before the lookup so the throw below can name txt_group_name when it is missing.
      id = R.id.txt_group_name;
      TextView txtGroupName = ViewBindings.findChildViewById(rootView, id);
      if (txtGroupName == null) {
        break missingId;
      }

      // The cast assumes a FrameLayout root; any other root type throws ClassCastException.
      return new ViewCityGroupBinding((FrameLayout) rootView, txtGroupName);
    }
    // Reached only through the break; getResourceName turns the numeric id into a readable
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
