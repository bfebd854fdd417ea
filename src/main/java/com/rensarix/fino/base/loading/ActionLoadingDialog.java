/*
 * Shows a full-screen, untitled dialog whose image plays a frame animation, with an optional tip
 * line. The layout is inflated once in the constructor and bound to fields in onCreate; the
 * animation is started in show and stopped when the window detaches.
 */
package com.rensarix.fino.base.loading;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.rensarix.fino.base.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public class ActionLoadingDialog extends Dialog {

    private Context context;
    private View contentView;

    private ImageView loadingImage;
    private TextView tipsText;

    private AnimationDrawable loadingAnimation;


    public ActionLoadingDialog(@NonNull Context context) {
        super(context, R.style.ActionLoadingDialog);
        this.context = context;
        // Inflated with no parent before onCreate, so the same view is reused each time the dialog
        // is shown.
        contentView = XMLParseInstrumentation.inflate(getContext(), R.layout.dialog_action_loading, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView below, so this order has to
        // stay.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(contentView);
        loadingImage = contentView.findViewById(R.id.iv_action_loading);
        tipsText = contentView.findViewById(R.id.tv_load_tips);
        // The cast requires the image's drawable to be an AnimationDrawable; if there is no
        // drawable, the field is null, and show checks for that.
        loadingAnimation = (AnimationDrawable) loadingImage.getDrawable();
    }

    @Override
    public void show() {
        try {
            super.show();
            // On the first show, super.show() runs onCreate, which sets loadingAnimation before
            // this check.
            if (loadingAnimation != null && !loadingAnimation.isRunning()) {
                loadingAnimation.start();
            }
        } catch (Exception e) {
            // Failures while showing are printed and swallowed, so callers get no exception.
            e.printStackTrace();
        }
    }

    /**
     * tipsText is set only in onCreate, so call this after the dialog has first been shown.
     */
    public void showTips(String text) {
        tipsText.setVisibility(View.VISIBLE);
        tipsText.setText(text);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Reads the drawable from the view again before stopping it.
        loadingAnimation = (AnimationDrawable) loadingImage.getDrawable();
        if (loadingAnimation != null && loadingAnimation.isRunning()) {
            loadingAnimation.stop();
        }
    }
}
