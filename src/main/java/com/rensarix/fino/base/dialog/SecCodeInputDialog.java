/*
 * Shows a bottom-anchored dialog where the user enters a numeric pay code through an on-screen
 * grid of keys instead of the system keyboard. The content view is inflated in the constructor, so
 * the pay-code methods and showError can reach its views before the dialog is shown. onCreate
 * attaches that view and wires the keypad. Each key press rewrites the disabled text field through
 * fillPayCode, and a text watcher on that field calls the registered success listener once the
 * code has six characters. Key widths and gaps are derived from the screen width so that three
 * keys plus two gaps fill a row.
 */
package com.rensarix.fino.base.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rensarix.baselibrary.Logger;
import com.rensarix.baselibrary.utils.ScreenUtils;
import com.rensarix.baselibrary.utils.StringUtils;
import com.rensarix.fino.base.R;
import com.rensarix.fino.base.provider.UserProvider;
import com.rensarix.fino.base.utils.AnimUtil;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.MethodInfo;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public class SecCodeInputDialog extends Dialog {

    private View contentView;

    private Context context;

    private AnimUtil animUtil;

    private OnSecCodeInputSuccess successListener;

    private final String TAG = "SecCodeInputDialog";

    public interface OnSecCodeInputSuccess {
        void onSuccess(Dialog dialog, String paycode);
    }


    public SecCodeInputDialog(@NonNull Context context) {
        super(context, R.style.bottom_dialog);
        // Inflated with a null parent before onCreate; the field, error and prompt lookups in this
        // class all search this view.
        contentView = XMLParseInstrumentation.inflate(context, R.layout.dialog_secodeinput, null);
        this.context = context;
    }

    /**
     * 设置宿主 Activity 窗口的透明度
     */
    public void setBackgroundAlpha(float backgroundAlpha) {
        Logger.i(TAG, "backgroundAlpha  : " + backgroundAlpha);
        // The dialog's context must be an Activity, or this cast throws ClassCastException. The
        // alpha and dim flag are applied to the host window, not to this dialog's own window.
        WindowManager.LayoutParams params = ((Activity) context).getWindow().getAttributes();
        params.alpha = backgroundAlpha;
        ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        ((Activity) context).getWindow().setAttributes(params);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public void clearPayCode() {
        ((EditText) contentView.findViewById(R.id.txt_paycode)).setText("");
    }

    public String getPayCode() {
        return ((EditText) contentView.findViewById(R.id.txt_paycode)).getText().toString();
    }

    /**
     * The keypad changes the code only through this method, and each call fires the text watcher
     * added in onCreate. A null or empty value leaves the field empty.
     */
    private void fillPayCode(String payCode) {
        ((EditText) contentView.findViewById(R.id.txt_paycode)).setText(StringUtils.isEmptyText(payCode) ? "" : payCode);
    }

    public void setSuccessListener(OnSecCodeInputSuccess onSuccessListener) {
        this.successListener = onSuccessListener;
    }

    /**
     * Once made visible, the error view stays visible; nothing in this class hides it again.
     */
    public void showError(String errorText) {
        TextView errorView = contentView.findViewById(R.id.tv_error);
        errorView.setVisibility(View.VISIBLE);
        errorView.setText(errorText);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setWindowAnimations(R.style.Animation_Bottom_window);
        // Must run before the dialog-level findViewById calls below, which search the content view
        // set here.
        setContentView(contentView);
        Window window = getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        window.setGravity(Gravity.BOTTOM);
        setCancelable(true);
        // Opens the pay-password change flow; any exception from it is caught and dropped, so the
        // click handler returns normally.
        contentView.findViewById(R.id.tv_promt).setOnClickListener(v -> {
            MethodInfo.onClickEventEnter(v, SecCodeInputDialog.class);
            try {
                UserProvider.openModifyPayPassword(context);
            } catch (Exception e) {

            }
            MethodInfo.onClickEventEnd();
        });
        // 不接受键盘输入，只通过自定义数字键盘输入
        findViewById(R.id.txt_paycode).setFocusable(false);
        // With the field disabled and unfocusable, its text changes only through fillPayCode and
        // clearPayCode.
        findViewById(R.id.txt_paycode).setEnabled(false);
        ((EditText) contentView.findViewById(R.id.txt_paycode)).addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Logger.i(TAG, "onTextChanged  : " + s.length() + "   " + count);
                // Fires on each text change whose result has at least six characters, not only on
                // the change that first reaches six. clearPayCode, and deletes that leave fewer
                // than six characters, never call it.
                if (s.length() >= 6) {
                    if (successListener != null) {
                        successListener.onSuccess(SecCodeInputDialog.this, getPayCode());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // 三个按键之间的两个间隙，各占按键宽度的 0.1 倍
        final float keyboardPadding = 0.1f;
        // The dialog width is the screen width minus 14dp of margin.
        int dialogWidth = (int) (ScreenUtils.getScreenWidth(context) - ScreenUtils.dp2px(context, 14));
        Logger.i(TAG, "onCreate  : " + ScreenUtils.getScreenWidth(context));
        // Three keys plus two gaps of 0.1 key width fill the row, so keyWidth = width / 3.2. For a
        // 1000 px row that is 312.5 px, which becomes 312 when cast for the adapter.
        final float keyWidth = dialogWidth / (3f + 2 * keyboardPadding);
        // The space left after three keys, truncated to an int: 1000 - 937.5 = 62.5 becomes 62.
        final int keyboardMaxSpace = (int) (dialogWidth - 3 * keyWidth);
        RecyclerView keyboard = findViewById(R.id.rcv_key_board);
        keyboard.setLayoutManager(new GridLayoutManager(context, 3));
        keyboard.setAdapter(new KeyBoardAdapter((int) keyWidth));
        keyboard.addItemDecoration(new RecyclerView.ItemDecoration() {
            // Vertical spacing between keypad rows.
            private int topMargin = (int) ScreenUtils.dp2px(context, 7.5f);

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int childAdapterPosition = parent.getChildAdapterPosition(view);
                int column = childAdapterPosition % 3;
                // The left inset grows with the column. With 62 px of space, integer math gives
                // 62/2 - 62/3 = 31 - 20 = 11, so columns 0, 1 and 2 get 0, 11 and 22 px.
                outRect.left = column * (keyboardMaxSpace / 2 - keyboardMaxSpace / 3);
                // Positions 0 to 2 form the first row and get no top margin; every later row gets
                // 7.5dp.
                if (childAdapterPosition >= 3) {
                    outRect.top = topMargin;
                } else {
                    outRect.top = 0;
                }
            }
        });
    }

    @Instrumented
    class KeyBoardAdapter extends RecyclerView.Adapter<KeyBoardAdapter.ViewHolder> {
        private int[] keys;
        private int keyWidth;

        {
            // Cells in grid order are digits 1 to 9, a blank, 0, and a final blank that holds the
            // delete button; -1 marks a cell with no digit.
            keys = new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, -1, 0, -1};
        }

        public KeyBoardAdapter(int keyWidth) {
            this.keyWidth = keyWidth;
        }

        @Override
        public int getItemCount() {
            return keys.length;
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            FrameLayout.LayoutParams layoutParams;
            // The width is set on every bind, so a recycled holder always carries the computed key
            // width.
            layoutParams = (FrameLayout.LayoutParams) holder.itemView.findViewById(R.id.tv_num).getLayoutParams();
            layoutParams.width = keyWidth;
            holder.itemView.findViewById(R.id.tv_num).setLayoutParams(layoutParams);
            // A negative entry hides the number view, so that cell shows no digit.
            if (keys[position] >= 0) {
                holder.itemView.findViewById(R.id.tv_num).setVisibility(View.VISIBLE);
                ((TextView) holder.itemView.findViewById(R.id.tv_num)).setText("" + keys[position]);
            } else {
                holder.itemView.findViewById(R.id.tv_num).setVisibility(View.GONE);
            }
            // Only the last cell (index 11) shows the delete button. Every other cell hides it,
            // which also resets a recycled holder.
            if (position == getItemCount() - 1) {
                holder.itemView.findViewById(R.id.btn_delete).setVisibility(View.VISIBLE);
                layoutParams = (FrameLayout.LayoutParams) holder.itemView.findViewById(R.id.btn_delete).getLayoutParams();
                layoutParams.width = keyWidth;
                holder.itemView.findViewById(R.id.btn_delete).setLayoutParams(layoutParams);
            } else {
                holder.itemView.findViewById(R.id.btn_delete).setVisibility(View.GONE);
            }
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(context);
            View view = !(inflater instanceof LayoutInflater) ? inflater.inflate(R.layout.dialog_secodeinput_keyboard, null)
                    : XMLParseInstrumentation.inflate(inflater, R.layout.dialog_secodeinput_keyboard, null);
            return new ViewHolder(view);
        }

        @Instrumented
        class ViewHolder extends RecyclerView.ViewHolder {
            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                // Listeners are attached once per holder and read the view text or the current
                // code at click time, so rebinding needs no new listeners.
                itemView.findViewById(R.id.tv_num).setOnClickListener(this::onNumberClick);
                itemView.findViewById(R.id.btn_delete).setOnClickListener(this::onDeleteClick);
            }

            private void onNumberClick(View v) {
                MethodInfo.onClickEventEnter(v, ViewHolder.class);
                // Appends the tapped key's digit to the current code; empty text adds nothing.
                String num = ((TextView) v).getText().toString();
                if (!StringUtils.isEmptyText(num)) {
                    fillPayCode(getPayCode() + num);
                }
                MethodInfo.onClickEventEnd();
            }

            private void onDeleteClick(View v) {
                MethodInfo.onClickEventEnter(v, ViewHolder.class);
                // Drops the last character. On an empty code it does nothing, so substring is
                // never called with an end index of -1.
                String num = getPayCode();
                if (!StringUtils.isEmptyText(num)) {
                    fillPayCode(num.substring(0, num.length() - 1));
                }
                MethodInfo.onClickEventEnd();
            }
        }
    }

    @Override
    public void show() {
        super.show();
    }

}
