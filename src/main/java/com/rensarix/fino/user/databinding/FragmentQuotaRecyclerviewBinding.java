/*
 * Exposes the children of the fragment_quota_recyclerview layout as typed final fields. inflate
 * builds the layout and passes its root to bind. bind can also be called on a view that already
 * holds that layout. bind finds every required child before it calls the private constructor, so
 * an instance never has a null field.
 */
package com.rensarix.fino.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.fino.base.view.BaseRecyclerView;
import com.rensarix.fino.base.view.refresh.CusRefreshLayout;
import com.rensarix.fino.user.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class FragmentQuotaRecyclerviewBinding implements ViewBinding {
  /**
   * Comes from the view given to bind, which must be a LinearLayout or the cast in bind throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseRecyclerView recyclerView;

  @NonNull
  public final CusRefreshLayout viewRefresh;

  private FragmentQuotaRecyclerviewBinding(@NonNull LinearLayout rootView,
      @NonNull BaseRecyclerView recyclerView, @NonNull CusRefreshLayout viewRefresh) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.viewRefresh = viewRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuotaRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's XML layout params are not resolved against any container, and
    // the view stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuotaRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.fragment_quota_recyclerview, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.fragment_quota_recyclerview, parent, false);
    }
    // Inflation itself never attaches; the root is added here instead, so attachToParent true
    // needs a non-null parent, and a later failure in bind leaves the root already attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuotaRecyclerviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches below the root, not the root itself, so view_refresh must be a
      // descendant of the LinearLayout; recyclerView is checked first, so its ID is the one
      // reported when both are missing.
      BaseRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
      if (recyclerView == null) {
        id = R.id.recyclerView;
        break missingId;
      }

      CusRefreshLayout viewRefresh = ViewBindings.findChildViewById(rootView, R.id.view_refresh);
      if (viewRefresh == null) {
        id = R.id.view_refresh;
        break missingId;
      }

      return new FragmentQuotaRecyclerviewBinding((LinearLayout) rootView, recyclerView,
          viewRefresh);
    }
    // Reached only through a break, with id holding the first missing view; getResourceName gives
    // a name like package:id/view_refresh, which ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
