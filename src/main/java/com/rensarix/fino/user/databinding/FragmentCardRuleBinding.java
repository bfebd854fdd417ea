/*
 * Gives typed access to the card-rule fragment layout, whose root is a NestedScrollView holding
 * one required LinearLayout. inflate parses fragment_card_rule and passes the root to bind, which
 * looks up that single child and builds the binding. If the child is missing, bind throws with its
 * resource name instead of returning.
 */
package com.rensarix.fino.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.fino.user.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class FragmentCardRuleBinding implements ViewBinding {
  /**
   * Typed NestedScrollView because bind casts the root to it; getRoot returns it with that type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout lyContent;

  private FragmentCardRuleBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout lyContent) {
    this.rootView = rootView;
    this.lyContent = lyContent;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; parent only gives layout params, and attaching is left to
    // the flag check below, which needs a non-null parent.
    View root = (!(inflater instanceof LayoutInflater)) ? inflater.inflate(R.layout.fragment_card_rule, parent, false) : XMLParseInstrumentation.inflate(inflater, R.layout.fragment_card_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardRuleBinding bind(@NonNull View rootView) {
    // With only one required child, the labelled block holds a single lookup; a null result jumps
    // straight to the error with ly_content's ID.
    int id;
    missingId: {
      id = R.id.ly_content;
      LinearLayout lyContent = ViewBindings.findChildViewById(rootView, id);
      if (lyContent == null) {
        break missingId;
      }

      // The root is cast, not searched for, so it must be a NestedScrollView or a
      // ClassCastException follows.
      return new FragmentCardRuleBinding((NestedScrollView) rootView, lyContent);
    }
    // Reached only when ly_content is absent, so the message always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
