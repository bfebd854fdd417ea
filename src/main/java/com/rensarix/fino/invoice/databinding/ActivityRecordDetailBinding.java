/*
 * Binds the activity_record_detail layout, a ConstraintLayout root with a nested ConstraintLayout,
 * a BaseRecyclerView from the base view package, four TextViews and a plain View. The inflate
 * overloads produce the tree and defer to bind. bind resolves the seven children in order and
 * either returns a fully populated binding or throws on the first missing ID.
 */
package com.rensarix.fino.invoice.databinding;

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
import com.rensarix.fino.invoice.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ActivityRecordDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A second ConstraintLayout inside the root, distinct from rootView; getRoot returns the outer
   * one, not this.
   */
  @NonNull
  public final ConstraintLayout lyHead;

  /**
   * Typed as BaseRecyclerView, so the element with ID recyclerView in this layout must be that
   * class or a subclass, or the lookup's assignment throws ClassCastException.
   */
  @NonNull
  public final BaseRecyclerView recyclerView;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvImportTip;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View viewLine;

  private ActivityRecordDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout lyHead, @NonNull BaseRecyclerView recyclerView,
      @NonNull TextView tvCode, @NonNull TextView tvDate, @NonNull TextView tvImportTip,
      @NonNull TextView tvName, @NonNull View viewLine) {
    this.rootView = rootView;
    this.lyHead = lyHead;
    this.recyclerView = recyclerView;
    this.tvCode = tvCode;
    this.tvDate = tvDate;
    this.tvImportTip = tvImportTip;
    this.tvName = tvName;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is routed through XMLParseInstrumentation.inflate for any non-null inflater.
    // Attaching, which requires a non-null parent, is done separately below.
    View root = !(inflater instanceof LayoutInflater) ? inflater.inflate(R.layout.activity_record_detail, parent, false) : XMLParseInstrumentation.inflate(inflater, R.layout.activity_record_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordDetailBinding bind(@NonNull View rootView) {
    int id;
    // Order matters only for the error: with tv_date and view_line both absent, tv_date is
    // reported because it is checked first.
    missingId: {
      ConstraintLayout lyHead = ViewBindings.findChildViewById(rootView, R.id.ly_head);
      if (lyHead == null) {
        id = R.id.ly_head;
        break missingId;
      }
      BaseRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
      if (recyclerView == null) {
        id = R.id.recyclerView;
        break missingId;
      }
      TextView tvCode = ViewBindings.findChildViewById(rootView, R.id.tv_code);
      if (tvCode == null) {
        id = R.id.tv_code;
        break missingId;
      }
      TextView tvDate = ViewBindings.findChildViewById(rootView, R.id.tv_date);
      if (tvDate == null) {
        id = R.id.tv_date;
        break missingId;
      }
      TextView tvImportTip = ViewBindings.findChildViewById(rootView, R.id.tv_import_tip);
      if (tvImportTip == null) {
        id = R.id.tv_import_tip;
        break missingId;
      }
      TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tv_name);
      if (tvName == null) {
        id = R.id.tv_name;
        break missingId;
      }
      View viewLine = ViewBindings.findChildViewById(rootView, R.id.view_line);
      if (viewLine == null) {
        id = R.id.view_line;
        break missingId;
      }
      // The root cast needs a ConstraintLayout root; all seven children are passed in constructor
      // order.
      return new ActivityRecordDetailBinding((ConstraintLayout) rootView, lyHead, recyclerView,
          tvCode, tvDate, tvImportTip, tvName, viewLine);
    }
    // getResourceName yields the full name of the missing ID, which is appended to the fixed
    // message before the NullPointerException is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
