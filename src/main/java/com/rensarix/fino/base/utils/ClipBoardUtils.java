/*
 * Reads and writes plain text on the system clipboard through ClipboardManager, trimming
 * whitespace both ways.
 */
package com.rensarix.fino.base.utils;

import android.content.ClipboardManager;
import android.content.Context;

import com.rensarix.baselibrary.Logger;

public class ClipBoardUtils {
    public static final String TAG = "ClipBoardUtils";
    private final String queryAction = "mall.public.action.query";

    /**
     * Returns null when the clipboard has no text (getText() is null, so toString throws) or on
     * any other error.
     */
    public String getClipBoardContent(Context context) {
        try {
            ClipboardManager clipboardManager = ((ClipboardManager) context.getSystemService(context.CLIPBOARD_SERVICE));
            return clipboardManager.getText().toString().trim();
        } catch (Exception e) {
            Logger.e(TAG, "getClipBoardContent  : " + e.getMessage());
        }
        return null;
    }

    /**
     * A null text or any failure is silently ignored.
     */
    public void setClipBoardContent(Context context, String text) {
        try {
            ((ClipboardManager) context.getSystemService(context.CLIPBOARD_SERVICE)).setText(text.trim());
        } catch (Exception e) {
        }
    }

}
