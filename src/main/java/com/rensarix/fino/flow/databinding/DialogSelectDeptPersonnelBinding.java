/*
 * Binds the dialog_select_dept_personnel layout: a close icon, a list, a selected-count text, a
 * title and two line views under a ConstraintLayout root. inflate builds the tree and passes its
 * root to bind. bind resolves the views in a fixed order and returns a holder only when all of
 * them exist. lyContent is not looked up by id; it is the root itself.
 */
package com.rensarix.fino.flow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.fino.base.view.BaseRecyclerView;
import com.rensarix.fino.flow.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class DialogSelectDeptPersonnelBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgClose;

  /**
   * Holds the same object as rootView, because bind assigns it from the cast root. getRoot() and
   * lyContent therefore refer to one view.
   */
  @NonNull
  public final ConstraintLayout lyContent;

  @NonNull
  public final BaseRecyclerView recyclerView;

  @NonNull
  public final TextView tvSelectedCount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine2;

  @NonNull
  public static DialogSelectDeptPersonnelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectDeptPersonnelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    final int layoutId = R.layout.dialog_select_dept_personnel;
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(layoutId, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, layoutId, parent, false);
    }
    // A true attachToParent requires a non-null parent. The view was inflated with attachToRoot
    // false, so it is added to parent only here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private DialogSelectDeptPersonnelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgClose, @NonNull ConstraintLayout lyContent,
      @NonNull BaseRecyclerView recyclerView, @NonNull TextView tvSelectedCount,
      @NonNull TextView tvTitle, @NonNull View viewLine, @NonNull View viewLine2) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.lyContent = lyContent;
    this.recyclerView = recyclerView;
    this.tvSelectedCount = tvSelectedCount;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
    this.viewLine2 = viewLine2;
  }

  @NonNull
  public static DialogSelectDeptPersonnelBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // Lookups run img_close, recyclerView, tv_selected_count, tv_title, view_line, view_line2. The
    // first absent id ends the block, so later views are never searched.
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      // No id check happens for lyContent: the root is cast directly. This cast runs before the
      // remaining lookups, so a root that is not a ConstraintLayout throws ClassCastException even
      // when later views are missing.
      ConstraintLayout lyContent = (ConstraintLayout) rootView;

      id = R.id.recyclerView;
      BaseRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // For example, if tv_selected_count and tv_title are both absent, id is
      // R.id.tv_selected_count when the break happens, and only that name appears in the message.
      id = R.id.tv_selected_count;
      TextView tvSelectedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedCount == null) {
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

      // view_line2 is the last required view. Passing this check means every lookup succeeded.
      id = R.id.view_line2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      // rootView is cast again here; it yields the same object already held in lyContent.
      return new DialogSelectDeptPersonnelBinding((ConstraintLayout) rootView, imgClose, lyContent,
          recyclerView, tvSelectedCount, tvTitle, viewLine, viewLine2);
    }
    // Resolves the id of the first missing view to its full resource name, which is appended to
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
