/*
 * Binds the bank account list layout to typed references: a search view, a recycler view, top and
 * bottom ConstraintLayout sections, and a confirm text view. inflate loads
 * activity_bank_account_list and passes the tree to bind. bind requires all five views and either
 * returns an instance holding them or throws, naming the first id that is absent. getRoot returns
 * the outer ConstraintLayout.
 */
package com.rensarix.fino.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.fino.base.view.BaseRecyclerView;
import com.rensarix.fino.base.view.CustomSearchView;
import com.rensarix.fino.user.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ActivityBankAccountListBinding implements ViewBinding {
  /**
   * The cast in bind fixes this as ConstraintLayout, so the layout's root element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout lyBottom;

  @NonNull
  public final ConstraintLayout lyTop;

  @NonNull
  public final BaseRecyclerView recyclerView;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final CustomSearchView viewSearch;

  /**
   * Reachable only through bind, which passes five views already checked to be non-null.
   */
  private ActivityBankAccountListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout lyBottom, @NonNull ConstraintLayout lyTop,
      @NonNull BaseRecyclerView recyclerView, @NonNull TextView tvOk,
      @NonNull CustomSearchView viewSearch) {
    this.rootView = rootView;
    this.lyBottom = lyBottom;
    this.lyTop = lyTop;
    this.recyclerView = recyclerView;
    this.tvOk = tvOk;
    this.viewSearch = viewSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBankAccountListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBankAccountListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // Inflation never attaches. The attach step below adds the root itself, so bind always
    // receives the layout's root.
    int resource = R.layout.activity_bank_account_list;
     // True for any non-null inflater, so the instrumented inflate branch is the one used.
     if(!(inflater instanceof LayoutInflater)){
            root = inflater.inflate(resource, parent, false);
        }else{
            root = XMLParseInstrumentation.inflate(inflater, resource, parent, false);
        }
    // A null parent with attachToParent true throws here, on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is ly_bottom, ly_top, recyclerView, tv_ok, view_search. The error message names
   * the first of these that is missing.
   */
  @NonNull
  public static ActivityBankAccountListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ly_bottom;
      // Only descendants of rootView are searched. If rootView is not a ViewGroup, this returns
      // null and the method fails reporting ly_bottom.
      ConstraintLayout lyBottom = ViewBindings.findChildViewById(rootView, id);
      if (lyBottom == null) {
        break missingId;
      }

      id = R.id.ly_top;
      ConstraintLayout lyTop = ViewBindings.findChildViewById(rootView, id);
      if (lyTop == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      BaseRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.view_search;
      CustomSearchView viewSearch = ViewBindings.findChildViewById(rootView, id);
      if (viewSearch == null) {
        break missingId;
      }

      // This line is reached when all five lookups succeed. A root of another type raises
      // ClassCastException at this cast.
      return new ActivityBankAccountListBinding((ConstraintLayout) rootView, lyBottom, lyTop,
          recyclerView, tvOk, viewSearch);
    }
    // The failing id is resolved to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
