/*
 * Exposes the children of the fragment_user_quota layout as typed final fields. inflate builds the
 * layout and forwards its root to bind. bind finds both required views before it calls the private
 * constructor. If one is missing, it throws instead of returning a partial object.
 */
package com.rensarix.fino.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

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
public final class FragmentUserQuotaBinding implements ViewBinding {
  /**
   * Must be a FrameLayout; bind casts the given view, so another root class throws
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BaseRecyclerView rvUserQuotaList;

  @NonNull
  public final CusRefreshLayout viewRefresh;

  private FragmentUserQuotaBinding(@NonNull FrameLayout rootView,
      @NonNull BaseRecyclerView rvUserQuotaList, @NonNull CusRefreshLayout viewRefresh) {
    this.rootView = rootView;
    this.rvUserQuotaList = rvUserQuotaList;
    this.viewRefresh = viewRefresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserQuotaBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent to resolve its XML layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserQuotaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.fragment_user_quota, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.fragment_user_quota, parent, false);
    }
    // The root is attached here, not by the inflate call, so a true flag with a null parent fails,
    // and a later bind failure leaves the root attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserQuotaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Searched below the root only; rv_user_quota_list is checked first, so it is the ID
      // reported when both views are missing.
      BaseRecyclerView rvUserQuotaList = ViewBindings.findChildViewById(rootView, R.id.rv_user_quota_list);
      if (rvUserQuotaList == null) {
        id = R.id.rv_user_quota_list;
        break missingId;
      }

      // Unlike the user index binding, the refresh layout here is a descendant of the FrameLayout,
      // so it is looked up rather than cast from the root.
      CusRefreshLayout viewRefresh = ViewBindings.findChildViewById(rootView, R.id.view_refresh);
      if (viewRefresh == null) {
        id = R.id.view_refresh;
        break missingId;
      }

      return new FragmentUserQuotaBinding((FrameLayout) rootView, rvUserQuotaList, viewRefresh);
    }
    // id holds the first missing view; getResourceName expands it to a package:id/name string for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
