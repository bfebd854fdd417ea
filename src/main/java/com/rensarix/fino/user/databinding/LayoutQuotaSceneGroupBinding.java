/*
 * Binds the layout_quota_scene_group layout, a LinearLayout root holding a BaseRecyclerView, a
 * TextView and a plain View. inflate creates the tree and calls bind. bind looks up recyclerView,
 * tv_title and view_line in that order and stops at the first missing one, throwing
 * NullPointerException with its resource name. Only when all three exist does it call the private
 * constructor.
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

import com.rensarix.fino.base.view.BaseRecyclerView;
import com.rensarix.fino.user.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class LayoutQuotaSceneGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseRecyclerView recyclerView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Because the field is typed as plain View, any view class with id view_line satisfies the
   * lookup.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public static LayoutQuotaSceneGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutQuotaSceneGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // Non-null inflaters always take the XMLParseInstrumentation.inflate branch, where the root is
    // not attached. Passing attachToParent true with a null parent throws at addView.
    if (!(inflater instanceof LayoutInflater)) {
    root = inflater.inflate(R.layout.layout_quota_scene_group, parent, false);
    } else {
    root = XMLParseInstrumentation.inflate(inflater, R.layout.layout_quota_scene_group, parent, false);}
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

  private LayoutQuotaSceneGroupBinding(@NonNull LinearLayout rootView,
      @NonNull BaseRecyclerView recyclerView, @NonNull TextView tvTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @NonNull
  public static LayoutQuotaSceneGroupBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // Example: if recyclerView exists but tv_title does not, id holds R.id.tv_title when the
      // block is left, and view_line is never searched.
      id = R.id.recyclerView;
      BaseRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all lookups succeed, so a wrong root type
      // shows as ClassCastException rather than as a missing-id error.
      return new LayoutQuotaSceneGroupBinding((LinearLayout) rootView, recyclerView, tvTitle,
          viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
