/*
 * Binds the layout_quota_scene layout, a NestedScrollView root with one BaseRecyclerView child.
 * inflate builds the view tree and passes it to bind, which finds rv_quota_scence. If that child
 * is absent, bind throws NullPointerException with its resource name; otherwise it wraps the root
 * and the list in a new binding.
 */
package com.rensarix.fino.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.fino.base.view.BaseRecyclerView;
import com.rensarix.fino.user.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class LayoutQuotaSceneBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final BaseRecyclerView rvQuotaScence;

  @NonNull
  public static LayoutQuotaSceneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutQuotaSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // The instanceof test holds for any non-null inflater, so inflation always goes through
    // XMLParseInstrumentation.inflate without attaching. Attaching happens only in the addView
    // step below.
    if (!(inflater instanceof LayoutInflater)) {
    root = inflater.inflate(R.layout.layout_quota_scene, parent, false);
    } else {
    root = XMLParseInstrumentation.inflate(inflater, R.layout.layout_quota_scene, parent, false);}
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  private LayoutQuotaSceneBinding(@NonNull NestedScrollView rootView,
      @NonNull BaseRecyclerView rvQuotaScence) {
    this.rootView = rootView;
    this.rvQuotaScence = rvQuotaScence;
  }

  @NonNull
  public static LayoutQuotaSceneBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // The id is spelled rv_quota_scence and must match the layout resource exactly as written.
      // The root must be a NestedScrollView, or the cast at construction throws
      // ClassCastException.
      id = R.id.rv_quota_scence;
      BaseRecyclerView rvQuotaScence = ViewBindings.findChildViewById(rootView, id);
      if (rvQuotaScence == null) {
        break missingId;
      }

      return new LayoutQuotaSceneBinding((NestedScrollView) rootView, rvQuotaScence);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
