/*
 * Compound view for entering a picture verification code. Every constructor runs initView, which
 * inflates the layout, looks up the input, clear button and code image, attaches the layout to
 * this frame and caps input at six characters. The public methods reach the EditText only behind a
 * null check and a catch-all, so exceptions from it are printed rather than thrown to callers.
 */
package com.rensarix.fino.user.view;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rensarix.fino.base.utils.InputUtils;
import com.rensarix.fino.user.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public class PicValidityCodeView extends FrameLayout {

    private static final String TAG = "PicValidityCodeView";

    private View container;
    private EditText codeInput;
    private View clearButton;
    private ImageView codeImage;

    public PicValidityCodeView(@NonNull Context context) {
        super(context);
        initView(context, null);
    }

    public PicValidityCodeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public PicValidityCodeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public PicValidityCodeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs);
    }

    private void initView(@NonNull Context context, @Nullable AttributeSet attrs) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        if (!(inflater instanceof LayoutInflater)) {
            // Inflating with this view as root but attachToRoot false gives the inflated root
            // layout params from this parent while returning that root, which addView attaches
            // afterwards.
            container = inflater.inflate(R.layout.view_pic_validity_code, this, false);
        } else {
            container = XMLParseInstrumentation.inflate(inflater, R.layout.view_pic_validity_code, this, false);
        }
        codeInput = container.findViewById(R.id.edit_login_pic_code);
        clearButton = container.findViewById(R.id.btn_clear_pic_code);
        codeImage = container.findViewById(R.id.iv_show_pic_code);
        addView(container);

        InputUtils.setMaxLength(codeInput, 6);
    }

    public void addTextWatcher(TextWatcher textWatcher){
        try {
            if (codeInput != null) {
                // Watchers added here also fire on clearInput, since setting empty text is a text
                // change.
                codeInput.addTextChangedListener(textWatcher);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void clearInput(){
        try {
            if (codeInput != null) {
                codeInput.setText("");
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public String getInputCode(){
        try {
            if (codeInput != null) {
                // Returns trimmed text, so surrounding spaces never reach the caller; a missing
                // input or any exception yields an empty string instead.
                return codeInput.getText().toString().trim();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return "";
    }
}
