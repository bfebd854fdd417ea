/*
 * Wraps the activity_export_setting layout, whose widgets cover export type, file format and name,
 * invoice display mode and sort, mail account, title and remark, a tag list, and cancel, export
 * and reset texts. inflate creates the view tree and passes its root to bind. bind looks up 22
 * required children by id in a fixed order, then either returns an instance holding them all or
 * throws for the first one absent. Callers reach the widgets through the public final fields and
 * the root through getRoot, and every field is set once in the private constructor.
 */
package com.rensarix.fino.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.fino.base.view.CustomLayoutInputView;
import com.rensarix.fino.invoice.R;
import com.rensarix.fino.invoice.view.CustomLayoutDialogView;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ActivityExportSettingBinding implements ViewBinding {

  /**
   * Returned by getRoot; the cast in bind means the layout's root element has to be a
   * ConstraintLayout.
   */
  @androidx.annotation.NonNull
  private final ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final EditText etMailRemark;

  @androidx.annotation.NonNull
  public final LinearLayout lyBottomBtn;

  /**
   * Four fields share the CustomLayoutDialogView type (this one, lyFileFormat,
   * lyInvoiceDisplayMode and lyInvoiceSort), so a mix-up between them would still compile; each is
   * filled from its own id in bind.
   */
  @androidx.annotation.NonNull
  public final CustomLayoutDialogView lyExportType;

  @androidx.annotation.NonNull
  public final CustomLayoutDialogView lyFileFormat;

  /**
   * lyFileName, lyMailAccount and lyMailTitle come from the base view package, not from the
   * invoice module's view package used by the dialog fields.
   */
  @androidx.annotation.NonNull
  public final CustomLayoutInputView lyFileName;

  @androidx.annotation.NonNull
  public final CustomLayoutDialogView lyInvoiceDisplayMode;

  @androidx.annotation.NonNull
  public final CustomLayoutDialogView lyInvoiceSort;

  @androidx.annotation.NonNull
  public final ConstraintLayout lyInvoiceTemplateContent;

  @androidx.annotation.NonNull
  public final CustomLayoutInputView lyMailAccount;

  @androidx.annotation.NonNull
  public final ConstraintLayout lyMailContent;

  @androidx.annotation.NonNull
  public final CustomLayoutInputView lyMailTitle;

  @androidx.annotation.NonNull
  public final RecyclerView tagRecyclerView;

  @androidx.annotation.NonNull
  public final TextView tvCancel;

  @androidx.annotation.NonNull
  public final TextView tvExport;

  @androidx.annotation.NonNull
  public final TextView tvFileAttach;

  @androidx.annotation.NonNull
  public final TextView tvFileAttachNo;

  @androidx.annotation.NonNull
  public final TextView tvFileContentTitle;

  @androidx.annotation.NonNull
  public final TextView tvInvoiceNameTitle;

  @androidx.annotation.NonNull
  public final TextView tvInvoiceTagName;

  @androidx.annotation.NonNull
  public final TextView tvMailRemarkTitle;

  @androidx.annotation.NonNull
  public final TextView tvReset;

  /**
   * Typed as plain View, so callers get only View methods here without a cast.
   */
  @androidx.annotation.NonNull
  public final View viewLine;

  @androidx.annotation.NonNull
  public static ActivityExportSettingBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root stands alone until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ActivityExportSettingBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // For any non-null inflater the instanceof check is true, so the layout goes through
    // XMLParseInstrumentation.inflate; attach is fixed at false and attaching is left to the next
    // step.
    View root = (!(inflater instanceof LayoutInflater))?inflater.inflate(R.layout.activity_export_setting, parent, false):XMLParseInstrumentation.inflate(inflater, R.layout.activity_export_setting, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent would fail here, so callers asking for attachment
      // must supply a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ActivityExportSettingBinding bind(@androidx.annotation.NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Every check either breaks out with id still holding the id just looked up, or falls through
    // to the return inside the block, so the code after the block runs only when a view is
    // missing.
    missingId: {
      // Lookups run in field order and stop at the first failure; if both et_mail_remark and
      // tv_reset were absent, id stays at et_mail_remark and only that id is reported.
      id = R.id.et_mail_remark;
      EditText etMailRemark = ViewBindings.findChildViewById(rootView, id);
      if (etMailRemark == null) {
        break missingId;
      }

      id = R.id.ly_bottom_btn;
      LinearLayout lyBottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (lyBottomBtn == null) {
        break missingId;
      }

      id = R.id.ly_export_type;
      CustomLayoutDialogView lyExportType = ViewBindings.findChildViewById(rootView, id);
      if (lyExportType == null) {
        break missingId;
      }

      id = R.id.ly_file_format;
      CustomLayoutDialogView lyFileFormat = ViewBindings.findChildViewById(rootView, id);
      if (lyFileFormat == null) {
        break missingId;
      }

      id = R.id.ly_file_name;
      CustomLayoutInputView lyFileName = ViewBindings.findChildViewById(rootView, id);
      if (lyFileName == null) {
        break missingId;
      }

      // The id constant keeps the mixed-case name from the layout, so R.id.ly_invoice_displayMode
      // must match that spelling exactly, as must R.id.tag_recyclerView below.
      id = R.id.ly_invoice_displayMode;
      CustomLayoutDialogView lyInvoiceDisplayMode = ViewBindings.findChildViewById(rootView, id);
      if (lyInvoiceDisplayMode == null) {
        break missingId;
      }

      id = R.id.ly_invoice_sort;
      CustomLayoutDialogView lyInvoiceSort = ViewBindings.findChildViewById(rootView, id);
      if (lyInvoiceSort == null) {
        break missingId;
      }

      id = R.id.ly_invoice_template_content;
      ConstraintLayout lyInvoiceTemplateContent = ViewBindings.findChildViewById(rootView, id);
      if (lyInvoiceTemplateContent == null) {
        break missingId;
      }

      id = R.id.ly_mail_account;
      CustomLayoutInputView lyMailAccount = ViewBindings.findChildViewById(rootView, id);
      if (lyMailAccount == null) {
        break missingId;
      }

      id = R.id.ly_mail_content;
      ConstraintLayout lyMailContent = ViewBindings.findChildViewById(rootView, id);
      if (lyMailContent == null) {
        break missingId;
      }

      id = R.id.ly_mail_title;
      CustomLayoutInputView lyMailTitle = ViewBindings.findChildViewById(rootView, id);
      if (lyMailTitle == null) {
        break missingId;
      }

      id = R.id.tag_recyclerView;
      RecyclerView tagRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tagRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_export;
      TextView tvExport = ViewBindings.findChildViewById(rootView, id);
      if (tvExport == null) {
        break missingId;
      }

      id = R.id.tv_file_attach;
      TextView tvFileAttach = ViewBindings.findChildViewById(rootView, id);
      if (tvFileAttach == null) {
        break missingId;
      }

      id = R.id.tv_file_attach_no;
      TextView tvFileAttachNo = ViewBindings.findChildViewById(rootView, id);
      if (tvFileAttachNo == null) {
        break missingId;
      }

      id = R.id.tv_file_content_title;
      TextView tvFileContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFileContentTitle == null) {
        break missingId;
      }

      id = R.id.tv_invoice_name_title;
      TextView tvInvoiceNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_invoice_tag_name;
      TextView tvInvoiceTagName = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceTagName == null) {
        break missingId;
      }

      id = R.id.tv_mail_remark_title;
      TextView tvMailRemarkTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMailRemarkTitle == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      // Last lookup; once it passes, all 22 locals are non-null and the constructor call below is
      // reached.
      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameters. With nine TextView, four
      // CustomLayoutDialogView, three CustomLayoutInputView and two child ConstraintLayout
      // parameters, a swapped pair would still compile and silently bind the wrong widget.
      return new ActivityExportSettingBinding((ConstraintLayout) rootView, etMailRemark,
          lyBottomBtn, lyExportType, lyFileFormat, lyFileName, lyInvoiceDisplayMode,
          lyInvoiceSort, lyInvoiceTemplateContent, lyMailAccount, lyMailContent, lyMailTitle,
          tagRecyclerView, tvCancel, tvExport, tvFileAttach, tvFileAttachNo, tvFileContentTitle,
          tvInvoiceNameTitle, tvInvoiceTagName, tvMailRemarkTitle, tvReset, viewLine);
    }
    // getResourceName turns the int id into its full package:type/entry name. For example, if
    // tv_export is missing, id holds R.id.tv_export and the message ends with id/tv_export.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, instead of returning a binding with a null field, keeps the NonNull promise on
    // every public field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Private, so instances exist only after bind has found every view.
   */
  private ActivityExportSettingBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
      @androidx.annotation.NonNull EditText etMailRemark,
      @androidx.annotation.NonNull LinearLayout lyBottomBtn,
      @androidx.annotation.NonNull CustomLayoutDialogView lyExportType,
      @androidx.annotation.NonNull CustomLayoutDialogView lyFileFormat,
      @androidx.annotation.NonNull CustomLayoutInputView lyFileName,
      @androidx.annotation.NonNull CustomLayoutDialogView lyInvoiceDisplayMode,
      @androidx.annotation.NonNull CustomLayoutDialogView lyInvoiceSort,
      @androidx.annotation.NonNull ConstraintLayout lyInvoiceTemplateContent,
      @androidx.annotation.NonNull CustomLayoutInputView lyMailAccount,
      @androidx.annotation.NonNull ConstraintLayout lyMailContent,
      @androidx.annotation.NonNull CustomLayoutInputView lyMailTitle,
      @androidx.annotation.NonNull RecyclerView tagRecyclerView, @androidx.annotation.NonNull TextView tvCancel,
      @androidx.annotation.NonNull TextView tvExport, @androidx.annotation.NonNull TextView tvFileAttach,
      @androidx.annotation.NonNull TextView tvFileAttachNo,
      @androidx.annotation.NonNull TextView tvFileContentTitle,
      @androidx.annotation.NonNull TextView tvInvoiceNameTitle,
      @androidx.annotation.NonNull TextView tvInvoiceTagName,
      @androidx.annotation.NonNull TextView tvMailRemarkTitle, @androidx.annotation.NonNull TextView tvReset,
      @androidx.annotation.NonNull View viewLine) {
    this.rootView = rootView;
    this.etMailRemark = etMailRemark;
    this.lyBottomBtn = lyBottomBtn;
    this.lyExportType = lyExportType;
    this.lyFileFormat = lyFileFormat;
    this.lyFileName = lyFileName;
    this.lyInvoiceDisplayMode = lyInvoiceDisplayMode;
    this.lyInvoiceSort = lyInvoiceSort;
    this.lyInvoiceTemplateContent = lyInvoiceTemplateContent;
    this.lyMailAccount = lyMailAccount;
    this.lyMailContent = lyMailContent;
    this.lyMailTitle = lyMailTitle;
    this.tagRecyclerView = tagRecyclerView;
    this.tvCancel = tvCancel;
    this.tvExport = tvExport;
    this.tvFileAttach = tvFileAttach;
    this.tvFileAttachNo = tvFileAttachNo;
    this.tvFileContentTitle = tvFileContentTitle;
    this.tvInvoiceNameTitle = tvInvoiceNameTitle;
    this.tvInvoiceTagName = tvInvoiceTagName;
    this.tvMailRemarkTitle = tvMailRemarkTitle;
    this.tvReset = tvReset;
    this.viewLine = viewLine;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers need no cast.
   */
  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
