/*
 * A phone verification-code input with a send button that runs a 60-second resend countdown. The
 * host calls setRequestContext to pick the code type and setPhone to supply the number, and
 * setPhone enables the button only when the number passes the length check. A click either hands
 * off to an OnSendSmsCodeListener or calls requestSmsCode itself. A successful server reply starts
 * the countdown and notifies the OnSendSmsCodeResultListener. The timer, buttonTextRes and
 * countdownSeconds are shared state that decides what resetSendButton and updateSendButton show.
 */
package com.rensarix.fino.user.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rensarix.baselibrary.base.BasePageHelper;
import com.rensarix.baselibrary.utils.StringUtils;
import com.rensarix.fino.base.http.OnRequestListener;
import com.rensarix.fino.base.http.RequestUtils;
import com.rensarix.fino.base.http.ResponEntity;
import com.rensarix.fino.base.utils.ActionLoadingDialogUtil;
import com.rensarix.fino.base.utils.InputUtils;
import com.rensarix.fino.base.utils.ToastUtils;
import com.rensarix.fino.user.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.MethodInfo;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

import io.reactivex.Flowable;

import java.util.HashMap;

@Instrumented
public class ValidityCodeView extends FrameLayout {

    private final static String logTag = "ValidityCodeView";

    /**
     * Business type of the code; its int value is what requestSmsCode sends as the type field.
     * TYPE_LOGIN_CARD and TYPE_LOGIN_EMPLOYEE_ID both carry 9, so the request body is identical
     * for either, and no constant has the value 3.
     */
    public enum Type {
        Type_Login(1),
        Type_RePwd(2),
        Type_RePayPwd(4),
        Type_SetPwd(5),
        Type_ChangePhone_Old(6),
        Type_ChangePhone_New(7),
        TYPE_LOGOUT_ACCOUNT(8),
        TYPE_LOGIN_CARD(9),
        TYPE_LOGIN_EMPLOYEE_ID(9),
        TYPE_CARD_NUMBER_VERIFY(10);

        private int value;

        Type(int value) {
            this.value = value;
        }

        /**
         * Static and package-private, so only code in this package can read the number; passing
         * null throws a NullPointerException.
         */
        static int getValue(Type type) {
            return type.value;
        }
    }

    public interface OnSendSmsCodeListener {
        void onSendRequested();
    }

    public interface OnSendSmsCodeResultListener {
        void onSendSucceeded();
    }

    /**
     * 按钮
     */
    private TextView sendCodeButton;
    /**
     * 按钮文字ID
     */
    private int buttonTextRes = R.string.txt_validity_get_code;
    /**
     * 发送监听器
     */
    private OnSendSmsCodeListener sendListener;
    /**
     * 发送结果监听器
     */
    private OnSendSmsCodeResultListener resultListener;

    /**
     * 根布局
     */
    private View rootView;
    /**
     * 左边输入框
     */
    private EditText codeInput;
    /**
     * 手机号码
     */
    private String phone;
    /**
     * 验证码业务类型
     */
    private Type smsType;
    /**
     * 请求上下文
     */
    private BasePageHelper pageHelper;

    /**
     * 定时倒计时
     */
    private CountDownTimer countDownTimer;
    /**
     * 倒计时秒数
     */
    private int countdownSeconds = 60;

    /**
     * Shared by all four constructors: it inflates the layout, wires the input and the button, and
     * leaves the button disabled until setPhone supplies a number of valid length.
     */
    private void initView(@NonNull Context context, @Nullable AttributeSet attrs) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // 通过监控SDK加载布局
        if (!(inflater instanceof LayoutInflater)) {
            rootView = inflater.inflate(R.layout.view_validity_code, this, false);
        } else {
            rootView = XMLParseInstrumentation.inflate(inflater, R.layout.view_validity_code, this, false);
        }
        // Lookups run on rootView, which is the inflated layout root because attachToRoot is
        // false; it is then attached to this frame once by addView below.
        codeInput = rootView.findViewById(R.id.edit_vality_code);
        sendCodeButton = rootView.findViewById(R.id.btn_send_vality_code);

        addView(rootView);
        // Starts disabled; only resetSendButton, reached through setPhone or the end of a
        // countdown, can enable it, and only once a phone of valid length is known.
        sendCodeButton.setEnabled(false);

        // Caps typed input at six characters; getInputCode still trims whatever the field holds.
        InputUtils.setMaxLength(codeInput, 6);

        sendCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, ValidityCodeView.class);
                // Checks run in order: empty phone, then wrong length. Each shows its own toast
                // and stops, so only a phone that passes both reaches the send step.
                if (StringUtils.isEmptyText(phone)) {
                    ToastUtils.showShort(getResources().getString(R.string.login_tips_need_input_phone));
                } else if (!StringUtils.isPhoneNumberLength(phone)) {
                    ToastUtils.showShort(getResources().getString(R.string.login_tips_need_input_correct_phone));
                } else if (sendListener != null) {
                    sendListener.onSendRequested();
                } else {
                    requestSmsCode();
                }
                MethodInfo.onClickEventEnd();
            }
        });
    }

    public ValidityCodeView(@NonNull Context context) {
        super(context);
        initView(context, null);
    }

    public ValidityCodeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public ValidityCodeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public ValidityCodeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs);
    }

    /**
     * Adds the watcher to the code field; a null field is skipped, and any exception is printed
     * and swallowed.
     */
    public void addInputWatcher(TextWatcher textWatcher) {
        try {
            if (codeInput != null) {
                codeInput.addTextChangedListener(textWatcher);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public EditText getEditValityCode(){
        return codeInput;
    }

    /**
     * Returns the trimmed field text, or an empty string if the field is missing or reading it
     * throws; it never returns null.
     */
    public String getInputCode() {
        String value = "";
        try {
            if (codeInput != null) {
                value = codeInput.getText().toString().trim();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return value;
    }

    /**
     * Resets only when no timer is held (never started, or cleared by cancelCountdown) or the
     * count has reached 0, so a phone change during a live countdown leaves the button disabled.
     * resetSendButton cancels the timer without clearing it, so after a mid-countdown reset this
     * check stays false until countdownSeconds is 0.
     */
    public void updateSendButton() {
        if (countDownTimer == null || countdownSeconds <= 0) {
            resetSendButton();
        }
    }

    /**
     * Must run before requestSmsCode, which reads smsType.
     */
    public void setRequestContext(BasePageHelper context, Type type) {
        this.smsType = type;
        this.pageHelper = context;
    }

    /**
     * Stops the timer and nulls it, which lets updateSendButton reset the button on the next
     * setPhone; the button itself is not touched here.
     */
    public void cancelCountdown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Cancels any running timer but keeps the reference and countdownSeconds as they are. The
     * button is enabled only for a phone that passes the length check, and enabling it clears the
     * selected state used for the countdown look.
     */
    public void resetSendButton() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        if (StringUtils.isPhoneNumberLength(phone)) {
            sendCodeButton.setEnabled(true);
            sendCodeButton.setSelected(false);
        } else {
            sendCodeButton.setEnabled(false);
        }

        // Falls back to the default label if buttonTextRes is 0. After the first countdown,
        // buttonTextRes holds the resend label, so every later reset shows that text.
        int rawId = buttonTextRes != 0 ? buttonTextRes : R.string.txt_validity_get_code;
        buttonTextRes = rawId;
        sendCodeButton.setText(rawId);
    }


    /**
     * 请求验证码
     */
    public void requestSmsCode() {
        // An empty phone makes this return silently; unlike the click handler, it does not check
        // the length.
        if (StringUtils.isEmptyText(phone)) {
            return;
        }
        // Reads smsType, so setRequestContext must have run first. Every enum value is at least 1,
        // so the non-positive check passes for any type that was set.
        int typeValue = Type.getValue(smsType);
        if (typeValue <= 0) {
            return;
        }

        // The dialog opened here is dismissed in both onError and onSuccess, so every outcome of
        // the request closes it.
        ActionLoadingDialogUtil.INSTANCE.showLoadingDialog(rootView.getContext(), false);
        RequestUtils.getInstance().execute(new OnRequestListener<Object>() {
            @Override
            protected void onError(Throwable e) {
                ActionLoadingDialogUtil.INSTANCE.dismissLoading();
                ToastUtils.showShort(getResources().getString(R.string.login_tips_get_vality_code_failed));
            }

            @Override
            protected Flowable createFlowable() {
                // phone is read from the field at the moment the body is built, whereas typeValue
                // is the value computed above.
                return RequestUtils.getInstance().post("/auth-center/api/v1/users:login/phone/send", new HashMap<String, Object>(){{
                    put("phone", phone);
                    put("type", typeValue);
                }}, this);
            }

            @Override
            protected void onSuccess(ResponEntity<Object> data) {
                ActionLoadingDialogUtil.INSTANCE.dismissLoading();
                if (data != null) {
                    // Only a non-null entity that reports success starts the countdown and
                    // notifies the result listener. A null or unsuccessful entity shows the same
                    // failure toast as a transport error.
                    if (data.IsSuccess()) {
                        startCountdown();
                        if (resultListener != null) {
                            resultListener.onSendSucceeded();
                        }
                    } else {
                        ToastUtils.showShort(getResources().getString(R.string.login_tips_get_vality_code_failed));
                    }
                } else {
                    ToastUtils.showShort(getResources().getString(R.string.login_tips_get_vality_code_failed));
                }
            }
        });
    }

    public void startCountdown() {
        // Disables the button and cancels any earlier timer so two countdowns never tick at once.
        // The label resource switches to the resend text, which resetSendButton shows when the
        // countdown ends.
        sendCodeButton.setEnabled(false);

        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        buttonTextRes = R.string.txt_validity_re_get_code;
        countdownSeconds = 60;

        // Total time is 1000 × (60 + 1) = 61000 ms with one-second ticks. The label follows
        // countdownSeconds, not millisUntilFinished: CountDownTimer fires its first tick at start,
        // so the first label reads 59, and each later tick lowers it by one, clamped at 0.
        countDownTimer = new CountDownTimer(1000L * (countdownSeconds + 1), 1000) {
            @Override
            public void onFinish() {
                // Forcing 0 lets updateSendButton treat the countdown as over, even though the
                // timer field stays set.
                countdownSeconds = 0;
                resetSendButton();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                if (countdownSeconds > 0) {
                    countdownSeconds--;
                } else {
                    countdownSeconds = 0;
                }

                sendCodeButton.setText(getResources().getString(R.string.txt_validity_code_tick, countdownSeconds));
                sendCodeButton.setEnabled(false);
                sendCodeButton.setSelected(true);
            }
        };
        countDownTimer.start();
    }

    public void setOnSendSmsCodeListener(OnSendSmsCodeListener sendListener) {
        this.sendListener = sendListener;
    }

    public void setOnSendSmsCodeResultListener(OnSendSmsCodeResultListener resultListener) {
        this.resultListener = resultListener;
    }

    /**
     * Stores the number as given and refreshes the button; the click handler and resetSendButton
     * do the checking.
     */
    public void setPhone(String phone) {
        this.phone = phone;
        updateSendButton();
    }
}
