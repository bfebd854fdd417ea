/*
 * Binds the add-bank-account form layout to typed references for its twelve required views: seven
 * input rows built from custom layout classes, a yes/no radio pair with its group, and two text
 * views. inflate loads activity_add_bank_account and always ends in bind. bind checks each id in a
 * fixed order and either returns an instance that owns all twelve references or throws, naming the
 * first missing id. Callers read the public final fields after one inflate or bind call. getRoot
 * hands back the ConstraintLayout for use as the screen's content.
 */
package com.rensarix.fino.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.fino.base.view.BaseCustomLayout;
import com.rensarix.fino.base.view.CustomLayoutInputView;
import com.rensarix.fino.user.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ActivityAddBankAccountBinding implements ViewBinding {
  /**
   * Top of the tree, exposed only through getRoot. bind casts to ConstraintLayout, so the layout's
   * root must be that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomLayoutInputView lyAccount;

  @NonNull
  public final BaseCustomLayout lyBankName;

  @NonNull
  public final CustomLayoutInputView lyBankNo;

  @NonNull
  public final BaseCustomLayout lyBankType;

  @NonNull
  public final BaseCustomLayout lyBranches;

  @NonNull
  public final CustomLayoutInputView lyCode;

  @NonNull
  public final CustomLayoutInputView lyUserName;

  @NonNull
  public final RadioButton radioButtonNo;

  @NonNull
  public final RadioButton radioButtonOk;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView tvDefaultAccount;

  @NonNull
  public final TextView tvOk;

  /**
   * Only bind calls this constructor, and it does so after every argument has passed its null
   * check. No field here is ever null.
   */
  private ActivityAddBankAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomLayoutInputView lyAccount, @NonNull BaseCustomLayout lyBankName,
      @NonNull CustomLayoutInputView lyBankNo, @NonNull BaseCustomLayout lyBankType,
      @NonNull BaseCustomLayout lyBranches, @NonNull CustomLayoutInputView lyCode,
      @NonNull CustomLayoutInputView lyUserName, @NonNull RadioButton radioButtonNo,
      @NonNull RadioButton radioButtonOk, @NonNull RadioGroup radioGroup,
      @NonNull TextView tvDefaultAccount, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.lyAccount = lyAccount;
    this.lyBankName = lyBankName;
    this.lyBankNo = lyBankNo;
    this.lyBankType = lyBankType;
    this.lyBranches = lyBranches;
    this.lyCode = lyCode;
    this.lyUserName = lyUserName;
    this.radioButtonNo = radioButtonNo;
    this.radioButtonOk = radioButtonOk;
    this.radioGroup = radioGroup;
    this.tvDefaultAccount = tvDefaultAccount;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with a null parent and no attaching. The root therefore gets no parent layout
   * params at inflation time.
   */
  @NonNull
  public static ActivityAddBankAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddBankAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // Inflation always uses attachToRoot false. Adding to the parent is done separately, so the
    // returned root is the layout's top view rather than the parent.
    int resource = R.layout.activity_add_bank_account;
     // The declared type makes this instanceof true for every non-null inflater, so the
     // instrumented inflate call runs.
     if(!(inflater instanceof LayoutInflater)){
            root = inflater.inflate(resource, parent, false);
        }else{
            root = XMLParseInstrumentation.inflate(inflater, resource, parent, false);
        }
    // attachToParent true with a null parent fails here, because addView is called on parent
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup writes id before searching, so whichever check fails leaves id naming the view
   * that was not found.
   */
  @NonNull
  public static ActivityAddBankAccountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labelled block: any break skips the constructor call and falls through to building the error
    // from id.
    missingId: {
      id = R.id.ly_account;
      // findChildViewById is generic, so its result is cast to the local's declared type. If a
      // view under ly_account has another class, ClassCastException is thrown here rather than the
      // missing-view error.
      CustomLayoutInputView lyAccount = ViewBindings.findChildViewById(rootView, id);
      if (lyAccount == null) {
        break missingId;
      }

      id = R.id.ly_bank_name;
      // lyBankName, lyBankType and lyBranches are BaseCustomLayout, while the account, number,
      // code and user-name rows are CustomLayoutInputView. The layout's tags must match each type.
      BaseCustomLayout lyBankName = ViewBindings.findChildViewById(rootView, id);
      if (lyBankName == null) {
        break missingId;
      }

      id = R.id.ly_bank_no;
      CustomLayoutInputView lyBankNo = ViewBindings.findChildViewById(rootView, id);
      if (lyBankNo == null) {
        break missingId;
      }

      id = R.id.ly_bank_type;
      BaseCustomLayout lyBankType = ViewBindings.findChildViewById(rootView, id);
      if (lyBankType == null) {
        break missingId;
      }

      id = R.id.ly_branches;
      BaseCustomLayout lyBranches = ViewBindings.findChildViewById(rootView, id);
      if (lyBranches == null) {
        break missingId;
      }

      id = R.id.ly_code;
      CustomLayoutInputView lyCode = ViewBindings.findChildViewById(rootView, id);
      if (lyCode == null) {
        break missingId;
      }

      id = R.id.ly_user_name;
      CustomLayoutInputView lyUserName = ViewBindings.findChildViewById(rootView, id);
      if (lyUserName == null) {
        break missingId;
      }

      // Both radio buttons are looked up before radio_group, so a layout lacking all three reports
      // radio_button_no.
      id = R.id.radio_button_no;
      RadioButton radioButtonNo = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonNo == null) {
        break missingId;
      }

      id = R.id.radio_button_ok;
      RadioButton radioButtonOk = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonOk == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.tv_default_account;
      TextView tvDefaultAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultAccount == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // This line runs only when all twelve lookups return non-null. The argument order must match
      // the constructor's parameter order exactly.
      return new ActivityAddBankAccountBinding((ConstraintLayout) rootView, lyAccount, lyBankName,
          lyBankNo, lyBankType, lyBranches, lyCode, lyUserName, radioButtonNo, radioButtonOk,
          radioGroup, tvDefaultAccount, tvOk);
    }
    // Turns the failing id into its package-qualified resource name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
