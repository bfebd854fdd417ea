/*
 * Shows a version-upgrade prompt in a custom layout, with a title, a version number, a scrollable
 * message, an OK button and an optional close icon. The setters only store their values in fields,
 * and onCreate copies them into the bound views, so they must be called before the dialog is first
 * created. Only setCloseVisible also updates views that already exist. onStart then sizes the
 * window to 80% of the display width and gives it a transparent background.
 */
package com.rensarix.fino.base.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;
import androidx.appcompat.app.AlertDialog;

import com.rensarix.fino.base.databinding.DialogVersionUpdateBinding;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.MethodInfo;

/**
 * 版本升级对话框
 */
@Instrumented
public class VersionUpdateDialog extends AlertDialog {
    private DialogVersionUpdateBinding viewBinding;
    private CharSequence numText;
    private CharSequence titleText;
    private CharSequence messageText;
    private CharSequence okText;
    private boolean closeVisble = false;

    DialogInterface.OnClickListener okListener;

    public VersionUpdateDialog(@NonNull Context context) {
        super(context);
    }

    public VersionUpdateDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBinding = DialogVersionUpdateBinding.inflate(getLayoutInflater());
        setContentView(viewBinding.getRoot());
        viewBinding.diaUpdateTvTitle.setText(titleText);
        viewBinding.diaUpdateTvNumber.setText(numText);
        viewBinding.diaUpdateTvMsg.setText(messageText);
        viewBinding.diaUpdateTvOk.setText(okText);
        viewBinding.diaUpdateIvClose.setVisibility(closeVisble?View.VISIBLE:View.GONE);
        // Lets a long message scroll inside its own text view.
        viewBinding.diaUpdateTvMsg.setMovementMethod(ScrollingMovementMethod.getInstance());

        // The update hint is shown only when a non-empty message was set before creation.
        viewBinding.updateTvHint.setVisibility(TextUtils.isEmpty(messageText)?View.GONE:View.VISIBLE);

        viewBinding.diaUpdateTvOk.setOnClickListener(this::onOkClick);
        viewBinding.diaUpdateIvClose.setOnClickListener(this::onCloseClick);
    }

    @Override
    protected void onStart() {
        super.onStart();
        final Window window = getWindow();
        final WindowManager.LayoutParams lp = window.getAttributes();
        // The width is 80% of the default display width, for example 864 px on a 1080 px display,
        // and the height wraps the content.
        lp.width = (int) (window.getWindowManager().getDefaultDisplay().getWidth() * 0.8f);
        DisplayMetrics dm = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(dm);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        // A transparent window background means only the layout's own drawing is visible.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void setMessage(CharSequence message) {
        messageText = message;
    }

    @Override
    public void setTitle(CharSequence title) {
        titleText = title;
    }

    public void onOkClick(View v) {
        // A set listener receives this dialog with which = 0, and the dialog stays open unless the
        // listener dismisses it. Without a listener, the button just closes the dialog.
        if(okListener!=null){
            okListener.onClick(this, 0);
        }else {
            dismiss();
        }
    }
    private void onCloseClick(View v) {
        MethodInfo.onClickEventEnter(v, VersionUpdateDialog.class);
        dismiss();
        MethodInfo.onClickEventEnd();
    }

    /**
     * The label is applied only in onCreate, but the listener is read on each click. A later call
     * therefore changes the handler but not the label shown.
     */
    public void setOkButton(CharSequence text, DialogInterface.OnClickListener listener) {
        okText = text;
        okListener = listener;
    }

    /**
     * viewBinding is assigned in onCreate, so before the dialog is first shown the value is only
     * stored and applied there.
     */
    public void setCloseVisible(boolean visible){
        closeVisble = visible;
        if (viewBinding != null) {
            viewBinding.diaUpdateIvClose.setVisibility(closeVisble?View.VISIBLE:View.GONE);
        }
    }

    /**
     * Like the title and message, this is applied only when onCreate runs.
     */
    public void setNumberText(CharSequence text) {
        numText = text;
    }
}
