/*
 * Turns the fragment_edit_invoice layout into a typed holder of its views. Both inflate overloads
 * build the tree and pass it to bind, which looks up five required children by ID and wraps them
 * with the root cast to ConstraintLayout. A holder exists only once every child is found;
 * otherwise bind throws before constructing anything.
 */
package com.rensarix.fino.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.fino.invoice.R;
import com.rensarix.fino.invoice.view.CustomBottomGroupView;
import com.rensarix.fino.invoice.view.ImagePickerView;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class FragmentEditInvoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImagePickerView imagePickerView;

  @NonNull
  public final CustomBottomGroupView lyBottomGroup;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTitleFile;

  /**
   * Called only from bind, after each view has passed its null check, so every field holds a
   * non-null view.
   */
  private FragmentEditInvoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImagePickerView imagePickerView, @NonNull CustomBottomGroupView lyBottomGroup,
      @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvTitleFile) {
    this.rootView = rootView;
    this.imagePickerView = imagePickerView;
    this.lyBottomGroup = lyBottomGroup;
    this.nestedScrollView = nestedScrollView;
    this.recyclerView = recyclerView;
    this.tvTitleFile = tvTitleFile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // inflater is declared a LayoutInflater, so this test holds for every non-null argument and
    // the else branch does the inflating. Both branches pass false so that attaching is left to
    // the step below.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.fragment_edit_invoice, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.fragment_edit_invoice, parent, false);;
    }
    // parent is still given to inflate so the root's layout params are generated from it. Here,
    // attachToParent true with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditInvoiceBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the first missing view's ID. If
    // imagePickerView and recyclerView are both absent, only imagePickerView is reported because
    // it is checked first.
    missingId: {
      id = R.id.imagePickerView;
      ImagePickerView imagePickerView = ViewBindings.findChildViewById(rootView, id);
      if (imagePickerView == null) {
        break missingId;
      }

      id = R.id.ly_bottom_group;
      CustomBottomGroupView lyBottomGroup = ViewBindings.findChildViewById(rootView, id);
      if (lyBottomGroup == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_title_file;
      TextView tvTitleFile = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleFile == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException instead of the
      // missing-ID error.
      return new FragmentEditInvoiceBinding((ConstraintLayout) rootView, imagePickerView,
          lyBottomGroup, nestedScrollView, recyclerView, tvTitleFile);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
