/*
 * Binds the activity_consume_main layout, whose only required child is the txt_test TextView.
 * inflate builds the view tree and passes its root to bind. bind returns a binding that holds the
 * root ConstraintLayout and that TextView, or throws with the name of txt_test when that view is
 * absent.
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
public final class ActivityConsumeMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txtTest;

  @NonNull
  public static ActivityConsumeMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConsumeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the addView below attaches it, and a true attachToParent requires a
    // non-null parent.
    View root = XMLParseInstrumentation.inflate(inflater, R.layout.activity_consume_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConsumeMainBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the only ID this block can break out with is txt_test.
    missingId: {
      id = R.id.txt_test;
      TextView txtTest = ViewBindings.findChildViewById(rootView, id);
      if (txtTest == null) {
        break missingId;
      }

      // The cast fails unless the layout's top element is a ConstraintLayout.
      return new ActivityConsumeMainBinding((ConstraintLayout) rootView, txtTest);
    }
    // Reached only after a failed lookup; the full resource name makes the missing view easy to
    // find in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private ActivityConsumeMainBinding(@NonNull ConstraintLayout rootView, @NonNull TextView txtTest) {
    this.rootView = rootView;
    this.txtTest = txtTest;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
