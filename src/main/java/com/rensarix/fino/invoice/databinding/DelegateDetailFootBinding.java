/*
 * Binds the delegate_detail_foot layout, whose root is a ConstraintLayout, and exposes twenty
 * typed child views: pickers, nested containers, a bill list, a tag barrier, text labels and a tag
 * group. inflate builds the root view and passes it to bind. bind resolves every id in a fixed
 * order inside a labeled block. The first lookup that fails breaks out to the throw, so a binding
 * either has all twenty views or is never created.
 */
package com.rensarix.fino.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.fino.base.view.BaseRecyclerView;
import com.rensarix.fino.invoice.R;
import com.rensarix.fino.invoice.ui.detail.InvoiceFilePickerView;
import com.rensarix.fino.invoice.view.ImagePickerView;
import com.rensarix.fino.invoice.view.TagViewGroup;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class DelegateDetailFootBinding implements ViewBinding {
  /**
   * Handed out only through getRoot. It is typed ConstraintLayout because bind casts the root to
   * that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final InvoiceFilePickerView fileImagePickerView;

  @NonNull
  public final ImagePickerView imagePickerView;

  @NonNull
  public final ConstraintLayout lyContent;

  @NonNull
  public final ConstraintLayout lyExpand;

  @NonNull
  public final LinearLayout lyFeeType;

  @NonNull
  public final LinearLayout lyLine;

  @NonNull
  public final LinearLayout lyLineSpace;

  @NonNull
  public final LinearLayout lyTag;

  @NonNull
  public final BaseRecyclerView rvBillList;

  /**
   * A Barrier is a ConstraintLayout helper rather than visible content, but bind still requires
   * it, so removing tag_barrier from the layout makes bind throw.
   */
  @NonNull
  public final Barrier tagBarrier;

  @NonNull
  public final TextView tvBillTitle;

  @NonNull
  public final TextView tvConsumerAdd;

  @NonNull
  public final TextView tvExpand;

  @NonNull
  public final TextView tvFileTitle;

  @NonNull
  public final TextView tvLabelTitle;

  @NonNull
  public final TextView tvMoreTag;

  @NonNull
  public final TextView tvTitleFile;

  @NonNull
  public final TextView tvVerifyStatus;

  @NonNull
  public final TextView tvVerifyStatusTitle;

  @NonNull
  public final TagViewGroup viewTag;

  /**
   * The arguments must stay in the same order as the call in bind. Many of them share the type
   * TextView, so reordering parameters would still compile but would silently swap which view each
   * field holds.
   */
  private DelegateDetailFootBinding(@NonNull ConstraintLayout rootView,
      @NonNull InvoiceFilePickerView fileImagePickerView,
      @NonNull ImagePickerView imagePickerView, @NonNull ConstraintLayout lyContent,
      @NonNull ConstraintLayout lyExpand, @NonNull LinearLayout lyFeeType,
      @NonNull LinearLayout lyLine, @NonNull LinearLayout lyLineSpace, @NonNull LinearLayout lyTag,
      @NonNull BaseRecyclerView rvBillList, @NonNull Barrier tagBarrier,
      @NonNull TextView tvBillTitle, @NonNull TextView tvConsumerAdd, @NonNull TextView tvExpand,
      @NonNull TextView tvFileTitle, @NonNull TextView tvLabelTitle, @NonNull TextView tvMoreTag,
      @NonNull TextView tvTitleFile, @NonNull TextView tvVerifyStatus,
      @NonNull TextView tvVerifyStatusTitle, @NonNull TagViewGroup viewTag) {
    this.rootView = rootView;
    this.fileImagePickerView = fileImagePickerView;
    this.imagePickerView = imagePickerView;
    this.lyContent = lyContent;
    this.lyExpand = lyExpand;
    this.lyFeeType = lyFeeType;
    this.lyLine = lyLine;
    this.lyLineSpace = lyLineSpace;
    this.lyTag = lyTag;
    this.rvBillList = rvBillList;
    this.tagBarrier = tagBarrier;
    this.tvBillTitle = tvBillTitle;
    this.tvConsumerAdd = tvConsumerAdd;
    this.tvExpand = tvExpand;
    this.tvFileTitle = tvFileTitle;
    this.tvLabelTitle = tvLabelTitle;
    this.tvMoreTag = tvMoreTag;
    this.tvTitleFile = tvTitleFile;
    this.tvVerifyStatus = tvVerifyStatus;
    this.tvVerifyStatusTitle = tvVerifyStatusTitle;
    this.viewTag = viewTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateDetailFootBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for callers with no container: the root is returned detached and is not given any
    // parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateDetailFootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.delegate_detail_foot, parent, false);
    }else{
      // The layout id, the parent and an attach flag of false go to
      // XMLParseInstrumentation.inflate. Attach is false in both branches, so the view returned is
      // always the layout root, never the parent.
      root = XMLParseInstrumentation.inflate(inflater, R.layout.delegate_detail_foot, parent, false);
    }
    // The root is added after inflation so bind still gets the layout root. Passing attachToParent
    // true with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateDetailFootBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run from file_imagePickerView to view_tag. If, say, tv_expand and view_tag were both
    // missing, id would still hold R.id.tv_expand when the break happens, so only tv_expand is
    // reported and the later ids are never searched.
    missingId: {
      id = R.id.file_imagePickerView;
      InvoiceFilePickerView fileImagePickerView = ViewBindings.findChildViewById(rootView, id);
      if (fileImagePickerView == null) {
        break missingId;
      }

      id = R.id.imagePickerView;
      ImagePickerView imagePickerView = ViewBindings.findChildViewById(rootView, id);
      if (imagePickerView == null) {
        break missingId;
      }

      // The lookup searches the views below rootView, not rootView itself, so ly_content can be
      // nested at any depth under the root.
      id = R.id.ly_content;
      ConstraintLayout lyContent = ViewBindings.findChildViewById(rootView, id);
      if (lyContent == null) {
        break missingId;
      }

      id = R.id.ly_expand;
      ConstraintLayout lyExpand = ViewBindings.findChildViewById(rootView, id);
      if (lyExpand == null) {
        break missingId;
      }

      id = R.id.ly_fee_type;
      LinearLayout lyFeeType = ViewBindings.findChildViewById(rootView, id);
      if (lyFeeType == null) {
        break missingId;
      }

      id = R.id.ly_line;
      LinearLayout lyLine = ViewBindings.findChildViewById(rootView, id);
      if (lyLine == null) {
        break missingId;
      }

      id = R.id.ly_line_space;
      LinearLayout lyLineSpace = ViewBindings.findChildViewById(rootView, id);
      if (lyLineSpace == null) {
        break missingId;
      }

      id = R.id.ly_tag;
      LinearLayout lyTag = ViewBindings.findChildViewById(rootView, id);
      if (lyTag == null) {
        break missingId;
      }

      id = R.id.rv_bill_list;
      BaseRecyclerView rvBillList = ViewBindings.findChildViewById(rootView, id);
      if (rvBillList == null) {
        break missingId;
      }

      id = R.id.tag_barrier;
      Barrier tagBarrier = ViewBindings.findChildViewById(rootView, id);
      if (tagBarrier == null) {
        break missingId;
      }

      id = R.id.tv_bill_title;
      TextView tvBillTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBillTitle == null) {
        break missingId;
      }

      id = R.id.tv_consumer_add;
      TextView tvConsumerAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvConsumerAdd == null) {
        break missingId;
      }

      id = R.id.tv_expand;
      TextView tvExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvExpand == null) {
        break missingId;
      }

      id = R.id.tv_file_title;
      TextView tvFileTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFileTitle == null) {
        break missingId;
      }

      id = R.id.tv_label_title;
      TextView tvLabelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelTitle == null) {
        break missingId;
      }

      id = R.id.tv_more_tag;
      TextView tvMoreTag = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreTag == null) {
        break missingId;
      }

      id = R.id.tv_title_file;
      TextView tvTitleFile = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleFile == null) {
        break missingId;
      }

      id = R.id.tv_verify_status;
      TextView tvVerifyStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyStatus == null) {
        break missingId;
      }

      id = R.id.tv_verify_status_title;
      TextView tvVerifyStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyStatusTitle == null) {
        break missingId;
      }

      id = R.id.view_tag;
      TagViewGroup viewTag = ViewBindings.findChildViewById(rootView, id);
      if (viewTag == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeed. The cast throws ClassCastException if the
      // root is any type other than ConstraintLayout.
      return new DelegateDetailFootBinding((ConstraintLayout) rootView, fileImagePickerView,
          imagePickerView, lyContent, lyExpand, lyFeeType, lyLine, lyLineSpace, lyTag, rvBillList,
          tagBarrier, tvBillTitle, tvConsumerAdd, tvExpand, tvFileTitle, tvLabelTitle, tvMoreTag,
          tvTitleFile, tvVerifyStatus, tvVerifyStatusTitle, viewTag);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so a missing
    // tv_more_tag gives a message ending in id/tv_more_tag. If the id is unknown to these
    // resources, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
