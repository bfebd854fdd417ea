/*
 * Binds the views of the item_view_filter_tag layout. inflate produces the root view and bind
 * casts it and looks up the tv_name child. The private constructor stores the results in final
 * fields. The root serves as both rootView and lyContent, so those two fields hold one
 * ConstraintLayout object.
 */
package com.rensarix.fino.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.fino.user.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ItemViewFilterTagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout lyContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public static ItemViewFilterTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewFilterTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // Any non-null inflater passes this instanceof test, so the layout is inflated through
    // XMLParseInstrumentation.inflate with attachToRoot always false; attaching is left to addView
    // below.
    if (!(inflater instanceof LayoutInflater)) {
    root = inflater.inflate(R.layout.item_view_filter_tag, parent, false);
    } else {
    root = XMLParseInstrumentation.inflate(inflater, R.layout.item_view_filter_tag, parent, false);}
    // With attachToParent true, a null parent throws NullPointerException at addView.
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

  private ItemViewFilterTagBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout lyContent, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.lyContent = lyContent;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemViewFilterTagBinding bind(@NonNull View rootView) {
    ConstraintLayout _rootView = (ConstraintLayout) rootView;
    // lyContent is not looked up but is the root itself, so a root that is not a ConstraintLayout
    // fails with ClassCastException on the cast above.
    ConstraintLayout lyContent = _rootView;
    TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tv_name);
    // tv_name is the only child checked; when it is absent, getResourceName supplies the
    // package-qualified form package:id/tv_name for the message.
    if (tvName == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_name)));
    }
    return new ItemViewFilterTagBinding((ConstraintLayout) rootView, lyContent, tvName);
  }
}
