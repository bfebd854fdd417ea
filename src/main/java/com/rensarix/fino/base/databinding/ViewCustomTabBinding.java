/*
 * Binds the view_custom_tab layout, a RelativeLayout root with a single title text view. inflate
 * parses the layout and hands the root to bind. bind returns the binding only if tv_tab_title is
 * found among the root's descendants, and otherwise throws NullPointerException naming that id.
 */
package com.rensarix.fino.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.fino.base.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ViewCustomTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Non-null after bind; a view at tv_tab_title that is not a TextView causes a ClassCastException
   * during bind.
   */
  @NonNull
  public final TextView tvTabTitle;

  private ViewCustomTabBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvTabTitle) {
    this.rootView = rootView;
    this.tvTabTitle = tvTabTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    
    // Inflation goes through the monitoring SDK's instrumentation.
      if (!(inflater instanceof LayoutInflater)) {
          root = inflater.inflate(R.layout.view_custom_tab, parent, false);
      } else {
          root = XMLParseInstrumentation.inflate(inflater, R.layout.view_custom_tab, parent, false);
      }
      
      // attachToParent true with a null parent throws NullPointerException; false leaves attaching
      // to the caller.
      if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomTabBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.tv_tab_title;
      // Only the root's children and their descendants are searched, so a root that itself carried
      // tv_tab_title would not match, and bind would throw.
      TextView tvTabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTabTitle == null) {
        break missingId;
      }

      return new ViewCustomTabBinding((RelativeLayout) rootView, tvTabTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
