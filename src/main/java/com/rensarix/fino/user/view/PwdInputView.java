/*
 * Password field with a show/hide toggle and a clear button. initView inflates the layout, starts
 * the text masked and the clear button hidden, limits input to 30 characters, and wires three
 * listeners: a watcher that shows the clear button only while there is text, the eye toggle, and
 * the clear action. Callers read the trimmed text with getInput, add their own watchers, or take
 * the EditText directly from getPwdEdit.
 */
package com.rensarix.fino.user.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rensarix.baselibrary.utils.StringUtils;
import com.rensarix.fino.base.utils.InputUtils;
import com.rensarix.fino.user.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.MethodInfo;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public class PwdInputView extends FrameLayout {
    private static final String TAG = "PwdInputView";

    private View container;
    private EditText passwordEdit;
    private ImageView eyeButton;
    private TextView clearButton;

    public PwdInputView(@NonNull Context context) {
        super(context);
        initView(context, null);
    }

    public PwdInputView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public PwdInputView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public PwdInputView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs);
    }

    private void initView(@NonNull Context context, @Nullable AttributeSet attrs) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        if (!(inflater instanceof LayoutInflater)) {
            container = inflater.inflate(R.layout.view_pwd_input, this, false);
        } else {
            container = XMLParseInstrumentation.inflate(inflater, R.layout.view_pwd_input, this, false);
        }
        passwordEdit = container.findViewById(R.id.edit_pwd);
        eyeButton = container.findViewById(R.id.btn_eyes);
        clearButton = container.findViewById(R.id.btn_clear);

        passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
        // The eye button's tag holds a Boolean for whether the password is shown; starting false
        // matches the masked mode set above, and it must be set before any click because the
        // handler casts the tag without a null check.
        eyeButton.setTag(false);
        clearButton.setVisibility(GONE);

        addView(container);

        InputUtils.setMaxLength(passwordEdit, 30);

        passwordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Visibility follows StringUtils.isEmptyText on the whole text, so the clear
                // button appears with the first character and hides again when the field empties,
                // including after the clear button's own setText.
                if (s != null && !StringUtils.isEmptyText(s.toString())) {
                    clearButton.setVisibility(VISIBLE);
                } else {
                    clearButton.setVisibility(GONE);
                }
            }
        });

        eyeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The enter and end calls pair up around the handler body, so an early return
                // added inside would skip the end call.
                MethodInfo.onClickEventEnter(v, PwdInputView.class);
                // Example: tag false means masked, so a tap sets it true, shows the open-eye icon
                // and reveals the characters; the next tap reverses all three.
                if (!(Boolean) eyeButton.getTag()) {
                    eyeButton.setTag(true);
                    eyeButton.setImageResource(R.mipmap.icon_eye_open);
                    passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    eyeButton.setTag(false);
                    eyeButton.setImageResource(R.mipmap.icon_eye_close);
                    passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }

                // Puts the cursor after the last character once the display mode has changed.
                passwordEdit.setSelection(passwordEdit.getText().length());
                MethodInfo.onClickEventEnd();
            }
        });

        clearButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, PwdInputView.class);
                try {
                    // Setting empty text triggers afterTextChanged, which hides the clear button
                    // again.
                    passwordEdit.setText("");
                } catch (Exception e) {

                }
                MethodInfo.onClickEventEnd();
            }
        });
    }

    /**
     * Extra watchers run alongside the internal one that drives the clear button, after it, since
     * that one was added first.
     */
    public void addTextWatcher(TextWatcher textWatcher) {
        try {
            if (passwordEdit != null) {
                passwordEdit.addTextChangedListener(textWatcher);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getInput() {
        try {
            if (passwordEdit != null) {
                return passwordEdit.getText().toString().trim();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Exposes the field itself, so callers can change its transformation or length limit apart
     * from the eye toggle's tag state.
     */
    public EditText getPwdEdit() {
        return passwordEdit;
    }
}
