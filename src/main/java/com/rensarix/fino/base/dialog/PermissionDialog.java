/*
 * Custom full-screen permission prompt built from one inflated layout with a title, description,
 * optional icon, and ok and cancel buttons. The layout is inflated in the constructor so the
 * setters can fill it before the dialog is shown, and onCreate later installs it as the content.
 * Each button click calls its listener with this dialog and 0, then dismisses.
 */
package com.rensarix.fino.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rensarix.fino.base.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.MethodInfo;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public class PermissionDialog extends Dialog {

  private View contentView;

  public PermissionDialog(@NonNull Context context) {
    super(context, R.style.DialogStyle);
    // Inflated without a parent, so the view exists from construction on and every setter can look
    // up children in it before onCreate runs.
    contentView = XMLParseInstrumentation.inflate(context, R.layout.view_permission_dialog, null);
  }

  public void confirm() {
    TextView okButton = (TextView) contentView.findViewById(R.id.tv_ok);
    // Simulates a tap, so it runs whatever listener setOkButton installed, followed by dismiss.
    okButton.performClick();
  }

  public void setDescription(@Nullable CharSequence description) {
    TextView textView = (TextView) contentView.findViewById(R.id.tv_desc);
    textView.setText(description);
  }

  public void setCancelButton(CharSequence string, DialogInterface.OnClickListener listner) {
    TextView cancelButton = (TextView) contentView.findViewById(R.id.tv_cancel);
    cancelButton.setText(string);
    cancelButton.setVisibility(View.VISIBLE);
    cancelButton.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            MethodInfo.onClickEventEnter(v, PermissionDialog.class);
            // The value passed is 0 for both buttons, so a shared listener cannot tell them apart;
            // each button needs its own listener.
            listner.onClick(PermissionDialog.this, 0);
            dismiss();
            MethodInfo.onClickEventEnd();
          }
        });
  }

  public void setIconResource(int resId) {
    // Any id of 0 or below hides the icon, so setIconResource(0) leaves it GONE; a later positive
    // id shows it again.
    if (resId <= 0) {
      contentView.findViewById(R.id.iv_permission_icon).setVisibility(View.GONE);
      return;
    }
    ImageView iconImageView = (ImageView) contentView.findViewById(R.id.iv_permission_icon);
    iconImageView.setVisibility(View.VISIBLE);
    iconImageView.setImageResource(resId);
  }

  public void setOkButton(CharSequence string, DialogInterface.OnClickListener listner) {
    TextView okButton = (TextView) contentView.findViewById(R.id.tv_ok);
    okButton.setText(string);
    okButton.setVisibility(View.VISIBLE);
    okButton.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            MethodInfo.onClickEventEnter(v, PermissionDialog.class);
            listner.onClick(PermissionDialog.this, 0);
            dismiss();
            MethodInfo.onClickEventEnd();
          }
        });
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Must come before setContentView, since window features cannot be requested once content has
    // been added.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN);
    // contentView was inflated in the constructor, so setter calls made before show are already
    // reflected here.
    setContentView(contentView);
  }

  @Override
  public void setTitle(@Nullable CharSequence title) {
    // Writes into the layout's tv_title view instead of the window title, which FEATURE_NO_TITLE
    // removes.
    TextView textView = (TextView) contentView.findViewById(R.id.tv_title);
    textView.setText(title);
  }

}
