/*
 * Binds the view_footer_more layout, a ConstraintLayout root with a single TextView child. The
 * inflate overloads build the tree from the layout resource and pass its root to bind, which finds
 * that child by id and throws if it is absent.
 */
package com.rensarix.fino.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.fino.invoice.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ViewFooterMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvMore;

  /**
   * The constructor is private, so every instance comes from bind after tv_more has been found.
   */
  private ViewFooterMoreBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFooterMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no parent layout params and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFooterMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // Inflation goes through the monitoring agent's instrumentation.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.view_footer_more, parent, false);
    } else {
      // Always inflates with attach set to false. The parent only supplies layout params here, and
      // attaching happens below.
      root = XMLParseInstrumentation.inflate(inflater, R.layout.view_footer_more, parent, false);
    }
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFooterMoreBinding bind(@NonNull View rootView) {
    int id = R.id.tv_more;
    TextView tvMore = ViewBindings.findChildViewById(rootView, id);
    // A missing tv_more is reported as NullPointerException carrying the resource name that
    // getResourceName returns for the id.
    if (tvMore == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires the view passed to bind to be a ConstraintLayout, otherwise it throws
    // ClassCastException.
    return new ViewFooterMoreBinding((ConstraintLayout) rootView, tvMore);
  }
}
