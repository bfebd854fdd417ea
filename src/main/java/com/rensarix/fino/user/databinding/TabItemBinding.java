/*
 * Binds the tab_item layout, a LinearLayout root with a single tab_text TextView. Both inflate
 * overloads route through bind. bind throws NullPointerException naming tab_text when that child
 * is absent, and otherwise builds the binding around the root and the text view.
 */
package com.rensarix.fino.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.fino.user.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class TabItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tabText;

  @NonNull
  public static TabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root;
    // Every non-null inflater satisfies instanceof here, so XMLParseInstrumentation.inflate is
    // used, always with attachToRoot false. addView below does the attaching and needs a non-null
    // parent.
    if (!(inflater instanceof LayoutInflater)) {
    root = inflater.inflate(R.layout.tab_item, parent, false);
    } else {
    root = XMLParseInstrumentation.inflate(inflater, R.layout.tab_item, parent, false);}
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private TabItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tabText) {
    this.rootView = rootView;
    this.tabText = tabText;
  }

  @NonNull
  public static TabItemBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // A view with id tab_text that is not a TextView throws ClassCastException at this
      // assignment instead of reaching the missing-id message.
      id = R.id.tab_text;
      TextView tabText = ViewBindings.findChildViewById(rootView, id);
      if (tabText == null) {
        break missingId;
      }

      // The cast comes after the lookup, so a missing tab_text is reported before a root that is
      // not a LinearLayout throws ClassCastException.
      return new TabItemBinding((LinearLayout) rootView, tabText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
