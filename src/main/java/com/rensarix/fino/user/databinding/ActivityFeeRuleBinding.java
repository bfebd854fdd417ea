/*
 * Binds the fee rule layout, whose root is a FrameLayout, to a binding that exposes a single
 * required child, viewContent. inflate inflates the layout without attaching it, attaches it
 * manually if asked, and passes the root to bind, which finds the child or throws.
 */
package com.rensarix.fino.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.fino.user.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ActivityFeeRuleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout viewContent;

  private ActivityFeeRuleBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout viewContent) {
    this.rootView = rootView;
    this.viewContent = viewContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeeRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeeRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because the inflater is typed as LayoutInflater, the instanceof test holds for any non-null
    // inflater, so inflation goes through XMLParseInstrumentation.inflate. attachToRoot stays
    // false so the returned view is the layout root.
    View root = !(inflater instanceof LayoutInflater) ? inflater.inflate(R.layout.activity_fee_rule, parent, false) : XMLParseInstrumentation.inflate(inflater, R.layout.activity_fee_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeeRuleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.view_content;
      LinearLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      // The cast requires that the root view passed in be a FrameLayout; any other type throws
      // ClassCastException.
      return new ActivityFeeRuleBinding((FrameLayout) rootView, viewContent);
    }
    // Reached only when view_content is absent; id then holds that id, and its resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
