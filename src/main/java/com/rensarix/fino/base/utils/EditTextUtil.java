/*
 * Regroups a phone number field as 3-4-4 digits on every text change. It sets the formatted text
 * and moves the cursor to the end. A flag blocks the re-entrant call that setText causes.
 */
package com.rensarix.fino.base.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Formats a phone number field as "138 1234 5678" while typing. Subclasses override
 * onTextChanged and call super first; getTextWithoutSpaces gives the bare digits.
 */
public class EditTextUtil implements TextWatcher {

    private final EditText editText;
    /**
     * True only while this watcher is writing the field itself.
     */
    private boolean formatting;

    public EditTextUtil(EditText editText) {
        this.editText = editText;
    }

    public static String getTextWithoutSpaces(EditText editText) {
        return editText.getText().toString().replace(" ", "");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (formatting) {
            return;
        }
        // Spaces are stripped and re-inserted before index 3 and 7: "13812345678" becomes "138
        // 1234 5678". There is no digit limit.
        String digits = s.toString().replace(" ", "");
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            if (i == 3 || i == 7) {
                sb.append(' ');
            }
            sb.append(digits.charAt(i));
        }
        String formatted = sb.toString();
        // The field is rewritten only when the grouping changed, which stops an endless rewrite
        // loop.
        if (!formatted.equals(s.toString())) {
            formatting = true;
            editText.setText(formatted);
            // Puts the cursor at the end after every reformat, clamped to the field's length.
            editText.setSelection(Math.min(formatted.length(), editText.length()));
            formatting = false;
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
