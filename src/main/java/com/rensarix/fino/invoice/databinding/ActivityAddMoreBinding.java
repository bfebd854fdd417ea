/*
 * Gives typed access to the views of the add-more layout, whose root is a LinearLayout holding two
 * RecyclerViews and two TextViews. inflate expands the layout, attaches it to the parent only on
 * request, and passes the root to bind. bind resolves the four children by id in a fixed order and
 * returns a binding only when every one is present. Otherwise it throws a NullPointerException
 * naming the first missing id.
 */
package com.rensarix.fino.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.fino.invoice.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ActivityAddMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView thirdRecyclerView;

  @NonNull
  public final TextView tvThirdInvoice;

  @NonNull
  public final TextView tvThirdRecord;

  private ActivityAddMoreBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView thirdRecyclerView,
      @NonNull TextView tvThirdInvoice, @NonNull TextView tvThirdRecord) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.thirdRecyclerView = thirdRecyclerView;
    this.tvThirdInvoice = tvThirdInvoice;
    this.tvThirdRecord = tvThirdRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root is not inside
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // With a non-null inflater this test is true, so inflation goes through the instrumentation
    // helper. Passing false for attachToRoot leaves attaching to the explicit step below.
    if (!(inflater instanceof LayoutInflater)) {
                  root = inflater.inflate(R.layout.activity_add_more, parent, false);
              } else {
                  root = XMLParseInstrumentation.inflate(inflater, R.layout.activity_add_more, parent, false);
              }
    // parent must be non-null here; the root is added to it before the children are checked.
    if (attachToParent) {
                      parent.addView(root);
                  }
    return bind(root);
  }

  @NonNull
  public static ActivityAddMoreBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    missingId: {
      // The two list ids are checked first; if recyclerView is missing, neither third_recyclerView
      // nor the text views are looked up.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.third_recyclerView;
      RecyclerView thirdRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (thirdRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_third_invoice;
      TextView tvThirdInvoice = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdInvoice == null) {
        break missingId;
      }

      id = R.id.tv_third_record;
      TextView tvThirdRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdRecord == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root class fails here with
      // ClassCastException.
      return new ActivityAddMoreBinding((LinearLayout) rootView, recyclerView, thirdRecyclerView,
          tvThirdInvoice, tvThirdRecord);
    }
    // For example, a missing tv_third_record leaves id at that view's id, and its resource name is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
