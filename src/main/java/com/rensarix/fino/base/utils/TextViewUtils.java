/*
 * Hard-wraps a TextView's text to its current content width by inserting line breaks wherever
 * measured characters overflow. initAutoSplitTextView waits for a layout pass so the width is
 * known, then runs the split once and writes the result back. Spanned text keeps its spans because
 * the breaks are inserted into a copy of the original.
 */
package com.rensarix.fino.base.utils;

import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.rensarix.baselibrary.NoProguard;

/**
 * 根据textview宽度自动换行
 */
public class TextViewUtils  implements NoProguard{
    /**
     * 分割文本
     *
     * @param textview
     * @return
     */
     static CharSequence splitText(TextView textview) {
        return autoSplitText(textview);
    }

    private static CharSequence autoSplitText(final TextView tv) {
        try {
            final CharSequence rawText = tv.getText();

            final String rawTextString = tv.getText().toString();
            final Paint tvPaint = tv.getPaint();
            final float tvWidth = tv.getWidth() - tv.getPaddingLeft() - tv.getPaddingRight();
            // Not laid out to any width yet, e.g. hidden: the text is left as it is.
            if (tvWidth <= 0) {
                return rawText;
            }

            // Carriage returns are dropped and the text is cut at existing breaks. split discards
            // trailing empty pieces, so text ending in a break yields no empty last piece.
            final String[] rawTextLines = rawTextString.replaceAll("\r", "").split("\n");
            final StringBuilder sbNewText = new StringBuilder();
            for (final String rawTextLine : rawTextLines) {
                if (tvPaint.measureText(rawTextLine) <= tvWidth) {
                    sbNewText.append(rawTextLine);
                } else {
                    // Example with a width of 100 and characters 40 wide: in abcd, a reaches 40
                    // and b reaches 80, then c reaches 120 and forces a break; c and d then fill
                    // the next line, giving ab, break, cd.
                    float lineWidth = 0;
                    // An overflowing character is retried on the new line because cnt steps back
                    // and the width resets. A character wider than the whole area is kept alone
                    // on its line.
                    for (int cnt = 0; (!(cnt == rawTextLine.length())); cnt++) {
                        final char ch = rawTextLine.charAt(cnt);
                        final float chWidth = tvPaint.measureText(String.valueOf(ch));
                        lineWidth += chWidth;
                        if (lineWidth <= tvWidth || lineWidth == chWidth) {
                            sbNewText.append(ch);
                        } else {
                            sbNewText.append("\n");
                            lineWidth = 0;
                            --cnt;
                        }
                    }
                }
                // Each piece is closed with a break, restoring the ones split consumed.
                sbNewText.append("\n");
            }
            // The break after the last piece is removed unless the source itself ended with one.
            if (!rawTextString.endsWith("\n")) {
                sbNewText.deleteCharAt(sbNewText.length() - 1);
            }
            if (rawText instanceof Spanned) {
                final SpannableStringBuilder sb = new SpannableStringBuilder(rawText);
                if (sbNewText.toString().contains("\n")) {
                    final String newTextLines[] = sbNewText.toString().split("\n");
                    // cnt is the insertion offset in sb and counts breaks already inserted: pieces
                    // ab, cd, ef put breaks at 2 and then at 2+2+1=5, giving three lines.
                    int cnt = 0;
                    for (int j = 0; j < newTextLines.length; j++) {
                        if (j != newTextLines.length - 1) {
                            cnt += (newTextLines[j].length() + (j == 0 ? 0 : 1));
                            sb.insert(cnt, "\n");
                        }
                    }
                }
                return sb;
            } else {
                return sbNewText;
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }
        // Any exception yields null, which initAutoSplitTextView treats as leave the text
        // unchanged.
        return null;
    }

    /***
     * 初始化 自动分割textview
     *
     * @param view
     */
    public static void initAutoSplitTextView(final TextView view) {
        try {
            view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removed first because setText triggers another layout pass, which would
                    // otherwise run the split again.
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    CharSequence text = TextViewUtils.splitText(view);
                    if (!TextUtils.isEmpty(text)) {
                        view.setText(text);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
