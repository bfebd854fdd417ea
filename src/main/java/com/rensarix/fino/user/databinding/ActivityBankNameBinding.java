/*
 * Binds the bank-name picker layout, a LinearLayout root holding a search container, a search view
 * and a recycler view. inflate loads activity_bank_name and returns the result of bind. bind needs
 * all three child views and throws, naming the first id it cannot find.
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
import com.rensarix.fino.base.view.CustomSearchView;
import com.rensarix.fino.user.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ActivityBankNameBinding implements ViewBinding {
  /**
   * Root of the picker layout. bind casts to LinearLayout, so the layout's top element has to be
   * one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lySearch;

  @NonNull
  public final BaseRecyclerView recyclerView;

  @NonNull
  public final CustomSearchView viewSearch;

  private ActivityBankNameBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lySearch,
      @NonNull BaseRecyclerView recyclerView, @NonNull CustomSearchView viewSearch) {
    this.rootView = rootView;
    this.lySearch = lySearch;
    this.recyclerView = recyclerView;
    this.viewSearch = viewSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBankNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBankNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // The inflater is always told not to attach, so bind gets the layout's own root. Attaching is
    // done separately below.
    int resource = R.layout.activity_bank_name;
     if(!(inflater instanceof LayoutInflater)){
            root = inflater.inflate(resource, parent, false);
        }else{
            root = XMLParseInstrumentation.inflate(inflater, resource, parent, false);
        }
    // Calling with attachToParent true requires a non-null parent, because addView is called on
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ly_search, then recyclerView, then view_search. The exception names whichever fails
   * first.
   */
  @NonNull
  public static ActivityBankNameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ly_search;
      // The generic result is cast to LinearLayout. A view of another class under ly_search throws
      // ClassCastException before the null check.
      LinearLayout lySearch = ViewBindings.findChildViewById(rootView, id);
      if (lySearch == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      BaseRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.view_search;
      CustomSearchView viewSearch = ViewBindings.findChildViewById(rootView, id);
      if (viewSearch == null) {
        break missingId;
      }

      // Runs only after all three lookups return non-null views.
      return new ActivityBankNameBinding((LinearLayout) rootView, lySearch, recyclerView,
          viewSearch);
    }
    // The missing id becomes its package-qualified resource name in the NullPointerException text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
