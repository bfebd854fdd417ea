/*
 * Inflates the activity_label_list layout and resolves three children by id: a LinearLayout, a
 * BaseRecyclerView and a TextView. inflate always routes through bind, so any instance carries all
 * three views non-null. A missing view surfaces as a NullPointerException naming its resource id
 * rather than as a null field.
 */
package com.rensarix.fino.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.fino.base.view.BaseRecyclerView;
import com.rensarix.fino.invoice.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ActivityLabelListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout lyBottom;

  @NonNull
  public final BaseRecyclerView recyclerView;

  @NonNull
  public final TextView tvAdd;

  private ActivityLabelListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout lyBottom, @NonNull BaseRecyclerView recyclerView,
      @NonNull TextView tvAdd) {
    this.rootView = rootView;
    this.lyBottom = lyBottom;
    this.recyclerView = recyclerView;
    this.tvAdd = tvAdd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLabelListBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root by delegating with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLabelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached whatever the caller asked for, and the branch below does the
    // attaching. It calls parent.addView, so parent must be non-null when attachToParent is true.
    View root = (inflater instanceof LayoutInflater ? XMLParseInstrumentation.inflate(inflater, R.layout.activity_label_list, parent, false) : inflater.inflate(R.layout.activity_label_list, parent, false));
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLabelListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in the order ly_bottom, recyclerView, tv_add. If both ly_bottom and tv_add are
    // absent, id stops at R.id.ly_bottom, so only the first gap is reported.
    missingId: {
      id = R.id.ly_bottom;
      LinearLayout lyBottom = ViewBindings.findChildViewById(rootView, id);
      if (lyBottom == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      BaseRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      // Only reachable once all three views were found. The root cast fails with
      // ClassCastException for a non-ConstraintLayout root.
      return new ActivityLabelListBinding((ConstraintLayout) rootView, lyBottom, recyclerView,
          tvAdd);
    }
    // getResourceName yields the full resource name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
