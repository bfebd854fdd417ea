/*
 * Inflates dialog_share_view and exposes its root ConstraintLayout, a BaseRecyclerView and four
 * TextViews through final fields. The inflate overloads inflate the layout detached, attach it to
 * parent on request, then call bind. bind resolves each child by id and either builds the binding
 * or throws a NullPointerException naming the first id it could not find.
 */
package com.rensarix.fino.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.fino.base.R;
import com.rensarix.fino.base.view.BaseRecyclerView;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class DialogShareViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as BaseRecyclerView, so the view with id recyclerView must be that class or a subclass,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final BaseRecyclerView recyclerView;

  @NonNull
  public final TextView tvInnerShare;

  @NonNull
  public final TextView tvInputTitle;

  @NonNull
  public final TextView tvThirdTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private and reached only from bind, so every argument has already passed its null check.
   */
  private DialogShareViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull BaseRecyclerView recyclerView, @NonNull TextView tvInnerShare,
      @NonNull TextView tvInputTitle, @NonNull TextView tvThirdTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvInnerShare = tvInnerShare;
    this.tvInputTitle = tvInputTitle;
    this.tvThirdTitle = tvThirdTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, leaving the inflated root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // Because inflater is declared as a LayoutInflater, only a null value fails this test; every
    // other call takes the XMLParseInstrumentation branch.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.dialog_share_view, parent, false);
    } else {
      // False keeps the returned view as the layout root, which bind needs; parent, if given, only
      // supplies layout parameters.
      root = XMLParseInstrumentation.inflate(inflater, R.layout.dialog_share_view, parent, false);
    }
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The first lookup to return null decides the reported id; if rootView has no children, or
      // is not a ViewGroup, that is recyclerView.
      id = R.id.recyclerView;
      BaseRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_inner_share;
      TextView tvInnerShare = ViewBindings.findChildViewById(rootView, id);
      if (tvInnerShare == null) {
        break missingId;
      }

      id = R.id.tv_input_title;
      TextView tvInputTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInputTitle == null) {
        break missingId;
      }

      id = R.id.tv_third_title;
      TextView tvThirdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout for this cast to hold.
      return new DialogShareViewBinding((ConstraintLayout) rootView, recyclerView, tvInnerShare,
          tvInputTitle, tvThirdTitle, tvTitle);
    }
    // id still holds the failed lookup's value here, and its resource name ends up in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
